/*
 * Wraps one value and a kind code behind many callback interfaces. Each callback casts value to
 * the type it needs, so only the interfaces that match what the constructor received can be called
 * without a ClassCastException. onResult is the only method that branches on kind. onAdLoaded and
 * onRelease share an InterstitialSession, which is both the lock and the holder of the current
 * response.
 */
package app.core2;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.MotionEvent;

import java.util.Objects;

import org.json.JSONObject;

import app.measurement.EventListener;
import app.measurement.EventSink;
import app.measurement.MeasurementManager;

public final class Adapter
    implements ResultCallback8,
        RemoteCallback3,
        HandleProvider,
        TouchEventHandler,
        Reporter,
        Observer,
        Listener,
        ResultCallback2,
        EventListener,
        AdAdapter {
  public final int kind;
  public final Object value;

  @Override
  public final Payload createHandle() {
    // Value must be a byte[] for this cast to succeed; the bytes are wrapped in a BytePayload.
    byte[] payload = (byte[]) value;
    return new BytePayload(payload);
  }

  @Override
  public final void onResult(Object o) {
    // Only kind 1 forwards the result to the Completer. Any other kind only casts o to
    // LoadListener: that throws when o is some other type, and otherwise does nothing.
    switch (kind) {
      case 1:
        ((Completer) value).complete((ResultSink) o);
        return;
      default:
        LoadListener handle = (LoadListener) o;
        return;
    }
  }

  @Override
  public final void onAdLoaded(Object o) {
    AdPresenter resp = (AdPresenter) o;
    // The session lock makes replacing the response, attaching the view and dispatching pending
    // work one step with respect to onRelease, which clears the response under the same lock.
    synchronized (((InterstitialSession) value)) {
      // The old response's state is cleared before it is replaced, so the session holds at most
      // one response.
      if (((InterstitialSession) value).adResponse != null) {
        ((InterstitialSession) value).adResponse.clearState();
      }
      ((InterstitialSession) value).adResponse = resp;
      if (resp.adView != null) {
        resp.adView.attach(((InterstitialSession) value));
      }
      // The presenter task runs later on the main handler, while dispatchPending runs now on the
      // calling thread with the lock still held.
      DensityUtil.mainHandler.post(new PresenterTask(resp, ((InterstitialSession) value), ((InterstitialSession) value).bridge));
      resp.dispatchPending();
    }
  }

  @Override
  public final void onEvent(String s, Bundle b) {
    String string = StringTable.MessageBuilder.get("", "");
    // A null or empty name logs through the EventSink with a name taken from the string table.
    if (TextUtils.isEmpty(s)) {
      ((EventSink) value)
          .logEvent(StringTable.MessageBuilder.get("", ""), string, b);
    } else {
      EventSink manager = (EventSink) value;
      StringTable.MessageBuilder.get("", "");
      Objects.requireNonNull(manager);
      MeasurementManager.fail();
      throw null;
    }
  }

  @Override
  public final void onDismiss() {
    AdRenderer r = ((AdBundle) value).renderer;
    // Nothing happens when the bundle has no renderer; otherwise the command is sent while the
    // renderer's lock is held.
    if (r != null) {
      String s = StringTable.MessageBuilder.get("", "");
      synchronized (r) {
        r.viewDelegate.handleCommand(s);
      }
    }
  }

  public final Object newViewHolder() {
    return new TrackSelector(((Context) value));
  }

  @Override
  public final JSONObject getClickJson() {
    return null;
  }

  @Override
  public final JSONObject getViewJson() {
    return null;
  }

  @Override
  public final void dispatch(IRemoteAppService iRemoteAppService) throws RemoteException {
    // Value must be a Bundle, and a RemoteException from the service passes to the caller.
    iRemoteAppService.setUserProperties(((Bundle) value));
  }

  @Override
  public final void onTouch2(MotionEvent motionEvent) {}

  @Override
  public final void onRelease() {
    // Drops the response under the same lock that onAdLoaded uses; unlike onAdLoaded, it does not
    // call clearState on the old response.
    synchronized (((InterstitialSession) value)) {
      ((InterstitialSession) value).adResponse = null;
    }
  }

  @Override
  public final void report(ConfigBuilder config) {
    config.setSource(
        ((Token) value));
  }

  /**
   * Kind chooses the onResult branch, and v must suit whichever interface method is later called.
   */
  public Adapter(Object v, int kind) {
    this.kind = kind;
    value = v;
  }
}
