// Stand-in for the update feed the app's update address points at: an HTTP server on this machine serving the build it is given (version, notes, APK); a test starts it in code, its main from the command line (see Start).
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class UpdateFeedServer {
    private final HttpServer server;
    private final String apkName;
    private volatile JSONObject feed;
    private volatile File apk;

    // Serves the feed at every path, and the APK at /apkName.
    public UpdateFeedServer(int port, String apkName) throws IOException {
        this.apkName = apkName;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::answer);
    }

    // The build the feed offers from now on.
    public final void publish(String versionName, long versionCode, String notes, File apk) throws JSONException {
        this.apk = apk;
        feed = new JSONObject().put("versionName", versionName).put("versionCode", versionCode).put("notes", notes).put("apk", apkName);
    }

    public final void start() {
        server.start();
    }

    public final void stop() {
        server.stop(0);
    }

    // Serves a build (version name, version code, notes, APK file) at the app's feed address until stopped.
    public static void main(String[] args) throws IOException, JSONException {
        UpdateFeedServer feed = new UpdateFeedServer(8765, "halqa-update.apk");
        feed.publish(args[0], Long.parseLong(args[1]), args[2], new File(args[3]));
        feed.start();
    }

    private void answer(HttpExchange exchange) throws IOException {
        JSONObject current = feed;
        boolean apkAsked = exchange.getRequestURI().getPath().equals("/" + apkName);
        byte[] body = current == null ? new byte[0]
                : apkAsked ? Files.readAllBytes(apk.toPath()) : current.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", apkAsked ? "application/vnd.android.package-archive" : "application/json");
        exchange.sendResponseHeaders(current == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
