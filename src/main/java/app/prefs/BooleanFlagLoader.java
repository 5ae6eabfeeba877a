/*
 * Callable that reads one boolean preference by key, falling back to the default it was built
 * with; a null default throws NullPointerException when call unboxes it.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class BooleanFlagLoader implements Callable<Boolean> {
    public final Boolean defaultValue;
    public final SharedPreferences preferences;
    public final String key;

    public BooleanFlagLoader(SharedPreferences sharedPreferences, String flagName, Boolean flagValue) {
        this.preferences = sharedPreferences;
        this.key = flagName;
        this.defaultValue = flagValue;
    }

    public Boolean call() {
        return Boolean.valueOf(this.preferences.getBoolean(this.key, this.defaultValue.booleanValue()));
    }
}
