/*
 * Unlocks a target app or this app's main screen when a drawn pattern matches one stored in a
 * private file named "pattern". Extras "app" and "main" choose the target and mode as in the PIN
 * screen. Each completed gesture's string form is compared with readStoredPattern(). A match
 * either opens Applock_MainActivity or sets the lock state to "false" and launches the target.
 * Three mismatches finish the screen.
 */
package com.norlafen.lockapps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import applock.common.util.PassLogStore;
import app.core.common.LockStateStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class Applock_EnterPatternLock extends AppCompatActivity {

    public String packageName = null, mainExtra;
    public boolean mainMode;
    public MaterialLockView patternView;
    /**
     * Counts mismatches for this activity instance only; it is never reset, so a new instance
     * starts from zero.
     */
    public int wrongAttempts = 0;
    public Button btnReset;
    public ImageView appIcon;
    public TextView appName;
    public LockStateStore lockStateStore;
    public PassLogStore passLogStore;
    public Context context;
    public AdView adView;

    /**
     * Unlike the PIN screen, this does not check mainMode; the pattern listener chooses between
     * self-unlock and launching before calling it.
     */
    public void launchApp(String packagename) {
        Intent launchIntent;
        PackageManager manager = getPackageManager();
        launchIntent = manager.getLaunchIntentForPackage(packagename);
        if (launchIntent != null)
            startActivity(launchIntent);
    }

    /**
     * Reads the file on every completed gesture, so a pattern changed elsewhere takes effect on
     * the next attempt without restarting this screen.
     */
    public String readStoredPattern() {
        File file = new File(getFilesDir(), "pattern");
        StringBuilder text = new StringBuilder();

        try {
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;

            while ((line = br.readLine()) != null) {
                // Lines are joined without separators, so a file holding "12" and "34" on two
                // lines compares as "1234".
                text.append(line);
            }
            br.close();
        } catch (IOException e) {
            // no stored pattern: compare against an empty string
        }
        // If the file is missing or unreadable, the result is the text read so far, which is empty
        // when nothing was read.
        return text.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applock_enter_pattern_lock);

        if (Splace_Activity.adConfigs != null && Splace_Activity.adConfigs.size() > 0) {
            RelativeLayout adContainer = findViewById(R.id.adViewContainer);
            adView = new AdView(this, Splace_Activity.adConfigs.get(0).patternBannerId, AdSize.BANNER_320_50);
            adContainer.addView(adView);
            adView.loadAd();
        }
        btnReset = findViewById(R.id.reset);
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset screen opens on top without finishing this one, so returning from it
                // comes back here.
                startActivity(new Intent(getApplicationContext(), Applock_SetLockTypeActivity.class));
            }
        });
        context = this;
        Bundle b = getIntent().getExtras();
        packageName = b.getString("app");
        try {
            mainExtra = b.getString("main");
            // A missing "main" extra makes equals throw on null; the catch leaves mainMode false.
            mainMode = mainExtra.equals("true");
        } catch (Exception e) {
            // no "main" extra: unlocking another app
        }
        passLogStore = new PassLogStore(this);

        appIcon = findViewById(R.id.appIconPattern);
        appName = findViewById(R.id.appNamePattern);

        lockStateStore = new LockStateStore(this);
        Drawable icon;
        try {
            icon = getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            icon = null;
        }
        appIcon.setImageDrawable(icon);
        PackageManager packageManager = getApplicationContext().getPackageManager();
        String label;
        try {
            label = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            label = null;
        }
        appName.setText(label);
        patternView = findViewById(R.id.enterPatternLockView);

        patternView.setOnPatternListener(new MaterialLockView.OnPatternListener() {
            @Override
            public void onPatternStart() {
            }

            @Override
            public void onPatternComplete(List<MaterialLockView.Cell> pattern, String p) {
                if (!readStoredPattern().equals(p)) {
                    patternView.clearPattern();
                    passLogStore.addLog(packageName, false);
                    wrongAttempts++;
                    // On the third mismatch finish() is requested, but the toast below is still
                    // shown because finish does not return early.
                    if (wrongAttempts == 3) {
                        finish();
                    }
                    Toast.makeText(context, getString(R.string.wrong_pattern), Toast.LENGTH_SHORT).show();
                } else {
                    if (mainMode) {
                        passLogStore.addLog(getString(R.string.app_name), true);
                        // openMainActivity finishes this screen itself, so only the target-app
                        // branch calls finish explicitly.
                        openMainActivity();
                    } else {
                        // The lock state is set and success logged before the target is launched
                        // and this screen closes.
                        lockStateStore.setLockArmed("false");
                        passLogStore.addLog(packageName, true);
                        launchApp(packageName);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Finishing after starting the main screen keeps the pattern screen out of the back stack.
     */
    public void openMainActivity() {
        Intent i = new Intent(Applock_EnterPatternLock.this, Applock_MainActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onBackPressed() {
    }
}
