/*
 * Lets the user pick a PIN or a pattern lock with two switches that are kept mutually exclusive,
 * then opens the matching setup screen. onCreate may add a banner ad, clears the stored lock type
 * and wires the switches so that each toggle writes a lock type to LockPreferences and flips the
 * other switch. The start button reads both switches and calls openPatternLock or openNormalPin,
 * and each of those finishes this activity so Back does not return here.
 */
package com.norlafen.lockapps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.appsupport.common.AdConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import libs.prefs.LockPreferences;

public class Applock_SetLockTypeActivity extends AppCompatActivity {
    public SwitchCompat normalPinSwitch, patternSwitch;
    public Button startButton;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.applock_set_lock_type);

        // Any failure while setting up the ad is swallowed, so the screen still works without a
        // banner.
        try {
            if (AdConfig.adsEnabled) {
                AdView adView = new AdView(this.getApplicationContext());
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.setAdUnitId(AdConfig.bannerAdUnitId);
                adView.setAdSize(AdSize.BANNER);
                adView.loadAd(adRequest);
                ((LinearLayout) findViewById(R.id.l_adview)).addView(adView);
            }
        } catch (Exception e) {
        }
        context = this;



        patternSwitch = findViewById(R.id.setPattern);
        normalPinSwitch = findViewById(R.id.setNormalPINSwitch);

        startButton = findViewById(R.id.strt);

        // Clearing the type here means only switch changes made on this screen set it; leaving
        // without toggling keeps the empty value.
        LockPreferences.saveLockType("", context);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three checks are separate; when both switches are on, none of them matches
                // and the click does nothing.
                if (patternSwitch.isChecked() && !normalPinSwitch.isChecked()) {
                    openPatternLock();
                }
                if (!patternSwitch.isChecked() && normalPinSwitch.isChecked()) {
                    openNormalPin();
                }
                if (!patternSwitch.isChecked() && !normalPinSwitch.isChecked()) {
                    Toast.makeText(context, getString(R.string.select_lock_type), Toast.LENGTH_SHORT).show();
                }
            }
        });
        normalPinSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    patternSwitch.setChecked(false);
                    LockPreferences.saveLockType("pin", context);
                }
                // Unchecking one switch checks the other, which fires that switch's listener.
                // Turning PIN off saves "tp", then checking pattern saves "pattern" and sets PIN
                // to false, which is already false, so no further callback runs and "pattern" is
                // the value left stored.
                if (isChecked == false) {
                    LockPreferences.saveLockType("tp", context);
                    patternSwitch.setChecked(true);
                }
            }
        });

        patternSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    normalPinSwitch.setChecked(false);
                    LockPreferences.saveLockType("pattern", context);

                }
                // This mirrors the PIN listener: turning pattern off saves "tp" and then checks
                // PIN, so "pin" is the value left stored.
                if (isChecked == false) {
                    LockPreferences.saveLockType("tp", context);
                    normalPinSwitch.setChecked(true);
                }
            }
        });

    }

    public void openPatternLock() {
        Intent intent = new Intent(this, Applock_SetPatternLockActivity.class);
        startActivity(intent);
        finish();
    }
    public void openNormalPin() {
        Intent intent = new Intent(this, Applock_SetNormalPIN.class);
        // The extra is put as a String, not a boolean, so a receiver must read it with
        // getStringExtra.
        intent.putExtra("try", "true");
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
