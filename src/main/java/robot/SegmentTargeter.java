/*
 * Chooses bullet power and gun angle by replaying how each enemy moved after past moments that
 * resemble its present one. onWave logs the enemy's position into a per-round RecordStore, keeps
 * its latest WaveSegment and feature vector, and queues a Sample; onSnapshot turns the queue into
 * WaveManager waves, whose callback feeds the enemy's pipeline. simulateWave replays the
 * pipeline's closest segments against a bullet fired next tick and maps each meeting point back to
 * the present. findBestAngle sweeps the angular intervals for the angle with the highest combined
 * hit chance.
 */
package robot;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import robocode.Rules;

public final class SegmentTargeter implements WaveListener, CommandVisitor, EnemyEventAdapter, Drawable, RoundAdapter {
    /**
     * One EnemyState per robot index, built by the factory lambda; its stores, pipeline, segment
     * and features are the state the other methods share.
     */
    private final IntKeyedMap targetStates;
    private final StateView fieldInfo;
    private final BattleState battleState;
    private final WaveManager waveManager;
    /**
     * Samples queued by onWave and drained, in insertion order, by the next onSnapshot.
     */
    private final Collection pendingWaves = new ArrayList();
    /**
     * Enemies covered by the last chosen angle; while non-empty, computePower sizes bullets
     * against their energy instead of that of all active enemies. Cleared each round.
     */
    private List predictedHits = Collections.emptyList();
    /**
     * Candidates from the last snapshot, kept for paint; null from round start until the first
     * snapshot.
     */
    private List candidateSegments;
    /**
     * computeFeatures uses this to map turn rate from [-scale, scale] onto [0, 1].
     */
    private static final double scale = RulesUtil.maxTurnRate;

    public SegmentTargeter(final Registrar registrar, final BattleState state) {
        this.fieldInfo = state.getRules();
        this.battleState = state;
        this.targetStates = new ComputingIntMap(10, (id) -> new EnemyState());
        // Each pair the WaveManager reports adds its values and kernel to the pipeline of the
        // enemy in pair.first, which simulateWave later samples.
        this.waveManager = registrar.registerListener(new WaveManager(this.fieldInfo,
                pair -> this.stateOf(pair.first).pipeline.add(pair.second.values, pair.second.kernel)));
    }

    @Override
    public final void onRoundStart() {
        this.predictedHits = Collections.emptyList();
        this.candidateSegments = null;
        this.pendingWaves.clear();
        // Clearing segment and features makes simulateWave return empty for an enemy until its
        // next onWave; stores and pipeline are kept, so learned movement carries into later
        // rounds.
        final Iterator iterator = this.targetStates.values().iterator();

        while (iterator.hasNext()) {
            EnemyState state = (EnemyState) iterator.next();
            state.segment = null;
            state.features = null;
        }
    }

    @Override
    public final void onWave(final WaveView domainEvent, final Features features) {
        final EnemyInfo enemy = this.battleState.getEnemy(domainEvent.getRobotIndex());
        final EnemyState state = (EnemyState) this.targetStates.get(domainEvent.getRobotIndex());
        final int round = this.fieldInfo.getRound();
        // Appends (time, x, y) to this round's store; the returned offset lets a later cursor
        // replay the enemy's path from this moment onward.
        final int index = ((RecordStore) state.stores.get(round)).append(domainEvent.getTime(), domainEvent.getX(), domainEvent.getY());
        // The segment records where this moment sits in the log, plus position and heading, so
        // matches can later be shifted and rotated onto the present.
        final WaveSegment segment = new WaveSegment(round, index, domainEvent.getTime(), domainEvent.getX(), domainEvent.getY(), domainEvent.getHeading());
        state.segment = segment;
        final double[] values = computeFeatures(features);
        state.features = values;
        this.pendingWaves.add(new Sample(values, segment, enemy));
    }

