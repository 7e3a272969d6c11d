package consent;

import core.FormError;

/** Stand-in for the consent library's failure listener. */
public interface FailureListener {
    void onFailure(FormError error);
}
