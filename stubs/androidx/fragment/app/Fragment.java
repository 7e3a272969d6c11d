package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.UUID;

/**
 * Stand-in for the fragment library's fragment, on the framework's fragment: `u` and `v` are its
 * onCreate and onCreateView, `B` the host while attached and `n` its id.
 */
public class Fragment extends android.app.Fragment {
    public Object B;
    public final String n = UUID.randomUUID().toString();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        B = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        B = null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        u(bundle);
    }

    public void u(Bundle bundle) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        return v(inflater, parent);
    }

    public View v(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    public final FragmentActivity h() {
        return (FragmentActivity) getActivity();
    }

    public final Context j() {
        return getContext();
    }

    public final Context I() {
        if (getContext() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return getContext();
    }

    public final FragmentActivity H() {
        if (h() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return h();
    }

    public final Resources n() {
        return I().getResources();
    }

    public final FragmentManager l() {
        return ((t_2) H().v.j).D;
    }

    public final void N(Intent intent) {
        startActivity(intent);
    }
}
