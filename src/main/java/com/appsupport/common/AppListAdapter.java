/*
 * Fills an app list row by row. Each row shows the app's icon and label and a switch. The switch
 * state is read from and written to the "chosen_apps" preferences, keyed by package name.
 */
package com.appsupport.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.norlafen.lockapps.R;

import java.util.List;

/** Rows of apps with a switch that marks each one locked in "chosen_apps". */
public class AppListAdapter extends ArrayAdapter<ApplicationInfo> {
    private final int layout;
    private final PackageManager packageManager;
    private final SharedPreferences chosenApps;

    public AppListAdapter(Context context, int layout, List<ApplicationInfo> apps) {
        super(context, layout, apps);
        this.layout = layout;
        packageManager = context.getPackageManager();
        chosenApps = context.getSharedPreferences("chosen_apps", Context.MODE_PRIVATE);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Recycled rows are reused and only a null view is inflated, so the layout must contain
        // app_icon, app_name and lockApp.
        if (view == null) view = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        final ApplicationInfo app = getItem(position);
        ((ImageView) view.findViewById(R.id.app_icon)).setImageDrawable(app.loadIcon(packageManager));
        ((TextView) view.findViewById(R.id.app_name)).setText(app.loadLabel(packageManager));
        SwitchCompat lock = view.findViewById(R.id.lockApp);
        // A recycled row still carries the previous app's listener, so it is removed first.
        // Otherwise setChecked would write this state under that other package.
        lock.setOnCheckedChangeListener(null);
        // Apps absent from the preferences show as unlocked.
        lock.setChecked(chosenApps.getBoolean(app.packageName, false));
        lock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Every toggle is saved at once with apply, which writes in the background, so no
                // separate save step exists.
                chosenApps.edit().putBoolean(app.packageName, checked).apply();
            }
        });
        return view;
    }
}
