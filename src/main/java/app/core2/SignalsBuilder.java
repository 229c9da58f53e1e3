/*
 * Builder for an ImageState. build succeeds only when name is set and both bits of initBits, 1 and
 * 2, are set. Otherwise it throws IllegalStateException listing each missing part.
 */
package app.core2;

import app.strings.MessageBuilder;

public final class SignalsBuilder extends Logger4 {
    public boolean enabled;
    public byte initBits;
    public String name;
    public boolean visible;

    public SignalsBuilder() {
        super(2);
    }

    public final ImageStateBase build() {
        if (this.initBits == 3) {
            String name = this.name;
            if (name != null) {
                return new ImageState(name, this.enabled, this.visible);
            }
        }
        // Example: initBits 1 with a name set adds only the message for bit 2 before throwing.
        StringBuilder builder = new StringBuilder();
        if (this.name == null) {
            builder.append(MessageBuilder.decode("", ""));
        }
        if ((this.initBits & 1) == 0) {
            builder.append(MessageBuilder.decode("", ""));
        }
        if ((this.initBits & 2) == 0) {
            builder.append(MessageBuilder.decode("", ""));
        }
        throw new IllegalStateException(MessageBuilder.decode("", "").concat(builder.toString()));
    }
}
