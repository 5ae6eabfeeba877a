/*
 * Lists pass-log entries, one row per line of the text returned by PassLogStore.getLogs(), and
 * lets the user wipe them. A banner ad is loaded when an ad config exists. Clearing the logs
 * closes the screen instead of refreshing the list.
 */
package com.norlafen.lockapps;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import applock.common.util.LogListAdapter;
import applock.common.util.PassLogStore;

public class Applock_LogsActivity extends AppCompatActivity {

    public ListView logList;
    public PassLogStore passLogStore;
    public FloatingActionButton deleteLogsButton;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applock_pass_logs);

        if (Splace_Activity.adConfigs != null && Splace_Activity.adConfigs.size() > 0) {
            RelativeLayout adContainer = findViewById(R.id.adViewContainer);
            adView = new AdView(this, Splace_Activity.adConfigs.get(0).logsBannerId, AdSize.BANNER_320_50);
            adContainer.addView(adView);
            adView.loadAd();
        }

        passLogStore = new PassLogStore(this);
        logList = findViewById(R.id.log_list);
        // Splitting on newlines gives one row per entry; an empty log string still yields a
        // one-element array holding "", so the list shows a single blank row.
        String[] logs = passLogStore.getLogs().split("\n");
        deleteLogsButton = findViewById(R.id.deleteLogs);

        LogListAdapter logListAdapter = new LogListAdapter(this, logs);
        logList.setAdapter(logListAdapter);

        deleteLogsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearLogs();
            }
        });
    }

    public void clearLogs() {
        passLogStore.clearLogs();
        // The adapter still holds the old array, so the screen is closed rather than left showing
        // deleted entries.
        finish();
    }
}
