/*
 * Serves BridgeStub methods from a MeasurementApi, mostly through the API's MeasurementService.
 * Getters that return text create a BundleResult and submit a task that is given both the service
 * and that result. They then block in awaitString until the task fills the result or the wait
 * limit passes. Setters submit a task and return at once without waiting. Two getters read the
 * service directly with no task, and forwardEvent is the only method that calls MeasurementApi
 * itself.
 */
package app.core2;

import app.wrapper.ObjectWrapper2;

import app.wrapper.ObjectWrapper;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import app.expr.AdUnitExposureTask;
import app.expr.BundleResult;
import app.expr.CachedAppIdCall;
import app.expr.EndExposureTask;
import app.expr.GmpAppIdCall;
import app.expr.MeasurementService;
import app.expr.ScreenClassCall;
import app.expr.ScreenNameListener;
import app.expr.SetConsentTask;
import app.expr.SetCurrentScreenTask;
import app.measurement.MeasurementApi;

import java.util.Objects;

public final class AdapterBridge extends BridgeStub {
    /**
     * The service field is read from this on every call rather than cached here.
     */
    public final MeasurementApi adapter;

    public AdapterBridge(MeasurementApi measurementApi) {
        this.adapter = measurementApi;
    }

    @Override
    public final void forwardEvent(String str, String str2, Bundle bundle) throws RemoteException {
        this.adapter.logEvent(str, str2, bundle);
    }

    @Override
    public final String getBody() throws RemoteException {
        MeasurementService service = this.adapter.service;
        // requireNonNull makes a missing service fail with a NullPointerException before any
        // BundleResult is created or task submitted.
        Objects.requireNonNull(service);
        BundleResult bundleResult = new BundleResult();
        service.submitTask(new ScreenNameListener(service, bundleResult));
        // Blocks the caller until the ScreenNameListener task supplies a string or the limit of
        // 500 runs out. What comes back on timeout is decided by BundleResult.
        return bundleResult.awaitString(500L);
    }

    @Override
    public final String getCallToAction() throws RemoteException {
        MeasurementService service = this.adapter.service;
        Objects.requireNonNull(service);
        BundleResult bundleResult = new BundleResult();
        service.submitTask(new GmpAppIdCall(service, bundleResult));
        return bundleResult.awaitString(500L);
    }

    @Override
    public final long getDuration() throws RemoteException {
        // Returned synchronously from the service, with no task and no wait.
        return this.adapter.service.generateEventId();
    }

    @Override
    public final String getHeadline() throws RemoteException {
        MeasurementService service = this.adapter.service;
        Objects.requireNonNull(service);
        BundleResult bundleResult = new BundleResult();
        service.submitTask(new CachedAppIdCall(service, bundleResult));
        // Uses a wait limit of 50, a tenth of the other getters, so this lookup gives up sooner.
        return bundleResult.awaitString(50L);
    }

    @Override
    public final String getMediationAdapterClassName() throws RemoteException {
        // Reads the service's appId field directly, with no task and no wait.
        return this.adapter.service.appId;
    }

    @Override
    public final String getPrice() throws RemoteException {
        MeasurementService service = this.adapter.service;
        Objects.requireNonNull(service);
        BundleResult bundleResult = new BundleResult();
        service.submitTask(new ScreenClassCall(service, bundleResult));
        return bundleResult.awaitString(500L);
    }

    @Override
    public final void initialize(ObjectWrapper iObjectWrapper, String str, String str2) throws RemoteException {
        MeasurementApi api = this.adapter;
        // A null wrapper gives a null Activity. Otherwise the unwrapped object is cast to
        // Activity, which throws ClassCastException for any other type.
        Activity activity = iObjectWrapper != null ? (Activity) ObjectWrapper2.unwrap(iObjectWrapper) : null;
        MeasurementService service = api.service;
        Objects.requireNonNull(service);
        // The task is submitted without waiting, so the screen change may not have applied yet
        // when initialize returns.
        service.submitTask(new SetCurrentScreenTask(service, activity, str, str2));
    }

    @Override
    public final void setAdUnitId(String str) throws RemoteException {
        MeasurementService service = this.adapter.service;
        Objects.requireNonNull(service);
        service.submitTask(new AdUnitExposureTask(service, str));
    }

    @Override
    public final void setConfig(Bundle bundle) throws RemoteException {
        MeasurementService service = this.adapter.service;
        Objects.requireNonNull(service);
        service.submitTask(new SetConsentTask(service, bundle));
    }

    @Override
    public final void setCustomData(String str) throws RemoteException {
        MeasurementService service = this.adapter.service;
        Objects.requireNonNull(service);
        service.submitTask(new EndExposureTask(service, str));
    }
}
