/*
 * Builds a ScalarR robot through an anonymous SurfRobot and feeds it hand-made Robocode events,
 * recording what it commands. A wrapper registrar keeps every listener in parts and passes each
 * call on to a SubscriberRegistrar. A dynamic-proxy team peer logs each setter call to orders,
 * answers setFire with a new Bullet, answers getTime from time, and answers anything else from
 * peerValues. Tests set x, y, energy, headings and peerValues, then call tick. Each tick builds a
 * StatusEvent from those fields, sends it and the given events through the broadcaster, and
 * advances time by one. The constructor must run first, since it wires the listeners and captures
 * state.
 */
package robot;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import aaa.r.ScalarR;
import robocode.Bullet;
import robocode.BulletHitBulletEvent;
import robocode.BulletHitEvent;
import robocode.BulletMissedEvent;
import robocode.Event;
import robocode.HitByBulletEvent;
import robocode.HitRobotEvent;
import robocode.RobotStatus;
import robocode.ScannedRobotEvent;
import robocode.StatusEvent;
import robocode.robotinterfaces.peer.ITeamRobotPeer;

/** ScalarR as SurfRobot joins it, fed Robocode events by hand through a recording peer. */
final class Harness {
    /**
     * Every object passed to registerListener, kept in registration order so that parts(Class) can
     * find the robot's components by type.
     */
    final List<Object> parts = new ArrayList<>();
    final Registrar registrar = new Registrar() {
        // Performs the real subscription; the outer registrar only adds the recording of
        // listeners.
        private final Registrar target = new SubscriberRegistrar(new SubjectRegistry());

        @Override
        public <T> T registerListener(T any) {
            parts.add(any);
            return target.registerListener(any);
        }

        @Override
        public <T> T registerSubjects(T any) {
            return target.registerSubjects(any);
        }
    };
    /**
     * Registered as a subject so that its on... calls reach every listener subscribed through the
     * registrar.
     */
    final RobotEventListener events = registrar.registerSubjects(new EventBroadcaster());
    /**
     * Keyed by peer method name; tests can change entries between ticks, for example
     * getRadarTurnRemaining or getGunHeat.
     */
    final Map<String, Object> peerValues = new HashMap<>();
    /**
     * One entry per peer setter call, written as the method name, a space and the first argument,
     * for example "setTurnRadar Infinity".
     */
    final List<String> orders = new ArrayList<>();
    final List<Bullet> fired = new ArrayList<>();
    /**
     * Filled in by createRobot during construction, so tests can query the robot's battle state
     * directly.
     */
    BattleState state;
    long time;
    /**
     * The robot starts at the centre of the 800 by 600 field set in peerValues.
     */
    double x = 400, y = 300, heading, energy = 100, radarHeading, gunHeading;

    Harness(int others) {
        peerValues.put("getName", "ScalarR");
        peerValues.put("getOthers", others);
        peerValues.put("getNumRounds", 3);
        peerValues.put("getBattleFieldWidth", 800.0);
        peerValues.put("getBattleFieldHeight", 600.0);
        peerValues.put("getGunCoolingRate", 0.1);
        TeamRobotPeerWrapper peer = new TeamRobotPeerWrapper();
        peer.peer = (ITeamRobotPeer) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ITeamRobotPeer.class}, (p, m, args) -> {
            if (m.getName().startsWith("set")) {
                orders.add(m.getName() + " " + args[0]);
            }
            if (m.getName().equals("setFire")) {
                // The bullet leaves from the current x, y and gunHeading, and its index is
                // fired.size(), so bullets are numbered 0, 1, 2 in firing order.
                Bullet b = new Bullet(gunHeading, x, y, (Double) args[0], "ScalarR", null, true, fired.size());
                fired.add(b);
                // Lowers energy by the bullet power so that the next tick's status shows the cost
                // of firing; setFire was also logged to orders above.
                energy -= b.getPower();
                return b;
            }
            if (m.getName().equals("getTime")) {
                return time;
            }
            Object v = peerValues.get(m.getName());
            // A missing entry yields null for object return types, false for boolean, 0.0 for
            // double and Integer 0 otherwise, so an unset getRadarTurnRemaining reads as 0.0.
            return v != null || !m.getReturnType().isPrimitive() ? v : m.getReturnType() == boolean.class ? false : m.getReturnType() == double.class ? (Object) 0.0 : (Object) 0;
        });
        // Overrides createRobot only to capture the BattleState and then builds ScalarR as usual.
        new SurfRobot() {
            @Override
            public Empty createRobot(Registrar reg, BattleState battleState) {
                state = battleState;
                return new ScalarR().createRobot(reg, battleState);
            }
        }.create(registrar, peer);
    }

    <T> List<T> parts(Class<T> type) {
        return parts.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    /** One turn in the engine's order: status, the given events, the act step, then the run loop's hook. */
    void tick(Event... turnEvents) {
        // Built from the current fields each tick, so changes to x, y, energy or headings made
        // between ticks show up in the next status.
        StatusEvent status = new StatusEvent(status());
        status.setTime(time);
        events.onStatus(status);
        events.onStatusTick(status);
        for (Event e : turnEvents) {
            // Every event carries the current tick; types that none of the branches below match
            // are dropped silently.
            e.setTime(time);
            if (e instanceof ScannedRobotEvent) events.onScannedRobot((ScannedRobotEvent) e);
            else if (e instanceof HitByBulletEvent) events.onHitByBullet((HitByBulletEvent) e);
            else if (e instanceof BulletHitEvent) events.onBulletHit((BulletHitEvent) e);
            else if (e instanceof BulletMissedEvent) events.onBulletMissed((BulletMissedEvent) e);
            else if (e instanceof BulletHitBulletEvent) events.onBulletHitBullet((BulletHitBulletEvent) e);
            else if (e instanceof HitRobotEvent) events.onHitRobot((HitRobotEvent) e);
        }
        // Both hooks run on every tick, not only when a round starts or ends.
        events.onRoundStarted();
        events.onRoundFinished();
        // Advanced last, so the next tick's status and events carry the following tick number.
        time++;
    }

    /** A scan of the named robot at the given absolute bearing and distance from us. */
    ScannedRobotEvent scan(String name, double energy, double bearing, double distance, double heading, double velocity) {
        // Robocode scan bearings are relative to our body heading, so the absolute bearing is
        // converted; with heading 0.5 an absolute bearing of 1 becomes 0.5.
        return new ScannedRobotEvent(name, energy, bearing - this.heading, distance, heading, velocity, false);
    }

    private RobotStatus status() {
        try {
            Class<?> d = double.class, i = int.class;
            // The constructor is not public, so it is found by its exact parameter list: twelve
            // doubles, four ints and a long.
            Constructor<RobotStatus> c = RobotStatus.class.getDeclaredConstructor(d, d, d, d, d, d, d, d, d, d, d, d, i, i, i, i, long.class);
            c.setAccessible(true);
            // Values after the radar heading are fixed apart from gun heat, which defaults to 0.0,
            // the others count taken from peerValues, and the tick.
            return c.newInstance(energy, x, y, heading, gunHeading, radarHeading, 0.0, 0.0, 0.0, 0.0, 0.0,
                    peerValues.getOrDefault("getGunHeat", 0.0), peerValues.get("getOthers"), 0, 0, 3, time);
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an AssertionError, so the calling test fails with no
            // checked exception in tick's signature.
            throw new AssertionError(e);
        }
    }
}
