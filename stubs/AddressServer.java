// Stand-in for the app's backend (the calls of com.cyveZa.retrofit.ApiInterface), JDK only: the
// cities from stubs/cities.txt, the addresses in memory. Run: java stubs/AddressServer.java <port> <token>
import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.stream.Collectors.joining;

import com.sun.net.httpserver.HttpServer;

import java.net.*;
import java.nio.file.*;
import java.util.*;

public class AddressServer {

    private static final Map<String, Map<String, String>> addresses = new HashMap<>(); // by "user id/address id"

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = new LinkedHashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&"))
                if (pair.contains("="))
                    form.put(URLDecoder.decode(pair.split("=", 2)[0], UTF_8), URLDecoder.decode(pair.split("=", 2)[1], UTF_8));
            boolean allowed = args[1].equals(exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] body = (allowed ? answer(exchange.getRequestURI().getPath(), form) : "auth_token_mismatch").getBytes(UTF_8);
            exchange.sendResponseHeaders(allowed ? 200 : 401, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    private static synchronized String answer(String path, Map<String, String> form) throws java.io.IOException {
        List<Map<String, String>> list = new ArrayList<>();
        String key = form.remove("userId") + "/";
        if (path.equals("/getCities"))
            Files.readAllLines(Path.of("stubs", "cities.txt")).forEach(city -> list.add(Map.of("cityName", city)));
        else if (path.equals("/addUserAddress"))
            form.put("userAddressId", String.valueOf(addresses.size() + 1));
        if (path.equals("/addUserAddress") || path.equals("/editUserAddress") && addresses.containsKey(key + form.get("userAddressId"))) {
            addresses.put(key + form.get("userAddressId"), form);
            list.add(form);
        }
        return list.stream().map(fields -> fields.entrySet().stream().map(field -> quote(field.getKey()) + ":" + quote(field.getValue()))
                .collect(joining(",", "{", "}"))).collect(joining(",", "[", "]"));
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
