package app.core2;

import java.util.ArrayList;

import app.remote2.AdErrorParcel;

/** The trace of one ad load: its kind and the request it follows. */
public class AdFormat {
    /** The stats reporter the trace's events go to. */
    public final StatsReporter reporter;

    public AdFormat(StatsReporter reporter) {
        this.reporter = reporter;
    }

    public int type;
    public String requestId;
    public int flags;

    public void setType(int type) {
        this.type = type;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public final ArrayList events = new ArrayList();
    public String adUnit;
    public String responseId;
    public AdErrorParcel error;

    public void setAdUnit(String adUnit) {
        this.adUnit = adUnit;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public void setError(AdErrorParcel error) {
        this.error = error;
    }

    public ArrayList names;
    public String config;

    public void setNames(ArrayList names) {
        this.names = names;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public void addEvent(Object event) {
        this.events.add(event);
    }

    public void submit(FormatItem item) {
        this.events.add(item);
    }

    /** Ends the trace: the trace reporting service is absent here, so its events are dropped, not sent. */
    public void flush() {
        this.events.clear();
    }
}
