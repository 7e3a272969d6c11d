package events;

/**
 * Stand-in for the ads SDK's initialization-complete listener.
 */
public interface EventCallback {
    void onEvent();
}
