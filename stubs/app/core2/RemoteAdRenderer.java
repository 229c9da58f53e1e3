// Stands in for the remote ad service's renderer (the binder object BinderStub2 answers calls for). The ad service is
// absent here: it renders nothing, is bound to no interface and has no integration; initialize tells the callback that
// its work is over at once, destroy marks it destroyed.
package app.core2;

import android.os.IInterface;

import app.wrapper.ObjectWrapper;

public final class RemoteAdRenderer extends BinderStub2 {
    public boolean destroyed;
    public IntegrationController controller;
    public IInterface boundInterface;

    public final void initialize(ObjectWrapper view, CompletionCallback callback) {
        if (!destroyed && callback != null) {
            callback.onComplete();
        }
    }

    public final void destroyRenderer() {
        destroyed = true;
        controller = null;
        boundInterface = null;
    }
}
