package android.support.v4.media;

/** Marker type that tells a constructor overload apart; never instantiated. */
public final class a_2 {
    private a_2() {
    }
}
