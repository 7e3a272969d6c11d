/*
 * Sends ON_START to annotated observer methods when the first activity starts; unlike the library,
 * it hooks into the app only when an observer is added, sends no other events, and gives no
 * ON_START to an observer added while started.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Stand-in for the process lifecycle owner: `sInstance.mRegistry.addObserver(observer)` adds an
 * observer, whose ON_START methods run each time the app's first started activity starts.
 */
public final class ProcessLifecycleOwner implements Application.ActivityLifecycleCallbacks {
    public static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();
    public final Lifecycle mRegistry = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            add(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public Lifecycle.State getCurrentState() {
            return started > 0 ? Lifecycle.State.STARTED : Lifecycle.State.CREATED;
        }
    };
    public final ArrayList<Object> observers = new ArrayList<>();
    public Application application;
    public int started;

    private void add(LifecycleObserver observer) {
        try {
            Application current = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (current != application) {
                application = current;
                started = 0;
                observers.clear();
                current.registerActivityLifecycleCallbacks(this);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        observers.add(observer);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ != 0) {
            return;
        }
        for (Object observer : observers) {
            for (Method method : observer.getClass().getMethods()) {
                OnLifecycleEvent event = method.getAnnotation(OnLifecycleEvent.class);
                if (event != null && event.value() == Lifecycle.Event.ON_START) {
                    try {
                        method.invoke(observer);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
