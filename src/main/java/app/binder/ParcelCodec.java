package app.binder;

/** Parcel helpers of the binder proxies; flag is the plain (0) write flag they use. */
public final class ParcelCodec {
    public static final int flag = 0;

    private ParcelCodec() {
    }
}
