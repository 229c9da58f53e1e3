package app.core2;

/** Told of a full-screen ad's life: shown, closed, left for another app, its reward, its video started and completed. */
public interface AdEventObserver {
    void onRendered();

    void onShown();

    void onBound();

    void onItemEvent(ItemInfo item, String first, String second);

    void onPause();

    void onStart();
}
