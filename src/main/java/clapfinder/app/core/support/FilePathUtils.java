/*
 * Resolves a picked file's uri to a local file path in three steps, each one a fallback for the
 * step before. When the provider gives no path, the content is copied into the app's private files
 * folder and the copy's path is returned.
 */
package clapfinder.app.core.support;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked file's uri into a path that MediaPlayer.setDataSource can play.
 */
public class FilePathUtils {

    /**
     * A file: uri gives its own path; otherwise the provider's data column, and when it has none,
     * a copy of the content in the app's files folder. Null when the content can't be read.
     */
    public static String getPath(Context context, Uri uri) {
        // A file: uri already carries its path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        // try-with-resources closes the cursor; a null cursor is allowed there and simply yields
        // no path.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // The data column of the first row, or null when the query returned nothing.
            String path = cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
            if (path != null) {
                return path;
            }
        } catch (IllegalArgumentException noDataColumn) {
        }
        // The copy is named after the uri's last segment, so picking the same item again
        // overwrites the earlier copy.
        File copy = new File(context.getFilesDir(), uri.getLastPathSegment());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return copy.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
