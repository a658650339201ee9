/*
 * Provides map helpers for an App Inventor app, each taking points as "lat,lon" text. The helpers
 * measure distance, bearing, polygon area, bounding boxes and point-in-polygon tests, convert to
 * and from degree-minute-second text, and thin out, add points to or trim polylines. Each public
 * block splits its strings on commas, trims and parses the parts as doubles, then works either on
 * plain degree arithmetic or on Location.distanceBetween for meters. Private helpers share one
 * clamped segment projection done in degree space. Every public block catches any Exception and
 * returns a fixed fallback (-1, "0", an empty list or its own input), and no block keeps state
 * between calls.
 */
package com.FenleBex;

import android.app.Activity;
import android.content.Context;
import android.location.Location;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.util.YailList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registered as a non-visible extension block; the empty library and permission lists mean it
 * needs nothing beyond the App Inventor runtime and Android location classes.
 */
@DesignerComponent(category = ComponentCategory.EXTENSION, description = "Utility extension for MAP operations", iconName = "https://i.imgur.com/N47Lgt3.jpg", nonVisible = true, version = 1)
@SimpleObject(external = true)
@UsesLibraries(libraries = "")
@UsesPermissions(permissionNames = "")
public class MAPUtil extends AndroidNonvisibleComponent {

    private Activity activity;
    private Context context;

    /**
     * Hands the container's form to the base component and keeps the container's context under
     * both an Activity and a Context type.
     */
    public MAPUtil(ComponentContainer container) {
        super(container.$form());
        activity = container.$context();
        context = container.$context();
    }

       /**
        * Returns meters from the point to the nearest spot on the segment, not on the infinite
        * line through it. For example, segment (0,0)-(0,2) and point (1,1) give A=1, B=1, C=0,
        * D=2, dot=2, lenSq=4, param=0.5, so the nearest spot is (0,1).
        */
       private float calculateDistanceToSegment(double pointLat, double pointLon, 
                                           double segLat1, double segLon1, 
                                           double segLat2, double segLon2) {
        
        // The projection treats degrees of latitude and longitude as equal planar units, so the
        // chosen spot is approximate; only the final distance uses the ellipsoid.
        double A = pointLat - segLat1;
        double B = pointLon - segLon1;
        double C = segLat2 - segLat1;
        double D = segLon2 - segLon1;

        double dot = A * C + B * D;
        double lenSq = C * C + D * D;
        // Defaulting to -1 makes a zero-length segment (both ends equal) fall into the first
        // branch and use the first endpoint.
        double param = -1;
        
        // The check avoids dividing by zero when the two ends coincide.
        if (lenSq != 0) {
            param = dot / lenSq;
        }

        double closestLat, closestLon;

        // Clamping param to [0,1] keeps the result on the segment: below 0 the first end is
        // nearest, above 1 the second.
        if (param < 0) {
            closestLat = segLat1;
            closestLon = segLon1;
        } else if (param > 1) {
            closestLat = segLat2;
            closestLon = segLon2;
        } else {
            closestLat = segLat1 + param * C;
            closestLon = segLon1 + param * D;
        }

        // Location.distanceBetween writes the ellipsoid distance in meters into results[0].
        float[] results = new float[1];
        Location.distanceBetween(pointLat, pointLon, closestLat, closestLon, results);
        return results[0];
    }

    /**
     * Runs the same clamped projection as calculateDistanceToSegment but returns the point as
     * {lat, lon}; note the segment ends come first and the point last, the reverse of that
     * helper's argument order.
     */
    private double[] closestPointOnSegment(double segLat1, double segLon1, double segLat2, double segLon2, double pointLat, double pointLon) {
        double A = pointLat - segLat1;
        double B = pointLon - segLon1;
        double C = segLat2 - segLat1;
        double D = segLon2 - segLon1;

        double dot = A * C + B * D;
        double lenSq = C * C + D * D;
        double param = -1;
        
        if (lenSq != 0) {
            param = dot / lenSq;
        }

        double closestLat;
        double closestLon;

        if (param < 0) {
            closestLat = segLat1;
            closestLon = segLon1;
        } else if (param > 1) {
            closestLat = segLat2;
            closestLon = segLon2;
        } else {
            closestLat = segLat1 + param * C;
            closestLon = segLon1 + param * D;
        }

        return new double[]{closestLat, closestLon};
    }

