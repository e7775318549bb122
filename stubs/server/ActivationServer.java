// A plain stand-in of the activation server (a sign-in service), on loopback only. Run: java stubs/server/ActivationServer.java PORT
// A request with Basic credentials gets a page that names the user; one without gets 401 and a short error body.
package server;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class ActivationServer {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            int code = 401;
            String body = "No credentials were sent.";
            if (auth != null && auth.startsWith("Basic ")) {
                String user = new String(Base64.getDecoder().decode(auth.substring(6)), StandardCharsets.UTF_8).split(":", 2)[0];
                code = 200;
                body = "<html><body><h1>Activated</h1><p>Welcome, " + user + ".</p></body></html>";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.out.println("Activation stand-in on http://127.0.0.1:" + args[0] + "/");
    }
}
