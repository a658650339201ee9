package com.obmevia.polylineoptimiser;

import android.os.Handler;
import android.os.Looper;

import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.OnDestroyListener;
import com.google.appinventor.components.runtime.util.YailList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("unused")
public class PolylineOptimiser extends AndroidNonvisibleComponent implements OnDestroyListener {

    /* 
     * Async work runs on a single background ExecutorService; results are
     * posted back to the main thread through the Handler. The executor is shut down when the
     * form is destroyed.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public PolylineOptimiser(ComponentContainer container) {
        super(container.$form());
        container.$form().registerForOnDestroy(this);
    }

    @Override
    public void onDestroy() {
        executor.shutdownNow();
    }

    /*
     * Converts a list of [Latitude, Longitude] pairs into a flat list of "Latitude,Longitude" Strings.
     */
    @SimpleFunction(description = "Converts a list of Lat/Long coordinates to a single 'Latitude,Longitude' string format for each entry.")
    public YailList ConvertToLatLongString(YailList latLongList) {
        List<Double[]> coords = pointsToArrayList(latLongList);
        return processToSingleString(coords);
    }

    /*
     * Converts a flat string list "Latitude,Longitude" into a nested Latitude,Longitude list.
     */
    @SimpleFunction(description = "Converts a list of 'Latitude,Longitude' strings to a list of Latitude,Longitude coordinates.")
    public YailList ConvertToDriveLineFormat(YailList latLongStrings) {
        List<YailList> pairs = new ArrayList<>();
        Object[] points = latLongStrings.toArray();
        
        for (Object entry : points) {
            String text = entry.toString();
            if (text.contains(",")) {
                // Only the first two comma-separated fields are used. An entry with nothing after
                // the comma, such as "12,", keeps its empty second field, as " ,5" keeps its first.
                String[] parts = text.split(",", -1);
                pairs.add(YailList.makeList(new String[]{parts[0].trim(), parts[1].trim()}));
            }
        }
        return YailList.makeList(pairs);
    }

    /*
     * Blocking Douglas Peucker Algorithm Implementation.
     * Takes a nested list of coordinates and a distance tolerance in meters.
     * Scans the line sequence to prune vertices closer than the tolerance, generating a minimized track.
     */
    @SimpleFunction(description = "Simplifies a mathematical route path list. Select Tolerance in meters (e.g. 5 meters). It prunes unnecessary local points along straight trajectories keeping geometric accuracy.")
    public YailList SimplifyToDriveLine(YailList latLongList, double toleranceInMeters) {
        List<Double[]> points = pointsToArrayList(latLongList);
        // Fewer than three points have no interior vertex to drop, so they are returned as parsed;
        // this also keeps douglasPeucker from reading index n - 1 on an empty list.
        if (points.size() < 3) return convertToYailListWithStrings(points);
        
        List<Double[]> simplified = douglasPeucker(points, toleranceInMeters);
        return convertToYailListWithStrings(simplified);
    }