    /**
     * Expects text like 56°6'0"N with no spaces: the three marks become spaces, giving "56 6 0 N"
     * and four parts; any extra space yields an empty part and a parse exception that the caller
     * catches.
     */
    private double convertDMSToDecimal(String dms) {
        // Degrees and minutes must be whole numbers because they go through Integer.parseInt,
        // while seconds may carry a fraction.
        String[] parts = dms.replace("°", " ").replace("'", " ").replace("\"", " ").split(" ");
        int degrees = Integer.parseInt(parts[0]);
        int minutes = Integer.parseInt(parts[1]);
        double seconds = Double.parseDouble(parts[2]);
        char direction = parts[3].charAt(0);

        // For 56°6'0"N this gives 56 + 6/60 + 0 = 56.1.
        double decimal = degrees + (minutes / 60.0) + (seconds / 3600.0);

        if (direction == 'S' || direction == 'W') {
            decimal *= -1;
        }

        // Rounding to five places keeps the value consistent with the %.5f output in
        // ConvertToDecimal.
        return Math.round(decimal * 100000.0) / 100000.0;  // 5 decimal places
    }

    /**
     * Picks N/S or E/W from the sign, then splits the absolute value into whole degrees, whole
     * minutes and rounded whole seconds.
     */
    private String convertToDMS(double decimal, boolean isLatitude) {
        String direction = isLatitude
                ? (decimal >= 0 ? "N" : "S")
                : (decimal >= 0 ? "E" : "W");
    
        // Working on the absolute value keeps the truncating int casts moving toward zero for both
        // hemispheres.
        decimal = Math.abs(decimal);
        int degrees = (int) decimal;
        double minutes = (decimal - degrees) * 60;
        int minutesInt = (int) minutes;
        // Rounding can produce 60 seconds; e.g. 56.09999 gives minutes 5.9994, minutesInt 5 and
        // round(0.9994*60) = 60.
        int seconds = (int) Math.round((minutes - minutesInt) * 60);
    
        // The carry turns that example into 56°6'0" instead of 56°5'60", and a further carry turns
        // 60 minutes into one more degree.
        if (seconds == 60) {
            minutesInt++;
            seconds = 0;
            if (minutesInt == 60) {
                degrees++;
                minutesInt = 0;
            }
        }
    
        // Locale.US keeps digits ASCII regardless of the device language.
        return String.format(Locale.US, "%d°%d'%d\"%s", degrees, minutesInt, seconds, direction);
    }
    
    /**
     * Recursively keeps the point farthest from the line joining the first and last points
     * whenever that distance exceeds the tolerance, and otherwise collapses the run to its two
     * ends. Returned strings are the input strings unchanged.
     */
    private List<String> douglasPeucker(List<String> points, float toleranceMeters) {
        // With two or fewer points there is nothing to drop; the same list object, possibly a
        // subList view, comes back.
        if (points.size() < 3) return points;
    
        String[] startCoords = points.get(0).split(",");
        String[] endCoords = points.get(points.size() - 1).split(",");
    
        double startLat = Double.parseDouble(startCoords[0].trim());
        double startLon = Double.parseDouble(startCoords[1].trim());
        double endLat = Double.parseDouble(endCoords[0].trim());
        double endLon = Double.parseDouble(endCoords[1].trim());
    
        float maxDistance = 0;
        int index = 0;
    
        for (int i = 1; i < points.size() - 1; i++) {
            String[] coords = points.get(i).split(",");
            double lat = Double.parseDouble(coords[0].trim());
            double lon = Double.parseDouble(coords[1].trim());
    
            float distance = perpendicularDistance(startLat, startLon, endLat, endLon, lat, lon);
    
            if (distance > maxDistance) {
                maxDistance = distance;
                index = i;
            }
        }
    
        List<String> resultList = new ArrayList<>();
        if (maxDistance > toleranceMeters) {
            // Both halves include the farthest point: with five points and index 2, the left call
            // gets points 0..2 and the right call gets 2..4.
            List<String> leftPart = douglasPeucker(points.subList(0, index + 1), toleranceMeters);
            List<String> rightPart = douglasPeucker(points.subList(index, points.size()), toleranceMeters);
            resultList.addAll(leftPart);
            // The shared farthest point ends the left result and starts the right one, so one copy
            // is removed before joining.
            resultList.remove(resultList.size() - 1);
            resultList.addAll(rightPart);
        } else {
            // All interior points are within tolerance, so only the two ends survive.
            resultList.add(points.get(0));
            resultList.add(points.get(points.size() - 1));
        }
    
        return resultList;
    }
    