    @Override
    public final void onSnapshot(final MovementControl ctrl) {
        // Power comes first because both the queued waves and the candidate bullet speed depend on
        // it.
        final double power = this.computePower();
        final Point myPosition = this.fieldInfo.getPredictedPosition();
        // Candidates assume a bullet leaving next tick from the predicted position.
        final long nextTime = this.fieldInfo.getTime() + 1L;
        final WaveData wave = new WaveData(0, nextTime, power);
        final Iterator iterator = this.pendingWaves.iterator();

        while (iterator.hasNext()) {
            Sample sample = (Sample) iterator.next();
            this.waveManager.addWave(sample.parameters, wave, myPosition, sample);
        }

        // Each queued sample becomes a wave once and is then dropped.
        this.pendingWaves.clear();
        final List candidates = this.buildCandidates(myPosition, nextTime, RulesUtil.bulletSpeed(power));
        this.candidateSegments = candidates;
        // Nothing is aimed when no enemy has a predicted point, and fire power is set only when an
        // angle is found.
        if (candidates.size() > 0 && !allEmpty(candidates)) {
            final long[] mask = new long[1];
            final double angle;
            if (!Double.isNaN(angle = this.findBestAngle(myPosition, candidates, mask))) {
                ctrl.setFirePower(power);
                // Bit i of the mask is the i-th active enemy, the same order buildCandidates used,
                // so mask 0b101 selects the first and third.
                this.predictedHits = selectByMask(mask[0], this.battleState.getActiveEnemies());
                // Turning by the signed wrapped difference makes the gun take the shorter way
                // round.
                ctrl.setTurnGun(MathUtil.wrapAngleSigned(angle - this.fieldInfo.getGunHeading()));
            }
        }
    }

    private double computePower() {
        double minDist = this.minDistance(this.battleState.getActiveEnemies());
        double maxEnergy = maxEnergy(this.predictedHits.isEmpty() ? this.battleState.getActiveEnemies() : this.predictedHits);
        double maxPower = Rules.MAX_BULLET_POWER;
        // With one opponent or fewer, power is capped at 1.99 instead of Rules.MAX_BULLET_POWER.
        if (this.battleState.getOthers() <= 1) {
            maxPower = 1.99;
        }

        // Takes the least of a sixth of own energy, 1300 over the nearest distance and a third of
        // the highest target energy, then passes it to clampSafe with MIN_BULLET_POWER and
        // maxPower as bounds; energy 60, distance 400 and target energy 6 give min(10, 3.25, 2) =
        // 2.
        return MathUtil.clampSafe(Rules.MIN_BULLET_POWER, MathUtil.min(new double[]{this.fieldInfo.getEnergy() / 6.0, 1300.0 / minDist, maxEnergy / 3.0}), maxPower);
    }

    /**
     * Walks the candidates with a running index and keeps each enemy whose bit is set; bits beyond
     * the iterable's length are ignored.
     */
    private static ArrayList selectByMask(final long mask, final Iterable candidates) {
        final ArrayList selected = new ArrayList();
        int index = 0;
        Iterator iterator = candidates.iterator();

        while (iterator.hasNext()) {
            EnemyInfo enemy = (EnemyInfo) iterator.next();
            if (BitOps.testBit(mask, index)) {
                selected.add(enemy);
            }

            ++index;
        }

        return selected;
    }

    private static double maxEnergy(final Iterable wrappers) {
        double best = Double.NEGATIVE_INFINITY;

        double energy;
        // The max is taken in the loop's update clause after each energy read; with no enemies the
        // result stays negative infinity.
        for (Iterator iterator = wrappers.iterator(); iterator.hasNext(); best = Math.max(best, energy)) {
            EnemyInfo enemy = (EnemyInfo) iterator.next();
            energy = enemy.getEnergy();
        }

        return best;
    }

    private double minDistance(final Iterable wrappers) {
        double best = Double.POSITIVE_INFINITY;

        double distanceSq;
        // Compares squared distances and takes a single square root at the end; with no enemies it
        // returns positive infinity, making 1300 / minDist zero.
        for (Iterator iterator = wrappers.iterator(); iterator.hasNext(); best = Math.min(best, distanceSq)) {
            EnemyInfo enemy = (EnemyInfo) iterator.next();
            distanceSq = MathUtil.squaredDistance(enemy.getPosition(), this.fieldInfo.getPosition());
        }

        return Math.sqrt(best);
    }

    /**
     * True when every source is empty, and also for an empty list, which is why onSnapshot checks
     * the size first.
     */
    private static boolean allEmpty(final List sources) {
        int i = 0;

        for (int n = sources.size(); i < n; ++i) {
            SampleSource source = (SampleSource) sources.get(i);
            if (!source.isEmpty()) {
                return false;
            }
        }

        return true;
    }

