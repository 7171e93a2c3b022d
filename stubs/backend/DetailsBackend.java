// Stand-in for the details backend (the hosts in the URLs of VpnGlobals, Data, ZipDownloader and
// DownloadAndUnzipTextFile), which can't be had here: a small HTTP server on a free loopback port.
// A POST asking for the app details ("details=app") gets appdetails.json, encoded as the apps
// decode it; a GET of a .zip gets a zip holding filedetails.json (unless a test turns serveFiles
// off); anything else gets 404.
// start() also points the backend hosts at it: https requests to them go to its port.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.ads.util.StringCipher;

public class DetailsBackend {
    private static final String PORT_PROPERTY = "details.backend.port";
    private static final List<String> HOSTS = Arrays.asList("vpn-backend.example", "downloads.example");
    private HttpServer server;
    public boolean serveFiles = true;

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
        System.setProperty(PORT_PROPERTY, String.valueOf(server.getAddress().getPort()));
        routeHostsHere();
    }

    /** After a stop the backend hosts stay pointed at the closed port: their requests are refused. */
    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        byte[] body = null;
        if (exchange.getRequestMethod().equals("POST") && request.equals("details=app")) {
            body = StringCipher.encode(data("appdetails.json")).getBytes(StandardCharsets.US_ASCII);
        } else if (serveFiles && exchange.getRequestMethod().equals("GET") && exchange.getRequestURI().getPath().endsWith(".zip")) {
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(zip)) {
                out.putNextEntry(new ZipEntry("filedetails.json"));
                out.write(data("filedetails.json").getBytes(StandardCharsets.UTF_8));
            }
            body = zip.toByteArray();
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static String data(String name) throws IOException {
        try (InputStream in = DetailsBackend.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
    }

    /**
     * Sends https requests for the backend hosts to the port of the stand-in started last; other
     * hosts are unknown here. A JVM takes one factory only: the first one stays and reads the port
     * property.
     */
    private static void routeHostsHere() {
        try {
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    if (!HOSTS.contains(url.getHost())) throw new UnknownHostException(url.getHost());
                    String loopback = InetAddress.getLoopbackAddress().getHostAddress();
                    int port = Integer.parseInt(System.getProperty(PORT_PROPERTY));
                    return new URL("http", loopback, port, url.getFile()).openConnection();
                }
            });
        } catch (Error alreadyInstalled) {
            // installed by an earlier start: it reads the port property set above
        }
    }
}
