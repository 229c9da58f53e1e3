/*
 * Wraps a RemoteNativeAd, and its constructor pulls the images, reasons, main image and
 * attribution across the binder into local wrappers. Each remote call sits in its own try block. A
 * RemoteException is only logged, leaving that part empty or null while the rest still loads.
 */
package app.core2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.ads2.SynchronizedListenerHolder;
import app.nativead.NativeAdBase;
import app.remote2.PairService;
import app.remote2.RemoteStringSource;
import app.remote2.ResultHolder;

import java.util.ArrayList;
import java.util.List;

public final class ServiceBridge2 extends NativeAdBase {

    public final ArrayList binders;
    public final SynchronizedListenerHolder callbacks;
    public final RemoteNativeAd service;
    public final ArrayList sessions;
    /**
     * Wrapper for the main image, or null when the service returns none or the call fails.
     */
    public final ImageWrapper router;

    public ServiceBridge2(final RemoteNativeAd service) {
        this.binders = new ArrayList<>();
        this.callbacks = new SynchronizedListenerHolder();
        this.sessions = new ArrayList<>();
        this.service = service;
        ImageWrapper mainImage = null;
        try {
            final List d = service.getImages();
            if (d != null) {
                // An IBinder element becomes the local interface object when the binder lives in
                // this process, and a RemoteImageProxy otherwise. Any other element is skipped.
                for (final Object next : d) {
                    RemoteImage image = null;
                    resolve:
                    {
                        if (next instanceof IBinder) {
                            final IBinder binder = (IBinder)next;
                            if (binder != null) {
                                final IInterface queryLocalInterface = binder.queryLocalInterface(StringTable.MessageBuilder.decode("", ""));
                                if (queryLocalInterface instanceof RemoteImage) {
                                    image = (RemoteImage)queryLocalInterface;
                                    break resolve;
                                }
                                image = new RemoteImageProxy(binder);
                                break resolve;
                            }
                        }
                        image = null;
                    }
                    if (image != null) {
                        this.binders.add(new ImageWrapper(image));
                    }
                }
            }
        }
        catch (RemoteException ex) {
            Logger2.errorWithThrowable("", ex);
        }
        try {
            final List v = this.service.getReasons();
            if (v != null) {
                for (final Object next2 : v) {
                    RemoteStringSource reason = null;
                    // Each reason goes through PairService.asInterface. Non-binder elements and
                    // null results are skipped, and each kept one is wrapped in a ResultHolder.
                    if (next2 instanceof IBinder) {
                        reason = PairService.asInterface((IBinder)next2);
                    }
                    if (reason != null) {
                        this.sessions.add(new ResultHolder(reason));
                    }
                }
            }
        }
        catch (RemoteException ex) {
            Logger2.errorWithThrowable("", ex);
        }
        try {
            final RemoteImage mainImageSource = this.service.getMainImage();
            if (mainImageSource != null) {
                mainImage = new ImageWrapper(mainImageSource);
            }
        }
        catch (RemoteException ex) {
            Logger2.errorWithThrowable("", ex);
        }
        this.router = mainImage;
        try {
            if (this.service.getAttribution() != null) {
                new AttributionInfo(this.service.getAttribution());
            }
        }
        catch (RemoteException ex) {
            Logger2.errorWithThrowable("", ex);
        }
    }
}
