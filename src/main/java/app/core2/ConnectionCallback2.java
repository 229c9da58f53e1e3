/*
 * Relays the outcome of a mediated ad load to a remote media-controller service. On failure it
 * logs the error's code, message and domain and passes the error to the service through three
 * calls. On success it stores the loaded ad on the host, notifies the service and returns a
 * forwarder bound to that service. Remote exceptions are logged and not rethrown.
 */
package app.core2;

import android.os.RemoteException;

import app.ads2.ShowAdError;
import mediation.LoadCallback;
import app.mediation2.InterstitialAdShower;
import strings.StringDecoder;

public final class ConnectionCallback2 implements LoadCallback {
  public final AdMobMediationAdapter host;

  public final IMediaController service;

  public ConnectionCallback2(AdMobMediationAdapter host, IMediaController service) {
    this.host = host;
    this.service = service;
  }

  @Override
  public final void onFailure(ShowAdError error) {
    try {
      Logger2.debugChunked(this.host.adapter.getClass().getCanonicalName()
          + StringDecoder.decode("", "") + error.code
          + StringDecoder.decode("", "") + error.message
          + StringDecoder.decode("", "") + error.domain);
      // Each call can throw RemoteException, and one failure skips the remaining calls in this
      // block.
      this.service.addListener(error.toRemoteError());
      this.service.sendCustomAction(error.code, error.message);
      this.service.seekTo(error.code);
    } catch (RemoteException e) {
      Logger2.errorWithThrowable("", e);
    }
  }

  @Override
  public final Object onSuccess(Object result) {
    InterstitialAdShower loaded = (InterstitialAdShower) result;
    try {
      this.host.interstitialAd = loaded;
      this.service.prepare();
    } catch (RemoteException e) {
      Logger2.errorWithThrowable("", e);
    }
    // The forwarder is returned even when prepare threw, since the exception is caught above.
    return new AdEventForwarder(this.service);
  }
}
