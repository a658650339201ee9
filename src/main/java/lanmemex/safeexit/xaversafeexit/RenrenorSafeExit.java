/*
 * Watches an App Inventor form for uncaught Java exceptions and for a stalled main thread, and
 * relaunches the process when either happens. A background watchdog thread posts a heartbeat
 * runnable to the main looper every 1.5 seconds. If the heartbeat timestamp falls behind the
 * configured timeout while the form is in the foreground, it writes an ANR flag to shared
 * preferences and restarts the app. Crash and ANR flags written in one run are read and cleared by
 * StartWatchdog in the next run, which then raises the matching events on the main thread. When
 * the package name contains "companion", most public entry points return at once.
 */
package lanmemex.safeexit.xaversafeexit;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.OnDestroyListener;
import com.google.appinventor.components.runtime.OnPauseListener;
import com.google.appinventor.components.runtime.OnResumeListener;

import java.io.File;

@SuppressWarnings("unused")
public class RenrenorSafeExit extends AndroidNonvisibleComponent implements OnResumeListener, OnPauseListener, OnDestroyListener, ComponentCallbacks2 {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private Thread watchdogThread = null;
    
    /**
     * Both fields are volatile because the watchdog thread reads them while the main thread writes
     * them.
     */
    private volatile boolean isAppInForeground = false;
    private volatile long lastHeartbeat = 0;
    /**
     * StartWatchdog overwrites this value, and the watchdog reads it again on every cycle.
     */
    private int watchdogTimeoutMs = 5000;

    // Safety flag to neutralize the component in Companion mode during development
    private boolean isCompanionMode = false;

