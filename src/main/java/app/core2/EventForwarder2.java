/*
 * Forwards each view-state change to a NotificationToggle, passing only the visibility flag to
 * setupNetwork.
 */
package app.core2;

public final class EventForwarder2 implements ViewStateListener {
    public final NotificationToggle listener;

    public EventForwarder2(NotificationToggle notificationToggle) {
        this.listener = notificationToggle;
    }

    @Override
    public final void onViewState(ViewState viewState) {
        this.listener.setupNetwork(viewState.visible);
    }
}
