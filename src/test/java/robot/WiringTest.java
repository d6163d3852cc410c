/*
 * Checks that building the robot and running five ticks prints no listener without a subject and
 * that the robot gives at least one radar order.
 */
package robot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

final class WiringTest {

    @Test
    void everyListenerFindsItsSubjectAndTheRobotActs() {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Standard output is captured to catch the "matches no subject" message and is restored in
        // finally, even when construction fails.
        System.setOut(new PrintStream(log));
        Harness h;
        try {
            h = new Harness(1);
            for (int t = 0; t < 5; t++) {
                h.tick();
            }
        } finally {
            System.setOut(out);
        }
        assertFalse(log.toString().contains("matches no subject"), log.toString());
        assertTrue(h.orders.stream().anyMatch(o -> o.startsWith("setTurnRadar")), h.orders.toString());
    }
}
