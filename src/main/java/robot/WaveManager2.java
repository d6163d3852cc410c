/*
 * Matches bullet-collision and hit-by-bullet events to WaveBullet waves kept by a WaveManager3,
 * which builds a WaveBullet from each FiredWave. A matched collision stores the Robocode bullet on
 * its wave. A matched hit sets hit index 0 and notifies WaveBreakHandler subscribers. Events that
 * find no wave are queued for BulletHitHandler to retry, and both queues are emptied at round
 * start.
 */
package robot;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.function.Function;

import robocode.BulletHitBulletEvent;
import robocode.HitByBulletEvent;

public final class WaveManager2 extends AbstractSubject implements EnemyEventAdapter, RoundAdapter {
    public final WaveManager3 waves;
    /**
     * These hold WaveEvent entries for unmatched events; they are public so BulletHitHandler can
     * drain them through consumeBulletHit.
     */
    public final Queue bulletHitBulletQueue = new ArrayDeque();
    public final Queue hitByBulletQueue = new ArrayDeque();
    public final BattleState state;

    public WaveManager2(Registrar registrar, BattleState state) {
        super(WaveBreakHandler.class);
        this.state = state;
        this.waves = WaveManager3.create(registrar, state, new WaveManagerListener(this), (Function<FiredWave, WaveBullet>) WaveBullet::new);
    }

    @Override
    public final void onRoundStart() {
        // Clearing here stops events left from the last round from being matched against this
        // round's waves.
        bulletHitBulletQueue.clear();
        hitByBulletQueue.clear();
    }

    @Override
    public final void onBulletHitBullet(int index, BulletHitBulletEvent event) {
        // Matching is tried at once, and the event is queued only on failure, so each event
        // updates at most one wave.
        if (!consumeBulletHit(index, event)) {
            bulletHitBulletQueue.add(new WaveEvent(index, event));
        }
    }

    @Override
    public final void onHitByBullet(int index, HitByBulletEvent event) {
        if (!consumeBulletHit(index, event)) {
            hitByBulletQueue.add(new WaveEvent(index, event));
        }
    }

    public final boolean consumeBulletHit(int index, BulletHitBulletEvent event) {
        // The wave is looked up by robot index, the Robocode bullet and the event tick; null means
        // no tracked wave fits yet.
        WaveHit hit = (WaveHit) WaveRegistry.findWave(waves, index, event.getHitBullet(), event.getTime());
        if (hit != null) {
            WaveBullet bullet = (WaveBullet) hit.getPayload();
            bullet.setBullet(event.getHitBullet());
            return true;
        }
        return false;
    }

    public final boolean consumeBulletHit(int index, HitByBulletEvent event) {
        WaveHit hit = (WaveHit) WaveRegistry.findWave(waves, index, event.getBullet(), event.getTime());
        if (hit != null) {
            WaveBullet bullet = (WaveBullet) hit.getPayload();
            // Hit index 0 also deactivates the wave before the handlers see it.
            bullet.setHitIndex(0);
            notifyBreak(bullet);
            return true;
        }
        return false;
    }

    private void notifyBreak(WaveBullet waveBullet) {
        for (WaveBreakHandler handler : (Iterable<WaveBreakHandler>) getListeners()) {
            // Each handler runs in its own try, so one that throws is logged and the remaining
            // handlers still get the wave.
            try {
                handler.onBreak(waveBullet);
            } catch (Throwable e) {
                Log.logger.logException(e);
            }
        }
    }

    /**
     * This casts to WaveBullet, so any other TrackedWave type throws ClassCastException.
     */
    public static void setHitIndex(TrackedWave wave, int hitIndex) {
        ((WaveBullet) wave).setHitIndex(hitIndex);
    }
}
