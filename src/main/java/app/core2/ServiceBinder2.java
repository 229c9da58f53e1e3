package app.core2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;

import java.lang.ref.WeakReference;

import app.util.ClickParams;

public final class ServiceBinder2 extends tabs.ServiceConnectionBase {
    public final WeakReference serviceRef;

    public ServiceBinder2(BrowserChecker browserChecker) {
        this.serviceRef = new WeakReference<>(browserChecker);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, tabs.ListenerPool iSignalBinder) {
        BrowserChecker browserChecker = (BrowserChecker) this.serviceRef.get();
        if (browserChecker != null) {
            browserChecker.connectionFactory = iSignalBinder;
            iSignalBinder.prepare();
            Session session = browserChecker.session;
            if (session != null) {
                ClickParams params = (ClickParams) session;
                BrowserChecker checker = params.source;
                tabs.ListenerPool iSignalBinder2 = checker.connectionFactory;
                if (iSignalBinder2 == null) {
                    checker.callbackFactory = null;
                } else if (checker.callbackFactory == null) {
                    checker.callbackFactory = iSignalBinder2.createRegistry();
                }
                tabs.ListenerRegistry listenerRegistry = checker.callbackFactory;
                tabs.IntentBuilder2 customIntent = new tabs.IntentBuilder2.Builder(listenerRegistry).build();
                customIntent.intent.setPackage(PackageResolver.findProviderPackage(params.context));
                customIntent.launch(params.context, params.uri);
                // Unbind once the link has been launched.
                BrowserChecker owner = params.source;
                Context context = (Activity) params.context;
                ServiceBinder2 connection = owner.connection;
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
            browserChecker.connectionFactory = null;
            browserChecker.callbackFactory = null;
        }
    }
}
