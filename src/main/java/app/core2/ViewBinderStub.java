/*
 * Binder stub that dispatches three transaction codes to the ViewMapper it must be. Code 1 swaps
 * in the AdRenderer unwrapped from the parcel, code 2 detaches the current renderer, and code 3
 * attaches a view to the current renderer. Each transaction runs while holding the mapper's
 * monitor, so these changes never interleave.
 */
package app.core2;

import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import app.core2.ParcelUtils;
import app.wrapper.ObjectWrapper2;
import app.wrapper.ObjectWrapper;

public abstract class ViewBinderStub extends RemoteStub2 {
    public ViewBinderStub() {
        super(StringTable.MessageBuilder.decode("", ""));
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        if (code == 1) {
            ObjectWrapper wrapped = ParcelUtils.readBinderInterface(data, data);
            ViewMapper viewMapper = (ViewMapper) this;
            synchronized (viewMapper) {
                Object unwrapped = ObjectWrapper2.unwrap(wrapped);
                if (!(unwrapped instanceof AdRenderer)) {
                    Logger2.warnChunked(StringTable.MessageBuilder.decode("", ""));
                } else {
                    AdRenderer renderer = viewMapper.renderer;
                    if (renderer != null) {
                        renderer.detachAd(viewMapper);
                    }
                    AdRenderer renderer2 = (AdRenderer) unwrapped;
                    // Only a renderer whose view delegate allows custom clicks is stored and
                    // attached, and a click on the host view is recorded right after attaching.
                    // Otherwise an error is logged, after any previous renderer has already been
                    // detached.
                    if (renderer2.viewDelegate.isCustomClickEnabled()) {
                        viewMapper.renderer = renderer2;
                        renderer2.attachAd(viewMapper);
                        viewMapper.renderer.recordViewClick(viewMapper.getHostView());
                    } else {
                        Logger2.errorChunked(StringTable.MessageBuilder.decode("", ""));
                    }
                }
            }
        } else if (code == 2) {
            ViewMapper viewMapper2 = (ViewMapper) this;
            synchronized (viewMapper2) {
                AdRenderer renderer3 = viewMapper2.renderer;
                if (renderer3 != null) {
                    renderer3.detachAd(viewMapper2);
                    viewMapper2.renderer = null;
                }
            }
        } else if (code != 3) {
            // Unknown codes return false so the binder reports them as not handled; handled codes
            // write a no-exception reply.
            return false;
        } else {
            ObjectWrapper wrapped2 = ParcelUtils.readBinderInterface(data, data);
            ViewMapper viewMapper3 = (ViewMapper) this;
            synchronized (viewMapper3) {
                // Code 3 does nothing until a renderer is set; the view is attached while holding
                // the renderer's monitor, nested inside the mapper's.
                if (viewMapper3.renderer != null) {
                    Object unwrapped2 = ObjectWrapper2.unwrap(wrapped2);
                    if (!(unwrapped2 instanceof View)) {
                        Logger2.warnChunked(StringTable.MessageBuilder.decode("", ""));
                    }
                    AdRenderer renderer4 = viewMapper3.renderer;
                    View view = (View) unwrapped2;
                    synchronized (renderer4) {
                        renderer4.viewDelegate.attachView(view);
                    }
                }
            }
        }
        reply.writeNoException();
        return true;
    }
}
