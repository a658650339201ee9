package obmevia.addressreverse.zaferlocation;

import static java.util.Collections.nCopies;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.location.Address;
import android.location.Geocoder;

import com.belmevia.kayipkayik.Qbb_Map.Screens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ReverseGeocodeExtensionTest {
    /**
     * A geocoder that knows one address, at one position. Robolectric's own ShadowGeocoder keeps
     * its addresses per instance, and the component makes a new Geocoder for each lookup.
     */
    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {
        static double[] position;
        static final List<Address> addresses = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return latitude == position[0] && longitude == position[1] ? addresses : new ArrayList<>();
        }
    }

    /** A geocoder that takes 100 ms, then answers with the latitude as the locality. */
    @Implements(Geocoder.class)
    public static class SlowGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws InterruptedException {
            Thread.sleep(100);
            Address address = new Address(Locale.US);
            address.setLocality(String.valueOf(latitude));
            return Collections.singletonList(address);
        }
    }

    /** Waits (idling the main looper) for the count-th such event; the last one's arguments. */
    static Object[] await(Screens.Recording screen, String event, int count) throws InterruptedException {
        for (int i = 0; i < 300 && screen.events.stream().filter(event::equals).count() < count; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return screen.last(event);
    }

    /**
     * G2: the building number equals the postal code, so it is taken from the joined address lines
     * instead: 12 of "No:12/3". The header is road and number, quarter and postal code, then
     * locality/province, joined by " , ".
     */
    @Test
    @Config(shadows = OneAddressGeocoder.class)
    public void g2AnAddressIsFoundForAPosition() throws InterruptedException {
        Address moda = new Address(new Locale("tr", "TR"));
        moda.setAddressLine(0, "Caferaga, Moda Cd. No:12/3");
        moda.setAddressLine(1, "34710 Kadikoy/Istanbul, Turkiye");
        moda.setThoroughfare("Moda Cd.");
        moda.setSubThoroughfare("34710");
        moda.setSubLocality("Caferaga");
        moda.setLocality("Kadikoy");
        moda.setAdminArea("Istanbul");
        moda.setPostalCode("34710");
        moda.setCountryName("Turkiye");
        moda.setCountryCode("TR");
        OneAddressGeocoder.position = new double[] {40.9869, 29.0263};
        OneAddressGeocoder.addresses.add(moda);

        Screens.Recording screen = Screens.start();
        screen.ReverseGeocodeExtension1.GetAddressAsync(40.9869, 29.0263);
        assertArrayEquals(new Object[] {"Moda Cd. 12 , Caferaga 34710 , Kadikoy/Istanbul",
                "Caferaga, Moda Cd. No:12/3, 34710 Kadikoy/Istanbul, Turkiye", "Moda Cd.", "Caferaga", "Kadikoy", "Istanbul",
                "12", "34710", "Turkiye", "TR"}, await(screen, "ReverseGeocodeExtension1.AddressFound", 1));
    }

    /** G2: Robolectric's geocoder knows no address, and refuses a latitude past 90. */
    @Test
    public void g2NoAddressAndABadPositionAreErrors() throws InterruptedException {
        Screens.Recording screen = Screens.start();
        screen.ReverseGeocodeExtension1.GetAddressAsync(40.9869, 29.0263);
        assertArrayEquals(new Object[] {"Adres bulunamadi."}, await(screen, "ReverseGeocodeExtension1.ErrorOccurred", 1));
        screen.ReverseGeocodeExtension1.GetAddressAsync(91, 29.0263);
        String message = (String) await(screen, "ReverseGeocodeExtension1.ErrorOccurred", 2)[0];
        assertTrue(message, message.startsWith("Baglanti veya servis hatasi: java.lang.IllegalArgumentException: "));
        assertNull(screen.last("ReverseGeocodeExtension1.AddressFound"));
    }

    /** G2: a call for B at once after one for A cancels A's lookup, so each round reports B's address alone. */
    @Test
    @Config(shadows = SlowGeocoder.class)
    public void g2ANewerCallCancelsTheOlder() throws InterruptedException {
        Screens.Recording screen = Screens.start();
        for (int round = 1; round <= 8; round++) {
            screen.ReverseGeocodeExtension1.GetAddressAsync(1, 0);
            screen.ReverseGeocodeExtension1.GetAddressAsync(2, 0);
            await(screen, "ReverseGeocodeExtension1.AddressFound", round);
        }
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        List<Object> reported = new ArrayList<>();
        for (int i = 0; i < screen.events.size(); i++) {
            if (screen.events.get(i).startsWith("ReverseGeocodeExtension1.")) {
                Object[] args = screen.args.get(i);
                reported.add(args[args.length > 1 ? 4 : 0]);
            }
        }
        assertEquals(nCopies(8, "2.0"), reported);
    }
}
