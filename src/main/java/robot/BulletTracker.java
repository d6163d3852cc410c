/*
 * Tracks the robot's own bullets as waves. Each fired bullet gets a wave whose payload is a
 * BulletRecord indexed by its Bullet, and later bullet events update that record. The waves live
 * in a WaveManager3 registered with the registrar, and a WaveDebugPainter draws their payloads.
 */
package robot;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import robocode.Bullet;
import robocode.BulletHitBulletEvent;
import robocode.BulletHitEvent;
import robocode.BulletMissedEvent;

public final class BulletTracker implements EnemyEventAdapter, BulletListener, RobotEventAdapter {
    /**
     * Maps each fired Bullet to its record; events for bullets never passed to addWave find
     * nothing and are ignored.
     */
    private final Map waveByBullet = new HashMap();
    private final WaveManager3 waves;
    private final BattleState robot;

    public BulletTracker(Registrar registrar, BattleState robot) {
        this.robot = robot;
        // The factory makes each wave's payload a BulletRecord, which is why addWave can cast the
        // payload.
        waves = WaveManager3.create(registrar, robot, new TrackerWaveCreator(this), (Function<FiredWave, BulletRecord>) BulletRecord::new);
        registrar.registerListener(new WaveDebugPainter(robot, waves.getPayloads()));
    }

    public final void onBulletMissed(BulletMissedEvent event) {
        BulletRecord wave = (BulletRecord)waveByBullet.get(event.getBullet());
        if (wave != null) {
            wave.missed = true;
            wave.active = false;
        }

    }

    public final void onBulletHitBullet(int index, BulletHitBulletEvent event) {
        BulletRecord record;
        if ((record = (BulletRecord)waveByBullet.get(event.getBullet())) != null) {
            record.hitBullet = event.getHitBullet();
            record.active = false;
        }

    }

    public final void onBulletHit(int index, BulletHitEvent event) {
        BulletRecord record;
        if ((record = (BulletRecord)waveByBullet.get(event.getBullet())) != null) {
            // Keeps the index passed with the hit event, alongside marking the record inactive.
            record.hitIndex = index;
            record.active = false;
        }

    }

    @Override
    public final void onFire(Bullet b) {
        // The wave starts at the bullet's current position and the present time, with the bullet's
        // power.
        addWave(new WaveData(0, robot.getTime(), b.getPower()), new MutablePoint(b.getX(), b.getY()), b);
    }

    public final void addWave(WaveSnapshot snapshot, Point origin, Bullet bullet) {
        BulletRecord wave = (BulletRecord)this.waves.createWave(snapshot, origin).getPayload();
        wave.bullet = bullet;
        waveByBullet.put(bullet, wave);
    }
}
