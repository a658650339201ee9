/*
 * Looks up the street address for a latitude and longitude with Android's Geocoder, off the UI
 * thread and with a two-second limit, and reports the result as App Inventor events. Each call
 * submits two tasks to one pool: a lookup that returns the first matching Address, and a waiter
 * that blocks on that lookup's Future with a deadline. The waiter turns the Address into separate
 * fields, a joined address line, a building number and a compact one-line header. It then posts
 * AddressFound or ErrorOccurred to the UI thread. The currentTask field is shared between calls so
 * that a new request cancels a lookup still running.
 */
package obmevia.addressreverse.zaferlocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReverseGeocodeExtension extends AndroidNonvisibleComponent implements Component {

    private final Context context;
    /**
     * A cached pool creates threads as needed, so the waiter and the lookup it waits on run at the
     * same time rather than queueing behind each other.
     */
    private final ExecutorService executorService = Executors.newCachedThreadPool();
    /**
     * Holds the latest lookup's Future; it is read and written only inside GetAddressAsync, on the
     * caller's thread.
     */
    private Future<Address> currentTask = null;

    public ReverseGeocodeExtension(ComponentContainer container) {
        super(container.$form());
        this.context = container.$context();
    }

    public void GetAddressAsync(final double latitude, final double longitude) {

        if (currentTask != null && !currentTask.isDone()) {
            // Cancelling makes that call's waiter get a CancellationException, so a superseded
            // request ends with no event at all.
            currentTask.cancel(true);
        }

        // Runs on its own pool thread so the runnable below can wait with a deadline instead of
        // blocking on the geocoder.
        Callable<Address> task = new Callable<Address>() {
            @Override
            public Address call() throws Exception {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                // A maximum of one result is requested, so at most the single best match is used.
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    return addresses.get(0);
                }
                return null;
            }
        };

        // The field is replaced here, on the caller's thread, so the next call cancels this lookup;
        // the runnable waits on and cancels its own lookup.
        final Future<Address> lookup = currentTask = executorService.submit(task);

        executorService.execute(new Runnable() {
            @Override
            public void run() {
                Address bestAddress = null;
                boolean isTimeout = false;
                String errorMessage = "";

                try {
                    // Blocks this pool thread for up to two seconds; a failure inside the lookup
                    // arrives here wrapped in an exception and falls to the generic catch.
                    bestAddress = lookup.get(2, TimeUnit.SECONDS);

                } catch (TimeoutException e) {
                    isTimeout = true;
                    // Interrupts the lookup still running so it does not keep a pool thread after
                    // its result is no longer wanted.
                    lookup.cancel(true);
                    errorMessage = "Adres arama islemi zaman asimina ugradi (Timeout - 2s).";

                } catch (CancellationException e) {
                    // Reached when a newer call cancelled this lookup; returning here stops a
                    // stale result or error from reaching the app.
                    return;

                } catch (Exception e) {
                    errorMessage = "Baglanti veya servis hatasi: " + e.getMessage();
                }

                if (isTimeout || bestAddress == null) {

                    // The message is empty only when the lookup finished but found no address, so
                    // that case gets its own "not found" text.
                    final String finalErrorMessage = errorMessage.isEmpty() ? "Adres bulunamadi." : errorMessage;

                    form.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ErrorOccurred(finalErrorMessage);
                        }
                    });
                    return;
                }

                // Every missing Address field becomes an empty string, so the later checks and the
                // event arguments never see null.
                final String thoroughfare = bestAddress.getThoroughfare() != null ? bestAddress.getThoroughfare() : "";
                final String subLocality = bestAddress.getSubLocality() != null ? bestAddress.getSubLocality() : "";
                final String locality = bestAddress.getLocality() != null ? bestAddress.getLocality() : "";
                final String adminArea = bestAddress.getAdminArea() != null ? bestAddress.getAdminArea() : "";
                final String postalCode = bestAddress.getPostalCode() != null ? bestAddress.getPostalCode() : "";
                final String countryName = bestAddress.getCountryName() != null ? bestAddress.getCountryName() : "";
                final String countryCode = bestAddress.getCountryCode() != null ? bestAddress.getCountryCode() : "";

                StringBuilder fullAddressBuilder = new StringBuilder();
                // Joins address lines with ", "; when the Address has no lines
                // getMaxAddressLineIndex is -1, so the loop is skipped and addressLine is empty.
                for (int i = 0; i <= bestAddress.getMaxAddressLineIndex(); i++) {
                    fullAddressBuilder.append(bestAddress.getAddressLine(i));
                    if (i < bestAddress.getMaxAddressLineIndex()) {
                        fullAddressBuilder.append(", ");
                    }
                }
                final String addressLine = fullAddressBuilder.toString();

                // Bina numarası: posta koduyla aynıysa yok sayılır
                String buildingNumber = bestAddress.getSubThoroughfare() != null ? bestAddress.getSubThoroughfare() : "";
                // Trimmed, case-insensitive comparison; when both are empty the number simply
                // stays empty.
                if (buildingNumber.trim().equalsIgnoreCase(postalCode.trim())) {
                    buildingNumber = "";
                }

                // Numara yoksa adres satırındaki ilk uygun sayı kullanılır
                if (buildingNumber.isEmpty()) {

                    // Matches a run of digits at a word boundary, optionally extended by letters,
                    // digits, '-' or '/' when the digits alone would not end at a boundary. In
                    // "Main St No:12A, 34000 City" the first match is "12A", and "34000" is
                    // rejected if it equals the postal code.
                    Pattern blockPattern = Pattern.compile("\\b(\\d+(?:[-/[a-zA-Z0-9]]+)??)\\b");
                    Matcher matcher = blockPattern.matcher(addressLine);
                    while (matcher.find()) {
                        String candidate = matcher.group(1).trim();
                        // The candidate is skipped if it equals the postal code, admin area or
                        // locality, or has eight characters or more; the first candidate that
                        // passes wins.
                        if (!candidate.equalsIgnoreCase(postalCode) &&
                                !candidate.equalsIgnoreCase(adminArea) &&
                                !candidate.equalsIgnoreCase(locality) &&
                                candidate.length() < 8) {
                            buildingNumber = candidate;
                            break;
                        }
                    }
                }


                final String finalBuildingNumber = buildingNumber.trim();

                final String regionInfo;
                // With locality "Town" and adminArea "Province" this gives "Town/Province"; equal
                // values appear once, and if both are empty the result is empty.
                if (!locality.isEmpty() && !adminArea.isEmpty()) {
                    if (locality.equals(adminArea)) {
                        regionInfo = adminArea;
                    } else {
                        regionInfo = locality + "/" + adminArea;
                    }
                } else if (!locality.isEmpty()) {
                    regionInfo = locality;
                } else {
                    regionInfo = adminArea;
                }

                // Built in order: street and number, then neighbourhood and postal code, then
                // region, each group joined by " , ". For example, "Main St 12 , Central 34000 ,
                // Town/Province".
                StringBuilder headerAddressBuilder = new StringBuilder();

                // Durum A: Yol ismi varsa başa koy
                if (!thoroughfare.isEmpty()) {
                    headerAddressBuilder.append(thoroughfare);
                    // Numara varsa yolun yanına ekle
                    if (!finalBuildingNumber.isEmpty()) {
                        headerAddressBuilder.append(" ").append(finalBuildingNumber);
                    }
                }
                // Durum B: Yol ismi yoksa ama numara varsa
                else if (!finalBuildingNumber.isEmpty()) {
                    headerAddressBuilder.append(finalBuildingNumber);
                }

                // --- Mahalle ve PTT Bilgisi ---

                if (!subLocality.isEmpty() || !postalCode.isEmpty()) {

                    // Önceden eklenmiş bir bölüm varsa virgülle ayır
                    if (headerAddressBuilder.length() > 0) {
                        headerAddressBuilder.append(" , ");
                    }

                    // Önce mahalle
                    if (!subLocality.isEmpty()) headerAddressBuilder.append(subLocality);

                    // Sonra PTT
                    if (!postalCode.isEmpty()) {
                        if (!subLocality.isEmpty()) headerAddressBuilder.append(" ");
                        headerAddressBuilder.append(postalCode);
                    }
                }

                // Şehir/İlçe bilgisi (En sona)
                if (!regionInfo.isEmpty()) {
                    if (headerAddressBuilder.length() > 0) headerAddressBuilder.append(" , ");
                    headerAddressBuilder.append(regionInfo);
                }

                final String finalAddress = headerAddressBuilder.toString().trim();

                // Stops without dispatching if this pool thread has been interrupted.
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }

                form.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The building number chosen above is passed in the subThoroughfare
                        // position.
                        AddressFound(
                                finalAddress,
                                addressLine,
                                thoroughfare,
                                subLocality,
                                locality,
                                adminArea,
                                finalBuildingNumber,
                                postalCode,
                                countryName,
                                countryCode
                        );
                    }
                });

            }
        });
    }

    /**
     * Raises the AddressFound event on whatever thread calls it; the lookup always calls it from
     * the UI thread.
     */
    public void AddressFound(
            String formattedAddress,
            String addressLine,
            String thoroughfare,
            String subLocality,
            String locality,
            String adminArea,
            String subThoroughfare,
            String postalCode,
            String countryName,
            String countryCode
    ) {
        EventDispatcher.dispatchEvent(this, "AddressFound",
                formattedAddress, addressLine, thoroughfare, subLocality, locality, adminArea,
                subThoroughfare, postalCode, countryName, countryCode);
    }

    public void ErrorOccurred(String message) {
        // Fired on the UI thread for a timeout, a service failure, or an empty result.
        EventDispatcher.dispatchEvent(this, "ErrorOccurred", message);
    }
}
