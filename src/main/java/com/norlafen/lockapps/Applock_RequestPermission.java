/*
 * Opens the system usage-access settings and shows a long toast asking for the permission. It then
 * finishes immediately, so returning from settings doesn't land here.
 */
package com.norlafen.lockapps;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/** Sends the user to the usage-access settings, which LockService needs to see the front app. */
public class Applock_RequestPermission extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        Toast.makeText(this, getString(R.string.please_give_usage_Stats), Toast.LENGTH_LONG).show();
        finish();
    }
}
