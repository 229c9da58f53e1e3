/*
 * Writes an ad request's settings into an Android Bundle under keys built by MessageBuilder. Each
 * optional value is added only when it is present: -1 marks an unset int or timestamp, and null
 * marks an absent string, list or bundle. Newer fields are written only when the request version
 * reaches 2, 7 or 8. The request time is fixed when the bundler is built, and it is written on
 * every call.
 */
package app.core2;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import app.base.Preconditions;
import app.remote2.AdRequestParcel;
import app.strings.MessageBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class RequestInfoBundler implements BundleWriter {

    public final AdRequestConfig request;
    public final long requestTimeMillis;

    public RequestInfoBundler(
        AdRequestConfig request,
        long requestTimeMillis
    ) {
        // Construction fails on a null request.
        Preconditions.checkNotNull(request, MessageBuilder.build("", ""));
        this.request = request;
        this.requestTimeMillis = requestTimeMillis;
    }

    @Override
    public final void write(Object bundle) {
        Bundle destination = (Bundle) bundle;
        AdRequestParcel originalInfo = request.requestInfo;
        destination.putInt(MessageBuilder.build("", ""), originalInfo.tagForChildDirectedTreatment);
        destination.putString(MessageBuilder.build("", ""), request.contentId);
        int currentReqType = request.bridgeHelper.mode;
        int reqTypeIndex = currentReqType - 1;
        // A mode of 0 throws a NullPointerException, but only after the first two entries are
        // already written.
        if (currentReqType == 0) throw null;
        boolean shouldPutTagForChildDirectedTreatment = true;
        // Modes 2 and 3 (indexes 1 and 2) each add a true flag under their own key. For example,
        // mode 2 gives index 1 and takes the else branch; mode 1 adds neither flag.
        if (reqTypeIndex != 1) {
            if (reqTypeIndex == 2) {
                destination.putBoolean(MessageBuilder.build("", ""), true);
            }
        } else {
            destination.putBoolean(MessageBuilder.build("", ""), true);
        }
        destination.putLong(MessageBuilder.build("", ""), requestTimeMillis);
        // The timestamp is formatted even when it is -1, but the string is stored only when it is
        // not -1.
        String jsonTimestamp = new SimpleDateFormat(MessageBuilder.build("", ""), Locale.US).format(new Date(originalInfo.timestamp));
        boolean shouldPutJsonTimestamp = originalInfo.timestamp != -1L;
        BundleUtils2.putStringIf(destination, MessageBuilder.build("", ""), jsonTimestamp, shouldPutJsonTimestamp);
        String extrasKey = MessageBuilder.build("", "");
        Bundle extras = originalInfo.extras;
        if (extras != null) {
            destination.putBundle(extrasKey, extras);
        }
        int adCount = originalInfo.restOfData;
        boolean shouldPutJsonAdCount = adCount != -1;
        // The ad count is added only when it is not -1.
        BundleUtils2.putIntIf(destination, MessageBuilder.build("", ""), adCount, shouldPutJsonAdCount);
        BundleUtils2.putStringListIfNotNull(destination, MessageBuilder.build("", ""), originalInfo.keywords);
        int requestFlags = originalInfo.visibilityMode;
        boolean shouldPutManufacturer = requestFlags != -1;
        BundleUtils2.putIntIf(destination, MessageBuilder.build("", ""), requestFlags, shouldPutManufacturer);
        if (originalInfo.testDevices) {
            destination.putBoolean(MessageBuilder.build("", ""), true);
        }
        // The flag variable is reused: the constant 1 is written only for version 2 or later with
        // manual impressions enabled.
        shouldPutManufacturer = originalInfo.version >= 2 && originalInfo.manualImpressionsEnabled;
        BundleUtils2.putIntIf(destination, MessageBuilder.build("", ""), 1, shouldPutManufacturer);
        jsonTimestamp = originalInfo.contentUrl;
        // The content URL needs version 2 or later and must be non-empty.
        shouldPutJsonTimestamp = originalInfo.version >= 2 && !TextUtils.isEmpty(jsonTimestamp);
        BundleUtils2.putStringIf(destination, MessageBuilder.build("", ""), jsonTimestamp, shouldPutJsonTimestamp);
        Location location = originalInfo.gender;
        if (location != null) {
            float accuracy = location.getAccuracy();
            long time = location.getTime();
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            Bundle locationBundle = new Bundle();
            // Accuracy is multiplied by 1000, latitude and longitude by 10,000,000 and truncated
            // to long, and the time by 1000. For example, latitude 12.5 becomes 125000000.
            locationBundle.putFloat(MessageBuilder.build("", ""), accuracy * 1000.0F);
            locationBundle.putLong(MessageBuilder.build("", ""), (long) (latitude * 10000000.0));
            locationBundle.putLong(MessageBuilder.build("", ""), (long) (longitude * 10000000.0));
            locationBundle.putLong(MessageBuilder.build("", ""), time * 1000L);
            destination.putBundle(MessageBuilder.build("", ""), locationBundle);
        }
        BundleUtils2.putStringIfNotNull(destination, MessageBuilder.build("", ""), originalInfo.channel);
        BundleUtils2.putStringListIfNotNull(destination, MessageBuilder.build("", ""), originalInfo.neighboringContentUrls);
        String customDataKey = MessageBuilder.build("", "");
        Bundle customData = originalInfo.contentMap;
        if (customData != null) {
            destination.putBundle(customDataKey, customData);
        }
        BundleUtils2.putStringListIfNotNull(destination, MessageBuilder.build("", ""), originalInfo.photos);
        BundleUtils2.putStringIfNotNull(destination, MessageBuilder.build("", ""), originalInfo.jsonStructure);
        BundleUtils2.putStringIfNotNull(destination, MessageBuilder.build("", ""), originalInfo.requestId);
        boolean childDirected = originalInfo.chatGroup;
        // The boolean is written only for version 7 or later.
        shouldPutManufacturer = originalInfo.version >= 7;
        BundleUtils2.putBooleanIf(destination, MessageBuilder.build("", ""), childDirected, shouldPutManufacturer);
        if (originalInfo.version >= 8) {
            int neighboringContentUrls = originalInfo.requestAgent;
            // shouldPutTagForChildDirectedTreatment starts true and is cleared only here, when
            // requestAgent is -1 on version 8 or later.
            if (neighboringContentUrls == -1) {
                shouldPutTagForChildDirectedTreatment = false;
            }
            BundleUtils2.putIntIf(destination, MessageBuilder.build("", ""), neighboringContentUrls, shouldPutTagForChildDirectedTreatment);
            BundleUtils2.putStringIfNotNull(destination, MessageBuilder.build("", ""), originalInfo.restOfData2);
        }
    }
}