    /*
     * Asynchronous Offloading Function.
     * Processes lists outside the Main UI Thread.
     */
    @SimpleFunction(description = "Simplifies a mathematical route path list asynchronously in a background thread. Triggers AfterSimplifyToDriveLine when done. Much safer for huge polylines.")
    public void SimplifyToDriveLineAsync(final YailList points, final double tolerance) {
        // The single thread runs requests in order, so AfterSimplifyToDriveLine fires in the same
        // order that the calls were made.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                List<Double[]> pointList = pointsToArrayList(points);
                final YailList result;
                if (pointList.size() < 3) {
                    result = convertToYailListWithStrings(pointList);
                } else {
                    List<Double[]> simplified = douglasPeucker(pointList, tolerance);
                    result = convertToYailListWithStrings(simplified);
                }

                // Send the result back onto the UI Thread
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        AfterSimplifyToDriveLine(result);
                    }
                });
            }
        });
    }

    /*
     * Asynchronous Completion Event Hook.
     * Returns the pruned list of points after the background execution.
     */
    @SimpleEvent(description = "Triggered after the asynchronous SimplifyToDriveLineAsync background classification completes simplifying points.")
    public void AfterSimplifyToDriveLine(YailList simplifiedPoints) {
        EventDispatcher.dispatchEvent(this, "AfterSimplifyToDriveLine", simplifiedPoints);
    }

    // --- Internal Helpers ---

    private YailList processToSingleString(List<Double[]> points) {
        List<String> res = new ArrayList<>();
        for (Double[] p : points) {
            res.add(p[0] + "," + p[1]);
        }
        return YailList.makeList(res);
    }

    private YailList convertToYailListWithStrings(List<Double[]> points) {
        List<YailList> pairs = new ArrayList<>();
        for (Double[] p : points) {
            pairs.add(YailList.makeList(new String[]{String.valueOf(p[0]), String.valueOf(p[1])}));
        }
        return YailList.makeList(pairs);
    }

    private List<Double[]> pointsToArrayList(YailList latLongList) {
        List<Double[]> points = new ArrayList<>();
        // An unparsable entry is skipped, and the entries after it are still read.
        try {
            Object[] rawArray = latLongList.toArray();
            for (Object entry : rawArray) {
                if (entry instanceof YailList) {
                    YailList yPoint = (YailList) entry;
                    // Entries that are not lists, or that hold fewer than two items, are skipped.
                    // Any items beyond the first two are ignored.
                    if (yPoint.size() >= 2) {
                        try {
                            // App Inventor might wrap coordinates as strings
                            double lat = Double.parseDouble(String.valueOf(yPoint.getObject(0)));
                            double lng = Double.parseDouble(String.valueOf(yPoint.getObject(1)));
                            points.add(new Double[]{lat, lng});
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return points;
    }

    private List<Double[]> douglasPeucker(List<Double[]> points, double epsilon) {
        int n = points.size();
        int index = 0;
        double maxDist = 0;

        // Find the point with the maximum perpendicular distance
        for (int i = 1; i < n - 1; i++) {
            double d = perpendicularDistance(points.get(i), points.get(0), points.get(n - 1));
            if (d > maxDist) {
                maxDist = d;
                index = i;
            }
        }

        // If max distance is greater than epsilon (tolerance), recursive call
        if (epsilon > 0 && maxDist > epsilon) {
            // subList returns views of the input, so each recursion level copies nothing; the
            // input list must not be structurally changed while this runs.
            List<Double[]> left = douglasPeucker(points.subList(0, index + 1), epsilon);
            List<Double[]> right = douglasPeucker(points.subList(index, n), epsilon);

            List<Double[]> result = new ArrayList<>(left);
            // The split vertex ends the left half and starts the right half, so one copy is
            // removed. For example, left [0..3] plus right [3..7] gives [0..7] once.
            result.remove(result.size() - 1); // Drop the shared point, the right half starts with it
            result.addAll(right);
            return result;
        } else if (epsilon == 0) {
            // If epsilon is 0, return all original points (no simplification)
            return points;
        } else {
            List<Double[]> result = new ArrayList<>();
            result.add(points.get(0));
            result.add(points.get(n - 1));
            return result;
        }
    }

    private double perpendicularDistance(Double[] pt, Double[] lineStart, Double[] lineEnd) {
        // Degrees become meters on a local equirectangular projection: 111,320 m a degree of
        // latitude, times the cosine of the latitude for a degree of longitude.
        double latMeters = 111320.0;
        double lngMeters = latMeters * Math.cos(Math.toRadians(lineStart[0]));
        double dx = (lineEnd[0] - lineStart[0]) * latMeters;
        double dy = (lineEnd[1] - lineStart[1]) * lngMeters;
        double mag = Math.sqrt(dx * dx + dy * dy);

        // When the start and end points coincide, the direction stays (0,0), pvdot is 0, and the
        // result is just the straight distance from pt to lineStart.
        if (mag > 0) {
            dx /= mag;
            dy /= mag;
        }

        double pvx = (pt[0] - lineStart[0]) * latMeters;
        double pvy = (pt[1] - lineStart[1]) * lngMeters;

        // Projects the point onto the unit direction and subtracts that component, leaving the
        // perpendicular part. For example, line (0,0)-(2,0) and pt (1,1), in meters, give pvdot 1
        // and distance 1.
        double pvdot = dx * pvx + dy * pvy;
        double adx = pvx - dx * pvdot;
        double ady = pvy - pvdot * dy;

        return Math.sqrt(Math.pow(adx, 2.0) + Math.pow(ady, 2.0));
    }
}
