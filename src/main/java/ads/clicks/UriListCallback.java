/*
 * Follows the same flow as TrackedUriListCallback but keeps no counter. The list goes to the
 * remote callback first. Then, when the owner's click-URL signal is on or notifyAll is set, each
 * URI is pinged, and impression URIs get an added parameter.
 */
package ads.clicks;

import android.net.Uri;
import android.os.RemoteException;

import app.core2.BooleanFlag;
import core.ConfigKeys;
import app.core2.EventCallback;
import app.core2.Logger2;
import app.core2.RemoteServiceInterface;
import app.remote2.AdSdk;

import java.util.ArrayList;
import java.util.ListIterator;

import javax.annotation.Nonnull;

public final class UriListCallback implements EventCallback {

    public final ClickUrlHandler owner;
    public final RemoteServiceInterface callback;
    public final boolean notifyAll;

    public UriListCallback(ClickUrlHandler owner, RemoteServiceInterface callback, boolean notifyAll) {
        this.owner = owner;
        this.callback = callback;
        this.notifyAll = notifyAll;
    }

    @Override
    public void onSuccess(@Nonnull Object uris) {
        // The result must be an ArrayList; any other List type fails this cast.
        ArrayList beacons = (ArrayList) uris;
        
        try {
            callback.onSuccess(beacons);

            // A RemoteException from the call above skips every ping.
            if (owner.enableClickUrlSignal || notifyAll) {
                ListIterator iterator = beacons.listIterator();
                
                while (iterator.hasNext()) {
                    Uri uri = (Uri) iterator.next();
                    
                    // Impression URIs get adUrlKey added. Any other URI is pinged only when
                    // pingAllUris is on.
                    if (owner.isImpressionUri(uri)) {
                        String adUrlKey = owner.adUrlKey;
                        StringTable.StringDecoder.decode("", "");
                        String paramValue = StringTable.StringDecoder.decode("", "");
                        Uri taggedUri = ClickUrlHandler.addQueryParameter(uri, adUrlKey, paramValue);

                        owner.settings.ping(taggedUri.toString(), null);
                    } else {
                        BooleanFlag flag = ConfigKeys.pingAllUris;
                        
                        if ((Boolean) AdSdk.instance.flags.get(flag)) {
                            owner.settings.ping(uri.toString(), null);
                        }
                    }
                }
            }
        } catch (RemoteException e) {
            Logger2.errorWithThrowable("", e);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        String message = error.getMessage();
        
        try {
            // A null message shows as "null" in the error text.
            callback.onError(StringTable.StringDecoder.decode("", "") + message);
        } catch (RemoteException e) {
            Logger2.errorWithThrowable("", e);
        }
    }
}
