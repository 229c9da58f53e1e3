/*
 * Builds an event record from a name, a parameter bundle and an origin fixed at construction. It
 * stamps the record with the current wall-clock time and hands it to the EventProcessor behind the
 * listener's target.
 */
package app.measurement;

import android.os.Bundle;

import app.base.Preconditions;
import app.core2.AdListener;
import app.strings.StringDecoder;
import app.time.DefaultClock;

import java.util.Objects;

public final class EventLogTask implements Runnable {

    public final AdListener owner;
    public final String name;
    public final String origin;
    public final Bundle params;

    public EventLogTask(AdListener listener, String s, Bundle bundle) {
        owner = listener;
        name = s;
        origin = StringDecoder.decode("", "");
        params = bundle;
    }

    @Override
    public final void run() {
        // target is cast to EventProcessor here and twice below, so a target of any other type
        // throws ClassCastException.
        EventParamValidator validator = ((EventProcessor) (owner.target)).getUtils();
        String s = name;
        String s1 = origin;
        Bundle bundle = params;
        // The clock is only null-checked and cast to DefaultClock; the timestamp itself comes from
        // System.currentTimeMillis.
        Objects.requireNonNull((DefaultClock) ((EventProcessor) (owner.target)).getClock());
        long l = System.currentTimeMillis();
        RequestRecord eventRequest1 = validator.createEventRecord(s, s1, bundle, StringDecoder.decode("", ""), l, false);
        EventProcessor processor = (EventProcessor) (owner.target);
        // A null record throws here, before dispatch.
        Preconditions.checkNotNull(eventRequest1);
        processor.dispatchStored(eventRequest1, name);
    }
}
