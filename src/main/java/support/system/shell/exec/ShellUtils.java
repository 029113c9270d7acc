/*
 * Runs an external command only to learn whether it succeeded; its output is never read.
 */
package support.system.shell.exec;

import java.io.IOException;

public final class ShellUtils {

    private ShellUtils() {
    }

    /**
     * Runs the command and waits for it. True when it ran and exited 0; false when it could not
     * start, was interrupted or exited with another code.
     */
    public static boolean canExecute(String[] command) {
        Process process = null;
        try {
            // Each array element is one argument and no shell parses them; a missing program makes
            // exec throw IOException.
            process = Runtime.getRuntime().exec(command);
            return process.waitFor() == 0;
        } catch (IOException e) {
            return false;
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the exception cleared.
            Thread.currentThread().interrupt();
            return false;
        } finally {
            if (process != null) {
                // Ends a process that is still running after an interrupted wait.
                process.destroy();
            }
        }
    }
}
