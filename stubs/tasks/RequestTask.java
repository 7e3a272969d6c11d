package tasks;

import android.app.Activity;

import consent.CompletionListener;
import consent.FailureListener;

import core.ConsentInfo;
import core.ConsentRegistry;
import core.MainThread;

import exec.TaskRunner;

import request.RequestParams;

/**
 * Stand-in for the consent library's update request, with no consent server: it answers at once
 * "not required, no form", on the main thread.
 */
public final class RequestTask implements Runnable {
    public final TaskRunner runner;
    public final Activity activity;
    public final RequestParams params;
    public final FailureListener onFailure;
    public final CompletionListener onSuccess;

    public RequestTask(TaskRunner runner, Activity activity, RequestParams params, FailureListener onFailure, CompletionListener onSuccess) {
        this.runner = runner;
        this.activity = activity;
        this.params = params;
        this.onFailure = onFailure;
        this.onSuccess = onSuccess;
    }

    @Override
    public final void run() {
        ((ConsentInfo) ConsentRegistry.get(activity).consentInfoProvider.get()).required = false;
        MainThread.handler.post(onSuccess::onComplete);
    }
}
