package app.core2;

public final class IntEventConsumer implements ResultCallback2 {
    public final Object value;
    public final int index;

    public IntEventConsumer(int index, String value) {
        super();
        this.index = index;
        this.value = value;
    }

    public IntEventConsumer(EventPayload value, int index) {
        super();
        this.value = value;
        this.index = index;
    }

    @Override
    public void onResult(Object listener) {
        EventPayload payload = (EventPayload) this.value;
        int index = this.index;
        int listenerIndex = PlaybackEvents.listenerIndex;
        ((PayloadListener) listener).onPayload(payload, index);
    }
}
