package es.lorbemex.maps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belmevia.kayipkayik.Qbb_Map.Screens;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import routing.RouteServer;

@RunWith(RobolectricTestRunner.class)
public class RouteProviderTest {
    /**
     * 0.01 degree due north along a meridian is 6371000 m * pi / 180 * 0.01 = 1111.95 m, 1.112 km.
     * By car (Transportation "driving-car", costing auto, 50 km/h) it takes 1.11195 / 50 * 3600 =
     * 80.06 s, shown as 01:20. The shape has a point at least every 100 m: 13 points or more.
     */
    @Test
    public void routeFromTheLoopbackServer() throws Exception {
        RouteServer server = RouteServer.start(0);
        try {
            Screens.Recording screen = Screens.start();
            RouteProvider route = screen.RouteProvider1;
            route.RouteUrl(server.url());
            route.RequestNavigation(40.0, -3.0, 40.01, -3.0);
            for (int i = 0; i < 500 && screen.last("RouteProvider1.OnRouteCalculated") == null; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }

            Object[] args = screen.last("RouteProvider1.OnRouteCalculated");
            assertEquals("1.112", args[0]);
            assertEquals("1.112", route.KmNavigation());
            assertEquals(Arrays.asList("1112 mts. 01:20\nHead north.\n40.0,-3.0",
                    "0 mts. 00:00\nYou have arrived at your destination.\n40.01,-3.0"), args[2]);
            String polyline = (String) args[3];
            assertTrue(polyline, polyline.startsWith("[[40.0,-3.0],"));
            assertTrue(polyline, polyline.endsWith(",[40.01,-3.0]]"));
            assertTrue(polyline, polyline.split("\\],\\[").length >= 13);
            assertArrayEquals(new Object[] {40.0, -3.0, 40.01, -3.0}, Arrays.copyOfRange(args, 4, 8));
        } finally {
            server.stop();
        }
    }
}
