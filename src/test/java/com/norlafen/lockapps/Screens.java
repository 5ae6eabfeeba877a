/*
 * Shared static helpers for the Robolectric tests, all tied to the single test application.
 * Screens are started through full setup so their views are ready. next() pops queued started
 * intents one at a time, so tests drain the ones they do not check. install, draw and setPin act
 * for a user: a launchable package, a finger path across the pattern grid and the PIN setup form.
 * idle moves the main looper by a fixed time; waitFor moves it until a condition from background
 * work becomes true.
 */
package com.norlafen.lockapps;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** What the app tests share: starting screens, installing apps, drawing patterns, waiting. */
final class Screens {
    private Screens() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so widgets exist and
        // listeners are bound when the screen is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app(), type));
    }

    /** The start screen, its ad list read from url, its one-time install report already sent. */
    static Applock_TapToStartActivity startScreen(String url) {
        // commit() writes synchronously, so both values are in place before the screen is created.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("install_pref_vd", true)
                .putString(MyApplication.AD_LIST_URL, url).commit();
        return start(Applock_TapToStartActivity.class);
    }

    static Intent next() {
        // Returns null once the queue is empty, which tests use to prove nothing was started.
        return shadowOf(app()).getNextStartedActivity();
    }

    static String nextClass() {
        // Throws if nothing was started; use next() where none may be expected.
        return next().getComponent().getClassName();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper until a background result arrives. */
    static void waitFor(Callable<Boolean> done) throws Exception {
        // Up to 400 rounds 25 ms apart, about 10 seconds in all. The sleep lets background threads
        // progress between looper idles that deliver their posted results.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) return;
            Thread.sleep(25);
        }
        fail("timed out");
    }

    /** A launchable app. */
    static void install(String pkg) {
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        pm.installPackage(info);
        // A MAIN/LAUNCHER filter on an activity named pkg plus ".Main" makes the package
        // launchable; removing that activity undoes it.
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addActivityIfNotPresent(main);
        pm.addIntentFilterForActivity(main, filter);
    }

    /** Sets the PIN lock through the PIN screen. */
    static void setPin(String pin, String confirm) {
        Applock_SetNormalPIN screen = start(Applock_SetNormalPIN.class);
        screen.normalPinInput.setText(pin);
        screen.confirm.setText(confirm);
        screen.setPinButton.performClick();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Draws through the cells numbered 1 to 9, row by row. */
    static void draw(MaterialLockView view, int... cells) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // Cells map to the centres of a 3 by 3 grid. Cell 5 gives (5-1)%3 = 1 and (5-1)/3 = 1,
            // so x = width*3/6 and y = height*3/6, the middle. A view with no size puts every
            // touch at 0,0.
            float x = view.getWidth() * (2 * ((cells[i] - 1) % 3) + 1) / 6f;
            float y = view.getHeight() * (2 * ((cells[i] - 1) / 3) + 1) / 6f;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            // All events share one time stamp, and only the last cell also gets the lift that ends
            // the pattern.
            if (i == cells.length - 1) view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    /** Every text a view tree shows, one per line. */
    static String texts(View view) {
        // Hidden views and their children add nothing. A TextView adds its text without
        // descending, and groups are walked depth first in child order.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
