package app.core2;

/** The side of an ad's web view that a video controller reaches: its view and the events its page takes. */
public interface BridgeContainer extends ViewProvider, AdEventListener2 {
}
