// Stand-in for Compose UI's precondition report, here written to the Android log.
package unnamed;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Log.w("Compose", message);
    }
}
