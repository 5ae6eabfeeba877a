/*
 * Keeps the pattern drawn on MaterialLockView and, when the save button is pressed, writes it to
 * the app-private file "pattern" before opening Applock_MainActivity. The listener stores only the
 * latest simplePattern in the pattern field, so each new drawing replaces the one before.
 * savePattern needs context, which onCreate sets before any click can reach it. A banner ad is
 * added only when AdConfig.adsEnabled is true.
 */
package com.norlafen.lockapps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.appsupport.common.AdConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.FileOutputStream;
import java.util.List;

public class Applock_SetPatternLockActivity extends AppCompatActivity {
    public Button saveButton;
    public Context context;
    public MaterialLockView patternLockView;
    public String pattern;

    public Applock_SetPatternLockActivity() {
    }


    /**
     * Returns true only after the bytes are written and flushed; try-with-resources closes the
     * stream on both paths, and any exception gives false.
     */
    public boolean savePattern(String pattern) {
        try (FileOutputStream output = context.openFileOutput("pattern", Context.MODE_PRIVATE)) {
            output.write(pattern.getBytes());
            output.flush();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applock_set_pattern_lock);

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


        saveButton = findViewById(R.id.save_pattern_cont);
        patternLockView = findViewById(R.id.patternLockView);
        patternLockView.setOnPatternListener(new MaterialLockView.OnPatternListener() {
            @Override
            public void onPatternStart() {

            }

            @Override
            public void onPatternDetected(List<MaterialLockView.Cell> pattern, String simplePattern) {
                Applock_SetPatternLockActivity.this.pattern = simplePattern;
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Short-circuit order matters here: nothing is written until a pattern has been
                // drawn, and a failed save leaves the user on this screen.
                if (pattern != null && savePattern(pattern)) {
                    startActivity(new Intent(context, Applock_MainActivity.class));
                    finish();
                }
            }
        });


    }
}
