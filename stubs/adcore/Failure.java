package adcore;

/**
 * Stand-in for an ads error: a code and a message.
 */
public class Failure {
    public final int code;
    public final String message;

    public Failure(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
