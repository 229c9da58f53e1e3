/*
 * Builder for KeyFormatProto messages that starts from the default instance; both constructors
 * behave the same.
 */
package app.core2;

import app.util2.MiscUtils;

public final class KeyFormatProtoBuilder extends MessageBuilder implements DescriptorSource {
    public KeyFormatProtoBuilder() {
        super(KeyFormatProto.getDefaultInstance());
    }
    public KeyFormatProtoBuilder(MiscUtils miscUtils) {
        super(KeyFormatProto.getDefaultInstance());
    }
}
