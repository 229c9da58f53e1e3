package app.core2;

/** The module of a component built for one request: the request parcel it was built with. */
public class ParcelModule {
    public final RequestParcel parcel;

    public ParcelModule(RequestParcel parcel) {
        this.parcel = parcel;
    }
}
