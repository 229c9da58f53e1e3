/*
 * Runs an ad request against a remote ad service in one of two modes chosen by kind: 0 takes the
 * interstitial path and any other value takes the content path. execute sets the app id and loads
 * through the remote service with a callback bound to the session. executeWithResult builds a
 * loader from target, wires it to a new RequestState and to the session callback, and returns its
 * pending result. Both methods cast the session's service and callback to fixed remote types, so
 * the session must carry objects of those types.
 */
package app.core2;

import android.content.Context;
import android.os.RemoteException;

import app.ads2.AdKind;
import app.util.DebugLog;
import strings.MessageBuilder;
import app.wrapper.ObjectWrapper2;

public final class RequestHandler implements RequestExecutor {
  /**
   * Selects the branch in both methods. 0 means interstitial and every other value means content.
   */
  public final int kind;
  /**
   * Only executeWithResult uses this field. It is cast to AbstractTaskFactory when kind is 0 and
   * to AbstractAdLoader2 otherwise, so its runtime type must match kind.
   */
  public final Object target;
  public final Context context;

  public RequestHandler(Context context, Object target, int kind) {
    this.kind = kind;
    this.context = context;
    this.target = target;
  }

  @Override
  public final void execute(
          EventPair flags, RemoteConfig2 config, AdSessionHandles adSession)
          throws WrappedException4 {
    // The default case is listed first but still applies only to kinds other than 0. Every case
    // returns or throws, so no case falls through.
    switch (kind) {
      default:
        {
          try {
            ((AdServiceRemote) adSession.service).setAppId(config.adapterSetting);
            ((AdServiceRemote) adSession.service)
                    .loadBannerAd(
                        config.adResponse,
                        config.serverParameters.toString(),
                        ((AdRequestConfig) flags.event.target).requestInfo,
                        new ObjectWrapper2<>(context),
                        new ContentAdCallback(adSession),
                        (IMediaController) adSession.callback);
            return;
          } catch (RemoteException e) {
            // Either remote call can throw RemoteException. It is logged, then rethrown wrapped,
            // so callers only ever see WrappedException4.
            DebugLog.logWithThrowable(MessageBuilder.build("", ""), e);
            throw new WrappedException4(e);
          }
        }
      case 0:
        {
          try {
            ((AdServiceRemote) adSession.service).setAppId(config.adapterSetting);
            ((AdServiceRemote) adSession.service)
                    .loadAdUnit(
                        config.adResponse,
                        config.serverParameters.toString(),
                        ((AdRequestConfig) flags.event.target).requestInfo,
                        new ObjectWrapper2<>(context),
                        new InterstitialCallback(adSession),
                        (IMediaController) adSession.callback);
            return;
          } catch (RemoteException e) {
            DebugLog.logWithThrowable(MessageBuilder.build("", ""), e);
            throw new WrappedException4(e);
          }
        }
    }
  }

  @Override
  public final Object executeWithResult(
          EventPair flags, RemoteConfig2 config, AdSessionHandles adSession) {
    switch (kind) {
      default:
        {
          // The request state is created before the loader exists and receives its listener only
          // after the loader has been built.
          RequestState adRequestState =
                  new RequestState(
                          config, (AdServiceRemote) adSession.service, AdKind.CONTENT);
          AdapterLoaderComponent contentAdFuture =
                  ((AbstractAdLoader2) target)
                          .createLoader(
                                  new AdsContainer(flags, config, adSession.adapterConfig),
                                  new RequestDataModule(adRequestState));
          // The loader's event source exists only after createLoader, so it is assigned here
          // rather than passed to the constructor.
          adRequestState.listener = contentAdFuture.eventSource();
          ((AdListenerRemote) adSession.callback).attach(contentAdFuture.callbackListener());
          // Returns the loader's result object as is, without waiting on it.
          return contentAdFuture.result();
        }
      case 0:
        {
          RequestState adRequestState =
                  new RequestState(
                          config, (AdServiceRemote) adSession.service, AdKind.INTERSTITIAL);
          TaskHandle asyncInterstitialAdFuture =
              ((AbstractTaskFactory) target)
                  .createInstance(
                      new AdsContainer(flags, config, adSession.adapterConfig),
                      new InitParams(adRequestState, null),
                      new TaskOptions(config.adOptions));
          // Uses the same wiring order as the content path: build the task, then link its listener
          // and attach its reference to the session callback.
          adRequestState.listener = asyncInterstitialAdFuture.createListener();
          ((AdListenerRemote) adSession.callback).attach(asyncInterstitialAdFuture.getRef());
          return asyncInterstitialAdFuture.getAdFuture();
        }
    }
  }
}
