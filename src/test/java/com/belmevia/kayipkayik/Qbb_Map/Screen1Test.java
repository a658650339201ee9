/*
 * Drives Screen1 through the Screens helpers and checks what it shows. At start it has its
 * components, its map page and three card lists: cities, lines and stations. Taps rebuild or
 * restyle those lists. Colours are read as ARGB ints from backgrounds. cardColor reads the
 * GradientDrawable of a label's parent card, and color reads a view's own ColorDrawable. Both
 * casts throw ClassCastException when the background is of another kind.
 */
package com.belmevia.kayipkayik.Qbb_Map;

import static com.belmevia.kayipkayik.Qbb_Map.Screens.label;
import static com.belmevia.kayipkayik.Qbb_Map.Screens.tap;
import static com.belmevia.kayipkayik.Qbb_Map.Screens.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.util.YailList;

import gnu.math.IntNum;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
    /**
     * Opaque ARGB colours as int, the type Android returns. CARD has the same bits as the long
     * that KartRengi returns.
     */
    static final int CARD = 0xFF546E7A;
    static final int SELECTED_CARD = 0xFF1565C0;
    static final int M1 = 0xFFE32119;
    static final int M2 = 0xFF009246;
    static final int MARMARAY = 0xFF0072BC;

    static int cardColor(TextView label) {
        return ((GradientDrawable) ((View) label.getParent()).getBackground()).getColor().getDefaultColor();
    }

    static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void a1StartShowsTheMapCitiesLinesAndStations() {
        Screen1 screen = Screens.start();
        for (String name : asList("Maps1", "RouteProvider1", "MAPUtil1", "PolylineOptimiser1", "ListUtilz1", "MinoZa1",
                "AsyncProc1", "EnhancedAsynchronousTask1", "RenrenorSafeExit1", "RenrenorLocationSensor1",
                "ReverseGeocodeExtension1")) {
            // A missing name gives null, and instanceof is false for null, so the failure message
            // names the component.
            assertTrue(name, screen.formEnvironment().get(name) instanceof Component);
        }
        // Global variables sit in the environment under a g$ prefix.
        assertEquals("(Istanbul Ankara Izmir)", screen.globalVarEnvironment().get("g$Sehirler").toString());
        // The map's WebView is nested two levels down inside HaritaAlani's view.
        WebView map = (WebView) ((ViewGroup) ((ViewGroup) screen.HaritaAlani.getView()).getChildAt(0)).getChildAt(0);
        assertEquals("file:///android_asset/es.lorbemex.maps/maplibre.html", shadowOf(map).getLastLoadedUrl());
        // texts counts only visible labels, so hidden cards are left out.
        assertEquals(asList("Istanbul", "Ankara", "Izmir"), texts(screen.SehirSeridi.getView()));
        assertEquals(asList("M1", "M2", "Marmaray"), texts(screen.HatAlani.getView()));
        assertEquals("M1", screen.HatAdi.Text());
        // At start line M1 is shown, with its stations.
        assertEquals(asList("Yenikapi", "Aksaray", "Emniyet", "Topkapi", "Otogar"), texts(screen.IstasyonAlani.getView()));
    }

    @Test
    public void a2ChoosingACityRebuildsTheStripWithItSelected() {
        Screen1 screen = Screens.start();
        View strip = screen.SehirSeridi.getView();
        assertEquals(SELECTED_CARD, cardColor(label(strip, "Istanbul")));
        assertEquals(CARD, cardColor(label(strip, "Ankara")));
        // The IDs are copied before the tap so that they can be compared with the IDs afterwards.
        List<Object> oldIds = new ArrayList<>(screen.DynamicComponents1.UsedIDs());

        tap(strip, "Ankara");

        assertEquals(asList("Istanbul", "Ankara", "Izmir"), texts(strip));
        assertEquals(CARD, cardColor(label(strip, "Istanbul")));
        assertEquals(SELECTED_CARD, cardColor(label(strip, "Ankara")));
        List<Object> ids = new ArrayList<>(screen.DynamicComponents1.UsedIDs());
        assertEquals(7, ids.size());
        ids.retainAll(oldIds);
        // No ID survives the tap: the strip was rebuilt from 7 new components, not just
        // recoloured.
        assertTrue(ids.isEmpty());
        assertEquals("(Istanbul Ankara Izmir)", screen.globalVarEnvironment().get("g$GosterilenSehirler").toString());
    }

    @Test
    public void a3TheLineListShowsEachLineInItsColour() {
        Screen1 screen = Screens.start();
        View lines = screen.HatAlani.getView();
        assertEquals(M1, color(label(lines, "M1")));
        assertEquals(MARMARAY, color(label(lines, "Marmaray")));

        tap(screen.SehirSeridi.getView(), "Izmir");

        // The same line view is kept, and its contents are replaced by Izmir's lines.
        assertEquals(asList("Izban", "Izmir Metro"), texts(lines));
        assertEquals(0xFFE30613, color(label(lines, "Izmir Metro")));
        // The line labels are kept in a global list in the order they are shown.
        YailList labels = (YailList) screen.globalVarEnvironment().get("g$HatEtiketleri");
        assertEquals(2, labels.size());
        assertEquals("Izban", ((Label) labels.getObject(0)).Text());
    }

    @Test
    public void a4ALineShowsItsStationsWithCardsForTheOtherLines() {
        Screen1 screen = Screens.start();
        View stations = screen.IstasyonAlani.getView();
        tap(screen.HatAlani.getView(), "M2");

        assertEquals("M2", screen.HatAdi.Text());
        // The Yenikapi row also carries cards for the other lines that stop there, M1 and
        // Marmaray, so their texts follow its name.
        assertEquals(asList("Yenikapi", "M1", "Marmaray", "Vezneciler", "Halic", "Sishane", "Taksim"), texts(stations));
        View row = (View) label(stations, "Halic").getParent();
        // The first child of a station row is a strip in the line's colour.
        assertEquals(M2, color(((ViewGroup) row).getChildAt(0)));
        assertEquals(M1, cardColor(label(stations, "M1")));

        tap(stations, "Sishane");

        // The tapped station takes the line's colour at 17 text size, and the other stations keep
        // their other colour.
        assertEquals(M2, label(stations, "Sishane").getCurrentTextColor());
        assertEquals(17f, label(stations, "Sishane").getTextSize(), 0f);
        assertEquals(0xFF444444, label(stations, "Halic").getCurrentTextColor());
    }

    @Test
    public void a5TheFirstStationListHasADotPerLine() {
        Screen1 screen = Screens.start();
        View stations = screen.IstasyonAlani.getView();
        // The first child of the Yenikapi row holds one dot per line.
        ViewGroup dots = (ViewGroup) ((ViewGroup) label(stations, "Yenikapi").getParent()).getChildAt(0);
        List<Integer> colours = new ArrayList<>();
        for (int i = 0; i < dots.getChildCount(); i++) {
            // Children with no background are skipped, so only the coloured dots are collected.
            if (dots.getChildAt(i).getBackground() != null) {
                colours.add(color(dots.getChildAt(i)));
            }
        }
        assertEquals(asList(M1, M2, MARMARAY), colours);
        // The dot group's own background is checked as well.
        assertEquals(0x28E6E6E6, color(dots));
    }

    @Test
    public void a6ATapOnTheGuardedTitleDoesNothing() {
        Screens.Recording screen = Screens.start();
        List<Object> stationIds = new ArrayList<>(screen.DynamicComponents3.UsedIDs());
        // The title is made to show a city's name, so a tap on it could be taken as a tap on a
        // city card.
        screen.Baslik.Text("Ankara");

        screen.Baslik.getView().performClick();

        // The click still reached Maps1.ClickContainer with the title as its first argument; what
        // is checked next is that nothing acted on it.
        assertEquals(screen.Baslik, screen.last("Maps1.ClickContainer")[0]);
        assertEquals(SELECTED_CARD, cardColor(label(screen.SehirSeridi.getView(), "Istanbul")));
        // The station IDs are unchanged, so the station list was not rebuilt.
        assertEquals(stationIds, new ArrayList<>(screen.DynamicComponents3.UsedIDs()));
        assertEquals("M1", screen.HatAdi.Text());
    }

    @Test
    public void a7TheSortProcedureRunsByNameLargestFirstForZero() {
        Screen1 screen = Screens.start();
        YailList numbers = YailList.makeList(new Object[] {IntNum.make(3), IntNum.make(1), IntNum.make(2)});
        // The same list is passed twice. Flag 0 gives 3 2 1 and flag 1 then gives 1 2 3.
        assertEquals("(3 2 1)", screen.AsyncProc1.CallWithArgs("Sirala", YailList.makeList(new Object[] {numbers, IntNum.make(0)})).toString());
        assertEquals("(1 2 3)", screen.AsyncProc1.CallWithArgs("Sirala", YailList.makeList(new Object[] {numbers, IntNum.make(1)})).toString());
    }
}
