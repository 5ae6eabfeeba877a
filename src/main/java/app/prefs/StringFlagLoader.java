/*
 * Callable that returns one string preference by key, or the default when the key is absent;
 * unlike the other loaders, a null default is passed through and may be returned.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class StringFlagLoader implements Callable<String> {
    public final String defaultValue;
    public final SharedPreferences preferences;
    public final String key;

    public StringFlagLoader(SharedPreferences sharedPreferences, String flagName, String flagValue) {
        this.preferences = sharedPreferences;
        this.key = flagName;
        this.defaultValue = flagValue;
    }

    public String call() {
        return this.preferences.getString(this.key, this.defaultValue);
    }
}
