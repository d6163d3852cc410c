/*
 * When prepared, drains the two queues of bullet events that WaveManager2 could not match to a
 * wave when they arrived, and retries the match for each one. Bullet-on-bullet collisions are
 * retried first, then hits on this robot.
 */
package robot;

import robocode.BulletHitBulletEvent;
import robocode.HitByBulletEvent;

final class BulletHitHandler implements RoundAdapter {
    private GunAssembly assembly;

    BulletHitHandler(GunAssembly assembly) {
        this.assembly = assembly;
    }

    @Override
    public final void onPrepare() {
        WaveManager2 manager = assembly.statistics;
        // Each entry is polled off before its retry and the boolean result is ignored, so an event
        // that still finds no wave is dropped, not queued again.
        while (!manager.bulletHitBulletQueue.isEmpty()) {
            WaveEventSource entry = (WaveEventSource) manager.bulletHitBulletQueue.poll();
            BulletHitBulletEvent event = (BulletHitBulletEvent) entry.getPayload();
            manager.consumeBulletHit(entry.getRobotIndex(), event);
        }
        while (!manager.hitByBulletQueue.isEmpty()) {
            WaveEventSource entry = (WaveEventSource) manager.hitByBulletQueue.poll();
            HitByBulletEvent event = (HitByBulletEvent) entry.getPayload();
            manager.consumeBulletHit(entry.getRobotIndex(), event);
        }
    }
}
