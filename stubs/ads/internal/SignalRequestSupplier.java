// Stands in for the supplier of the signal request's format in the ads service's signal graph (Play services' own
// process), which the project doesn't carry: ServiceFactory reads the format's kind to choose which of two components
// collects the signals. The format is the one its supplier (a LoaderSupplier) names for the request's signal config.
package ads.internal;

import app.core2.Provider3;
import app.core2.Supplier;

public final class SignalRequestSupplier implements Provider3 {
    public final Supplier formatSupplier;

    public SignalRequestSupplier(Supplier formatSupplier) {
        this.formatSupplier = formatSupplier;
    }

    @Override
    public final FormatRequest get() {
        return new FormatRequest((FormatKind) this.formatSupplier.get());
    }

    /** A signal request as ServiceFactory reads it: its format. */
    public static final class FormatRequest {
        public final FormatKind format;

        public FormatRequest(FormatKind format) {
            this.format = format;
        }
    }
}
