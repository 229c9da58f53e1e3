/*
 * Runnable that performs one of three deferred actions chosen by opcode, casting its two stored
 * objects to the types that action needs.
 */
package app.util;

import ads.webview.AppGlobals;
import ads.webview.AdServices;
import app.core2.AdRenderer;
import app.core2.ListeningExecutorService;
import app.core2.NativeAdView2;
import app.core2.ResponseCallback;
import app.remote2.AdErrorParcel;

import java.util.concurrent.Executor;

public final class ArgsRunnable
    implements Runnable
{

    @Override
    public final void run()
    {

        // With opcode 0, target is a LongPressHandler and extra an executor. With 1, the
        // NativeAdView2 in extra is bound to the AdRenderer in target. Any other opcode passes the
        // AdErrorParcel to the callback owner's state listener. A mismatched pair throws
        // ClassCastException.
        switch(opcode) {
        case 0:
        	LongPressHandler request = (LongPressHandler)target;
            Executor handler = (ListeningExecutorService)extra;
            AdServices globals = AppGlobals.instance;
            // An unseen context, tag and id triple is only recorded in the shared seekMap. If the
            // triple is already present, the executor runs DispatchRunnable opcode 0, which shows
            // the choice dialog.
            if(!globals.seekMap.contains(request.context, request.tag, request.id))
                globals.seekMap.add(request.context, request.tag, request.id);
            else
                handler.execute(new DispatchRunnable(request, 0));
        	break;
        case 1:
        	((AdRenderer)target).bindAd((NativeAdView2)extra);
        	break;
        default:
            ResponseCallback callback = (ResponseCallback)target;
            AdErrorParcel param = (AdErrorParcel)extra;
            ((ResponseCallback) (callback)).owner.signalListener.onStateChanged(param);
        	break;
        }
    }


    public ArgsRunnable(Object obj, Object obj1, int opcode)
    {
        this.opcode = opcode;
        target = obj;
        extra = obj1;

    }

    public final int opcode;
    public final Object target;
    public final Object extra;


}
