package load;

/**
 * Stand-in for the image loader's load options: only passed through transcoders here.
 */
public final class LoadOptions {
}
