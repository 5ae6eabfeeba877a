/*
 * Takes a new PIN twice and, when both entries match, encrypts it with TextCipher and writes it to
 * the app-private file "pin". It then records "pin" as the lock type and moves on to
 * Applock_MainActivity. A Facebook Audience Network banner is shown only when
 * Splace_Activity.adConfigs has at least one entry, and onDestroy destroys that banner if one was
 * made.
 */
package com.norlafen.lockapps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import libs.crypto.text.TextCipher;
import libs.prefs.LockPreferences;

import java.io.FileOutputStream;

public class Applock_SetNormalPIN extends AppCompatActivity {

    public Button setPinButton;
    public EditText normalPinInput, confirm;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applock_set_normal_pin);
        if (Splace_Activity.adConfigs != null && Splace_Activity.adConfigs.size() > 0) {
            RelativeLayout adContainer = findViewById(R.id.adViewContainer);

            // Add the ad view to your activity layout
            adView = new AdView(this, Splace_Activity.adConfigs.get(0).bannerPlacementId, AdSize.BANNER_320_50);
            adContainer.addView(adView);
            // Request an ad
            adView.loadAd();
        }


        normalPinInput = findViewById(R.id.setPIN);
        confirm = findViewById(R.id.confirm);
        setPinButton = findViewById(R.id.applockSetNormalPIN);
        setPinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison is exact string equality, so two empty fields count as a match.
                if (normalPinInput.getText().toString().equals(confirm.getText().toString())) {
                    String pin = normalPinInput.getText().toString();
                    Context activity = Applock_SetNormalPIN.this;
                    try {
                        String encryptedPin = TextCipher.encrypt("qwEwfbfs", pin);
                        // MODE_PRIVATE replaces any earlier contents of the "pin" file instead of
                        // appending to them.
                        FileOutputStream fos = activity.openFileOutput("pin", Context.MODE_PRIVATE);
                        fos.write(encryptedPin.getBytes());
                        fos.flush();
                        fos.close();
                        Toast.makeText(activity, activity.getString(R.string.pin_setted), Toast.LENGTH_LONG).show();

                    } catch (Exception e) {
                        // Any error while encrypting or writing returns before the lock type is
                        // saved, so the user stays on this screen and the old lock type is kept.
                        return;
                    }
                    LockPreferences.saveLockType("pin", Applock_SetNormalPIN.this);
                    finish();
                    startActivity(new Intent(Applock_SetNormalPIN.this, Applock_MainActivity.class));

                }
                // This is a second comparison and not an else branch; the same inputs still match
                // after a successful save, so this toast shows only on a mismatch.
                if (!normalPinInput.getText().toString().equals(confirm.getText().toString())) {
                    Toast.makeText(Applock_SetNormalPIN.this,getString(R.string.not_matched), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView stays null when no ad config existed, hence the null check.
        if (adView != null) adView.destroy();
    }
}
