/*
 * Builds a fresh Robocode home, runs a battle of the given robots through RobocodeEngine, and
 * collects an Outcome from the engine's events. run calls layOut first, then registers a listener.
 * Each turn, that listener counts every robot's fired and hitting bullets and reads the first
 * robot's console. Each round, it counts rounds, and rounds without a stop message. main parses
 * the arguments, puts the watched robot first, runs the battle, and prints the robot's console and
 * a score table.
 */
package robot;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import robocode.BattleResults;
import robocode.control.BattleSpecification;
import robocode.control.BattlefieldSpecification;
import robocode.control.RobocodeEngine;
import robocode.control.RobotSpecification;
import robocode.control.events.BattleAdaptor;
import robocode.control.events.BattleCompletedEvent;
import robocode.control.events.BattleErrorEvent;
import robocode.control.events.RoundEndedEvent;
import robocode.control.events.TurnEndedEvent;
import robocode.control.snapshot.BulletState;
import robocode.control.snapshot.IBulletSnapshot;
import robocode.control.snapshot.IRobotSnapshot;

/**
 * Runs a real Robocode battle of ScalarR (or another watched robot) against the given robots.
 * Arguments: robots (comma separated, default sample.SpinBot), rounds (default 5), visible (default false),
 * watched robot (default aaa.r.ScalarR).
 */
public final class BattleRunner {
    /** Nanoseconds a robot may think per turn: twice Robocode's estimate here (4.4-5.2 ms), which skips warm-up turns under load. */
    static final long CPU_CONSTANT = 10_000_000L;
    /** What the engine prints to a robot's console when it stops or disables the robot, or a stack trace. */
    static final Pattern STOPPED = Pattern.compile("\tat |has not performed any actions|Robot disabled|has been stopped");
    /**
     * The engine's home directory; layOut rebuilds its robots folder and its config before each
     * run.
     */
    static final Path HOME = Paths.get("target", "robocode-home").toAbsolutePath();

    /** What one battle gave: results by score, rounds played and finished by the first robot, and its console. */
    public static final class Outcome {
        /**
         * Stays empty until the battle completes, so a battle that ends early leaves no rows.
         */
        public BattleResults[] results = new BattleResults[0];
        public int rounds;
        public int finished;
        /**
         * Counts occurrences of " skipped turn " in the first robot's console.
         */
        public int skippedTurns;
        public final StringBuilder console = new StringBuilder();
        /** Bullets fired and bullets that hit a robot, by robot name. */
        public final Map<String, int[]> bullets = new HashMap<>();
    }

    public static void main(String[] args) throws IOException {
        // An empty first argument falls back to the default, just like a missing one.
        String robots = args.length > 0 && !args[0].isEmpty() ? args[0] : "sample.SpinBot";
        int rounds = args.length > 1 ? Integer.parseInt(args[1]) : 5;
        // Any value other than "true" (ignoring case) keeps the battle hidden.
        boolean visible = args.length > 2 && Boolean.parseBoolean(args[2]);
        String watch = args.length > 3 && !args[3].isEmpty() ? args[3] : "aaa.r.ScalarR";
        // The watched robot leads the list, which makes it robots[0] for the console and stop
        // checks in run.
        Outcome o = run(watch + "," + robots, rounds, visible);
        System.out.println("---- console of " + watch + " ----");
        System.out.print(o.console);
        System.out.printf("---- results: %d of %d rounds finished by %s, %d skipped turns ----%n",
                o.finished, rounds, watch, o.skippedTurns);
        System.out.printf("%-4s %-28s %7s %6s %10s %8s %6s %5s%n", "Rank", "Robot", "Score", "Firsts", "BulletDmg", "Survival",
                "Fired", "Hit%");
        for (int i = 0; i < o.results.length; i++) {
            BattleResults r = o.results[i];
            // Robots with no bullet entry show zeros.
            int[] b = o.bullets.getOrDefault(r.getTeamLeaderName(), new int[2]);
            // Hit% divides by at least 1, so a robot that never fired shows 0.0 instead of NaN; 12
            // fired with 3 hits gives 25.0.
            System.out.printf("%-4d %-28s %7d %6d %10d %8d %6d %5.1f%n", i + 1, r.getTeamLeaderName(), r.getScore(),
                    r.getFirsts(), r.getBulletDamage(), r.getSurvival(), b[0], 100.0 * b[1] / Math.max(1, b[0]));
        }
        // Ends the process even if non-daemon threads are still alive.
        System.exit(0);
    }

