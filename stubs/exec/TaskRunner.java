package exec;

import java.util.concurrent.Executors;

/** Stand-in for the consent library's task runner: one background thread. */
public final class TaskRunner {
    public final Object executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "consent");
        thread.setDaemon(true);
        return thread;
    });
}
