/*
 * Queued task that binds the measurement service from a DynamiteModule and initializes it.
 * host.isConfigured decides whether the app id, name and version are reported or replaced by
 * nulls. The task then loads the module, stores the IMeasurementService on the host and stops with
 * a warning if none was obtained. Otherwise it compares local and remote module versions and calls
 * initialize with a SafeParcelEvent, a wrapped Context and the task's creation wall time. Every
 * exception inside execute goes to host.logError instead of propagating.
 */
package app.expr;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.base.Preconditions;
import app.measurement.ResourceUtils;
import app.strings.StringDecoder;
import com.google.android.gms.dynamite.DynamiteModule;
import app.wrapper.ObjectWrapper2;

import java.util.Objects;

public final class RemoteInitTask extends ExecutionTask {
    public final MeasurementService host;
    public final String remoteName;
    public final String remoteVersion;
    public final Context context;
    public final Bundle extras;

    @Override
    public final void execute() {
        try {
            boolean available = host.isConfigured(remoteName, remoteVersion);
            // One check decides all three values: when isConfigured is false, the event carries
            // null origin, name and version together.
            String origin = available ? host.appId : null;
            String name = available ? remoteName : null;
            String version = available ? remoteVersion : null;

            Preconditions.checkNotNull(context);
            MeasurementService bridge = host;
            final Context ctx = context;
            Objects.requireNonNull(bridge);

            // A failed load still clears any previously bound service.
            IMeasurementService remoteService = null;
            try {
                remoteService = MeasurementServiceStub.asInterface(DynamiteModule.load(ctx, DynamiteModule.c,
                        StringDecoder.decode("", ""))
                        .instantiate(StringDecoder.decode("", "")));
            } catch (DynamiteModule.LoadingException exc) {
                bridge.logError(exc, true, false);
            }
            // Later tasks such as ActivityDestroyedTask read host.service, so this assignment
            // decides whether they reach a remote service.
            bridge.service = remoteService;

            if(bridge.service == null) {
                Log.w(bridge.appId, StringDecoder.decode("", ""));
                return;
            }

            int localVersion = DynamiteModule.a(context,
                    StringDecoder.decode("", ""));
            int remoteVersionValue = DynamiteModule.d(context,
                    StringDecoder.decode("", ""), false);
            // The two branches differ only in the boolean given to SafeParcelEvent, which is true
            // when the remote version is below the local one. Both report the larger version. For
            // example, local 5 and remote 3 report 5 with true, and local 3 and remote 5 report 5
            // with false, as do equal versions.
            if(remoteVersionValue < localVersion) {
                remoteVersionValue = Math.max(localVersion, remoteVersionValue);
                SafeParcelEvent event = new SafeParcelEvent(
                        74029L,
                        (long)remoteVersionValue,
                        true,
                        origin,
                        name,
                        version,
                        extras,
                        ResourceUtils.getResourcePackageName2(context));
                IMeasurementService service = bridge.service;
                Preconditions.checkNotNull(service);
                service.initialize(new ObjectWrapper2(context), event, createdWallTime);
            } else {
                remoteVersionValue = Math.max(localVersion, remoteVersionValue);
                SafeParcelEvent event = new SafeParcelEvent(
                        74029L,
                        (long)remoteVersionValue,
                        false,
                        origin,
                        name,
                        version,
                        extras,
                        ResourceUtils.getResourcePackageName2(context));
                IMeasurementService service = bridge.service;
                Preconditions.checkNotNull(service);
                service.initialize(new ObjectWrapper2(context), event, createdWallTime);
            }
        } catch(Exception exc) {
            host.logError(exc, true, false);
        }
    }

    public RemoteInitTask(MeasurementService host, String remoteName, String remoteVersion,
            Context context, Bundle extras) {
        super(host, true);
        this.host = host;
        this.remoteName = remoteName;
        this.remoteVersion = remoteVersion;
        this.context = context;
        this.extras = extras;
    }

}
