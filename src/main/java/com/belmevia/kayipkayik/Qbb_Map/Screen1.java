/*
 * Builds a transit-map screen on App Inventor's YAIL runtime and runs its selection logic. $define
 * creates and names the components, loads fixed tables of cities, lines, colours and stations as
 * globals, and binds the p$ procedures either at once (REPL) or through thunks that a closing loop
 * evaluates. Initialize gives HaritaAlani to Maps1 and selects city 1 through p$SehirSec, which
 * rebuilds the city strip, the line row and a station view; each of these first runs a foreach
 * body over its DynamicComponents' UsedIDs. The procedures share state through the g$ globals and
 * HatAdi's text and call one another by global name, so the order of steps in SehirSec and in the
 * click handler matters.
 */
package com.belmevia.kayipkayik.Qbb_Map;

import co.jalnorel.asyncprocedure.AsyncProc;

import com.FenleBex.MAPUtil;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.HorizontalScrollArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.YailList;
import com.google.youngandroid.runtime;
import com.lanviro.listutilz.ListUtilz;
import com.minoza.minoza.MinoZa;
import com.obmevia.polylineoptimiser.PolylineOptimiser;
import com.privora.enhancedasynchronoustask.EnhancedAsynchronousTask;

import es.lorbemex.maps.Maps;
import es.lorbemex.maps.RouteProvider;

import extensions.CardStyle;
import extensions.DynamicComponents;
import extensions.ScrollHelper;

import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.math.IntNum;

import kawa.lib.strings;
import kawa.standard.Scheme;

import lanmemex.safeexit.xaversafeexit.RenrenorSafeExit;

import obmevia.addressreverse.zaferlocation.ReverseGeocodeExtension;

import renrenor.location.sensor.xaverlocationsensor.RenrenorLocationSensor;

/**
 * The app's screen: its literals, components, global variables, procedures and event handlers.
 * Its closures live in the Screen1$frameN classes; its own procedures and handlers are dispatched
 * by selector through Screen1$frame. The screen shows a map area, a strip of cities, the lines of
 * the selected city and the stations of the current line; a tap on a city, line or station label
 * arrives as Maps1.ClickContainer.
 */
