/*
 * Both constructors start from KeyParamsProto's default instance; the MiscUtils argument is never
 * read.
 */
package app.core2;

import app.util2.MiscUtils;

public final class KeyParamsProtoBuilder extends MessageBuilder implements DescriptorSource {
    public KeyParamsProtoBuilder() {
        super(KeyParamsProto.getDefaultInstance());
    }

    public KeyParamsProtoBuilder(MiscUtils miscUtils) {
        super(KeyParamsProto.getDefaultInstance());
    }
}
