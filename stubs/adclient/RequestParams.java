package adclient;

/**
 * Stand-in for the parameters an ad request carries; the app sets none.
 */
public final class RequestParams {
}
