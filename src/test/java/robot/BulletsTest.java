/*
 * Drives a Harness robot with scans and checks three things. Each fire order becomes a
 * BulletRecord. Miss, hit and bullet-hit-bullet events close the matching records. Painting a
 * running robot draws opaque black and green pixels.
 */
package robot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import robocode.BulletHitBulletEvent;
import robocode.BulletHitEvent;
import robocode.BulletMissedEvent;

/** Our own bullets as FireControl hands them to BulletTracker, and the debug painting of a running robot. */
final class BulletsTest {

    /**
     * The records are the payloads of the second registered WaveManager3, in their stored order.
     */
    private static List<BulletRecord> records(Harness h) {
        List<BulletRecord> records = new ArrayList<>();
        for (Object o : h.parts(WaveManager3.class).get(1).getPayloads()) {
            records.add((BulletRecord) o);
        }
        return records;
    }

    @Test
    void aFiredBulletBecomesARecordThatTheBulletEventsClose() {
        Harness h = new Harness(1);
        FireControl fire = h.parts(FireControl.class).get(0);
        // Each cycle scans, orders power 1.5 and scans twice more, and must yield exactly one
        // record.
        for (int i = 0; i < 3; i++) {
            h.tick(h.scan("enemy", 100, 0, 200, 0, 0));
            fire.setFirePower(1.5);
            h.tick(h.scan("enemy", 100, 0, 200, 0, 0));
            h.tick(h.scan("enemy", 100, 0, 200, 0, 0));
        }
        List<BulletRecord> records = records(h);
        assertEquals(3, records.size());
        BulletRecord first = records.get(0);
        assertTrue(first.isActive());
        // Power 1.5 gives a speed of 20 - 3 * 1.5 = 15.5, so one tick after the snapshot the
        // radius is 15.5.
        assertEquals(15.5, first.radiusAt(first.getSnapshot().getTime() + 1), 1e-9);

        // One tick closes all three: bullet 0 missed, bullet 1 hit the enemy, and bullet 2 struck
        // bullet 0.
        h.tick(new BulletMissedEvent(h.fired.get(0)), new BulletHitEvent("enemy", 90, h.fired.get(1)),
                new BulletHitBulletEvent(h.fired.get(2), h.fired.get(0)));
        assertTrue(first.missed);
        assertEquals(1, records.get(1).hitIndex);
        assertSame(h.fired.get(0), records.get(2).hitBullet);
        // Being the other bullet in a collision does not set record 0's hitBullet.
        assertNull(first.hitBullet);
        assertFalse(records.stream().anyMatch(BulletRecord::isActive));
    }

    @Test
    void paintingDrawsBulletWavesAndThePlannedPath() {
        Harness h = new Harness(1);
        FireControl fire = h.parts(FireControl.class).get(0);
        // Scans and fire orders repeat until the harness clock reaches 20.
        while (h.time < 20) {
            h.tick(h.scan("enemy", 100, 1, 250, 0, 0));
            fire.setFirePower(1.0);
        }
        BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        h.events.onPaint(g);
        g.dispose();
        assertTrue(has(image, Color.BLACK), "bullet waves");
        assertTrue(has(image, Color.GREEN), "planned path");
    }

    /**
     * Compares exact ARGB values. The image starts fully transparent, whose value differs from
     * opaque black, so only drawn pixels of exactly that color count.
     */
    private static boolean has(BufferedImage image, Color color) {
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                if (image.getRGB(x, y) == color.getRGB()) {
                    return true;
                }
            }
        }
        return false;
    }
}
