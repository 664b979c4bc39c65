// Replacement for the settings server behind TeriMaTheFudi.SettingUrl: a small HTTP server on this
// machine that answers each request with {"data": [...]}, the apps list read from a JSON file at each
// request.
package settingsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class SettingsServer {

    /**
     * Starts the server on a free port of the loopback address; its URL is
     * "http://localhost:" + server.getAddress().getPort() + "/".
     */
    public static HttpServer start(final Path appsFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = ("{\"data\": " + new String(Files.readAllBytes(appsFile), StandardCharsets.UTF_8) + "}")
                        .getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return server;
    }
}