public class Screen1 extends Form {
    /**
     * These are the symbols that runtime lookups use as keys. Symbols starting with g$ name the
     * screen's global variables and those starting with p$ name its procedures; the others name
     * components, properties, component methods or coercion types.
     */
    static final SimpleSymbol Lit43 = new SimpleSymbol("g$SeciliIstasyon");
    static final SimpleSymbol Lit47 = new SimpleSymbol("g$HatRengi");
    static final SimpleSymbol Lit49 = new SimpleSymbol("g$HexRenk");
    static final SimpleSymbol Lit90 = new SimpleSymbol("g$GosterilenSehirler");
    static final SimpleSymbol Lit91 = new SimpleSymbol("g$Sehirler");
    static final SimpleSymbol Lit114 = new SimpleSymbol("g$HatIsimleri");
    static final SimpleSymbol Lit117 = new SimpleSymbol("g$HatRenkleri");
    static final SimpleSymbol Lit123 = new SimpleSymbol("g$HatEtiketleri");
    static final SimpleSymbol Lit125 = new SimpleSymbol("g$IstasyonHatlari");
    static final SimpleSymbol Lit128 = new SimpleSymbol("g$Istasyonlar");
    static final SimpleSymbol Lit187 = new SimpleSymbol("g$SeciliSehir");
    /**
     * Lit220 "number" is the type name for numeric values in property setting and in the type
     * lists. Lit474 "text" and Lit448 "boolean" play the same role for strings and for true/false.
     */
    static final SimpleSymbol Lit220 = new SimpleSymbol("number");
    static final SimpleSymbol Lit227 = new SimpleSymbol("CardStyle1");
    static final SimpleSymbol Lit228 = new SimpleSymbol("SetCardStyle");
    static final SimpleSymbol Lit236 = new SimpleSymbol("p$KartRengi");
    static final SimpleSymbol Lit240 = new SimpleSymbol("p$SeciliKartRengi");
    static final SimpleSymbol Lit263 = new SimpleSymbol("KartSablonu");
    static final SimpleSymbol Lit326 = new SimpleSymbol("Height");
    static final SimpleSymbol Lit429 = new SimpleSymbol("DynamicComponents1");
    static final SimpleSymbol Lit430 = new SimpleSymbol("Remove");
    static final SimpleSymbol Lit431 = new SimpleSymbol("$item");
    static final SimpleSymbol Lit437 = new SimpleSymbol("GenerateID");
    static final SimpleSymbol Lit438 = new SimpleSymbol("Create");
    static final SimpleSymbol Lit440 = new SimpleSymbol("$CitiesParent");
    static final SimpleSymbol Lit443 = new SimpleSymbol("SetScrollView");
    static final SimpleSymbol Lit444 = new SimpleSymbol("GetComponent");
    static final SimpleSymbol Lit447 = new SimpleSymbol("ShowScrollBar");
    static final SimpleSymbol Lit448 = new SimpleSymbol("boolean");
    static final SimpleSymbol Lit450 = new SimpleSymbol("DikeySablon");
    static final SimpleSymbol Lit451 = new SimpleSymbol("$CityCards");
    static final SimpleSymbol Lit454 = new SimpleSymbol("com.google.appinventor.components.runtime.VerticalArrangement");
    static final SimpleSymbol Lit455 = new SimpleSymbol("AlignVertical");
    static final SimpleSymbol Lit457 = new SimpleSymbol("AlignHorizontal");
    static final SimpleSymbol Lit468 = new SimpleSymbol("EtiketSablonu");
    static final SimpleSymbol Lit469 = new SimpleSymbol("$CitiesLabels");
    static final SimpleSymbol Lit472 = new SimpleSymbol("com.google.appinventor.components.runtime.Label");
    static final SimpleSymbol Lit473 = new SimpleSymbol("Text");
    static final SimpleSymbol Lit474 = new SimpleSymbol("text");
    static final SimpleSymbol Lit476 = new SimpleSymbol("FontSize");
    static final SimpleSymbol Lit479 = new SimpleSymbol("TextColor");
    static final SimpleSymbol Lit480 = new SimpleSymbol("Maps1");
    static final SimpleSymbol Lit481 = new SimpleSymbol("SetContainerClickable");
    static final SimpleSymbol Lit487 = new SimpleSymbol("Visible");
    static final SimpleSymbol Lit488 = new SimpleSymbol("proc");
    static final SimpleSymbol Lit528 = new SimpleSymbol("WidthPercent");
    static final SimpleSymbol Lit531 = new SimpleSymbol("Width");
    static final SimpleSymbol Lit605 = new SimpleSymbol("BackgroundColor");
    static final SimpleSymbol Lit606 = new SimpleSymbol("p$HexRengi");
    static final SimpleSymbol Lit668 = new SimpleSymbol("com.google.appinventor.components.runtime.HorizontalArrangement");
    static final SimpleSymbol Lit1125 = new SimpleSymbol("$name");
    static final SimpleSymbol Lit1604 = new SimpleSymbol("DynamicComponents3");
    static final SimpleSymbol Lit1816 = new SimpleSymbol("DynamicComponents2");
    static final SimpleSymbol Lit1824 = new SimpleSymbol("$istasyonNameVert");
    static final SimpleSymbol Lit1827 = new SimpleSymbol("YataySablon");
    static final SimpleSymbol Lit1832 = new SimpleSymbol("IsimSablonu");
    static final SimpleSymbol Lit1859 = new SimpleSymbol("$HrzX");
    static final SimpleSymbol Lit1862 = new SimpleSymbol("HatSablonu");
    static final SimpleSymbol Lit1863 = new SimpleSymbol("$HatHorizonts");
    static final SimpleSymbol Lit1866 = new SimpleSymbol("$HatHorizontSpace1");
    static final SimpleSymbol Lit1870 = new SimpleSymbol("$HatNames");
    static final SimpleSymbol Lit1875 = new SimpleSymbol("FontBold");
    static final SimpleSymbol Lit1891 = new SimpleSymbol("$HatHrzs");
    static final SimpleSymbol Lit1896 = new SimpleSymbol("$HatHorizontSpace2");
    static final SimpleSymbol Lit2092 = new SimpleSymbol("$Hat_istasyonNames");
    static final SimpleSymbol Lit2097 = new SimpleSymbol("$vertx");
    static final SimpleSymbol Lit2103 = new SimpleSymbol("$hrz_XX");
    static final SimpleSymbol Lit2107 = new SimpleSymbol("$ColorsHrz");
    static final SimpleSymbol Lit2113 = new SimpleSymbol("$Hrz_space");
    static final SimpleSymbol Lit2117 = new SimpleSymbol("$istasyonNameLabel");
    static final SimpleSymbol Lit2120 = new SimpleSymbol("$istasyon");
    static final SimpleSymbol Lit2132 = new SimpleSymbol("$hrz_YY");
    static final SimpleSymbol Lit2138 = new SimpleSymbol("$Hrz_spacex");
    static final SimpleSymbol Lit2143 = new SimpleSymbol("KaydirmaSablonu");
    static final SimpleSymbol Lit2144 = new SimpleSymbol("$Hrz_AltSCroll");
    static final SimpleSymbol Lit2146 = new SimpleSymbol("ScrollHelper1");
    static final SimpleSymbol Lit2150 = new SimpleSymbol("com.google.appinventor.components.runtime.HorizontalScrollArrangement");
    static final SimpleSymbol Lit2153 = new SimpleSymbol("$hrz_Spacer");
    static final SimpleSymbol Lit2157 = new SimpleSymbol("HatAdi");
    static final SimpleSymbol Lit2164 = new SimpleSymbol("$istasyonSpace");
    static final SimpleSymbol Lit2169 = new SimpleSymbol("$HatlarCardlar");
    static final SimpleSymbol Lit2305 = new SimpleSymbol("$istasyonlarHRZ");
    static final SimpleSymbol Lit2323 = new SimpleSymbol("$istasyonColor");
    static final SimpleSymbol Lit2331 = new SimpleSymbol("$spaceHrz");
    static final SimpleSymbol Lit3425 = new SimpleSymbol("$component");
    static final SimpleSymbol Lit3450 = new SimpleSymbol("Baslik");
    static final SimpleSymbol Lit3540 = new SimpleSymbol("$list");
    static final SimpleSymbol Lit3541 = new SimpleSymbol("$number_1");
    static final SimpleSymbol Lit3543 = new SimpleSymbol("$number_2");
    static final SimpleSymbol Lit3545 = new SimpleSymbol("$x");
    static final SimpleSymbol Lit3547 = new SimpleSymbol("$hold_1");
    static final SimpleSymbol Lit3548 = new SimpleSymbol("$hold_2");
    static final SimpleSymbol Lit3570 = new SimpleSymbol("any");
    static final SimpleSymbol Lit3571 = new SimpleSymbol("component");
    static final SimpleSymbol Lit3572 = new SimpleSymbol("list");
    /**
     * Lit152 (0) is the starting city index, the "not found" value that found compares against,
     * and the starting value of Sirala's hold slots. Lit155 (1) is the first list index, the city
     * that Initialize selects, and both the start and the step of Sirala's range.
     */
    static final IntNum Lit152 = IntNum.make(0);
    static final IntNum Lit155 = IntNum.make(1);
    /**
     * This is the value g$HatRengi holds until HatSec first stores a line's colour.
     */
    static final IntNum Lit230 = IntNum.make(0xFFFFFFFFL);
    static final IntNum Lit231 = IntNum.make(8);
    static final IntNum Lit233 = IntNum.make(12);
    static final IntNum Lit248 = IntNum.make(230);
    static final IntNum Lit250 = IntNum.make(40);
    static final IntNum Lit267 = IntNum.make(2);
    static final IntNum Lit270 = IntNum.make(6);
    static final IntNum Lit278 = IntNum.make(12);
    static final IntNum Lit398 = IntNum.make(8);
    static final IntNum Lit477 = IntNum.make(15);
    static final IntNum Lit525 = IntNum.make(14);
    static final IntNum Lit562 = IntNum.make(15);
    static final IntNum Lit1894 = IntNum.make(40);
    /**
     * Lit2101 (100) is the WidthPercent of HaritaAlani, SehirSeridi, HatAlani and IstasyonAlani.
     */
    static final IntNum Lit2101 = IntNum.make(100);
    static final IntNum Lit2126 = IntNum.make(17);
    static final IntNum Lit2128 = IntNum.make(0xFF444444L);
    static final IntNum Lit2344 = IntNum.make(0xFF555555L);
    /**
     * These are argument type lists, one per call site even when two lists are identical. Each
     * list names one type per argument, in order; for example Lit3606, (component any text),
     * matches the three arguments of Create.
     */
    static final PairWithPosition Lit432 = types(Lit474);
    static final PairWithPosition Lit449 = types(Lit474);
    static final PairWithPosition Lit452 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit453 = types(Lit474);
    static final PairWithPosition Lit456 = types(Lit474);
    static final PairWithPosition Lit458 = types(Lit3570, Lit3570);
    static final PairWithPosition Lit459 = types(Lit3572, Lit220);
    static final PairWithPosition Lit460 = types(Lit3570, Lit3570);
    static final PairWithPosition Lit461 = types(Lit474);
    static final PairWithPosition Lit462 = types(Lit3571, Lit220, Lit220, Lit220, Lit220, Lit220, Lit220, Lit220);
    static final PairWithPosition Lit463 = types(Lit474);
    static final PairWithPosition Lit464 = types(Lit3571, Lit220, Lit220, Lit220, Lit220, Lit220, Lit220, Lit220);
    static final PairWithPosition Lit465 = types(Lit474);
    static final PairWithPosition Lit466 = types(Lit3571, Lit220, Lit220, Lit220, Lit220, Lit220, Lit220, Lit220);
    static final PairWithPosition Lit467 = types(Lit474);
    static final PairWithPosition Lit470 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit471 = types(Lit474);
    static final PairWithPosition Lit475 = types(Lit474);
    static final PairWithPosition Lit478 = types(Lit474);
    static final PairWithPosition Lit482 = types(Lit474);
    static final PairWithPosition Lit483 = types(Lit3571, Lit448);
    static final PairWithPosition Lit484 = types(Lit3572, Lit3570);
    static final PairWithPosition Lit489 = types(Lit474);
    static final PairWithPosition Lit494 = types(Lit474);
    static final PairWithPosition Lit495 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit496 = types(Lit474);
    static final PairWithPosition Lit497 = types(Lit474);
    static final PairWithPosition Lit498 = types(Lit3570, Lit3570);
    static final PairWithPosition Lit499 = types(Lit3572, Lit220);
    static final PairWithPosition Lit500 = types(Lit3570, Lit3570);
    static final PairWithPosition Lit501 = types(Lit474);
    static final PairWithPosition Lit502 = types(Lit3571, Lit220, Lit220, Lit220, Lit220, Lit220, Lit220, Lit220);
    static final PairWithPosition Lit503 = types(Lit474);
    static final PairWithPosition Lit504 = types(Lit3571, Lit220, Lit220, Lit220, Lit220, Lit220, Lit220, Lit220);
    static final PairWithPosition Lit505 = types(Lit474);
    static final PairWithPosition Lit506 = types(Lit3571, Lit220, Lit220, Lit220, Lit220, Lit220, Lit220, Lit220);
    static final PairWithPosition Lit507 = types(Lit474);
    static final PairWithPosition Lit508 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit509 = types(Lit474);
    static final PairWithPosition Lit510 = types(Lit474);
    static final PairWithPosition Lit511 = types(Lit474);
    static final PairWithPosition Lit512 = types(Lit474);
    static final PairWithPosition Lit513 = types(Lit3571, Lit448);
    static final PairWithPosition Lit514 = types(Lit3572, Lit3570);
    static final PairWithPosition Lit1819 = types(Lit474);
    static final PairWithPosition Lit1861 = types(Lit474);
    static final PairWithPosition Lit1864 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit1865 = types(Lit474);
    static final PairWithPosition Lit1867 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit1868 = types(Lit474);
    static final PairWithPosition Lit1869 = types(Lit474);
    static final PairWithPosition Lit1871 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit1872 = types(Lit474);
    static final PairWithPosition Lit1873 = types(Lit474);
    static final PairWithPosition Lit1874 = types(Lit474);
    static final PairWithPosition Lit1876 = types(Lit474);
    static final PairWithPosition Lit1877 = types(Lit3570, Lit3572);
    static final PairWithPosition Lit1878 = types(Lit3570, Lit3570);
    static final PairWithPosition Lit1879 = types(Lit474, Lit474);
    static final PairWithPosition Lit1880 = types(Lit474, Lit474, Lit474);
    static final PairWithPosition Lit1881 = types(Lit3570, Lit3572);
    static final PairWithPosition Lit1882 = types(Lit3572, Lit220);
    static final PairWithPosition Lit1883 = types(Lit474, Lit474, Lit474);
    static final PairWithPosition Lit1884 = types(Lit474);
    static final PairWithPosition Lit1885 = types(Lit474);
    static final PairWithPosition Lit1886 = types(Lit474);
    static final PairWithPosition Lit1887 = types(Lit3571, Lit448);
    static final PairWithPosition Lit1888 = types(Lit474);
    static final PairWithPosition Lit1889 = types(Lit3572, Lit3570);
    static final PairWithPosition Lit1890 = types(Lit474);
    static final PairWithPosition Lit1892 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit1893 = types(Lit474);
    static final PairWithPosition Lit1895 = types(Lit474);
    static final PairWithPosition Lit1897 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit1898 = types(Lit474);
    static final PairWithPosition Lit1901 = types(Lit474);
    static final PairWithPosition Lit1929 = types(Lit474);
    static final PairWithPosition Lit1930 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit1931 = types(Lit474);
    static final PairWithPosition Lit1932 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit1933 = types(Lit474);
    static final PairWithPosition Lit1934 = types(Lit474);
    static final PairWithPosition Lit1935 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit1936 = types(Lit474);
    static final PairWithPosition Lit1937 = types(Lit474);
    static final PairWithPosition Lit1938 = types(Lit474);
    static final PairWithPosition Lit1939 = types(Lit474);
    static final PairWithPosition Lit1940 = types(Lit3570, Lit3572);
    static final PairWithPosition Lit1941 = types(Lit3570, Lit3570);
    static final PairWithPosition Lit1942 = types(Lit474, Lit474);
    static final PairWithPosition Lit1943 = types(Lit474, Lit474, Lit474);
    static final PairWithPosition Lit1944 = types(Lit3570, Lit3572);
    static final PairWithPosition Lit1945 = types(Lit3572, Lit220);
    static final PairWithPosition Lit1946 = types(Lit474, Lit474, Lit474);
    static final PairWithPosition Lit1947 = types(Lit474);
    static final PairWithPosition Lit1948 = types(Lit474);
    static final PairWithPosition Lit1949 = types(Lit474);
    static final PairWithPosition Lit1950 = types(Lit3571, Lit448);
    static final PairWithPosition Lit1951 = types(Lit474);
    static final PairWithPosition Lit1952 = types(Lit3572, Lit3570);
    static final PairWithPosition Lit1953 = types(Lit474);
    static final PairWithPosition Lit1954 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit1955 = types(Lit474);
    static final PairWithPosition Lit1956 = types(Lit474);
    static final PairWithPosition Lit1957 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit1958 = types(Lit474);
    static final PairWithPosition Lit2096 = types(Lit474);
    static final PairWithPosition Lit2098 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2099 = types(Lit474);
    static final PairWithPosition Lit2100 = types(Lit474);
    static final PairWithPosition Lit2102 = types(Lit474);
    static final PairWithPosition Lit2104 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2105 = types(Lit474);
    static final PairWithPosition Lit2106 = types(Lit474);
    static final PairWithPosition Lit2108 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2109 = types(Lit474);
    static final PairWithPosition Lit2110 = types(Lit474);
    static final PairWithPosition Lit2111 = types(Lit474);
    static final PairWithPosition Lit2112 = types(Lit474);
    static final PairWithPosition Lit2114 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2115 = types(Lit474);
    static final PairWithPosition Lit2116 = types(Lit474);
    static final PairWithPosition Lit2118 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2119 = types(Lit474);
    static final PairWithPosition Lit2121 = types(Lit474);
    static final PairWithPosition Lit2122 = types(Lit474);
    static final PairWithPosition Lit2123 = types(Lit3570, Lit3570);
    static final PairWithPosition Lit2124 = types(Lit474);
    static final PairWithPosition Lit2125 = types(Lit474);
    static final PairWithPosition Lit2127 = types(Lit474);
    static final PairWithPosition Lit2129 = types(Lit474);
    static final PairWithPosition Lit2130 = types(Lit3571, Lit448);
    static final PairWithPosition Lit2131 = types(Lit474);
    static final PairWithPosition Lit2133 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2134 = types(Lit474);
    static final PairWithPosition Lit2135 = types(Lit474);
    static final PairWithPosition Lit2136 = types(Lit474);
    static final PairWithPosition Lit2137 = types(Lit474);
    static final PairWithPosition Lit2139 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2140 = types(Lit474);
    static final PairWithPosition Lit2141 = types(Lit474);
    static final PairWithPosition Lit2142 = types(Lit474);
    static final PairWithPosition Lit2145 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2147 = types(Lit474);
    static final PairWithPosition Lit2148 = types(Lit3571);
    static final PairWithPosition Lit2149 = types(Lit474);
    static final PairWithPosition Lit2151 = types(Lit474);
    static final PairWithPosition Lit2152 = types(Lit474);
    static final PairWithPosition Lit2154 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2155 = types(Lit474);
    static final PairWithPosition Lit2156 = types(Lit474);
    static final PairWithPosition Lit2158 = types(Lit3570, Lit3570);
    static final PairWithPosition Lit2159 = types(Lit474);
    static final PairWithPosition Lit2160 = types(Lit3570, Lit3572);
    static final PairWithPosition Lit2161 = types(Lit3572, Lit220);
    static final PairWithPosition Lit2162 = types(Lit474, Lit474, Lit474);
    static final PairWithPosition Lit2163 = types(Lit474);
    static final PairWithPosition Lit2165 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2166 = types(Lit474);
    static final PairWithPosition Lit2167 = types(Lit474);
    static final PairWithPosition Lit2168 = types(Lit474);
    static final PairWithPosition Lit2170 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2171 = types(Lit474);
    static final PairWithPosition Lit2172 = types(Lit474);
    static final PairWithPosition Lit2173 = types(Lit474);
    static final PairWithPosition Lit2174 = types(Lit3571, Lit220, Lit220, Lit220, Lit220, Lit220, Lit220, Lit220);
    static final PairWithPosition Lit2175 = types(Lit474);
    static final PairWithPosition Lit2176 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2177 = types(Lit474);
    static final PairWithPosition Lit2178 = types(Lit474);
    static final PairWithPosition Lit2179 = types(Lit474);
    static final PairWithPosition Lit2180 = types(Lit474);
    static final PairWithPosition Lit2181 = types(Lit3571, Lit448);
    static final PairWithPosition Lit2182 = types(Lit474);
    static final PairWithPosition Lit2183 = types(Lit3570, Lit3572);
    static final PairWithPosition Lit2184 = types(Lit3572, Lit220);
    static final PairWithPosition Lit2200 = types(Lit474);
    static final PairWithPosition Lit2201 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2202 = types(Lit474);
    static final PairWithPosition Lit2203 = types(Lit474);
    static final PairWithPosition Lit2204 = types(Lit474);
    static final PairWithPosition Lit2205 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2206 = types(Lit474);
    static final PairWithPosition Lit2207 = types(Lit474);
    static final PairWithPosition Lit2208 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2209 = types(Lit474);
    static final PairWithPosition Lit2210 = types(Lit474);
    static final PairWithPosition Lit2211 = types(Lit474);
    static final PairWithPosition Lit2212 = types(Lit474);
    static final PairWithPosition Lit2213 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2214 = types(Lit474);
    static final PairWithPosition Lit2215 = types(Lit474);
    static final PairWithPosition Lit2216 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2217 = types(Lit474);
    static final PairWithPosition Lit2218 = types(Lit474);
    static final PairWithPosition Lit2219 = types(Lit474);
    static final PairWithPosition Lit2220 = types(Lit3570, Lit3570);
    static final PairWithPosition Lit2221 = types(Lit474);
    static final PairWithPosition Lit2222 = types(Lit474);
    static final PairWithPosition Lit2223 = types(Lit474);
    static final PairWithPosition Lit2224 = types(Lit474);
    static final PairWithPosition Lit2225 = types(Lit3571, Lit448);
    static final PairWithPosition Lit2226 = types(Lit474);
    static final PairWithPosition Lit2227 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2228 = types(Lit474);
    static final PairWithPosition Lit2229 = types(Lit474);
    static final PairWithPosition Lit2230 = types(Lit474);
    static final PairWithPosition Lit2231 = types(Lit474);
    static final PairWithPosition Lit2232 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2233 = types(Lit474);
    static final PairWithPosition Lit2234 = types(Lit474);
    static final PairWithPosition Lit2235 = types(Lit474);
    static final PairWithPosition Lit2236 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2237 = types(Lit474);
    static final PairWithPosition Lit2238 = types(Lit3571);
    static final PairWithPosition Lit2239 = types(Lit474);
    static final PairWithPosition Lit2240 = types(Lit474);
    static final PairWithPosition Lit2241 = types(Lit474);
    static final PairWithPosition Lit2242 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2243 = types(Lit474);
    static final PairWithPosition Lit2244 = types(Lit474);
    static final PairWithPosition Lit2245 = types(Lit3570, Lit3570);
    static final PairWithPosition Lit2246 = types(Lit474);
    static final PairWithPosition Lit2247 = types(Lit3570, Lit3572);
    static final PairWithPosition Lit2248 = types(Lit3572, Lit220);
    static final PairWithPosition Lit2249 = types(Lit474, Lit474, Lit474);
    static final PairWithPosition Lit2250 = types(Lit474);
    static final PairWithPosition Lit2251 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2252 = types(Lit474);
    static final PairWithPosition Lit2253 = types(Lit474);
    static final PairWithPosition Lit2254 = types(Lit474);
    static final PairWithPosition Lit2255 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2256 = types(Lit474);
    static final PairWithPosition Lit2257 = types(Lit474);
    static final PairWithPosition Lit2258 = types(Lit474);
    static final PairWithPosition Lit2259 = types(Lit3571, Lit220, Lit220, Lit220, Lit220, Lit220, Lit220, Lit220);
    static final PairWithPosition Lit2260 = types(Lit474);
    static final PairWithPosition Lit2261 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2262 = types(Lit474);
    static final PairWithPosition Lit2263 = types(Lit474);
    static final PairWithPosition Lit2264 = types(Lit474);
    static final PairWithPosition Lit2265 = types(Lit474);
    static final PairWithPosition Lit2266 = types(Lit3571, Lit448);
    static final PairWithPosition Lit2267 = types(Lit474);
    static final PairWithPosition Lit2268 = types(Lit3570, Lit3572);
    static final PairWithPosition Lit2269 = types(Lit3572, Lit220);
    static final PairWithPosition Lit2304 = types(Lit474);
    static final PairWithPosition Lit2306 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2307 = types(Lit474);
    static final PairWithPosition Lit2308 = types(Lit474);
    static final PairWithPosition Lit2309 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2310 = types(Lit474);
    static final PairWithPosition Lit2311 = types(Lit474);
    static final PairWithPosition Lit2312 = types(Lit3570, Lit3570, Lit3570, Lit3570);
    static final PairWithPosition Lit2313 = types(Lit3572);
    static final PairWithPosition Lit2314 = types(Lit474);
    static final PairWithPosition Lit2315 = types(Lit3570, Lit3572);
    static final PairWithPosition Lit2316 = types(Lit3572, Lit220);
    static final PairWithPosition Lit2317 = types(Lit474, Lit474, Lit474);
    static final PairWithPosition Lit2318 = types(Lit474);
    static final PairWithPosition Lit2319 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2320 = types(Lit474);
    static final PairWithPosition Lit2321 = types(Lit474);
    static final PairWithPosition Lit2322 = types(Lit474);
    static final PairWithPosition Lit2324 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2325 = types(Lit474);
    static final PairWithPosition Lit2326 = types(Lit474);
    static final PairWithPosition Lit2327 = types(Lit474);
    static final PairWithPosition Lit2328 = types(Lit3570, Lit3572);
    static final PairWithPosition Lit2329 = types(Lit3572, Lit220);
    static final PairWithPosition Lit2330 = types(Lit474);
    static final PairWithPosition Lit2332 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2333 = types(Lit474);
    static final PairWithPosition Lit2334 = types(Lit474);
    static final PairWithPosition Lit2335 = types(Lit474);
    static final PairWithPosition Lit2336 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2337 = types(Lit474);
    static final PairWithPosition Lit2338 = types(Lit474);
    static final PairWithPosition Lit2339 = types(Lit474);
    static final PairWithPosition Lit2340 = types(Lit3570, Lit3570);
    static final PairWithPosition Lit2341 = types(Lit474);
    static final PairWithPosition Lit2342 = types(Lit474);
    static final PairWithPosition Lit2343 = types(Lit474);
    static final PairWithPosition Lit2345 = types(Lit474);
    static final PairWithPosition Lit2346 = types(Lit3571, Lit448);
    static final PairWithPosition Lit2347 = types(Lit474);
    static final PairWithPosition Lit2348 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2349 = types(Lit474);
    static final PairWithPosition Lit2350 = types(Lit474);
    static final PairWithPosition Lit2364 = types(Lit474);
    static final PairWithPosition Lit2365 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2366 = types(Lit474);
    static final PairWithPosition Lit2367 = types(Lit474);
    static final PairWithPosition Lit2368 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2369 = types(Lit474);
    static final PairWithPosition Lit2370 = types(Lit474);
    static final PairWithPosition Lit2371 = types(Lit3570, Lit3570, Lit3570, Lit3570);
    static final PairWithPosition Lit2372 = types(Lit3572);
    static final PairWithPosition Lit2373 = types(Lit474);
    static final PairWithPosition Lit2374 = types(Lit3570, Lit3572);
    static final PairWithPosition Lit2375 = types(Lit3572, Lit220);
    static final PairWithPosition Lit2376 = types(Lit474, Lit474, Lit474);
    static final PairWithPosition Lit2377 = types(Lit474);
    static final PairWithPosition Lit2378 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2379 = types(Lit474);
    static final PairWithPosition Lit2380 = types(Lit474);
    static final PairWithPosition Lit2381 = types(Lit474);
    static final PairWithPosition Lit2382 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2383 = types(Lit474);
    static final PairWithPosition Lit2384 = types(Lit474);
    static final PairWithPosition Lit2385 = types(Lit474);
    static final PairWithPosition Lit2386 = types(Lit3570, Lit3572);
    static final PairWithPosition Lit2387 = types(Lit3572, Lit220);
    static final PairWithPosition Lit2388 = types(Lit474);
    static final PairWithPosition Lit2389 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2390 = types(Lit474);
    static final PairWithPosition Lit2391 = types(Lit474);
    static final PairWithPosition Lit2392 = types(Lit474);
    static final PairWithPosition Lit2393 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2394 = types(Lit474);
    static final PairWithPosition Lit2395 = types(Lit474);
    static final PairWithPosition Lit2396 = types(Lit474);
    static final PairWithPosition Lit2397 = types(Lit3570, Lit3570);
    static final PairWithPosition Lit2398 = types(Lit474);
    static final PairWithPosition Lit2399 = types(Lit474);
    static final PairWithPosition Lit2400 = types(Lit474);
    static final PairWithPosition Lit2401 = types(Lit474);
    static final PairWithPosition Lit2402 = types(Lit3571, Lit448);
    static final PairWithPosition Lit2403 = types(Lit474);
    static final PairWithPosition Lit2404 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit2405 = types(Lit474);
    static final PairWithPosition Lit2406 = types(Lit474);
    static final PairWithPosition Lit3451 = types(Lit3570, Lit3570);
    static final PairWithPosition Lit3452 = types(Lit474);
    static final PairWithPosition Lit3453 = types(Lit3570, Lit3570);
    static final PairWithPosition Lit3542 = types(Lit3572, Lit220);
    static final PairWithPosition Lit3544 = types(Lit3572, Lit220);
    static final PairWithPosition Lit3546 = types(Lit3570, Lit3570);
    static final PairWithPosition Lit3549 = types(Lit220, Lit220);
    static final PairWithPosition Lit3550 = types(Lit3572, Lit220, Lit3570);
    static final PairWithPosition Lit3551 = types(Lit3572, Lit220, Lit3570);
    static final PairWithPosition Lit3552 = types(Lit220, Lit220);
    static final PairWithPosition Lit3553 = types(Lit3572, Lit220, Lit3570);
    static final PairWithPosition Lit3554 = types(Lit3572, Lit220, Lit3570);
    static final PairWithPosition Lit3555 = types(Lit220, Lit220);
    static final PairWithPosition Lit3556 = types(Lit3572);
    static final PairWithPosition Lit3559 = types(Lit3572, Lit220);
    static final PairWithPosition Lit3560 = types(Lit3572, Lit220);
    static final PairWithPosition Lit3561 = types(Lit3570, Lit3570);
    static final PairWithPosition Lit3562 = types(Lit220, Lit220);
    static final PairWithPosition Lit3563 = types(Lit3572, Lit220, Lit3570);
    static final PairWithPosition Lit3564 = types(Lit3572, Lit220, Lit3570);
    static final PairWithPosition Lit3565 = types(Lit220, Lit220);
    static final PairWithPosition Lit3566 = types(Lit3572, Lit220, Lit3570);
    static final PairWithPosition Lit3567 = types(Lit3572, Lit220, Lit3570);
    static final PairWithPosition Lit3568 = types(Lit220, Lit220);
    static final PairWithPosition Lit3569 = types(Lit3572);
    /**
     * These symbols name the screen, the remaining globals and procedures, the layout areas, the
     * two event handlers, and the extensions that $define registers.
     */
    static final SimpleSymbol Lit3573 = new SimpleSymbol("Screen1");
    static final SimpleSymbol Lit3574 = new SimpleSymbol("g$SehirHatlari");
    static final SimpleSymbol Lit3575 = new SimpleSymbol("g$HatIstasyonlari");
    static final SimpleSymbol Lit3576 = new SimpleSymbol("p$SehirleriGoster");
    static final SimpleSymbol Lit3577 = new SimpleSymbol("p$HatlariGoster");
    static final SimpleSymbol Lit3578 = new SimpleSymbol("p$IstasyonlariGoster");
    static final SimpleSymbol Lit3579 = new SimpleSymbol("p$IstasyonNoktalari");
    static final SimpleSymbol Lit3580 = new SimpleSymbol("p$Sirala");
    static final SimpleSymbol Lit3581 = new SimpleSymbol("p$SehirSec");
    static final SimpleSymbol Lit3582 = new SimpleSymbol("p$HatSec");
    static final SimpleSymbol Lit3583 = new SimpleSymbol("UsedIDs");
    static final SimpleSymbol Lit3584 = new SimpleSymbol("HaritaAlani");
    static final SimpleSymbol Lit3585 = new SimpleSymbol("SehirSeridi");
    static final SimpleSymbol Lit3586 = new SimpleSymbol("HatAlani");
    static final SimpleSymbol Lit3587 = new SimpleSymbol("IstasyonAlani");
    static final SimpleSymbol Lit3588 = new SimpleSymbol("CrearWebView");
    static final SimpleSymbol Lit3589 = new SimpleSymbol("Screen1$Initialize");
    static final SimpleSymbol Lit3590 = new SimpleSymbol("Maps1$ClickContainer");
    static final SimpleSymbol Lit3591 = new SimpleSymbol("RouteProvider1");
    static final SimpleSymbol Lit3592 = new SimpleSymbol("MAPUtil1");
    static final SimpleSymbol Lit3593 = new SimpleSymbol("PolylineOptimiser1");
    static final SimpleSymbol Lit3594 = new SimpleSymbol("ListUtilz1");
    static final SimpleSymbol Lit3595 = new SimpleSymbol("MinoZa1");
    static final SimpleSymbol Lit3596 = new SimpleSymbol("AsyncProc1");
    static final SimpleSymbol Lit3597 = new SimpleSymbol("EnhancedAsynchronousTask1");
    static final SimpleSymbol Lit3598 = new SimpleSymbol("RenrenorSafeExit1");
    static final SimpleSymbol Lit3599 = new SimpleSymbol("RenrenorLocationSensor1");
    static final SimpleSymbol Lit3600 = new SimpleSymbol("ReverseGeocodeExtension1");
    /**
     * Lit3601 and Lit3602 are the constants that p$KartRengi and p$SeciliKartRengi return
     * (selectors 38 and 40). Lit3603 is Baslik's font size, Lit3605 is HatAdi's font size, Lit3604
     * is HaritaAlani's height, and Lit3615 is HaritaAlani's background colour.
     */
    static final IntNum Lit3601 = IntNum.make(0xFF546E7AL);
    static final IntNum Lit3602 = IntNum.make(0xFF1565C0L);
    static final IntNum Lit3603 = IntNum.make(20);
    static final IntNum Lit3604 = IntNum.make(200);
    static final IntNum Lit3605 = IntNum.make(16);
    static final IntNum Lit3615 = IntNum.make(0xFFE0E0E0L);
    /**
     * These are the type lists that the shown methods pass. Lit3606 goes to Create, Lit3607 to
     * Remove and to hex conversion, and Lit3608 and Lit3609 to the two Maps1 calls. Lit3610 serves
     * select list item, Lit3611 index in list, Lit3612 replace all, Lit3613 not = and Lit3614
     * length of list.
     */
    static final PairWithPosition Lit3606 = types(Lit3571, Lit3570, Lit474);
    static final PairWithPosition Lit3607 = types(Lit474);
    static final PairWithPosition Lit3608 = types(Lit3571);
    static final PairWithPosition Lit3609 = types(Lit3571, Lit448);
    static final PairWithPosition Lit3610 = types(Lit3572, Lit220);
    static final PairWithPosition Lit3611 = types(Lit3570, Lit3572);
    static final PairWithPosition Lit3612 = types(Lit474, Lit474, Lit474);
    static final PairWithPosition Lit3613 = types(Lit3570, Lit3570);
    static final PairWithPosition Lit3614 = types(Lit3572);

