/*
 * Message type with one optional ProfileInfo field and a single shared default instance,
 * registered with ProtoBase when the class loads.
 */
package app.core2;

import app.strings.StringTable;

public final class ProfileMessage extends ProtoBase implements DescriptorSource {
    private static final ProfileMessage DEFAULT_INSTANCE;
    private ProfileInfo profile;

    static {
        ProfileMessage instance = new ProfileMessage();
        DEFAULT_INSTANCE = instance;
        ProtoBase.registerDefaultInstance(ProfileMessage.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Dispatches on method - 1: 0 returns (byte) 1, 2 a MessageInfo for the default instance,
        // 3 a new empty message, 4 a new builder, 5 the default instance, and anything else null;
        // e.g. method 4 gives idx 3 and a new ProfileMessage.
        int idx = method - 1;
        if (idx != 0) {
            if (idx != 2) {
                if (idx != 3) {
                    if (idx != 4) {
                        if (idx != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProfileMessageBuilder(null);
                }
                return new ProfileMessage();
            }
            Object[] args = {StringTable.get("", "")};
            return new MessageInfo(DEFAULT_INSTANCE, "", args);
        }
        return (byte) 1;
    }

    public static ProfileMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ProfileInfo getProfile() {
        ProfileInfo current = this.profile;
        // An unset (null) profile reads as ProfileInfo's default instance.
        return current == null ? ProfileInfo.getDefaultInstance() : current;
    }

    public static void setProfile(ProfileMessage message, ProfileInfo profile) {
        // Writes straight into the given message's field.
        message.profile = profile;
    }

    public static ProfileMessageBuilder newBuilder() {
        return (ProfileMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProfileMessage getDefaultInstanceCopy() {
        // Returns the shared default instance itself, the same object as getDefaultInstance().
        return DEFAULT_INSTANCE;
    }
}
