/*
 * Routes on launch by the stored lock type, then finishes at once so it never stays on the back
 * stack.
 */
package com.norlafen.lockapps;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import libs.prefs.LockPreferences;

/** The gate to the main screen: the stored lock type's screen with "main", or setting a lock first. */
public class Applock_EnterActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = LockPreferences.getLockType();
        Intent intent;
        // "pattern" opens the pattern screen, "pin" and "tp" both open the PIN screen, and
        // anything else opens lock-type setup. The type has to be non-null, or equals throws.
        if (type.equals("pattern")) {
            intent = new Intent(this, Applock_EnterPatternLock.class);
        } else if (type.equals("pin") || type.equals("tp")) {
            intent = new Intent(this, Applock_EnterNormalPIN.class);
        } else {
            intent = new Intent(this, Applock_SetLockTypeActivity.class);
        }
        // Both extras go on every route, including setup: "app" is this app's own package, and
        // "main" is the string "true", not a boolean.
        intent.putExtra("app", getPackageName());
        intent.putExtra("main", "true");
        startActivity(intent);
        finish();
    }
}
