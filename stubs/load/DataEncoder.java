package load;

/**
 * Stand-in for the image loader's data encoder: only looked up and handed out by the registry here.
 */
public interface DataEncoder {
}
