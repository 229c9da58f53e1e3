package app.core2;

import android.content.Context;

/** The runtime's factory of a handle for one client's event callback (ClientApiStub's code 16): the root runtime with a reporter on the callback. */
public class AdsRuntimeFactory {
    public final AdsRuntime root;
    public final Context context;
    public final Supplier2 handleProvider;

    public AdsRuntimeFactory(AdsRuntime root, Context context, StringResultCallback callback) {
        this.root = root;
        this.context = context;
        this.handleProvider = WrappedValue.ofNonNull(new AdsRuntimeHandle(root, new EventReporter(callback)));
    }
}
