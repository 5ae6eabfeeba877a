/*
 * A two-button exit prompt. Yes broadcasts "ACTION_CLOSE" to any receiver registered for it and
 * closes this screen. No only closes it, returning to the screen below.
 */
package com.norlafen.lockapps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** Asks whether to exit: yes closes the start screen through "ACTION_CLOSE", no returns to it. */
public class AdViewExitActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adview_exit);
        findViewById(R.id.exit_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The broadcast is sent before finish, so receivers get it even though this screen
                // is closing.
                sendBroadcast(new Intent("ACTION_CLOSE"));
                finish();
            }
        });
        findViewById(R.id.exit_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
