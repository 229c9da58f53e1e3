/*
 * Runs ServiceClient's connection state machine on the handler's looper. Each message's what
 * selects an event: 1 and 7 are connect tasks, 2 is a queued request, 3 is a failure with an
 * optional PendingIntent, 4 and 5 are failures, and 6 is a suspension. arg1 carries the generation
 * the message was posted for. Stale messages are dropped, and those that carry a PendingRequest
 * are cancelled and released. Other outcomes go to the client's connectionFailedListener or
 * connectionCallbacks and update its state.
 */
package app.base;

import android.app.PendingIntent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.Objects;

import app.os.HandlerBase;
import app.client.RetryingClient;
import app.common.ApiStatus;
import app.strings.StringDecoder;

public final class CallbackHandler extends HandlerBase {
  public final ServiceClient owner;

  /**
   * Expects msg.obj to be a PendingRequest. The request is cancelled and then released, which
   * clears its payload and removes it from the owner's subscriptions.
   */
  public static final void runPendingCallback(Message msg) {
    PendingRequest request = (PendingRequest) msg.obj;
    request.cancel();
    request.release();
  }

  @Override
  public final void handleMessage(Message message) {
    boolean z = false;
    // A mismatch between arg1 and the client's current generation marks the message as stale.
    if (this.owner.generation.get() != message.arg1) {
      int i6 = message.what;
      // Only what 1, 2 and 7 carry a request that must be cancelled. Other stale messages are
      // dropped without further work.
      if (i6 == 2 ? true : i6 == 1 ? true : i6 == 7) {
        z = true;
      }
      if (z) {
        runPendingCallback(message);
      }
      return;
    }
    int i = message.what;
    // Messages 1, 7, 5 and (unless the client is a RetryingClient) 4 are dropped once the client stopped connecting
    boolean needsConnecting;
    if (i == 1 || i == 7) {
      needsConnecting = true;
    } else if (i == 4) {
      ServiceClient serviceClient = this.owner;
      Objects.requireNonNull(serviceClient);
      needsConnecting = !(serviceClient instanceof RetryingClient);
    } else {
      needsConnecting = message.what == 5;
    }
    if (needsConnecting && !this.owner.isConnecting()) {
      runPendingCallback(message);
      return;
    }
    int i3 = message.what;
    if (i3 == 4) {
      // arg2 is stored as the client's connectionResult. The same value is read back below as the
      // failure status.
      this.owner.connectionResult = new ApiStatus(message.arg2, null, null);
      // If the service class is available and no retry is pending, the client moves to state 3 and
      // the stored result is kept. Otherwise the failure is reported now.
      if (ServiceClient.isServiceClassAvailable(this.owner) && !this.owner.retryPending) {
        this.owner.setState(3, null);
        return;
      }
      ApiStatus statusVar = this.owner.connectionResult;
      if (statusVar == null) {
        // Status code 8 is the fallback when no result was stored.
        statusVar = new ApiStatus(8, null, null);
      }
      this.owner.connectionFailedListener.onResult(statusVar);
      Objects.requireNonNull(this.owner);
      System.currentTimeMillis();
      return;
    } else if (i3 == 5) {
      ApiStatus statusVar2 = this.owner.connectionResult;
      if (statusVar2 == null) {
        statusVar2 = new ApiStatus(8, null, null);
      }
      this.owner.connectionFailedListener.onResult(statusVar2);
      Objects.requireNonNull(this.owner);
      System.currentTimeMillis();
      return;
    } else {
      PendingIntent pendingIntent = null;
      if (i3 == 3) {
        Object obj = message.obj;
        // obj is used as the resolution PendingIntent only when it has that type. Otherwise the
        // status carries none.
        if (obj instanceof PendingIntent) {
          pendingIntent = (PendingIntent) obj;
        }
        ApiStatus statusVar3 = new ApiStatus(message.arg2, pendingIntent, null);
        this.owner.connectionFailedListener.onResult(statusVar3);
        Objects.requireNonNull(this.owner);
        System.currentTimeMillis();
        return;
      } else if (i3 == 6) {
        // On a suspension the client is set to state 5, and arg2 goes to onConnectionSuspended as
        // the cause. The final setStateIfMatches call is then given 5 as the expected state and 1
        // as the new one.
        this.owner.setState(5, null);
        ServiceClient.ConnectionCallbacks connectionCallbacks = this.owner.connectionCallbacks;
        if (connectionCallbacks != null) {
          connectionCallbacks.onConnectionSuspended(message.arg2);
        }
        Objects.requireNonNull(this.owner);
        System.currentTimeMillis();
        ServiceClient.setStateIfMatches(this.owner, 5, 1, null);
        return;
      } else if (i3 == 2 && !this.owner.isConnected()) {
        runPendingCallback(message);
        return;
      } else {
        int i4 = message.what;
        if (i4 == 2 ? true : i4 == 1 ? true : i4 == 7) {
          z = true;
        }
        if (z) {
          PendingRequest request = (PendingRequest) message.obj;
          Object obj2;
          // payload is read under the request's lock because release() clears it under the same
          // lock. A non-null payload means the request has not been released yet. A request
          // already marked done is logged but still dispatched.
          synchronized (request) {
            obj2 = request.payload;
            if (request.done) {
              String pendingRequest = request.toString();
              String prefix = StringDecoder.decode("", "");
              String suffix = StringDecoder.decode("", "");
              Log.w(StringDecoder.decode("", ""), prefix + pendingRequest + suffix);
            }
          }
          if (obj2 != null) {
            try {
              request.dispatch();
            } catch (RuntimeException e) {
              throw e;
            }
          }
          // done is set after dispatch, and release then clears the payload. A second pass through
          // this branch therefore finds a null payload and does not dispatch again.
          synchronized (request) {
            request.done = true;
          }
          request.release();
          return;
        }
        // Any other what value is unexpected and is logged with a stack trace through Log.wtf.
        String decode = StringDecoder.decode("", "");
        Exception exc = new Exception();
        int i5 = message.what;
        Log.wtf(StringDecoder.decode("", ""), decode + i5, exc);
        return;
      }
    }
  }

  public CallbackHandler(ServiceClient bVar, Looper looper) {
    super(looper);
    this.owner = bVar;
  }
}
