package app.core2;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

import app.base.Preconditions;
import app.measure.AppInfo;
import app.measure.FlagTable;
import app.measure.MeasurementEngine;
import app.measurement.MeasurementService;
import app.measure.PropertyTask;
import app.measure.RemoteServiceClient;
import app.measure.ServiceHost;
import app.strings.MessageBuilder;

public final class DelayedTask2 implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;

    public DelayedTask2(WebViewBridge2 webViewWrapper, String s) {
        this.mode = 0;
        this.target = webViewWrapper;
        this.argument = s;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                WebViewBridge2 bridge = (WebViewBridge2) this.target;
                String html = (String) this.argument;
                bridge.webView.loadData(html, MessageBuilder.build("", ""), MessageBuilder.build("", ""));
                break;
            case 1:
                ((ServiceHost) this.argument).appMeasurement.ensureStarted();
                MeasurementEngine engine = ((ServiceHost) this.argument).appMeasurement;
                AppInfo appInfo = (AppInfo) this.target;
                engine.getWorker().checkOnWorkerThread();
                engine.checkInitialized();
                Preconditions.checkNotEmpty(appInfo.appId);
                engine.handleAppInfo(appInfo);
                break;
            case 2:
                AtomicReference atomicReference = (AtomicReference) this.target;
                synchronized (atomicReference) {
                    try {
                        ((AtomicReference) this.target).set(((PropertyTask) this.argument).host.config.lookup(((PropertyTask) this.argument).host.getIdentity().currentId(), FlagTable.unsetSentinelInt));
                        break;
                    } finally {
                        ((AtomicReference) this.target).notify();
                    }
                }
            default:
                RemoteServiceClient client = (RemoteServiceClient) this.argument;
                MeasurementService service = client.service;
                if (service != null) {
                    try {
                        Preconditions.checkNotNull((AppInfo) this.target);
                        service.onAppForeground((AppInfo) this.target);
                        ((RemoteServiceClient) this.argument).scheduleUpload();
                        break;
                    } catch (RemoteException e) {
                        ((RemoteServiceClient) this.argument).host.getLogger().errorLog.logWithValue(MessageBuilder.build("", ""), e);
                        break;
                    }
                }
                ((RemoteServiceClient) this.argument).host.getLogger().errorLog.log(MessageBuilder.build("", ""));
                break;
        }
    }

    public DelayedTask2(Object argument, Object target, int mode) {
        this.mode = mode;
        this.argument = argument;
        this.target = target;
    }
}
