package documentbase;

import android.net.Uri;

/**
 * Stand-in for the support library's document file: a document named by its URI.
 */
public abstract class DocumentEntry {
    public final DocumentEntry parent;

    public DocumentEntry(DocumentEntry parent) {
        this.parent = parent;
    }

    public abstract Uri getUri();
}
