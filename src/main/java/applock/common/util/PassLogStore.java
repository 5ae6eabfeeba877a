/*
 * Appends unlock attempts to a private log file, reads the whole file back as one string, and
 * clears it by deleting the file.
 */
package applock.common.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.Date;
import java.util.Scanner;

/** The unlock log: one line per attempt in the file "pass_logs". */
public class PassLogStore {
    private final File file;

    public PassLogStore(Context context) {
        file = new File(context.getFilesDir(), "pass_logs");
    }

    public void addLog(String app, boolean success) {
        // Each line is a locale date-time, two spaces, the app, then the outcome. For example, a
        // wrong try at app x ends "  x  wrong password".
        String line = DateFormat.getDateTimeInstance().format(new Date()) + "  " + app
                + (success ? "  unlocked" : "  wrong password") + "\n";
        // true opens the file in append mode, so earlier lines survive. Write errors are only
        // printed, and that attempt goes unlogged.
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(line.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The lines, newest last, joined by "\n"; "" when there are none. */
    public String getLogs() {
        try (Scanner in = new Scanner(file, "UTF-8")) {
            // The \\A delimiter makes next return the whole file as one token, and trim drops the
            // final newline. A missing or empty file throws and gives "".
            return in.useDelimiter("\\A").next().trim();
        } catch (Exception e) {
            return "";
        }
    }

    public void clearLogs() {
        // The result of delete is ignored, and the next addLog recreates the file.
        file.delete();
    }
}
