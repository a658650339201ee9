package com.FenleBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belmevia.kayipkayik.Qbb_Map.Screens;
import com.google.appinventor.components.runtime.util.YailList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MAPUtilTest {
    private static YailList list(Object... items) {
        return YailList.makeList(items);
    }

    /** U1: on the equator one degree of longitude is 6378137 m * pi / 180 = 111319.49 m, due east. */
    @Test
    public void pointsOnTheEquator() {
        MAPUtil util = Screens.start().MAPUtil1;
        assertEquals(90f, util.AngleBetween("0,0", "0,1"), 1e-3);
        assertEquals(0f, util.AngleBetween("0,0", "1,0"), 1e-3);
        assertEquals(111319.49f, util.DistanceBetween("0,0", "0,1"), 1f);
        assertEquals("0.0,0.5", util.FindNearestPoint(YailList.makeList(new Object[] {"0,1", "0,0.5", "2,2"}), "0,0.2"));
    }

    /**
     * U2 on a 1 x 1 degree square centred on the equator, its ring left open: flat at latitude 0 it
     * is 111132 m x 111320 m = 1.2371214e10 m2; (0,1.5) is 0.5 degree of longitude east of the east
     * side and (0,-0.5) as far west of the closing west side: 6378137 m * pi / 360 = 55659.75 m
     * each; the 1000 m margin is 1000 / 111000 = 1/111 degree both ways at latitude 0.
     */
    @Test
    public void polygonsOnTheEquator() {
        MAPUtil util = Screens.start().MAPUtil1;
        YailList square = list("-0.5,0", "-0.5,1", "0.5,1", "0.5,0");
        assertEquals(1.2371214e10f, util.AreaPolygon(square), 1e4f);
        assertTrue(util.PointInPolygon("0,0.5", square));
        assertFalse(util.PointInPolygon("0,1.5", square));
        assertEquals(55659.75f, util.DistancePointToPolygon("0,1.5", square), 1f);
        assertEquals(55659.75f, util.DistancePointToPolygon("0,-0.5", square), 1f);
        assertEquals("(0.5,0.0 -0.5,1.0)", util.CalculatesBoundingBox(square, false).toString());
        String[] northWest = util.CalculatesBoundingBox(square, true).getString(0).split(",");
        assertEquals(0.5 + 1 / 111.0, Double.parseDouble(northWest[0]), 1e-12);
        assertEquals(-1 / 111.0, Double.parseDouble(northWest[1]), 1e-12);
    }

    /**
     * U3 on the equator (111319.49 m a degree of longitude, 110574 m a degree of latitude): two
     * degrees are 222638.98 m; 40 km steps put int(111319 / 40000) = 2 points into one degree, at
     * thirds; (0.002,1) is 221 m off the chord (0,0)-(0,2) and stays at 100 m, (0.0005,0.5) is 55 m
     * off (0,0)-(0.002,1) and goes; (0.1,1.5) projects onto (0,1.5) on the second segment.
     */
    @Test
    public void polylinesOnTheEquator() {
        MAPUtil util = Screens.start().MAPUtil1;
        assertEquals(222638.98f, util.LengthPolyline(list("0,0", "0,1", "0,2")), 2f);
        assertEquals("(0.0,0.0 0.0,0.3333333333333333 0.0,0.6666666666666666 0,1)",
                util.GeneratePolylinePoints(list("0,0", "0,1"), 40000).toString());
        assertEquals("(0,0 0.002,1 0,2)", util.SimplifyPolyline(list("0,0", "0.0005,0.5", "0.002,1", "0,2"), 100).toString());
        assertEquals("(0.0,1.5 0,2)", util.TrimPolylineToNearestPoint(list("0,0", "0,1", "0,2"), "0.1,1.5").toString());
    }

    /**
     * U4: 40 + 25/60 + 30/3600 = 40.425 and 3 + 42/60 = 3.7, south and west negative; 0.99999
     * degree is 59' 59.964", whose seconds round to 60 and carry up to 1 degree; zero is north/east.
     */
    @Test
    public void degreesAndDecimals() {
        MAPUtil util = Screens.start().MAPUtil1;
        assertEquals("-40.42500,-3.70000", util.ConvertToDecimal("40°25'30\"S,3°42'0\"W"));
        assertEquals("56.10000,23.10000", util.ConvertToDecimal("56°6'0\"N,23°6'0\"E"));
        assertEquals("40°25'30\"S,3°42'0\"W", util.ConvertToDegrees("-40.425,-3.7"));
        assertEquals("1°0'0\"N,0°0'0\"E", util.ConvertToDegrees("0.99999,0"));
    }

    /** Text that is no "lat,lon", and lists too short to measure, give each function its error value. */
    @Test
    public void errorValues() {
        MAPUtil util = Screens.start().MAPUtil1;
        YailList bad = list("0,0", "x", "1,1");
        YailList two = list("0,0", "0,1");
        assertEquals(-1f, util.AngleBetween("0", "0,1"), 0f);
        assertEquals(-1f, util.DistanceBetween("x,0", "0,1"), 0f);
        assertEquals("x", util.FindNearestPoint(two, "x"));
        assertEquals(-1f, util.AreaPolygon(two), 0f);
        assertEquals(-1f, util.AreaPolygon(bad), 0f);
        assertFalse(util.PointInPolygon("0,0.5", bad));
        assertEquals(-1f, util.DistancePointToPolygon("0", two), 0f);
        assertEquals(0, util.CalculatesBoundingBox(bad, false).size());
        assertEquals(-1f, util.LengthPolyline(bad), 0f);
        assertEquals(0, util.GeneratePolylinePoints(two, 0).size());
        assertSame(bad, util.SimplifyPolyline(bad, 1));
        assertSame(bad, util.TrimPolylineToNearestPoint(bad, "0,0"));
        assertEquals("0", util.ConvertToDecimal("56N,23E"));
        assertEquals("0", util.ConvertToDegrees("north"));
    }
}
