// Stand-in for VK's OAuth sign-in page (https://oauth.vk.com/authorize, implicit flow) on 127.0.0.2:443.
package stubs.vk;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;

/** Its key comes from -Djavax.net.ssl.keyStore=stubs/java/stubs/vk/oauth.vk.com.p12 (password "teleports"). */
public class VkOAuthServer {

    private static final String FORM = "<html><head><meta charset=\"utf-8\"><title>VK</title></head><body>"
            + "<h3>VK sign-in</h3><form action=\"/authorize\"><input type=\"hidden\" name=\"redirect_uri\" value=\"%s\">"
            + "User id <input name=\"user\" value=\"1\" pattern=\"[0-9]+\"> <button>Sign in</button></form></body></html>";

    private static final Pattern SESSION = Pattern.compile("remixsid=\"?(\\d+)");

    public static void main(String[] args) throws Exception {
        HttpsServer server = HttpsServer.create(new InetSocketAddress(
                System.getProperty("vk.address", "127.0.0.2"), Integer.getInteger("vk.port", 443)), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/", VkOAuthServer::handle);
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null)
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        String user = query.get("user");
        Matcher session = SESSION.matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")));
        // Unlike VK, which asks for a login and password, this stub signs in anyone who gives a
        // user id in the query or a remixsid cookie.
        if (user == null && session.find()) user = session.group(1);

        if (!exchange.getRequestURI().getPath().equals("/authorize")) {
            send(exchange, 200, "<html><body>Signed in.</body></html>");
        } else if (user == null) {
            send(exchange, 200, String.format(FORM, query.get("redirect_uri")));
        } else {
            exchange.getResponseHeaders().add("Set-Cookie", "remixsid=" + user + "; Max-Age=31536000; Path=/");
            // Unlike VK, this stub needs no client_id and redirects to any redirect_uri it is
            // given.
            exchange.getResponseHeaders().add("Location", query.get("redirect_uri") + "#access_token="
                    + UUID.randomUUID() + "&expires_in=86400&user_id=" + user);
            send(exchange, 302, "");
        }
    }

    private static void send(HttpExchange exchange, int code, String html) throws IOException {
        byte[] body = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length > 0 ? body.length : -1);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
