package request;

/** Stand-in for the consent library's request parameters. */
public final class RequestParams {
    public boolean underAge;

    public RequestParams() {
    }

    public RequestParams(RequestParams params) {
        this.underAge = params.underAge;
    }
}
