package remote;

/**
 * Stand-in for an object handed across to the ads service (here, the activity an ad shows over).
 */
public final class WrappedObject {
    public final Object object;

    public WrappedObject(Object object) {
        this.object = object;
    }
}
