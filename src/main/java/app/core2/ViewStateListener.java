package app.core2;

/** Told each time a tracked view's state on screen changes. */
public interface ViewStateListener {
    void onViewState(ViewState viewState);
}
