package lanmemex.safeexit.xaversafeexit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.SharedPreferences;

import com.belmevia.kayipkayik.Qbb_Map.Screen1;
import com.belmevia.kayipkayik.Qbb_Map.Screens;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

/**
 * The relaunch paths end the process with System.exit, so they run in App, a second JVM each,
 * whose exit code is checked; the preferences that App's run left are then on the device when
 * Screen1 starts again here.
 */
@RunWith(RobolectricTestRunner.class)
public class RenrenorSafeExitTest {
    static final String PREFS = "RenrenorSafeExitPrefs";
    static final String[] CASES = {"stall", "crash", "recrash", "terminate"};
    static final Map<String, Process> apps = new HashMap<>();

    static File kept(String which) {
        return new File(System.getProperty("java.io.tmpdir"), "safeexit-" + ProcessHandle.current().pid() + "-" + which);
    }

    /** Starts every case of App at the first call (they run side by side); waits for which. */
    static synchronized int run(String which, Map<String, Object> kept) throws Exception {
        if (apps.isEmpty()) {
            for (String each : CASES) {
                apps.put(each, new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                        "-XX:TieredStopAtLevel=1", "-Drobolectric.usePreinstrumentedJars=false", "-Dcase=" + each,
                        "-Dkept=" + kept(each), "-cp", System.getProperty("java.class.path"), App.class.getName())
                        .inheritIO().start());
            }
        }
        int code = apps.get(which).waitFor();
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(kept(which)))) {
            kept.putAll((Map<String, Object>) in.readObject());
        }
        kept(which).delete();
        return code;
    }

    /** The next start: the kept preferences are on the device; the blocks start the watchdog. */
    static Screens.Recording restart(Map<String, Object> kept) {
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication().getSharedPreferences(PREFS, 0).edit();
        for (Map.Entry<String, Object> entry : kept.entrySet()) {
            if (entry.getValue() instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) entry.getValue());
            } else if (entry.getValue() instanceof String) {
                editor.putString(entry.getKey(), (String) entry.getValue());
            }
        }
        editor.commit();
        Screens.Recording screen = Screens.start();
        screen.RenrenorSafeExit1.StartWatchdog(60000);
        screen.RenrenorSafeExit1.StopWatchdog();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /**
     * S1: App's watchdog (2000 ms, checked every 1500 ms: a check past 3000 ms needs a heartbeat)
     * stays quiet while the main looper runs and after StopWatchdog; once the main thread stalls
     * it marks ANR_Crashed, sets the relaunch alarm and exits with 10. The next start reports
     * LastRunCrashed.
     */
    @Test
    public void s1AStallRelaunchesAndIsReportedOnTheNextStart() throws Exception {
        Map<String, Object> kept = new HashMap<>();
        assertEquals(10, run("stall", kept));
        assertEquals("stalled", kept.get("phase"));
        assertEquals(Boolean.TRUE, kept.get("ANR_Crashed"));
        assertEquals(Screen1.class.getName(), kept.get("relaunch"));
        assertEquals(Boolean.TRUE, kept.get("killed"));

        Screens.Recording screen = restart(kept);
        assertArrayEquals(new Object[0], screen.last("RenrenorSafeExit1.LastRunCrashed"));
        assertNull(screen.last("RenrenorSafeExit1.LastRunJavaCrashed"));
    }

    /** S2: an uncaught exception is kept, the app relaunched with code 10, and reported once on the next start. */
    @Test
    public void s2ACrashIsReportedOnceOnTheNextStart() throws Exception {
        Map<String, Object> kept = new HashMap<>();
        assertEquals(10, run("crash", kept));
        assertEquals(Screen1.class.getName(), kept.get("relaunch"));

        Screens.Recording screen = restart(kept);
        assertArrayEquals(new Object[] {"IllegalStateException", "Boom"}, screen.last("RenrenorSafeExit1.LastRunJavaCrashed"));
        screen.RenrenorSafeExit1.StartWatchdog(60000);
        screen.RenrenorSafeExit1.StopWatchdog();
        ShadowLooper.idleMainLooper();
        assertEquals(1, screen.events.stream().filter(e -> e.endsWith("Crashed")).count());
    }

    /**
     * S2: a crash in a run that followed a crash is kept and handed to the crash handler that was
     * there before, with no relaunch, so a crash at every start ends instead of looping.
     */
    @Test
    public void s2ACrashAfterACrashGoesToThePreviousHandler() throws Exception {
        Map<String, Object> kept = new HashMap<>();
        assertEquals(2, run("recrash", kept));
        assertEquals("handed on: Boom", kept.get("phase"));
        assertEquals("IllegalStateException", kept.get("CrashType"));
        assertNull(kept.get("relaunch"));
    }

    /** S3: ClearCache and critical memory pressure delete the cache; only the latter reports it. */
    @Test
    public void s3MemoryPressureClearsTheCacheAndIsReported() throws Exception {
        Screens.Recording screen = Screens.start();
        File cached = new File(screen.getCacheDir(), "tile.png");
        assertTrue(cached.createNewFile());
        screen.RenrenorSafeExit1.ClearCache();
        ShadowLooper.idleMainLooper();
        assertFalse(cached.exists());
        assertNull(screen.last("RenrenorSafeExit1.LowMemoryDetected"));

        // UI_HIDDEN (20) is below MODERATE (60) and not RUNNING_CRITICAL (15): nothing is done.
        assertTrue(new File(screen.getCacheDir(), "tile.png").createNewFile());
        screen.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        ShadowLooper.idleMainLooper();
        assertTrue(cached.exists());
        assertNull(screen.last("RenrenorSafeExit1.LowMemoryDetected"));

        screen.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        ShadowLooper.idleMainLooper();
        assertFalse(cached.exists());
        assertEquals(1, screen.events.stream().filter(e -> e.endsWith("LowMemoryDetected")).count());
        screen.onLowMemory();
        ShadowLooper.idleMainLooper();
        assertEquals(2, screen.events.stream().filter(e -> e.endsWith("LowMemoryDetected")).count());
    }

    /** S4: TerminateApp kills the process and exits with 0 at once. */
    @Test
    public void s4TerminateAppEndsTheProcess() throws Exception {
        Map<String, Object> kept = new HashMap<>();
        assertEquals(0, run("terminate", kept));
        assertEquals(Boolean.TRUE, kept.get("killed"));
        assertNull(kept.get("relaunch"));
    }

    /** The app in a second JVM: Screen1 started as the launcher does, then the case in -Dcase. */
    @RunWith(RobolectricTestRunner.class)
    public static class App {
        static volatile String phase = "started";

        public static void main(String[] args) {
            Result result = JUnitCore.runClasses(App.class);
            result.getFailures().forEach(System.out::println);
            System.exit(2);
        }

        /** Keeps the looper running for ms of real time, as the main thread of a live app does. */
        static void responsive(long ms) throws InterruptedException {
            for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
        }

        @Test
        public void run() throws Exception {
            if (System.getProperty("case").equals("recrash")) {
                // The last run crashed; the handler that the system had installed records what it is given.
                RuntimeEnvironment.getApplication().getSharedPreferences(PREFS, 0).edit().putBoolean("JAVA_Crashed", true).commit();
                Thread.setDefaultUncaughtExceptionHandler((thread, e) -> phase = "handed on: " + e.getMessage());
            }
            final Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
            final SharedPreferences prefs = screen.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            final ShadowAlarmManager alarms = shadowOf((AlarmManager) screen.getSystemService(Context.ALARM_SERVICE));
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                HashMap<String, Object> kept = new HashMap<>(prefs.getAll());
                kept.put("phase", phase);
                kept.put("killed", ShadowProcess.wasKilled(android.os.Process.myPid()));
                ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
                if (alarm != null) {
                    kept.put("relaunch", shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
                }
                try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(System.getProperty("kept")))) {
                    out.writeObject(kept);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }));
            RenrenorSafeExit safeExit = screen.RenrenorSafeExit1;
            switch (System.getProperty("case")) {
                case "stall":
                    phase = "responsive";
                    safeExit.StartWatchdog(2000);
                    responsive(3500);
                    phase = "stopped";
                    safeExit.StopWatchdog();
                    Thread.sleep(3500);
                    phase = "stalled";
                    safeExit.StartWatchdog(2000);
                    Thread.sleep(10000);
                    break;
                case "crash":
                case "recrash":
                    Thread thread = new Thread(() -> {
                        throw new IllegalStateException("Boom");
                    });
                    thread.start();
                    thread.join();
                    break;
                default:
                    safeExit.TerminateApp();
            }
        }
    }
}
