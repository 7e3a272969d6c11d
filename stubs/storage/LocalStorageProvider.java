package storage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;
import java.util.Arrays;

/**
 * Stand-in for the device's storage documents provider (a device part): documents
 * "primary:<path>" are the files under a local folder, answered for document and children URIs.
 * The host set-up registers it under AUTHORITY.
 */
public final class LocalStorageProvider extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    private static final String[] COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS, Document.COLUMN_SIZE, Document.COLUMN_LAST_MODIFIED};
    public final File root;

    public LocalStorageProvider(File root) {
        this.root = root;
    }

    /** Creates the provider over the folder, as the system would for the authority. */
    public static LocalStorageProvider attach(Context context, File root) {
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        LocalStorageProvider provider = new LocalStorageProvider(root);
        provider.attachInfo(context, info);
        return provider;
    }

    private File file(String documentId) {
        return documentId.startsWith("primary:") ? new File(root, documentId.substring("primary:".length())) : null;
    }

    private void addRow(MatrixCursor cursor, String documentId) {
        File file = file(documentId);
        // A missing or non-primary document adds no row, so the query answers with an empty
        // cursor, whereas the system provider fails to resolve such a document at all.
        if (file == null || !file.exists()) {
            return;
        }
        String type = getType(file);
        int flags = Document.FLAG_SUPPORTS_DELETE | (file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_WRITE);
        cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, documentId).add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_MIME_TYPE, type).add(Document.COLUMN_FLAGS, flags)
                .add(Document.COLUMN_SIZE, file.length()).add(Document.COLUMN_LAST_MODIFIED, file.lastModified());
    }

    private static String getType(File file) {
        if (file.isDirectory()) {
            return Document.MIME_TYPE_DIR;
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type == null ? "application/octet-stream" : type;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection == null ? COLUMNS : projection);
        String documentId = DocumentsContract.getDocumentId(uri);
        if (!"children".equals(uri.getLastPathSegment())) {
            addRow(cursor, documentId);
            return cursor;
        }
        File folder = file(documentId);
        String[] names = folder == null ? null : folder.list();
        if (names != null) {
            Arrays.sort(names);
            for (String name : names) {
                addRow(cursor, documentId.endsWith(":") ? documentId + name : documentId + "/" + name);
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        File file = file(DocumentsContract.getDocumentId(uri));
        return file == null ? null : getType(file);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = file(DocumentsContract.getDocumentId(uri));
        if (file == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Documents are not inserted");
    }

    /**
     * This stub deletes the file itself and reports one or zero rows, while a system documents
     * provider refuses ContentResolver.delete and deletes only through
     * DocumentsContract.deleteDocument.
     */
    @Override
    public int delete(Uri uri, String selection, String[] args) {
        File file = file(DocumentsContract.getDocumentId(uri));
        return file != null && file.delete() ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException("Documents are not updated");
    }
}