    /** Runs the named robots (the first one is watched) on 800x600 for the given rounds. */
    public static Outcome run(String robots, int rounds, boolean visible) throws IOException {
        // Set before the engine is created, so hidden runs go headless.
        System.setProperty("java.awt.headless", String.valueOf(!visible));
        // The home must be laid out before the engine reads it.
        layOut();
        RobocodeEngine engine = new RobocodeEngine(HOME.toFile());
        Outcome o = new Outcome();
        engine.addBattleListener(new BattleAdaptor() {
            // Set once a stop message appears in the current round, and kept until the round ends.
            private boolean broken;
            // Keys of bullets already counted, so a bullet that shows up over many turns counts
            // once as fired and once as a hit.
            private final Set<String> seen = new HashSet<>();

            @Override
            public void onTurnEnded(TurnEndedEvent e) {
                IRobotSnapshot[] robots = e.getTurnSnapshot().getRobots();
                for (IBulletSnapshot b : e.getTurnSnapshot().getBullets()) {
                    String owner = robots[b.getOwnerIndex()].getName();
                    int[] count = o.bullets.computeIfAbsent(owner, k -> new int[2]);
                    // Explosion snapshots are not counted as fired bullets.
                    count[0] += !b.isExplosion() && seen.add(owner + b.getBulletId()) ? 1 : 0;
                    count[1] += b.getState() == BulletState.HIT_VICTIM && seen.add(owner + b.getBulletId() + "hit") ? 1 : 0;
                }
                // The first robot passed to run.
                IRobotSnapshot me = robots[0];
                String text = me.getOutputStreamSnapshot();
                if (text != null) {
                    o.console.append(text);
                    // Splitting with limit -1 keeps trailing pieces, so the number of pieces minus
                    // one equals the occurrences even at the end of the text. For example, "a
                    // skipped turn b skipped turn " gives 3 pieces, which means 2 skips.
                    o.skippedTurns += text.split(" skipped turn ", -1).length - 1;
                    broken |= STOPPED.matcher(text).find();
                }
            }

            @Override
            public void onRoundEnded(RoundEndedEvent e) {
                // Cleared at every round end, together with the stop flag below.
                seen.clear();
                o.rounds++;
                o.finished += broken ? 0 : 1;
                broken = false;
            }

            @Override
            public void onBattleCompleted(BattleCompletedEvent e) {
                // Sorted by score, so index 0 holds the leader.
                o.results = e.getSortedResults();
            }

            @Override
            public void onBattleError(BattleErrorEvent e) {
                System.err.println("Robocode: " + e.getError());
            }
        });
        // The finally clause closes the engine even when a robot name is not found or the battle
        // throws.
        try {
            engine.setVisible(visible);
            String[] names = robots.split(",");
            RobotSpecification[] all = engine.getLocalRepository();
            RobotSpecification[] specs = new RobotSpecification[names.length];
            for (int i = 0; i < names.length; i++) {
                // If several specifications match, the last one in the repository wins.
                for (RobotSpecification s : all) {
                    // robots from class files (not jars) carry the development mark '*'
                    if (s.getName().equals(names[i]) || s.getName().equals(names[i] + "*")) {
                        specs[i] = s;
                    }
                }
                if (specs[i] == null) {
                    throw new IllegalArgumentException("no robot " + names[i] + " in " + HOME.resolve("robots"));
                }
            }
            // true waits for the battle to end, so the listener has filled o before it is
            // returned.
            engine.runBattle(new BattleSpecification(rounds, new BattlefieldSpecification(800, 600), specs), true);
        } finally {
            engine.close();
        }
        return o;
    }

    /** Lays out a fresh Robocode home: config with the CPU constant, robots with this build and the samples. */
    static void layOut() throws IOException {
        Path robots = HOME.resolve("robots");
        if (Files.exists(robots)) {
            // Reverse order visits children before their parents, so each directory is already
            // empty when it is deleted.
            try (Stream<Path> s = Files.walk(robots)) {
                s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        Files.createDirectories(HOME.resolve("config"));
        // Overwrites the config on every call.
        Files.writeString(HOME.resolve("config/robocode.properties"), "robocode.cpu.constant=" + CPU_CONSTANT
                + "\nrobocode.version.lastrun=1.9.4.7\nrobocode.options.common.showResults=false\n");
        Path classes = Paths.get("target", "classes").toAbsolutePath();
        if (Files.isDirectory(classes)) {
            try (Stream<Path> s = Files.walk(classes)) {
                // The walk yields a directory before its contents, so each target folder exists
                // before files are copied into it.
                for (Path p : (Iterable<Path>) s::iterator) {
                    Path to = robots.resolve(classes.relativize(p).toString());
                    if (Files.isDirectory(p)) {
                        Files.createDirectories(to);
                    } else {
                        Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        // The jar that holds the sample robots is found through SpinBot's resource URL. Its path
        // has the form file:...jar!/sample/SpinBot.class, and the part before '!' is the jar's
        // URI.
        String samples = robocode.Robot.class.getClassLoader().getResource("sample/SpinBot.class").getPath();
        try (JarFile jar = new JarFile(Paths.get(java.net.URI.create(samples.substring(0, samples.indexOf('!')))).toFile())) {
            for (JarEntry e : (Iterable<JarEntry>) jar.stream()::iterator) {
                Path to = robots.resolve(e.getName());
                if (e.isDirectory()) {
                    Files.createDirectories(to);
                } else if (e.getName().endsWith(".class")) {
                    try (InputStream in = jar.getInputStream(e)) {
                        // Parents are created here as well, since a file entry can come before, or
                        // without, its directory entry.
                        Files.createDirectories(to.getParent());
                        Files.copy(in, to);
                    }
                }
            }
        }
    }
}
