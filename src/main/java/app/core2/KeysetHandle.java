/*
 * Holds a keyset message and turns it into usable primitives. buildFrom creates a keyset with one
 * primary key from a template and gives it a random id, stored as the keyset's primary id through
 * setFlags. getPrimitive reads that id back through getFlags and validates the keys of kind 3. It
 * then creates a primitive for each through RegistryUtil and hands them to the wrapper registered
 * for the requested class. toString renders each key's type URL, kind, status and id.
 */
package app.core2;

import app.keys.CoroutineDelay;
import app.messages.MessageFormatter;
import app.strings.StringDecoder;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

public final class KeysetHandle {

    /**
     * Rejects a keyset with no items; any non-empty keyset is wrapped as is, without the checks
     * getPrimitive makes.
     */
    public static final KeysetHandle create(ProtoMessage2 mg) throws GeneralSecurityException {
        if (mg.getItemsCount() <= 0) {
            throw new GeneralSecurityException(StringDecoder.decode("", ""));
        }
        return new KeysetHandle(mg);
    }

    /**
     * Wraps the source's template into a single KeyEntry marked primary with PRIMARY status and
     * attaches it to a fresh list. It then converts each list entry into a ProtoSettings2 carrying
     * an id, a prefix-derived kind, key data and a status.
     */
    public static final KeysetHandle buildFrom(KeysetBuilder2 source) throws GeneralSecurityException {
        KeyTemplateMessage keyData = source.keyData;
        KeyFormatHolder h = new KeyFormatHolder(keyData);
        KeyTemplateParameters parameters = new KeyTemplateParameters(h);
        KeyEntryList list = new KeyEntryList();
        KeyEntry entry = new KeyEntry(parameters);
        KeyEntryList previous = entry.list;
        if (previous != null) {
            previous.clear();
        }
        entry.isPrimary = true;
        entry.status = CoroutineDelay.PRIMARY;
        if (entry.list != null) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }
        list.clear();
        entry.list = list;
        list.entries.add(entry);
        MessageBuilder keysetBuilder = ProtoMessage2.newBuilder();
        ArrayList entries = list.entries;
        // A primary-status entry must not be followed by one with another status
        int index = 0;
        while (index < entries.size() - 1) {
            if (((KeyEntry) entries.get(index)).status == CoroutineDelay.PRIMARY
                    && ((KeyEntry) entries.get(index + 1)).status != CoroutineDelay.PRIMARY) {
                throw new GeneralSecurityException(StringDecoder.decode("", ""));
            }
            index++;
        }
        HashSet ids = new HashSet<>();
        Integer primaryId = null;
        for (KeyEntry entry2 : (ArrayList<KeyEntry>) list.entries) {
            OutputPrefixType prefix = entry2.prefix;
            CoroutineDelay status = entry2.status;
            if (status == null) {
                throw new GeneralSecurityException(StringDecoder.decode("", ""));
            }
            int validationFlags = 3;
            int keyId;
            // Only PRIMARY-status entries get a random id; any other status gets 0, so a second
            // such entry would collide with the first and throw below.
            if (status == CoroutineDelay.PRIMARY) {
                keyId = 0;
                // Draw random positive ids until one is non-zero and not yet taken
                while (keyId == 0 || ids.contains(keyId)) {
                    SecureRandom secureRandom = new SecureRandom();
                    byte[] randomBytes = new byte[4];
                    // Masking the top byte with 0x7f keeps the id non-negative: bytes 80 01 02 03
                    // in hex give 0x00010203, which is 66051. An all-zero draw is repeated.
                    for (keyId = 0; keyId == 0; keyId = (randomBytes[0] & 0x7f) << 24 | (randomBytes[1] & 0xff) << 16
                            | (randomBytes[2] & 0xff) << 8 | randomBytes[3] & 0xff) {
                        secureRandom.nextBytes(randomBytes);
                    }
                }
            } else {
                keyId = 0;
            }
            Integer id = keyId;
            // Duplicate ids are refused, keeping every key id in the keyset unique.
            if (ids.contains(id)) {
                throw new GeneralSecurityException(com.applovin.exoplayer2.b.z_2.a("", "", new StringBuilder(), keyId, "", ""));
            }
            ids.add(id);
            Checks checks = entry2.holder;
            // Kind is 3 for a RAW prefix, 4 for LEGACY and 5 for CRUNCHY; a null or any other
            // prefix throws IllegalStateException.
            if (!OutputPrefixType.RAW.equals(prefix)) {
                if (OutputPrefixType.LEGACY.equals(prefix)) {
                    validationFlags = 4;
                } else {
                    if (!OutputPrefixType.CRUNCHY.equals(prefix)) {
                        throw new IllegalStateException(StringDecoder.decode("", ""));
                    }
                    validationFlags = 5;
                }
            }
            // Key data and status both come from the template message held by the entry's
            // parameters, so the key carries the template's own status.
            KeyFormatHolder holder = ((KeyTemplateParameters) checks).formatHolder;
            KeyData keyConfig = RegistryUtil.keyConfigFrom((KeyTemplateMessage) holder.counter);
            MessageBuilder builder = ProtoSettings2.newBuilder();
            builder.ensureOwnCopy();
            ProtoSettings2.setVersion((ProtoSettings2) builder.message, keyId);
            builder.ensureOwnCopy();
            ProtoSettings2.setKind((ProtoSettings2) builder.message, validationFlags);
            builder.ensureOwnCopy();
            ProtoSettings2.setConfig((ProtoSettings2) builder.message, keyConfig);
            KeyStatus keyStatus = ((KeyTemplateMessage) holder.counter).getStatus();
            builder.ensureOwnCopy();
            ProtoSettings2.setStateCode((ProtoSettings2) builder.message, keyStatus);
            ProtoSettings2 settings = (ProtoSettings2) builder.build();
            keysetBuilder.ensureOwnCopy();
            ProtoMessage2.addItem((ProtoMessage2) keysetBuilder.message, settings);
            // Exactly one entry may be primary: a second throws here, and none throws after the
            // loop.
            if (entry2.isPrimary) {
                if (primaryId != null) {
                    throw new GeneralSecurityException(StringDecoder.decode("", ""));
                }
                primaryId = id;
            }
        }
        if (primaryId == null) {
            throw new GeneralSecurityException(StringDecoder.decode("", ""));
        }
        int primaryValue = primaryId;
        keysetBuilder.ensureOwnCopy();
        // The primary id goes into the keyset's flags field, which getPrimitive and toString read
        // back as the primary key id.
        ProtoMessage2.setFlags((ProtoMessage2) keysetBuilder.message, primaryValue);
        ProtoMessage2 keyset = (ProtoMessage2) keysetBuilder.build();
        return new KeysetHandle(keyset, null);
    }

    public final ProtoMessage2 keyset;
    public final MonitoringAnnotations registry;

    /**
     * Every handle uses the default monitoring registry, which getPrimitive passes to the
     * primitive builder.
     */
    public KeysetHandle(ProtoMessage2 jo) {
        this.keyset = jo;
        this.registry = MonitoringAnnotations.DEFAULT_REGISTRY;
    }

    /**
     * Resolves the wrapper for the requested class, validates the keyset, creates one primitive
     * per kind-3 key and returns the wrapper's view over them.
     */
    public final Object getPrimitive(Class class1) throws GeneralSecurityException {
        PrimitiveWrapper wrapperForClass = (PrimitiveWrapper) RegistryUtil.primitiveFactories.get(class1);
        Class primitiveClass;
        if (wrapperForClass == null) {
            primitiveClass = null;
        } else {
            primitiveClass = wrapperForClass.getPrimitiveClass();
        }
        // A class with no registered wrapper, or a wrapper reporting no primitive class, is
        // rejected with the class name in the message.
        if (primitiveClass == null) {
            throw new GeneralSecurityException(StringDecoder.decode("", "").concat(class1.getName()));
        }
        ProtoMessage2 mg = this.keyset;
        int defaultValue = ParserConstants.DEFAULT_VALUE;
        int primaryKeyId = mg.getFlags();
        int keyCount = 0;
        int hasPrimary = 0;
        int allRaw = 1;
        // Only keys of kind 3 are checked, counted and wrapped
        for (ProtoSettings2 s : (List<ProtoSettings2>) mg.getItemsList()) {
            if (s.getKindCase() == 3) {
                if (!s.hasConfig()) {
                    throw new GeneralSecurityException(String.format(StringDecoder.decode("", ""), new Object[] { s.getVersion() }));
                }
                // Destroyed keys and keys without config are refused, and each message names the
                // key's id.
                if (s.getStateCode() == KeyStatus.DESTROYED) {
                    throw new GeneralSecurityException(String.format(StringDecoder.decode("", ""), new Object[] { s.getVersion() }));
                }
                if (s.getKindCase() == 2) {
                    throw new GeneralSecurityException(String.format(StringDecoder.decode("", ""), new Object[] { s.getVersion() }));
                }
                // Counts keys whose id matches the stored primary id; two kind-3 keys sharing it
                // throw.
                if (s.getVersion() == primaryKeyId) {
                    if (hasPrimary != 0) {
                        throw new GeneralSecurityException(StringDecoder.decode("", ""));
                    }
                    hasPrimary = 1;
                }
                // allRaw stays 1 only while every checked key has a RAW prefix; one non-RAW key
                // clears it for good.
                allRaw &= s.getConfig().getOutputPrefixType() != OutputPrefixType.RAW ? 0 : 1;
                keyCount++;
            }
        }
        if (keyCount == 0) {
            throw new GeneralSecurityException(StringDecoder.decode("", ""));
        }
        // At least one kind-3 key is required, and a primary is required unless every such key is
        // RAW. For example, two RAW keys with no primary pass, while one LEGACY key without a
        // primary fails.
        if (hasPrimary == 0 && allRaw == 0) {
            throw new GeneralSecurityException(StringDecoder.decode("", ""));
        }
        PrimitiveBuilder primitiveBuilder = new PrimitiveBuilder(primitiveClass);
        MonitoringAnnotations registry = this.registry;
        if (((ConcurrentMap) primitiveBuilder.entries) == null) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }
        primitiveBuilder.registry = registry;
        // Each kind-3 key's type URL and value produce a primitive of the wrapper's class. The
        // primitive is marked primary when its id equals the stored flags.
        for (ProtoSettings2 settings : (List<ProtoSettings2>) this.keyset.getItemsList()) {
            if (settings.getKindCase() == 3) {
                KeyData keyData = settings.getConfig();
                Object primitive = RegistryUtil.createPrimitive(keyData.getTypeUrl(), keyData.getValue(), primitiveClass);
                if (settings.getVersion() == this.keyset.getFlags()) {
                    primitiveBuilder.addEntry(primitive, settings, true);
                    continue;
                }
                primitiveBuilder.addEntry(primitive, settings, false);
            }
        }
        ConcurrentMap map = (ConcurrentMap) primitiveBuilder.entries;
        if (map == null) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }
        CacheEntry primaryEntry = (CacheEntry) primitiveBuilder.entry;
        MonitoringAnnotations annotations = (MonitoringAnnotations) primitiveBuilder.registry;
        Class keyClass = (Class) primitiveBuilder.primitiveClass;
        ResponseStore store = new ResponseStore(map, primaryEntry, annotations, keyClass);
        primitiveBuilder.entries = null;
        PrimitiveWrapper wrapper = (PrimitiveWrapper) RegistryUtil.primitiveFactories.get(class1);
        if (wrapper == null) {
            throw new GeneralSecurityException(StringDecoder.decode("", "").concat(((Class) store.keyId).getName()));
        }
        // The wrapper is looked up again and must produce exactly the class the store was built
        // for; otherwise both class names go into the error.
        if (!wrapper.getPrimitiveClass().equals((Class) store.keyId)) {
            String expected = wrapper.getPrimitiveClass().toString();
            String actual = ((Class) store.keyId).toString();
            throw new GeneralSecurityException(MessageFormatter.build("", "", new StringBuilder(), expected, "", "", actual));
        }
        return wrapper.wrap(store);
    }

    @Override
    public final String toString() {
        // Builds a readable summary from the primary id plus, per key, its type URL, kind, status
        // and id. The config's value is never copied into it.
        ProtoMessage2 mg = this.keyset;
        int defaultValue = ParserConstants.DEFAULT_VALUE;
        MessageBuilder listBuilder = ListMessage.newBuilder();
        int primaryKeyId = mg.getFlags();
        listBuilder.ensureOwnCopy();
        ListMessage.setVersion((ListMessage) listBuilder.message, primaryKeyId);
        for (ProtoSettings2 tg : (List<ProtoSettings2>) mg.getItemsList()) {
            MessageBuilder entryBuilder = SettingsMessage13.newBuilder();
            String str = tg.getConfig().getTypeUrl();
            entryBuilder.ensureOwnCopy();
            SettingsMessage13.setTypeUrl((SettingsMessage13) entryBuilder.message, str);
            int kind = tg.getKindCase();
            entryBuilder.ensureOwnCopy();
            SettingsMessage13.setKeyKind((SettingsMessage13) entryBuilder.message, kind);
            KeyStatus tag = tg.getStateCode();
            entryBuilder.ensureOwnCopy();
            SettingsMessage13.setStatus((SettingsMessage13) entryBuilder.message, tag);
            int keyId = tg.getVersion();
            entryBuilder.ensureOwnCopy();
            SettingsMessage13.setKeyId((SettingsMessage13) entryBuilder.message, keyId);
            SettingsMessage13 entryInfo = (SettingsMessage13) entryBuilder.build();
            listBuilder.ensureOwnCopy();
            ListMessage.addEntry((ListMessage) listBuilder.message, entryInfo);
        }
        return ((ListMessage) listBuilder.build()).toString();
    }

    public KeysetHandle(ProtoMessage2 jo, Assertions assertions) {
        keyset = jo;
        registry = MonitoringAnnotations.DEFAULT_REGISTRY;
    }
}