    /**
     * $define sets this to the running instance before it builds anything.
     */
    public static Screen1 Screen1;
    /** The compiled screen's procedures, (p$name thunk) pairs; AsyncProc looks them up here. */
    public LList global$Mnvars$Mnto$Mncreate = LList.Empty;
    /**
     * This field must come before the ModuleMethod fields, because Java runs field initializers in
     * textual order and every ModuleMethod below is built with this frame. The frame holds this
     * screen as $main.
     */
    final Screen1$frame $frame = new Screen1$frame(this);

    // Each procedure has a copy for the live REPL (the first frame of each pair) and a compiled copy
    // (the second), reached through a thunk as the builder registers it.
    final ModuleMethod lambda$Fn1 = new ModuleMethod($frame, 23, Lit3576, 0);
    /**
     * A null name marks the thunk of a pair: its apply0 returns the other copy instead of doing
     * any work. For example, lambda$Fn2 (selector 24) returns lambda$Fn3.
     */
    final ModuleMethod lambda$Fn2 = new ModuleMethod($frame, 24, null, 0);
    final ModuleMethod lambda$Fn3 = new ModuleMethod($frame, 25, Lit3576, 0);
    final ModuleMethod lambda$Fn4 = new ModuleMethod($frame, 26, Lit3577, 0);
    final ModuleMethod lambda$Fn5 = new ModuleMethod($frame, 27, null, 0);
    final ModuleMethod lambda$Fn6 = new ModuleMethod($frame, 28, Lit3577, 0);
    final ModuleMethod lambda$Fn7 = new ModuleMethod($frame, 29, Lit3578, 0);
    final ModuleMethod lambda$Fn8 = new ModuleMethod($frame, 30, null, 0);
    final ModuleMethod lambda$Fn9 = new ModuleMethod($frame, 31, Lit3578, 0);
    final ModuleMethod lambda$Fn10 = new ModuleMethod($frame, 32, Lit3579, 0);
    final ModuleMethod lambda$Fn11 = new ModuleMethod($frame, 33, null, 0);
    final ModuleMethod lambda$Fn12 = new ModuleMethod($frame, 34, Lit3579, 0);
    /**
     * Sirala's copies, and SehirSec's and HatSec's below, carry a non-zero last constructor
     * argument, unlike the zero-argument procedures. Screen1$frame serves them from apply2 and
     * apply1.
     */
    final ModuleMethod lambda$Fn13 = new ModuleMethod($frame, 35, Lit3580, 8194);
    final ModuleMethod lambda$Fn14 = new ModuleMethod($frame, 36, null, 0);
    final ModuleMethod lambda$Fn15 = new ModuleMethod($frame, 37, Lit3580, 8194);
    /**
     * p$KartRengi, p$SeciliKartRengi, p$HexRengi, p$SehirSec and p$HatSec each have a single
     * working copy. The REPL branch of $define binds that copy directly, and the thunk in the next
     * field returns that same method.
     */
    final ModuleMethod lambda$Fn16 = new ModuleMethod($frame, 38, Lit236, 0);
    final ModuleMethod lambda$Fn17 = new ModuleMethod($frame, 39, null, 0);
    final ModuleMethod lambda$Fn18 = new ModuleMethod($frame, 40, Lit240, 0);
    final ModuleMethod lambda$Fn19 = new ModuleMethod($frame, 41, null, 0);
    final ModuleMethod lambda$Fn20 = new ModuleMethod($frame, 42, Lit606, 0);
    final ModuleMethod lambda$Fn21 = new ModuleMethod($frame, 43, null, 0);
    final ModuleMethod lambda$Fn22 = new ModuleMethod($frame, 44, Lit3581, 4097);
    final ModuleMethod lambda$Fn23 = new ModuleMethod($frame, 45, null, 0);
    final ModuleMethod lambda$Fn24 = new ModuleMethod($frame, 46, Lit3582, 4097);
    final ModuleMethod lambda$Fn25 = new ModuleMethod($frame, 47, null, 0);
    // The foreach bodies that remove the old dynamic components before a list is built again: the
    // static Remove bodies of frames 0, 1, 6 and 7, and the station list's own.
    final ModuleMethod proc$Fn219 = new ModuleMethod($frame, 48, Lit488, 4097);
    /**
     * Each of these bodies receives one item of a UsedIDs list. SehirleriGoster and HatlariGoster
     * choose between two bodies by their flag, while istasyonKutusu always uses proc$Fn441.
     */
    final ModuleMethod proc$Fn223 = new ModuleMethod($frame, 49, Lit488, 4097);
    final ModuleMethod proc$Fn391 = new ModuleMethod($frame, 50, Lit488, 4097);
    final ModuleMethod proc$Fn395 = new ModuleMethod($frame, 51, Lit488, 4097);
    final ModuleMethod proc$Fn441 = new ModuleMethod($frame, 52, Lit488, 4097);
    // Event handlers.
    final ModuleMethod Screen1$Initialize = new ModuleMethod($frame, 53, Lit3589, 0);
    /**
     * $define stores both handlers under the names Screen1$Initialize and Maps1$ClickContainer.
     * dispatchEvent rebuilds exactly these names from the component and the event.
     */
    final ModuleMethod Maps1$ClickContainer = new ModuleMethod($frame, 54, Lit3590, 4097);

