package app.core2;

import java.util.Map;

public final class SignatureProvider implements ResultHandler2
{
    public final KeyBuilder keyBuilder;
    public final Signer signer;

    @Override
    public final void onResult(final ReportBuilder report) {
    }

    public SignatureProvider(final KeyBuilder keyBuilder, final Signer signer) {
        this.keyBuilder = keyBuilder;
        this.signer = signer;
    }

    @Override
    public final String getMessage(final ReportBuilder report) {
        final KeyBuilder keyBuilder = this.keyBuilder;
        final Map params = report.params();
        this.signer.sign(params);
        return keyBuilder.build(params);
    }
}
