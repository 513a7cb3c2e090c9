// Stand-in for the trending-apps server at
// https://www.appservice.example/third_party_service/app_service.php, which can't be had: an https
// server on 127.0.0.1 that answers the same POST with the JSON array of apps in a data file.
package appservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AppServiceServer {

    static final String PATH = "/third_party_service/app_service.php";

    /** Serves on 127.0.0.1:port with the key of the PKCS12 store; stop it with stop(0). */
    public static HttpsServer start(int port, File keyStore, char[] password, File dataFile)
            throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers =
                KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext(PATH, exchange -> answer(exchange, dataFile));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, File dataFile) throws IOException {
        try (exchange) {
            String appKey = readForm(exchange.getRequestBody()).get("appkey");
            if (appKey == null || appKey.isEmpty()) {
                exchange.sendResponseHeaders(400, -1);
                return;
            }
            byte[] body = Files.readString(dataFile.toPath()).replaceFirst("^(//[^\n]*\n)+", "")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** The fields of an application/x-www-form-urlencoded body. */
    private static Map<String, String> readForm(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] nameAndValue = pair.split("=", 2);
            form.put(URLDecoder.decode(nameAndValue[0], StandardCharsets.UTF_8),
                    nameAndValue.length > 1
                            ? URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8) : "");
        }
        return form;
    }

    /** Arguments: port, key store (PKCS12) path, its password, data file path. */
    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]), new File(args[1]), args[2].toCharArray(),
                new File(args[3]));
        System.out.println("Serving " + args[3] + " on https://127.0.0.1:" + args[0] + PATH);
    }
}
