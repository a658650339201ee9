package com.obmevia.polylineoptimiser;

import static org.junit.Assert.assertEquals;

import com.belmevia.kayipkayik.Qbb_Map.Screens;
import com.google.appinventor.components.runtime.util.YailList;

import gnu.math.IntNum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PolylineOptimiserTest {
    private static YailList list(Object... items) {
        return YailList.makeList(items);
    }

    /** (0,0) (0.01,1) (0,2) (1,2) as the blocks pass a drive line: a list of [lat, lon] lists. */
    private static final Object[][] LINE = {{0.0, 0.0}, {0.01, 1.0}, {0.0, 2.0}, {1.0, 2.0}};

    /** P1: pairs of numbers become "lat,lon" texts of their doubles; texts become pairs of their trimmed fields. */
    @Test
    public void formats() {
        PolylineOptimiser optimiser = Screens.start().PolylineOptimiser1;
        assertEquals("(40.5,-3.25 41.0,2.0)",
                optimiser.ConvertToLatLongString(list(list(40.5, -3.25), list(IntNum.make(41), "2"))).toString());
        assertEquals("((40.5 -3.25) (41 2))", optimiser.ConvertToDriveLineFormat(list("40.5, -3.25", "x", "41,2")).toString());
    }

    /**
     * P2 with tolerance 20 m on a route at latitude 41: (41.00005,29.005) is 0.00005 degree =
     * 5.6 m off the chord (41,29)-(41,29.01) and goes; the bump at (41.001,29.015) is 111 m off the
     * whole route and splits it, and (41,29.01) and (41,29.02) are 74 m and 55 m off its two halves.
     */
    @Test
    public void simplifyNowAndOnAWorker() throws InterruptedException {
        Screens.Recording screen = Screens.start();
        YailList line = list(list(41.0, 29.0), list(41.00005, 29.005), list(41.0, 29.01), list(41.001, 29.015),
                list(41.0, 29.02), list(41.0, 29.025));
        String simplified = "((41.0 29.0) (41.0 29.01) (41.001 29.015) (41.0 29.02) (41.0 29.025))";
        assertEquals(simplified, screen.PolylineOptimiser1.SimplifyToDriveLine(line, 20).toString());
        screen.PolylineOptimiser1.SimplifyToDriveLineAsync(line, 20);
        for (int i = 0; i < 500 && screen.last("PolylineOptimiser1.AfterSimplifyToDriveLine") == null; i++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(simplified, screen.last("PolylineOptimiser1.AfterSimplifyToDriveLine")[0].toString());
    }

    /** Tolerance 0 keeps every point; an entry that is no list, or no pair of numbers, is skipped. */
    @Test
    public void zeroToleranceAndBadEntries() {
        PolylineOptimiser optimiser = Screens.start().PolylineOptimiser1;
        YailList line = list(list(LINE[0]), "0,1", list(LINE[1]), list(LINE[2]), list("x", 3.0), list(LINE[3]));
        assertEquals("((0.0 0.0) (0.01 1.0) (0.0 2.0) (1.0 2.0))", optimiser.SimplifyToDriveLine(line, 0).toString());
    }
}
