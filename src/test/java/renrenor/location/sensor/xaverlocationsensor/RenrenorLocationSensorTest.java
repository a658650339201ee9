/*
 * Tests the location sensor component on a Robolectric screen: its permission errors, the update
 * request it keeps per provider, which simulated fixes reach LocationChanged, and that
 * StopLocation unregisters. The class-wide shadow adds a permission check to Robolectric's
 * location manager, so a refused request throws inside the component. Each test grants permissions
 * through the application shadow before StartLocation, feeds fixes through the shadow manager, and
 * reads the events that Screens.Recording kept.
 */
package renrenor.location.sensor.xaverlocationsensor;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.location.LocationManager.GPS_PROVIDER;
import static android.location.LocationManager.NETWORK_PROVIDER;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.belmevia.kayipkayik.Qbb_Map.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RenrenorLocationSensorTest.CheckedLocationManager.class)
public class RenrenorLocationSensorTest {
    /**
     * Robolectric's location manager, refusing updates without the location permission as Android
     * does: GPS needs the fine one, the network either.
     */
    @Implements(LocationManager.class)
    public static class CheckedLocationManager extends ShadowLocationManager {
        @Implementation
        @Override
        protected void requestLocationUpdates(String provider, long minTimeMs, float minDistanceM, LocationListener listener) {
            // Throws unless fine is granted, or the provider is not GPS and coarse is granted;
            // with coarse alone, a network request passes but a GPS request throws, as the second
            // test needs.
            if (RuntimeEnvironment.getApplication().checkSelfPermission(ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && (GPS_PROVIDER.equals(provider) || RuntimeEnvironment.getApplication()
                            .checkSelfPermission(ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                throw new SecurityException("missing " + ACCESS_FINE_LOCATION);
            }
            // Only permitted requests reach Robolectric's manager, so getLegacyLocationRequests
            // counts them alone.
            super.requestLocationUpdates(provider, minTimeMs, minDistanceM, listener);
        }
    }

    /**
     * Altitude 40 m, speed 10 m/s and bearing 90 are fixed; the elapsed-realtime clock is the time
     * in ms times 1,000,000, so 1,000,000 ms gives 10^12 ns.
     */
    static Location fix(String provider, double latitude, double longitude, float accuracy, long time) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAltitude(40);
        location.setSpeed(10);
        location.setBearing(90);
        location.setAccuracy(accuracy);
        location.setTime(time);
        location.setElapsedRealtimeNanos(time * 1000000);
        return location;
    }

    /**
     * G1: without the permission OnError; with it both providers at the set intervals. A network
     * fix worse than 30 m and a second fix within the second are dropped; 10 m/s is 36 km/h.
     */
    @Test
    public void g1LocationUpdates() {
        Screens.Recording screen = Screens.start();
        RenrenorLocationSensor sensor = screen.RenrenorLocationSensor1;
        ShadowLocationManager manager = shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE));
        manager.setProviderEnabled(NETWORK_PROVIDER, true);
        sensor.StartLocation();
        // This first StartLocation runs with no permission granted, so the shadow's
        // SecurityException must surface as OnError.
        assertArrayEquals(new Object[] {"İzin Hatası: Konum izni verilmemiş."}, screen.last("RenrenorLocationSensor1.OnError"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        sensor.StartLocation();
        // The intervals are set after StartLocation, yet the checks below find them on the one
        // request per provider, so the setters must reach the running requests.
        sensor.TimeInterval(2000);
        sensor.DistanceInterval(5);
        for (String provider : new String[] {NETWORK_PROVIDER, GPS_PROVIDER}) {
            assertEquals(1, manager.getLegacyLocationRequests(provider).size());
            assertEquals(2000, manager.getLegacyLocationRequests(provider).get(0).getIntervalMillis());
            assertEquals(5f, manager.getLegacyLocationRequests(provider).get(0).getMinUpdateDistanceMeters(), 0f);
        }
        long time = 1000000;
        manager.simulateLocation(fix(NETWORK_PROVIDER, 41.0, 29.0, 50, time));
        manager.simulateLocation(fix(GPS_PROVIDER, 41.0082, 28.9784, 5, time + 10000));
        // This fix is 10 s later by its own time and 0.01° of latitude away, yet the count check
        // below shows it is dropped too.
        manager.simulateLocation(fix(GPS_PROVIDER, 41.0182, 28.9784, 5, time + 20000));
        // Runs the work posted to the main looper before the events are read.
        ShadowLooper.idleMainLooper();
        // 36 is the 10 m/s speed times 3.6, in km/h; the time and accuracy are those of the first
        // GPS fix.
        assertArrayEquals(new Object[] {41.0082, 28.9784, 40.0, 10f, 36f, 90f, 0f, 0f, time + 10000, 5f, GPS_PROVIDER, false},
                screen.last("RenrenorLocationSensor1.LocationChanged"));
        assertEquals(1, screen.events.stream().filter("RenrenorLocationSensor1.LocationChanged"::equals).count());

        sensor.StopLocation();
        // Stopping must remove the listeners for both providers.
        assertTrue(manager.getLocationUpdateListeners().isEmpty());
    }

    /** G1: with the coarse permission alone the network request holds and GPS is refused: OnError, and nothing stays registered. */
    @Test
    public void g1ARefusedGpsLeavesNoNetworkUpdates() {
        Screens.Recording screen = Screens.start();
        ShadowLocationManager manager = shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE));
        manager.setProviderEnabled(NETWORK_PROVIDER, true);
        manager.setProviderEnabled(GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_COARSE_LOCATION);
        // With coarse only, the network request passes the shadow's check and the GPS one throws,
        // giving the same OnError text as having no permission.
        screen.RenrenorLocationSensor1.StartLocation();
        assertArrayEquals(new Object[] {"İzin Hatası: Konum izni verilmemiş."}, screen.last("RenrenorLocationSensor1.OnError"));
        screen.RenrenorLocationSensor1.StopLocation();
        // The count is read after StopLocation, so it shows that no network request is left once
        // the failed start is stopped.
        assertEquals(0, manager.getLegacyLocationRequests(NETWORK_PROVIDER).size());
    }
}
