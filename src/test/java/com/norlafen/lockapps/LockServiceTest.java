/*
 * Checks LockService end to end. The setup marks one package as chosen and fakes usage stats that
 * put it in front. The service's start command then opens the lock screen for it, and the entry
 * screens either reopen the package or stay shut. LockStateStore's armed flag is the state shared
 * by the entry screens and the service's poll loop: a right entry disarms it, and the loop rearms
 * it only after a different package comes in front. idle() advances the main looper, which drives
 * the loop's repeats.
 */
package com.norlafen.lockapps;

import static com.norlafen.lockapps.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;

import app.core.common.LockStateStore;
import applock.common.util.PassLogStore;

import libs.prefs.LockPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

/** Job 5: LockService locks a chosen app in front; the right PIN or pattern opens it. */
@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
    private static final String MAIL = "com.example.mail";

    @Before
    public void chooseMail() {
        install(MAIL);
        install("com.example.other");
        // Writes to the same chosen_apps file the main screen uses, with only mail marked.
        app().getSharedPreferences("chosen_apps", Context.MODE_PRIVATE).edit().putBoolean(MAIL, true).commit();
        inFront(MAIL, 1000);
    }

    /**
     * The usage record spans all time, so lastUsed alone decides which package is in front; a
     * later time, such as 2000 over 1000, takes the front.
     */
    private static void inFront(String pkg, long lastUsed) {
        shadowOf((UsageStatsManager) app().getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                UsageStatsBuilder.newBuilder().setPackageName(pkg).setFirstTimeStamp(0).setLastTimeStamp(Long.MAX_VALUE)
                        .setLastTimeUsed(lastUsed).build());
    }

    /** Starts the service and gives the lock screen it opens. */
    private static Intent lockScreen() {
        // One start command, with no flags and start id 1, must open exactly one lock screen, for
        // the package in front.
        Robolectric.buildService(LockService.class).create().startCommand(0, 1);
        Intent intent = next();
        assertEquals(MAIL, intent.getStringExtra("app"));
        return intent;
    }

    @Test
    public void theRightPinDisarmsLogsAndOpensTheAppUntilAnotherAppComesInFront() {
        setPin("1234", "1234");
        next();
        Intent lock = lockScreen();
        assertEquals(Applock_EnterNormalPIN.class.getName(), lock.getComponent().getClassName());
        Applock_EnterNormalPIN screen = start(Applock_EnterNormalPIN.class, lock);
        screen.pinField.setText("1111");
        screen.btnDone.performClick();
        assertEquals("Wrong Pin", screen.pinField.getHint().toString());
        screen.pinField.setText("1234");
        screen.btnDone.performClick();
        // The right PIN starts an intent aimed at the locked package and finishes the lock screen;
        // the log holds the wrong attempt before the unlock.
        assertEquals(MAIL, next().getPackage());
        assertTrue(screen.isFinishing());
        assertTrue(new PassLogStore(app()).getLogs().matches("(?s).*mail  wrong password\n.*mail  unlocked"));

        LockStateStore state = new LockStateStore(app());
        assertFalse(state.isLockArmed());
        // Staying disarmed for 700 ms while mail is still in front shows the loop does not relock
        // the app just opened; only another package coming in front rearms it.
        idle(700);
        assertFalse(state.isLockArmed());
        assertNull(next());
        inFront("com.example.other", 2000);
        idle(700);
        assertTrue(state.isLockArmed());
    }

    @Test
    public void aSecondStartKeepsOnePollLoop() {
        setPin("1234", "1234");
        next();
        // Two start commands on one instance must still give one lock screen now and one per 700
        // ms poll, not two of each.
        Robolectric.buildService(LockService.class).create().startCommand(0, 1).startCommand(0, 2);
        assertNotNull(next());
        assertNull(next());
        idle(700);
        assertNotNull(next());
        assertNull(next());
    }

    @Test
    public void aThirdWrongPatternClosesTheLockScreenAndTheRightOneOpensTheApp() {
        LockPreferences.saveLockType("pattern", app());
        Applock_SetPatternLockActivity setup = start(Applock_SetPatternLockActivity.class);
        draw(setup.patternLockView, 7, 8, 9);
        setup.saveButton.performClick();
        next();
        Intent lock = lockScreen();
        Applock_EnterPatternLock screen = start(Applock_EnterPatternLock.class, lock);
        // Each wrong pattern is logged, and the third closes the screen. split drops the empty
        // piece after the final match at the log's end, so three wrong entries give length 3.
        for (int i = 0; i < 3; i++) {
            assertFalse(screen.isFinishing());
            draw(screen.patternView, 1, 2, 3);
        }
        assertTrue(screen.isFinishing());
        assertEquals(3, new PassLogStore(app()).getLogs().split("wrong password").length);

        // A new lock screen from the same intent is not held back by the earlier failures: the
        // right pattern opens mail and disarms the lock.
        screen = start(Applock_EnterPatternLock.class, lock);
        draw(screen.patternView, 7, 8, 9);
        assertEquals(MAIL, next().getPackage());
        assertFalse(new LockStateStore(app()).isLockArmed());
    }
}
