/*
 * Drives a full robot through Harness and reads the last setTurnRadar order to check radar
 * control. The radar spins until every enemy is seen and only once the previous turn is done. One
 * on one it turns past the enemy's bearing and spins again once the enemy is lost. In melee it
 * turns toward the enemy seen longest ago. A final test checks the battle state's lookup of the
 * latest scan at or before a tick.
 */
package robot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

final class RadarTest {

    private static double lastRadarTurn(Harness h) {
        // Walks backward so the newest radar order wins; 13 is the length of the "setTurnRadar "
        // prefix, and NaN means none was given.
        for (int i = h.orders.size() - 1; i >= 0; i--) {
            if (h.orders.get(i).startsWith("setTurnRadar ")) {
                return Double.parseDouble(h.orders.get(i).substring(13));
            }
        }
        return Double.NaN;
    }

    @Test
    void spinsUntilEveryoneIsSeenAndOnlyWhenTheTurnIsDone() {
        Harness h = new Harness(2);
        h.tick(h.scan("a", 100, 1, 200, 0, 0));
        assertEquals(Double.POSITIVE_INFINITY, lastRadarTurn(h));
        h.orders.clear();
        // A radar turn still in progress must stop any new radar order on the next tick.
        h.peerValues.put("getRadarTurnRemaining", 1.0);
        h.tick();
        assertFalse(h.orders.stream().anyMatch(o -> o.startsWith("setTurnRadar")));
    }

    @Test
    void locksOneEnemyTurningPastItsBearingAndSpinsWhenItIsLost() {
        Harness h = new Harness(1);
        // Radar at 0.2 and enemy at 0.7 means a 0.5 turn is needed, so an order between 0.5 and 1
        // shows it overshoots.
        h.radarHeading = 0.2;
        h.tick(h.scan("a", 100, 0.7, 200, 0, 0));
        assertTrue(lastRadarTurn(h) > 0.5 && lastRadarTurn(h) < 1, "" + lastRadarTurn(h));
        // The radar heading stays 0.2, so the enemy at -0.3 needs a -0.5 turn.
        h.tick(h.scan("a", 100, -0.3, 200, 0, 0));
        assertTrue(lastRadarTurn(h) < -0.5 && lastRadarTurn(h) > -1, "" + lastRadarTurn(h));
        h.tick();
        h.tick();
        // After two ticks without a scan the radar spins without limit.
        assertEquals(Double.NEGATIVE_INFINITY, lastRadarTurn(h));
    }

    @Test
    void inMeleeTurnsTowardTheEnemySeenLongestAgo() {
        Harness h = new Harness(3);
        h.tick(h.scan("a", 100, -1, 200, 0, 0));
        h.tick(h.scan("b", 100, 2, 200, 0, 0));
        h.tick(h.scan("c", 100, 0.5, 200, 0, 0));
        // After a, b and c, a is the stalest, at bearing -1, so the spin is negative; once a is
        // rescanned, b at bearing 2 is stalest.
        assertEquals(Double.NEGATIVE_INFINITY, lastRadarTurn(h));
        h.tick(h.scan("a", 100, -1, 200, 0, 0));
        assertEquals(Double.POSITIVE_INFINITY, lastRadarTurn(h));
    }

    @Test
    void stateBeforeATimeIsTheLastOneSeenAtOrBeforeIt() {
        Harness h = new Harness(1);
        // Before any scan, the lookup gives the empty wave.
        assertEquals(DefaultWave.EMPTY, h.state.getStateBefore(1, 0));
        h.tick(h.scan("a", 100, 0, 200, 0, 0));
        h.tick();
        h.tick(h.scan("a", 100, 0, 300, 0, 0));
        // Scans at ticks 0 and 2; asking about tick 1 returns the one from tick 0.
        assertEquals(0, h.state.getStateBefore(1, 1).getTime());
    }
}
