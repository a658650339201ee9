package com.FenleBex;

import static org.junit.Assert.assertEquals;

import com.belmevia.kayipkayik.Qbb_Map.Screens;
import com.google.appinventor.components.runtime.util.YailList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MAPUtilTest {
    /** U1: on the equator one degree of longitude is 6378137 m * pi / 180 = 111319.49 m, due east. */
    @Test
    public void pointsOnTheEquator() {
        MAPUtil util = Screens.start().MAPUtil1;
        assertEquals(90f, util.AngleBetween("0,0", "0,1"), 1e-3);
        assertEquals(0f, util.AngleBetween("0,0", "1,0"), 1e-3);
        assertEquals(111319.49f, util.DistanceBetween("0,0", "0,1"), 1f);
        assertEquals("0.0,0.5", util.FindNearestPoint(YailList.makeList(new Object[] {"0,1", "0,0.5", "2,2"}), "0,0.2"));
    }
}
