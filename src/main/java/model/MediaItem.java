package model;

/**
 * One listed status or saved file: its path or URI, and whether it is selected.
 */
public final class MediaItem {
    public final String path;
    public boolean selected;

    public MediaItem(String path) {
        this.path = path;
    }
}
