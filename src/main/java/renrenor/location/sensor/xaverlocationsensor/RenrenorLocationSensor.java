/*
 * Tracks the device's position through LocationManager, asking the network provider and the GPS
 * provider for updates, with this component as the listener. StartLocation and StopLocation share
 * the isListening flag. Changes to an interval, and each resume, restart the requests while
 * listening so the new settings take effect. Incoming fixes are limited to one event per second,
 * and network fixes with accuracy worse than 30 m are dropped. The rest are posted to the UI
 * thread as LocationChanged; pausing does nothing, so updates continue in the background.
 */
package renrenor.location.sensor.xaverlocationsensor;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.OnPauseListener;
import com.google.appinventor.components.runtime.OnResumeListener;

public class RenrenorLocationSensor extends AndroidNonvisibleComponent
        implements OnResumeListener, OnPauseListener, LocationListener {

    private final LocationManager locationManager;

    /**
     * Minimum time between updates in milliseconds and minimum distance in meters, passed straight
     * to requestLocationUpdates.
     */
    private long timeInterval = 1000;
    private float distanceInterval = 0;
    private boolean isListening = false;
    private double targetLatitude = 0.0;
    private double targetLongitude = 0.0;
    private boolean hasTarget = false;

    /**
     * Wall-clock time of the last dispatched event; starting at 0 lets the first fix through.
     */
    private long lastEventTime = 0;

    public RenrenorLocationSensor(ComponentContainer container) {
        super(container.$form());
        form.registerForOnResume(this);
        form.registerForOnPause(this);
        locationManager = (LocationManager) container.$context().getSystemService(Context.LOCATION_SERVICE);
    }

    public void TimeInterval(long time) {
        this.timeInterval = time;
        // When not listening the value is only stored and is used by the next StartLocation.
        if (isListening) RestartLocationUpdates();
    }

    public void DistanceInterval(float distance) {
        this.distanceInterval = distance;
        if (isListening) RestartLocationUpdates();
    }

    public void StartLocation() {
        if (locationManager == null) return;
        // The flag is set before requesting, so the catch must clear it, and remove a request that
        // did succeed; otherwise a later StartLocation would silently do nothing, and StopLocation
        // would leave that request in place.
        if (!isListening) {
            try {
                isListening = true;

                // Hem ağ hem GPS sağlayıcısından güncelleme istenir
                if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    // If neither provider is enabled no request is made, yet isListening stays
                    // true, so another StartLocation is ignored until StopLocation clears the
                    // flag.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, timeInterval, distanceInterval, this);
                }

                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, timeInterval, distanceInterval, this);
                }

            } catch (SecurityException e) {
                // Called with this listener, so it removes both provider requests, including any
                // that succeeded before the exception.
                locationManager.removeUpdates(this);
                isListening = false;
                OnError("İzin Hatası: Konum izni verilmemiş.");
            }
        }
    }

    public void StopLocation() {
        if (isListening && locationManager != null) {
            locationManager.removeUpdates(this);
            isListening = false;
        }
    }

    /**
     * StopLocation clears isListening first; without that, StartLocation's guard would skip the
     * new request.
     */
    private void RestartLocationUpdates() {
        StopLocation();
        StartLocation();
    }

    @Override
    public void onResume() {
        // Re-registering on resume also picks up a provider that was enabled while the app was
        // away.
        if (isListening) RestartLocationUpdates();
    }

    @Override
    public void onPause() {}

    @Override
    public void onLocationChanged(final Location location) {
        if (location == null) return;

        long currentTime = System.currentTimeMillis();

        // En fazla saniyede bir olay gönderilir
        if (currentTime - lastEventTime < 1000) return;

        // Doğruluğu 30 m'den kötü olan ağ konumları atlanır
        if (location.getProvider().equals(LocationManager.NETWORK_PROVIDER) && location.getAccuracy() > 30) {
            return;
        }

        // Updated only after the accuracy filter, so a rejected network fix does not use up the
        // one-second slot.
        lastEventTime = currentTime;

        final double lat = location.getLatitude();
        final double lon = location.getLongitude();
        final double alt = location.getAltitude();

        final float mSpeed = location.getSpeed();
        // Converts m/s to km/h, for example 10 m/s becomes 36 km/h.
        final float kmhSpeed = location.getSpeed() * 3.6f;

        final float bearing = location.getBearing();
        final float distance = 0.0f;
        final float accuracy = location.getAccuracy();
        // The event carries the fix's own timestamp, not the wall-clock time used for throttling.
        final long time = location.getTime();
        final String provider = location.getProvider();

        form.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Distance and speed error are always sent as 0 and debug as false.
                LocationChanged(lat, lon, alt, mSpeed, kmhSpeed, bearing, distance, 0.0f, time, accuracy, provider, false);
            }
        });
    }

    // --- EVENTS ---
    public void LocationChanged(double lat, double lon, double alt, float mSpeed, float kmhSpeed, float bearing, float distance, float speedError, long time, float accuracy, String provider, boolean debug) {
        // Dispatches the event with arguments in the same order as its parameters.
        EventDispatcher.dispatchEvent(this, "LocationChanged", lat, lon, alt, mSpeed, kmhSpeed, bearing, distance, speedError, time, accuracy, provider, debug);
    }

    public void OnError(String message) {
        // Raised from StartLocation when the provider requests throw a SecurityException.
        EventDispatcher.dispatchEvent(this, "OnError", message);
    }

    /**
     * Provider status changes are ignored, so a provider that is turned on is only used after the
     * next restart or resume.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}
    @Override
    public void onProviderEnabled(String provider) {}
    @Override
    public void onProviderDisabled(String provider) {}
}
