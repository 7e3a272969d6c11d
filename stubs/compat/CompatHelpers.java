package compat;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.provider.DocumentsContract;
import android.text.TextUtils;

/**
 * Stand-in for the support library's document and safe-parcel helpers: document facts are queried
 * through the ContentResolver.
 */
public final class CompatHelpers {
    private CompatHelpers() {
    }

    private static String query(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean exists(Context context, Uri uri) {
        return query(context, uri, DocumentsContract.Document.COLUMN_DOCUMENT_ID) != null;
    }

    public static String getRawType(Context context, Uri uri) {
        return query(context, uri, DocumentsContract.Document.COLUMN_MIME_TYPE);
    }

    /** Writable: the write grant is held, the document has a type and its flags allow a change. */
    public static boolean canWrite(Context context, Uri uri) {
        if (context.checkCallingOrSelfUriPermission(uri, 2) != 0) {
            return false;
        }
        String type = getRawType(context, uri);
        String flags = query(context, uri, DocumentsContract.Document.COLUMN_FLAGS);
        if (TextUtils.isEmpty(type) || flags == null) {
            return false;
        }
        int bits = Integer.parseInt(flags);
        if ((bits & DocumentsContract.Document.FLAG_SUPPORTS_DELETE) != 0) {
            return true;
        }
        return DocumentsContract.Document.MIME_TYPE_DIR.equals(type)
                ? (bits & DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE) != 0
                : (bits & DocumentsContract.Document.FLAG_SUPPORTS_WRITE) != 0;
    }

    /**
     * Opens a field block: the header id, then a length that finishHeader fills in. Returns where
     * the fields start.
     */
    public static int beginHeader(Parcel out, int headerId) {
        out.writeInt(headerId);
        out.writeInt(0);
        return out.dataPosition();
    }

    /** Closes the block or field opened at start by writing the byte length written since. */
    public static void finishHeader(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    /** A field is its id, the byte length of its value, then the value (a null string included). */
    public static void writeString(Parcel out, int fieldId, String value) {
        // The id and length slot are written as a block header of their own.
        int start = beginHeader(out, fieldId);
        out.writeString(value);
        finishHeader(out, start);
    }

    public static void writeInt(Parcel out, int fieldId, int value) {
        out.writeInt(fieldId);
        out.writeInt(4);
        out.writeInt(value);
    }
}
