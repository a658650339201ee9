package com.minoza.minoza;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Instrumentation;

import com.belmevia.kayipkayik.Qbb_Map.Screens;
import com.google.appinventor.components.runtime.util.YailList;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MinoZaTest {
    private static final String PROGRESS = "MinoZa1.ProgressCalculated";
    private static final String FORMATTED = "MinoZa1.FormatResultReady";

    /** A route along the equator as the blocks pass it: [lat, lon] lists, lon 0, 0.01, 0.02. */
    private static YailList route(Object firstLat) {
        return YailList.makeList(new Object[] {YailList.makeList(new Object[] {firstLat, 0.0}),
            YailList.makeList(new Object[] {0.0, 0.01}), YailList.makeList(new Object[] {0.0, 0.02})});
    }

    /** A route of [lat, lon] lists from pairs of numbers. */
    private static YailList path(double... latLons) {
        Object[] points = new Object[latLons.length / 2];
        for (int i = 0; i < points.length; i++) {
            points[i] = YailList.makeList(new Object[] {latLons[2 * i], latLons[2 * i + 1]});
        }
        return YailList.makeList(points);
    }

    private static Object[] await(Screens.Recording screen, String event) throws InterruptedException {
        for (int i = 0; i < 500 && screen.last(event) == null; i++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
        return screen.last(event);
    }

    /** The event's numbers to three decimals. */
    private static Object[] round(Object[] event) {
        Object[] args = event.clone();
        for (int i = 0; i < args.length; i++) {
            args[i] = args[i] instanceof Double ? Math.round((Double) args[i] * 1000) / 1000.0 : args[i];
        }
        return args;
    }

    /** A route latitude "0" that the worker reads only when the test opens it; it hands the test the worker. */
    private static final class Gate {
        final BlockingQueue<Thread> worker = new ArrayBlockingQueue<>(1);
        final CountDownLatch open = new CountDownLatch(1);

        @Override
        public String toString() {
            worker.add(Thread.currentThread());
            boolean interrupted = false;
            while (open.getCount() > 0) {
                try {
                    open.await();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return "0";
        }
    }

    /**
     * Z1 on the equator, 6371 km * pi / 180 = 111194.93 m a degree: the route is 2 * 1111.95 m; the
     * user at (0.001, 0.015) is 0.001 degree = 111.19 m off the second segment's middle, so
     * 1111.95 + 555.97 = 1667.92 m (75%) along, 555.97 m and a quarter of 200 s = 50 s to go.
     */
    @Test
    public void progressAlongTheRoute() throws InterruptedException {
        Screens.Recording screen = Screens.start();
        screen.MinoZa1.StartAnalysis(0.001, 0.015, route(0.0), 200);
        assertArrayEquals(new Object[] {1667.924, 555.975, 1, 75.0, 50.0, 111.195},
                round(await(screen, PROGRESS)));
    }

    /**
     * Z1 with the route's first point doubled and the user 0.001 degree = 111.19 m behind it: the
     * empty first segment is as near as the next one, wins the tie, and puts the user at the start,
     * 0 m along, with all 1111.95 m and 60 s to go.
     */
    @Test
    public void repeatedFirstPoint() throws InterruptedException {
        Screens.Recording screen = Screens.start();
        screen.MinoZa1.StartAnalysis(0, -0.001, path(0, 0, 0, 0, 0, 0.01), 60);
        assertArrayEquals(new Object[] {0.0, 1111.949, 0, 0.0, 60.0, 111.195}, round(await(screen, PROGRESS)));
    }

    /**
     * Z1 at latitude 60, where a degree of longitude is cos(60.01) = 0.49985 of one of latitude:
     * (60,0)-(60.01,0.02) runs north-east, and the user at (60.01,0) is level with its middle in
     * metres, 786.47 of 1572.41 m (50.017%) along; unscaled degrees would put the user a fifth along.
     */
    @Test
    public void diagonalRouteAtLatitudeSixty() throws InterruptedException {
        Screens.Recording screen = Screens.start();
        screen.MinoZa1.StartAnalysis(60.01, 0, path(60, 0, 60.01, 0.02), 60);
        assertEquals(50.017, (Double) await(screen, PROGRESS)[3], 1e-3);
    }

    /** Z1: a newer analysis cancels the held older one, whose result never comes; the user at the end is 100% along. */
    @Test
    public void newerAnalysisCancelsTheOlder() throws InterruptedException {
        Screens.Recording screen = Screens.start();
        Gate gate = new Gate();
        screen.MinoZa1.StartAnalysis(0, 0, route(gate), 60);
        Thread older = gate.worker.poll(2, TimeUnit.SECONDS);
        screen.MinoZa1.StartAnalysis(0, 0.02, route(0.0), 60);
        assertEquals(100.0, (Double) await(screen, PROGRESS)[3], 1e-9);
        gate.open.countDown();
        older.join(2000);
        ShadowLooper.idleMainLooper();
        assertEquals(1, screen.events.stream().filter(PROGRESS::equals).count());
    }

    /** Z1: the screen's pause ends the held analysis and drops results; its resume lets them through. */
    @Test
    public void pauseDropsResultsUntilResume() throws InterruptedException {
        Screens.Recording screen = Screens.start();
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        Gate gate = new Gate();
        screen.MinoZa1.StartAnalysis(0, 0, route(gate), 60);
        Thread worker = gate.worker.poll(2, TimeUnit.SECONDS);
        instrumentation.callActivityOnPause(screen);
        gate.open.countDown();
        worker.join(2000);
        screen.MinoZa1.FormatProgress(0, 0, 0, true, "", "");
        ShadowLooper.idleMainLooper();
        assertNull(screen.last(PROGRESS));
        assertNull(screen.last(FORMATTED));
        instrumentation.callActivityOnResume(screen);
        screen.MinoZa1.FormatProgress(0, 0, 0, true, "", "");
        assertArrayEquals(new Object[] {"0 m / 0 dk", 28}, screen.last(FORMATTED));
    }

    /**
     * Z2: 12340 m is 12.3 km, 8100 s 2.25 h = 2 h 15 min (22 characters, size 22); 100 m is
     * round(328.084) = 328 ft, 30 s under a minute; 2000 m is 6562 ft = 1.2 mi, 5400 s 1 h 30 min
     * (27 characters, size 20); 7170 s is 1 h 59.5 min, which rounds up to 2 h 0 min.
     */
    @Test
    public void formatProgress() {
        Screens.Recording screen = Screens.start();
        screen.MinoZa1.FormatProgress(12340, 8100, 0, true, "", "");
        assertArrayEquals(new Object[] {"12.3 km / 2 saat 15 dk", 22}, screen.last(FORMATTED));
        screen.MinoZa1.FormatProgress(100, 30, 0, false, "h", "min");
        assertArrayEquals(new Object[] {"328 ft / <1 min", 28}, screen.last(FORMATTED));
        screen.MinoZa1.FormatProgress(2000, 5400, 0, false, "hours", "minutes");
        assertArrayEquals(new Object[] {"1.2 mi / 1 hours 30 minutes", 20}, screen.last(FORMATTED));
        screen.MinoZa1.FormatProgress(5000, 7170, 0, true, "h", "min");
        assertArrayEquals(new Object[] {"5.0 km / 2 h 0 min", 28}, screen.last(FORMATTED));
    }
}
