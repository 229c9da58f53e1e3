/*
 * An immutable holder that groups a marker, the request parcel and its transfer state so they can
 * be passed together.
 */
package app.core2;

public final class AdResponseHolder {
    public final Marker7 marker;
    public final RequestParcel request;
    public final TransferState transferState;

    public AdResponseHolder(Marker7 marker7, RequestParcel requestParcel, TransferState transferState) {
        this.marker = marker7;
        this.request = requestParcel;
        this.transferState = transferState;
    }
}
