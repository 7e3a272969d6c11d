package consent;

/** Stand-in for the consent library's completion listener (an update answered, a form dismissed). */
public interface CompletionListener {
    void onComplete();
}
