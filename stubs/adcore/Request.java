package adcore;

import adclient.RequestParams;

/**
 * Stand-in for an ad request: it holds the parameters sent with a load.
 */
public abstract class Request {
    public final RequestParams params;

    protected Request(RequestParams params) {
        this.params = params;
    }
}
