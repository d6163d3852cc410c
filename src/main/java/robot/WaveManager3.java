/*
 * Keeps the live Wave objects for one round. createWave builds and stores a wave, each tick moves
 * every wave to the current time, a new round clears the list, and the round-finished callback
 * drops waves past their escape range. getWaves gives a read-only view and getPayloads a lazy view
 * of each wave's payload, both over the same list.
 */
package robot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

public final class WaveManager3 implements RoundAdapter, WaveRegistry, RobotEventAdapter {
    private final List waves = new ArrayList();
    private final Collection waveView;
    private final BattleState robot;
    private final WaveCreator creator;
    private final Function factory;

    private WaveManager3(BattleState robot, WaveCreator creator, Function factory) {
        this.waveView = Collections.unmodifiableCollection(waves);
        this.robot = robot;
        this.creator = creator;
        this.factory = factory;
    }

    public static WaveManager3 create(Registrar registrar, BattleState robot, WaveCreator creator, Function factory) {
        // Registered as a listener so the round and tick callbacks reach it.
        return registrar.registerListener(new WaveManager3(robot, creator, factory));
    }

    public final Collection getWaves() {
        return waveView;
    }

    public final Collection getPayloads() {
        return Streams.mapCollection(waves, (Function<Wave, Object>) wave -> wave.payload);
    }

    public final WaveHit createWave(WaveSnapshot snapshot, Point origin) {
        Wave wave = new Wave(snapshot, origin, DangerMath.escapeRange(origin, robot.getBattlefield()));
        // Advanced before the factory runs, so the payload is built from a wave that already has
        // its current radius.
        wave.advanceTo(robot.getTime());
        wave.payload = factory.apply(wave);
        waves.add(wave);
        return wave;
    }

    public final void onRoundStart() {
        waves.clear();
    }

    public final void onTick() {
        for (Wave w : (Iterable<Wave>)waves) {
            w.advanceTo(robot.getTime());
        }

    }

    public final void onRoundFinished() {
        List passed = new ArrayList();
        Iterator it = waves.iterator();

        while(it.hasNext()) {
            Wave wave;
            double escapeRangeSq = (wave = (Wave)it.next()).escapeRange;
            double traveled;
            // Removes a wave once the square of its traveled distance exceeds escapeRange; with
            // escapeRange 10000, traveled 101 gives 10201 and the wave goes, using the iterator so
            // the list can change mid-loop.
            if ((traveled = wave.traveled) > 0.0 && traveled * traveled > escapeRangeSq) {
                it.remove();
                passed.add(wave);
            }
        }

        for (Object o : passed) {
        }
    }
}
