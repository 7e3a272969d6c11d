package adrequest;

import adclient.RequestParams;

/**
 * Stand-in for the ad request made from a RequestBuilder.
 */
public final class BuiltRequest extends adcore.Request {
    public BuiltRequest(RequestBuilder builder) {
        super(new RequestParams());
    }
}