    /**
     * Baslik shows "Qbb Map" in bold at size 20. Initialize passes it to Maps1's
     * SetContainerClickable.
     */
    public Label Baslik;
    public VerticalArrangement HaritaAlani;
    public HorizontalScrollArrangement SehirSeridi;
    public VerticalArrangement HatAlani;
    /**
     * HatAdi's Text is the current line's name and also serves as shared state: HatSec writes it,
     * and hattinIstasyonlari reads it back to find which stations to list.
     */
    public Label HatAdi;
    public VerticalArrangement IstasyonAlani;
    public VerticalArrangement DikeySablon;
    public VerticalArrangement KartSablonu;
    public Label EtiketSablonu;
    public Label IsimSablonu;
    public HorizontalArrangement YataySablon;
    public HorizontalArrangement HatSablonu;
    public HorizontalScrollArrangement KaydirmaSablonu;
    /**
     * The three separate instances keep separate UsedIDs: 1 serves the city strip, 2 the line row,
     * and 3 the station view. Clearing one list therefore leaves the other two in place.
     */
    public DynamicComponents DynamicComponents1;
    public DynamicComponents DynamicComponents2;
    public DynamicComponents DynamicComponents3;
    public CardStyle CardStyle1;
    public ScrollHelper ScrollHelper1;
    public Maps Maps1;
    public RouteProvider RouteProvider1;
    public MAPUtil MAPUtil1;
    public PolylineOptimiser PolylineOptimiser1;
    public ListUtilz ListUtilz1;
    public MinoZa MinoZa1;
    public AsyncProc AsyncProc1;
    public EnhancedAsynchronousTask EnhancedAsynchronousTask1;
    public RenrenorSafeExit RenrenorSafeExit1;
    public RenrenorLocationSensor RenrenorLocationSensor1;
    public ReverseGeocodeExtension ReverseGeocodeExtension1;

