package adrequest;

/**
 * Stand-in for the ad request builder; the app adds nothing to it.
 */
public final class RequestBuilder {
}
