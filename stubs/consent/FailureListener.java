package consent;

import com.google.android.gms.internal.ads.zl0;

/** Stand-in for the consent library's failure listener. */
public interface FailureListener {
    void onFailure(zl0 error);
}
