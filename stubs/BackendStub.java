/*
 * Stand-in for the eventzKart backend, for local runs and tests: serves only the user_login
 * endpoint that Login posts to, on 127.0.0.1, checking the form against stubs/accounts.txt.
 * Start it with `java stubs/BackendStub.java PORT` from the project root.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class BackendStub {
    /** Serves POST /eventzapp/api.php?url=user_login on 127.0.0.1:port (0 picks a free port). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/eventzapp/api.php", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            boolean login = "POST".equals(exchange.getRequestMethod())
                    && "url=user_login".equals(exchange.getRequestURI().getQuery());
            byte[] reply = login ? userLogin(form(body)).getBytes(StandardCharsets.UTF_8) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(login ? 200 : 404, login ? reply.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        return server;
    }

    static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    static String userLogin(Map<String, String> fields) throws IOException {
        String mobile = fields.getOrDefault("mobile", ""), password = fields.getOrDefault("password", "");
        if (mobile.isEmpty() || password.isEmpty()) {
            return reply("TRUE", "Mobile number and password are required");
        }
        for (String line : Files.readAllLines(Paths.get("stubs", "accounts.txt"))) {
            String[] account = line.split(",");
            if (line.startsWith("#") || account.length < 3 || !account[0].equals(mobile)) {
                continue;
            }
            return account[1].equals(password) ? reply("FALSE", "Welcome, " + account[2])
                    : reply("TRUE", "Wrong password");
        }
        return reply("TRUE", "No account with this mobile number");
    }

    static String reply(String error, String msg) {
        return "{\"error\":\"" + error + "\",\"msg\":\"" + msg + "\"}";
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Listening on " + start(Integer.parseInt(args[0])).getAddress());
    }
}
