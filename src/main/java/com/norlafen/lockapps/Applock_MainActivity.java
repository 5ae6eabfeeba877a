/*
 * Lists the device's launchable apps, lets the user lock or unlock them, and keeps a background
 * lock service running. onCreate wires the buttons, starts the service if it is absent, checks
 * usage access after 3 seconds and, after 1.5 seconds, runs LoadAppsTask. That task rebuilds the
 * filtered app list off the main thread and attaches it to the ListView when it finishes. Locking
 * all apps writes a true flag per package name into the "chosen_apps" preferences. The logs and
 * settings buttons record their destination in pendingAdTarget so the interstitial's close
 * callback can open that screen after the ad.
 */
package com.norlafen.lockapps;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.appsupport.common.AdConfig;
import com.appsupport.common.AppListAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import libs.prefs.LockPreferences;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class Applock_MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    public InterstitialAd interstitialAd;
    /**
     * Destination to open when the interstitial closes: 1 opens the logs screen, 2 the settings
     * screen, and any other value opens nothing; the close callback does not reset it.
     */
    public int pendingAdTarget;

    public ListView appListView;
    /**
     * Assigned first in onCreate and again in LoadAppsTask's background step; only the list and
     * adapter built by the task are attached to the ListView.
     */
    public List<ApplicationInfo> installedApps = null;
    public AppListAdapter appAdapter = null;

    public Button permissionsButton;
    public Button lockAllButton;
    public Button unlockAllButton;
    public Button logsButton;
    public MaterialProgressBar loadingBar;

    /**
     * Set to the activity itself in onCreate and read by hasUsageAccess, ensureLockServiceRunning
     * and the click handlers, so it must be assigned before any of them runs.
     */
    public Context appContext;

    public PackageManager packageManager = null;

    public Applock_MainActivity() {
    }

    /**
     * Compares fully qualified class names against every entry in ActivityManager's
     * running-service list; returns false when no entry matches or the list is empty.
     */
    public boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts access as granted when a daily-interval query from epoch time 0 up to now returns at
     * least one entry; an empty result, which is what the query gives without usage access, counts
     * as not granted.
     */
    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    public boolean hasUsageAccess() {
        UsageStatsManager usageStatsManager = (UsageStatsManager) appContext.getSystemService(Context.USAGE_STATS_SERVICE);
        List<UsageStats> stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, 0,  System.currentTimeMillis());
        return !stats.isEmpty();
    }

    @Override
    public void onBackPressed() {
        // Back presses are routed to BackPressHandler.handle() in place of the default
        // super.onBackPressed().
        BackPressHandler.handle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applock_activity_main);


// Prepare the Interstitial Ad
        interstitialAd = new InterstitialAd(Applock_MainActivity.this);

