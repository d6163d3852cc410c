/*
 * Turns the unexplained energy changes reported through onWave into inferred shots and wave
 * matches, published to ValueListener subscribers. onWave queues each wave per robot and marks it
 * as the newest. On prepare, each robot's newest wave is explained in one of three ways. It may be
 * a shot fired once the gun, timed by WaveTimeSource, could fire. It may be damage from a wave
 * heading toward the robot, confirmed by the shooter's gain. Or it may be a gain from the robot's
 * own wave hitting another robot, confirmed by that robot's drop or death. Waves too old to matter
 * are then trimmed.
 */
package robot;

import java.util.Collection;
import java.util.Iterator;
import java.util.Queue;
import java.util.function.Predicate;

import robocode.BulletHitEvent;
import robocode.HitRobotEvent;
import robocode.Rules;

public final class WaveTargeting extends AbstractSubject implements EnemyEventAdapter, WaveListener2, RoundAdapter {
    private final RefreshableGroup robots;
    private final BattleState state;
    private final WaveStore collector;
    private final WaveTimeSource timeSource;

    /**
     * Subscribers must be ValueListeners; one WaveRobotState per robot index comes from a
     * registered RefreshableGroup.
     */
    public WaveTargeting(Registrar registrar, BattleState state, WaveStore collector, WaveTimeSource timeSource) {
        super(ValueListener.class);
        this.state = state;
        this.robots = registrar.registerListener(RefreshableGroup.create(registrar, WaveRobotState::new));
        this.collector = collector;
        this.timeSource = timeSource;
    }

    @Override
    public final void onWave(int index, WaveInfo2 wave) {
        WaveRobotState robot = (WaveRobotState) robots.get(index);
        WaveWrapper2 wrapper = new WaveWrapper2(wave);
        robot.waves.add(wrapper);
        // Only the newest wave is examined on the next prepare; older unexamined ones stay in the
        // queue just for matching.
        robot.lastWave = wrapper;
    }

    @Override
    public final void onRobotDeath(int index) {
        ((WaveRobotState) robots.get(index)).deathTime = state.getTime();
    }

    @Override
    public final void onBulletHit(int index, BulletHitEvent event) {
        // A zero-energy hit marks the death as explained only if onRobotDeath already recorded it,
        // which keeps the death pass below from reusing it.
        if (event.getEnergy() == 0.0) {
            WaveRobotState robot = (WaveRobotState) robots.get(index);
            if (robot.deathTime != -1L) {
                robot.killed = true;
            }
        }
    }

    @Override
    public final void onHitRobot(int index, HitRobotEvent event) {
        // Only rams counted as this robot's fault can explain a death.
        if (event.getEnergy() == 0.0 && event.isMyFault()) {
            WaveRobotState robot = (WaveRobotState) robots.get(index);
            if (robot.deathTime != -1L) {
                robot.killed = true;
            }

        }
    }

