/*
 * Checks the movement model piece by piece. The velocity rule and single body steps are compared
 * with a reference copy of Robocode's rule, and a simulated path is compared with the enemy
 * tracker. It also pins rotation direction, the order of body orders, the candidate points and
 * their painting, the danger a wave adds along a path, the leaf the tree search picks, and whether
 * WaveGun plans a dodge. Small fakes, mostly dynamic proxies, supply only the methods each test
 * needs: a recording MovementControl, a one-wave store and a BattleState that answers four
 * methods.
 */
package robot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class MovementTest {
    /**
     * Stands for an unbounded move distance, meaning keep going at full speed.
     */
    private static final double INF = Double.POSITIVE_INFINITY;

    /** Robocode 1.9.4.7 RobotPeer.getNewVelocity with its max velocity command. */
    private static double robocodeVelocity(double v, double d, double max) {
        // Reversing distance is handled by mirroring: both velocity and distance are negated and
        // the result is negated back.
        if (d < 0) return -robocodeVelocity(-v, -d, max);
        // t counts the ticks needed to cover d while braking by 2 each tick; for d = 10, (sqrt(41)
        // - 1) / 2 is about 2.70, so t = 3.
        double t = Math.max(1, Math.ceil((Math.sqrt(4 * d + 1) - 1) / 2));
        // Goal is the fastest speed from which braking still stops within d, capped at max; for d
        // = 10 and t = 3 it is 4 + (10 - 6) / 3, about 5.33.
        double goal = d == INF ? max : Math.min((t - 1) * 2 + (d - t / 2 * (t - 1) * 2) / t, max);
        // Moving forward, speed rises by at most 1 and falls by at most 2 per tick.
        if (v >= 0) return Math.max(v - 2, Math.min(goal, v + 1));
        // Moving backward toward a forward goal, the robot brakes at 2 and then accelerates for
        // the rest of the tick; from v = -1 this reaches -1 + 1 + 0.5 = 0.5.
        return Math.max(v - 1, Math.min(goal, v + Math.min(1, -v / 2) * 2 + Math.max(0, 1 + v / 2)));
    }

    @Test
    void velocityStepFollowsRobocode() {
        // Sweeps velocity in steps of 0.5 against distances that include both infinities and
        // fractions and against caps from 0 to 8, requiring agreement within 1e-12.
        for (double v = -8; v <= 8; v += 0.5)
            for (double d : new double[] {-INF, -30, -10, -3, -0.5, 0, 0.5, 3, 10, 19.5, 30, INF})
                for (double max : new double[] {0, 0.5, 4, 8})
                    assertEquals(robocodeVelocity(v, d, max), WaveMath.nextVelocity(v, d, max), 1e-12, v + " " + d + " " + max);
    }

    @Test
    void bodyTurnsAndMovesLikeRobocode() {
        // The simulation starts at rest at the field centre, heading 0.
        SimulatedWave sim = new SimulatedWave(new MoveSnapshot(0, 0, 0, new MutablePoint(400, 300)));
        EnemyTracker3 tracker = new EnemyTracker3(sim);
        // From rest the turn is capped at 10 degrees and speed becomes 1, so the step of 1 px
        // along 10 degrees gives x = 400 + sin 10° and y = 300 + cos 10°.
        sim.recordMove(new Kinematics(Math.PI / 2, INF, 8));
        assertEquals(400.1736, sim.getPosition().getX(), 1e-4);
        assertEquals(300.9848, sim.getPosition().getY(), 1e-4);
        assertEquals(Math.toRadians(10), sim.getHeading(), 1e-12);
        assertEquals(1, sim.getVelocity());
        // The tracker gets the same first move so that the two start the loop in step.
        tracker.recordMove(new Kinematics(Math.PI / 2, INF, 8));
        for (int i = 0; i < 40; i++) {
            // Turns cycle from -3 to 3 radians, and distance flips sign at i = 20, which forces a
            // reversal through zero speed.
            Kinematics k = new Kinematics(i % 7 - 3, i < 20 ? INF : -INF, 8);
            double h = sim.getHeading(), v = sim.getVelocity();
            sim.recordMove(k);
            tracker.recordMove(k);
            // The turn-rate cap uses the speed from before the step: 10 degrees less 0.75 degrees
            // per unit of speed.
            double turn = Math.toRadians(10 - 0.75 * Math.abs(v));
            assertEquals(Math.min(turn, Math.abs(k.turn)) * Math.signum(k.turn), sim.getHeading() - h, 1e-12);
            assertEquals(robocodeVelocity(v, k.distance, 8), sim.getVelocity(), 1e-12);
            assertEquals(tracker.getHeading(), sim.getHeading(), 1e-9);
            assertEquals(tracker.getVelocity(), sim.getVelocity(), 1e-9);
            // The tracker must rebuild the same path to within a thousandth of a pixel.
            assertEquals(0, MathUtil.distance(tracker.getPosition(), sim.getPosition()), 1e-3);
        }
    }

    @Test
    void rotateByQuarterTurnIsClockwise() {
        MutablePoint p = new MutablePoint(0, 1);
        // Taking (0, 1) to (1, 0) shows the quarter turn runs from north to east on Robocode's
        // compass.
        p.rotateBy(MathUtil.quarterTurn);
        assertEquals(1, p.x, 1e-12);
        assertEquals(0, p.y, 1e-12);
    }

    @Test
    void kinematicsIssuesBodyOrders() {
        List<String> orders = new ArrayList<>();
        new Kinematics(0.3, 50, 6).onSnapshot(recorder(orders));
        // The three orders must come in this order: speed cap, body turn, then distance.
        assertEquals(List.of("setMaxVelocity 6.0", "setTurnBody 0.3", "move 50.0"), orders);
        // Pins the exact result, so any change to DangerMath.escapeRange shows up here.
        assertEquals(697448, DangerMath.escapeRange(new MutablePoint(100, 100), new FixedBattlefield(800, 600)));
    }

    @Test
    void optionsAreNeverEmpty() {
        // The field centre, a point near a corner and a point near an edge, so edge clipping still
        // leaves candidates.
        for (MutablePoint p : List.of(new MutablePoint(400, 300), new MutablePoint(30, 30), new MutablePoint(400, 40))) {
            RobotState me = state(5, p, 3);
            Iterable options = new PaintingTargeter(battle(me)).expandPayloads(me, null);
            assertTrue(options.iterator().hasNext());
            // The Iterable is raw, so each option is cast to Point before the bounds check.
            for (Object o : options) assertTrue(new FixedBattlefield(800, 600).contains((Point) o), o.toString());
        }
        int[] painted = {0};
        // The proxy only counts fillCircle calls; the value the handler returns is ignored for
        // void painter methods.
        Painter painter = (Painter) Proxy.newProxyInstance(Painter.class.getClassLoader(), new Class<?>[] {Painter.class},
                (x, m, a) -> painted[0] += m.getName().equals("fillCircle") ? 1 : 0);
        new PaintingTargeter(battle(state(5, new MutablePoint(400, 300), 0))).onPaint(painter);
        assertTrue(painted[0] >= 2);
    }

    @Test
    void dangerIsAddedOnlyWhereTheWaveCrossesThePath() {
        RobotState me = state(1, new MutablePoint(400, 300), 0);
        // A power-3 wave fired at tick 0 from 260 px north of us; at 20 - 3 * 3 = 11 px per tick
        // it needs over 23 ticks to cover that gap.
        WaveCriterion root = new WaveSurfer(battle(me), store(new MutablePoint(400, 560))).get();
        // Two separate refinements of one root, so each accumulates danger only for its own path.
        WaveCriterion stay = root.refine(me), east = root.refine(me);
        // At tick 10 the wave has travelled about 110 px, far short of us, so the path is not yet
        // crossed and adds nothing.
        assertFalse(stay.isSatisfied(new MoveSnapshot(10, 0, 0, new MutablePoint(400, 300)), Kinematics.ZERO));
        assertEquals(0, stay.getValue());
        // About 295 px from the origin and off the line to where we stood, so the crossing there
        // adds almost no danger.
        assertTrue(east.isSatisfied(new MoveSnapshot(26, 0, 0, new MutablePoint(540, 300)), Kinematics.ZERO));
        assertTrue(east.getValue() < 1e-6);
        // At tick 22 the wave has travelled about 242 px, close enough that standing still counts
        // as crossed.
        assertTrue(stay.isSatisfied(new MoveSnapshot(22, 0, 0, new MutablePoint(400, 300)), Kinematics.ZERO));
        assertEquals(RulesUtil.bulletDamage(3), stay.getValue(), 1e-9);
        // Refining a criterion that is already satisfied keeps its value.
        assertEquals(stay.getValue(), stay.refine(me).getValue());
    }

    @Test
    void searchPicksTheLowerTotal() {
        SearchNode a1 = node(4), b1 = node(4.5);
        // The inner nodes favour b1's branch (0.5 against 1), but a1 has the lower leaf value, 4
        // against 4.5, and is the one returned.
        assertSame(a1, new TreeSearch(node(0, node(1, a1), node(0.5, b1))).nextMatch());
    }

    @Test
    void planDodgesAWaveAimedAtUs() {
        RobotState me = state(1, new MutablePoint(400, 300), 0);
        BattleState battle = battle(me);
        // Held in an array so the proxy handler can see the flag change later in the test.
        boolean[] spawn = {true};
        PaintingTargeter targeter = new PaintingTargeter(battle);
        // shouldSpawn is answered from the flag; every other call is forwarded to the real
        // targeter by reflection.
        WaveSource2 source = (WaveSource2) Proxy.newProxyInstance(WaveSource2.class.getClassLoader(), new Class<?>[] {WaveSource2.class},
                (x, m, a) -> m.getName().equals("shouldSpawn") ? spawn[0] : m.invoke(targeter, a));
        WaveGun gun = new WaveGun(battle.getRules(), source, new WaveSurfer(battle, store(new MutablePoint(400, 560))));
        List<String> orders = new ArrayList<>();
        gun.onSnapshot(recorder(orders));
        // A dodge shows up as an unbounded move in either direction.
        assertTrue(orders.contains("move Infinity") || orders.contains("move -Infinity"), orders.toString());
        orders.clear();
        gun.onRoundStart();
        spawn[0] = false;
        gun.onSnapshot(recorder(orders));
        // After the round restarts and with spawning off, the gun issues no orders at all.
        assertEquals(List.of(), orders);
    }

    private static SearchNode node(double value, SearchNode... children) {
        return new SearchNode() {
            // A node with no children counts as complete, which makes it a leaf.
            public boolean isComplete() { return children.length == 0; }
            public double getValue() { return value; }
            public Iterable getChildren() { return List.of(children); }
        };
    }

    private static MovementControl recorder(List<String> orders) {
        return (MovementControl) Proxy.newProxyInstance(MovementControl.class.getClassLoader(), new Class<?>[] {MovementControl.class},
                (x, m, a) -> {
                    // Each call is recorded as its name and first argument; every MovementControl
                    // method this records takes an argument.
                    orders.add(m.getName() + " " + a[0]);
                    return null;
                });
    }

    private static RobotState state(long time, Point p, double velocity) {
        // Energy 100 with the given time, position and velocity; the other fields are 0.
        return new RobotState(0, time, 100, p, 0, velocity, 0, 0, 0);
    }

    /** One power-3 wave fired at tick 0 from origin by robot 1. */
    private static WaveStore store(Point origin) {
        TrackedWave wave = new TrackedWave() {
            public WaveSnapshot getSnapshot() { return new WaveData(1, 0, 3.0); }
            public Point getOrigin() { return origin; }
            public int getRobotIndex() { return 1; }
            // Never breaks, so the wave stays in every danger sum.
            public boolean isActive() { return true; }
        };
        return () -> List.of(wave);
    }

    /**
     * Any method other than the four below throws with its name, so a test that reaches further
     * into BattleState fails loudly.
     */
    private static BattleState battle(RobotState me) {
        StateView rules = new StateView() {
            // Both views return the same state, so current and predicted positions agree.
            public MotionState getState() { return me; }
            public WaveInfo getPredicted() { return me; }
        };
        Battlefield field = new FixedBattlefield(800, 600);
        return (BattleState) Proxy.newProxyInstance(BattleState.class.getClassLoader(), new Class<?>[] {BattleState.class},
                (x, m, a) -> switch (m.getName()) {
                    case "getRules" -> rules;
                    case "getBattlefield" -> field;
                    case "getActiveEnemies" -> List.of();
                    case "getInterpolatedState" -> me;
                    default -> throw new UnsupportedOperationException(m.getName());
                });
    }
}