// Insert the Ad Unit ID
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);

        // The listener is attached before the first loadAd call, so the close callback is in place
        // for every ad this object loads.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                if (pendingAdTarget == 1) {  startActivity(new Intent(Applock_MainActivity.this, Applock_LogsActivity.class)); }
                if (pendingAdTarget == 2) {  startActivity(new Intent(Applock_MainActivity.this, Applock_SettingsActivity.class)); }
                // A shown interstitial is used once, so a fresh request is made after each close
                // to have an ad ready for the next button press.
                loadAd();
            }
        });

        loadAd();

        // Any exception while building the banner is caught here so the rest of onCreate still
        // runs; with adsEnabled false no banner is added to the l_adview container.
        try {
            if (AdConfig.adsEnabled) {
                // [START android_setup_banner_ad]
                AdView adView = new AdView(getApplicationContext());
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.setAdUnitId(AdConfig.bannerAdUnitId);
                adView.setAdSize(AdSize.BANNER);
                adView.loadAd(adRequest);
                LinearLayout linearView = findViewById(R.id.l_adview);
                linearView.addView(adView);
// [END android_setup_banner_ad]
            }
        } catch (Exception e) {}



        appContext = this;

        packageManager = appContext.getPackageManager();

        appListView = this.findViewById(R.id.listApps);
        permissionsButton = this.findViewById(R.id.goPerms);
        lockAllButton = this.findViewById(R.id.lock_all);
        unlockAllButton = this.findViewById(R.id.unlock_all);

        loadingBar = this.findViewById(R.id.loadingBar);

        logsButton = this.findViewById(R.id.goLogs);

        // Lets focusable children inside each row, such as its lock switch, take focus.
        appListView.setItemsCanFocus(true);



        ensureLockServiceRunning();

        Handler handler = new Handler();
        // After 3000 ms, opens the system usage-access settings screen with an explanatory toast
        // if access is missing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestUsageAccess();
            }
        }, 3000);

        //lock All Apps!
        lockAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PackageManager packageManager = appContext.getPackageManager();

                // Each launchable package that passes the name check is stored as true under its
                // package name, and apply() after each put writes asynchronously; packages already
                // marked simply stay true.
                SharedPreferences.Editor editor = appContext.getSharedPreferences("chosen_apps", Context.MODE_PRIVATE).edit();
                List<ApplicationInfo> allApplications = appContext.getPackageManager().getInstalledApplications(0);
                for(int i = 0; i < allApplications.size(); i++) {
                    // Empty branch: this app's own package and any package whose name contains
                    // "launcher" or "trebuchet" are never marked, and packages with no launch
                    // intent are skipped by the else-if.
                    if(allApplications.get(i).packageName.equals("com.norlafen.lockapps") || allApplications.get(i).packageName.contains("launcher3") || allApplications.get(i).packageName.contains("launcher") || allApplications.get(i).packageName.contains("trebuchet")) {

                    } else
                    if (packageManager.getLaunchIntentForPackage(allApplications.get(i).packageName) != null) {
                        editor.putBoolean(allApplications.get(i).packageName, true).apply();
                    }
                }

                Toast.makeText(appContext, appContext.getString(R.string.all_apps_locked), Toast.LENGTH_LONG).show();
            }
        });



        //UNLOCK All Apps!
        unlockAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unlocking goes through LockPreferences, while locking above writes the
                // "chosen_apps" preferences directly.
                LockPreferences.resetLockedApps(appContext);
            }
        });





        permissionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Applock_MainActivity.this, Applock_RequestPermission.class));
            }
        });

        logsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the ad is shown so onAdClosed opens the logs screen; with no ad
                // loaded, or with ads disabled, the logs screen opens at once instead.
                pendingAdTarget = 1;
                if (AdConfig.adsEnabled) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        startActivity(new Intent(Applock_MainActivity.this, Applock_LogsActivity.class));
                    }
                } else {
                    startActivity(new Intent(Applock_MainActivity.this, Applock_LogsActivity.class));
                }

            }
        });

        Button settingsButton = this.findViewById(R.id.sett);
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the logs button, with 2 telling onAdClosed to open the settings
                // screen.
                pendingAdTarget = 2;
                if (AdConfig.adsEnabled) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        startActivity(new Intent(Applock_MainActivity.this, Applock_SettingsActivity.class));
                    }
                } else {
                    startActivity(new Intent(Applock_MainActivity.this, Applock_SettingsActivity.class));
                }

            }
        });


        // This list and adapter are built synchronously but never attached to the ListView here;
        // LoadAppsTask rebuilds both and attaches its own.
        installedApps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        installedApps = filterLaunchableApps(installedApps);

        appAdapter = new AppListAdapter(this, R.layout.app_list_item, installedApps);


        Handler handler2 = new Handler();
        // The list load runs 1500 ms after creation on an AsyncTask, with the progress bar visible
        // until it finishes.
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                new LoadAppsTask().execute();
            }
        }, 1500);




        Thread nagThread = new Thread(new Runnable() {
            @Override
            public void run() {



                // Runs on a separate thread; if either the camera or the storage permission is
                // missing, both are requested together under request code 200.
                if ((ContextCompat.checkSelfPermission(appContext, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED)) {

                    ActivityCompat.requestPermissions(Applock_MainActivity.this,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            200);
                }

                if ((ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED)) {

                    ActivityCompat.requestPermissions(Applock_MainActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            200);
                }

            }
        });
        nagThread.start();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Starts the lock service again if it is not running when this screen is destroyed.
        ensureLockServiceRunning();

    }


    /**
     * A tap anywhere on a row is forwarded to that row's lock switch through performClick,
     * toggling it exactly as a direct tap on the switch would.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

        ApplicationInfo appApp = appContext.getPackageManager().getInstalledApplications(0).get(pos);
        SwitchCompat appSwitch = view.findViewById(R.id.lockApp);
        appSwitch.performClick();

    }

    /**
     * Inner task that overwrites the activity's installedApps and appAdapter in doInBackground,
     * then attaches them in onPostExecute on the main thread; the row click listener is only set
     * once an adapter is in place.
     */
    public class LoadAppsTask extends AsyncTask<Void,Void,Void> {

        @Override
        public void onPreExecute() {
            // Loading...
            loadingBar.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @SuppressLint("WrongConstant")
        @Override
        public Void doInBackground(Void... strings) {


            installedApps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
            installedApps = filterLaunchableApps(installedApps);

            appAdapter = new AppListAdapter(Applock_MainActivity.this, R.layout.app_list_item, installedApps);

            // The service check is repeated off the main thread, and ensureLockServiceRunning
            // checks again before it starts anything.
            if(!isServiceRunning(LockService.class)) {
                ensureLockServiceRunning();
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        public void onPostExecute(Void result) {
            appListView.setAdapter(appAdapter);

            appListView.setOnItemClickListener(Applock_MainActivity.this);

            // INVISIBLE hides the bar but keeps its layout space, so the views around it do not
            // shift.
            loadingBar.setVisibility(View.INVISIBLE);

            super.onPostExecute(result);
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }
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
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a new request on each call; interstitialAd must already exist, which holds for the
     * call in onCreate and for the one in the close callback.
     */
    public final void loadAd() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

// Optionally populate the ad request builder.
        adRequestBuilder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");

// Load ads into Interstitial Ads
        interstitialAd.loadAd(adRequestBuilder.build());
    }

    /**
     * startService is called only when isServiceRunning finds no LockService, so the calls from
     * onCreate, the task and onDestroy send no extra start request while the service runs.
     */
    public void ensureLockServiceRunning() {
        if (!isServiceRunning(LockService.class)) {
            appContext.startService(new Intent(this.appContext, LockService.class));
        }

    }

    /**
     * Relies on hasUsageAccess, which reads appContext, so it must run after onCreate assigns that
     * field, as the 3000 ms delay ensures.
     */
    public void requestUsageAccess() {
        if(!hasUsageAccess()) { startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
            Toast.makeText(appContext,
                    getString(R.string.please_give_usage_Stats),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns a new list, in input order, of the apps that pass the name filter and have a launch
     * intent; an empty input gives an empty list. If one app throws, the stack trace is printed,
     * that app is left out and the loop goes on.
     */
    public List<ApplicationInfo> filterLaunchableApps(List<ApplicationInfo> apps) {
        List<ApplicationInfo> launchableApps = new ArrayList<ApplicationInfo>();

        for (ApplicationInfo app : apps) {
            try {
                if (app.packageName.equals("com.google.android.googlequicksearchbox")) { continue; }
                if (app.packageName.equals("com.norlafen.lockapps")) { continue; }
                // Substring checks are broad: a package such as com.example.launcherwidgets
                // contains "launcher" and is dropped, and every name containing "launcher3" is
                // already caught by the next check.
                if (app.packageName.contains("launcher3")) { continue; }
                if (app.packageName.contains("launcher")) { continue; }
                if (app.packageName.contains("trebuchet")) { continue; }
                // A null launch intent means the package has no launcher entry point, so services
                // and plugins without one never reach the list.
                if (packageManager.getLaunchIntentForPackage(app.packageName) != null) {
                    launchableApps.add(app);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return launchableApps;
    }

}
