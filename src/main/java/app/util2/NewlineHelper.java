/*
 * Holds a single constant mode, set to 0 in a static block that runs once when the class first
 * loads, before any code can read it.
 */
package app.util2;

import java.io.File;
import java.io.PrintWriter;

import app.textio.InMemoryWriter;

public abstract class NewlineHelper {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        char sep = File.separatorChar;
        InMemoryWriter buffer = new InMemoryWriter();
        try (PrintWriter pw = new PrintWriter(buffer)) {
            pw.println();
            buffer.toString();
        }
    }
}
