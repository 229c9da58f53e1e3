/*
 * Immutable value holding a name and two flags. Its equality accepts any ImageStateBase with the
 * same name and flags, so it matches other implementations carrying those values.
 */
package app.core2;

import app.text.MessageBuilder;

public final class ImageState extends ImageStateBase {
    public final String name;
    public final boolean primary;
    public final boolean secondary;

    public ImageState(String name, boolean primary, boolean secondary) {
        this.name = name;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final String name() {
        return this.name;
    }

    @Override
    public final boolean isSecondary() {
        return this.secondary;
    }

    @Override
    public final boolean isPrimary() {
        return this.primary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ImageStateBase) {
            ImageStateBase other = (ImageStateBase) obj;
            // The name of this object must be non-null, or the comparison throws
            // NullPointerException.
            if (this.name.equals(other.name()) && this.primary == other.isPrimary() && this.secondary == other.isSecondary()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the name hash with the two flags using the multiplier 1000003 and the Boolean hash
        // values: a true flag contributes 1231 and a false one 1237.
        return ((((this.name.hashCode() ^ 1000003) * 1000003) ^ (true != this.primary ? 1237 : 1231)) * 1000003) ^ (true != this.secondary ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        String name = this.name;
        boolean primary = this.primary;
        boolean secondary = this.secondary;
        StringBuilder sb = new StringBuilder();
        sb.append(MessageBuilder.decode("", ""));
        sb.append(name);
        sb.append(MessageBuilder.decode("", ""));
        sb.append(primary);
        sb.append(MessageBuilder.decode("", ""));
        sb.append(secondary);
        // The output lists name, primary and secondary in that order, each after its label.
        return com.applovin.exoplayer2.e.g.s_2.b("", "", sb);
    }
}
