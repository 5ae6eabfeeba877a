/*
 * Lazily creates and caches one static SharedPreferences for the flags file, guarded by a lock on
 * SharedPreferences.class.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.zzaqf;

import java.util.concurrent.Callable;

public class FlagPreferences {
    public static SharedPreferences preferences;

    public static SharedPreferences getPreferences(final Context context) {
        synchronized (SharedPreferences.class) {
            // Only the first successful caller's context is used; a null result leaves the field
            // null, so the next call retries.
            if (preferences == null) {
                preferences = zzaqf.zzb(new Callable<SharedPreferences>() {
                    @Override
                    public SharedPreferences call() throws Exception {
                        return context.getSharedPreferences("google_sdk_flags", Context.MODE_WORLD_READABLE);
                    }
                });
            }
            return preferences;
        }
    }
}
