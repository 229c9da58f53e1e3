/*
 * Rebuilds an AdRequestParcel from the id-tagged fields that AdRequestParcel.writeToParcel writes.
 * Fields are read in whatever order they arrive until the end position from readHeader. Each id
 * from 1 to 24 fills the matching constructor argument, and any other id is skipped. A field
 * missing from the parcel keeps its start value, and the constructor then turns null extras,
 * contentMap and photos into empty ones.
 */
package app.remote2;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import java.util.ArrayList;

public final class AdRequestParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // These start values stand for fields the sender left out. If the same id appears twice,
        // the later value overwrites the earlier one.
        int version = 0, tagForChildDirectedTreatment = 0, restOfData = 0, visibilityMode = 0, requestAgent = 0;
        long timestamp = 0L;
        boolean testDevices = false, manualImpressionsEnabled = false, chatGroup = false;
        Bundle extras = null, contentMap = null, packageNames = null;
        ArrayList<String> keywords = null, neighboringContentUrls = null, photos = null;
        String publisherProvidedId = null, birthday = null, channel = null, jsonStructure = null, url = null, restOfData2 = null;
        StringParcel location = null;
        Location gender = null;
        StringPair maxTimeout = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The switch takes only the low 16 bits of each header as the field id, while the
            // whole header is passed on to the ParcelReader call for that field. For example, a
            // header whose low 16 bits are 2 sends the read to readLongField for the timestamp.
            switch (header & 65535) {
                case 1: version = ParcelReader.readIntField(parcel, header); break;
                case 2: timestamp = ParcelReader.readLongField(parcel, header); break;
                case 3: extras = ParcelReader.readBundle(parcel, header); break;
                case 4: tagForChildDirectedTreatment = ParcelReader.readIntField(parcel, header); break;
                case 5: keywords = ParcelReader.readStringList(parcel, header); break;
                case 6: testDevices = ParcelReader.readBooleanField(parcel, header); break;
                case 7: restOfData = ParcelReader.readIntField(parcel, header); break;
                case 8: manualImpressionsEnabled = ParcelReader.readBooleanField(parcel, header); break;
                case 9: publisherProvidedId = ParcelReader.readString(parcel, header); break;
                case 10: location = ParcelReader.createParcelable(parcel, header, StringParcel.CREATOR); break;
                // Field 11 is rebuilt with the platform Location.CREATOR, while fields 10 and 19
                // use the StringParcel and StringPair creators.
                case 11: gender = ParcelReader.createParcelable(parcel, header, Location.CREATOR); break;
                case 12: birthday = ParcelReader.readString(parcel, header); break;
                case 13: contentMap = ParcelReader.readBundle(parcel, header); break;
                case 14: packageNames = ParcelReader.readBundle(parcel, header); break;
                case 15: neighboringContentUrls = ParcelReader.readStringList(parcel, header); break;
                case 16: channel = ParcelReader.readString(parcel, header); break;
                case 17: jsonStructure = ParcelReader.readString(parcel, header); break;
                case 18: chatGroup = ParcelReader.readBooleanField(parcel, header); break;
                case 19: maxTimeout = ParcelReader.createParcelable(parcel, header, StringPair.CREATOR); break;
                case 20: visibilityMode = ParcelReader.readIntField(parcel, header); break;
                case 21: url = ParcelReader.readString(parcel, header); break;
                case 22: photos = ParcelReader.readStringList(parcel, header); break;
                case 23: requestAgent = ParcelReader.readIntField(parcel, header); break;
                case 24: restOfData2 = ParcelReader.readString(parcel, header); break;
                default: ParcelReader.skipField(parcel, header); break;
            }
        }
        // finishHeader gets the end from readHeader only after the loop has consumed every field
        // up to it.
        ParcelReader.finishHeader(parcel, end);
        return new AdRequestParcel(version, timestamp, extras, tagForChildDirectedTreatment, keywords, testDevices, restOfData, manualImpressionsEnabled, publisherProvidedId, location, gender, birthday, contentMap, packageNames, neighboringContentUrls, channel, jsonStructure, chatGroup, maxTimeout, visibilityMode, url, photos, requestAgent, restOfData2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns a real AdRequestParcel array, typed as Object[] because the class implements the
        // raw Creator.
        return new AdRequestParcel[i];
    }
}
