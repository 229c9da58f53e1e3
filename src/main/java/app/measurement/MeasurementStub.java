package app.measurement;

import android.os.Parcel;

import app.expr.BinderStub;
import app.strings.StringDecoder;

/**
 * The measurement service's binder: clients in this process reach the service through queryLocalInterface and call
 * it directly; no other process calls into it here, so a transaction from outside is not handled.
 */
public abstract class MeasurementStub extends BinderStub implements IMeasurementService {
    public MeasurementStub() {
        super(StringDecoder.decode("", ""));
    }

    @Override
    public final boolean onRequest(int code, Parcel request, Parcel reply) {
        return false;
    }
}
