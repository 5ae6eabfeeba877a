/*
 * Callable that reads one int preference by key, returning the default it holds when the key is
 * absent; a null default throws NullPointerException on unboxing.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class IntFlagLoader implements Callable<Integer> {
    public final Integer defaultValue;
    public final SharedPreferences preferences;
    public final String key;

    public IntFlagLoader(SharedPreferences sharedPreferences, String flagName, Integer flagValue) {
        this.preferences = sharedPreferences;
        this.key = flagName;
        this.defaultValue = flagValue;
    }

    public Integer call() {
        return Integer.valueOf(this.preferences.getInt(this.key, this.defaultValue.intValue()));
    }
}
