// Stand-in for Volley's StringRequest, under the shrinker's name d.a.c.v.h_2.
package d.a.c.v;

import d.a.c.NetworkResponse;
import d.a.c.n;
import d.a.c.p;
import d.a.c.u;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public class h_2 extends n<String> {

    private final p.b_2<String> listener;

    public h_2(int method, String url, p.b_2<String> listener, p.a errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /** Decodes the body with the charset named in Content-Type, ISO-8859-1 when none. */
    @Override
    protected String parse(NetworkResponse response) throws u {
        String charset = "ISO-8859-1";
        String contentType = response.headers.get("Content-Type");
        if (contentType != null) {
            for (String parameter : contentType.split(";")) {
                parameter = parameter.trim();
                if (parameter.toLowerCase(Locale.ROOT).startsWith("charset=")) {
                    charset = parameter.substring("charset=".length());
                }
            }
        }
        try {
            return new String(response.data, charset);
        } catch (UnsupportedEncodingException e) {
            throw new u(e);
        }
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
