package app.core2;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.common.ServiceRepairableException;
import app.common.ServiceUnavailableException;
import app.remote2.AdSdk;

/**
 * The device's advertising-id signal: read on the executor, given the SDK's signal timeout on the scheduler, written
 * by AdInfoJsonFiller (no id where Play services can't answer). Its type number can't be read from the code (see
 * BasicSignalTask).
 */
public final class DeviceInfoSignalTask implements SignalTask {
    public final Placeholder placeholder;
    public final Context context;
    public final ScheduledExecutorService scheduler;
    public final ListeningExecutorService executor;
    public final int mode;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;

    public DeviceInfoSignalTask(Placeholder placeholder, Context context, ScheduledExecutorService scheduler,
            ListeningExecutorService executor, int mode, boolean primaryFlag, boolean secondaryFlag) {
        this.placeholder = placeholder;
        this.context = context;
        this.scheduler = scheduler;
        this.executor = executor;
        this.mode = mode;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
    }

    @Override
    public final ListenableFuture buildTask() {
        ListenableFuture infoFuture = executor.submitTask(() -> {
            AdvertisingIdClient.Info info = null;
            try {
                info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            } catch (IOException | IllegalStateException | ServiceUnavailableException | ServiceRepairableException e) {
                // no advertising id to report
            }
            return new AdInfoJsonFiller(info, null, new BundleEntry());
        });
        Long timeoutMs = (Long) AdSdk.services.contextHolder.get(ConstantTable.TIMEOUT);
        return Futures.withTimeout(infoFuture, timeoutMs, TimeUnit.MILLISECONDS, scheduler);
    }

    @Override
    public final int getTaskType() {
        return 2;
    }
}
