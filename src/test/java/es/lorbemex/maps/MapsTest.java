/*
 * Checks the Maps component, which shows a bundled HTML map page in a WebView inside the screen's
 * map area and talks to it both ways. Each call on Maps becomes JavaScript evaluated in the
 * WebView: js() runs a call and takes the last script from the Robolectric shadow, checking that
 * the page defines the function the script calls. Messages from the page come as "ACTION:fields"
 * texts through the JavaScript interface named App: page() sends one through notificar and returns
 * the arguments of the single event it raised. start() fills the fields before each test, and
 * every helper needs map and page from it.
 */
package es.lorbemex.maps;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.belmevia.kayipkayik.Qbb_Map.Screens;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.util.YailList;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MapsTest {
    Screens.Recording screen;
    Maps maps;
    WebView map;
    String page;

    @Before
    public void start() throws Exception {
        screen = Screens.start();
        maps = screen.Maps1;
        // The map WebView sits two levels down: it is the first child of the first child of the
        // map area's view.
        map = (WebView) ((ViewGroup) ((ViewGroup) screen.HaritaAlani.getView()).getChildAt(0)).getChildAt(0);
        // The page text is kept so the tests can check that each function and message action the
        // Java side uses exists in the page.
        try (InputStream in = screen.getAssets().open("es.lorbemex.maps/maplibre.html")) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The script Maps hands the page for the call; the page defines the function it calls. */
    String js(Runnable call) {
        call.run();
        ShadowLooper.idleMainLooper();
        // The shadow keeps only the last evaluated script, so each call is read straight after it
        // runs and the looper idles.
        String script = shadowOf(map).getLastEvaluatedJavascript();
        // The function name is everything before the first '(': "establecerZoom(15);" gives
        // "establecerZoom".
        String function = script.substring(0, script.indexOf('('));
        assertTrue(function, page.contains("function " + function + "("));
        return script;
    }

    Maps.AppInterface app() {
        return (Maps.AppInterface) shadowOf(map).getJavascriptInterface("App");
    }

    /** The page sends the message (it has its action); the screen receives just the event, whose arguments come back. */
    Object[] page(String message, String event) {
        // The action up to and including ':' must appear after a single quote in the page
        // ("'ZOOM_CHANGE:" for "ZOOM_CHANGE:15"), so the test sends only messages the page itself
        // can send.
        assertTrue(message, page.contains("'" + message.substring(0, message.indexOf(':') + 1)));
        // n marks the event count before the message; everything from n on must be exactly the one
        // expected event.
        int n = screen.events.size();
        app().notificar(message);
        ShadowLooper.idleMainLooper();
        assertEquals(asList("Maps1." + event), screen.events.subList(n, screen.events.size()));
        return screen.args.get(n);
    }

    @Test
    public void m1TheScreenHostsThePageWhichSaysWhenReady() {
        assertEquals("file:///android_asset/es.lorbemex.maps/maplibre.html", shadowOf(map).getLastLoadedUrl());
        assertEquals(shadowOf(map).getLastLoadedUrl(), maps.GetHtmlPath());
        assertTrue(map.getSettings().getJavaScriptEnabled());
        assertEquals("maplibre", maps.MapEngine());
        // "leaflet" is not taken and the engine stays maplibre, while "openlayers" is taken below.
        maps.MapEngine("leaflet");
        assertEquals("maplibre", maps.MapEngine());
        maps.MapEngine("openlayers");
        assertEquals("openlayers", maps.MapEngine());
        // MAPA_LISTO:OK raises MapReady with no arguments.
        assertArrayEquals(new Object[0], page("MAPA_LISTO:OK", "MapReady"));
    }

    @Test
    public void m2TheCameraMovesAndReportsItsChanges() {
        assertEquals("inicializarMapa(41.0,29.0,12);", js(() -> maps.InitMap(41.0, 29.0, 12)));
        assertEquals("setVista(41.01,28.97,14);", js(() -> maps.SetView(41.01, 28.97, 14)));
        assertEquals("establecerZoom(15);", js(() -> maps.SetZoom(15)));
        assertEquals("centrarMapa(-33.9,18.4);", js(() -> maps.CenterMap(-33.9, 18.4)));
        assertEquals("rotarMapa(90);", js(() -> maps.RotateMapa(90)));
        assertEquals("obtenerAngulo();", js(maps::GetRotation));
        assertEquals("setPitchAngle(45);", js(() -> maps.SetPitchAngle(45)));
        assertEquals("ajustarVista4Puntos(40.9,28.9,41.1,29.1)", js(() -> maps.BoundigBoxMap(40.9, 28.9, 41.1, 29.1)));
        assertEquals("ajustarVistaElemento('r1');", js(() -> maps.BoundigBoxElement("r1")));
        assertEquals("cambiarCapa('CartoDB Dark Matter');", js(() -> maps.Layers("CartoDB Dark Matter")));
        // Providers lists 14 tile layer names, the name passed to Layers above among them.
        assertEquals(14, maps.Providers().size());
        assertTrue(maps.Providers().contains("CartoDB Dark Matter"));
        assertEquals("enable3DBuildings();", js(maps::Enable3DBuildings));
        assertEquals("disable3DBuildings();", js(maps::Disable3DBuildings));

        // Whole numbers in a message arrive as integers: 15, not 15.0.
        assertArrayEquals(new Object[] {15}, page("ZOOM_CHANGE:15", "ZoomChange"));
        assertArrayEquals(new Object[] {90}, page("ROTACION_FINAL:90", "Rotate"));
        assertArrayEquals(new Object[] {45}, page("HEADING:45", "HeadingChanged"));
        assertArrayEquals(new Object[] {45}, page("PITCH_FINAL:45", "PitchChanged"));
        assertArrayEquals(new Object[0], page("BOUNDING:OK", "BoundigBox"));
        assertArrayEquals(new Object[0], page("MUEVE_USUARIO:OK", "MoveMap"));
        // the page reports the user's next move only after Maps has re-armed it
        assertEquals("resetInteraccion();", js(() -> { }));
    }

    @Test
    public void m3TheMapControlsShowHideAndMove() {
        assertEquals("mostrarBrujula(false);", js(() -> maps.ShowCompass(false)));
        assertEquals("mostrarEscala(true,false);", js(() -> maps.ShowScale(true, false)));
        assertEquals("mostrarBotonGps(false);", js(() -> maps.ButtonVisible(false)));
        assertFalse(maps.ButtonVisible());
        for (String id : asList("ui-compass", "ui-escala", "btnGps")) {
            assertTrue(id, page.contains("id=\"" + id + "\""));
        }
        // "Compass" names the element ui-compass; its top is set and bottom cleared, so the
        // control is placed from the top edge.
        maps.SetCSSElementY("Compass", 70);
        assertEquals("var el = document.getElementById('ui-compass');if(el) { el.style.top = '70px'; el.style.bottom = 'auto'; }",
                shadowOf(map).getLastEvaluatedJavascript());
        maps.SetCSSElementY("gps", 120);
        assertTrue(shadowOf(map).getLastEvaluatedJavascript().startsWith("var el = document.getElementById('btnGps');"));
        maps.SetCSSElementY("legend", 5);   // no such control: nothing is sent
        // The last script is still the one for the GPS button at 120px, as "legend" sent nothing.
        assertTrue(shadowOf(map).getLastEvaluatedJavascript().contains("'120px'"));

        assertArrayEquals(new Object[0], page("BTN_GPS_CLICK:OK", "ButtonClick"));
    }

    @Test
    public void m4MarkersArePlacedAndReport() {
        assertEquals("crearMarca('m1', 41.0, 29.0, 'Yenikapi', 1, true);", js(() -> maps.CrearMarca("m1", 41.0, 29.0, "Yenikapi", 1, true)));
        assertEquals("setIcono('m1','file:///android_asset/bus.png',32)", js(() -> maps.IconMark("m1", "bus.png", 32)));
        assertEquals("setAngulo('m1',45);", js(() -> maps.AngleMark("m1", 45)));
        assertEquals("moverMarca('m1',41.01,29.02);", js(() -> maps.MoveMark("m1", 41.01, 29.02)));
        assertEquals("obtenerPos('m1');", js(() -> maps.MarkCoordinates("m1")));
        // IconTextMark picks a symbol from the text, and these two texts give two different
        // symbols.
        assertEquals("\ud83c\udfe5", maps.IconTextMark("Hospital Central"));
        assertEquals("\ud83d\udccd", maps.IconTextMark("Yenikapi"));

        // the page sends a marker's name and its eval value as title and description, 41.0 as 41
        assertArrayEquals(new Object[] {"m1", 41.0, 29.0, "Yenikapi", "1"}, page("CLICK_MARKER:m1,41,29,Yenikapi,1", "MarkerClick"));
        // Coordinates in POS and MOVE_ELEMENT come back as doubles.
        assertArrayEquals(new Object[] {"m1", 41.01, 29.02}, page("POS:m1,41.01,29.02", "ReceiveCoordinates"));
        assertArrayEquals(new Object[] {"m1", 41.02, 29.03}, page("MOVE_ELEMENT:m1,41.02,29.03", "ElementDragged"));
    }

    /** A marker's or circle mark's text with ',' and ':' comes back whole: the page encodes it, Maps decodes it. */
    @Test
    public void clickedTitlesKeepTheirCommasAndColons() {
        // The title holds no raw comma, only %2C, so the message still splits into five fields;
        // the fields are decoded afterwards.
        assertArrayEquals(new Object[] {"m1", 41.0, 29.0, "Kadikoy, Iskele: 2", "1"},
                page("CLICK_MARKER:m1,41,29,Kadikoy%2C%20Iskele%3A%202,1", "MarkerClick"));
        assertArrayEquals(new Object[] {"s1", 41.0, 29.0, "Sirkeci, Marmaray", "16 px"},
                page("CLICK_CIRCLE:s1,41,29,Sirkeci%2C%20Marmaray,16%20px", "CircleClick"));
        // The page encodes the last two fields, title and description, with encodeURIComponent
        // before joining them with commas.
        assertTrue(page.contains("encodeURIComponent(str(t[0])) + ',' + encodeURIComponent(str(t[1]))"));
    }

    @Test
    public void m5ShapesAreDrawnClickedAndDragged() {
        // A line's ends go to the page as "lat,lon" texts, unlike markers and circles, which take
        // separate numbers.
        assertEquals("dibujarRuta('r1','41.0,29.0','41.1,29.0',5,'#E32119',true);",
                js(() -> maps.DrawLine("r1", "41.0,29.0", "41.1,29.0", 5, "#E32119", true)));
        assertEquals("dibujarPoligono('p1','#009246','#80009246','[[41,29],[41.1,29],[41,29.1]]',false);",
                js(() -> maps.DrawPolygon("p1", "#009246", "#80009246", "[[41,29],[41.1,29],[41,29.1]]", false)));
        assertEquals("dibujarCirculo('c1',41.0,29.0,500,'#0072BC','#330072BC',true);",
                js(() -> maps.DrawCircle("c1", 41.0, 29.0, 500, "#0072BC", "#330072BC", true)));
        assertEquals("dibujarMarcaCirculo('s1',41.0,29.0,16,'#E32119','#FFFFFF','Yenikapi','\ud83d\ude86',false);",
                js(() -> maps.DrawCircleMark("s1", 41.0, 29.0, 16, "#E32119", "#FFFFFF", "Yenikapi", "\ud83d\ude86", false)));
        assertEquals("eliminarElemento('c1')", js(() -> maps.DeleteElement("c1")));
        assertEquals("limpiar();", js(maps::ClearMap));

        // what the page says of r1, 0.1 degree of meridian (6371000 * pi / 1800 = 11119.5 m), and of c1 (pi * 500^2 m2)
        assertArrayEquals(new Object[] {"r1", 41.05, 29.0, "line", "11119.5 m"},
                page("DBL_CLICK_ELEMENT:r1,41.05,29,line,11119.5 m", "ElementClick"));
        // A circle's area, pi * 500^2 = 785398.16 m2, comes back as the page's text "785398.2 m2",
        // not as a number.
        assertArrayEquals(new Object[] {"c1", 41.0, 29.0, "circle", "785398.2 m2"},
                page("CLICK_CIRCLE:c1,41,29,circle,785398.2 m2", "CircleClick"));
        // MOVE_SHAPE raises the same ElementDragged event as MOVE_ELEMENT.
        assertArrayEquals(new Object[] {"p1", 41.1, 29.02}, page("MOVE_SHAPE:p1,41.1,29.02", "ElementDragged"));
    }

    @Test
    public void m6MeasuresAndTheVisibleAreaComeBack() {
        assertEquals("obtenerMedida('r1');", js(() -> maps.RequestMeasure("r1")));
        // 0.1 degree of meridian: 6371000 * pi / 1800 = 11119.49 m
        assertArrayEquals(new Object[] {"r1", "m", 11119.49}, page("MEDIDA_OK:r1,m,11119.49", "ReceiveMeasure"));
        assertEquals("obtenerEsquinas4Puntos();", js(maps::GetBoundigBox));
        // The four corners come back as one text, not as four numbers.
        assertArrayEquals(new Object[] {"-33.9,18.4,-33.8,18.5"}, page("VALOR_LIMITES:-33.9,18.4,-33.8,18.5", "ReceiveGetBound"));
    }

    @Test
    public void m7TapsOnTheMapComeBackWithTheirPlace() {
        assertArrayEquals(new Object[] {41.0082, 28.9784}, page("CLICK_MAP:41.0082,28.9784", "MapClick"));
        assertArrayEquals(new Object[] {-33.9, 18.4}, page("DBL_CLICK_MAP:-33.9,18.4", "MapDobleClick"));
        assertArrayEquals(new Object[] {41.0, -3.7}, page("LONG_CLICK_MAP:41.0,-3.7", "MapLongClick"));
        // a message Maps cannot read raises nothing and leaves the screen running
        int n = screen.events.size();
        // One field short of a latitude and longitude pair.
        app().notificar("CLICK_MAP:41.0");
        // A latitude that is not a number.
        app().notificar("CLICK_MAP:north,29.0");
        ShadowLooper.idleMainLooper();
        assertEquals(n, screen.events.size());
    }

    @Test
    public void m8StreetViewOpensOverTheMapAndCloses() throws Exception {
        // The map's parent is the FrameLayout that Street View and the panels are laid over.
        ViewGroup area = (ViewGroup) map.getParent();
        maps.OpenStreetView(41.0, 29.0);
        ShadowLooper.idleMainLooper();
        // Street View is added as the area's second child, over the map.
        WebView street = (WebView) area.getChildAt(1);
        assertEquals("https://www.google.com/maps?q=&layer=c&cbll=41.0,29.0", shadowOf(street).getLastLoadedUrl());
        assertEquals(View.GONE, map.getVisibility());
        // 125% of the 200 dp map area, lifted by 16% of it: its header is cut off
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) street.getLayoutParams();
        // At density 1 this is 250 px tall with a top margin of -32 px.
        assertEquals(Math.round(200 * density() * 1.25f), params.height);
        assertEquals(-Math.round(200 * density() * 0.16f), params.topMargin);

        maps.CloseStreetView();
        ShadowLooper.idleMainLooper();
        // Closing loads a blank page and hides the view; it is not removed, so the area still has
        // two children below.
        assertEquals("about:blank", shadowOf(street).getLastLoadedUrl());
        assertEquals(View.GONE, street.getVisibility());
        assertEquals(View.VISIBLE, map.getVisibility());

        // with a key Maps first asks the metadata service; failing that, it opens Street View all the same
        maps.OpenStreetViewWithKey(41.01, 28.97, "no-such-key");
        String url = "https://www.google.com/maps?q=&layer=c&cbll=41.01,28.97";
        // With a key the metadata is fetched off the main thread, so the test idles and polls for
        // up to 8 s until the URL loads.
        for (long end = System.currentTimeMillis() + 8000; !url.equals(shadowOf(street).getLastLoadedUrl())
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(url, shadowOf(street).getLastLoadedUrl());
        assertEquals(View.VISIBLE, street.getVisibility());
        assertEquals(View.GONE, map.getVisibility());
        // The same Street View WebView is reused rather than a third child added.
        assertEquals(2, area.getChildCount());
    }

    @Test
    public void m9PanelsOverlayTheMapAndMoveItsControls() {
        ViewGroup area = (ViewGroup) map.getParent();
        VerticalArrangement top = new VerticalArrangement(screen), bottom = new VerticalArrangement(screen);
        maps.CreatePanelEmbed(top, "top", "left");
        // Position words are taken in any case: "BOTTOM" and "Left" act like their lower-case
        // forms.
        maps.CreatePanelEmbed(bottom, "BOTTOM", "Left");
        ShadowLooper.idleMainLooper();
        assertEquals(area, top.getView().getParent());
        assertEquals(area, bottom.getView().getParent());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) top.getView().getLayoutParams();
        // Panels stand 10 dp in from the area's edges.
        assertEquals(Math.round(10 * density()), params.leftMargin);
        assertEquals(Math.round(10 * density()), params.topMargin);
        // the page answers where its controls stand (its inline styles: compass top 10, scale bottom 10, button
        // bottom 40); over the empty bottom panel the scale goes to 40 + 0 and the GPS button 30 above it
        shadowOf(map).getLastEvaluatedJavascriptCallback().onReceiveValue("\"10,10,40\"");
        assertEquals("var el = document.getElementById('btnGps');if(el) { el.style.bottom = '70px'; el.style.top = 'auto'; }",
                shadowOf(map).getLastEvaluatedJavascript());
        // The 40 given in the answer is the button's inline bottom in the page.
        assertTrue(page.contains("id=\"btnGps\" class=\"ui btn\" style=\"bottom:40px;"));
        maps.SetPanelEmbedVisibility("bottom", false);
        // Looper time is advanced 200 ms so the hiding, which is not immediate, completes.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(View.INVISIBLE, bottom.getView().getVisibility());
        // With the bottom panel hidden, the button returns to its own 40px.
        assertTrue(shadowOf(map).getLastEvaluatedJavascript().contains("el.style.bottom = '40px'"));
        // a second top panel takes the first one's place
        maps.CreatePanelEmbed(new VerticalArrangement(screen), "TOP", "CENTER");
        ShadowLooper.idleMainLooper();
        // The first top panel is taken out of the area.
        assertNull(top.getView().getParent());

        maps.SetRoundedCorners(top, 12, "#1565C0");
        ShadowLooper.idleMainLooper();
        GradientDrawable shape = (GradientDrawable) top.getView().getBackground();
        // The colour text has no alpha, so it is fully opaque: 0xFF1565C0.
        assertEquals(0xFF1565C0, shape.getColor().getDefaultColor());
        // The radius is taken as given, 12, not scaled by density.
        assertEquals(12f, shape.getCornerRadius(), 0f);

        // a tap on a container made clickable comes to the screen, whose handler selects the city it names
        Label izmir = new Label(screen);
        izmir.Text("Izmir");
        maps.SetContainerClickable(izmir, true);
        ShadowLooper.idleMainLooper();
        izmir.getView().performClick();
        assertEquals(izmir, screen.last("Maps1.ClickContainer")[0]);
        assertEquals(asList("Izban", "Izmir Metro"), Screens.texts(screen.HatAlani.getView()));
        maps.SetContainerClickable(izmir, false);
        ShadowLooper.idleMainLooper();
        int n = screen.events.size();
        // Once made unclickable the view has no click listener: performClick returns false and no
        // event is raised.
        assertFalse(izmir.getView().performClick());
        assertEquals(n, screen.events.size());
    }

    @Test
    public void m10GeoMathsAndFormats() {
        // one degree of arc on the 6371000 m sphere: 6371000 * pi / 180 = 111194.93 m
        assertEquals(111194.93, maps.Distances(0, 0, 0, 1), 0.01);
        // from the origin due east is 90 degrees; due west, -90 from atan2, is 270
        assertEquals(90, maps.Heading(0, 0, 0, 1), 1e-9);
        assertEquals(270, maps.Heading(0, 0, 0, -1), 1e-9);

        // A JSON array of pairs becomes a list of two-number lists, whole numbers turned into
        // doubles.
        YailList points = maps.JSONAListoCoordeinates("[[41,29],[41.1,29.05]]");
        assertEquals("((41.0 29.0) (41.1 29.05))", points.toString());
        // Written back to JSON, the doubles keep their ".0".
        assertEquals("[[41.0,29.0],[41.1,29.05]]", maps.ListCoordinatesAJSON(points));
        // Text that is not JSON gives an empty list rather than an error.
        assertTrue(maps.JSONAListoCoordeinates("no route").isEmpty());

        Locale was = Locale.getDefault();
        // The default locale is restored in finally, so other tests do not run under Turkish.
        try {
            Locale.setDefault(new Locale("tr", "TR"));
            // Language gives the default locale's language code.
            assertEquals("tr", maps.Language());
        } finally {
            Locale.setDefault(was);
        }
    }

    /** Texts reach the page inside single quotes: quotes, backslashes and line breaks escaped, no text as 'null'. */
    @Test
    public void textsAreEscapedInsideTheirQuotes() {
        // Inside single quotes, ' becomes \', a backslash becomes two and a line break becomes \n;
        // the Java literal doubles each backslash again.
        assertEquals("crearMarca('Kadikoy\\'s', 41.0, 29.0, 'C:\\\\pins\\nnew', 0, false);",
                js(() -> maps.CrearMarca("Kadikoy's", 41.0, 29.0, "C:\\pins\nnew", 0, false)));
        // A null text reaches the page as the text 'null', which the page compares against.
        assertEquals("cambiarCapa('null');", js(() -> maps.Layers(null)));
        assertTrue(page.contains("s === 'null'"));
    }

    float density() {
        // Layout sizes are in px, so expected dp values are multiplied by this density.
        return screen.getResources().getDisplayMetrics().density;
    }
}
