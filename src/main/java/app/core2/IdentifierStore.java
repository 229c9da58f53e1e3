/*
 * Keeps an identifier in preference storage together with the time it was saved, using two slots.
 * One slot holds a plain random UUID, used when no base id is given. The other, under suffixed
 * keys, holds an id derived from a base UUID, a salt and a stored random seed. resolveId returns
 * the stored id for the chosen slot, or replaces it through createNewId when it has expired, no
 * longer matches the seed, or is absent and absence is not allowed. saveId writes the time and
 * then the id, while clearStoredIds removes both for one slot. All instances share one
 * PreferenceStore, created by the first constructor call.
 */
package app.core2;

import android.content.Context;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import app.format.MessageFormatter;
import app.strings.StringDecoder;

public class IdentifierStore {
    public final String appKey;
    public final String appKeySuffixed;
    public final String localKey;
    public final String localKeySuffixed;
    /**
     * resolveId returns an empty BundleEntry, without touching storage, when the base id equals
     * this string.
     */
    public static final String NIL_UUID = new UUID(0L, 0L).toString();
    public final String sourceName;
    public final PreferenceStore storage;

    public IdentifierStore(Context context, String appKey, String localKey, String sourceName) {
        super();
        // Only the first construction builds the shared store from its context; later instances
        // reuse it and their context is not used for it.
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = new PreferenceStore(context);
        }

        this.storage = PreferenceStore.instance;
        this.appKey = appKey;
        this.appKeySuffixed = appKey.concat(StringDecoder.decode("", ""));
        this.localKey = localKey;
        this.localKeySuffixed = localKey.concat(StringDecoder.decode("", ""));
        this.sourceName = sourceName;
    }

    public final BundleEntry resolveId(String baseId, String salt, long maxAgeMs, boolean allowMissing) throws IOException {
        if (baseId != null) {
            try {
                // A base id that does not parse as a UUID gives an empty BundleEntry, and storage
                // is left untouched.
                UUID.fromString(baseId);
            } catch (IllegalArgumentException e) {
                return new BundleEntry();
            }

            if (baseId.equals(IdentifierStore.NIL_UUID)) {
                return new BundleEntry();
            }

            // A stored derived id that no longer matches the stored seed is replaced.
            String storedId = this.storage.prefs.getString(this.appKeySuffixed, null);
            String storedSeed = this.storage.prefs.getString(StringDecoder.decode("", ""), null);
            // The mismatch check runs only when both a stored id and a stored seed exist; if
            // either is missing, resolution goes on to the age check.
            if (storedId != null && storedSeed != null && !storedId.equals(this.generateId(baseId, salt, storedSeed))) {
                return this.createNewId(baseId, salt);
            }
        }

        boolean derived;
        if (baseId != null) {
            derived = true;
        } else {
            derived = false;
        }

        long now = System.currentTimeMillis();
        // A clock reading before the epoch is an error, and the message names the source.
        if (now < 0) {
            throw new IllegalStateException(this.sourceName.concat(StringDecoder.decode("", "")));
        }

        long savedAt = this.storage.prefs.getLong((!derived ? this.localKey : this.localKeySuffixed), -1);
        // -1 means no saved time, so no expiry check happens and the stored id is read as is.
        if (savedAt != -1) {
            // A saved time in the future resets the saved time to now and keeps the id. Otherwise
            // the id expires once maxAgeMs has passed: saved at 1000 with maxAgeMs 500, it is
            // replaced from 1500 onward.
            if (now < savedAt) {
                this.storage.put((!derived ? this.localKey : this.localKeySuffixed), now);
            } else if (now >= savedAt + maxAgeMs) {
                return this.createNewId(baseId, salt);
            }
        }

        String id = this.storage.prefs.getString((!derived ? this.appKey : this.appKeySuffixed), null);
        // With allowMissing true, a missing id is returned as a null id instead of a new one being
        // created.
        if (id == null && !allowMissing) {
            return this.createNewId(baseId, salt);
        }

        // The saved time is read again so that a reset made in the clock-back case above is what
        // gets returned.
        return new BundleEntry(id, this.storage.prefs.getLong((!derived ? this.localKey : this.localKeySuffixed), -1));
    }

    public final BundleEntry createNewId(String baseId, String salt) throws IOException {
        // Without a base id, a random UUID is saved in the plain slot and no seed is written.
        if (baseId == null) {
            return this.saveId(UUID.randomUUID().toString(), false);
        }

        // A new seed is stored before the derived id is saved, so the seed check in resolveId
        // matches this id on later calls.
        String seed = UUID.randomUUID().toString();
        this.storage.put(StringDecoder.decode("", ""), seed);
        return this.saveId(this.generateId(baseId, salt, seed), true);
    }

    public final BundleEntry saveId(String id, boolean derived) throws IOException {
        long now = System.currentTimeMillis();
        // A negative clock throws before either value is written; otherwise the time is written
        // first and then the id.
        if (now >= 0) {
            String key = (!derived) ? this.localKey : this.localKeySuffixed;
            this.storage.put(key, now);
            key = (!derived) ? this.appKey : this.appKeySuffixed;
            this.storage.put(key, id);
            return new BundleEntry(id, now);
        }

        throw new IllegalStateException(this.sourceName.concat(StringDecoder.decode("", "")));
    }

    /**
     * Only the chosen slot is cleared; the stored seed stays in place.
     */
    public final void clearStoredIds(boolean derived) throws IOException {
        this.storage.remove((!derived ? this.localKey : this.localKeySuffixed));
        this.storage.remove((!derived ? this.appKey : this.appKeySuffixed));
    }

    public final String generateId(String baseId, String salt, String seed) {
        // Joins base id, salt and seed in that order and builds a type 3 name-based UUID from the
        // UTF-8 bytes, so equal inputs always give the same id.
        if (salt != null && seed != null) {
            return UUID.nameUUIDFromBytes((baseId + salt + seed).getBytes(StandardCharsets.UTF_8)).toString();
        }

        String sourceName = this.sourceName;
        // When the salt or the seed is null, the method throws instead, with a message naming the
        // source and which of the two values is null.
        String saltState = salt == null ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
        String seedState = seed == null ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
        String message = MessageFormatter.join("", "", android.support.v4.media.session.c_2.c(sourceName), saltState, "", "", seedState);
        throw new IllegalArgumentException(message);
    }
}
