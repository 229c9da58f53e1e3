package app.core2;

import java.util.Map;

public final class SignatureProvider implements ResultHandler2
{
    public final SignatureBuilder keyBuilder;
    public final SignerFactory signer;

    @Override
    public final void onResult(final ReportBuilder report) {
    }

    public SignatureProvider(final SignatureBuilder keyBuilder, final SignerFactory signer) {
        this.keyBuilder = keyBuilder;
        this.signer = signer;
    }

    @Override
    public final String getMessage(final ReportBuilder report) {
        final SignatureBuilder keyBuilder = this.keyBuilder;
        final Map params = report.params();
        this.signer.sign(params);
        return keyBuilder.build(params);
    }
}
