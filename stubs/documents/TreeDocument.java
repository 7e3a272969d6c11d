package documents;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.ArrayList;

import documentbase.DocumentEntry;

/**
 * Stand-in for the support library's tree document file: a document of a granted tree, whose
 * children are listed through the ContentResolver.
 */
public final class TreeDocument extends DocumentEntry {
    public final Context context;
    public final Uri uri;

    public TreeDocument(DocumentEntry parent, Context context, Uri uri, int kind) {
        super(parent);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Uri getUri() {
        return uri;
    }

    public final DocumentEntry[] listFiles() {
        Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
        ArrayList<DocumentEntry> files = new ArrayList<>();
        // A failed query throws out of listFiles here, unlike the support library, which logs the
        // failure and returns the children already found.
        try (Cursor cursor = context.getContentResolver().query(children, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                files.add(new TreeDocument(this, context, DocumentsContract.buildDocumentUriUsingTree(uri, cursor.getString(0)), 1));
            }
        }
        return files.toArray(new DocumentEntry[0]);
    }
}