    public RenrenorSafeExit(ComponentContainer container) {
        super(container.$form());
        this.context = container.$context();

        // Companion mode is decided once, here. When it is set, no component callbacks are
        // registered, so the system does not deliver onTrimMemory or onLowMemory through the
        // context.
        if (context != null) {
            String packageName = context.getPackageName().toLowerCase();
            if (packageName.contains("companion")) {
                isCompanionMode = true;
            }
            if (!isCompanionMode) {
                context.registerComponentCallbacks(this);
            }
        }

        form.registerForOnResume(this);
        form.registerForOnPause(this);
        form.registerForOnDestroy(this);

        // On Android S and later this excludes the whole window hierarchy from autofill. Posting
        // the work defers the window access until the main looper runs it, after construction.
        if (!isCompanionMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && form != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (form.getWindow() != null && form.getWindow().getDecorView() != null) {
                            form.getWindow().getDecorView().setImportantForAutofill(
                                    android.view.View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
                            );
                        }
                    } catch (Exception ignored) {}
                }
            });
        }

        if (!isCompanionMode) {
            // This replaces the process-wide default handler. Any uncaught exception on any thread
            // is recorded and then followed by a relaunch and process kill; in a run that follows a
            // crash it goes to the previous handler instead, so a crash at every start cannot
            // relaunch the app again and again.
            final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            final boolean lastRunCrashed = context != null
                    && context.getSharedPreferences("RenrenorSafeExitPrefs", Context.MODE_PRIVATE).getBoolean("JAVA_Crashed", false);
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, final Throwable e) {
                    try {
                        if (context != null) {
                            // commit writes synchronously and apply does not, so the flag reaches
                            // storage before the process is killed just after.
                            context.getSharedPreferences("RenrenorSafeExitPrefs", Context.MODE_PRIVATE)
                                    .edit()
                                    .putBoolean("JAVA_Crashed", true)
                                    .putString("CrashType", e.getClass().getSimpleName())
                                    .putString("CrashMessage", e.getMessage() != null ? e.getMessage() : "No message")
                                    .commit();
                        }
                    } catch (Exception ignored) {}

                    if (lastRunCrashed && previousHandler != null) {
                        previousHandler.uncaughtException(thread, e);
                    } else {
                        triggerSafeRestart();
                    }
                }
            });
        }
    }

    @SimpleFunction(description = "Starts the Circuit Breaker watchdog to monitor main thread responsiveness.")
    public void StartWatchdog(int watchdogTimeoutMs) {
        if (isCompanionMode) return;

        // The heartbeat is posted just before a 1500 ms sleep, so on a responsive main thread
        // lastHeartbeat is about 1500 ms old at each check. With any timeout at or below that,
        // every cycle restarts the app.
        this.watchdogTimeoutMs = watchdogTimeoutMs;
        this.isAppInForeground = true;
        // Resetting the timestamp keeps the first check from measuring against 0 or against a time
        // taken before a pause.
        this.lastHeartbeat = System.currentTimeMillis();

        if (context != null) {
            final SharedPreferences prefs = context.getSharedPreferences("RenrenorSafeExitPrefs", Context.MODE_PRIVATE);
            
            // The ANR and Java crash flags are read independently, so one call can raise both
            // events. Each flag is cleared before its event runs, so each crash is reported once.
            if (prefs.getBoolean("ANR_Crashed", false)) {
                prefs.edit().putBoolean("ANR_Crashed", false).apply();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LastRunCrashed();
                    }
                });
            }

            if (prefs.getBoolean("JAVA_Crashed", false)) {
                final String type = prefs.getString("CrashType", "UnknownException");
                final String msg = prefs.getString("CrashMessage", "");
                
                prefs.edit().putBoolean("JAVA_Crashed", false).apply();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LastRunJavaCrashed(type, msg);
                    }
                });
            }
        }

        // A thread starts only when none is alive. A repeat call while the thread runs only
        // updates the timeout, the foreground flag and the heartbeat.
        if (watchdogThread == null || !watchdogThread.isAlive()) {
            watchdogThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (!Thread.currentThread().isInterrupted()) {
                        try {
                            if (isAppInForeground) {
                                // Removing a heartbeat that is still pending means a blocked main
                                // thread holds at most one queued heartbeat.
                                mainHandler.removeCallbacks(heartbeatRunnable);
                                mainHandler.post(heartbeatRunnable);
                                Thread.sleep(1500);
                                // With a 5000 ms timeout, suppose the main thread blocks right
                                // after a heartbeat at t=0. The checks at about 1.5, 3.0 and 4.5 s
                                // pass, and the check near 6.0 s sees a gap over 5000 and
                                // restarts.
                                if (isAppInForeground && (System.currentTimeMillis() - lastHeartbeat) > RenrenorSafeExit.this.watchdogTimeoutMs) {
                                    if (context != null) {
                                        context.getSharedPreferences("RenrenorSafeExitPrefs", Context.MODE_PRIVATE)
                                               .edit().putBoolean("ANR_Crashed", true).commit();
                                    }
                                    triggerSafeRestart();
                                }
                            } else {
                                Thread.sleep(1500); 
                            }
                        } catch (InterruptedException e) {
                            // StopWatchdog's interrupt ends the loop here. Any other exception is
                            // swallowed, so one failed cycle does not stop monitoring.
                            break;
                        } catch (Exception ignored) {}
                    }
                }
            });
            // As a daemon, the thread does not keep the JVM alive on its own.
            watchdogThread.setDaemon(true);
            watchdogThread.start();
        }
    }

    @SimpleFunction(description = "Stops the Circuit Breaker watchdog monitoring.")
    public void StopWatchdog() {
        if (isCompanionMode) return;

        // Clearing the flag before the interrupt makes a check that has already woken skip the
        // restart.
        isAppInForeground = false;
        if (watchdogThread != null) {
            watchdogThread.interrupt();
            watchdogThread = null;
        }
    }

    @SimpleFunction(description = "Safely triggers internal app cache cleaning. Can be called manually before large media operations.")
    public void ClearCache() {
        if (isCompanionMode) return;

        // The cache is deleted on the main thread, through the post.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                cleanCacheDir();
            }
        });
    }

    @SimpleFunction(description = "Completely terminates the app process in case of intercepted critical failures.")
    public void TerminateApp() {
        // TerminateApp has no companion check, so it kills the process in companion mode as well.
        isAppInForeground = false;
        StopWatchdog();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Arms a one-shot alarm that opens the launch activity 100 ms later, then kills the process. A
     * failure while building the alarm is swallowed and the kill still happens.
     */
    private void triggerSafeRestart() {
        try {
            if (context != null) {
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (intent != null) {
                    // CLEAR_TASK together with NEW_TASK discards the existing task, so the
                    // relaunch starts from a fresh activity stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    int flags = PendingIntent.FLAG_ONE_SHOT;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // From Android S onward a PendingIntent must state its mutability, so
                        // MUTABLE is added there.
                        flags |= PendingIntent.FLAG_MUTABLE;
                    }
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 2222, intent, flags);
                    AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    if (mgr != null) {
                        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
                    }
                }
            }
        } catch (Exception ignored) {}

        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }

    @Override
    public void onTrimMemory(int level) {
        if (isCompanionMode) return;

        // RUNNING_CRITICAL is checked separately because its value is lower than MODERATE. Lower
        // levels such as RUNNING_LOW, UI_HIDDEN and BACKGROUND do not reach the cleanup.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (form != null && form.getWindow() != null && form.getWindow().getDecorView() != null) {
                            form.getWindow().getDecorView().destroyDrawingCache();
                        }
                        cleanCacheDir();
                        LowMemoryDetected();
                    } catch (Exception ignored) {}
                }
            });
        }
    }

    private void cleanCacheDir() {
        try {
            if (context != null && context.getCacheDir() != null) {
                deleteDir(context.getCacheDir());
            }
        } catch (Exception ignored) {}
    }

    /**
     * Deletion goes depth first and stops at the first child that fails, returning false with the
     * rest left in place. Called on the cache directory, it removes that directory too once it is
     * empty.
     */
    private boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    boolean success = deleteDir(new File(dir, child));
                    if (!success) return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        }
        return false;
    }

    @Override
    public void onLowMemory() {
        if (isCompanionMode) return;
        // TRIM_MEMORY_COMPLETE is above MODERATE, so a low-memory callback always takes the full
        // cleanup path.
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {}

    /**
     * This runs on the main looper. It refreshes only while that looper is free, so a stale
     * timestamp means the main thread is stuck.
     */
    private final Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            lastHeartbeat = System.currentTimeMillis();
        }
    };

    @SimpleEvent(description = "Triggered if the app crashed, was terminated by the OS, or was anonymously restarted.")
    public void LastRunCrashed() {
        EventDispatcher.dispatchEvent(this, "LastRunCrashed");
    }

    @SimpleEvent(description = "Triggered if a Java Exception (Crash) was caught and intercepted during the last run.")
    public void LastRunJavaCrashed(String type, String message) {
        EventDispatcher.dispatchEvent(this, "LastRunJavaCrashed", type, message);
    }

    @SimpleEvent(description = "Triggered when the operating system reports critical memory pressure.")
    public void LowMemoryDetected() {
        EventDispatcher.dispatchEvent(this, "LowMemoryDetected");
    }

    @Override
    public void onResume() {
        if (isCompanionMode) return;

        // Refreshing the timestamp on resume keeps the time spent paused from counting as a stall.
        isAppInForeground = true;
        lastHeartbeat = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        if (isCompanionMode) return;

        isAppInForeground = false;
    }

    @Override
    public void onDestroy() {
        if (isCompanionMode) return;

        isAppInForeground = false;
        StopWatchdog();
        // The try also covers a null context, whose unregister call would throw.
        try {
            context.unregisterComponentCallbacks(this);
        } catch (Exception ignored) {}
    }
}
