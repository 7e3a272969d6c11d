package app.main;

import androidx.appcompat.widget.m_2;

import com.fensator.StatusSaver.MainActivity;

public final class ActivityActionCallback implements consent.CompletionListener {

    public final int parameterNumber;
    public final m_2 owner;

    public ActivityActionCallback(m_2 owner, int parameterNumber){
        this.parameterNumber = parameterNumber;
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        // Both values do the same thing. owner.j must be a MainActivity or the cast throws.
        switch (parameterNumber){
            case 0:
                ((MainActivity)owner.j).loadWebAd();
                break;
            default:
                ((MainActivity)owner.j).loadWebAd();
                break;
        }
    }
}