    @Override
    public final void onPrepare() {
        for (WaveRobotState robot : (Collection<WaveRobotState>) robots.getAll()) {
            // Clearing lastWave before use means each new wave is examined on exactly one prepare
            // pass.
            WaveWrapper2 wave = robot.lastWave;
            robot.lastWave = null;
            // Only handle a new wave that has not been matched yet.
            if (wave != null && !wave.done) {
                // This is the tick when this robot's gun is expected to be able to fire next.
                long enemyTime = timeOfRobot(robot.index);
                if (wave.getBreakTime() >= enemyTime) {
                    // The wave lasts until the robot's gun could fire again.
                    long startTime = Math.max(enemyTime, wave.getFireTime());
                    // The whole drop is tried as shot power first; for example, delta -2.0 with
                    // energy 50.0 reports power 2.0 at startTime and marks the wave done.
                    if (!tryDirectHit(robot, wave.getEnergyDrop(), startTime, wave.getEnergy())) {
                        double reverseMove = Double.NaN;
                        TrackedWave forwardCandidate = null;
                        // Drops between 0.39 and 19.01 are looked up as damage from an incoming
                        // wave; below -0.49 the damage may be up to 3 short of the drop, and the
                        // rest is taken as a shot.
                        if (-19.01 < wave.getEnergyDelta() && wave.getEnergyDelta() < -0.39) {
                            forwardCandidate = findIntercept(robot, wave, wave.getEnergyDelta() < -0.49);
                            if (forwardCandidate != null) {
                                reverseMove = Double.NaN;
                                if (wave.getEnergyDelta() < -0.49) {
                                    // The leftover drop is taken as shot power; for example, delta
                                    // -5.0 with a candidate damage of 4.0 gives 1.0.
                                    reverseMove = -(wave.getEnergyDelta() + forwardCandidate.getDamage());
                                }
                            }
                        }
                        // Without a match above, try the robot's own hits.
                        if (forwardCandidate == null && -2.71 < wave.getEnergyDelta() && wave.getEnergyDelta() < 9.01) {
                            // The robot's own fired waves are searched for a hit on another robot;
                            // below 8.91 the gain may include a shot.
                            TrackedWave reverseCandidate = findSecondaryIntercept(robot, wave, wave.getEnergyDelta() < 8.91);
                            if (reverseCandidate == null) {
                                reverseMove = Double.NaN;
                            } else {
                                reverseMove = Double.NaN;
                                if (wave.getEnergyDelta() < 8.91) {
                                    // The shot power is the hit bonus minus the observed gain; for
                                    // example, a hit bonus of 9.0 and a delta of 6.0 give 3.0.
                                    reverseMove = -(wave.getEnergyDelta() - reverseCandidate.getHitBonus());
                                }
                            }
                        }
                        // NaN means no match, or a match with no room for a shot, so no shot is
                        // reported.
                        if (!Double.isNaN(reverseMove)) {
                            tryDirectHit(robot, reverseMove, startTime, wave.getEnergy());
                        }
                    } else {
                        wave.done = true;
                    }
                } else {
                    // The wave ended before the robot's gun could fire again.
                    if (-16.01 < wave.getEnergyDelta() && wave.getEnergyDelta() < -0.39) {
                        // Return values are ignored here; only the side effects matter, which are
                        // the done flags, samples and possible shots for the other robot.
                        findIntercept(robot, wave, false);
                    } else if (0.29 < wave.getEnergyDelta() && wave.getEnergyDelta() < 9.01) {
                        findSecondaryIntercept(robot, wave, false);
                    }
                }
            }
        }
        // This stays -1 when no active enemy was seen in the last 30 ticks.
        long earliestTime = -1;
        for (EnemyInfo enemy : state.getActiveEnemies()) {
            WaveView latest = enemy.getLatest();
            // Only consider recently seen enemies.
            if (state.getTime() - latest.getTime() <= 30) {
                // Keep the earliest of their last-seen times.
                if (earliestTime == -1 || latest.getTime() < earliestTime) {
                    earliestTime = latest.getTime();
                }
            }
        }
        for (WaveRobotState robot : (Collection<WaveRobotState>) robots.getAll()) {
            // Drop waves that ended before the earliest recent sighting.
            Queue ring = robot.waves;
            // Waves are queued in arrival order, so trimming stops at the first one still needed;
            // break times from GunStatsTracker are at least -1, so an earliestTime of -1 trims
            // nothing.
            while (ring.size() > 0) {
                WaveWrapper2 first = (WaveWrapper2) ring.peek();
                if (first.getBreakTime() < earliestTime) {
                    ring.poll();
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Reports drop as a shot of that power at fireTime when it is a plausible bullet power, and
     * returns whether a shot was reported.
     */
    private boolean tryDirectHit(WaveRobotState robot, double drop, long fireTime, double energy) {
        double power = Double.NaN;
        // A NaN drop, or one that is effectively zero, never counts as a shot.
        if (MathUtil.notApproxEqual(drop, 0.0) && !Double.isNaN(drop)) {
            // A robot left at zero energy may have fired its last bit, so drops down to 0.009 are
            // accepted; for example, 0.05 passes at energy 0.0 but is rejected at energy 10.0.
            if (energy == 0.0) {
                if (0.009 < drop && drop < 3.01) {
                    power = MathUtil.clampSafe(0.01, drop, Rules.MAX_BULLET_POWER);
                }
            } else {
                if (0.09 < drop && drop < 3.01) {
                    // Clamping turns a drop of 3.005 into 3.0 and 0.095 into 0.1.
                    power = MathUtil.clampSafe(Rules.MIN_BULLET_POWER, drop, Rules.MAX_BULLET_POWER);
                }
            }
            if (!Double.isNaN(power)) {
                // This runs without the per-listener try used for samples, so a listener exception
                // escapes onPrepare.
                notifyTick(robot.index, fireTime, power);
                return true;
            }
        }
        return false;
    }

    /**
     * Looks for a wave aimed at this robot whose damage explains its drop, confirmed by its
     * shooter's matching gain, and returns the match or null.
     */
    private TrackedWave findIntercept(WaveRobotState robot, WaveWrapper2 wave, boolean extrapolate) {
        double minDrop, maxDrop;
        double drop = wave.getEnergyDrop();
        // With extrapolation the damage window is [max(0.4, drop - 3), drop]; for example, a drop
        // of 2.5 allows any damage from 0.4 to 2.5.
        if (extrapolate) {
            minDrop = Math.max(0.4, drop - 3);
            maxDrop = drop;
        } else {
            minDrop = maxDrop = drop;
        }
        long fireTime = wave.getFireTime();
        long breakTime = wave.getBreakTime();
        // Candidate waves that could have reached this robot while the wave lasted.
        Iterable candidates = collector.getIncomingWaves(robot.index);
        // The candidates are collected once, so the fallback pass below walks the same time- and
        // damage-filtered set.
        candidates = Streams.toList(filterCandidates(candidates, robot.index, fireTime, breakTime, minDrop, maxDrop));
        for (Iterator iterator = candidates.iterator(); iterator.hasNext(); ) {
            TrackedWave candidate = (TrackedWave) iterator.next();
            int index = candidate.getRobotIndex();
            WaveRobotState candidateRobot = (WaveRobotState) robots.get(index);
            long enemyTime = timeOfRobot(index);
            // If this window reaches the shooter's next fire tick, the shooter may also have
            // fired, which hides up to 3 of its gain.
            boolean correspondToKill = (breakTime >= enemyTime);
            for (WaveWrapper2 sourceWave : (Iterable<WaveWrapper2>) candidateRobot.waves) {
                // Skip old waves
                if (fireTime > sourceWave.getBreakTime()) {
                    continue;
                }
                // The shooter's waves are in arrival order, so the loop stops at the first one
                // that starts after this window ends.
                if (sourceWave.getFireTime() <= breakTime) {
                    double sourceDelta = sourceWave.getEnergyDelta();
                    double sourceMinDelta, sourceMaxDelta;
                    if (correspondToKill) {
                        sourceMinDelta = sourceDelta;
                        // For example, a shooter delta of 1.0 allows hit bonuses from 1.0 to 4.0;
                        // a bonus of 3.0 matches, and 2.0 is reported as the shooter's shot.
                        sourceMaxDelta = sourceDelta + 3;
                    } else {
                        sourceMinDelta = sourceMaxDelta = sourceDelta;
                    }
                    double hitBonus = candidate.getHitBonus();
                    if (MathUtil.isBetween(sourceMinDelta, hitBonus, sourceMaxDelta)) {
                        // The shooter's energy gain matches this candidate.
                        sourceWave.done = true;
                        // Both waves are marked matched, which also stops this wave from being
                        // examined as newest again.
                        wave.done = true;
                        if (correspondToKill) {
                            tryDirectHit(candidateRobot, -(sourceDelta - hitBonus), Math.max(enemyTime, sourceWave.getFireTime()), sourceWave.getEnergy());
                        }
                        // The candidate is sampled against the robot it hit.
                        notifySample(candidate, robot.index);
                        return candidate;
                    }
                } else {
                    break;
                }
            }
        }
        // This is reached only when no shooter gain matched.
        Iterator filtered = Streams.filterIterable(candidates, (Predicate<TrackedWave>) candidate -> !state.getEnemy(candidate.getRobotIndex()).isAlive()).iterator();
        if (filtered.hasNext()) {
            TrackedWave dangerLevel = (TrackedWave) filtered.next();
            // Otherwise take the first candidate whose shooter is not alive.
            wave.done = true;
            notifySample(dangerLevel, robot.index);
            return dangerLevel;
        }
        return null;
    }

    /**
     * Looks for one of this robot's own fired waves whose damage explains another robot's drop or
     * death in the same window, and returns it or null.
     */
    private TrackedWave findSecondaryIntercept(WaveRobotState robot, WaveWrapper2 wave, boolean extrapolate) {
        double minDamage = Double.NaN;
        double maxDamage = Double.NaN;
        if (extrapolate) {
            // For example, a delta of 6.0 with extrapolation allows damage from bulletDamage(2.0)
            // to bulletDamage(3.0); the upper power is capped at 3.
            minDamage = RulesUtil.bulletDamage(wave.getEnergyDelta() / 3);
            maxDamage = RulesUtil.bulletDamage(Math.min(3, (wave.getEnergyDelta() + 3) / 3));
        } else {
            minDamage = maxDamage = RulesUtil.bulletDamage(wave.getEnergyDelta() / 3);
        }
        Iterable snapshots = collector.getFiredWaves(robot.index);
        // The fired waves are collected once and reused for every robot and for the death pass.
        snapshots = Streams.toList(snapshots);
        for (WaveRobotState candidateRobot : (Collection<WaveRobotState>) robots.getAll()) {
            int index = candidateRobot.index;
            long enemyTime = timeOfRobot(index);
            for (WaveWrapper2 sourceWave : (Iterable<WaveWrapper2>) candidateRobot.waves) {
                // Skip waves that start after this one ends
                if (sourceWave.getFireTime() > wave.getBreakTime()) {
                    // Each robot's waves are in arrival order, so later ones cannot overlap this
                    // window.
                    break;
                }
                if (wave.getFireTime() <= sourceWave.getBreakTime()) {
                    // If the victim's window reaches its next fire tick, up to 3 of its drop may
                    // be its own shot.
                    boolean correspondToKill = (sourceWave.getBreakTime() >= enemyTime);
                    double minDrop, maxDrop;
                    double drop = sourceWave.getEnergyDrop();
                    if (correspondToKill) {
                        minDrop = Math.max(0.4, drop - 3);
                        maxDrop = drop;
                    } else {
                        minDrop = maxDrop = drop;
                    }
                    // The drop must exceed minDamage, and minDrop must stay below maxDamage, each
                    // with 0.01 slack; this is a cheap check before the costly distance filter.
                    boolean good = (minDamage - 0.01 < drop) && (minDrop < maxDamage + 0.01);
                    if (!good) {
                        // The energy drop range cannot match the expected damage.
                        continue;
                    }
                    // Only the time span both waves cover is checked.
                    long matchFireTime = Math.max(sourceWave.getFireTime(), wave.getFireTime());
                    // The overlap may be empty, and then filterCandidates iterates no ticks and
                    // returns no waves.
                    long matchBreakTime = Math.min(sourceWave.getBreakTime(), wave.getBreakTime());
                    Iterator fixIterator = filterCandidates(snapshots, candidateRobot.index, matchFireTime, matchBreakTime, minDamage, maxDamage).iterator();
                    while (fixIterator.hasNext()) {
                        TrackedWave internal = (TrackedWave) fixIterator.next();
                        // For example, a drop of 5.0 with a shot allowed gives the window [2.0,
                        // 5.0]; a damage of 4.0 matches, and 1.0 is reported as the victim's shot.
                        if (MathUtil.isBetween(minDrop, internal.getDamage(), maxDrop)) {
                            wave.done = true;
                            sourceWave.done = true;
                            if (correspondToKill) {
                                tryDirectHit(candidateRobot, drop - internal.getDamage(), Math.max(enemyTime, sourceWave.getFireTime()), sourceWave.getEnergy());
                            }
                            notifySample(internal, candidateRobot.index);
                            return internal;
                        }
                    }
                } else {
                    continue;
                }
            }
        }
        for (WaveRobotState robotState : (Collection<WaveRobotState>) robots.getAll()) {
            long time = robotState.deathTime;
            // A death can be explained only once, whether by a hit event or by this pass.
            if (time == -1L || robotState.killed) {
                // Not dead, or the death is already accounted for
                continue;
            }
            if (!((wave.getFireTime() <= time) && (time <= wave.getBreakTime()))) {
                // Death outside of the wave's time span
                continue;
            }
            // The window is the single death tick, so the wave must be within 50 of the robot
            // right then.
            Iterator iterator = filterCandidates(snapshots, robotState.index, time, time, minDamage, maxDamage).iterator();
            if (iterator.hasNext()) {
                TrackedWave candidate = (TrackedWave) iterator.next();
                wave.done = true;
                // Setting killed stops a later wave from claiming the same death.
                robotState.killed = true;
                notifySample(candidate, robotState.index);
                return candidate;
            }
        }
        return null;
    }

    private void notifySample(TrackedWave wave, int index) {
        // Each listener runs in its own try, so one that throws is logged and the others still get
        // the sample.
        for (ValueListener listener : (Iterable<ValueListener>) getListeners()) {
            try {
                listener.onSample(wave, index);
            } catch (Throwable e) {
                Log.logger.logException(e);
            }
        }
    }

    private void notifyTick(int index, long time, double value) {
        for (ValueListener listener : (Iterable<ValueListener>) getListeners()) {
            listener.onTick(index, time, value);
        }
    }

    private Iterable filterCandidates(Iterable candidates, int index, long fromTime, long toTime, double minDamage, double maxDamage) {
        // Windows longer than 16 ticks yield nothing; for example, ticks 10 to 25 are checked,
        // while 10 to 26 are rejected.
        if (toTime - fromTime + 1 > 16) {
            return Streams.emptyIterable();
        }
        return Streams.filterIterable(candidates, (Predicate<TrackedWave>) candidate -> {
            if (MathUtil.isBetween(minDamage, candidate.getDamage(), maxDamage)) {
                for (long time = fromTime; time <= toTime; time++) {
                    // For example, a radius of 300 and a distance of 270 to the robot's
                    // interpolated position give 30, under 50, so the candidate passes.
                    double snapDistance = Math.abs(candidate.radiusAt(time) - candidate.distanceTo(state.getInterpolatedState(index, time).getPosition()));
                    if (snapDistance < 50) {
                        return true;
                    }
                }
            }
            return false;
        });
    }

    private long timeOfRobot(int index) {
        return timeSource.timeOf(index);
    }
}
