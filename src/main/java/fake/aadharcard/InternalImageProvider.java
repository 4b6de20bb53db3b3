/*
 * Content provider that serves one file whatever URI is asked for: Form1's temporary photo in the
 * app's files folder. Only openFile and getType do anything; query, insert, delete and update
 * return null or 0.
 */
package fake.aadharcard;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Lets the camera write Form1's photo file in the app's own files folder, used when external
 * storage is not mounted.
 */
public class InternalImageProvider extends ContentProvider {
    public static final Uri CONTENT_URI = Uri.parse("content://fake.aadharcard.internalimage/");

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(getContext().getFilesDir(), Form1.TEMP_PHOTO_FILE_NAME);
        // Any mode containing "w", such as "w" or "rw", creates the file if needed and truncates
        // it, so a new write replaces the old photo completely; other modes open it read-only.
        int flags = mode.contains("w")
                ? ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE
                : ParcelFileDescriptor.MODE_READ_ONLY;
        return ParcelFileDescriptor.open(file, flags);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
