package engine;

/**
 * Stand-in for the image loader's loaded resource: only passed through transcoders here.
 */
public interface LoadedResource {
}
