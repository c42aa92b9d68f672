// Stand-in for the web service nri_api.php (absent here): an in-memory HTTP server on loopback, its SMS kept in an outbox.
package webservice;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public class NriApiServer {

    /** The last SMS sent to each mobile. */
    public static final Map<String, String> outbox = new ConcurrentHashMap<>();
    private static final Map<String, String> codes = new HashMap<>(), users = new HashMap<>();
    private static final List<Map<String, String>> ranges = new ArrayList<>();
    /** Travel days within a financial year that make NRI status complete. */
    private static final int NRI_DAYS = 182;
    private static HttpServer server;
    private static int nextId;

    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/nri_api.php", exchange -> {
            Map<String, String> q = new HashMap<>();
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            byte[] body = new Gson().toJson(answer(q)).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    private static synchronized Map<String, Object> answer(Map<String, String> q) {
        String mobile = q.get("mobile");
        switch (q.get("f")) {
            case "send_otp":
                String code = String.format("%04d", new Random().nextInt(10000));
                codes.put(mobile, code);
                users.putIfAbsent(mobile, String.valueOf(++nextId));
                outbox.put(mobile, "<#> Your NRI code is " + code);
                return reply("1", "Code sent");
            case "verify_otp":
                if (!q.get("otp").equals(codes.get(mobile))) return reply("0", "Wrong code");
                Map<String, Object> verified = reply("1", "Verified");
                verified.put("user_id", users.get(mobile));
                return verified;
            case "get_all_years":
            case "get_user_dates":
                Map<String, Object> years = reply("1", "Years");
                years.put("data", years(q.get("user_id")));
                return years;
            case "add_users_date":
                q.put("id", String.valueOf(++nextId));
                ranges.add(q);
                return reply("1", "Dates added");
            case "delete_date":
                return ranges.removeIf(d -> d.get("id").equals(q.get("id")))
                        ? reply("1", "Dates deleted") : reply("0", "No such dates");
            default:
                return reply("0", "Unknown action");
        }
    }

    /** The current financial year and the four before it, newest first, with the user's ranges. */
    private static List<Map<String, Object>> years(String userId) {
        int first = LocalDate.now().minusMonths(3).getYear();
        List<Map<String, Object>> years = new ArrayList<>();
        for (int y = first; y > first - 5; y--) {
            String year = String.valueOf(y);
            List<Map<String, String>> dates = new ArrayList<>();
            int total = 0;
            for (Map<String, String> d : ranges) {
                if (d.get("user_id").equals(userId) && d.get("year").equals(year)) {
                    dates.add(d);
                    total += Integer.parseInt(d.get("days"));
                }
            }
            years.add(Map.of("id", year, "year", year, "nri_status", total >= NRI_DAYS ? "1" : "0", "total_day", total,
                    "day_to_go", String.valueOf(Math.max(0, NRI_DAYS - total)),
                    "extra_day", String.valueOf(Math.max(0, total - NRI_DAYS)), "dates", dates));
        }
        return years;
    }

    private static Map<String, Object> reply(String status, String message) {
        return new HashMap<>(Map.of("status", status, "message", message));
    }
}
