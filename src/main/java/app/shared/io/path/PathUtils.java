/*
 * Joins paths through java.io.File, which adds the platform separator only where one is missing.
 */
package app.shared.io.path;

import java.io.File;

public final class PathUtils {

    private PathUtils() {
    }

    /**
     * Joins a directory and a name with one separator: "/sbin/" and "su" give "/sbin/su".
     */
    public static String join(String directory, String name) {
        return new File(directory, name).getPath();
    }
}
