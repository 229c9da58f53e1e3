/*
 * Produces a message string from a report by building its parameter map, letting the injector add
 * entries, then encoding the map.
 */
package app.core2;

import java.util.Map;

public final class SignatureProvider implements ResultHandler2
{
    public final HeaderEncoder keyBuilder;
    public final HeaderInjector signer;

    @Override
    public final void onResult(final ReportBuilder report) {
    }

    public SignatureProvider(final HeaderEncoder keyBuilder, final HeaderInjector signer) {
        this.keyBuilder = keyBuilder;
        this.signer = signer;
    }

    @Override
    public final String getMessage(final ReportBuilder report) {
        final HeaderEncoder keyBuilder = this.keyBuilder;
        final Map params = report.build();
        // Injection runs before encoding, so whatever the injector adds to the map is part of the
        // encoded result.
        this.signer.inject(params);
        return keyBuilder.encode(params);
    }
}
