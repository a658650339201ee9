/*
 * Tracks a user's progress along a route polyline of latitude and longitude points in degrees.
 * StartAnalysis parses the points, runs calculateProgress on a daemon worker, and reports
 * travelled distance, remaining distance, nearest segment index, percentage, remaining time and
 * off-route distance through ProgressCalculated on the UI thread. FormatProgress turns such values
 * into display text and a font size, then raises FormatResultReady. Workers are held in threadSet
 * so that CancelAnalysis and the form's pause, stop and destroy callbacks can interrupt them.
 * isTerminating is set by TerminateAllThreads and cleared on resume or a new analysis, and it
 * blocks pending UI posts.
 */
package com.minoza.minoza;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.OnDestroyListener;
import com.google.appinventor.components.runtime.OnPauseListener;
import com.google.appinventor.components.runtime.OnResumeListener;
import com.google.appinventor.components.runtime.OnStopListener;
import com.google.appinventor.components.runtime.util.YailList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class MinoZa extends AndroidNonvisibleComponent implements OnPauseListener, OnStopListener, OnDestroyListener, OnResumeListener {

    /**
     * A concurrent set, because workers remove themselves in finally while the UI thread may
     * iterate it in CancelAnalysis or TerminateAllThreads.
     */
    private final Set<Thread> threadSet = Collections.newSetFromMap(new ConcurrentHashMap<>());
    /**
     * Checked by the worker and by safeRunOnUiThread before any event is posted.
     */
    private final AtomicBoolean isTerminating = new AtomicBoolean(false);

    public MinoZa(ComponentContainer container) {
        super(container.$form());
        container.$form().registerForOnPause(this);
        container.$form().registerForOnStop(this);
        container.$form().registerForOnDestroy(this);
        container.$form().registerForOnResume(this);
    }

    /**
     * Every lifecycle exit ends running analyses; only onResume allows UI posts again.
     */
    @Override public void onPause() { TerminateAllThreads(); }
    @Override public void onStop() { TerminateAllThreads(); }
    @Override public void onDestroy() { TerminateAllThreads(); }
    @Override public void onResume() { isTerminating.set(false); }

    /**
     * Cancels earlier runs first, so only the newest analysis reports. totalOSRMTime is spread
     * evenly over the route length to give the remaining time.
     */
    public void StartAnalysis(final double userLat, final double userLon, final YailList driveLine, final double totalOSRMTime) {
        CancelAnalysis();
        isTerminating.set(false);

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Double[]> points = pointsToArrayList(driveLine);
                    final double[] res = calculateProgress(userLat, userLon, points, totalOSRMTime);

                    // Interruption makes calculateProgress return all zeros, so this check stops
                    // that zero result from being reported as real progress.
                    if (!Thread.currentThread().isInterrupted() && !isTerminating.get()) {
                        safeRunOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ProgressCalculated(res[0], res[1], (int) res[2], res[3], res[4], res[5]);
                            }
                        });
                    }
                } catch (Exception e) {
                    // E.g., Error calculating analysis
                } finally {
                    // Removing in finally keeps finished threads out of threadSet, even after an
                    // exception.
                    threadSet.remove(Thread.currentThread());
                }
            }
        });

        // Registered before start, so a cancel issued right after can still interrupt it; daemon
        // status keeps it from holding the process open.
        threadSet.add(thread);
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Treats dist as metres and time as seconds, and blank unit words fall back to defaults.
     * Imperial mode converts to whole feet and switches to miles from 1000 ft, so 500 m shows
     * "1640 ft" while 800 m becomes 2625 ft and shows "0.5 mi".
     */
    public void FormatProgress(double dist, double time, int index, boolean isMetric, String hourPlural, String minPlural) {
        try {
            if (hourPlural == null || hourPlural.isEmpty()) hourPlural = "saat";
            if (minPlural == null || minPlural.isEmpty()) minPlural = "dk";

            String distTxt = "";
            if (isMetric) {
                if (dist >= 1000.0) {
                    distTxt = String.format(Locale.US, "%.1f km", dist / 1000.0);
                } else {
                    distTxt = (int) Math.round(dist) + " m";
                }
            } else {
                double feetPerMetre = 3.28084;
                dist = Math.round(dist * feetPerMetre);
                if (dist >= 1000.0) {
                    distTxt = String.format(Locale.US, "%.1f mi", dist / 5280.0);
                } else {
                    distTxt = (int) dist + " ft";
                }
            }

            String timeTxt = "";
            if (time >= 3600.0) {
                double hours = time / 3600.0;
                long h = (long) Math.floor(hours);
                // Minutes are rounded; 60 of them carry into the hour, so 7199 s shows "2 saat 0 dk".
                long m = Math.round((hours - h) * 60.0);
                if (m == 60) { h++; m = 0; }
                timeTxt = h + " " + hourPlural + " " + m + " " + minPlural;
            } else {
                // Under an hour, minutes are rounded, and 0 or 1 minute shows "<1" unless dist is
                // zero, which shows "0"; 89 s rounds to 1 and shows "<1 dk".
                long m = Math.round(time / 60.0);
                if (m <= 1) {
                    timeTxt = (dist == 0.0) ? "0 " + minPlural : "<1 " + minPlural;
                } else {
                    timeTxt = m + " " + minPlural;
                }
            }

            final String finalResultText = distTxt + " / " + timeTxt;
            
            int len = finalResultText.length();
            // Font size shrinks with text length: up to 21 characters gives 28, 22 to 23 gives 22,
            // and longer gives 20. "1.2 km / 15 dk" has 14 characters, so it gets 28.
            int fontSize = (len <= 21) ? 28 : (len <= 23 ? 22 : 20);
            
            safeRunOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FormatResultReady(finalResultText, fontSize);
                }
            });
        } catch (Exception e) {}
    }

    /**
     * Interrupts live workers and empties the set without touching isTerminating. An interrupt
     * only stops a worker at its next isInterrupted check in calculateProgress.
     */
    public void CancelAnalysis() {
        Iterator<Thread> it = threadSet.iterator();
        while(it.hasNext()) {
            Thread t = it.next();
            if (t != null && t.isAlive()) {
                t.interrupt();
            }
            it.remove();
        }
    }

    /**
     * Works like CancelAnalysis but sets isTerminating first, so a worker that has already
     * finished computing still posts nothing.
     */
    public void TerminateAllThreads() {
        isTerminating.set(true);
        Iterator<Thread> it = threadSet.iterator();
        while(it.hasNext()) {
            Thread t = it.next();
            if (t != null && t.isAlive()) {
                t.interrupt();
            }
            it.remove();
        }
    }

    public void ProgressCalculated(double dist, double rem, int index, double totalPct, double remTime, double minError) {
        EventDispatcher.dispatchEvent(this, "ProgressCalculated", dist, rem, index, totalPct, remTime, minError);
    }

    public void FormatResultReady(String resultText, int fontSize) {
        EventDispatcher.dispatchEvent(this, "FormatResultReady", resultText, fontSize);
    }

    // --- Private calculation core ---
    private double[] calculateProgress(double userLat, double userLon, List<Double[]> driveLine, double totalOSRMTime) {
        // Fewer than two points, or an interrupt between loop steps, yields all zeros. Otherwise
        // it finds the segment nearest the user, sums every segment length, then sums the segments
        // before the nearest one plus the projected distance along it. The slots hold travelled,
        // remaining, segment index, percent, remaining time, and off-route distance capped at
        // 1000.
        if (driveLine.size() < 2) return new double[]{0,0,0,0,0,0};
        Double[] uPt = new Double[]{userLat, userLon};
        double min = Double.MAX_VALUE; int idx = 0;

        for (int i = 0; i < driveLine.size() - 1; i++) {
            if (Thread.currentThread().isInterrupted()) return new double[]{0,0,0,0,0,0};
            double d = perpendicularDistance(uPt, driveLine.get(i), driveLine.get(i + 1));
            if (d < min) { min = d; idx = i; }
        }

        double totalLen = 0;
        for (int i = 0; i < driveLine.size() - 1; i++) {
            if (Thread.currentThread().isInterrupted()) return new double[]{0,0,0,0,0,0};
            totalLen += haversine(driveLine.get(i), driveLine.get(i + 1));
        }

        double dist = 0;
        for (int i = 0; i < idx; i++) {
            if (Thread.currentThread().isInterrupted()) return new double[]{0,0,0,0,0,0};
            dist += haversine(driveLine.get(i), driveLine.get(i + 1));
        }
        dist += getDistanceOnSegment(uPt, driveLine.get(idx), driveLine.get(idx + 1));

        double rem = Math.max(0, totalLen - dist);
        // Assumes constant speed: a 10000 m route with total time 1200 and 4000 m left gives 480.
        double secondsPerMetre = (totalLen > 0) ? (totalOSRMTime / totalLen) : 0;
        double remSec = rem * secondsPerMetre;
        double pct = (totalLen > 0) ? (dist / totalLen) * 100.0 : 0;

        return new double[]{dist, rem, idx, pct, remSec, Math.min(min, 1000)};
    }

    /**
     * Posts only while the form exists and no termination is pending; exceptions from posting are
     * swallowed.
     */
    private void safeRunOnUiThread(Runnable r) {
        try {
            if (form != null && !isTerminating.get()) {
                form.runOnUiThread(r);
            }
        } catch (Exception e) {}
    }

    /**
     * Uses a flat projection with 111320 m per degree, shrinking longitude by the cosine of the
     * user's latitude. The parameter t is clamped to the segment, and haversine measures the
     * distance to that point. Segments shorter than about 1 m (mag below 1 m²) use the distance to
     * lineStart.
     */
    private double perpendicularDistance(Double[] pt, Double[] lineStart, Double[] lineEnd) {
        double lngMeters = Math.cos(Math.toRadians(pt[0])) * 111320.0,
                x1 = lineStart[1] * lngMeters, y1 = lineStart[0] * 111320.0,
                x2 = lineEnd[1] * lngMeters, y2 = lineEnd[0] * 111320.0,
                ex = pt[1] * lngMeters, ey = pt[0] * 111320.0,
                dx = x2 - x1, dy = y2 - y1, mag = dx * dx + dy * dy;
        if (mag < 1.0) return haversine(pt, lineStart);
        double t = ((ex - x1) * dx + (ey - y1) * dy) / mag;
        t = Math.max(0, Math.min(1, t));
        return haversine(pt, new Double[]{lineStart[0] + t * (lineEnd[0] - lineStart[0]), lineStart[1] + t * (lineEnd[1] - lineStart[1])});
    }

    /**
     * Great-circle distance in metres on a sphere of radius 6371 km, with inputs as [lat, lon] in
     * degrees.
     */
    private double haversine(Double[] from, Double[] to) {
        double R = 6371e3, p1 = Math.toRadians(from[0]), p2 = Math.toRadians(to[0]),
                dp = Math.toRadians(to[0] - from[0]), dg = Math.toRadians(to[1] - from[1]),
                a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dg / 2) * Math.sin(dg / 2);
        return 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * R;
    }

    private double getDistanceOnSegment(Double[] pt, Double[] lineStart, Double[] lineEnd) {
        // Projects with longitude shrunk by the cosine of the user's latitude, as
        // perpendicularDistance does (its 111320 m a degree cancels out of t); a zero-length
        // segment gives t = 0.
        double dx = lineEnd[0] - lineStart[0], dy = lineEnd[1] - lineStart[1], k = Math.cos(Math.toRadians(pt[0])),
                mag = dx * dx + dy * k * dy * k,
                t = mag == 0 ? 0 : ((pt[0] - lineStart[0]) * dx + (pt[1] - lineStart[1]) * k * dy * k) / mag;
        t = Math.max(0, Math.min(1, t));
        // Measures from the segment start to the projected point, which is how far along this
        // segment the user is.
        return haversine(lineStart, new Double[]{lineStart[0] + t * dx, lineStart[1] + t * dy});
    }

    /**
     * Keeps only entries that are themselves lists and reads their first two items as latitude and
     * longitude text. A non-numeric value throws NumberFormatException, which StartAnalysis's
     * catch swallows, so no event fires.
     */
    private List<Double[]> pointsToArrayList(YailList latLongList) {
        List<Double[]> points = new ArrayList<>();
        for (Object entry : latLongList.toArray()) {
            if (entry instanceof YailList) {
                YailList yPoint = (YailList) entry;
                points.add(new Double[]{Double.parseDouble(yPoint.getString(0)), Double.parseDouble(yPoint.getString(1))});
            }
        }
        return points;
    }
}
