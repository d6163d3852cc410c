/*
 * Unit checks of the gun's parts: the nearest-neighbour store, RecordBuffer, Window weights,
 * feature scaling, SegmentTargeter's best angle, EnemyTracker, WaveManager, and a full
 * PredictionController run. Interfaces are replaced by proxy stubs that answer by method name.
 * Each test therefore supplies only the calls it needs, and default methods run as written.
 */
package robot;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BiFunction;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import robocode.ScannedRobotEvent;

class GunTest {
    /**
     * An 800 by 600 field, with ORIGIN at its center.
     */
    static final Battlefield FIELD = new FixedBattlefield(800, 600);
    static final Point ORIGIN = new MutablePoint(400, 300);

    /** An interface stand-in: answers by method name, else runs the default method. */
    static <T> T stub(Class<T> type, BiFunction<String, Object[], Object> answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            Object v = answer.apply(m.getName(), a);
            // A null answer falls back to the default method if there is one; otherwise null is
            // returned, which fails for methods that return primitives.
            return v != null || !m.isDefault() ? v : InvocationHandler.invokeDefault(p, m, a);
        }));
    }

    static SegmentTargeter targeter() {
        BattleState state = stub(BattleState.class, (n, a) -> n.equals("getBattlefield") ? FIELD : null);
        // The Registrar stub returns its first argument, so whatever is registered passes straight
        // through.
        return new SegmentTargeter(stub(Registrar.class, (n, a) -> a[0]), state);
    }

    /** One enemy's hit points at 200 px from ORIGIN, given as (bearing, weight) pairs. */
    static SampleSource points(double... bearingWeight) {
        // Arguments come in pairs, so the capacity is half their count.
        SampleAccumulator acc = new SampleAccumulator(bearingWeight.length / 2);
        for (int i = 0; i < bearingWeight.length; i += 2) {
            MutablePoint p = new MutablePoint();
            // Each point is 200 px from ORIGIN at the given bearing, and the next argument is its
            // weight.
            p.setToPolarOffset(ORIGIN, bearingWeight[i], 200);
            acc.add(p, bearingWeight[i + 1]);
        }
        return acc.build();
    }

    @Test
    void knnReturnsTheKNearestNearestFirst() {
        ArrayCache cache = new ArrayCache(2);
        // A fixed seed makes the 60 points the same on every run.
        Random r = new Random(7);
        double[][] pts = new double[60][];
        for (int i = 0; i < pts.length; i++) {
            pts[i] = new double[]{r.nextDouble(), r.nextDouble()};
            cache.add(pts[i], new WaveSegment(0, i, i, 0, 0, 0));
        }
        double[] q = {0.4, 0.6};
        // Brute-force distances and their ascending order serve as the reference for the store's
        // answer.
        double[] dist = IntStream.range(0, 60).mapToDouble(i -> Math.hypot(pts[i][0] - q[0], pts[i][1] - q[1])).toArray();
        int[] order = IntStream.range(0, 60).boxed().sorted(Comparator.comparingDouble(i -> dist[i])).mapToInt(i -> i).toArray();
        ObjectDoubleIterator it = cache.sample(q, 8).iterator();
        for (int i = 0; i < 8; i++, it.advance()) {
            assertEquals(order[i], ((WaveSegment) it.item()).index);
            // The priority must equal the Euclidean distance itself, not its square.
            assertEquals(dist[order[i]], it.priority(), 1e-12);
        }
        // Exactly k = 8 of the 60 come back, and k = 0 gives an empty source.
        assertFalse(it.hasNext());
        assertTrue(cache.sample(q, 0).isEmpty());
    }

    @Test
    void recordBufferReadsBackExactTriplesAcrossGrowth() {
        RecordBuffer buffer = new RecordBuffer();
        for (int i = 0; i < 1500; i++) {
            // Each record takes three slots, so record i starts at 3 * i; 1500 records exercise
            // the growth path.
            assertEquals(3 * i, buffer.append(i, i + 0.25, -i));
        }
        // Reading from offset 0 must return every triple exactly.
        SampleCursor c = buffer.cursor(0);
        for (int i = 0; i < 1500; i++, c.advance()) {
            assertEquals(i, c.getTime());
            assertEquals(i + 0.25, c.getValueA());
            assertEquals(-i, c.getValueB());
        }
        assertFalse(c.hasNext());
    }

    @Test
    void windowWeightsTheAddsAndSumsToOne() {
        SampleAccumulator acc = new SampleAccumulator(5);
        acc.add("a", 0.1);
        acc.add("b", 0.5);
        acc.add("c", 2.0);
        // Three priorities give three weights that sum to 1, and a smaller priority gets a larger
        // weight: 0.1 beats 0.5, which beats 2.0.
        double[] w = Window.computeWindow(acc.build());
        assertEquals(3, w.length);
        assertEquals(1.0, w[0] + w[1] + w[2], 1e-12);
        assertTrue(w[0] > w[1] && w[1] > w[2]);
    }

    @Test
    void featuresSpanZeroToOne() {
        Features low = new Features();
        low.velocity = -8;
        low.acceleration = -2;
        low.turnRate = -RulesUtil.maxTurnRate;
        // The chained assignment sets all three fields to infinity.
        low.timeSinceChange = low.wallDistance = low.distance = Double.POSITIVE_INFINITY;
        Features high = new Features();
        high.velocity = 8;
        high.acceleration = 2;
        high.turnRate = RulesUtil.maxTurnRate;
        high.distance = 1;
        // The lowest inputs map to all zeros. For the last three features the high end is the
        // smallest input (timeSinceChange and wallDistance 0, distance 1), so those features scale
        // downward.
        assertArrayEquals(new double[6], SegmentTargeter.computeFeatures(low), 1e-12);
        assertArrayEquals(new double[]{1, 1, 1, 1, 1, 1}, SegmentTargeter.computeFeatures(high), 1e-12);
    }

    @Test
    void bestAnglePicksTheHeavierCluster() {
        // Bearings 0 and 0.02 at 0.3 each outweigh pi/2 at 0.4, so the angle lands near their
        // middle, 0.01.
        double angle = targeter().findBestAngle(ORIGIN, List.of(points(0.0, 0.3, 0.02, 0.3, Math.PI / 2, 0.4)), new long[1]);
        assertEquals(0.01, angle, 1e-3);
    }

    @Test
    void bestAngleWorksAcrossPlusMinusPi() {
        // A single point at bearing pi may come back as pi or -pi, so only the magnitude is
        // compared.
        double angle = targeter().findBestAngle(ORIGIN, List.of(points(Math.PI, 1.0)), new long[1]);
        assertEquals(Math.PI, Math.abs(angle), 1e-3);
    }

    @Test
    void bestAngleIsNaNWhenNothingIsHittable() {
        // Fifty pixels above the field, so the only sample can't be hit.
        MutablePoint outside = new MutablePoint(400, -50);
        SampleSource s = new Candidate(List.of(outside), PrimitiveCollections.asDoubleList(new double[]{1.0}));
        assertTrue(Double.isNaN(targeter().findBestAngle(ORIGIN, List.of(s), new long[1])));
    }

    @Test
    void bestAngleMasksBothEnemiesStillCovered() {
        long[] mask = new long[1];
        // enemy 0: two overlapping hits; enemy 1 opens after the first of them closed
        targeter().findBestAngle(ORIGIN, List.of(points(-0.1, 0.3, 0.0, 0.3), points(0.085, 0.5)), mask);
        // Bit i stands for the i-th source in the list, so both bits set means both enemies are
        // covered at the chosen angle.
        assertEquals(0b11, mask[0]);
    }

    @Test
    void enemyTrackerComputesFeaturesPerEnemyIndex() {
        Map<Object, WaveView> latest = new HashMap<>();
        // getLatestState answers from the map by robot index.
        BattleState state = stub(BattleState.class, (n, a) -> n.equals("getLatestState") ? latest.get(a[0]) : n.equals("getBattlefield") ? FIELD : null);
        EnemyTracker tracker = new EnemyTracker(state);
        List<Pair<WaveView, Features>> got = new ArrayList<>();
        tracker.addListener((WaveListener) (st, f) -> got.add(new Pair<>(st, f)));
        latest.put(3, new DefaultWave(3, 10, 90, 0.2, -6, new MutablePoint(200, 200)));
        tracker.onScannedRobot(3, new ScannedRobotEvent("e3", 90, 0, 300, 0.2, -6));
        latest.put(5, new DefaultWave(5, 12, 50, 2.0, 8, new MutablePoint(600, 500)));
        // Enemy 5's scan falls between enemy 3's two scans, and enemy 3's scans must still be
        // paired by index.
        tracker.onScannedRobot(5, new ScannedRobotEvent("e5", 50, 0, 100, 2.0, 8));
        latest.put(3, new DefaultWave(3, 13, 90, 0.5, -6, ORIGIN));
        tracker.onScannedRobot(3, new ScannedRobotEvent("e3", 90, 0, 250, 0.5, -6));

        assertEquals(3, got.get(2).first.getRobotIndex());
        assertSame(latest.get(3), got.get(2).first);
        // Enemy 3's scans have times 10 and 13, headings 0.2 and 0.5, and speed -6 both times.
        // That gives dt = 3, a turn rate of 0.1, no acceleration, and 3 ticks since the last
        // change.
        Features f = got.get(2).second;
        assertEquals(-6, f.velocity);
        assertEquals(0, f.acceleration);
        assertEquals(0.1, f.turnRate, 1e-9);
        assertEquals(3, f.timeSinceChange);
        assertEquals(281.9 / Math.cos(0.5), f.wallDistance, 0.1); // backwards: toward the south wall
        assertEquals(250, f.distance);
    }

    @Test
    void waveManagerBreaksEachWaveOnceAndClearsEachRound() {
        long[] now = {0};
        boolean[] alive = {true};
        WaveView at = new DefaultWave(1, 0, 100, 0, 0, new MutablePoint(400, 400));
        StateView rules = stub(StateView.class, (n, a) -> n.equals("getTime") ? now[0] : null);
        EnemyInfo enemy = stub(EnemyInfo.class, (n, a) -> n.equals("isAlive") ? alive[0] : n.equals("getLatest") ? at : null);
        List<Pair<EnemyInfo, Sample>> broken = new ArrayList<>();
        WaveManager waves = new WaveManager(rules, broken::add);
        Sample sample = new Sample(new double[6], null, enemy);
        waves.addWave(enemy, new WaveData(0, 0, 1.0), new MutablePoint(400, 300), sample); // 17 px/tick, 100 px away
        for (now[0] = 1; now[0] <= 8; now[0]++) {
            waves.onTick();
            // At 17 px a tick, 5 ticks cover 85 px and 6 ticks cover 102 px, so the break comes at
            // tick 6 and only once.
            assertEquals(now[0] >= 6 ? 1 : 0, broken.size());
        }
        assertSame(sample, broken.get(0).second);
        // A wave added just before round start is dropped without a break.
        waves.addWave(enemy, new WaveData(0, 8, 1.0), ORIGIN, sample);
        waves.onRoundStart();
        now[0] = 100;
        waves.onTick();
        waves.addWave(enemy, new WaveData(0, 100, 1.0), ORIGIN, sample);
        // A wave whose target is dead is removed without a break, so the count stays at 1.
        alive[0] = false;
        now[0] = 200;
        waves.onTick();
        assertEquals(1, broken.size());
    }

    @Test
    void firePowerMinimumReadsEveryValue() {
        // Both minimums sit in the last slot, so every value has to be read to find them.
        assertEquals(1.0, MathUtil.min(new double[]{3, 2, 4, 1}));
        assertEquals(2.0, MathUtil.min(new double[]{3, 2}));
    }

    @Test
    void gunReplaysAStraightPathToTheInterceptAndOrdersFire() {
        long[] now = {0};
        WaveView[] latest = {null};
        Point me = new MutablePoint(400, 100);
        // The robot sits still at (400, 100) with full energy and its gun heading at 0.
        StateView rules = stub(StateView.class, (n, a) -> switch (n) {
            case "getTime" -> now[0];
            case "getRound" -> 0;
            case "getPredictedPosition", "getPosition" -> me;
            case "getGunHeading" -> 0.0;
            case "getEnergy" -> 100.0;
            default -> null;
        });
        EnemyInfo enemy = stub(EnemyInfo.class, (n, a) -> switch (n) {
            case "getRobotIndex" -> 1;
            case "isAlive" -> true;
            case "getLatest" -> latest[0];
            default -> null;
        });
        BattleState state = stub(BattleState.class, (n, a) -> switch (n) {
            case "getRules" -> rules;
            case "getEnemy" -> enemy;
            case "getActiveEnemies" -> List.of(enemy);
            case "getOthers" -> 1;
            case "getBattlefield" -> FIELD;
            default -> null;
        });
        List<Object> registered = new ArrayList<>();
        // Every part the controller registers is recorded, so the test can reach its WaveManager
        // and its gun, which is the last part registered.
        PredictionController controller = new PredictionController(stub(Registrar.class, (n, a) -> {
            registered.add(a[0]);
            return a[0];
        }), state);
        WaveManager waves = (WaveManager) registered.stream().filter(o -> o instanceof WaveManager).findFirst().get();
        SegmentTargeter gun = (SegmentTargeter) registered.get(registered.size() - 1);
        double[] orders = {Double.NaN, Double.NaN};
        MovementControl ctrl = stub(MovementControl.class, (n, a) -> {
            if (n.equals("setFirePower")) orders[0] = (double) a[0];
            if (n.equals("setTurnGun")) orders[1] = (double) a[0];
            return null;
        });
        Features f = new Features();
        f.velocity = 8;
        long end = 33; // the intercept falls between two recorded ticks
        // Each tick ages the waves first, then feeds the gun the new scan, then asks the
        // controller for orders.
        for (now[0] = 0; now[0] <= end; now[0]++) {
            waves.onTick();
            // The enemy runs east along y = 400 at 8 px a tick, starting from x = 100.
            latest[0] = new DefaultWave(1, now[0], 100, Math.PI / 2, 8, new MutablePoint(100 + 8 * now[0], 400));
            gun.onWave(latest[0], f);
            controller.onSnapshot(ctrl);
        }
        assertEquals(1.99, orders[0]);
        // bullet fired at end+1 has travelled (t - end - 0.5) * speed at time t (the bisection's rule)
        double speed = 20 - 3 * 1.99;
        double x0 = 100 + 8 * end - me.getX(), y = 400 - me.getY();
        // Setting the enemy's offset (x0 + 8t, y) equal in length to the bullet radius (t - 0.5) *
        // speed, and squaring, gives this quadratic in t counted from end.
        double a = 64 - speed * speed, b = 2 * (8 * x0 + 0.5 * speed * speed), c = x0 * x0 + y * y - 0.25 * speed * speed;
        double t = (-b - Math.sqrt(b * b - 4 * a * c)) / (2 * a);
        double hitX = x0 + 8 * t;
        // The bearing is measured from north toward east, hence atan2(x, y); the tolerance equals
        // 0.1 px of sideways error at the hit distance.
        assertEquals(Math.atan2(hitX, y), orders[1], 0.1 / Math.hypot(hitX, y));
        int[] squares = {0};
        // The painter stub counts drawSquare calls, and at least one square must be drawn.
        controller.onPaint(stub(Painter.class, (n, args) -> n.equals("drawSquare") ? squares[0]++ : null));
        assertTrue(squares[0] > 0);
    }
}
