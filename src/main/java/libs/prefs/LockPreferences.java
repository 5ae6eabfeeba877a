/*
 * Keeps the chosen lock type in the private preferences file lock_prefs and clears the separate
 * chosen_apps file.
 */
package libs.prefs;

import android.content.Context;

import com.norlafen.lockapps.MyApplication;

/** The lock type ("", "pin", "pattern", "tp") and the reset of the locked apps in "chosen_apps". */
public class LockPreferences {
    private static final String PREFS = "lock_prefs";
    private static final String LOCK_TYPE = "lock_type";

    public static void saveLockType(String type, Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(LOCK_TYPE, type).apply();
    }

    public static String getLockType() {
        // Reads through the application context rather than a caller's context, and returns an
        // empty string when no type was ever saved.
        return MyApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(LOCK_TYPE, "");
    }

    public static void resetLockedApps(Context context) {
        // Removes every entry of the chosen_apps file at once.
        context.getSharedPreferences("chosen_apps", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
