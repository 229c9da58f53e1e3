/*
 * A message builder seeded with the SessionDefaults default instance. The second constructor
 * ignores its resolver argument and behaves like the first.
 */
package app.core2;

public final class DefaultSession extends MessageBuilder implements DescriptorSource {
    public DefaultSession() {
        super(SessionDefaults.getDefaultInstance());
    }

    public DefaultSession(PackageResolver packageResolver) {
        super(SessionDefaults.getDefaultInstance());
    }
}
