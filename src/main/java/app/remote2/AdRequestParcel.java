/*
 * Carries an ad request across a binder as a safe parcel. writeToParcel writes the 24 fields under
 * ids 1 to 24 in constructor order, and AdRequestParcelCreator reads them back by the same ids.
 * Null extras, contentMap and photos are replaced on construction, so those three are never null.
 * A copy rebuilt from a parcel has requestId null and flags 0 until they are set again.
 */
package app.remote2;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

import java.util.List;

// AdRequestParcel: the ad request as it crosses the binder, one field a slot in constructor order.
public final class AdRequestParcel extends AbstractSafeParcelable {
    /**
     * ResolveResponse rebuilds incoming requests through this CREATOR and casts the result to
     * AdRequestParcel.
     */
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new AdRequestParcelCreator();
    public final int version;
    public final long timestamp;
    public final Bundle extras;
    public final int tagForChildDirectedTreatment;
    /**
     * The three lists are raw types, but writeToParcel sends keywords, neighboringContentUrls and
     * photos as string lists, and the creator fills them from string lists.
     */
    public final List keywords;
    public final boolean testDevices;
    public final int restOfData;
    public final boolean manualImpressionsEnabled;
    public final String publisherProvidedId;
    public final StringParcel location;
    public final Location gender;
    public final String contentUrl;
    public final Bundle contentMap;
    public final Bundle packageNames;
    public final List neighboringContentUrls;
    public final String channel;
    public final String jsonStructure;
    public final boolean chatGroup;
    public final StringPair maxTimeout;
    public final int visibilityMode;
    public final String url;
    public final List photos;
    public final int requestAgent;
    public final String restOfData2;
    /** The id the SDK's load reports carry for this request, and its request flags (both kept on this side only). */
    public String requestId;
    public int flags;

    public AdRequestParcel(int version, long timestamp, Bundle extras, int tagForChildDirectedTreatment, List keywords, boolean testDevices, int restOfData, boolean manualImpressionsEnabled, String publisherProvidedId, StringParcel location, Location gender, String birthday, Bundle contentMap, Bundle packageNames, List neighboringContentUrls, String channel, String jsonStructure, boolean chatGroup, StringPair maxTimeout, int visibilityMode, String url, List photos, int requestAgent, String restOfData2) {
        this.version = version;
        this.timestamp = timestamp;
        // A null extras becomes a new empty Bundle. A parcel with no field 3 therefore still gives
        // a request whose extras can be read without a null check.
        this.extras = extras == null ? new Bundle() : extras;
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.keywords = keywords;
        this.testDevices = testDevices;
        this.restOfData = restOfData;
        this.manualImpressionsEnabled = manualImpressionsEnabled;
        this.publisherProvidedId = publisherProvidedId;
        this.location = location;
        this.gender = gender;
        // The birthday argument is stored as contentUrl and goes out as field 12.
        this.contentUrl = birthday;
        this.contentMap = contentMap == null ? new Bundle() : contentMap;
        // Unlike extras and contentMap, packageNames keeps a null that is passed in, and field 14
        // is then written from that null.
        this.packageNames = packageNames;
        this.neighboringContentUrls = neighboringContentUrls;
        this.channel = channel;
        this.jsonStructure = jsonStructure;
        this.chatGroup = chatGroup;
        this.maxTimeout = maxTimeout;
        this.visibilityMode = visibilityMode;
        this.url = url;
        // Each request with no photos gets its own new empty ArrayList rather than a shared one.
        this.photos = photos == null ? new java.util.ArrayList() : photos;
        this.requestAgent = requestAgent;
        this.restOfData2 = restOfData2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is what completeHeader needs at the end. Every field has to
        // be written between the two calls to land inside the block that the creator bounds by its
        // end position.
        int header = ParcelColorHelper.writeHeader(parcel, 20293);
        ParcelColorHelper.writeIntValue(parcel, 1, this.version);
        ParcelColorHelper.writeLong(parcel, 2, this.timestamp);
        ParcelColorHelper.writeBundle(parcel, 3, this.extras);
        ParcelColorHelper.writeIntValue(parcel, 4, this.tagForChildDirectedTreatment);
        ParcelColorHelper.writeStringList(parcel, 5, this.keywords);
        ParcelColorHelper.writeBoolean(parcel, 6, this.testDevices);
        ParcelColorHelper.writeIntValue(parcel, 7, this.restOfData);
        ParcelColorHelper.writeBoolean(parcel, 8, this.manualImpressionsEnabled);
        ParcelColorHelper.writeString(parcel, 9, this.publisherProvidedId);
        // Fields 10, 11 and 19 pass the caller's flags on unchanged to their nested parcelables.
        ParcelColorHelper.writeParcelable(parcel, 10, this.location, flags);
        ParcelColorHelper.writeParcelable(parcel, 11, this.gender, flags);
        ParcelColorHelper.writeString(parcel, 12, this.contentUrl);
        ParcelColorHelper.writeBundle(parcel, 13, this.contentMap);
        ParcelColorHelper.writeBundle(parcel, 14, this.packageNames);
        ParcelColorHelper.writeStringList(parcel, 15, this.neighboringContentUrls);
        ParcelColorHelper.writeString(parcel, 16, this.channel);
        ParcelColorHelper.writeString(parcel, 17, this.jsonStructure);
        ParcelColorHelper.writeBoolean(parcel, 18, this.chatGroup);
        ParcelColorHelper.writeParcelable(parcel, 19, this.maxTimeout, flags);
        ParcelColorHelper.writeIntValue(parcel, 20, this.visibilityMode);
        ParcelColorHelper.writeString(parcel, 21, this.url);
        ParcelColorHelper.writeStringList(parcel, 22, this.photos);
        ParcelColorHelper.writeIntValue(parcel, 23, this.requestAgent);
        ParcelColorHelper.writeString(parcel, 24, this.restOfData2);
        ParcelColorHelper.completeHeader(parcel, header);
    }
}
