package app.core2;

import android.net.Uri;

import java.util.Arrays;

/** One group of ads in a period's ad schedule: how many ads, each ad's state, address and duration. */
public final class AdGroupInfo {
    public final int count;
    public final int[] states;
    public final Uri[] uris;
    public final long[] durationsUs;

    public AdGroupInfo(int count, int[] states, Uri[] uris, long[] durationsUs) {
        this.count = count;
        this.states = states;
        this.uris = uris;
        this.durationsUs = durationsUs;
    }

    /** The index of the first ad after lastPlayedAdIndex still to play (unavailable or available), or states.length. */
    public final int nextAdIndex(int lastPlayedAdIndex) {
        int index = lastPlayedAdIndex + 1;
        while (index < states.length && states[index] != 0 && states[index] != 1) {
            index++;
        }
        return index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AdGroupInfo.class != obj.getClass()) {
            return false;
        }
        AdGroupInfo other = (AdGroupInfo) obj;
        return count == other.count && Arrays.equals(uris, other.uris) && Arrays.equals(states, other.states)
                && Arrays.equals(durationsUs, other.durationsUs);
    }

    @Override
    public final int hashCode() {
        int result = count * 31 + Arrays.hashCode(uris);
        result = result * 31 + Arrays.hashCode(states);
        return result * 31 + Arrays.hashCode(durationsUs);
    }
}
