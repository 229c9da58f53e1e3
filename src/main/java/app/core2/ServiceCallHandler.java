/*
 * Drives a remote adapter for an ad request. When the adapter is not enabled, execute parks a
 * pending-load holder on the callback stub and initializes the adapter with a callback; otherwise
 * it loads the ad directly. executeWithResult builds a loader component, registers an adapter
 * listener on the executor, hands the component's event sets to the stub, and returns the
 * component's result.
 */
package app.core2;

import app.remote2.AdRequestParcel;
import app.wrapper.ObjectWrapper2;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ServiceCallHandler implements RequestExecutor {
  public final Context context;
  public final Executor executor;
  public final AbstractAdLoader2 loaderFactory;

  public ServiceCallHandler(Context ctx, Executor executor, AbstractAdLoader2 l) {
    this.context = ctx;
    this.executor = executor;
    this.loaderFactory = l;
  }

  /**
   * Exceptions reaching the outer catch are logged with the adapter name rather than thrown.
   */
  public static final void sendSafely(EventPair requestContext, RemoteConfig2 response, AdSessionHandles handles) {
    try {
      SafeFlagAccessor accessor = (SafeFlagAccessor) handles.adapter;
      AdRequestParcel d = ((AdRequestConfig) requestContext.event.target).requestInfo;
      String packId = response.serverParameters.toString();

      Objects.requireNonNull(accessor);
      try {
        accessor.delegate.loadRewardedAdFromRequest(d, packId);
      } catch (Throwable th) {
        throw new WrappedException4(th);
      }
    } catch (Exception e) {
      String prefix = StringTable.StringDecoder.decode("", "");
      String concat = prefix.concat(String.valueOf(handles.adapterName));
      Logger2.warnWithThrowable(concat, e);
    }
  }


  @Override
  public final void execute(EventPair requestContext, RemoteConfig2 response, AdSessionHandles handles)
          throws WrappedException4 {
    SafeFlagAccessor b2 = (SafeFlagAccessor) handles.adapter;
    if (!b2.isEnabled()) {
      // The holder is stored under the stub's lock before the adapter is initialized.
      RequestHolder holder = new RequestHolder(this, requestContext, response, handles);
      AdCallbackStub2 stub = (AdCallbackStub2) handles.callback;
      synchronized (stub) {
        stub.pendingLoad = holder;
      }

      SafeFlagAccessor accessor = (SafeFlagAccessor) handles.adapter;

      Context context = this.context;
      AdRequestParcel n = ((AdRequestConfig) requestContext.event.target).requestInfo;
      ParcelableData parcelable = (ParcelableData) handles.callback;
      String packId = response.serverParameters.toString();
      Objects.requireNonNull(accessor);
      try {
        ObjectWrapper2 wrapped = new ObjectWrapper2<>(context);
        accessor.delegate.initializeWithCallback(wrapped, n, parcelable, packId);
        return;
      } catch (Throwable th) {
        throw new WrappedException4(th);
      }
    } else {
      sendSafely(requestContext, response, handles);
    }
  }

  @Override
  public final Object executeWithResult(EventPair requestContext, RemoteConfig2 response, AdSessionHandles handles)
          throws WrappedException4, CodedException2 {
    // The loader component is built from the request, the response and the adapter name, plus a
    // module around these handles.
    AdapterLoaderComponent component = this.loaderFactory.createLoader(
            new AdsContainer(requestContext, response, handles.adapterName),
            new LoaderModule(new IndexedTask(handles, 4)));
    // Adapter events are delivered through this handler's executor.
    component.adapterListeners().register(new AdapterListener((SafeFlagAccessor) handles.adapter), executor);
    ClickEventSet clickEvents = component.clickEvents();
    AdEventSet adEvents = component.adEvents();
    ImpressionEventSet impressionEvents = component.impressionEvents();
    AppEventSet appEvents = component.appEvents();
    AdCallbackStub2 stub = (AdCallbackStub2) handles.callback;
    ListenerBundle listenerBundle = new ListenerBundle(impressionEvents, adEvents, clickEvents, appEvents);
    // The four event sets are published together under the stub's lock and replace any earlier
    // bundle.
    synchronized (stub) {
      stub.listenerBundle = listenerBundle;
    }

    return component.result();
  }
}
