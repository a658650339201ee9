// Stand-in for the public routing service that RouteProvider calls (Valhalla's POST /route at
// valhalla1.openstreetmap.de): a small HTTP server on loopback. It reads the request's locations,
// costing, units and language and computes the answer from them: one leg through the locations
// along meridians and parallels (a corner where two locations differ in both), haversine lengths,
// times from a speed per costing, a polyline6 shape with a point every 75 m at most, and a start,
// a turn or continue at each corner and middle location, and a destination maneuver.
package routing;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RouteServer {
    private static final double EARTH_RADIUS_METERS = 6371000;
    private static final double KILOMETERS_PER_MILE = 1.609344;
    /** Longest distance between two shape points, in meters. */
    private static final double SHAPE_STEP_METERS = 75;
    private static final String[] COSTINGS = {"auto", "bicycle", "pedestrian"};
    /** Speed per costing in km/h, in the order of COSTINGS. */
    private static final double[] SPEEDS_KMH = {50, 18, 5.1};
    private static final String[] COMPASS_EN = {"north", "northeast", "east", "southeast", "south",
            "southwest", "west", "northwest"};
    private static final String[] COMPASS_ES = {"norte", "noreste", "este", "sureste", "sur",
            "suroeste", "oeste", "noroeste"};

    private final HttpServer server;

    private RouteServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on the loopback address; port 0 takes any free port. */
    public static RouteServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/route", RouteServer::handle);
        server.start();
        return new RouteServer(server);
    }

    /** The URL to POST route requests to, such as http://127.0.0.1:8002/route. */
    public String url() {
        InetSocketAddress address = server.getAddress();
        String host = address.getAddress().getHostAddress();
        if (host.contains(":")) {
            host = "[" + host + "]";
        }
        return "http://" + host + ":" + address.getPort() + "/route";
    }

    public void stop() {
        server.stop(0);
    }

    /** java routing.RouteServer [port]: serves until killed; the port defaults to 8002. */
    public static void main(String[] args) throws IOException {
        RouteServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8002);
        System.out.println("routing stand-in at " + server.url());
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String answer;
        if (!exchange.getRequestMethod().equals("POST")) {
            code = 405;
            answer = "{\"error\":\"POST a JSON route request\"}";
        } else {
            byte[] body = exchange.getRequestBody().readAllBytes();
            try {
                answer = route(new JSONObject(new String(body, StandardCharsets.UTF_8))).toString();
            } catch (JSONException | IllegalArgumentException e) {
                code = 400;
                answer = "{\"error\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** {"trip":{"locations","legs":[{"shape","maneuvers","summary"}],"summary","units",...}}. */
    static JSONObject route(JSONObject request) throws JSONException {
        JSONArray locations = request.getJSONArray("locations");
        if (locations.length() < 2) {
            throw new IllegalArgumentException("at least two locations are needed");
        }
        String costing = request.optString("costing");
        int c = Arrays.asList(COSTINGS).indexOf(costing);
        if (c < 0) {
            throw new IllegalArgumentException("unknown costing: " + costing);
        }
        String units = request.optString("units", "kilometers");
        double unitKm = units.equals("miles") || units.equals("mi") ? KILOMETERS_PER_MILE : 1;
        boolean spanish = request.optString("language", "en").startsWith("es");
        // Streets run along meridians and parallels here: between two locations that differ in
        // both, the route goes along the meridian to the corner and then along the parallel.
        List<double[]> corners = new ArrayList<>();
        for (int i = 0; i < locations.length(); i++) {
            JSONObject location = locations.getJSONObject(i);
            double[] point = {location.getDouble("lat"), location.getDouble("lon")};
            double[] before = corners.isEmpty() ? point : corners.get(corners.size() - 1);
            if (before[0] != point[0] && before[1] != point[1]) {
                corners.add(new double[] {point[0], before[1]});
            }
            corners.add(point);
        }
        double[][] points = corners.toArray(new double[0][]);

        List<double[]> shape = new ArrayList<>();
        shape.add(points[0]);
        JSONArray maneuvers = new JSONArray();
        double totalLength = 0;
        double totalTime = 0;
        for (int i = 0; i + 1 < points.length; i++) {
            double[] from = points[i];
            double[] to = points[i + 1];
            double meters = haversine(from, to);
            double length = meters / 1000 / unitKm;
            double time = meters / 1000 / SPEEDS_KMH[c] * 3600;
            double bearing = bearing(from, to);
            String instruction = i == 0
                    ? (spanish ? "Diríjase al " + COMPASS_ES[compass(bearing)] + "."
                               : "Head " + COMPASS_EN[compass(bearing)] + ".")
                    : turn(bearing - bearing(points[i - 1], from), spanish);
            int begin = shape.size() - 1;
            int pieces = Math.max(1, (int) Math.ceil(meters / SHAPE_STEP_METERS));
            for (int k = 1; k <= pieces; k++) {
                double f = (double) k / pieces;
                shape.add(new double[] {from[0] + (to[0] - from[0]) * f,
                                        from[1] + (to[1] - from[1]) * f});
            }
            maneuvers.put(maneuver(instruction, length, time, begin, shape.size() - 1));
            totalLength += length;
            totalTime += time;
        }
        int last = shape.size() - 1;
        String arrived = spanish ? "Ha llegado a su destino."
                                 : "You have arrived at your destination.";
        maneuvers.put(maneuver(arrived, 0, 0, last, last));

        JSONObject summary = new JSONObject().put("length", totalLength).put("time", totalTime);
        JSONObject leg = new JSONObject().put("shape", encode(shape)).put("maneuvers", maneuvers)
                .put("summary", summary);
        JSONObject trip = new JSONObject().put("locations", locations)
                .put("legs", new JSONArray().put(leg)).put("summary", summary)
                .put("units", unitKm == 1 ? "kilometers" : "miles")
                .put("language", spanish ? "es" : "en").put("status", 0);
        return new JSONObject().put("trip", trip);
    }

    private static JSONObject maneuver(String instruction, double length, double time, int begin,
                                       int end) throws JSONException {
        return new JSONObject().put("instruction", instruction).put("length", length)
                .put("time", time).put("begin_shape_index", begin).put("end_shape_index", end);
    }

    /** The instruction for a change of heading in degrees; positive is clockwise, to the right. */
    private static String turn(double change, boolean spanish) {
        double a = ((change % 360) + 540) % 360 - 180;
        if (Math.abs(a) < 20) {
            return spanish ? "Continúe recto." : "Continue straight.";
        }
        String side = a > 0 ? (spanish ? "derecha" : "right") : (spanish ? "izquierda" : "left");
        if (Math.abs(a) < 60) {
            return spanish ? "Gire ligeramente a la " + side + "." : "Bear slightly " + side + ".";
        }
        return spanish ? "Gire a la " + side + "." : "Turn " + side + ".";
    }

    private static int compass(double bearing) {
        return (int) Math.round(((bearing % 360) + 360) % 360 / 45) % 8;
    }

    /** Great-circle distance in meters. */
    static double haversine(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a[0]))
                * Math.cos(Math.toRadians(b[0])) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_METERS * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** Initial bearing from a to b in degrees clockwise from north. */
    private static double bearing(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[0]);
        double lat2 = Math.toRadians(b[0]);
        double dLon = Math.toRadians(b[1] - a[1]);
        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2)
                - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
        return Math.toDegrees(Math.atan2(y, x));
    }

    /** Polyline6: each point's lat and lon times 1e6, rounded, as deltas from the last point. */
    static String encode(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLon = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * 1e6);
            long lon = Math.round(point[1] * 1e6);
            encodeValue(lat - lastLat, out);
            encodeValue(lon - lastLon, out);
            lastLat = lat;
            lastLon = lon;
        }
        return out.toString();
    }

    /** Zig-zag, then 5-bit groups from the lowest, each but the last with 0x20 set, plus 63. */
    private static void encodeValue(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
