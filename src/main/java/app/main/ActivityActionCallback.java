package app.main;

import com.fensator.StatusSaver.MainActivity;

public final class ActivityActionCallback implements consent.CompletionListener {

    public final int parameterNumber;
    public final FormLoadedCallback owner;

    public ActivityActionCallback(FormLoadedCallback owner, int parameterNumber){
        this.parameterNumber = parameterNumber;
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        // Both values do the same thing. owner.activity must be a MainActivity or the cast throws.
        switch (parameterNumber){
            case 0:
                ((MainActivity)owner.activity).loadWebAd();
                break;
            default:
                ((MainActivity)owner.activity).loadWebAd();
                break;
        }
    }
}