    /** A type list literal, as the compiler writes one per call site. */
    static PairWithPosition types(SimpleSymbol... typeNames) {
        // Walks the names from last to first and prepends each, so the result keeps the argument
        // order; types(a, b) gives (a b) with position "Screen1.yail". At least one name is
        // needed, because an empty call leaves LList.Empty, which is not a PairWithPosition and
        // fails the cast.
        Object list = LList.Empty;
        for (int i = typeNames.length; --i >= 0; ) {
            list = PairWithPosition.make(typeNames[i], list, "Screen1.yail", 0);
        }
        return (PairWithPosition) list;
    }

    /**
     * Wraps the items as a YailList, the list form that select list item, index in list and length
     * of list work on. Calling it with no items gives the empty list used to reset
     * g$GosterilenSehirler and g$HatEtiketleri.
     */
    static YailList list(Object... items) {
        return YailList.makeList(items);
    }

    /**
     * Prepends a (name thunk) pair, so the list holds the pairs in reverse order of the calls. The
     * order does not matter to the loop at the end of $define, because each thunk only returns a
     * ModuleMethod.
     */
    void addToGlobalVars(Symbol var, Procedure valThunk) {
        global$Mnvars$Mnto$Mncreate = new Pair(LList.list2(var, valThunk), global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Builds the whole screen in one pass, in an order the later steps rely on. Each component is
     * named before its properties are set, the data tables come before the procedures, and every
     * name-thunk pair is queued before the loop that binds them.
     */
    @Override
    protected void $define() throws Throwable {
        // This form is made current first, so that every addToCurrentFormEnvironment and property
        // call below lands in its environment.
        runtime.$Stthis$Mnform$St = this;
        Screen1 = this;
        runtime.addToCurrentFormEnvironment(Lit3573, this);

        // Each component is registered under its name before its properties are set, because
        // setAndCoerceProperty$Ex finds the component by that symbol. The value is coerced to the
        // given type; for example, FontSize Lit3603 is set as the number 20.
        runtime.addToCurrentFormEnvironment(Lit3450, this.Baslik = new Label(this));
        runtime.setAndCoerceProperty$Ex(Lit3450, Lit473, "Qbb Map", Lit474);
        runtime.setAndCoerceProperty$Ex(Lit3450, Lit476, Lit3603, Lit220);
        runtime.setAndCoerceProperty$Ex(Lit3450, Lit1875, Boolean.TRUE, Lit448);
        runtime.addToCurrentFormEnvironment(Lit3584, this.HaritaAlani = new VerticalArrangement(this));
        // HaritaAlani is the arrangement that Initialize passes to Maps1's CrearWebView. It is
        // full width, 200 high, and has Lit3615 as its background.
        runtime.setAndCoerceProperty$Ex(Lit3584, Lit528, Lit2101, Lit220);
        runtime.setAndCoerceProperty$Ex(Lit3584, Lit326, Lit3604, Lit220);
        runtime.setAndCoerceProperty$Ex(Lit3584, Lit605, Lit3615, Lit220);
        runtime.addToCurrentFormEnvironment(Lit3585, this.SehirSeridi = new HorizontalScrollArrangement(this));
        runtime.setAndCoerceProperty$Ex(Lit3585, Lit528, Lit2101, Lit220);
        runtime.addToCurrentFormEnvironment(Lit3586, this.HatAlani = new VerticalArrangement(this));
        runtime.setAndCoerceProperty$Ex(Lit3586, Lit528, Lit2101, Lit220);
        runtime.addToCurrentFormEnvironment(Lit2157, this.HatAdi = new Label(this));
        runtime.setAndCoerceProperty$Ex(Lit2157, Lit476, Lit3605, Lit220);
        runtime.setAndCoerceProperty$Ex(Lit2157, Lit1875, Boolean.TRUE, Lit448);
        runtime.addToCurrentFormEnvironment(Lit3587, this.IstasyonAlani = new VerticalArrangement(this));
        runtime.setAndCoerceProperty$Ex(Lit3587, Lit528, Lit2101, Lit220);
        // The templates whose class the dynamic components copy; they are not shown.
        runtime.addToCurrentFormEnvironment(Lit450, this.DikeySablon = new VerticalArrangement(this));
        // Every template is set to Visible false. The Create calls name HatSablonu in
        // SehirleriGoster, HatSablonu and DikeySablon in HatlariGoster, and DikeySablon in
        // istasyonKutusu.
        runtime.setAndCoerceProperty$Ex(Lit450, Lit487, Boolean.FALSE, Lit448);
        runtime.addToCurrentFormEnvironment(Lit263, this.KartSablonu = new VerticalArrangement(this));
        runtime.setAndCoerceProperty$Ex(Lit263, Lit487, Boolean.FALSE, Lit448);
        runtime.addToCurrentFormEnvironment(Lit468, this.EtiketSablonu = new Label(this));
        runtime.setAndCoerceProperty$Ex(Lit468, Lit487, Boolean.FALSE, Lit448);
        runtime.addToCurrentFormEnvironment(Lit1832, this.IsimSablonu = new Label(this));
        runtime.setAndCoerceProperty$Ex(Lit1832, Lit487, Boolean.FALSE, Lit448);
        runtime.addToCurrentFormEnvironment(Lit1827, this.YataySablon = new HorizontalArrangement(this));
        runtime.setAndCoerceProperty$Ex(Lit1827, Lit487, Boolean.FALSE, Lit448);
        runtime.addToCurrentFormEnvironment(Lit1862, this.HatSablonu = new HorizontalArrangement(this));
        runtime.setAndCoerceProperty$Ex(Lit1862, Lit487, Boolean.FALSE, Lit448);
        runtime.addToCurrentFormEnvironment(Lit2143, this.KaydirmaSablonu = new HorizontalScrollArrangement(this));
        runtime.setAndCoerceProperty$Ex(Lit2143, Lit487, Boolean.FALSE, Lit448);
        // The non-visible extensions are registered by name like the visible components, so that
        // runtime.callComponentMethod can reach them. Examples are Create, Remove and GenerateID
        // on the DynamicComponents and CrearWebView on Maps1.
        runtime.addToCurrentFormEnvironment(Lit429, this.DynamicComponents1 = new DynamicComponents(this));
        runtime.addToCurrentFormEnvironment(Lit1816, this.DynamicComponents2 = new DynamicComponents(this));
        runtime.addToCurrentFormEnvironment(Lit1604, this.DynamicComponents3 = new DynamicComponents(this));
        runtime.addToCurrentFormEnvironment(Lit227, this.CardStyle1 = new CardStyle(this));
        runtime.addToCurrentFormEnvironment(Lit2146, this.ScrollHelper1 = new ScrollHelper(this));
        runtime.addToCurrentFormEnvironment(Lit480, this.Maps1 = new Maps(this));
        runtime.addToCurrentFormEnvironment(Lit3591, this.RouteProvider1 = new RouteProvider(this));
        runtime.addToCurrentFormEnvironment(Lit3592, this.MAPUtil1 = new MAPUtil(this));
        runtime.addToCurrentFormEnvironment(Lit3593, this.PolylineOptimiser1 = new PolylineOptimiser(this));
        runtime.addToCurrentFormEnvironment(Lit3594, this.ListUtilz1 = new ListUtilz(this));
        runtime.addToCurrentFormEnvironment(Lit3595, this.MinoZa1 = new MinoZa(this));
        runtime.addToCurrentFormEnvironment(Lit3596, this.AsyncProc1 = new AsyncProc(this));
        runtime.addToCurrentFormEnvironment(Lit3597, this.EnhancedAsynchronousTask1 = new EnhancedAsynchronousTask(this));
        runtime.addToCurrentFormEnvironment(Lit3598, this.RenrenorSafeExit1 = new RenrenorSafeExit(this));
        runtime.addToCurrentFormEnvironment(Lit3599, this.RenrenorLocationSensor1 = new RenrenorLocationSensor(this));
        runtime.addToCurrentFormEnvironment(Lit3600, this.ReverseGeocodeExtension1 = new ReverseGeocodeExtension(this));

        // The transit data: the cities and the lines of each, every line's colour and stations, and
        // the lines that serve each station.
        runtime.addGlobalVarToCurrentFormEnvironment(Lit91, list("Istanbul", "Ankara", "Izmir"));
        // g$SehirHatlari runs parallel to g$Sehirler: item i holds the lines of city i, so city 2
        // gets (Ankaray, Ankara M1). SehirSec shows item 1 of that inner list as the first line.
        runtime.addGlobalVarToCurrentFormEnvironment(Lit3574, list(list("M1", "M2", "Marmaray"), list("Ankaray", "Ankara M1"),
                list("Izban", "Izmir Metro")));
        // g$HatIsimleri, g$HatRenkleri and g$HatIstasyonlari share one order and are read by a
        // line's position in g$HatIsimleri. M2 is item 2, so its colour is "#009246" and its
        // stations run from Yenikapi to Taksim. Names must stay unique and exact, because "M1" and
        // "Ankara M1" are different items.
        runtime.addGlobalVarToCurrentFormEnvironment(Lit114, list("M1", "M2", "Marmaray", "Ankaray", "Ankara M1", "Izban", "Izmir Metro"));
        runtime.addGlobalVarToCurrentFormEnvironment(Lit117, list("#E32119", "#009246", "#0072BC", "#7B3F98", "#D61F26", "#1E4E9D",
                "#E30613"));
        // Each line's stations appear in the order the station view lists them. Adding a line
        // therefore means adding its name, its colour and its station list at the same position in
        // all three lists.
        runtime.addGlobalVarToCurrentFormEnvironment(Lit3575, list(
                list("Yenikapi", "Aksaray", "Emniyet", "Topkapi", "Otogar"),
                list("Yenikapi", "Vezneciler", "Halic", "Sishane", "Taksim"),
                list("Halkali", "Yenikapi", "Sirkeci", "Uskudar", "Ayrilik Cesmesi"),
                list("ASTI", "Emek", "Tandogan", "Maltepe", "Kizilay"),
                list("Kizilay", "Sihhiye", "Ulus", "Akkopru", "Batikent"),
                list("Aliaga", "Karsiyaka", "Alsancak", "Halkapinar", "Cumaovasi"),
                list("Bornova", "Halkapinar", "Konak", "Goztepe", "Fahrettin Altay")));
        // g$Istasyonlar lists each station once, and g$IstasyonHatlari runs parallel to it.
        // Yenikapi is item 1 with (M1 M2 Marmaray), and Kizilay is item 18 with (Ankaray, Ankara
        // M1). A tapped label counts as a station only if its text equals an entry here.
        runtime.addGlobalVarToCurrentFormEnvironment(Lit128, list("Yenikapi", "Aksaray", "Emniyet", "Topkapi", "Otogar",
                "Vezneciler", "Halic", "Sishane", "Taksim", "Halkali", "Sirkeci", "Uskudar", "Ayrilik Cesmesi", "ASTI", "Emek",
                "Tandogan", "Maltepe", "Kizilay", "Sihhiye", "Ulus", "Akkopru", "Batikent", "Aliaga", "Karsiyaka", "Alsancak",
                "Halkapinar", "Cumaovasi", "Bornova", "Konak", "Goztepe", "Fahrettin Altay"));
        runtime.addGlobalVarToCurrentFormEnvironment(Lit125, list(list("M1", "M2", "Marmaray"),
                list("M1"), list("M1"), list("M1"), list("M1"),
                list("M2"), list("M2"), list("M2"), list("M2"),
                list("Marmaray"), list("Marmaray"), list("Marmaray"), list("Marmaray"),
                list("Ankaray"), list("Ankaray"), list("Ankaray"), list("Ankaray"), list("Ankaray", "Ankara M1"),
                list("Ankara M1"), list("Ankara M1"), list("Ankara M1"), list("Ankara M1"),
                list("Izban"), list("Izban"), list("Izban"), list("Izban", "Izmir Metro"), list("Izban"),
                list("Izmir Metro"), list("Izmir Metro"), list("Izmir Metro"), list("Izmir Metro")));
        // The selection: the city's index (0 for none), the station, and the current line's colour.
        runtime.addGlobalVarToCurrentFormEnvironment(Lit187, Lit152);
        // SehirSec and a line tap clear g$SeciliIstasyon to "", and a station tap sets it to the
        // label's text.
        runtime.addGlobalVarToCurrentFormEnvironment(Lit43, "");
        runtime.addGlobalVarToCurrentFormEnvironment(Lit47, Lit230);
        // g$HexRenk holds the current line's colour without "#", for example "E32119" for M1.
        // HatSec writes it and p$HexRengi reads it.
        runtime.addGlobalVarToCurrentFormEnvironment(Lit49, "");
        // Both lists start empty. SehirleriGoster resets g$GosterilenSehirler and HatlariGoster
        // resets g$HatEtiketleri before any cards are made again.
        runtime.addGlobalVarToCurrentFormEnvironment(Lit90, list());
        runtime.addGlobalVarToCurrentFormEnvironment(Lit123, list());

        // Any value other than Boolean.FALSE counts as a REPL run. Each name is then bound at once
        // to the copy whose selector passes true to the shared body, for example
        // SehirleriGoster(true).
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addGlobalVarToCurrentFormEnvironment(Lit3576, this.lambda$Fn1);
            runtime.addGlobalVarToCurrentFormEnvironment(Lit3577, this.lambda$Fn4);
            runtime.addGlobalVarToCurrentFormEnvironment(Lit3578, this.lambda$Fn7);
            runtime.addGlobalVarToCurrentFormEnvironment(Lit3579, this.lambda$Fn10);
            runtime.addGlobalVarToCurrentFormEnvironment(Lit3580, this.lambda$Fn13);
            runtime.addGlobalVarToCurrentFormEnvironment(Lit236, this.lambda$Fn16);
            runtime.addGlobalVarToCurrentFormEnvironment(Lit240, this.lambda$Fn18);
            runtime.addGlobalVarToCurrentFormEnvironment(Lit606, this.lambda$Fn20);
            runtime.addGlobalVarToCurrentFormEnvironment(Lit3581, this.lambda$Fn22);
            runtime.addGlobalVarToCurrentFormEnvironment(Lit3582, this.lambda$Fn24);
        } else {
            // Outside the REPL, only (name thunk) pairs are queued. The p$ names stay unbound
            // until the loop at the end of this method runs the thunks.
            addToGlobalVars(Lit3576, this.lambda$Fn2);
            addToGlobalVars(Lit3577, this.lambda$Fn5);
            addToGlobalVars(Lit3578, this.lambda$Fn8);
            addToGlobalVars(Lit3579, this.lambda$Fn11);
            addToGlobalVars(Lit3580, this.lambda$Fn14);
            addToGlobalVars(Lit236, this.lambda$Fn17);
            addToGlobalVars(Lit240, this.lambda$Fn19);
            addToGlobalVars(Lit606, this.lambda$Fn21);
            addToGlobalVars(Lit3581, this.lambda$Fn23);
            addToGlobalVars(Lit3582, this.lambda$Fn25);
        }
        // The handlers are stored under the component$event names that dispatchEvent rebuilds at
        // run time. If a component or event name changes on one side only, the handler is no
        // longer found.
        runtime.addToCurrentFormEnvironment(Lit3589, this.Screen1$Initialize);
        runtime.addToCurrentFormEnvironment(Lit3590, this.Maps1$ClickContainer);

        // A built screen makes its procedures from the thunks once everything is defined.
        for (Object varVal : global$Mnvars$Mnto$Mncreate) {
            // Each entry is a two-item list (name thunk). Applying the thunk reaches selector 24,
            // 27 and so on, which returns the copy to bind; for example p$SehirleriGoster is bound
            // to lambda$Fn3. In a REPL run the list is still empty, so the loop does nothing.
            LList pair = (LList) varVal;
            runtime.addGlobalVarToCurrentFormEnvironment((Symbol) pair.get(0), ((Procedure) pair.get(1)).apply0());
        }
    }

    /** Runs the handler defined for the component's event; a runtime error goes to ErrorOccurred. */
    @Override
    public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args) {
        // This form is made current before the lookup, so the handler and the procedures it calls
        // resolve names here. The handler name is component$event; for example "Maps1" and
        // "ClickContainer" give Maps1$ClickContainer.
        runtime.$Stthis$Mnform$St = this;
        Object handler = runtime.lookupInCurrentFormEnvironment(new SimpleSymbol(registeredComponentName + "$" + eventName));
        // A missing binding, or one that is not a procedure, means the event has no handler, and
        // false reports that it was not handled.
        if (!(handler instanceof Procedure)) {
            return false;
        }
        try {
            ((Procedure) handler).applyN(args);
            return true;
        } catch (YailRuntimeError e) {
            // A YAIL runtime error goes to this screen's ErrorOccurred with the event name, code 0
            // and "type: message", and the event then counts as not handled.
            dispatchErrorOccurredEvent(this, eventName, 0, e.getErrorType() + ": " + e.getMessage());
            return false;
        } catch (RuntimeException e) {
            // Unchecked exceptions pass through unchanged. Only checked throwables are wrapped
            // below, because dispatchEvent declares none.
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The shown callers reach the p$ procedures through this global lookup, so whichever copy
     * $define bound, REPL or other, is the one that runs. An unbound name yields the-null-value.
     */
    Object lookupProcedure(Symbol name) {
        return runtime.lookupGlobalVarInCurrentFormEnvironment(name, runtime.$Stthe$Mnnull$Mnvalue$St);
    }

    /** p$SehirleriGoster: the strip of city cards, built again from g$Sehirler. */
    Object SehirleriGoster(boolean repl) throws Throwable {
        // Removal comes first: each ID in DynamicComponents1's UsedIDs is handed to the chosen
        // body before GenerateID makes the new container's ID. The new container therefore
        // survives the sweep. The flag picks proc$Fn219 or proc$Fn223.
        runtime.yailForEach(repl ? this.proc$Fn219 : this.proc$Fn223, runtime.getProperty$1(Lit429, Lit3583));
        runtime.addGlobalVarToCurrentFormEnvironment(Lit90, list());
        // A fresh ID from GenerateID names the container for the city cards. Create receives
        // SehirSeridi, the HatSablonu template and that ID, coerced through Lit3606.
        Object citiesParent = runtime.callComponentMethod(Lit429, Lit437, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Lit429, Lit438, LList.list3(runtime.lookupInCurrentFormEnvironment(Lit3585),
                runtime.lookupInCurrentFormEnvironment(Lit1862), citiesParent), Lit3606);
        // The container ID is stored in the frame before the loop, because the frame's body reads
        // it as $CitiesParent. frame0 serves the REPL copy and frame1 the other, and the method
        // returns whatever yailForEach returns.
        Object cities = runtime.lookupGlobalVarInCurrentFormEnvironment(Lit91, runtime.$Stthe$Mnnull$Mnvalue$St);
        if (repl) {
            Screen1$frame0 frame = new Screen1$frame0();
            frame.$CitiesParent = citiesParent;
            return runtime.yailForEach(frame.proc$Fn220, cities);
        }
        Screen1$frame1 frame = new Screen1$frame1();
        frame.$CitiesParent = citiesParent;
        return runtime.yailForEach(frame.proc$Fn224, cities);
    }

    /** p$HatlariGoster: a row of line names for the selected city, built again. */
    Object HatlariGoster(boolean repl) throws Throwable {
        // The line row follows the same pattern with DynamicComponents2: the old IDs are swept and
        // g$HatEtiketleri is emptied. Then two containers are made in HatAlani, hrzX from
        // HatSablonu and istasyonNameVert from DikeySablon.
        runtime.yailForEach(repl ? this.proc$Fn391 : this.proc$Fn395, runtime.getProperty$1(Lit1816, Lit3583));
        runtime.addGlobalVarToCurrentFormEnvironment(Lit123, list());
        Object hrzX = runtime.callComponentMethod(Lit1816, Lit437, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Lit1816, Lit438, LList.list3(runtime.lookupInCurrentFormEnvironment(Lit3586),
                runtime.lookupInCurrentFormEnvironment(Lit1862), hrzX), Lit3606);
        Object istasyonNameVert = runtime.callComponentMethod(Lit1816, Lit437, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Lit1816, Lit438, LList.list3(runtime.lookupInCurrentFormEnvironment(Lit3586),
                runtime.lookupInCurrentFormEnvironment(Lit450), istasyonNameVert), Lit3606);
        // This step reads g$SeciliSehir, so that global must hold a valid 1-based city index; the
        // starting 0 is not one. SehirSec sets the index before calling here. With index 3, the
        // loop runs over (Izban, Izmir Metro).
        Object lines = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(
                runtime.lookupGlobalVarInCurrentFormEnvironment(Lit3574, runtime.$Stthe$Mnnull$Mnvalue$St),
                runtime.lookupGlobalVarInCurrentFormEnvironment(Lit187, runtime.$Stthe$Mnnull$Mnvalue$St)), Lit3610, "select list item");
        if (repl) {
            Screen1$frame6 frame = new Screen1$frame6();
            // Both container IDs go into the frame before the loop starts, because the body needs
            // them for every line.
            frame.$HrzX = hrzX;
            frame.$istasyonNameVert = istasyonNameVert;
            return runtime.yailForEach(frame.proc$Fn392, lines);
        }
        Screen1$frame7 frame = new Screen1$frame7();
        frame.$HrzX = hrzX;
        frame.$istasyonNameVert = istasyonNameVert;
        return runtime.yailForEach(frame.proc$Fn396, lines);
    }

    /** Empties the station list and makes its new container; returns the container's ID. */
    Object istasyonKutusu() throws Throwable {
        // Both station views share this step, so each one replaces the other. Every ID that
        // DynamicComponents3 made is swept through proc$Fn441, then one new container is made in
        // IstasyonAlani from DikeySablon, and its ID is returned.
        runtime.yailForEach(this.proc$Fn441, runtime.getProperty$1(Lit1604, Lit3583));
        Object hatIstasyonNames = runtime.callComponentMethod(Lit1604, Lit437, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Lit1604, Lit438, LList.list3(runtime.lookupInCurrentFormEnvironment(Lit3587),
                runtime.lookupInCurrentFormEnvironment(Lit450), hatIstasyonNames), Lit3606);
        return hatIstasyonNames;
    }

    /** The stations of the current line, the one HatAdi shows. */
    Object hattinIstasyonlari() throws Throwable {
        // Finds HatAdi's text in g$HatIsimleri and takes that item of g$HatIstasyonlari; with
        // "Marmaray" shown, index 3 gives (Halkali Yenikapi Sirkeci Uskudar Ayrilik Cesmesi).
        // HatSec must have set HatAdi first, because an unknown or unset text gives index 0, for
        // which there is no item.
        return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(
                runtime.lookupGlobalVarInCurrentFormEnvironment(Lit3575, runtime.$Stthe$Mnnull$Mnvalue$St),
                indexIn(runtime.getProperty$1(Lit2157, Lit473), Lit114)),
                Lit3610, "select list item");
    }

