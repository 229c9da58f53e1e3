// Stand-in for androidx.savedstate.Recreator (AndroidX SavedState): when its owner is created again, it makes
// one instance of each class named for recreation in the saved state and hands it the owner.
package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.restore.StateOwner;
import app.restore.StateRegistry;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class Recreator implements LifecycleEventObserver {
    static final String KEY = Recreator.class.getName();
    static final String CLASSES = "classes";

    private final StateOwner owner;

    public Recreator(StateOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_CREATE) {
            return;
        }
        source.getLifecycle().removeObserver(this);
        Bundle state = owner.getRegistry().consumeRestoredState(KEY);
        ArrayList<String> names = state == null ? null : state.getStringArrayList(CLASSES);
        if (names == null) {
            return;
        }
        for (String name : names) {
            try {
                Class<? extends StateRegistry.OnRecreateListener> type = Class.forName(name, false,
                        Recreator.class.getClassLoader()).asSubclass(StateRegistry.OnRecreateListener.class);
                type.getDeclaredConstructor().newInstance().onRecreate(owner);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot recreate " + name, e);
            }
        }
    }

    /** The saved-state provider that keeps the names of the classes to recreate. */
    public static final class a_2 implements StateRegistry.BundleProvider {
        public final Set<String> a = new LinkedHashSet<>();

        public a_2(StateRegistry registry) {
            registry.registerProvider(KEY, this);
        }

        @Override
        public Bundle saveState() {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList(CLASSES, new ArrayList<>(a));
            return bundle;
        }
    }
}