    private List buildCandidates(final Point myPosition, final long arrival, final double bulletSpeed) {
        final List simulations = new ArrayList(10);
        Iterator iterator = this.battleState.getActiveEnemies().iterator();

        while (iterator.hasNext()) {
            EnemyInfo enemy = (EnemyInfo) iterator.next();
            SampleSource simulated;
            // Each enemy's simulated hits are summarized by Window.computeWindow into buckets
            // stored beside the points in a Candidate.
            final double[] buckets = Window.computeWindow(simulated = this.simulateWave(myPosition, arrival, bulletSpeed, enemy));
            simulations.add(new Candidate(simulated.getItems(), PrimitiveCollections.asDoubleList(buckets)));
        }

        return simulations;
    }

    /**
     * Returns the bearing with the best combined hit chance, or NaN when no point lies inside the
     * battlefield or no positive value is reached; on success mask[0] receives the covered-enemy
     * bits.
     */
    double findBestAngle(final Point origin, final List sources, final long[] mask) {
        final List events = new ArrayList();
        final int n = sources.size();
        int enemyIdx = 0;
        Iterator iterator = sources.iterator();

        SampleSource source;
        while (iterator.hasNext()) {
            source = (SampleSource) iterator.next();
            ObjectDoubleIterator points = source.iterator();

            while (points.hasNext()) {
                Point point = (Point) points.item();
                if (this.isHittable(point)) {
                    double bearing = MathUtil.angleTo(origin, point);
                    // angular half-width of an 18 pixel robot at this distance
                    double halfWidth = 18.0 / MathUtil.distance(origin, point);
                    // Each point becomes an interval tagged with its enemy index: an opening event
                    // adds its priority at the left edge and a closing event subtracts it at the
                    // right. At distance 360 the half-width is 0.05.
                    events.add(new AngleEvent(MathUtil.wrapAngleSigned(bearing - halfWidth), points.priority(), enemyIdx));
                    double closing = -points.priority();
                    events.add(new AngleEvent(MathUtil.wrapAngleSigned(bearing + halfWidth), closing, enemyIdx));
                }

                points.advance();
            }

            ++enemyIdx;
        }

        if (events.isEmpty()) {
            return Double.NaN;
        } else {
            Collections.sort(events);
            final double[] deltas = new double[n];
            final double[] mins = new double[n];

            double sum;
            AngleEvent event;
            // First pass: each enemy gets a running total, and mins keeps its lowest value, which
            // drops below zero when one of its closing events sorts ahead of the matching opening
            // one.
            for (iterator = events.iterator(); iterator.hasNext(); deltas[event.index] = sum) {
                event = (AngleEvent) iterator.next();
                sum = deltas[event.index] + event.delta;
                if (sum < mins[event.index]) {
                    mins[event.index] = sum;
                }
            }

            MathUtil.negateInto(deltas, mins);
            final IntBitSet covered = new IntBitSet(n);
            long bestMask = 0L;
            AngleEvent bestEvent = null;
            AngleEvent closingEvent = null;
            // awaitingClose is 1 at the start and after each new best, so the next event with
            // negative delta becomes closingEvent, the right edge of the best window.
            byte awaitingClose = 1;
            double bestValue = 0.0;
            Iterator sweep = events.iterator();

            while (sweep.hasNext()) {
                AngleEvent current = (AngleEvent) sweep.next();
                if (current.delta < 0.0 && awaitingClose != 0) {
                    closingEvent = current;
                    awaitingClose = 0;
                }

                deltas[current.index] += current.delta;
                // Weights at or below MathUtil.eps count as no longer covered.
                if (deltas[current.index] < MathUtil.eps) {
                    covered.remove(current.index);
                }

                if (current.delta > 0.0) {
                    covered.add(current.index);
                    double value;
                    // Only opening events can raise the score; probabilisticOr combines all
                    // enemies' current weights, and because bestValue starts at 0, a positive
                    // value is needed.
                    if ((value = MathUtil.probabilisticOr(deltas)) > bestValue) {
                        bestValue = value;
                        bestEvent = current;
                        awaitingClose = 1;
                        // Only the first word of the bit set is kept, one bit per candidate index.
                        bestMask = covered.words[0];
                    }
                }
            }

            if (bestEvent != null && closingEvent != null) {
                // Aims at the midpoint of the best window by halving the wrapped gap, so a window
                // crossing ±π also works; opening 0.20 and closing 0.30 give 0.25.
                double angle = MathUtil.wrapAngleSigned(bestEvent.angle + MathUtil.wrapAngleSigned(closingEvent.angle - bestEvent.angle) / 2.0);
                mask[0] = bestMask;
                return angle;
            }
            Log.logger.logArgs("{} {} contains null", bestEvent, closingEvent);
            return Double.NaN;
        }
    }

