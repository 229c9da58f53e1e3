/*
 * Message builder started from SettingsMessage6's default instance. Both constructors do the same,
 * and the ConstructorMarker argument is ignored.
 */
package app.core2;

public final class AdInfoRequest extends MessageBuilder implements DescriptorSource {

    public AdInfoRequest(ConstructorMarker input) {
        super(SettingsMessage6.getDefaultInstance());
    }

    public AdInfoRequest() {
        super(SettingsMessage6.getDefaultInstance());
    }
}
