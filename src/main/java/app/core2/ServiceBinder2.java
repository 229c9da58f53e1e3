/*
 * Service connection that holds a BrowserChecker weakly. On connect it stores the binder and calls
 * prepare. If a session is pending, it launches the session's URI as a tab intent limited to the
 * provider package, then unbinds and clears the checker's connection state. On disconnect it
 * clears the binder and registry.
 */
package app.core2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;

import java.lang.ref.WeakReference;

import app.util.ClickParams;

public final class ServiceBinder2 extends app.tabs.ServiceConnectionBase {
    /**
     * A weak reference keeps the connection from holding the checker alive. Once the checker is
     * collected, both callbacks do nothing.
     */
    public final WeakReference serviceRef;

    public ServiceBinder2(BrowserChecker browserChecker) {
        this.serviceRef = new WeakReference<>(browserChecker);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, app.tabs.ListenerPool iSignalBinder) {
        BrowserChecker browserChecker = (BrowserChecker) this.serviceRef.get();
        if (browserChecker != null) {
            browserChecker.connectionFactory = iSignalBinder;
            iSignalBinder.prepare();
            Session session = browserChecker.session;
            if (session != null) {
                // The session must be a ClickParams. From here on the code works on the checker
                // named by params.source, not the weakly held one.
                ClickParams params = (ClickParams) session;
                BrowserChecker checker = params.source;
                app.tabs.ListenerPool iSignalBinder2 = checker.connectionFactory;
                // With no binder the registry is reset. Otherwise it is created once and reused on
                // later calls.
                if (iSignalBinder2 == null) {
                    checker.callbackFactory = null;
                } else if (checker.callbackFactory == null) {
                    checker.callbackFactory = iSignalBinder2.createRegistry();
                }
                app.tabs.ListenerRegistry listenerRegistry = checker.callbackFactory;
                app.tabs.TabIntent customIntent = new app.tabs.TabIntent.Builder(listenerRegistry).build();
                // Limits the intent to the package PackageResolver finds for the context, so the
                // URI opens in that provider.
                customIntent.intent.setPackage(PackageResolver.findProviderPackage(params.context));
                customIntent.launchUrl(params.context, params.uri);
                // Unbind once the link has been launched.
                BrowserChecker owner = params.source;
                // The context must be an Activity; any other Context fails the cast.
                Context context = (Activity) params.context;
                ServiceBinder2 connection = owner.connection;
                // Unbinding happens only while a connection is recorded. The three fields are
                // cleared afterwards so the checker keeps no stale binder, registry or connection.
                if (connection != null) {
                    context.unbindService(connection);
                    owner.connectionFactory = null;
                    owner.callbackFactory = null;
                    owner.connection = null;
                }
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        BrowserChecker browserChecker = (BrowserChecker) this.serviceRef.get();
        if (browserChecker != null) {
            // The connection field is left set here; only the binder and registry are cleared.
            browserChecker.connectionFactory = null;
            browserChecker.callbackFactory = null;
        }
    }
}
