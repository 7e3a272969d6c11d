/*
 * Orders files newest first by passing their last-modified times to Long.compare in reverse, which
 * avoids the overflow that subtracting them could cause.
 */
package sorting;

import java.io.File;
import java.util.Comparator;

public final class FileComparators {
    /** Saved files, newest first. */
    public static final Comparator<File> COMPARATOR = (a, b) -> Long.compare(b.lastModified(), a.lastModified());

    private FileComparators() {
    }
}
