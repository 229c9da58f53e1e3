/*
 * Starts a message builder from LiteMessage2's default instance.
 */
package app.core2;

public final class LiteMessage2Builder extends MessageBuilder implements LiteMessage {
    public LiteMessage2Builder(PackageResolver resolver) {
        super(LiteMessage2.getDefaultInstance());
    }
}
