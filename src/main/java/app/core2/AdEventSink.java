package app.core2;

import app.remote2.AdErrorParcel;

/** Told of an ad's end: its destroy hook, and the failure it ended with. */
public interface AdEventSink {
    void onOnDestroyHook();

    void fail(AdErrorParcel error);
}
