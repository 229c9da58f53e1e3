/*
 * Binds to a remote control service loaded from a module and registers a wrapper around the
 * context with it. The context constructor reads two flags: one decides whether binding runs now
 * or on the default executor, and the other lets bindService return early. Loading failures,
 * RemoteException and NullPointerException leave bound unchanged and are only logged.
 */
package app.core2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.remote2.AdSdk;
import app.text.StringTable;
import app.wrapper.ObjectWrapper2;

import java.util.concurrent.ExecutorService;

public final class ServiceConnector {

    /**
     * Stays null when the module returns no binder. In that case registerListener throws
     * NullPointerException, which the outer catch logs.
     */
    public RemoteControlService binder;
    public boolean bound;

    public final ExecutorService executor = BackgroundExecutors.DEFAULT;

    public ServiceConnector() {
    }

    public ServiceConnector(Context context) {
        ConfigKeys.init(context);

        BooleanFlag asyncBind = ConstantTable.ENABLE_ASYNC_BIND;
        boolean useAsync =
                (Boolean) AdSdk.services.contextHolder.get(asyncBind);

        // When the flag is on, a DispatchTask is queued on the default executor and the
        // constructor returns without waiting; otherwise bindService runs on this thread.
        if (useAsync) {
            executor.execute(
                    new DispatchTask(this, context, 0)
            );
        } else {
            bindService(context);
        }
    }

    public final void bindService(Context context) {

        BooleanFlag enable = ConstantTable.ENABLE_BINDING;
        boolean enabled =
                (Boolean) AdSdk.services.contextHolder.get(enable);

        if (!enabled) return;

        try {

            String className =
                    StringTable.decode(
                            "",
                            ""
                    );

            try {

                IBinder remoteBinder =
                        DynamiteLoader.loadModule(context)
                                .instantiate(className);

                int version = app.common.PackageVerifier.GMS_VERSION_CODE;

                RemoteControlService service;

                if (remoteBinder == null) {

                    service = null;

                } else {

                    String iface =
                            StringTable.decode(
                                    "",
                                    ""
                            );

                    IInterface local =
                            remoteBinder.queryLocalInterface(iface);

                    // A local interface of the right type is used directly; otherwise the raw
                    // binder is wrapped in a ServiceProxy2.
                    service =
                            local instanceof RemoteControlService
                                    ? (RemoteControlService) local
                                    : new ServiceProxy2(remoteBinder);
                }

                binder = service;

            } catch (Exception inner) {

                // Wrapping lets the outer catch handle every loading failure alongside
                // RemoteException and NullPointerException.
                throw new WrappedException3(inner);
            }

            ObjectWrapper2 wrapper = new ObjectWrapper2(context);

            StringTable.decode("", "");

            binder.registerListener(wrapper, StringTable.decode("", ""));

            // Set only after registerListener returns, so bound being true means registration
            // completed.
            bound = true;

        } catch (WrappedException3 | RemoteException | NullPointerException inner) {

            String msg =
                    StringTable.decode(
                            "",
                            ""
                    );

            Logger2.debugChunked(msg);
        }
    }
}
