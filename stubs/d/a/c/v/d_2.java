// Stand-in for Volley's DiskBasedCache, under the shrinker's name d.a.c.v.d_2: one file per key in
// the given folder.
package d.a.c.v;

import d.a.c.Cache;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

public class d_2 implements Cache {

    private final File folder;

    public d_2(File folder) {
        this.folder = folder;
    }

    /** The entry under the key, or null when there is none (or it can't be read). */
    @Override
    public synchronized Entry get(String key) {
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            if (!in.readUTF().equals(key)) {
                return null;
            }
            long expires = in.readLong();
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (int count = in.readInt(); count > 0; count--) {
                headers.put(in.readUTF(), in.readUTF());
            }
            byte[] data = new byte[in.readInt()];
            in.readFully(data);
            return new Entry(data, headers, expires);
        } catch (IOException e) {
            return null;
        }
    }

    /** Stores the entry; a failed write only means a later miss. */
    @Override
    public synchronized void put(String key, Entry entry) {
        folder.mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(fileFor(key)))) {
            out.writeUTF(key);
            out.writeLong(entry.expires);
            out.writeInt(entry.headers.size());
            for (Map.Entry<String, String> header : entry.headers.entrySet()) {
                out.writeUTF(header.getKey());
                out.writeUTF(header.getValue());
            }
            out.writeInt(entry.data.length);
            out.write(entry.data);
        } catch (IOException e) {
            fileFor(key).delete();
        }
    }

    /** The key is kept inside the file too, so two keys with one hash don't mix. */
    private File fileFor(String key) {
        return new File(folder, Integer.toHexString(key.hashCode()));
    }
}
