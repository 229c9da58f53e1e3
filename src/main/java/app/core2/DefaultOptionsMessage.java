/*
 * Message builder that starts from the options message's default instance; the helper given to the
 * second constructor is not stored.
 */
package app.core2;

import app.connection.ParcelColorHelper;

public final class DefaultOptionsMessage extends MessageBuilder implements DescriptorSource {
    public DefaultOptionsMessage() {
        super(OptionsProto.getDefaultInstance());
    }

    public DefaultOptionsMessage(ParcelColorHelper helper) {
        super(OptionsProto.getDefaultInstance());
    }
}
