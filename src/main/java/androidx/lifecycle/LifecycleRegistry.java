// Stand-in for androidx.lifecycle.LifecycleRegistry (AndroidX lifecycle-runtime, an AAR): the Lifecycle of an
// owner that its host drives with handleLifecycleEvent; each observer is moved, event by event, to the owner's
// state, when it is added and on each change.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, ObserverState> observers = new LinkedHashMap<>();
    /**
     * The owner's state starts at INITIALIZED, and only handleLifecycleEvent changes it.
     */
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    /**
     * Each entry holds the observer adapted to events and the state it has last been moved to,
     * which can differ from the owner's state.
     */
    private static final class ObserverState {
        final LifecycleEventObserver observer;
        State state;

        ObserverState(LifecycleEventObserver observer, State state) {
            this.observer = observer;
            this.state = state;
        }
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        // Adding the same observer twice does nothing, so it keeps its first entry and state.
        if (observers.containsKey(observer)) {
            return;
        }
        // A new entry starts at INITIALIZED, or DESTROYED if the owner is already destroyed, and
        // moveTo then replays each up event. For example, with the owner at RESUMED it gets
        // ON_CREATE, ON_START and ON_RESUME in turn.
        ObserverState entry = new ObserverState(Lifecycling.lifecycleEventObserver(observer),
                state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        observers.put(observer, entry);
        moveTo(entry, state);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void handleLifecycleEvent(Event event) {
        // The state is set before any observer is told, so an observer that reads getCurrentState
        // sees the new state.
        state = event.getTargetState();
        // The loop walks a copy so observers may add or remove observers during dispatch. The
        // identity check skips an entry removed meanwhile, even if its observer was added again
        // with a new entry.
        for (Map.Entry<LifecycleObserver, ObserverState> entry : new ArrayList<>(observers.entrySet())) {
            if (observers.get(entry.getKey()) == entry.getValue()) {
                moveTo(entry.getValue(), state);
            }
        }
        // After DESTROYED every observer is dropped, and a later addObserver starts at DESTROYED
        // and gets no events.
        if (state == State.DESTROYED) {
            observers.clear();
        }
    }

    private void moveTo(ObserverState entry, State target) {
        // upFrom gives the event that raises a state by one step and null at the top, which ends
        // the climb.
        while (entry.state.compareTo(target) < 0) {
            Event up = Event.upFrom(entry.state);
            if (up == null) {
                return;
            }
            entry.state = up.getTargetState();
            entry.observer.onStateChanged(owner, up);
        }
        // The descent stops at INITIALIZED, so an entry that never rose is not sent ON_DESTROY.
        // From RESUMED to DESTROYED it gets ON_PAUSE, ON_STOP, ON_DESTROY.
        while (entry.state.compareTo(target) > 0 && entry.state != State.INITIALIZED) {
            Event down = Event.downFrom(entry.state);
            entry.state = down.getTargetState();
            entry.observer.onStateChanged(owner, down);
        }
    }
}
