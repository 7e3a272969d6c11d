/*
 * Builds on the framework fragment; unlike the library, mHost holds the attached Context, and the
 * parent manager is always the activity's.
 */
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.UUID;

/**
 * Stand-in for the fragment library's fragment, on the framework's fragment: `mHost` is the host
 * while attached and `mWho` its id.
 */
public class Fragment extends android.app.Fragment {
    public Object mHost;
    public final String mWho = UUID.randomUUID().toString();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mHost = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mHost = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        return onCreateView(inflater, parent);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    public final Context requireContext() {
        if (getContext() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return getContext();
    }

    public final FragmentActivity requireActivity() {
        if (getActivity() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return (FragmentActivity) getActivity();
    }

    public final FragmentManager getParentFragmentManager() {
        return requireActivity().mFragments.mHost.mFragmentManager;
    }
}
