/*
 * Checks getPreferences and the typed flag loaders. getPreferences opens a named SharedPreferences
 * file from the first context it gets and keeps it in a static field. Each loader returns the
 * stored value for its key, or its default when the key is missing.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlagPreferencesTest {
    @Test
    public void opensSdkFlagsOnceAndLoadersGiveValueOrDefault() throws Exception {
        // Clearing the static cache makes this call open the file for real, so the test does not
        // depend on what ran before it.
        FlagPreferences.preferences = null;
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = FlagPreferences.getPreferences(app);
        assertSame(app.getSharedPreferences("google_sdk_flags", 0), prefs);
        // later calls ignore their context
        assertSame(prefs, FlagPreferences.getPreferences(new ContextWrapper(null)));

        // commit writes synchronously, so the loaders below see every value. 1L << 40 needs more
        // than 32 bits and checks that the long loader keeps them all.
        prefs.edit().putBoolean("b", true).putInt("i", 7).putLong("l", 1L << 40).putString("s", "on").commit();
        assertTrue(new BooleanFlagLoader(prefs, "b", false).call());
        assertEquals(7, (int) new IntFlagLoader(prefs, "i", 0).call());
        assertEquals(1L << 40, (long) new LongFlagLoader(prefs, "l", 0L).call());
        assertEquals("on", new StringFlagLoader(prefs, "s", null).call());
        // For an absent key each loader returns its own default: 3 and -1L here, and null for the
        // string.
        assertEquals(3, (int) new IntFlagLoader(prefs, "absent", 3).call());
        assertEquals(-1L, (long) new LongFlagLoader(prefs, "absent", -1L).call());
        assertNull(new StringFlagLoader(prefs, "absent", null).call());
    }

    @Test(expected = NullPointerException.class)
    public void nullDefaultThrowsEvenWhenKeyIsStored() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("google_sdk_flags", 0);
        prefs.edit().putBoolean("b", true).commit();
        // NullPointerException is expected from the null default even though "b" is stored.
        new BooleanFlagLoader(prefs, "b", null).call();
    }
}
