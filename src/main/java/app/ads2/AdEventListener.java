package app.ads2;

/** A listener the ads SDK hands ad events to; its implementations choose which events they take. */
public interface AdEventListener {
}