    /**
     * Despite the name, the param clamp makes this the distance to the segment, the same
     * computation as calculateDistanceToSegment, used by the simplifier.
     */
    private float perpendicularDistance(double lat1, double lon1, double lat2, double lon2, double pointLat, double pointLon) {
        double A = pointLat - lat1;
        double B = pointLon - lon1;
        double C = lat2 - lat1;
        double D = lon2 - lon1;
    
        double dot = A * C + B * D;
        double lenSq = C * C + D * D;
        // A zero-length span gets -1, so the first end is used.
        double param = lenSq != 0 ? dot / lenSq : -1;
    
        double closestLat = lat1, closestLon = lon1;
        if (param < 0) {
            closestLat = lat1;
            closestLon = lon1;
        } else if (param > 1) {
            closestLat = lat2;
            closestLon = lon2;
        } else {
            closestLat = lat1 + param * C;
            closestLon = lon1 + param * D;
        }
    
        float[] results = new float[1];
        Location.distanceBetween(pointLat, pointLon, closestLat, closestLon, results);
        return results[0];
    }
    
   


    /**
     * Uses a flat 111,000 meters per degree of latitude; 1000 m becomes about 0.009009 degrees.
     */
    private double metersToDegreesLat(double meters) {
        return meters / 111_000.0;
    }
    
    /**
     * Shrinks the meters per degree by the cosine of the latitude; at latitude 60 a degree is
     * about 55,500 m, so 1000 m is about 0.018018 degrees. Near ±90 the divisor approaches zero
     * and the result grows without bound.
     */
    private double metersToDegreesLon(double meters, double averageLatDegrees) {
        double metersPerDegree = 111_000.0 * Math.cos(Math.toRadians(averageLatDegrees));
        return meters / metersPerDegree;
    }
    

    /**
     * Returns the initial great-circle bearing from A to B, measured clockwise from north in
     * degrees.
     */
    @SimpleFunction(description = "Calculates the bearing (direction angle) in degrees between two geographic points given as 'lat,lon'.")
    public float AngleBetween(String pointA, String pointB) {
        try {
            String[] partsA = pointA.split(",");
            String[] partsB = pointB.split(",");

            double startLat = Math.toRadians(Double.parseDouble(partsA[0].trim()));
            double startLon = Math.toRadians(Double.parseDouble(partsA[1].trim()));
            double endLat = Math.toRadians(Double.parseDouble(partsB[0].trim()));
            double endLon = Math.toRadians(Double.parseDouble(partsB[1].trim()));

            double deltaLon = endLon - startLon;

            // These are the standard forward-azimuth terms; from 0,0 to 0,1 they give y = sin(1°)
            // and x = 0, so atan2 yields 90 degrees, due east.
            double y = Math.sin(deltaLon) * Math.cos(endLat);
            double x = Math.cos(startLat) * Math.sin(endLat) - Math.sin(startLat) * Math.cos(endLat) * Math.cos(deltaLon);
            double bearing = Math.atan2(y, x);
            bearing = Math.toDegrees(bearing);
            // atan2 returns -180..180, so negative angles are shifted into 0..360; that keeps the
            // -1 error value apart from any real bearing.
            if (bearing < 0) {
                bearing += 360;
            }

            return (float) bearing;
        } catch (Exception e) {
            // Malformed text or a missing comma part lands here.
            return -1; // Error
        }
    }

