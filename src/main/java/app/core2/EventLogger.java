/*
 * Logs named events to one of two places, chosen on each call by the config's rounded flag. When
 * rounded is false the name is pinged through the forwarder with the fallback format and the level
 * is dropped; otherwise a PageEvent with the current wall-clock time and the session cursor is
 * enqueued in the offline store. The list methods call logEvent once per name, in list order.
 */
package app.core2;

import ads.webview.AdServices;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class EventLogger
{
    public final RemoteConfig2 config;
    public final ResponseParser3 session;
    public final OfflinePingStore eventSink;
    public final FrameSender forwarder;
    public final AdFormat fallbackSink;


    public final void logEvent(final String name, final int level)
    {
        final RemoteConfig2 config = this.config;
        if (!config.rounded)
        {
            forwarder.ping(name, fallbackSink);
            return;
        }
        // Only checks that the service clock exists; the timestamp itself comes from
        // System.currentTimeMillis.
        Objects.requireNonNull(AdServices.INSTANCE.clock);
        final long time = System.currentTimeMillis();
        // The cursor is read on every call, so events logged before and after a cursor change
        // carry different session ids.
        final String sessionId = session.cursor;
        final PageEvent event = new PageEvent(time, sessionId, name, level);
        eventSink.enqueue(event);
    }


    public final void logEvents(final List events)
    {
        final Iterator iterator = events.iterator();
        while (iterator.hasNext())
        {
            // Level 2 is used for every name. Each element must be a String; a non-String fails
            // its cast after earlier elements were already logged.
            logEvent((String)iterator.next(), 2);
        }
    }


    public final void logEventsWithLevel(final List events, final int level)
    {
        final Iterator iterator = events.iterator();
        while (iterator.hasNext())
        {
            logEvent((String)iterator.next(), level);
        }
    }


    public EventLogger(final OfflinePingStore eventSink, final FrameSender forwarder, final RemoteConfig2 helper, final ResponseParser3 eventProducer, final AdFormat factories)
    {
        this.config = helper;
        this.session = eventProducer;
        this.eventSink = eventSink;
        this.forwarder = forwarder;
        this.fallbackSink = factories;
    }
}
