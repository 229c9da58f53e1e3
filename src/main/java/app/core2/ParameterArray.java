package app.core2;

import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;

public final class ParameterArray implements Marker7 {
    public final Object[] values;

    public ParameterArray(ObjectWrappers.AdRequestParcel adRequestParcel, String str, int i, String str2, ObjectWrappers.IntResultParcel intResultParcel) {
        HashSet hashSet = new HashSet(Arrays.asList(str2.split(StringTable.MessageBuilder.decode("", ""))));
        ArrayList arrayList = new ArrayList();
        arrayList.add(str2);
        arrayList.add(str);
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(Integer.valueOf(i));
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(Long.valueOf(adRequestParcel.timestampMillis));
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(bundleToString(adRequestParcel.extras));
        } else if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(adRequestParcel.extras.getString(StringTable.MessageBuilder.decode("", "")));
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(Integer.valueOf(adRequestParcel.flags));
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            List list = adRequestParcel.keywords;
            if (list != null) {
                arrayList.add(list.toString());
            } else {
                arrayList.add(null);
            }
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(Boolean.valueOf(adRequestParcel.testMode));
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(Integer.valueOf(adRequestParcel.visibility));
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(Boolean.valueOf(adRequestParcel.muted));
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(adRequestParcel.contentUrl);
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            Location location = adRequestParcel.location;
            if (location != null) {
                arrayList.add(location.toString());
            } else {
                arrayList.add(null);
            }
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(adRequestParcel.adUnitId);
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(bundleToString(adRequestParcel.customTargeting));
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(bundleToString(adRequestParcel.publisherExtras));
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            List list2 = adRequestParcel.categories;
            if (list2 != null) {
                arrayList.add(list2.toString());
            } else {
                arrayList.add(null);
            }
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(adRequestParcel.contentId);
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(adRequestParcel.sessionId);
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(Boolean.valueOf(adRequestParcel.debugEnabled));
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(Integer.valueOf(adRequestParcel.sdkVersion));
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            arrayList.add(adRequestParcel.requestId);
        }
        if (hashSet.contains(StringTable.MessageBuilder.decode("", ""))) {
            if (intResultParcel != null) {
                arrayList.add(Integer.valueOf(intResultParcel.value));
            } else {
                arrayList.add(null);
            }
        }
        this.values = arrayList.toArray();
    }

    public static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        TreeSet<String> treeSet = new TreeSet(bundle.keySet());
        for (String str : treeSet) {
            Object obj = bundle.get(str);
            sb.append(obj == null ? StringTable.MessageBuilder.decode("", "") : obj instanceof Bundle ? bundleToString((Bundle) obj) : obj.toString());
        }
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ParameterArray)) {
            return false;
        }
        return Arrays.equals(this.values, ((ParameterArray) obj).values);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.values);
    }

    @Override
    public final String toString() {
        int hashCode = Arrays.hashCode(this.values);
        String arrays = Arrays.toString(this.values);
        return com.applovin.exoplayer2.e.g.s_2.b("", "", new StringBuilder().append(StringTable.MessageBuilder.decode("", "")).append(hashCode).append(" ").append(arrays));
    }
}
