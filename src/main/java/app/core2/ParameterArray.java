/*
 * Builds a key with value equality from an ad request. The constructor always stores the second
 * string and the first string. It then adds chosen request fields in a fixed order, depending on
 * which names appear among the parts of the second string. equals and hashCode compare that array
 * element by element, so two keys match only when they chose and read the same values. Bundles are
 * turned into strings by bundleToString, which sorts their keys.
 */
package app.core2;

import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;

import app.remote2.AdRequestParcel;
import app.remote2.IntResultParcel;

public final class ParameterArray implements Marker7 {
    public final Object[] values;

    public ParameterArray(AdRequestParcel adRequestParcel, String str, int i, String str2, IntResultParcel intResultParcel) {
        // String.split treats the separator as a regular expression and drops trailing empty
        // parts; the set then collapses duplicate names, so each later check only asks whether a
        // name is present.
        HashSet hashSet = new HashSet(Arrays.asList(str2.split(StringTable.MessageBuilder.decode("", ""))));
        ArrayList arrayList = new ArrayList();
        // The raw name string is stored too, so two keys with equal chosen values but different
        // name lists are not equal.
        arrayList.add(str2);
        arrayList.add(str);
        // Each matching check adds exactly one element, so the array's length and positions depend
        // on which names are present; for example, if only the first two checks match, values
        // holds the second string, the first string, i and the timestamp.
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(Integer.valueOf(i));
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(Long.valueOf(adRequestParcel.timestamp));
        }
        // These two branches exclude each other: the whole extras Bundle is flattened when the
        // first name is present, and the single extras string is read only otherwise.
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(bundleToString(adRequestParcel.extras));
        } else if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            // extras must not be null on this branch, unlike the bundleToString branch, which
            // returns null for a null Bundle.
            arrayList.add(adRequestParcel.extras.getString(StringTable.MessageBuilder.decode("", "")));
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(Integer.valueOf(adRequestParcel.tagForChildDirectedTreatment));
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            List list = adRequestParcel.keywords;
            if (list != null) {
                arrayList.add(list.toString());
            } else {
                // A null list adds a null element instead of being skipped, so the positions of
                // later values stay fixed.
                arrayList.add(null);
            }
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(Boolean.valueOf(adRequestParcel.testDevices));
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(Integer.valueOf(adRequestParcel.restOfData));
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(Boolean.valueOf(adRequestParcel.manualImpressionsEnabled));
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(adRequestParcel.publisherProvidedId);
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            // The Location is stored through toString, and null is kept as a null element, as with
            // the lists.
            Location location = adRequestParcel.gender;
            if (location != null) {
                arrayList.add(location.toString());
            } else {
                arrayList.add(null);
            }
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(adRequestParcel.contentUrl);
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(bundleToString(adRequestParcel.contentMap));
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(bundleToString(adRequestParcel.packageNames));
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            List list2 = adRequestParcel.neighboringContentUrls;
            if (list2 != null) {
                arrayList.add(list2.toString());
            } else {
                arrayList.add(null);
            }
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(adRequestParcel.channel);
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(adRequestParcel.jsonStructure);
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(Boolean.valueOf(adRequestParcel.chatGroup));
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(Integer.valueOf(adRequestParcel.visibilityMode));
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(adRequestParcel.url);
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            // A null intResultParcel still takes its element, as null.
            if (intResultParcel != null) {
                arrayList.add(Integer.valueOf(intResultParcel.resultCode));
            } else {
                arrayList.add(null);
            }
        }
        // toArray copies into a new Object[], so the stored values are not tied to arrayList.
        this.values = arrayList.toArray();
    }

    public static String bundleToString(Bundle bundle) {
        // A null Bundle gives null, which the constructor stores as a null element.
        if (bundle == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Keys are sorted, so the same contents always give the same string whatever order the
        // Bundle keeps.
        TreeSet<String> treeSet = new TreeSet(bundle.keySet());
        for (String str : treeSet) {
            Object obj = bundle.get(str);
            // Values are appended with no key or separator; nested Bundles are flattened by
            // recursion and null values get a fixed placeholder; for example, keys b=2 and a=1
            // give "12".
            sb.append(obj == null ? StringTable.MessageBuilder.decode("", "") : obj instanceof Bundle ? bundleToString((Bundle) obj) : obj.toString());
        }
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ParameterArray)) {
            return false;
        }
        // Arrays.equals compares elements with equals and treats two null elements as equal.
        return Arrays.equals(this.values, ((ParameterArray) obj).values);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.values);
    }

    @Override
    public final String toString() {
        // The string holds the array's hash followed by its contents.
        int hashCode = Arrays.hashCode(this.values);
        String arrays = Arrays.toString(this.values);
        return com.applovin.exoplayer2.e.g.s_2.b("", "", new StringBuilder().append(StringTable.MessageBuilder.decode("", "")).append(hashCode).append(" ").append(arrays));
    }
}
