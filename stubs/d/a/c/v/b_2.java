// Stand-in for Volley's BasicNetwork, under the shrinker's name d.a.c.v.b_2.
package d.a.c.v;

import d.a.c.Network;
import d.a.c.NetworkResponse;
import d.a.c.n;
import d.a.c.u;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class b_2 implements Network {

    private final f_2 stack;

    public b_2(f_2 stack) {
        this.stack = stack;
    }

    @Override
    public NetworkResponse performRequest(n<?> request) throws u {
        HttpURLConnection connection = null;
        try {
            connection = stack.execute(request);
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new u("HTTP status " + status + " for " + request.getUrl());
            }
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null) {
                    headers.put(header.getKey(), String.join(", ", header.getValue()));
                }
            }
            byte[] body;
            try (InputStream in = connection.getInputStream()) {
                body = in.readAllBytes();
            }
            return new NetworkResponse(status, headers, body);
        } catch (IOException e) {
            throw new u(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
