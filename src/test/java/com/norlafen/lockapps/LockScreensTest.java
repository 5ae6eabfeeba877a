/*
 * Drives the lock setup and gate screens through the shared Screens helpers. Each test acts on a
 * screen's public widgets, then reads the next started intent, the latest toast, or the files and
 * preferences the screen wrote. PIN tests begin with setPin and drain its intent with next(), so
 * later checks see only what the gate or entry screen starts. gate() hands the gate's own outgoing
 * intent to the entry screen, so entry is tested exactly as the gate launches it.
 */
package com.norlafen.lockapps;

import static com.norlafen.lockapps.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;

import applock.common.util.PassLogStore;

import java.io.File;
import java.nio.file.Files;

import libs.crypto.text.TextCipher;
import libs.prefs.LockPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 and 3: setting a PIN or a pattern, and entering the app through the gate. */
@RunWith(RobolectricTestRunner.class)
public class LockScreensTest {

    /**
     * Reads a whole file from the app's private files directory as UTF-8, so stored PIN and
     * pattern contents can be compared as strings.
     */
    private static String file(String name) throws Exception {
        return new String(Files.readAllBytes(new File(app().getFilesDir(), name).toPath()), "UTF-8");
    }

    /** The gate's screen, started as the gate starts it. */
    private static Intent gate() {
        // Once a lock exists, the gate must forward with "main" set to "true"; callers fail here
        // rather than enter a screen started some other way.
        start(Applock_EnterActivity.class);
        Intent intent = next();
        assertEquals("true", intent.getStringExtra("main"));
        return intent;
    }

    @Test
    public void lockTypeScreenNeedsAChoiceAndOpensTheChosenSetup() {
        Applock_SetLockTypeActivity screen = start(Applock_SetLockTypeActivity.class);
        screen.startButton.performClick();
        // With neither switch on, the start button only shows the prompt toast; next() returning
        // null proves nothing was started.
        assertEquals(app().getString(R.string.select_lock_type), ShadowToast.getTextOfLatestToast());
        assertNull(next());

        screen.normalPinSwitch.setChecked(true);
        screen.startButton.performClick();
        Intent pin = next();
        assertEquals(Applock_SetNormalPIN.class.getName(), pin.getComponent().getClassName());
        assertEquals("true", pin.getStringExtra("try"));

        screen = start(Applock_SetLockTypeActivity.class);
        // Each switch change writes the lock type at once, so the last switch turned on wins:
        // pattern, pin, then pattern again leaves "pattern", and start opens the pattern setup.
        screen.patternSwitch.setChecked(true);
        assertEquals("pattern", LockPreferences.getLockType());
        screen.normalPinSwitch.setChecked(true);
        assertEquals("pin", LockPreferences.getLockType());
        screen.patternSwitch.setChecked(true);
        assertEquals("pattern", LockPreferences.getLockType());
        screen.startButton.performClick();
        assertEquals(Applock_SetPatternLockActivity.class.getName(), nextClass());
    }

    @Test
    public void pinIsStoredEncryptedOnlyWhenBothEntriesMatch() throws Exception {
        // Mismatched entries, 1234 against 1235, must toast the mismatch, write no pin file and
        // start nothing.
        setPin("1234", "1235");
        assertEquals(app().getString(R.string.not_matched), ShadowToast.getTextOfLatestToast());
        File pinFile = new File(app().getFilesDir(), "pin");
        assertFalse(pinFile.exists());
        assertNull(next());

        // A directory at the pin file's path makes the write fail, so the lock type stays empty
        // and nothing starts; removing the directory lets the next save succeed.
        assertTrue(pinFile.mkdir());
        setPin("1234", "1234");
        assertEquals("", LockPreferences.getLockType());
        assertNull(next());
        assertTrue(pinFile.delete());

        setPin("1234", "1234");
        // The stored text differs from the PIN, yet TextCipher decrypts it back with the given
        // key. Only this successful save records "pin" and opens the main screen.
        assertNotEquals("1234", file("pin"));
        assertEquals("1234", TextCipher.decrypt("qwEwfbfs", file("pin")));
        assertEquals("pin", LockPreferences.getLockType());
        assertEquals(Applock_MainActivity.class.getName(), nextClass());
    }

    @Test
    public void gateWithoutALockOpensTheLockTypeScreen() {
        start(Applock_EnterActivity.class);
        assertEquals(Applock_SetLockTypeActivity.class.getName(), nextClass());
    }

    @Test
    public void gateAsksForThePinAndTheRightOneOpensTheMainScreen() {
        setPin("1234", "1234");
        // Drains the main-screen intent caused by setPin, so the null checks below concern the
        // entry screen alone.
        next();
        Applock_EnterNormalPIN screen = start(Applock_EnterNormalPIN.class, gate());
        // Back is swallowed and the screen keeps running, so the lock cannot be skipped.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        screen.btnNine.performClick();
        screen.btnDone.performClick();
        assertEquals("Wrong Pin", screen.pinField.getHint().toString());
        assertNull(next());

        // The field is empty again after the wrong entry, because these keys leave exactly 1234:
        // 1, 2, 3, 5 give 1235, delete drops the 5, and 4 ends it.
        for (android.widget.Button b : new android.widget.Button[]{screen.btnOne, screen.btnTwo, screen.btnThree,
                screen.btnFive, screen.btnDelete, screen.btnFour}) {
            b.performClick();
        }
        assertEquals("1234", screen.pinField.getText().toString());
        screen.btnDone.performClick();
        assertEquals(Applock_MainActivity.class.getName(), nextClass());
        assertTrue(new PassLogStore(app()).getLogs().endsWith("Lock Apps  unlocked"));
    }

    @Test
    public void aSavedPatternGuardsTheGate() throws Exception {
        LockPreferences.saveLockType("pattern", app());
        Applock_SetPatternLockActivity setup = start(Applock_SetPatternLockActivity.class);
        // Cells 1, 2, 3, 5 are stored as the plain digit string 1235, unlike the encrypted PIN.
        draw(setup.patternLockView, 1, 2, 3, 5);
        setup.saveButton.performClick();
        assertEquals("1235", file("pattern"));
        assertEquals(Applock_MainActivity.class.getName(), nextClass());
        // Saving with nothing drawn starts nothing and leaves the earlier pattern file as it was.
        Applock_SetPatternLockActivity undrawn = start(Applock_SetPatternLockActivity.class);
        undrawn.saveButton.performClick();
        assertNull(next());
        assertEquals("1235", file("pattern"));

        Applock_EnterPatternLock screen = start(Applock_EnterPatternLock.class, gate());
        // Patterns are checked when the finger lifts, with no submit button: 1 2 3 is rejected
        // with a toast, and 1 2 3 5 opens the main screen.
        draw(screen.patternView, 1, 2, 3);
        assertEquals(app().getString(R.string.wrong_pattern), ShadowToast.getTextOfLatestToast());
        assertNull(next());
        draw(screen.patternView, 1, 2, 3, 5);
        assertEquals(Applock_MainActivity.class.getName(), nextClass());
    }
}
