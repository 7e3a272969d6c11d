package androidx.core.math;

/**
 * Stand-in for the core library's math helper: clamp keeps a value within min and max.
 */
public final class MathUtils {
    private MathUtils() {
    }

    public static int clamp(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }
}
