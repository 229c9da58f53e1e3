/*
 * Reads an AdResponseParcel from tagged fields. Each header read in the loop selects one local by
 * its id, and once the read position reaches the recorded end, every local is passed to the
 * AdResponseParcel constructor. Ids absent from the parcel leave their local at 0, 0f, 0L, false
 * or null, so lists and bundles come back null rather than empty. Nested objects are read with
 * their own CREATORs, including AdRequestInfo's for id 29, while the int list under id 53 is read
 * by hand. Ids with no case, such as 17 or 62, are skipped.
 */
package app.core2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;
import app.remote2.AdRequestParcel;
import app.remote2.AdSize;
import app.remote2.SingleIntParcel;

import java.util.ArrayList;
import java.util.List;

/** Reads back the fields that AdResponseParcel.writeToParcel writes, by their field ids. */
public class AdResponseParcelCreator implements Parcelable.Creator<AdResponseParcel> {
    @Override
    public final AdResponseParcel createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Ints absent from the parcel stay 0; adPriority, for example, is 0 unless id 56 is
        // present.
        int versionCode = 0, maxAdCount = 0, screenWidth = 0, screenHeight = 0, orientation = 0, viewportWidth = 0, sessionCount = 0, adPriority = 0;
        Bundle extras = null, signalsBundle = null, targetingBundle = null, sessionExtras = null, premiumExtras = null, eventExtras = null;
        // adSize holds the AdRequestParcel from id 3 and adSizes the AdSize from id 4; the
        // constructor takes them in that order.
        AdRequestParcel adSize = null;
        AdSize adSizes = null;
        ApplicationInfo applicationInfo = null;
        PackageInfo packageInfo = null;
        AdConfig deviceInfo = null;
        AdRequestInfo nativeOptions = null;
        SingleIntParcel mediationConfig = null;
        VersionedLabel eventPayload = null;
        String adUnitId = null, queryInfoId = null, requestId = null, adSlotId = null, userAgent = null, adRequestUrl = null, mediationId = null, contentUrl = null,
                publisherId = null, mediaType = null, sessionToken = null, premiumId = null, premiumToken = null, premiumSource = null, adLabel = null, eventTag = null, eventSource = null;
        // Lists stay null, not empty, when their id is absent; excludedIds is the only one that is
        // filled with Integers.
        List testDevices = null, loadedAdIds = null, rewardedAdIds = null, excludedIds = null, adSequence = null;
        ArrayList eventLog = null;
        boolean manualImpressions = false, taggedFlag = false, testModeFlag = false, interstitialFlag = false, premiumFlag = false, premiumEnabled = false,
                skipFlag = false, closeFlag = false, muteFlag = false;
        float density = 0f, aspectRatio = 0f;
        long timestamp = 0L, expiresAt = 0L;
        // Field order in the parcel does not matter, and a repeated id replaces the earlier value,
        // including id 53, which builds a new list each time.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case 1: versionCode = ParcelReader.readInt(parcel, header); break;
                case 2: extras = ParcelReader.readBundle(parcel, header); break;
                case 3: adSize = ParcelReader.readParcelable(parcel, header, AdRequestParcel.CREATOR); break;
                case 4: adSizes = ParcelReader.readParcelable(parcel, header, AdSize.CREATOR); break;
                case 5: adUnitId = ParcelReader.readString(parcel, header); break;
                case 6: applicationInfo = ParcelReader.readParcelable(parcel, header, ApplicationInfo.CREATOR); break;
                case 7: packageInfo = ParcelReader.readParcelable(parcel, header, PackageInfo.CREATOR); break;
                case 8: queryInfoId = ParcelReader.readString(parcel, header); break;
                case 9: requestId = ParcelReader.readString(parcel, header); break;
                case 10: adSlotId = ParcelReader.readString(parcel, header); break;
                case 11: deviceInfo = ParcelReader.readParcelable(parcel, header, AdConfig.CREATOR); break;
                case 12: signalsBundle = ParcelReader.readBundle(parcel, header); break;
                case 13: maxAdCount = ParcelReader.readInt(parcel, header); break;
                case 14: testDevices = ParcelReader.readStringList(parcel, header); break;
                case 15: targetingBundle = ParcelReader.readBundle(parcel, header); break;
                case 16: manualImpressions = ParcelReader.readBoolean(parcel, header); break;
                // There is no case for id 17, nor for 22 to 24, 32, 38 or 62; those fields fall to
                // the default branch and are skipped.
                case 18: screenWidth = ParcelReader.readInt(parcel, header); break;
                case 19: screenHeight = ParcelReader.readInt(parcel, header); break;
                case 20: density = ParcelReader.readFloat(parcel, header); break;
                case 21: userAgent = ParcelReader.readString(parcel, header); break;
                case 25: timestamp = ParcelReader.readLong(parcel, header); break;
                case 26: adRequestUrl = ParcelReader.readString(parcel, header); break;
                case 27: loadedAdIds = ParcelReader.readStringList(parcel, header); break;
                case 28: mediationId = ParcelReader.readString(parcel, header); break;
                // Uses AdRequestInfo.CREATOR from this package, so the ten option fields with ids
                // 2 to 11 are read inside this one field.
                case 29: nativeOptions = ParcelReader.readParcelable(parcel, header, AdRequestInfo.CREATOR); break;
                case 30: rewardedAdIds = ParcelReader.readStringList(parcel, header); break;
                case 31: expiresAt = ParcelReader.readLong(parcel, header); break;
                case 33: contentUrl = ParcelReader.readString(parcel, header); break;
                case 34: aspectRatio = ParcelReader.readFloat(parcel, header); break;
                case 35: orientation = ParcelReader.readInt(parcel, header); break;
                case 36: viewportWidth = ParcelReader.readInt(parcel, header); break;
                case 37: testModeFlag = ParcelReader.readBoolean(parcel, header); break;
                case 39: publisherId = ParcelReader.readString(parcel, header); break;
                case 40: taggedFlag = ParcelReader.readBoolean(parcel, header); break;
                case 41: mediaType = ParcelReader.readString(parcel, header); break;
                case 42: interstitialFlag = ParcelReader.readBoolean(parcel, header); break;
                case 43: sessionCount = ParcelReader.readInt(parcel, header); break;
                case 44: sessionExtras = ParcelReader.readBundle(parcel, header); break;
                case 45: sessionToken = ParcelReader.readString(parcel, header); break;
                case 46: mediationConfig = ParcelReader.readParcelable(parcel, header, SingleIntParcel.CREATOR); break;
                case 47: premiumFlag = ParcelReader.readBoolean(parcel, header); break;
                case 48: premiumExtras = ParcelReader.readBundle(parcel, header); break;
                case 49: premiumId = ParcelReader.readString(parcel, header); break;
                case 50: premiumToken = ParcelReader.readString(parcel, header); break;
                case 51: premiumSource = ParcelReader.readString(parcel, header); break;
                case 52: premiumEnabled = ParcelReader.readBoolean(parcel, header); break;
                case 53: {
                    // readSize gives the field's byte length, so fieldEnd is where the next header
                    // starts; with a length of 16 at position 100, fieldEnd is 116, room for the
                    // count int and three values.
                    int fieldEnd = ParcelReader.readSize(parcel, header) + parcel.dataPosition();
                    // The element count comes first; a count of 0 or less yields an empty list
                    // rather than null.
                    int size = parcel.readInt();
                    excludedIds = new ArrayList();
                    for (int index = 0; index < size; index++) {
                        // Each int is boxed to Integer before going into the raw list.
                        excludedIds.add(parcel.readInt());
                    }
                    // Jumping to fieldEnd puts the reader on the next header even when the field
                    // holds more bytes than the count covers.
                    parcel.setDataPosition(fieldEnd);
                    break;
                }
                case 54: adLabel = ParcelReader.readString(parcel, header); break;
                case 55: adSequence = ParcelReader.readStringList(parcel, header); break;
                case 56: adPriority = ParcelReader.readInt(parcel, header); break;
                case 57: skipFlag = ParcelReader.readBoolean(parcel, header); break;
                case 58: closeFlag = ParcelReader.readBoolean(parcel, header); break;
                case 59: muteFlag = ParcelReader.readBoolean(parcel, header); break;
                case 60: eventLog = ParcelReader.readStringList(parcel, header); break;
                case 61: eventTag = ParcelReader.readString(parcel, header); break;
                case 63: eventPayload = ParcelReader.readParcelable(parcel, header, VersionedLabel.CREATOR); break;
                case 64: eventSource = ParcelReader.readString(parcel, header); break;
                case 65: eventExtras = ParcelReader.readBundle(parcel, header); break;
                // Unknown ids are skipped rather than rejected, so they do not stop the read.
                default: ParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        // Uses the same end offset readHeader returned, after the loop has reached it.
        ParcelReader.finishReading(parcel, end);
        // Arguments follow the constructor's parameter order, which is not pure id order:
        // taggedFlag (id 40) comes right after aspectRatio (id 34), ahead of orientation (id 35),
        // so any new field must go where the constructor expects it.
        return new AdResponseParcel(versionCode, extras, adSize, adSizes, adUnitId, applicationInfo, packageInfo, queryInfoId, requestId, adSlotId, deviceInfo,
                signalsBundle, maxAdCount, testDevices, targetingBundle, manualImpressions, screenWidth, screenHeight, density, userAgent, timestamp, adRequestUrl,
                loadedAdIds, mediationId, nativeOptions, rewardedAdIds, expiresAt, contentUrl, aspectRatio, taggedFlag, orientation, viewportWidth, testModeFlag,
                publisherId, mediaType, interstitialFlag, sessionCount, sessionExtras, sessionToken, mediationConfig, premiumFlag, premiumExtras, premiumId,
                premiumToken, premiumSource, premiumEnabled, excludedIds, adLabel, adSequence, adPriority, skipFlag, closeFlag, muteFlag, eventLog, eventTag,
                eventPayload, eventSource, eventExtras);
    }

    @Override
    public final AdResponseParcel[] newArray(int size) {
        // Returns an array of the given size with every slot null.
        return new AdResponseParcel[size];
    }
}
