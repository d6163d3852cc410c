/*
 * Checks how enemy fire turns into waves. Energy drops between scans that nothing else explains
 * become a wave in GunAssembly's store. The wave takes the drop's power, the tick before the drop
 * was seen and the enemy's position as origin. Drops explained by our bullet hits, rams, their
 * bullet bonus or drain make no wave. A hit on us breaks its wave, even when the hit shows up
 * before the wave was inferred, and a wave leaves the store once it is past the farthest corner.
 * Each test builds a Harness and ticks it with scans of one enemy 200 px north of us.
 */
package robot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.jupiter.api.Test;

import robocode.Bullet;
import robocode.BulletHitEvent;
import robocode.Event;
import robocode.HitByBulletEvent;
import robocode.HitRobotEvent;

/** Enemy fire as ScalarR joins GunAssembly: energy drops between scans become waves in the store. */
final class WavesTest {

    /** Scans the enemy standing 200 px north of us each tick up to {@code until}; its energy is 98 from tick 36 on. */
    private static Harness firesAt35(int until) {
        // From the field centre, bearing 0 and distance 200 put the enemy at 400, 500.
        Harness h = new Harness(1);
        while (h.time <= until) {
            h.tick(h.scan("enemy", h.time > 35 ? 98 : 100, 0, 200, 0, 0));
        }
        return h;
    }

    private static Collection<?> store(Harness h) {
        // The wave store of the first GunAssembly registered.
        return h.parts(GunAssembly.class).get(0).gun.getAll();
    }

    @Test
    void anEnergyDropBecomesOneWaveFiredAtTheDropTickFromTheEnemy() {
        Harness h = firesAt35(40);
        assertEquals(1, store(h).size());
        TrackedWave wave = (TrackedWave) store(h).iterator().next();
        assertEquals(2.0, wave.getPower(), 1e-9);
        // The drop is first seen at tick 36, so the wave is dated tick 35.
        assertEquals(35, wave.getSnapshot().getTime());
        assertEquals(1, wave.getRobotIndex());
        assertEquals(400, wave.getOrigin().getX(), 1e-6);
        assertEquals(500, wave.getOrigin().getY(), 1e-6);
        // A power-2 bullet moves 20 - 3 * 2 = 14 px per tick, so crossing the 200 px gap from tick
        // 35 takes about 14 ticks.
        assertEquals(49, h.parts(GunScorer.class).get(0).timeOf(1));
    }

    @Test
    void dropsExplainedByHitsRamsBonusOrDrainMakeNoWave() {
        // Our power-2 bullet does 4 * 2 + 2 = 10 damage, which explains the drop to 90 in case 0.
        Bullet ours = new Bullet(0, 400, 480, 2.0, "ScalarR", "enemy", false, 1);
        // Their power-1 bullet hitting us gives them 3 energy back, which explains the rise to 103
        // in case 2, and costs us 4.
        Bullet theirs = new Bullet(Math.PI, 400, 320, 1.0, "enemy", "ScalarR", false, 2);
        // Enemy energy seen from tick 36 on: after our hit, after a ram, after their bonus, and
        // unchanged apart from drain.
        double[] seen = {100 - 10, 100 - 0.6, 100 + 3, 100};
        for (int c = 0; c < seen.length; c++) {
            Harness h = new Harness(1);
            while (h.time < 40) {
                boolean now = h.time == 36;
                List<Event> events = new ArrayList<>();
                if (now && c == 0) events.add(new BulletHitEvent("enemy", seen[0], ours));
                if (now && c == 1) events.add(new HitRobotEvent("enemy", 0, seen[1], true));
                if (now && c == 2) events.add(new HitByBulletEvent(0, theirs));
                // A ram costs both robots 0.6, so our own energy drops too.
                if (now && c == 1) h.energy -= 0.6;
                if (now && c == 2) h.energy -= 4;
                // In case 3 both robots lose 0.1 per tick after tick 30, so the drop matches drain
                // and not a shot.
                double drain = c == 3 && h.time > 30 ? 0.1 * (h.time - 30) : 0;
                if (c == 3 && drain > 0) h.energy -= 0.1;
                events.add(h.scan("enemy", (h.time >= 36 ? seen[c] : 100) - drain, 0, 200, 0, 0));
                h.tick(events.toArray(new Event[0]));
            }
            assertTrue(store(h).isEmpty(), "case " + c);
        }
    }

    @Test
    void aHitMatchesItsWaveAlsoWhenItComesBeforeTheWave() {
        List<TrackedWave> broken = new ArrayList<>();
        Harness h = firesAt35(40);
        // Registered after construction through the recording registrar, so it joins the same
        // subjects and collects each broken wave.
        h.registrar.registerListener((WaveBreakHandler) broken::add);
        Bullet bullet = new Bullet(Math.PI, 400, 320, 2.0, "enemy", "ScalarR", false, 1);
        while (h.time < 50) {
            // The tick-49 hit replaces that tick's scan and matches the power-2 wave fired at tick
            // 35.
            h.tick(h.time == 49 ? new HitByBulletEvent(0, bullet) : h.scan("enemy", 98, 0, 200, 0, 0));
        }
        TrackedWave wave = (TrackedWave) store(h).iterator().next();
        assertFalse(wave.isActive());
        assertEquals(List.of(wave), broken);

        // Here the only scan before the hit is at tick 35, 50 px away, so the hit arrives before
        // any drop is seen.
        Harness late = new Harness(1);
        late.registrar.registerListener((WaveBreakHandler) broken::add);
        while (late.time < 40) {
            if (late.time == 39) {
                // The scan at 104 is 100 less the 2 spent on firing plus the 3 * 2 bonus for
                // hitting us.
                late.tick(new HitByBulletEvent(0, new Bullet(Math.PI, 400, 306, 2.0, "enemy", "ScalarR", false, 1)),
                        late.scan("enemy", 104, 0, 50, 0, 0));
            } else {
                late.tick(late.time == 35 ? new Event[] {late.scan("enemy", 100, 0, 50, 0, 0)} : new Event[0]);
            }
        }
        assertEquals(2, broken.size());
        // The late wave is still dated tick 35, the last scan before the hit.
        assertEquals(35, broken.get(1).getSnapshot().getTime());
    }

    @Test
    void aWaveLeavesTheStoreOncePastTheFarthestCorner() {
        // The farthest corners are about 640 px from the origin at 400, 500, and the wave is still
        // stored after tick 78.
        Harness h = firesAt35(78);
        assertEquals(1, store(h).size());
        h.tick(h.scan("enemy", 98, 0, 200, 0, 0));
        assertTrue(store(h).isEmpty());
    }
}
