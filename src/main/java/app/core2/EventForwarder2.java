package app.core2;

public final class EventForwarder2 implements StateListener {
    public final NotificationToggle listener;

    public EventForwarder2(NotificationToggle notificationToggle) {
        this.listener = notificationToggle;
    }

    @Override
    public final void onChange(ViewState viewState) {
        this.listener.applyState(viewState.state);
    }
}
