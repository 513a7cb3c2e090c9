// Stand-in for Volley's Cache interface and its Entry.
package d.a.c;

import java.util.Map;

public interface Cache {

    Entry get(String key);

    void put(String key, Entry entry);

    class Entry {

        public final byte[] data;
        public final Map<String, String> headers;
        /** Time in milliseconds after which the entry is no longer fresh. */
        public final long expires;

        public Entry(byte[] data, Map<String, String> headers, long expires) {
            this.data = data;
            this.headers = headers;
            this.expires = expires;
        }

        public boolean isExpired() {
            return expires < System.currentTimeMillis();
        }
    }
}
