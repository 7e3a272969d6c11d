package adcore;

/**
 * Stand-in for the error an ad load fails with.
 */
public final class LoadFailure extends Failure {
    public LoadFailure(int code, String message) {
        super(code, message);
    }
}
