/*
 * Forwards an unlock request to the entry screen for the saved lock type, passing on the package
 * from the "app" extra and finishing itself.
 */
package com.norlafen.lockapps;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import libs.prefs.LockPreferences;

public class Applock_UnlockActivity extends AppCompatActivity {

    private String lockedAppPackage = null;

    @Override
    public void onBackPressed() {
        // Back is handed to BackPressHandler.handle() without calling super, so back does not
        // close this screen the default way.
        BackPressHandler.handle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lockedAppPackage = getIntent().getExtras().getString("app");

        // The three checks are separate and match by substring: "tp" and "pin" both open
        // Applock_EnterNormalPIN, only "pin" adds the "pin" extra, and a type matching none leaves
        // this screen open.
        if (LockPreferences.getLockType().contains("pattern")) {
            Intent myActivityIntent = new Intent(this, Applock_EnterPatternLock.class);
            myActivityIntent.putExtra("app", lockedAppPackage);
            startActivity(myActivityIntent);
            finish();
        }

        if (LockPreferences.getLockType().contains("tp")) {
            Intent myActivityIntent = new Intent(this, Applock_EnterNormalPIN.class);
            myActivityIntent.putExtra("app", lockedAppPackage);
            startActivity(myActivityIntent);
            finish();
        }

        if (LockPreferences.getLockType().contains("pin")) {
            Intent myActivityIntent = new Intent(this, Applock_EnterNormalPIN.class);
            myActivityIntent.putExtra("app", lockedAppPackage);
            myActivityIntent.putExtra("pin", "true");
            startActivity(myActivityIntent);
            finish();
        }


    }
}