    private SampleSource simulateWave(final Point myPos, final long desiredArrival, final double bulletVel, final WaveWrapper wrapper) {
        final EnemyState state = this.stateOf(wrapper);
        if (state.segment != null && state.features != null) {
            // The number of matches grows with the square root of pipeline size, capped at 100:
            // 400 entries give 20, and 20000 give 142, cut to 100.
            final int limit = Math.min(100, (int) Math.ceil(Math.sqrt(state.pipeline.size())));
            final SampleSource segments = state.pipeline.sample(state.features, limit);
            final SampleAccumulator accum = new SampleAccumulator(segments.size());
            final ObjectDoubleIterator it = segments.iterator();

            while (it.hasNext()) {
                final WaveSegment match = (WaveSegment) it.item();
                final double priority = it.priority();
                final WaveSegment current = state.segment;
                // Replays the matched enemy's log starting at the record written with that
                // segment.
                final SampleCursor cursor = ((RecordStore) state.stores.get(match.round)).cursor(match.index);
                // Ticks from the latest segment to the intended fire time; adding them to
                // match.time gives the matching fire time in the recorded history.
                final double elapsed = desiredArrival - current.time;
                // our position expressed relative to the matched segment
                final MutablePoint shooter = offsetPoint(current, match, new MutablePoint(myPos));
                final double fireTime = match.time + elapsed;
                double prevTime = Double.NaN;
                double prevX = Double.NaN;
                double prevY = Double.NaN;
                MutablePoint hit;

                while (true) {
                    if (!cursor.hasNext()) {
                        hit = null;
                        break;
                    }
                    final double time = cursor.getTime();
                    final double sampleX = cursor.getValueA();
                    final double sampleY = cursor.getValueB();
                    final double elapsedTicks;
                    // Skips samples from before the bullet leaves (a NaN or negative elapsedTicks
                    // fails the >= test) and samples the bullet's circle, of radius elapsedTicks
                    // times speed, has not yet passed.
                    if (!((elapsedTicks = time - fireTime + 1.0) >= 0.0)
                            || !(MathUtil.square(elapsedTicks * bulletVel) > MathUtil.squaredDistance(shooter, sampleX, sampleY))) {
                        cursor.advance();
                        prevTime = time;
                        prevX = sampleX;
                        prevY = sampleY;
                        continue;
                    }

                    MutablePoint found;
                    // Interpolates only when a previous sample exists and its time differs, which
                    // keeps invSpan finite; otherwise the sample itself is taken.
                    if (!Double.isNaN(prevTime) && time != prevTime) {
                        // bisect between the previous and current sample for the moment the bullet reaches the enemy
                        double lo = prevTime;
                        double hi = time;
                        final double start = lo;
                        final double invSpan = 1.0 / (hi - lo);
                        int iteration = 0;

                        while (true) {
                            final double mid = (lo + hi) / 2.0;
                            final double fraction = (mid - start) * invSpan;
                            final double midX = (1.0 - fraction) * prevX + fraction * sampleX;
                            final double midY = (1.0 - fraction) * prevY + fraction * sampleY;
                            // This test counts mid - fireTime + 0.5 ticks of travel, half a tick
                            // less than the coarse test above.
                            final double travelled = (mid - fireTime + 0.5) * bulletVel;
                            final double distanceSq = MathUtil.squaredDistance(shooter, midX, midY);
                            if (travelled >= 0.0 && travelled * travelled >= distanceSq) {
                                hi = mid;
                            } else {
                                lo = mid;
                            }

                            // The search stops after 20 halvings or once the span is at most 0.01;
                            // a one-tick gap shrinks to 0.0078 after 7.
                            if (++iteration >= 20) {
                                Log.logger.logArgs("(i = {}) >= 10, t2 - t1 = {}", Integer.valueOf(iteration), Double.valueOf(hi - lo));
                            } else if (hi - lo > 0.01) {
                                continue;
                            }
                            found = new MutablePoint(midX, midY);
                            break;
                        }
                    } else {
                        found = new MutablePoint(sampleX, sampleY);
                    }
                    // Maps the found point from the matched frame back into the present one.
                    hit = offsetPoint(match, current, found);
                    break;
                }

                // A match whose log ends before the bullet reaches it contributes nothing.
                if (hit != null) {
                    accum.add(hit, priority);
                }

                it.advance();
            }

            return accum.build();
        } else {
            // Without a segment and features this round, the enemy gets no prediction.
            return EmptySamples.empty();
        }
    }

