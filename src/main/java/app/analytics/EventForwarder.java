/*
 * Captures one event's name, value, time and params. On dispatch it replays them as a single
 * logEvent call on the ApiKey the provider returns, so an event logged early still reaches the
 * real implementation.
 */
package app.analytics;

import model.ResultBase;
import provider.Provider;

public final class EventForwarder implements Provider.Listener {
    public final String eventName;
    public final long eventTime;
    public final String eventValue;
    public final ResultBase eventParams;

    @Override
    public final void dispatch(Provider provider) {
        ((ApiKey) provider.get()).logEvent(this.eventName, this.eventValue, this.eventTime, this.eventParams);
    }

    public EventForwarder(String eventName, String eventValue, long eventTime, ResultBase eventParams) {
        this.eventName = eventName;
        this.eventValue = eventValue;
        this.eventTime = eventTime;
        this.eventParams = eventParams;
    }
}
