package app.core2;

import android.content.Context;
import android.os.RemoteException;

import app.ads2.AdKind;
import app.util.DebugLog;
import strings.MessageBuilder;
import app.wrapper.ObjectWrapper2;

public final class RequestHandler implements RequestExecutor {
  public final int kind;
  public final Object target;
  public final Context context;

  public RequestHandler(Context context, Object target, int kind) {
    this.kind = kind;
    this.context = context;
    this.target = target;
  }

  @Override
  public final void execute(
          EventPair flags, RemoteConfig2 config, AdSession adSession)
          throws WrappedException4 {
    switch (kind) {
      default:
        {
          try {
            ((AdServiceRemote) adSession.service).applySetting(config.adapterSetting);
            ((AdServiceRemote) adSession.service)
                    .loadContentAd(
                        config.adResponse,
                        config.serverParameters.toString(),
                        ((AdRequestConfig) flags.source.requestConfig).adRequest,
                        new ObjectWrapper2<>(context),
                        new ContentAdCallback(adSession),
                        (IMediaController) adSession.callback);
            return;
          } catch (RemoteException e) {
            DebugLog.logWithThrowable(MessageBuilder.build("", ""), e);
            throw new WrappedException4(e);
          }
        }
      case 0:
        {
          try {
            ((AdServiceRemote) adSession.service).applySetting(config.adapterSetting);
            ((AdServiceRemote) adSession.service)
                    .loadInterstitialAd(
                        config.adResponse,
                        config.serverParameters.toString(),
                        ((AdRequestConfig) flags.source.requestConfig).adRequest,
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
          EventPair flags, RemoteConfig2 config, AdSession adSession) {
    switch (kind) {
      default:
        {
          RequestState adRequestState =
                  new RequestState(
                          config, (AdServiceRemote) adSession.service, AdKind.CONTENT);
          TaskResult contentAdFuture =
                  ((TaskFactory2) target)
                          .createTask(
                                  new RequestContext(flags, config, adSession.adapterConfig),
                                  new TaskArgs(adRequestState, null));
          adRequestState.listener = contentAdFuture.createListener();
          ((AdListenerRemote) adSession.callback).setEventListener(contentAdFuture.createEventListener());
          return contentAdFuture.getAdFuture();
        }
      case 0:
        {
          RequestState adRequestState =
                  new RequestState(
                          config, (AdServiceRemote) adSession.service, AdKind.INTERSTITIAL);
          TaskHandle asyncInterstitialAdFuture =
              ((AbstractTaskFactory) target)
                  .createTask(
                      new RequestContext(flags, config, adSession.adapterConfig),
                      new TaskArgs(adRequestState, null),
                      new TaskOptions(config.adOptions));
          adRequestState.listener = asyncInterstitialAdFuture.createListener();
          ((AdListenerRemote) adSession.callback).setEventListener(asyncInterstitialAdFuture.createEventListener());
          return asyncInterstitialAdFuture.getAdFuture();
        }
    }
  }
}
