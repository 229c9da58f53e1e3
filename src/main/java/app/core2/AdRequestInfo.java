package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.options.InfoFactory;
import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelReader;
import app.remote2.ConsentParams;

/**
 * The native ad options a request carries to the ad service: the ad-choices badge's corner, the video options and
 * whether image assets come as their addresses only.
 */
public final class AdRequestInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdRequestInfo> CREATOR = new Parcelable.Creator<AdRequestInfo>() {
        @Override
        public AdRequestInfo createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            int gravity = 1;
            ConsentParams consentParams = null;
            boolean uriOnly = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 2:
                        gravity = ParcelReader.readInt(parcel, header);
                        break;
                    case 3:
                        consentParams = ParcelReader.readParcelable(parcel, header, ConsentParams.CREATOR);
                        break;
                    case 4:
                        uriOnly = ParcelReader.readBoolean(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknown(parcel, header);
                        break;
                }
            }
            ParcelReader.finishHeader(parcel, end);
            return new AdRequestInfo(gravity, consentParams, uriOnly);
        }

        @Override
        public AdRequestInfo[] newArray(int size) {
            return new AdRequestInfo[size];
        }
    };

    public final int gravity;
    public final ConsentParams consentParams;
    public final boolean uriOnly;

    public AdRequestInfo(int gravity, ConsentParams consentParams, boolean uriOnly) {
        this.gravity = gravity;
        this.consentParams = consentParams;
        this.uriOnly = uriOnly;
    }

    public AdRequestInfo(InfoFactory options) {
        this(options.gravity, options.consentParams, options.uriOnly);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelColorHelper.writeHeader(parcel, 20293);
        ParcelColorHelper.writeIntValue(parcel, 2, gravity);
        ParcelColorHelper.writeParcelable(parcel, 3, consentParams, flags);
        ParcelColorHelper.writeBoolean(parcel, 4, uriOnly);
        ParcelColorHelper.completeHeader(parcel, start);
    }
}
