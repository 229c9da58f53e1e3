package app.core2;

/**
 * Ends an ad click's wait for its extra signal: the click URLs are reported with the click's view signal and the
 * extra value it got, or without the extra value when the wait failed or timed out.
 */
public final class ClickSignalCallback implements EventCallback {
    public final AdLoadController owner;
    public final String signal;
    public final String extra;

    public ClickSignalCallback(AdLoadController owner, String signal, String extra) {
        this.owner = owner;
        this.signal = signal;
        this.extra = extra;
    }

    @Override
    public final void onSuccess(Object result) {
        report(result == null ? this.extra : result.toString());
    }

    @Override
    public final void onFailure(Throwable t) {
        report(this.extra);
    }

    private void report(String extraValue) {
        AdLoadController owner = this.owner;
        owner.listener.logEvents(owner.urlBuilder.buildUrlsWithParams(owner.requestParams, owner.adConfig, false, this.signal, extraValue, owner.adConfig.cards));
    }
}
