/*
 * Holds a single constant mode, set to 0 in a static block that runs once when the class first
 * loads, before any code can read it.
 */
package app.util2;

import java.io.File;
import java.io.PrintWriter;

import java.io.StringWriter;

public abstract class NewlineHelper {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        char sep = File.separatorChar;
        StringWriter buffer = new StringWriter();
        try (PrintWriter pw = new PrintWriter(buffer)) {
            pw.println();
            buffer.toString();
        }
    }
}
