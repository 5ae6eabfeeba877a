/*
 * Shows a numeric keypad that unlocks either a target app or this app's own main screen after
 * checking a typed PIN. The launching intent supplies the target package under "app" and,
 * optionally, "main" set to "true" for self-unlock mode. Digit and delete buttons edit pinField
 * directly, and Done compares its text with PinStore.getPin(). On a match, self-unlock mode logs
 * success under this app's name and opens Applock_MainActivity. Otherwise it sets the lock state
 * to "false", logs success for the package, and starts that package's launcher intent. A mismatch
 * clears the field and shows a hint.
 */
package com.norlafen.lockapps;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import applock.common.util.PinStore;
import applock.common.util.PassLogStore;
import app.core.common.LockStateStore;


public class Applock_EnterNormalPIN extends AppCompatActivity {

    /**
     * Keypad buttons are wired only in onCreate; each listener reads pinField again, so the field
     * text, not any counter, is the single source of the typed PIN.
     */
    public Button btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero, btnDelete, btnDone;
    public EditText pinField;
    public String packageName;
    public boolean mainMode;
    public PassLogStore passLogStore;
    /**
     * enteredPin is a scratch copy refreshed from pinField at the start of every click handler, so
     * its value between clicks carries no meaning.
     */
    public String enteredPin = "", mainExtra;
    public LockStateStore lockStateStore;
    public ImageView appIcon;
    public TextView appName;
    public AdView adView;

    public void launchApp(String packagename) {
        // In self-unlock mode the package name is ignored and control goes to this app's main
        // screen instead of another app.
        if (mainMode) {
            openMainActivity();
        } else {
            Intent launchIntent;
            PackageManager manager = getPackageManager();
            // getLaunchIntentForPackage returns null for a package with no launcher activity, in
            // which case nothing is started and the caller still finishes this screen.
            launchIntent = manager.getLaunchIntentForPackage(packagename);
            if (launchIntent != null)
                startActivity(launchIntent);
        }
    }

    public void openMainActivity() {
        Intent i = new Intent(Applock_EnterNormalPIN.this, Applock_MainActivity.class);
        startActivity(i);
        // Finishing removes the PIN screen from the back stack, so pressing back in the main
        // screen cannot return to it.
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so back never runs the default finish here; what
        // happens is up to BackPressHandler.handle().
        BackPressHandler.handle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applock_enter_normal_pin);

        // The banner is built only when at least one ad config exists, and the first entry's
        // pinBannerId is used; otherwise adView stays null, which onDestroy checks.
        if (Splace_Activity.adConfigs != null && Splace_Activity.adConfigs.size() > 0) {
            RelativeLayout adContainer = findViewById(R.id.adViewContainer);
            adView = new AdView(this, Splace_Activity.adConfigs.get(0).pinBannerId, AdSize.BANNER_320_50);
            adContainer.addView(adView);
            adView.loadAd();
        }

        lockStateStore = new LockStateStore(this);

        Bundle b = getIntent().getExtras();
        passLogStore = new PassLogStore(this);
        packageName = b.getString("app");
        try {
            // Bundle.getString returns null for a missing key, so equals throws, the catch
            // swallows it, and mainMode keeps its default false.
            mainExtra = b.getString("main");
            mainMode = mainExtra.equals("true");
        } catch (Exception e) {
            // no "main" extra: unlocking another app
        }
        pinField = findViewById(R.id.pin_enter);
        appIcon = findViewById(R.id.appIconPIN);
        appName = findViewById(R.id.appNameTv);
        btnOne = findViewById(R.id.one);
        btnTwo = findViewById(R.id.two);
        btnThree = findViewById(R.id.three);
        btnFour = findViewById(R.id.four);
        btnFive = findViewById(R.id.five);
        btnSix = findViewById(R.id.six);
        btnSeven = findViewById(R.id.seven);
        btnEight = findViewById(R.id.eight);
        btnNine = findViewById(R.id.nine);
        btnZero = findViewById(R.id.zero);
        btnDelete = findViewById(R.id.delete);
        btnDone = findViewById(R.id.done);

        Drawable icon;
        try {
            // An unknown package yields a null drawable, which leaves the icon view empty instead
            // of failing.
            icon = getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            icon = null;
        }
        appIcon.setImageDrawable(icon);
        PackageManager packageManager = getApplicationContext().getPackageManager();
        String label;
        try {
            // Missing package info gives a null label, so the name view shows no text.
            label = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            label = null;
        }
        appName.setText(label);

        btnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with "12" shown, pressing this button sets the field to "121"; there is
                // no length limit.
                enteredPin = pinField.getText().toString();
                pinField.setText(enteredPin + "1");
            }
        });
        btnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enteredPin = pinField.getText().toString();
                pinField.setText(enteredPin + "2");
            }
        });
        btnThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enteredPin = pinField.getText().toString();
                pinField.setText(enteredPin + "3");
            }
        });
        btnFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enteredPin = pinField.getText().toString();
                pinField.setText(enteredPin + "4");
            }
        });
        btnFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enteredPin = pinField.getText().toString();
                pinField.setText(enteredPin + "5");
            }
        });
        btnSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enteredPin = pinField.getText().toString();
                pinField.setText(enteredPin + "6");
            }
        });
        btnSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enteredPin = pinField.getText().toString();
                pinField.setText(enteredPin + "7");
            }
        });
        btnEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enteredPin = pinField.getText().toString();
                pinField.setText(enteredPin + "8");
            }
        });
        btnNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enteredPin = pinField.getText().toString();
                pinField.setText(enteredPin + "9");
            }
        });
        btnZero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enteredPin = pinField.getText().toString();
                pinField.setText(enteredPin + "0");
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enteredPin = pinField.getText().toString();
                // remove only the last entered digit
                String remaining = enteredPin.isEmpty() ? enteredPin : enteredPin.substring(0, enteredPin.length() - 1);
                pinField.setText(remaining);
            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enteredPin = pinField.getText().toString();
                if (mainMode) {
                    if (PinStore.getPin().equals(enteredPin)) {
                        passLogStore.addLog(getString(R.string.app_name), true);
                        openMainActivity();
                    } else {
                        // In self-unlock mode a wrong PIN is not written to the pass log, unlike
                        // the target-app branch below.
                        pinField.getText().clear();
                        pinField.setHint("Wrong Pin");
                    }
                } else if (PinStore.getPin().equals(enteredPin)) {
                    // This branch finishes itself after launching, while the self-unlock branch
                    // relies on openMainActivity to finish.
                    lockStateStore.setLockArmed("false");
                    passLogStore.addLog(packageName, true);

                    launchApp(packageName);
                    finish();
                } else {
                    pinField.getText().clear();
                    pinField.setHint("Wrong Pin");
                    // Each failed attempt for a target app is logged with false, and the user may
                    // retry without limit.
                    passLogStore.addLog(packageName, false);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView is null when no ad config was present, hence the check before destroy.
        if (adView != null) adView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
