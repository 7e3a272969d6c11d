package app.main;

/**
 * Called by the app open ad code when the caller may continue.
 */
public interface AdCloseListener {
	void onAdClosed();
}
