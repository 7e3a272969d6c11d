package com.google.android.gms.internal.ads;

import android.content.Context;

import adclient.RequestParams;

/**
 * Stand-in for the step that turns request parameters into what the remote loader takes.
 */
public final class RequestConverter {
    private RequestConverter() {
    }

    public static RequestParams convert(Context context, RequestParams params) {
        return params;
    }
}
