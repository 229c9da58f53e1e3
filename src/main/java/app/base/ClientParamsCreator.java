/*
 * Writes and reads GetServiceRequest in a tagged-field parcel layout. writeToParcel opens a
 * header, writes each request field under a fixed id from 1 to 15 (id 9 is unused) and then
 * completes the header. createFromParcel reads the same ids back into locals and passes them to
 * the GetServiceRequest constructor. The id given to each field must stay the same in both
 * methods, or a value lands in the wrong field or is dropped as unknown.
 */
package app.base;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import app.common.VersionInfo;
import app.connection.ParcelColorHelper;
import app.parcel.ParcelReader;

public final class ClientParamsCreator implements Parcelable.Creator
{
    /**
     * The argument n is passed only to the parcelable and parcelable-array writes, ids 6, 8, 10
     * and 11. The int, string, boolean, binder and bundle writes do not take it.
     */
    public static void writeToParcel(final GetServiceRequest getServiceRequest, final Parcel parcel, final int n) {
        // The value returned here is handed to completeHeader at the end, so every field write has
        // to sit between these two calls.
        final int writeHeader = ParcelColorHelper.writeHeader(parcel, 20293);
        ParcelColorHelper.writeIntValue(parcel, 1, getServiceRequest.version);
        ParcelColorHelper.writeIntValue(parcel, 2, getServiceRequest.apiVersion);
        ParcelColorHelper.writeIntValue(parcel, 3, getServiceRequest.sessionId);
        ParcelColorHelper.writeString(parcel, 4, getServiceRequest.packageName);
        ParcelColorHelper.writeBinder(parcel, 5, getServiceRequest.accountBinder);
        ParcelColorHelper.writeParcelableArray(parcel, 6, getServiceRequest.scopes, n);
        ParcelColorHelper.writeBundle(parcel, 7, getServiceRequest.extras);
        ParcelColorHelper.writeParcelable(parcel, 8, getServiceRequest.account, n);
        // Id 9 is skipped, so the ids jump from 8 to 10. If a reader meets id 9 from another
        // writer, it falls into the default branch and is skipped.
        ParcelColorHelper.writeParcelableArray(parcel, 10, getServiceRequest.features, n);
        ParcelColorHelper.writeParcelableArray(parcel, 11, getServiceRequest.optionalFeatures, n);
        ParcelColorHelper.writeBoolean(parcel, 12, getServiceRequest.hasAuthorization);
        ParcelColorHelper.writeIntValue(parcel, 13, getServiceRequest.flags);
        ParcelColorHelper.writeBoolean(parcel, 14, getServiceRequest.autoResolve);
        ParcelColorHelper.writeString(parcel, 15, getServiceRequest.realClientName);
        ParcelColorHelper.completeHeader(parcel, writeHeader);
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int header = ParcelReader.readHeader(parcel);
        // These defaults apply when a field is absent. scopes and features start as the shared
        // empty arrays, and extras starts as a new empty Bundle rather than null. optionalFeatures
        // starts as the same array reference as the features default.
        Scope[] scopes = GetServiceRequest.EMPTY_SCOPES;
        Bundle bundle = new Bundle();
        VersionInfo[] features = GetServiceRequest.EMPTY_FEATURES;
        VersionInfo[] optionalFeatures = features;
        String packageName = null;
        IBinder accountBinder = null;
        Account account = null;
        String realClientName = null;
        int version = 0;
        int apiVersion = 0;
        int sessionId = 0;
        boolean hasAuthorization = false;
        int flags = 0;
        boolean autoResolve = false;
        // Each pass reads one field header and dispatches on its id. A repeated id overwrites the
        // earlier value, and the loop ends once the read position reaches the bound from
        // readHeader.
        while (parcel.dataPosition() < header) {
            final int int1 = parcel.readInt();
            // the low 16 bits of the field header hold the field id
            switch ((char) int1) {
                case 1: {
                    version = ParcelReader.readInt(parcel, int1);
                    continue;
                }
                case 2: {
                    apiVersion = ParcelReader.readInt(parcel, int1);
                    continue;
                }
                case 3: {
                    sessionId = ParcelReader.readInt(parcel, int1);
                    continue;
                }
                case 4: {
                    packageName = ParcelReader.readString(parcel, int1);
                    continue;
                }
                case 5: {
                    accountBinder = ParcelReader.readBinder(parcel, int1);
                    continue;
                }
                case 6: {
                    scopes = ParcelReader.readTypedArray(parcel, int1, Scope.CREATOR);
                    continue;
                }
                case 7: {
                    bundle = ParcelReader.readBundle(parcel, int1);
                    continue;
                }
                case 8: {
                    account = ParcelReader.readParcelable(parcel, int1, Account.CREATOR);
                    continue;
                }
                case 10: {
                    features = ParcelReader.readTypedArray(parcel, int1, VersionInfo.CREATOR);
                    continue;
                }
                case 11: {
                    optionalFeatures = ParcelReader.readTypedArray(parcel, int1, VersionInfo.CREATOR);
                    continue;
                }
                case 12: {
                    hasAuthorization = ParcelReader.readBoolean(parcel, int1);
                    continue;
                }
                case 13: {
                    flags = ParcelReader.readInt(parcel, int1);
                    continue;
                }
                case 14: {
                    autoResolve = ParcelReader.readBoolean(parcel, int1);
                    continue;
                }
                case 15: {
                    realClientName = ParcelReader.readString(parcel, int1);
                    continue;
                }
                // Ids without a case, including 9, are handed to skipUnknownField and their values
                // are dropped.
                default: {
                    ParcelReader.skipUnknownField(parcel, int1);
                    continue;
                }
            }
        }
        ParcelReader.finishHeader(parcel, header);
        // The argument order must match the constructor's parameter order. Many of the values
        // share the int or boolean type, so swapping two of them would still compile.
        return new GetServiceRequest(version, apiVersion, sessionId, packageName, accountBinder, scopes, bundle, account, features, optionalFeatures, hasAuthorization, flags, autoResolve, realClientName);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new GetServiceRequest[n];
    }
}
