/*
 * Holds a result code and an optional resolution intent from the sign-in service, parcelled as
 * fields 1 to 3 that ResolutionResultCreator reads back, and maps the result code to a Status in
 * getStatus.
 */
package signin.service;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import app.api.Result;
import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

public final class ResolutionResult extends AbstractSafeParcelable
        implements Result {
    public static final Parcelable.Creator<ResolutionResult> CREATOR = new ResolutionResultCreator();
    public final int version;
    public int resultCode;
    public Intent resolution;

    /**
     * Default state is version 2, result code 0 and no intent, so getStatus returns Status.h.
     */
    public ResolutionResult() {
        this(2, 0, null);
    }

    public ResolutionResult(int version, int resultCode, Intent resolution) {
        this.version = version;
        this.resultCode = resultCode;
        this.resolution = resolution;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelColorHelper.writeHeader(dest, 20293);
        ParcelColorHelper.writeIntValue(dest, 1, version);
        ParcelColorHelper.writeIntValue(dest, 2, resultCode);
        ParcelColorHelper.writeParcelable(dest, 3, resolution, flags);
        ParcelColorHelper.completeHeader(dest, start);
    }

    @Override
    public final Status getStatus() {
        // Only a result code of exactly 0 gives Status.h; any other code, such as 1 or -1, falls
        // through to Status.j.
        if (resultCode == 0) {
            return Status.h;
        }
        return Status.j;
    }
}
