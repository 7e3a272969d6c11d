package core;

import exec.TaskRunner;

/**
 * Stand-in for the consent library's consent information: whether consent is required, as the
 * last request answered, and the runner that requests run on.
 */
public final class ConsentInfo {
    public final TaskRunner runner = new TaskRunner();
    public boolean required;
}
