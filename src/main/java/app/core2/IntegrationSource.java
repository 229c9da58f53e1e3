package app.core2;

import android.os.IInterface;

/** An integration a renderer's controller holds, handing out the interface it is bound through. */
public class IntegrationSource {
    public final IInterface boundInterface;

    public IntegrationSource(IInterface boundInterface) {
        this.boundInterface = boundInterface;
    }

    public IInterface getInterface() {
        return boundInterface;
    }
}
