// Stand-in for androidx.lifecycle.LiveData (AndroidX lifecycle-livedata-core, an AAR): a value holder whose
// observers, each bound to an owner's lifecycle, get each new value on the main thread while their owner is
// started, and the latest one when it starts again. SettableLiveData (MutableLiveData) sets and posts values.
package androidx.lifecycle;

import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    /**
     * This sentinel means no value in mData and no pending post in mPendingData, so null stays
     * usable as a real value.
     */
    static final Object NOT_SET = new Object();

    final Object mDataLock = new Object();
    volatile Object mData;
    volatile Object mPendingData = NOT_SET;
    /**
     * mVersion counts values set: -1 when built empty, 0 when built with a value. Each observer
     * compares it with its own lastVersion.
     */
    int mVersion;
    private final Map<Observer<? super T>, ObserverWrapper> observers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    final Runnable mPostValueRunnable = new Runnable() {
        @Override
        public void run() {
            Object value;
            synchronized (mDataLock) {
                value = mPendingData;
                mPendingData = NOT_SET;
            }
            setValue((T) value);
        }
    };

    public LiveData(T value) {
        mData = value;
        mVersion = 0;
    }

    public LiveData() {
        mData = NOT_SET;
        mVersion = -1;
    }

    static void assertMainThread(String methodName) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(methodName);
        }
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        assertMainThread("observe");
        // A destroyed owner or an observer that is already registered is ignored, so an observer
        // stays bound to its first owner.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED || observers.containsKey(observer)) {
            return;
        }
        ObserverWrapper wrapper = new ObserverWrapper(owner, observer);
        observers.put(observer, wrapper);
        // Adding the wrapper replays up events to it. If the owner is already started, the
        // observer becomes active at once and gets the current value, if there is one.
        owner.getLifecycle().addObserver(wrapper);
    }

    public void removeObserver(Observer<? super T> observer) {
        assertMainThread("removeObserver");
        ObserverWrapper removed = observers.remove(observer);
        if (removed != null) {
            removed.owner.getLifecycle().removeObserver(removed);
        }
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object data = mData;
        // NOT_SET reads as null, so a caller cannot tell an unset value from a null one.
        return data != NOT_SET ? (T) data : null;
    }

    protected void setValue(T value) {
        assertMainThread("setValue");
        // The version is raised before dispatch so each active observer whose lastVersion is lower
        // gets this value exactly once.
        mVersion++;
        mData = value;
        dispatchingValue(null);
    }

    /** Hands the current value to initiator, or with null to every observer. */
    void dispatchingValue(ObserverWrapper initiator) {
        if (initiator != null) {
            considerNotify(initiator);
            return;
        }
        // The loop walks a copy so an observer can remove itself from onChanged.
        for (ObserverWrapper wrapper : new ArrayList<>(observers.values())) {
            considerNotify(wrapper);
        }
    }

    @SuppressWarnings("unchecked")
    private void considerNotify(ObserverWrapper wrapper) {
        // Inactive observers are skipped and catch up when they become active. For example, built
        // empty, mVersion and lastVersion are both -1, so nothing is sent until a value is set.
        if (!wrapper.active || wrapper.lastVersion >= mVersion) {
            return;
        }
        wrapper.lastVersion = mVersion;
        wrapper.observer.onChanged((T) mData);
    }

    class ObserverWrapper implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final Observer<? super T> observer;
        boolean active;
        int lastVersion = -1;

        ObserverWrapper(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            // The owner's current state is read, not the event; LifecycleRegistry sets that state
            // before it dispatches.
            Lifecycle.State state = owner.getLifecycle().getCurrentState();
            if (state == Lifecycle.State.DESTROYED) {
                // A destroyed owner drops the observer from both this map and the lifecycle.
                removeObserver(observer);
                return;
            }
            // STARTED and RESUMED count as active, and only a change into active dispatches the
            // value.
            boolean nowActive = state.isAtLeast(Lifecycle.State.STARTED);
            if (nowActive != active) {
                active = nowActive;
                if (active) {
                    dispatchingValue(this);
                }
            }
        }
    }
}
