/*
 * Runs a real three-round battle of the watched robot against SittingDuck. It checks that every
 * round finished without stop or error text, that the robot leads on score with some bullet
 * damage, and that its console prints the hit-wall summary.
 */
package robot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

final class BattleTest {
    private static final Pattern TROUBLE = Pattern.compile("Exception|Error|Throwable|\tat |disabled|Preventing");

    @Test
    void scalarFinishesEveryRoundCleanlyAndBeatsSittingDuck() throws Exception {
        BattleRunner.Outcome o = BattleRunner.run("aaa.r.ScalarR,sample.SittingDuck", 3, false);
        String console = o.console.toString();
        // Each assertion carries the console as its message, so a failure shows what the robot
        // printed.
        assertEquals(3, o.rounds, console);
        assertEquals(3, o.finished, console);
        assertFalse(TROUBLE.matcher(console).find(), console);
        assertTrue(o.results[0].getTeamLeaderName().startsWith("aaa.r.ScalarR"), console);
        assertTrue(o.results[0].getScore() > o.results[1].getScore(), console);
        assertTrue(o.results[0].getBulletDamage() > 0, console);
        assertTrue(console.contains("Total HitWall: ") && console.contains("[3, 0]"), console);
    }
}
