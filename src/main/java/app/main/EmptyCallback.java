/*
 * Event callback that does nothing when fired.
 */
package app.main;

public final class EmptyCallback implements events.EventCallback {
    @Override
    public final void onEvent() {
    }
}
