// Stand-in for Volley's NetworkResponse: status, headers (names in any case) and body of an answer.
package d.a.c;

import java.util.Map;

public class NetworkResponse {

    public final int statusCode;
    public final Map<String, String> headers;
    public final byte[] data;

    public NetworkResponse(int statusCode, Map<String, String> headers, byte[] data) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.data = data;
    }
}
