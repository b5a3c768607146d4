// Stand-in for the app's own server, run on this machine: the update check (update.php), the theme
// list (imagelist.php) built from the image files in its themes folder, and those images.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppServer {

    private static final String BASE = "/service/facechanger/";

    private final HttpServer server;
    private final int latestVersion;
    private final File themes;

    public AppServer(int port, int latestVersion, File themes) throws IOException {
        this.latestVersion = latestVersion;
        this.themes = themes;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext(BASE, this::handle);
        server.start();
    }

    /** The address for the app's valmevel.server setting. */
    public String address() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(BASE.length());
        String query = String.valueOf(exchange.getRequestURI().getQuery());
        List<String> names = Arrays.asList(themes.list());
        byte[] body = null;
        if (path.equals("update.php") && query.startsWith("version=")) {
            int version = Integer.parseInt(query.substring(8));
            body = ("{\"version\":" + latestVersion + ",\"update\":" + (latestVersion > version) + "}").getBytes();
        } else if (path.equals("imagelist.php")) {
            List<String> list = new ArrayList<>();
            for (String name : names)
                list.add("{\"name\":\"" + name.replaceFirst("\\.[^.]*$", "") + "\",\"image\":\"http://"
                        + exchange.getRequestHeaders().getFirst("Host") + BASE + "themes/" + name + "\"}");
            list.sort(null);
            body = ("[" + String.join(",", list) + "]").getBytes();
        } else if (path.startsWith("themes/") && names.contains(path.substring(7))) {
            body = Files.readAllBytes(new File(themes, path.substring(7)).toPath());
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null)
            exchange.getResponseBody().write(body);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        AppServer server = new AppServer(port, args.length > 1 ? Integer.parseInt(args[1]) : 3, new File("stubs/standin/themes"));
        System.out.println("serving on " + server.address());
    }
}
