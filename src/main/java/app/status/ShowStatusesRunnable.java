package app.status;

/**
 * The delayed step of LoadStatusesTask that shows the loaded statuses.
 */
public final class ShowStatusesRunnable implements Runnable {
    public final int id;
    public final LoadStatusesTask task;

    public ShowStatusesRunnable(int id, LoadStatusesTask task) {
        this.id = id;
        this.task = task;
    }

    @Override
    public final void run() {
        task.showStatuses();
    }
}