    /** p$IstasyonlariGoster: the current line's stations, each with cards for its other lines. */
    Object IstasyonlariGoster(boolean repl) throws Throwable {
        // The container is made before the frame, and the station list is read only afterwards, as
        // the foreach argument. frame8 and frame10 hold the bodies, and both reach the container
        // through $Hat_istasyonNames.
        Object hatIstasyonNames = istasyonKutusu();
        if (repl) {
            Screen1$frame8 frame = new Screen1$frame8();
            frame.$Hat_istasyonNames = hatIstasyonNames;
            return runtime.yailForEach(frame.proc$Fn421, hattinIstasyonlari());
        }
        Screen1$frame10 frame = new Screen1$frame10();
        frame.$Hat_istasyonNames = hatIstasyonNames;
        return runtime.yailForEach(frame.proc$Fn425, hattinIstasyonlari());
    }

    /** p$IstasyonNoktalari: the current line's stations, each with a colour dot per line. */
    Object IstasyonNoktalari(boolean repl) throws Throwable {
        // Follows the same steps as IstasyonlariGoster, using the frame12 and frame14 bodies.
        // SehirSec ends by showing this view, while taps on lines and stations switch to
        // IstasyonlariGoster.
        Object hatIstasyonNames = istasyonKutusu();
        if (repl) {
            Screen1$frame12 frame = new Screen1$frame12();
            frame.$Hat_istasyonNames = hatIstasyonNames;
            return runtime.yailForEach(frame.proc$Fn431, hattinIstasyonlari());
        }
        Screen1$frame14 frame = new Screen1$frame14();
        frame.$Hat_istasyonNames = hatIstasyonNames;
        return runtime.yailForEach(frame.proc$Fn435, hattinIstasyonlari());
    }

