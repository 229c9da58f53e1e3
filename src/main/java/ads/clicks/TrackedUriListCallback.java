/*
 * Handles a list of URIs returned for a click. If any URI is a click URI it counts the load on the
 * owning ClickUrlHandler, then passes the whole list to the remote callback and optionally pings
 * the URIs. The counter raised here is the pendingCount that AdLoadCallback copies into extras.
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

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.annotation.Nonnull;

public final class TrackedUriListCallback implements EventCallback {

    public final ClickUrlHandler owner;
    public final RemoteServiceInterface callback;
    public final boolean notifyAll;

    public TrackedUriListCallback(ClickUrlHandler owner, RemoteServiceInterface callback, boolean notifyAll) {
        this.owner = owner;
        this.callback = callback;
        this.notifyAll = notifyAll;
    }

    @Override
    public void onSuccess(@Nonnull Object uris) {
        List uriList = (List) uris;
        
        try {
            Iterator iterator = uriList.iterator();
            // Stops at the first match, so a list with several click URIs still adds only one to
            // pendingCount.
            boolean hasClickUri = false;
            
            while (iterator.hasNext()) {
                Uri uri = (Uri) iterator.next();
                
                if (owner.isClickUri(uri)) {
                    hasClickUri = true;
                
                    break;
                }
            }

            if (hasClickUri) {
                // Runs before the remote callback, so the count rises even if that call throws.
                owner.pendingCount.getAndIncrement();
            }

            callback.onSuccess(uriList);
            
            // Pings run only after a successful remote call; a RemoteException skips them all.
            if (owner.enableImpressionSignal || notifyAll) {
                ListIterator iterator2 = uriList.listIterator();
                
                while (iterator2.hasNext()) {
                    Uri uri = (Uri) iterator2.next();
                    
                    if (owner.isClickUri(uri)) {
                        String adUrlKey = owner.adUrlKey;
                        StringTable.StringDecoder.decode("", "");
                        String paramValue = StringTable.StringDecoder.decode("", "");
                        // Click URIs are pinged with the owner's adUrlKey parameter added. Other
                        // URIs are pinged unchanged, and only when the pingAllUris flag is on.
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
            // getMessage may return null, in which case the text ends in "null".
            callback.onError(StringTable.StringDecoder.decode("", "") + message);
        } catch (RemoteException e) {
            Logger2.errorWithThrowable("", e);
        }
    }

}
