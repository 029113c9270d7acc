/*
 * Checks canExecute with real processes for exit 0, exit 1 and a program that does not exist; it
 * needs sh on the path.
 */
package support.system.shell.exec;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ShellUtilsTest {

    @Test
    public void trueOnlyWhenTheCommandRanAndExitedZero() {
        assertTrue(ShellUtils.canExecute(new String[] {"sh", "-c", "exit 0"}));
        assertFalse(ShellUtils.canExecute(new String[] {"sh", "-c", "exit 1"}));
        assertFalse(ShellUtils.canExecute(new String[] {"/no/such/command"}));
    }
}
