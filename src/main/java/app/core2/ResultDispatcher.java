/*
 * Forwards lifecycle events to an EventSet. onPause calls addSecondary, onClose dispatches
 * RollingHashUtil.INSTANCE, and onCallback dispatches a ForwardingEventAction made from a
 * ServiceRecord plus the label and title copied from the RemoteConfig2 at construction.
 */
package app.core2;

import java.util.Objects;

import javax.annotation.ParametersAreNonnullByDefault;

public final class ResultDispatcher implements LifecycleCallbacks {
    public final EventSet owner;
    public final JsonParcelable status;
    public final String label;
    public final String detail;

    public ResultDispatcher(EventSet myViewModel, RemoteConfig2 statsLike) {
        this.owner = myViewModel;
        // The config's target must be a JsonParcelable or null; anything else fails here with
        // ClassCastException.
        this.status = (JsonParcelable) statsLike.target;
        this.label = statsLike.label;
        this.detail = statsLike.title;
    }

    @Override
    public final void onPause() {
        this.owner.addSecondary();
    }

    @Override
    public final void onClose() {
        this.owner.dispatchEvent(RollingHashUtil.INSTANCE);
    }

    @Override
    @ParametersAreNonnullByDefault
    public final void onCallback(JsonParcelable stats){

        // A status captured at construction takes precedence over the argument; only when both are
        // null does the record fall back to an empty title and a count of 1.
        if(this.status != null) {
            stats = this.status;
        }

        int count;
        String title;

        if (stats != null) {
            title = stats.label;
            count = stats.count;
        } else {
            count = 1;
            title = "";
        }

        ServiceRecord details = new ServiceRecord(title, count);

        Objects.requireNonNull(this.owner);
        ForwardingEventAction eventAction = new ForwardingEventAction(
            details,
            this.label,
            this.detail
        );

        this.owner.dispatchEvent(eventAction);
    }
}