    /**
     * Projects each vertex to meters on a flat grid and applies the shoelace formula, giving
     * square meters; the polygon is closed implicitly by the modulo on the next index.
     */
    @SimpleFunction(description = "Calculates the approximate area of a polygon using planar geometry. Accepts a list of coordinates in 'lat,lon' format.")
    public float AreaPolygon(YailList polygon) {
        try {
            int size = polygon.size();
            // Fewer than three vertices return the same -1 as a parse error.
            if (size < 3) return -1;

            double area = 0.0;
            double avgLat = 0.0;

            for (int i = 0; i < size; i++) {
                String[] parts = polygon.getString(i).split(",");
                avgLat += Double.parseDouble(parts[0].trim());
            }
            // The mean latitude sets one longitude scale for the whole polygon, so accuracy falls
            // as the polygon spans more latitude.
            avgLat /= size;

            double latToM = 111132.0;
            // At a mean latitude of 60, lonToM is 111320 * 0.5 = 55,660 m per degree.
            double lonToM = 111320.0 * Math.cos(Math.toRadians(avgLat));

            for (int i = 0; i < size; i++) {
                String[] curr = polygon.getString(i).split(",");
                String[] next = polygon.getString((i + 1) % size).split(",");

                double x1 = Double.parseDouble(curr[1].trim()) * lonToM;
                double y1 = Double.parseDouble(curr[0].trim()) * latToM;
                double x2 = Double.parseDouble(next[1].trim()) * lonToM;
                double y2 = Double.parseDouble(next[0].trim()) * latToM;

                // The sign of the sum depends on winding order, which the abs below removes.
                area += (x1 * y2) - (x2 * y1);
            }

            // The shoelace sum is twice the area, hence the halving.
            return (float)(Math.abs(area) / 2.0);
        } catch (Exception e) {
            return -1; // Error
        }
    }

    /**
     * Returns two corners, north-west (maxLat,minLon) and south-east (minLat,maxLon); an empty
     * input or any parse error gives an empty list.
     */
    @SimpleFunction(description = "Calculates the bounding box for a list of coordinates. If indent is true, an automatic offset is applied.")
    public YailList CalculatesBoundingBox(YailList points, boolean indentFlag) {
        try {
            if (points.size() < 1) return YailList.makeList(new ArrayList<String>());
    
            // -Double.MAX_VALUE is the lowest finite double, which makes it the starting maximum;
            // Double.MIN_VALUE would be a tiny positive number.
            double maxLat = -Double.MAX_VALUE, minLat = Double.MAX_VALUE;
            double maxLon = -Double.MAX_VALUE, minLon = Double.MAX_VALUE;
            double sumLat = 0.0;
    
            for (int i = 0; i < points.size(); i++) {
                String[] coords = points.getString(i).split(",");
                double lat = Double.parseDouble(coords[0].trim());
                double lon = Double.parseDouble(coords[1].trim());
    
                if (lat < minLat) minLat = lat;
                if (lat > maxLat) maxLat = lat;
                if (lon < minLon) minLon = lon;
                if (lon > maxLon) maxLon = lon;
    
                sumLat += lat;
            }
    
            // The padding is 1000 m on every side, turned into degrees at the mean latitude, so
            // longitude padding widens toward the poles.
            if (indentFlag) {
                double avgLat = sumLat / points.size();
                double deltaLat = metersToDegreesLat(1000);
                double deltaLon = metersToDegreesLon(1000, avgLat);
    
                minLat -= deltaLat;
                maxLat += deltaLat;
                minLon -= deltaLon;
                maxLon += deltaLon;
            }
    
            // Coordinates are written with Java's default double text, not a fixed number of
            // decimals.
            String corner1 = maxLat + "," + minLon;
            String corner2 = minLat + "," + maxLon;
    
            List<String> result = new ArrayList<>();
            result.add(corner1);
            result.add(corner2);
    
            return YailList.makeList(result);
        } catch (Exception e) {
            return YailList.makeList(new ArrayList<String>());
        }
    }
    
    

    /**
     * Splits the pair on its comma and converts each half with convertDMSToDecimal, so each half
     * must follow that helper's spacing rules.
     */
    @SimpleFunction(description = "Convert a coordinate in degrees format like '56°6'0\"N,23°6'0\"E' to 'lat,lon'.")
    public String ConvertToDecimal(String point) {
        try {
            String[] parts = point.split(",");
            double lat = convertDMSToDecimal(parts[0].trim());
            double lon = convertDMSToDecimal(parts[1].trim());
            // %.5f with Locale.US guarantees a dot decimal separator and five places, e.g.
            // "56.10000,23.10000".
            return String.format(Locale.US, "%.5f,%.5f", lat, lon);
        } catch (Exception e) {
            // The text "0" is the failure result for any parse problem.
            return "0";
        }
    }

