package es.lorbemex.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.belmevia.kayipkayik.Qbb_Map.Screens;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import routing.RouteServer;

/**
 * The route asked for runs from A (40.0, -3.0) to B (40.01, -2.99). The stand-in goes along the
 * meridian to the corner C (40.01, -3.0), then along the parallel: A-C is 6371000 m * pi / 180 *
 * 0.01 = 1111.95 m, C-B is 1111.95 m * cos(40.01 deg) = 851.68 m (haversine), 1963.63 m in all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class RouteProviderTest {
    private static final String ARRIVED = "She has arrived at her destination";

    /** R1: the settings outlive the screen, and the next screen's route and voice follow them. */
    @Test
    public void settingsKeptAcrossARestart() throws Exception {
        RouteProvider first = Screens.start().RouteProvider1;
        first.Transportation("foot-walking");
        first.Mute(true);

        Screens.Recording screen = Screens.start();
        RouteProvider route = screen.RouteProvider1;
        assertEquals("foot-walking", route.Transportation());
        assertTrue(route.Mute());
        // on foot (pedestrian, 5.1 km/h) 1111.95 m take 784.9 s: 13:04
        List<?> points = (List<?>) route(screen)[2];
        assertEquals("1112 mts. 13:04\nHead north.\n40.0,-3.0", points.get(0));
        route.StartNavigation();
        // muted: the first instruction is shown, not spoken
        assertEquals(Arrays.asList("Head north."), Screens.texts(ShadowToast.getLatestToast().getView()));
        assertNull(voice().getLastSpokenText());
    }

    /** R2: a route from the stand-in, then the error when the server is down. */
    @Test
    public void routeThenServerDown() throws Exception {
        Screens.Recording screen = Screens.start();
        long asked = System.currentTimeMillis();
        Object[] args = route(screen);
        long answered = System.currentTimeMillis();

        // 1963.63 m: 1.964 km; by car (50 km/h) 141.4 s, so it arrives 141 s from now
        assertEquals("1.964", args[0]);
        SimpleDateFormat clock = new SimpleDateFormat("HH:mm");
        assertTrue((String) args[1], Arrays.asList(clock.format(new Date(asked + 141381)),
                clock.format(new Date(answered + 141381))).contains(args[1]));
        // steps: 1111.95 m in 80.06 s, 851.68 m in 61.32 s, then the arrival at B
        assertEquals(Arrays.asList("1112 mts. 01:20\nHead north.\n40.0,-3.0",
                "852 mts. 01:01\nTurn right.\n40.01,-3.0",
                "0 mts. 00:00\nYou have arrived at your destination.\n40.01,-2.99"), args[2]);
        // the polyline runs A, north to C, east to B, every point on that path and in its order
        String[] shape = ((String) args[3]).replaceAll("^\\[\\[|\\]\\]$", "").split("\\],\\[");
        assertEquals("40.0,-3.0", shape[0]);
        assertEquals("40.01,-2.99", shape[shape.length - 1]);
        double lat = 40.0;
        double lon = -3.0;
        for (String point : shape) {
            double[] p = Arrays.stream(point.split(",")).mapToDouble(Double::parseDouble).toArray();
            assertTrue(point, p[0] >= lat && p[1] >= lon && (p[1] == -3.0 || p[0] == 40.01));
            lat = p[0];
            lon = p[1];
        }
        assertEquals(Arrays.asList(40.0, -3.0, 40.01, -2.99), Arrays.asList(args).subList(4, 8));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        RouteServer down = RouteServer.start(0);
        down.stop();
        screen.RouteProvider1.RouteUrl(down.url());
        screen.RouteProvider1.RequestNavigation(40.0, -3.0, 40.01, -2.99);
        String error = (String) await(screen, "RouteProvider1.OnRouteError")[0];
        assertTrue(error, error.startsWith("ERROR: "));
        assertEquals(1, screen.events.stream().filter("RouteProvider1.OnRouteCalculated"::equals).count());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** R2b: a step over an hour long: 0.06 deg of meridian, 6671.70 m, on foot (5.1 km/h) 4709.4 s, 78 min 29 s. */
    @Test
    public void aStepOverAnHourShowsAllItsMinutes() throws Exception {
        Screens.Recording screen = Screens.start();
        RouteServer server = RouteServer.start(0);
        try {
            screen.RouteProvider1.Transportation("foot-walking");
            screen.RouteProvider1.RouteUrl(server.url());
            screen.RouteProvider1.RequestNavigation(40.0, -3.0, 40.06, -3.0);
            List<?> points = (List<?>) await(screen, "RouteProvider1.OnRouteCalculated")[2];
            assertEquals("6672 mts. 78:29\nHead north.\n40.0,-3.0", points.get(0));
        } finally {
            server.stop();
        }
    }

    /** R2c: a route asked for again while driving: Navigation's steps and totals change at once, on the main thread. */
    @Test
    public void aNewRouteIsHandedOverWhole() throws Exception {
        Screens.Recording screen = Screens.start();
        RouteProvider route = screen.RouteProvider1;
        List<?> steps = (List<?>) route(screen)[2];
        route.StartNavigation();
        ShadowLooper.idleMainLooper();
        RouteServer server = RouteServer.start(0);
        try {
            route.RouteUrl(server.url());
            route.RequestNavigation(40.0, -3.0, 40.01, -3.0);
            ShadowLooper main = shadowOf(Looper.getMainLooper());
            for (int i = 0; i < 500 && main.isIdle(); i++) Thread.sleep(10);
            main.runOneTask();   // the worker's first post: the progress dialog
            for (int i = 0; i < 500 && main.isIdle(); i++) Thread.sleep(10);
            // the worker is done and its last post waits: till it runs, Navigation still has A to B
            // whole, never a list cleared or half filled on the worker
            assertEquals(steps, route.Points());
            assertEquals("1.964", route.KmNavigation());
            ShadowLooper.idleMainLooper();
            assertEquals(2, route.Points().size());
            assertEquals("1.112", route.KmNavigation());
        } finally {
            server.stop();
        }
    }

    /** R3: a car driven along the route in 0.001 degree steps, then away from it. */
    @Test
    public void turnByTurn() throws Exception {
        Screens.Recording screen = Screens.start();
        RouteProvider route = screen.RouteProvider1;
        route(screen);
        route.StartNavigation();
        for (int k = 0; k <= 10; k++) {
            route.Navigation(40.0 + k * 0.001, -3.0, 13.9, "driving-car");
            assertFalse(route.IsOffRoute(40.0 + k * 0.001, -3.0, 13.9, "driving-car", 5));
            if (k == 5) {
                // 1963.63 m less 5 * 111.19 m driven, less the 50 m it keeps back; 13.9 m/s is 50.04 km/h
                assertEquals("1.358", route.KmRemaining());
                assertEquals("Turn right.", route.NextPoint());
                assertEquals("\u27a1\ufe0f", route.IconDirection());
                assertEquals("50.04", route.SpeedRoute());
            }
        }
        for (int k = 1; k <= 10; k++) {
            route.Navigation(40.01, -3.0 + k * 0.001, 13.9, "driving-car");
            // the last 25 m end it: at k = 9, 85.17 m from B, it goes on
            assertEquals(k == 10, screen.events.contains("RouteProvider1.NavigationCompleted"));
            if (k == 5) {
                // 0.005 deg of the parallel left: 851.68 m / 2 = 425.84 m
                assertEquals("0.426", route.KmRemaining());
                assertEquals("You have arrived at your destination.", route.NextPoint());
                assertEquals("\ud83c\udfc1", route.IconDirection());
            }
        }
        // the first step when it starts, the turn once 400-550 m ahead (444.78 m) and under 200 m
        // (111.19 m) ahead, then the arrival
        assertEquals(Arrays.asList("Head north.", "in 500 meters Turn right.", "Turn right.", ARRIVED),
                voice().getSpokenTextList());

        // Off the route: from A westward, away from C. A car is off at the 20th fix in a row that
        // is not nearer to its next point, the one at A included; slow or rough fixes never count.
        route.StartNavigation();
        int fixes = 0;
        boolean off = false;
        while (!off && fixes < 30) {
            double lon = -3.0 - 0.001 * fixes++;
            route.Navigation(40.0, lon, 13.9, "driving-car");
            assertFalse(route.IsOffRoute(40.0, lon, 0.5, "driving-car", 5)
                    || route.IsOffRoute(40.0, lon, 13.9, "driving-car", 31));
            off = route.IsOffRoute(40.0, lon, 13.9, "driving-car", 5);
        }
        assertEquals(20, fixes);
    }

    /** R3b: an instruction takes the audio focus, other sound ducked, and gives it back once it has been said. */
    @Test
    public void theVoiceGivesTheAudioFocusBack() throws Exception {
        Screens.Recording screen = Screens.start();
        route(screen);
        screen.RouteProvider1.StartNavigation();
        ShadowAudioManager audio = shadowOf(screen.getSystemService(AudioManager.class));
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK, audio.getLastAudioFocusRequest().durationHint);
        assertNull(audio.getLastAbandonedAudioFocusListener());
        ShadowLooper.idleMainLooper();   // the engine says "Head north."
        assertNotNull(audio.getLastAbandonedAudioFocusListener());
        assertSame(audio.getLastAudioFocusRequest().listener, audio.getLastAbandonedAudioFocusListener());
    }

    /** R4: m/s to km/h with two decimals, and the arrow for an instruction in the device language. */
    @Test
    public void helpers() {
        RouteProvider route = Screens.start().RouteProvider1;
        assertEquals(36.0f, route.Speed(10), 0); // 10 * 3.6
        assertEquals(4.44f, route.Speed(1.234), 0); // 4.4424
        assertEquals("\u2b05\ufe0f", route.IconString("Turn left onto Calle Mayor."));
        assertEquals("\u2197\ufe0f", route.IconString("Bear slightly right."));
        assertEquals("\ud83d\udd04", route.IconString("Enter the roundabout and take the left exit."));
        assertEquals("\u21a9\ufe0f", route.IconString("Make a U-turn."));
        assertEquals("\u2b06\ufe0f", route.IconString("Continue."));
        Locale.setDefault(new Locale("es", "ES"));
        try {
            assertEquals("\u2196\ufe0f", route.IconString("Gire ligeramente a la izquierda."));
        } finally {
            Locale.setDefault(Locale.US);
        }
    }

    /** Screen1's RouteProvider1 asked for A to B from a fresh stand-in: OnRouteCalculated's arguments. */
    private static Object[] route(Screens.Recording screen) throws Exception {
        RouteServer server = RouteServer.start(0);
        try {
            screen.RouteProvider1.RouteUrl(server.url());
            screen.RouteProvider1.RequestNavigation(40.0, -3.0, 40.01, -2.99);
            return await(screen, "RouteProvider1.OnRouteCalculated");
        } finally {
            server.stop();
        }
    }

    private static Object[] await(Screens.Recording screen, String event) throws InterruptedException {
        for (int i = 0; i < 500 && screen.last(event) == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return screen.last(event);
    }

    private static ShadowTextToSpeech voice() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        return shadowOf(tts);
    }
}
