/*
 * Shows the splash layout and rebuilds the static adConfigs list from AdConfig. After SPLASH_MS it
 * opens the tap-to-start screen and finishes, so back doesn't return to the splash.
 */
package com.norlafen.lockapps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.appsupport.common.AdConfig;

import java.util.ArrayList;
import java.util.List;

/** The launcher: a splash that fills adConfigs from the ad settings, then the start screen. */
public class Splace_Activity extends AppCompatActivity {
    /**
     * The splash delay in milliseconds, here 1.5 seconds.
     */
    public static final long SPLASH_MS = 1500;

    /** The ad placements the lock screens, logs and settings show; empty when ads are off. */
    public static List<AdPlacement> adConfigs = new ArrayList<>();

    public static class AdPlacement {
        public String pinBannerId, patternBannerId, logsBannerId, bannerPlacementId, nativePlacementId;

        AdPlacement(String id) {
            // All five ids start equal to the single banner unit id passed in.
            pinBannerId = patternBannerId = logsBannerId = bannerPlacementId = nativePlacementId = id;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // Cleared first, so relaunching the splash doesn't add a second placement.
        adConfigs.clear();
        // With ads on, the list holds exactly one placement.
        if (AdConfig.adsEnabled) adConfigs.add(new AdPlacement(AdConfig.bannerAdUnitId));
        // Handler() binds to this thread's looper, so run executes on the thread that created the
        // activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(Splace_Activity.this, Applock_TapToStartActivity.class));
                finish();
            }
        }, SPLASH_MS);
    }
}
