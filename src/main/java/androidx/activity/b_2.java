package androidx.activity;

import app.status.LoadStatusesTask;

/**
 * The delayed step of LoadStatusesTask that shows the loaded statuses.
 */
public final class b_2 implements Runnable {
    public final int i;
    public final LoadStatusesTask task;

    public b_2(int i, LoadStatusesTask task) {
        this.i = i;
        this.task = task;
    }

    @Override
    public final void run() {
        task.showStatuses();
    }
}
