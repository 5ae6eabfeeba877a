/*
 * Runs as a started service that checks the foreground app about every 700 ms and opens the lock
 * screen for the saved lock type when locking is armed and that app is marked in the "chosen_apps"
 * preferences. onStartCommand creates the Handler and runs the first cycle, each cycle posts the
 * next from its finally block, and onDestroy removes the pending one. The armed flag is kept in
 * LockStateStore; while it is off, the next cycle that finds a package other than this app and
 * other than lockedPackage turns it back on.
 */
package com.norlafen.lockapps;

import android.app.Service;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.Nullable;

import app.core.common.LockStateStore;
import libs.prefs.LockPreferences;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class LockService extends Service {

    Context context;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    LockStateStore lockStateStore;

    String currentPackage = null;
    String lockedPackage = null;


    Handler handler;

    /**
     * Milliseconds from the end of one cycle to the start of the next.
     */
    private int pollIntervalMs = 700;



    /**
     * Runs one cycle on the calling thread; because every cycle posts the next, each call starts
     * its own chain of cycles.
     */
    public void runPollCycle(){
        pollTask.run();
    }


    public void stopPolling(){
        handler.removeCallbacks(pollTask);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPolling();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // The Handler is created only here, on the first start, so stopPolling and the reschedule
        // rely on onStartCommand having run first; a repeated start keeps the one poll loop.
        if (handler == null) {
            handler = new Handler();
            runPollCycle();
        }
        // START_STICKY lets the system restart the service after it is killed; the new instance
        // starts with a null handler, so polling resumes.
        return START_STICKY;
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // Checks the foreground app on every cycle and shows the lock screen for chosen apps.
    private Runnable pollTask = new Runnable(){
        public void run() {
            try {
                context = LockService.this;
                prefs = context.getSharedPreferences("chosen_apps", Context.MODE_PRIVATE);
                prefsEditor = prefs.edit();
                lockStateStore = new LockStateStore(context);

                currentPackage = getForegroundPackage(context);

                boolean lockArmed = lockStateStore.isLockArmed();

                if (lockArmed){
                    // chosen_apps maps a package name to true for apps to lock; a package with no
                    // entry reads as false.
                    if(prefs.getBoolean(currentPackage, false)){
                        // lockedPackage remembers the app last locked: while unarmed, having that
                        // app in front does not re-arm, but any other package outside this app,
                        // such as the launcher, does.
                        lockedPackage = getForegroundPackage(context);
                        launchLockScreen(getForegroundPackage(context));
                    }
                }

                if (!lockArmed) {
                    // A null foreground package throws here; the catch swallows it and the finally
                    // still schedules the next cycle.
                    if(!currentPackage.contains("com.norlafen.lockapps")) {
                        if(!currentPackage.equals(lockedPackage)) {
                            lockStateStore.setLockArmed("true");
                        }
                    }
                }
            } catch (Exception ex){

            } finally {
                handler.postDelayed(pollTask, pollIntervalMs);
            }
        }
    };


    // Package used most recently within the last ten seconds, or null.
    public String getForegroundPackage(Context context) {
        String topPackageName = null;
        UsageStatsManager usageStatsManager = (UsageStatsManager)context.getSystemService(Context.USAGE_STATS_SERVICE);
        long time = System.currentTimeMillis();

        // The window is the last 10 000 ms (1000 * 10) up to now.
        List<UsageStats> stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, time - 1000 * 10, time);
        if (stats != null) {
            SortedMap<Long, UsageStats> runningTask = new TreeMap<Long,UsageStats>();
            for (UsageStats usageStats : stats) {
                // Keyed by last-used time, so lastKey() is the most recent; equal times keep the
                // entry that comes later in the list.
                runningTask.put(usageStats.getLastTimeUsed(), usageStats);
            }
            if (!runningTask.isEmpty()) {
                topPackageName =  runningTask.get(runningTask.lastKey()).getPackageName();
            }
        }
        return topPackageName;
    }


    void launchLockScreen(String packageName){
        // Lock types are matched exactly here, and any value other than "tp", "pin" or "pattern"
        // starts no screen. FLAG_ACTIVITY_NEW_TASK is needed because the start comes from a
        // Service, not an Activity.
        if (LockPreferences.getLockType().equals("tp")) {
            Intent myActivityIntent = new Intent(LockService.this, Applock_EnterNormalPIN.class);
            myActivityIntent.putExtra("app", packageName);
            myActivityIntent.putExtra("try", "true");
            myActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(myActivityIntent);
        }

        if (LockPreferences.getLockType().equals("pin")) {
            Intent myActivityIntent = new Intent(LockService.this, Applock_EnterNormalPIN.class);
            myActivityIntent.putExtra("app", packageName);
            myActivityIntent.putExtra("pin", "true");
            myActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(myActivityIntent);
        }

        if (LockPreferences.getLockType().equals("pattern")) {
            Intent myActivityIntent = new Intent(LockService.this, Applock_EnterPatternLock.class);
            myActivityIntent.putExtra("app", packageName);
            myActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(myActivityIntent);
        }
    }
}
