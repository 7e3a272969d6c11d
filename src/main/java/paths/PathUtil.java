package paths;

public final class PathUtil {
    private PathUtil() {
    }

    /** Appends the separator and the last part to the path built so far. */
    public static String join(StringBuilder sb, String separator, String last) {
        return sb.append(separator).append(last).toString();
    }
}