    /**
     * The latitude gets N/S and the longitude gets E/W, so the first part must be the latitude.
     */
    @SimpleFunction(description = "Convert a coordinate string 'lat,lon' to degrees format like '56°6'0\"N,23°6'0\"E'.")
    public String ConvertToDegrees(String point) {
        try {
            String[] parts = point.split(",");
            double lat = Double.parseDouble(parts[0].trim());
            double lon = Double.parseDouble(parts[1].trim());
            return convertToDMS(lat, true) + "," + convertToDMS(lon, false);
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Reports ellipsoid distance in meters; -1 marks a parse error because no real distance is
     * negative.
     */
    @SimpleFunction(description = "Calculates the distance in meters between two geographical points given as 'lat,lon' strings.")
    public float DistanceBetween(String pointA, String pointB) {
        try {
            String[] partsA = pointA.split(",");
            String[] partsB = pointB.split(",");

            double lat1 = Double.parseDouble(partsA[0].trim());
            double lon1 = Double.parseDouble(partsA[1].trim());
            double lat2 = Double.parseDouble(partsB[0].trim());
            double lon2 = Double.parseDouble(partsB[1].trim());

            float[] results = new float[1];
            // The one-element array receives the distance in results[0].
            android.location.Location.distanceBetween(lat1, lon1, lat2, lon2, results);
            return results[0];
        } catch (Exception e) {
            return -1; // Error
        }
    }

    /**
     * Measures to the nearest edge, so a point inside the polygon still gets its distance to the
     * boundary, not zero.
     */
    @SimpleFunction(description = "Calculates the shortest distance in meters from a point 'lat,lon' to the polygon boundary.")
    public float DistancePointToPolygon(String point, YailList polygon) {
        try {
            String[] ptParts = point.split(",");
            double pointLat = Double.parseDouble(ptParts[0].trim());
            double pointLon = Double.parseDouble(ptParts[1].trim());
    
            float minDistance = Float.MAX_VALUE;
    
            // The modulo joins the last vertex back to the first, as in AreaPolygon, so the closing
            // edge is measured too. An empty list returns Float.MAX_VALUE.
            for (int i = 0; i < polygon.size(); i++) {
                String[] aParts = polygon.getString(i).split(",");
                String[] bParts = polygon.getString((i + 1) % polygon.size()).split(",");
    
                double aLat = Double.parseDouble(aParts[0].trim());
                double aLon = Double.parseDouble(aParts[1].trim());
                double bLat = Double.parseDouble(bParts[0].trim());
                double bLon = Double.parseDouble(bParts[1].trim());
    
                // Each edge uses the degree-space projection, so the nearest spot is approximate
                // while the reported length is in meters.
                float segmentDistance = calculateDistanceToSegment(pointLat, pointLon, aLat, aLon, bLat, bLon);
                if (segmentDistance < minDistance) {
                    minDistance = segmentDistance;
                }
            }
    
            // A one-vertex list measures a zero-length edge and so returns the plain distance to
            // that vertex.
            return minDistance;
        } catch (Exception e) {
            return -1; // Error
        }
    }
    

    /**
     * Compares every candidate by ellipsoid distance to the target and keeps the first one with
     * the smallest distance, since ties fail the strict comparison.
     */
    @SimpleFunction(description = "Finds the nearest point in the list to a given target point and returns its coordinates in 'lat,lon' format.")
    public String FindNearestPoint(YailList points, String target) {
        try {
            // An empty list, like a parse error, returns the target itself.
            if (points.size() < 1) return target;
    
            String[] targetParts = target.split(",");
            double targetLat = Double.parseDouble(targetParts[0].trim());
            double targetLon = Double.parseDouble(targetParts[1].trim());
    
            float minDistance = Float.MAX_VALUE;
            String nearestPoint = target;
    
            for (int i = 0; i < points.size(); i++) {
                String[] parts = points.getString(i).split(",");
                double lat = Double.parseDouble(parts[0].trim());
                double lon = Double.parseDouble(parts[1].trim());
    
                float[] results = new float[1];
                android.location.Location.distanceBetween(targetLat, targetLon, lat, lon, results);
    
                // Strict < means the earliest of equally near points wins.
                if (results[0] < minDistance) {
                    minDistance = results[0];
                    // The winner is rebuilt from parsed doubles, so "56.10, 23.10" comes back as
                    // "56.1,23.1".
                    nearestPoint = lat + "," + lon;
                }
            }
    
            return nearestPoint;
        } catch (Exception e) {
            return target;
        }
    }
    

    /**
     * For each segment, adds its start point and then evenly spaced interior points; segments at
     * or below the interval get none.
     */
    @SimpleFunction(description = "Generates intermediate points along a polyline at equal distance intervals in meters.")
    public YailList GeneratePolylinePoints(YailList points, float intervalMeters) {
        try {
            if (points.size() < 2 || intervalMeters <= 0) {
                return YailList.makeList(new ArrayList<String>());
            }
    
            List<String> result = new ArrayList<>();
    
            for (int i = 0; i < points.size() - 1; i++) {
                String[] aParts = points.getString(i).split(",");
                String[] bParts = points.getString(i + 1).split(",");
    
                double lat1 = Double.parseDouble(aParts[0].trim());
                double lon1 = Double.parseDouble(aParts[1].trim());
                double lat2 = Double.parseDouble(bParts[0].trim());
                double lon2 = Double.parseDouble(bParts[1].trim());
    
                // Starting points are rebuilt from parsed doubles, so their text can differ from
                // the input.
                result.add(lat1 + "," + lon1);
    
                float[] distanceResult = new float[1];
                android.location.Location.distanceBetween(lat1, lon1, lat2, lon2, distanceResult);
    
                float segmentDistance = distanceResult[0];
    
                if (segmentDistance > intervalMeters) {
                    // With a 250 m segment and 100 m interval, numIntermediates is 2 and the
                    // ratios are 1/3 and 2/3, giving about 83 m spacing; points are interpolated
                    // linearly in degrees.
                    int numIntermediates = (int)(segmentDistance / intervalMeters);
                    for (int j = 1; j <= numIntermediates; j++) {
                        double ratio = j / (double)(numIntermediates + 1);
                        double interLat = lat1 + ratio * (lat2 - lat1);
                        double interLon = lon1 + ratio * (lon2 - lon1);
                        result.add(interLat + "," + interLon);
                    }
                }
            }
    
            // The last input string is added as given, since the loop only ever adds segment
            // starts.
            result.add(points.getString(points.size() - 1)); // Add the last point
    
            return YailList.makeList(result);
        } catch (Exception e) {
            return YailList.makeList(new ArrayList<String>());
        }
    }
    

    /**
     * Sums the ellipsoid length of each consecutive pair, in float.
     */
    @SimpleFunction(description = "Calculates the total length of a polyline in meters. Accepts a list of coordinates in 'lat,lon' format.")
    public float LengthPolyline(YailList polyline) {
        try {
            // A single point or an empty list returns -1, the same as a parse error.
            if (polyline.size() < 2) return -1;

            float totalDistance = 0.0f;

            for (int i = 0; i < polyline.size() - 1; i++) {
                String[] coords1 = polyline.getString(i).split(",");
                String[] coords2 = polyline.getString(i + 1).split(",");

                double lat1 = Double.parseDouble(coords1[0].trim());
                double lon1 = Double.parseDouble(coords1[1].trim());
                double lat2 = Double.parseDouble(coords2[0].trim());
                double lon2 = Double.parseDouble(coords2[1].trim());

                float[] results = new float[1];
                android.location.Location.distanceBetween(lat1, lon1, lat2, lon2, results);

                // Accumulating in float can lose precision over very many segments.
                totalDistance += results[0];
            }

            return totalDistance;
        } catch (Exception e) {
            return -1; // Error
        }
    }

    /**
     * Uses ray casting: counts the polygon edges crossed by a ray from the point, and an odd count
     * means inside. Latitude is used as x and longitude as y throughout.
     */
    @SimpleFunction(description = "Checks if a given point 'lat,lon' is inside the polygon defined by a list of coordinates.")
    public boolean PointInPolygon(String point, YailList polygon) {
        try {
            String[] pt = point.split(",");
            double x = Double.parseDouble(pt[0].trim());
            double y = Double.parseDouble(pt[1].trim());

            // j trails i by one, starting at the last vertex, so the edges visited are (last,0),
            // (0,1), (1,2) and so on, which closes the ring.
            int j = polygon.size() - 1;
            int count = 0;

            for (int i = 0; i < polygon.size(); i++) {
                String[] a = polygon.getString(i).split(",");
                String[] b = polygon.getString(j).split(",");

                double xi = Double.parseDouble(a[0].trim());
                double yi = Double.parseDouble(a[1].trim());
                double xj = Double.parseDouble(b[0].trim());
                double yj = Double.parseDouble(b[1].trim());

                // The first test needs the edge to straddle the point's y; it also guarantees yj
                // != yi, so the division cannot be by zero. The second test checks whether the
                // crossing lies beyond the point's x.
                if (((yi > y) != (yj > y)) && (x < (xj - xi) * (y - yi) / (yj - yi) + xi)) {
                    count++;
                }
                j = i;
            }

            // An empty polygon leaves count at 0 and returns false.
            return count % 2 == 1;
        } catch (Exception e) {
            return false; // Error
        }
    }

    /**
     * Runs Douglas-Peucker with the tolerance in meters; the output keeps the first and last
     * points and reuses the original strings.
     */
    @SimpleFunction(description = "Simplifies a polyline using the Douglas-Peucker algorithm with given tolerance.")
    public YailList SimplifyPolyline(YailList points, float toleranceMeters) {
        try {
            if (points.size() < 3) {
                return points;
            }
    
            // Copies into an ArrayList because the recursion slices with subList.
            List<String> pointList = new ArrayList<>();
            for (int i = 0; i < points.size(); i++) {
                pointList.add(points.getString(i));
            }
    
            // The tolerance is compared with Location.distanceBetween meters from each point to
            // the segment joining the current ends.
            List<String> simplifiedList = douglasPeucker(pointList, toleranceMeters);
    
            return YailList.makeList(simplifiedList);
        } catch (Exception e) {
            return points;
        }
    }    

    /**
     * Finds the segment whose projected point lies nearest the given point, then returns that
     * projected point followed by the remaining vertices.
     */
    @SimpleFunction(description = "Finds the nearest point on a polyline to a given point and trims the list, removing points before the nearest point.")
    public YailList TrimPolylineToNearestPoint(YailList polyline, String point) {
        try {
            // With under two vertices there is no segment, so the input comes back.
            if (polyline.size() < 2) {
                return polyline;
            }
    
            String[] targetParts = point.split(",");
            double targetLat = Double.parseDouble(targetParts[0].trim());
            double targetLon = Double.parseDouble(targetParts[1].trim());
    
            float minDistance = Float.MAX_VALUE;
            double nearestLat = 0;
            double nearestLon = 0;
            int nearestIndex = -1;
    
            // Only the first segment with the smallest distance is kept, because the comparison is
            // strict.
            for (int i = 0; i < polyline.size() - 1; i++) {
                String[] aParts = polyline.getString(i).split(",");
                String[] bParts = polyline.getString(i + 1).split(",");
    
                double aLat = Double.parseDouble(aParts[0].trim());
                double aLon = Double.parseDouble(aParts[1].trim());
                double bLat = Double.parseDouble(bParts[0].trim());
                double bLon = Double.parseDouble(bParts[1].trim());
    
                double[] segmentPoint = closestPointOnSegment(aLat, aLon, bLat, bLon, targetLat, targetLon);
    
                float[] results = new float[1];
                android.location.Location.distanceBetween(targetLat, targetLon, segmentPoint[0], segmentPoint[1], results);
    
                if (results[0] < minDistance) {
                    minDistance = results[0];
                    nearestLat = segmentPoint[0];
                    nearestLon = segmentPoint[1];
                    // The projected point replaces everything before this segment's end, so the
                    // result starts on the line itself; a projection onto that end vertex replaces
                    // the vertex too, so it is not listed twice.
                    nearestIndex = (segmentPoint[0] == bLat && segmentPoint[1] == bLon) ? i + 2 : i + 1;
                }
            }
    
            List<String> trimmed = new ArrayList<>();
            // With three vertices and a projection inside segment 0-1, nearestIndex is 1 and the
            // result is [projection, v1, v2]; the projection text comes from double concatenation.
            trimmed.add(nearestLat + "," + nearestLon);
    
            // Vertices after the nearest point are copied as the original strings.
            for (int i = nearestIndex; i < polyline.size(); i++) {
                trimmed.add(polyline.getString(i));
            }
    
            return YailList.makeList(trimmed);
        } catch (Exception e) {
            return polyline;
        }
    }
    
}
