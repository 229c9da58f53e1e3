/*
 * Holds a name, origin, value and timestamp, and when run forwards them unchanged to the sink's
 * sendUserAttribute, so the call can be handed to any executor.
 */
package app.measurement;

/**
 * Runnable class to set the user attribute.
 *
 */
public final class EventDispatchTask2 implements Runnable {
    public final EventSink target;
    public final String eventName;
    public final String eventOrigin;
    public final Object eventValue;
    public final long eventTime;

    /**
     * All fields are final, so the values sent are exactly those captured here.
     */
    public EventDispatchTask2(EventSink eventSink, String eventName, String eventOrigin2, Object eventValue, long eventTime) {
        this.target = eventSink;
        this.eventName = eventName;
        this.eventOrigin = eventOrigin2;
        this.eventValue = eventValue;
        this.eventTime = eventTime;
    }

    @Override
    public final void run() {
        this.target.sendUserAttribute(this.eventName, this.eventOrigin, this.eventValue, this.eventTime);
    }
}
