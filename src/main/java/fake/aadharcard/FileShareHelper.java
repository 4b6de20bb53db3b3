/*
 * Deletes the media store rows that point at a given file path and match a MIME type pattern, so a
 * removed file stops appearing in gallery apps.
 */
package fake.aadharcard;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class FileShareHelper {

    /**
     * Removes the file's entries of the given type ("image/*" matches any image) from the media
     * store.
     */
    public static void removeFromGallery(Context context, File file, String mimeType) {
        ContentResolver resolver = context.getContentResolver();
        Uri files = MediaStore.Files.getContentUri("external");
        Cursor cursor = resolver.query(files, new String[]{MediaStore.Files.FileColumns._ID},
                MediaStore.Files.FileColumns.DATA + "=? AND " + MediaStore.Files.FileColumns.MIME_TYPE + " LIKE ?",
                new String[]{file.getAbsolutePath(), mimeType.replace('*', '%')}, null);
        try {
            // Each matching row is deleted through its own content URI, built from the ID column
            // the query returned.
            while (cursor.moveToNext()) {
                resolver.delete(ContentUris.withAppendedId(files, cursor.getLong(0)), null, null);
            }
        } finally {
            cursor.close();
        }
    }
}
