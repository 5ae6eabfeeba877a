/*
 * Callable that looks up one long preference by key with a fallback default and autoboxes the
 * result; a null default fails with NullPointerException when unboxed.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class LongFlagLoader implements Callable<Long> {
    public final Long defaultValue;
    public final SharedPreferences preferences;
    public final String key;

    public LongFlagLoader(SharedPreferences sharedPreferences, String flagName, Long flagValue) {
        this.preferences = sharedPreferences;
        this.key = flagName;
        this.defaultValue = flagValue;
    }

    public Long call() {
        return preferences.getLong(this.key, this.defaultValue.longValue());
    }
}
