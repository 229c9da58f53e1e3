/*
 * Runnable that carries two untyped operands and a type code, so one class can defer either
 * attaching a view or sending an ad request. run casts the operands according to the type, so
 * callers must pair each type with matching objects.
 */
package app.remote2;

import android.os.RemoteException;
import android.view.View;

import app.ads2.AdLoader;
import app.core2.Logger2;
import app.stringtable.StringDecoder;
import app.wrapper.ObjectWrapper;
import app.wrapper.ObjectWrapper2;

import java.util.Objects;

public final class DeferredAdTask implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        // Type 0 adds a wrapped view to a container; any other type forwards a request to the loader's service.
        switch(this.type){
            case 0:
                var adViewManager = (AdViewManager)this.first;
                var objectWrapper = (ObjectWrapper)this.second;
                // The unwrapped object must be a View, or the cast throws ClassCastException.
                adViewManager.container.addView((View)ObjectWrapper2.unwrap(objectWrapper));
                return;
        }
        var adLoader = (AdLoader)this.first;
        var filterCache = (RequestConfig)this.second;
        Objects.requireNonNull(adLoader);
        try {
            // A RemoteException from registration is logged and not rethrown, so run returns
            // normally.
            adLoader.remoteService.registerCallback(adLoader.requestFactory.buildAdRequest(adLoader.context, filterCache));
        }
        catch(RemoteException remoteException) {
            Logger2.errorWithThrowable(StringDecoder.decode("", ""), remoteException);
        }
    }

    public DeferredAdTask(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