    /**
     * Moves a point from prevBreak's frame into nextBreak's: subtract prevBreak's position, rotate
     * by the heading difference, add nextBreak's position. With equal headings, (110, 100) around
     * (100, 100) maps to (210, 50) around (200, 50).
     */
    private static MutablePoint offsetPoint(WaveSegment prevBreak, WaveSegment nextBreak, MutablePoint point) {
        point.untranslate(prevBreak.x, prevBreak.y);
        point.rotate(nextBreak.heading - prevBreak.heading);
        point.translate(nextBreak.x, nextBreak.y);
        return point;
    }

    /**
     * Points outside the battlefield are left out of aiming and drawn gray.
     */
    private boolean isHittable(final Point point) {
        return this.battleState.getBattlefield().contains(point);
    }

    private EnemyState stateOf(final WaveWrapper wrapper) {
        return (EnemyState) this.targetStates.get(wrapper.getRobotIndex());
    }

    @Override
    public final void paint(final Painter graphics2D) {
        // The first pass finds the largest priority so colors can be scaled against it.
        double maxPriority = 0.0;
        if (this.candidateSegments != null) {
            Iterator sourceIterator = this.candidateSegments.iterator();

            while (sourceIterator.hasNext()) {
                SampleSource source = (SampleSource) sourceIterator.next();
                ObjectDoubleIterator points = source.iterator();

                while (points.hasNext()) {
                    final double priority;
                    if ((priority = points.priority()) > maxPriority) {
                        maxPriority = priority;
                    }
                    points.advance();
                }
            }

            final List coloredPoints = new ArrayList();
            Iterator iterator = this.candidateSegments.iterator();

            while (iterator.hasNext()) {
                SampleSource source = (SampleSource) iterator.next();
                ObjectDoubleIterator points = source.iterator();

                while (points.hasNext()) {
                    Point point = (Point) points.item();
                    Color color;
                    if (this.isHittable(point)) {
                        // A NaN priority inside the field is drawn white.
                        if (Double.isNaN(points.priority())) {
                            color = Color.WHITE;
                        } else {
                            // Red intensity is priority over maxPriority: 0.3 against a maximum of
                            // 0.6 gives 0.5.
                            color = new Color((float) (points.priority() / maxPriority), 0.0F, 0.0F, 1.0F);
                        }
                    } else {
                        color = Color.GRAY;
                    }

                    coloredPoints.add(new Pair(color, point));
                    points.advance();
                }
            }

            // Squares are drawn in ColorOrder order, so that order decides which overlapping
            // squares end up on top.
            coloredPoints.sort(new ColorOrder(this));
            iterator = coloredPoints.iterator();

            while (iterator.hasNext()) {
                Pair entry = (Pair) iterator.next();
                graphics2D.setColor((Color) entry.first());
                graphics2D.drawSquare((Point) entry.second());
            }
        }

    }

    static double[] computeFeatures(final Features features) {
        // Linear scaling puts velocity over [-8, 8], acceleration over [-2, 2] and turn rate over
        // [-scale, scale] into [0, 1] (velocity 4 gives 0.75). Time since change and wall distance
        // use 1/(1 + x/k), which is 0.5 at 14 and 200. Distance becomes its inverse, with 1e-20
        // keeping a zero distance from dividing by zero.
        return new double[]{(8.0 + features.velocity) * 0.0625, (2.0 + features.acceleration) * 0.25, (scale + features.turnRate) * (1.0 / (2.0 * scale)), 1.0 / (1.0 + features.timeSinceChange / 14.0), 1.0 / (1.0 + features.wallDistance / 200.0), 1.0 / (1.0E-20 + features.distance)};
    }
}
