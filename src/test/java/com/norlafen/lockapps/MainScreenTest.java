/*
 * Covers the screens reached after unlocking: the app list, logs, settings, the unlock forwarder
 * and the permission request. The chosen_apps preferences file maps package names to true. It is
 * written by the list switches, the lock-all and unlock-all buttons and settings' reset, and
 * chosen() reads it back for checks. The app list loads in the background, so its test advances
 * the looper and polls until the adapter is set before touching rows.
 */
package com.norlafen.lockapps;

import static com.norlafen.lockapps.Screens.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.SwitchCompat;

import applock.common.util.PassLogStore;

import libs.prefs.LockPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 4, 6, 7 and 8: choosing apps, the logs, the settings, the unlock forward and permissions. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static SharedPreferences chosen() {
        return app().getSharedPreferences("chosen_apps", Context.MODE_PRIVATE);
    }

    @Test
    public void mainListShowsLaunchableAppsWhoseSwitchesAndButtonsWriteTheChoices() throws Exception {
        for (String pkg : new String[]{"com.example.mail", "com.example.launcher", "com.google.android.googlequicksearchbox"}) {
            install(pkg);
        }
        // The package stays installed but loses its launcher activity, so it is not launchable and
        // must stay out of the list.
        install("com.example.nolaunch");
        org.robolectric.Shadows.shadowOf(app().getPackageManager()).removeActivity(
                new android.content.ComponentName("com.example.nolaunch", "com.example.nolaunch.Main"));
        final Applock_MainActivity screen = start(Applock_MainActivity.class);
        idle(1500);
        waitFor(() -> screen.appListView.getAdapter() != null);
        ListView list = screen.appListView;
        // Of the four packages only mail is listed, and the loading bar is hidden once the list is
        // filled.
        assertEquals(1, list.getCount());
        assertEquals("com.example.mail", screen.appAdapter.getItem(0).packageName);
        assertEquals(View.INVISIBLE, screen.loadingBar.getVisibility());

        // ListView creates no row views until it is measured and laid out; without these calls
        // getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        ((SwitchCompat) list.getChildAt(0).findViewById(R.id.lockApp)).performClick();
        assertTrue(chosen().getBoolean("com.example.mail", false));

        // Unlock all clears the map rather than writing false values. Lock all writes two entries,
        // one for a package the list hides, so it does not just mirror the visible rows.
        screen.unlockAllButton.performClick();
        assertTrue(chosen().getAll().isEmpty());
        screen.lockAllButton.performClick();
        assertEquals(2, chosen().getAll().size());
        assertTrue(chosen().getBoolean("com.google.android.googlequicksearchbox", false));

        screen.permissionsButton.performClick();
        assertEquals(Applock_RequestPermission.class.getName(), nextClass());
        // The permission screen sends the user straight to the system's usage access settings.
        start(Applock_RequestPermission.class);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, next().getAction());
    }

    @Test
    public void logsListTheAttemptsAndTheButtonClearsThem() {
        PassLogStore logs = new PassLogStore(app());
        // Entries are listed in the order added, and the delete button empties the store and
        // closes the screen.
        logs.addLog("com.example.mail", true);
        logs.addLog("com.example.mail", false);
        Applock_LogsActivity screen = start(Applock_LogsActivity.class);
        assertEquals(2, screen.logList.getAdapter().getCount());
        assertTrue(((String) screen.logList.getAdapter().getItem(0)).endsWith("com.example.mail  unlocked"));
        assertTrue(((String) screen.logList.getAdapter().getItem(1)).endsWith("com.example.mail  wrong password"));
        screen.deleteLogsButton.performClick();
        assertEquals("", logs.getLogs());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void settingsResetThePasswordOpenFacebookAndResetTheLockedApps() {
        chosen().edit().putBoolean("com.example.mail", true).commit();
        Applock_SettingsActivity screen = start(Applock_SettingsActivity.class);
        assertEquals(0, ((android.view.ViewGroup) screen.findViewById(R.id.native_ad_container)).getChildCount());
        ListView list = screen.settingsList;
        // Settings rows are matched by position: 0 opens lock type setup, 1 opens a web page by
        // its address, and 2 empties the chosen apps map.
        list.performItemClick(null, 0, 0);
        assertEquals(Applock_SetLockTypeActivity.class.getName(), nextClass());
        list.performItemClick(null, 1, 1);
        assertEquals("https://www.facebook.com/examplestudio", next().getDataString());
        list.performItemClick(null, 2, 2);
        assertTrue(chosen().getAll().isEmpty());
    }

    @Test
    public void unlockForwardsTheAppToTheStoredLockTypesScreen() {
        // One unlock intent serves both cases; only the stored lock type picks the target screen,
        // and the "app" extra is passed on.
        Intent unlock = new Intent(app(), Applock_UnlockActivity.class).putExtra("app", "com.example.mail");
        LockPreferences.saveLockType("pattern", app());
        start(Applock_UnlockActivity.class, unlock);
        Intent pattern = next();
        assertEquals(Applock_EnterPatternLock.class.getName(), pattern.getComponent().getClassName());
        assertEquals("com.example.mail", pattern.getStringExtra("app"));

        LockPreferences.saveLockType("pin", app());
        start(Applock_UnlockActivity.class, unlock);
        Intent pin = next();
        assertEquals(Applock_EnterNormalPIN.class.getName(), pin.getComponent().getClassName());
        // The PIN screen gets "pin" set to "true", unlike the gate's "main" extra, and exactly one
        // screen is started.
        assertEquals("true", pin.getStringExtra("pin"));
        assertNull(next());
    }
}
