// Stand-in for the app's feed server, whose hosts are not reachable here. For any host it answers
// a GET with the file under its folder at the request's path, or 404 when there is none; as the
// app's HTTP proxy (the JVM's http.proxyHost and http.proxyPort) it serves the app's URLs as written.
// Start: java stubs/server/feedserver/FeedServer.java PORT FOLDER
package feedserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class FeedServer {
    /** Port 0 takes any free port; the server's address tells which. */
    public static HttpServer start(int port, Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1));
            byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.sendResponseHeaders(body != null ? 200 : 404, body != null && body.length > 0 ? body.length : -1);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Feed server on 127.0.0.1:" + server.getAddress().getPort() + ", serving " + args[1]);
    }
}
