/*
 * Holds shared handler singletons and two static helpers used in ad click handling. resolveUrl
 * turns a click url into its final form in up to three stages. First, an optional deep-link
 * handler may rewrite urls on trusted hosts. Next, a device identifier is put into the url when
 * the identifier helper is enabled. Last, when a long flag lies in a set range, an asynchronous
 * rewrite is chained that fills in a value from the config's source future.
 * fireCompletionIfEnabled calls a callback only when a setting is on and one parsed map entry
 * matches.
 */
package app.core2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

import ads.webview.AdServices;
import app.remote2.AdSdk;
import app.text.MessageBuilder;

public final class AdUrlHelper {
  /**
   * Each public static final below is built once when the class loads and is shared by all code
   * that reads it.
   */
  public static final CommandBridge commandBridge = new CommandBridge();

  public static final AppEventHandler appEventHandler = new AppEventHandler();

  public static final UrlHandler urlHandler = new UrlHandler(null);

  public static final LayoutHandler layoutHandler = new LayoutHandler();

  public static final TouchHandler touchHandler = new TouchHandler();

  public static final CloseEventHandler closeEventHandler = new CloseEventHandler();

  public static final ResizeHandler resizeHandler = new ResizeHandler();

  public static final ViewPositionReporter viewPositionReporter = new ViewPositionReporter();

  public static final BooleanFlagHandler booleanFlagHandler = new BooleanFlagHandler();

  public static final HtmlSerializer htmlSerializer = new HtmlSerializer();

  public static final HeaderHandler headerHandler = new HeaderHandler();

  public static final RewardHandler rewardHandler = new RewardHandler();

  public static final JsInitializer jsInitializer = new JsInitializer();

  public static final MuteHandler muteHandler = new MuteHandler();

  public static final ReportHandler reportHandler = new ReportHandler();

  public static final ReportTriggerHandler reportTriggerHandler = new ReportTriggerHandler();

  public static final SignalHandler signalHandler = new SignalHandler();

  public static final EventHandler eventHandler = new EventHandler();

  public static final SettingsHandler settingsHandler = new SettingsHandler();

  public static final ViewerHandler viewerHandler = new ViewerHandler();

  public static final BooleanAttributeSetter booleanAttributeSetter = new BooleanAttributeSetter();

  public static final UnloadHandler unloadHandler = new UnloadHandler();

  public static final ScriptReplyHolder lyHolder = new ScriptReplyHolder();

  /**
   * Resolves a click url into a final url. Adds the device identifier
   * when the identifier helper is enabled.
   */
  public static ListenableFuture resolveUrl(Config config, String url) {

    // Later steps read and rewrite the parsed form; the raw string is reused only in the warning
    // message.
    Uri parsedUrl = Uri.parse(url);

    try {
      DeepLinkHandler deepLinkHandler = config.getDeepLinkHandler();

      // Only trusted hosts reach handleClick. A DeepLinkException keeps the url as parsed and only
      // logs a warning, so resolution carries on.
      if (deepLinkHandler != null && deepLinkHandler.isTrustedHost(parsedUrl)) {
        parsedUrl = deepLinkHandler.handleClick(
            parsedUrl, config.getContext(), config.getView(), config.getActivity());
      }
    } catch (DeepLinkException e) {
      Logger2.warnChunked(
          MessageBuilder.build("", "").concat(url));
    }

    Context context = config.getContext();
    DeviceIdHelper idHelper = AdServices.instance.idHelper;

    // From here url holds the result rather than the input, and every branch below assigns it.
    url = null;

    // When the helper is disabled, or it returns no identifier, the parsed url passes on
    // unchanged.
    if (!idHelper
        .isEnabled(context)) {
      url = parsedUrl.toString();
    } else {
      String deviceId = idHelper.getIdentifier(context);

      if (deviceId == null) {
        url = parsedUrl.toString();
      } else {
        StringSetting idKey = ConstantTable.adIdParamKey;
        AdSdk sdk = AdSdk.instance;

        String defaultKey = (String) sdk.settings.get(idKey);
        String idUrlParam = parsedUrl.toString();

        // The id is attached in one of two ways. If the replace setting is on and the url contains
        // the configured key, every occurrence of that key is replaced by the id. Otherwise the id
        // is appended as a query parameter, but only when that parameter is missing or empty. For
        // example, with key X, a?p=X becomes a?p=<id>. If the parameter already has a value, the
        // url is left as is.
        if ((Boolean) sdk.settings.get(ConstantTable.adIdReplaceKey) &&
            idUrlParam
                .contains(defaultKey)) {
          // The identifier is stored only on the paths that actually write it into the url.
          idHelper.storeIdentifier(context, deviceId);
          idUrlParam = UrlUtils.withContext(idUrlParam, context)
              .replace(defaultKey, deviceId);
        } else if (TextUtils.isEmpty(
            parsedUrl.getQueryParameter(MessageBuilder.build("", "")))) {
          idUrlParam = UrlUtils.appendParam(UrlUtils.withContext(idUrlParam, context), MessageBuilder.build("", ""), deviceId)
              .toString();

          idHelper.storeIdentifier(context, deviceId);
        }

        url = idUrlParam;
      }
    }

    // The flag gates the asynchronous rewrite. Only values from 1 through 224400003 take that
    // path; zero, negative and larger values return the url at once.
    long exposureExp = (Long) Flags.longFlagLimit.get();

    if (exposureExp > 0L && exposureExp <= 224400003L) {
      // The config's source future supplies the value that UrlRewriter inserts.
      ListenableFuture exposureUrl = FutureAdapter.wrap((ListenableFuture) config.getSource());

      Class<Throwable> type = Throwable.class;

      FallbackMapper errorMapper = FallbackMapper.INSTANCE;
      final ListeningExecutorService executor = BackgroundExecutors.executor;

      // A failure of the source is first mapped by FallbackMapper, and then UrlRewriter applies
      // the result to the resolved url. Both steps run on the background executor.
      ListenableFuture rewritten = Futures.transform(
          Futures.catching(
              exposureUrl, type, errorMapper, executor),
          new UrlRewriter(url), executor);

      // If the rewrite itself fails, UrlFallbackMapper, built with the already resolved url,
      // supplies the result.
      return Futures.catching(rewritten,
          Throwable.class, new UrlFallbackMapper(url), executor);
    }

    // Outside the flag range the result is already known, so an immediate future wraps it.
    return Futures.immediateFuture(url);
  }

  /**
   * Invokes the callback when the setting is enabled and the map entry has the expected value.
   */
  public static void fireCompletionIfEnabled(
      Map parsedInfo, CompletionCallback completionCallback) {
    // All four conditions must hold and are checked left to right. A missing key stops the check
    // before the String cast, and a null callback means nothing is called.
    if ((Boolean) AdSdk.instance.settings.get(ConstantTable.completionEnabled) &&
        parsedInfo.containsKey(MessageBuilder.build("", "")) &&
        ((String) parsedInfo.get(MessageBuilder.build("", "")))
            .equals(MessageBuilder.build("", "")) &&
        completionCallback != null) {
      completionCallback.onComplete();
    }
  }
}
