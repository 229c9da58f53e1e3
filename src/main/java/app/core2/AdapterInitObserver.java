package app.core2;

/** Told how the mediation adapters' initialization goes: each adapter's start, and a batch that could not start. */
public interface AdapterInitObserver {
    void onAdapterStart(String adapterName);

    void onInitFailed();
}