    /** p$Sirala: sorts the list of numbers in place, largest first when x is 0; returns the list. */
    Object Sirala(boolean repl, Object list, Object x) throws Throwable {
        // The length is taken once, before the loop, and bounds a range from 1 to length with step
        // 1. An empty list runs the body zero times and is returned unchanged. The list, x and
        // both hold slots, which start at 0, live in the frame that the loop body belongs to.
        Object length = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(list), Lit3614, "length of list");
        if (repl) {
            Screen1$frame17 frame = new Screen1$frame17();
            frame.$list = list;
            frame.$x = x;
            frame.$hold_1 = Lit152;
            frame.$hold_2 = Lit152;
            runtime.yailForRange(frame.lambda$Fn670, Lit155, length, Lit155);
        } else {
            Screen1$frame19 frame = new Screen1$frame19();
            frame.$list = list;
            frame.$x = x;
            frame.$hold_1 = Lit152;
            frame.$hold_2 = Lit152;
            runtime.yailForRange(frame.lambda$Fn674, Lit155, length, Lit155);
        }
        return list;
    }

    /** p$HexRengi: the colour of g$HexRenk, an opaque "RRGGBB". */
    Object HexRengi() throws Throwable {
        // Prefixes "FF" to g$HexRenk and converts the hex string to a number; for example "E32119"
        // becomes "FFE32119" before conversion. HatSec stores the result in g$HatRengi.
        return runtime.callYailPrimitive(runtime.math$Mnconvert$Mnhex$Mndec, LList.list1(strings.stringAppend("FF",
                runtime.lookupGlobalVarInCurrentFormEnvironment(Lit49, runtime.$Stthe$Mnnull$Mnvalue$St))), Lit3607, "convert Hex to Dec");
    }

    /** p$SehirSec: selects the city at index, shows it and the stations of its first line. */
    Object SehirSec(Object index) throws Throwable {
        // Order matters here. g$SeciliSehir must be set before p$HatlariGoster reads it, and
        // p$HatSec must update HatAdi before p$IstasyonNoktalari takes the stations from it. The
        // station choice is cleared because the city changes.
        runtime.addGlobalVarToCurrentFormEnvironment(Lit187, index);
        runtime.addGlobalVarToCurrentFormEnvironment(Lit43, "");
        Scheme.applyToArgs.apply1(lookupProcedure(Lit3576));
        Scheme.applyToArgs.apply1(lookupProcedure(Lit3577));
        // Takes item index of g$SehirHatlari, then item 1 of that list, as the first line. For
        // index 1 this is M1, so HatAdi shows M1 and the station view lists Yenikapi to Otogar.
        Scheme.applyToArgs.apply2(lookupProcedure(Lit3582), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(
                        runtime.lookupGlobalVarInCurrentFormEnvironment(Lit3574, runtime.$Stthe$Mnnull$Mnvalue$St), index), Lit3610,
                        "select list item"), Lit155), Lit3610, "select list item"));
        return Scheme.applyToArgs.apply1(lookupProcedure(Lit3579));
    }

    /** p$HatSec: makes hat the current line: HatAdi shows it and g$HatRengi holds its colour. */
    Object HatSec(Object hat) throws Throwable {
        // HatAdi is set first because hattinIstasyonlari later takes the station list from its
        // text, not from an argument.
        runtime.setAndCoerceProperty$Ex(Lit2157, Lit473, hat, Lit474);
        // Finds the colour by the line's position. M1 is item 1 of g$HatIsimleri, so item 1 of
        // g$HatRenkleri, "#E32119", has every "#" replaced by "", and "E32119" is stored in
        // g$HexRenk. A name not in the list gives index 0, for which there is no item.
        runtime.addGlobalVarToCurrentFormEnvironment(Lit49, runtime.callYailPrimitive(runtime.string$Mnreplace$Mnall, LList.list3(
                runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(
                        runtime.lookupGlobalVarInCurrentFormEnvironment(Lit117, runtime.$Stthe$Mnnull$Mnvalue$St),
                        indexIn(hat, Lit114)),
                        Lit3610, "select list item"), "#", ""), Lit3612, "replace all"));
        // p$HexRengi runs only after g$HexRenk is stored, because it reads that global, and its
        // number becomes g$HatRengi. The method returns Java null.
        runtime.addGlobalVarToCurrentFormEnvironment(Lit47, Scheme.applyToArgs.apply1(lookupProcedure(Lit606)));
        return null;
    }

    /** The foreach body that takes one old station-list component away. */
    Object lambda442proc(Object item) throws Throwable {
        // Removes one ID from DynamicComponents3. istasyonKutusu runs this for each item of that
        // extension's UsedIDs.
        return runtime.callComponentMethod(Lit1604, Lit430, LList.list1(item), Lit3607);
    }

    /** when Screen1.Initialize: the map page, then the first city. */
    Object Screen1$Initialize() throws Throwable {
        // Passes the HaritaAlani arrangement to Maps1 through CrearWebView, then calls
        // SetContainerClickable with Baslik and true.
        runtime.callComponentMethod(Lit480, Lit3588, LList.list1(runtime.lookupInCurrentFormEnvironment(Lit3584)), Lit3608);
        runtime.callComponentMethod(Lit480, Lit481, LList.list2(runtime.lookupInCurrentFormEnvironment(Lit3450), Boolean.TRUE), Lit3609);
        // Selecting city 1 through p$SehirSec fills the city strip, the line row and the station
        // view. g$SeciliSehir is valid from then on.
        return Scheme.applyToArgs.apply2(lookupProcedure(Lit3581), Lit155);
    }

    /** In the list: its 1-based index, or 0. */
    Object indexIn(Object item, Symbol listVar) throws Throwable {
        // Calls YAIL's index in list against the named global. The match is on the whole value, so
        // a label's text counts only if it equals an entry exactly, and the first matching
        // position is the one returned.
        return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex, LList.list2(item,
                runtime.lookupGlobalVarInCurrentFormEnvironment(listVar, runtime.$Stthe$Mnnull$Mnvalue$St)), Lit3611, "index in list");
    }

    /**
     * Returns true for any index other than 0, compared with YAIL's not =, so indexIn's 0 is the
     * only "not found" result.
     */
    boolean found(Object index) throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnnot$Mnequal$Qu, LList.list2(index, Lit152), Lit3613, "not =") != Boolean.FALSE;
    }

    /** when Maps1.ClickContainer: past the guard, a tapped city, line or station label is selected. */
    Object Maps1$ClickContainer(Object $component) throws Throwable {
        // The frame carries the clicked component into the two guard lambdas, which
        // processAndDelayed evaluates as a YAIL and. A false result ends the handler with null
        // before any label is read.
        Screen1$frame16 frame = new Screen1$frame16();
        frame.$component = $component;
        if (runtime.processAndDelayed$V(new Object[] {frame.lambda$Fn648, frame.lambda$Fn649}) == Boolean.FALSE) {
            return null;
        }
        // The component's Text is read with a check against the Label class. The text is then
        // tried as a city, a line and a station, in that order, and the first match decides.
        Object text = runtime.getPropertyAndCheck($component, Lit472, Lit473);
        Object city = indexIn(text, Lit91);
        if (found(city)) {
            // A city tap passes the city's index to p$SehirSec, for example 3 for "Izmir", and
            // that call rebuilds every list for the city.
            return Scheme.applyToArgs.apply2(lookupProcedure(Lit3581), city);
        } else if (found(indexIn(text, Lit114))) {
            // A line tap makes the tapped line current, clears the station choice and shows that
            // line's stations through p$IstasyonlariGoster. The line row itself is left as it is.
            Scheme.applyToArgs.apply2(lookupProcedure(Lit3582), text);
            runtime.addGlobalVarToCurrentFormEnvironment(Lit43, "");
            return Scheme.applyToArgs.apply1(lookupProcedure(Lit3578));
        } else if (found(indexIn(text, Lit128))) {
            // A station tap keeps the current line, records the station and shows the line's
            // stations again. A text that matches none of the three lists changes nothing.
            runtime.addGlobalVarToCurrentFormEnvironment(Lit43, text);
            return Scheme.applyToArgs.apply1(lookupProcedure(Lit3578));
        }
        return null;
    }
}
