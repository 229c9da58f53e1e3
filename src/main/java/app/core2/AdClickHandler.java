/*
 * Routes ad click messages to the right way of opening them. handle reads a click type and URL
 * from a message map and sanitizes the URL. Unless a ClickReporter takes the click, it opens it as
 * an overlay, a browser overlay, a resolved view intent, a package launch or a parsed intent. URLs
 * go through applyInterceptor and then appendTimestamp before launch. When overlay clicks are
 * enabled and a click tracker exists, handleOverlay gets the click first. It records events and
 * may show an offline opt-in instead of launching. The listener field is shared: handle may
 * replace it just before a launch, and each launch passes whatever it holds at that moment.
 */
package app.core2;

import ad.overlay.AdOverlayInfo;
import ad.overlay.ResultListener;
import ads.webview.AdServices;
import ads.webview.ClickReporter;
import app.remote2.AdClickListener;
import app.remote2.AdSdk;
import app.strings.MessageBuilder;
import app.util.AdService;
import app.util.DebugLog;
import app.util.PlatformHooks;
import app.util.WebUtils;
import app.wrapper.ObjectWrapper2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Receives each click message through handle. Every field is fixed in the constructor except
 * listener.
 */
public final class AdClickHandler implements MessageHandler{
	/**
	 * When non-null and not suppressed, this takes every click that has a type: handle reports the
	 * sanitized URL to it and does nothing else.
	 */
	public final ClickReporter interceptor;
	/**
	 * May be null; setLoading checks it before each call.
	 */
	public final LoadingListener progressListener;
	/**
	 * Acts as the gate for handleOverlay. Every caller checks it for null first, because
	 * handleOverlay calls track on it without a check.
	 */
	public final OfflinePingStore clickTracker;
	/**
	 * Optional. When null, reportError does nothing and handleOverlay records no events.
	 */
	public final Logger3 signalLogger;
	public final ResultHandler2 eventSender;
	/**
	 * Always a fresh Clock(null) built by the constructor. It is only handed to ClickTrackingTask.
	 */
	public final Clock executor;

	/**
	 * Null until handle assigns a StateListener or BooleanCallback. A launch made before any
	 * assignment passes null into AdOverlayInfo.
	 */
	public ResultListener listener = null;

	/**
	 * Compares the map's result-code string, ignoring case, against three strings in turn, and the
	 * first match wins. Matching the first string gives 7, the second 6 and the third 14. A
	 * missing key or no match gives -1.
	 */
	public static int getResultCode(final Map map){
		String str_resultCode = (String)map.get(MessageBuilder.get("", ""));
		if (str_resultCode != null){
			final String a = MessageBuilder.get("", "");
			if (a.equalsIgnoreCase(str_resultCode)){
				return 7;
			}
			final String a2 = MessageBuilder.get("", "");
			if (a2.equalsIgnoreCase(str_resultCode)){
				return 6;
			}
			final String a3 = MessageBuilder.get("", "");
			if (a3.equalsIgnoreCase(str_resultCode)){
				return 14;
			}
			return -1;
		}else{
			return -1;
		}
	}

	/**
	 * Returns the URI unchanged unless the handler exists, reports the host as trusted, and the
	 * path ends with one of the listed entries. In that case the result of handleClick replaces
	 * it. A DeepLinkException is swallowed silently; any other exception is reported to the
	 * monitor. Both cases return the input URI.
	 */
	public static Uri applyInterceptor(final Context context, final DeepLinkHandler deepLinkHandler, Uri uri, final View view, final Activity activity){
		if (deepLinkHandler == null){
			return uri;
		}
		try {
			if (deepLinkHandler.isTrustedHost(uri)) {
				final String[] trustedHosts = DeepLinkHandler.trustedHosts;
				boolean matches = false;
				// only the first three entries are checked
				for (int i = 0; i < 3; i++) {
					if (uri.getPath().endsWith(trustedHosts[i])) {
						matches = true;
						break;
					}
				}
				if (matches) {
					return deepLinkHandler.handleClick(uri, context, view, activity);
				}
			}
			return uri;
		}catch (DeepLinkException ignore){

		}catch (Exception ex){
			AdServices.INSTANCE.monitor.report(ex, MessageBuilder.get("", ""));
		}
	 	return uri;
	}

	/**
	 * Adds a parameter only when the URI already carries the first query parameter. Its value is
	 * SystemClock.uptimeMillis(), for example 123456 when the device has been awake 123.456 s
	 * since boot.
	 */
	public static Uri appendTimestamp(final Uri uri){
		try{
			final String a = MessageBuilder.get("", "");
			final String queryParameter = uri.getQueryParameter(a);
			if (queryParameter != null){
				final String value = String.valueOf(SystemClock.uptimeMillis());
				final Uri.Builder buildUpon = uri.buildUpon();
				final String a2 = MessageBuilder.get("", "");
				return buildUpon.appendQueryParameter(a2, value).build();
			}
		}catch (final UnsupportedOperationException ex2){
			final String a3 = MessageBuilder.get("", "");
			final String value2 = String.valueOf(uri.toString());
			Logger2.errorWithThrowable(a3.concat(value2), ex2);
		}
		return uri;
	}

	@Override
	public final void handle(final Object o, final Map map){
		// The object must be an AdClickListener that is also a Config and an AdOverlayHost, or the
		// casts below throw ClassCastException.
		final AdClickListener adClickListener = (AdClickListener)o;
		final String a = MessageBuilder.get("", "");
		final String b = (String)map.get(a);

		Config adClickInfo = (Config)adClickListener;
		// The sanitized URL may be null; the overlay branch checks it, and the browser branch uses
		// TextUtils.isEmpty.
		String sanitizeUrl = UrlSanitizer.sanitize(b, adClickInfo.getContext(), true);
		final String a2 = MessageBuilder.get("", "");
		final String clickType = (String)map.get(a2);

		// Without a click type nothing is opened; only a warning is logged.
		if (clickType == null) {
			Logger2.warnChunked(MessageBuilder.get("", ""));
		}else {
			final ClickReporter interceptor = this.interceptor;
			if (interceptor != null && !interceptor.isSuppressed()) {
				this.interceptor.report(sanitizeUrl);
			}else {
				RemoteConfig2 remoteConfig = adClickInfo.getAdConfig();
				ResponseParser3 adResponse = adClickInfo.getAdResponse();
				boolean openInBrowser = false;
				String clickCursor;
				boolean overlayClicks;
				// Both config and response are needed. Otherwise the cursor is "" and overlay
				// clicks are off, which skips every handleOverlay call below.
				if (remoteConfig != null && adResponse != null){
					overlayClicks = remoteConfig.overlayClicksEnabled;
					clickCursor = adResponse.cursor;
				}else{
					clickCursor = "";
					overlayClicks = false;
				}

				final AdSdk adSdk = AdSdk.INSTANCE;
				final BooleanFlag clickTargetOverride = ConstantTable.CLICK_TARGET_OVERRIDE;

				boolean useTargetBlank;
				// Target-blank is turned off only when the override flag is on and the map holds
				// the key with one specific value. In every other case it stays true.
				if ((Boolean) adSdk.flags.get(clickTargetOverride) && map.containsKey(MessageBuilder.get("", "")) && ((String)map.get(MessageBuilder.get("", ""))).equals(MessageBuilder.get("", ""))) {
					useTargetBlank = false;
				}else{
					useTargetBlank = true;
				}
				// The overlay type is shown unless the click info reports the overlay as blocked.
				// Loading is switched off first because no page load follows.
				if (MessageBuilder.get("", "").equalsIgnoreCase(clickType)) {
					if (adClickInfo.isOverlayBlocked()) {
						Logger2.warnChunked(MessageBuilder.get("", ""));
					}else{
						// The flag and result code are decoded from the same map by isFlagSet and
						// getResultCode.
						this.setLoading(false);
						((AdOverlayHost)adClickListener).showOverlay(isFlagSet(map), getResultCode(map), useTargetBlank);
					}
				}else if (MessageBuilder.get("", "").equalsIgnoreCase(clickType)) {
					// A sanitized URL is preferred. Without one, the overlay is built from two raw
					// map values.
					this.setLoading(false);
					if (sanitizeUrl != null) {
						((AdOverlayHost)adClickListener).showOverlayWithUrl(isFlagSet(map), getResultCode(map), sanitizeUrl, useTargetBlank);
					}else{
						((AdOverlayHost)adClickListener).showOverlayWithContent(isFlagSet(map), getResultCode(map), (String)map.get(MessageBuilder.get("", "")), (String)map.get(MessageBuilder.get("", "")), useTargetBlank);
					}
				}else if (MessageBuilder.get("", "").equalsIgnoreCase(clickType)) {
					final Context context = adClickInfo.getContext();
					final BooleanFlag browserOpenEnabled = ConstantTable.BROWSER_OPEN_ENABLED;
					// openInBrowser becomes true only when the feature flag is on and log-only
					// mode is off. It also needs either no package filter or a filter listing this
					// app.
					if ((Boolean) adSdk.flags.get(browserOpenEnabled)) {
						final BooleanFlag browserOpenLogOnly = ConstantTable.BROWSER_OPEN_LOG_ONLY;
						if ((Boolean) adSdk.flags.get(browserOpenLogOnly)) {
							DebugLog.logChunked(MessageBuilder.get("", ""));
						}else{
							final BooleanFlag packageFilter = ConstantTable.BROWSER_OPEN_PACKAGE_FILTER;
							if ((Boolean) adSdk.flags.get(packageFilter)) {
								final StringSetting packagesSetting = ConstantTable.BROWSER_OPEN_PACKAGES;
								final String packages = (String) adSdk.flags.get(packagesSetting);

								// only open in the browser when this app is listed in the ';'-separated packages
								if (!packages.isEmpty() && context != null) {
									final String packageName = context.getPackageName();
									final Owner3 owner = Owner3.create(new HexCharMatcher(';'));
									final Iterator iterator = ((Splitter) owner.splitter).split(owner, packages);
									while (iterator.hasNext()) {
										if (((String)iterator.next()).equals(packageName)) {
											openInBrowser = true;
											break;
										}
									}
								}
							}else{
								openInBrowser = true;
							}
						}
					}

					final boolean defaultBrowser = BrowserChecker.isDefaultBrowser(adClickInfo.getContext());
					// If the browser route is chosen but the check fails, error 4 is reported and
					// the click falls through to launchResolvedIntent below.
					if (openInBrowser) {
						if (defaultBrowser) {
							this.setLoading(true);
							// Error 7 is reported for an empty URL, and the click ends here.
							if (TextUtils.isEmpty(sanitizeUrl)){
								Logger2.warnChunked(MessageBuilder.get("", ""));
								this.reportError(7);
								return;
							}
							// The activity is passed, so the deep-link handler can act in it. The
							// timestamp is added after interception, so it lands on the rewritten
							// URI.
							final Uri parseUrl = appendTimestamp(applyInterceptor(adClickInfo.getContext(), adClickInfo.getDeepLinkHandler(), Uri.parse(sanitizeUrl), adClickInfo.getView(), adClickInfo.getActivity()));
							if (overlayClicks && this.clickTracker != null && this.handleOverlay(adClickListener, adClickInfo.getContext(), parseUrl.toString(), clickCursor)) {
								return;
							}
							// A new StateListener replaces any earlier listener. It reaches the
							// overlay wrapped in ObjectWrapper2 inside an AdOverlayInfo built with
							// a true flag.
							this.listener = new StateListener(this);
							final AdOverlayHost overlayHost = (AdOverlayHost)adClickListener;
							final Object creator = AdOverlayInfo.CREATOR;
							final String toString = parseUrl.toString();
							final ResultListener resultListener = this.listener;
							final ObjectWrapper2 objectWrapper2 = new ObjectWrapper2<ResultListener>(resultListener);
							final AdOverlayInfo overlayInfo = new AdOverlayInfo(null, toString, null, null, null, null, null, null, objectWrapper2, true);
							overlayHost.launchOverlay(overlayInfo, useTargetBlank);
							return;
						}
						this.reportError(4);
					}
					// These two entries are written into the caller's map before
					// launchResolvedIntent reads it, so they change how that method resolves the
					// intent.
					map.put(MessageBuilder.get("", ""), MessageBuilder.get("", ""));
					map.put(MessageBuilder.get("", ""), MessageBuilder.get("", ""));
					this.launchResolvedIntent(adClickListener, map, overlayClicks, clickCursor, useTargetBlank);
				}else {
					final String a4 = MessageBuilder.get("", "");
					// This type skips the browser decision and resolves an intent only when the
					// map entry matches one specific value.
					if (a4.equalsIgnoreCase(clickType) && MessageBuilder.get("", "").equalsIgnoreCase((String) map.get(MessageBuilder.get("", "")))) {
						this.launchResolvedIntent(adClickListener, map, overlayClicks, clickCursor, useTargetBlank);
					}else {
						final String a5 = MessageBuilder.get("", "");
						if (a5.equalsIgnoreCase(clickType)) {
							final BooleanFlag launchPackageEnabled = ConstantTable.LAUNCH_PACKAGE_ENABLED;
							// The package-launch type does nothing at all while its flag is off.
							if ((Boolean) adSdk.flags.get(launchPackageEnabled)) {
								this.setLoading(true);
								final String launchPackageId = (String) map.get(MessageBuilder.get("", ""));
								if (launchPackageId == null) {
									Logger2.warnChunked(MessageBuilder.get("", ""));
								} else {
									if (overlayClicks && this.clickTracker != null && this.handleOverlay(adClickListener, adClickInfo.getContext(), launchPackageId, clickCursor)) {
										return;
									}
									final PackageManager packageManager = adClickInfo.getContext().getPackageManager();
									if (packageManager == null) {
										Logger2.warnChunked(MessageBuilder.get("", ""));
									} else {
										final Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(launchPackageId);
										// If the package has no launcher activity, nothing is
										// launched and nothing is logged, although loading was set
										// to true above.
										if (launchIntentForPackage != null) {
											final AdOverlayHost overlayHost = (AdOverlayHost) adClickListener;
											final Object creator = AdOverlayInfo.CREATOR;
											final ResultListener resultListener = this.listener;
											final AdOverlayInfo overlayInfo = new AdOverlayInfo(launchIntentForPackage, resultListener);
											overlayHost.launchOverlay(overlayInfo, useTargetBlank);
										}
									}
								}
							}
						}else {
							// Fallback for every other click type: the URL is parsed as an intent
							// URI.
							this.setLoading(true);
							final String url = (String)map.get(MessageBuilder.get("", ""));
							Intent intent = null;
							if (!TextUtils.isEmpty(url)) {
								try {
									// A browsable category is added, and the component, selector
									// and URI-permission grant flags are removed. The intent is
									// then resolved by matching, not aimed at a named component,
									// and grants no URI access.
									intent = Intent.parseUri(url, 0);
									intent.addCategory(Intent.CATEGORY_BROWSABLE);
									intent.setComponent(null);
									intent.setSelector(null);
									intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
											| Intent.FLAG_GRANT_WRITE_URI_PERMISSION
											| Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
											| Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
								}catch (final URISyntaxException ex) {
									final String a7 = MessageBuilder.get("", "");
									final String value6 = String.valueOf(url);
									Logger2.errorWithThrowable(a7.concat(value6), ex);
								}
							}
							if (intent != null && intent.getData() != null) {
								final Uri data = intent.getData();
								// Data equal to Uri.EMPTY is left as is and not rewritten.
								if (!Uri.EMPTY.equals(data)) {
									final Uri parse = appendTimestamp(applyInterceptor(adClickInfo.getContext(), adClickInfo.getDeepLinkHandler(), data, adClickInfo.getView(), adClickInfo.getActivity()));
									// Intent.setData clears the type, so an existing type is kept
									// only through setDataAndType when the keep-type flag is on.
									if (!TextUtils.isEmpty(intent.getType())) {
										final BooleanFlag keepIntentType = ConstantTable.KEEP_INTENT_TYPE;
										if ((Boolean) AdSdk.INSTANCE.flags.get(keepIntentType)) {
											intent.setDataAndType(parse, intent.getType());
										}else {
											intent.setData(parse);
										}
									}else {
										intent.setData(parse);
									}
								}
							}
							final BooleanFlag clickResultEvent = ConstantTable.CLICK_RESULT_EVENT;
							boolean addEventSent;
							// The result event needs its flag, one specific click type, and the
							// key in the map.
							if ((Boolean) AdSdk.INSTANCE.flags.get(clickResultEvent)
									&& MessageBuilder.get("", "").equalsIgnoreCase(clickType)
									&& map.containsKey(MessageBuilder.get("", ""))) {
								addEventSent = true;
							}else {
								addEventSent = false;
							}
							final HashMap m2 = new HashMap<>();
							// with the result event the launch result is reported through the callback instead
							boolean launchFlag = false;
							if (addEventSent) {
								// BooleanCallback becomes the shared listener, holding m2 and the
								// original map.
								this.listener = new BooleanCallback(useTargetBlank, adClickListener, m2, map);
							}else {
								launchFlag = useTargetBlank;
							}
							if (intent != null) {
								// When handleOverlay takes the click nothing is launched. With the
								// result event on, m2 maps the map's value to TRUE and is sent
								// through onEventMap.
								if (overlayClicks && this.clickTracker != null && intent.getData() != null && this.handleOverlay(adClickListener, adClickInfo.getContext(), intent.getData().toString(), clickCursor)) {
									if (addEventSent) {
										m2.put((String)map.get(MessageBuilder.get("", "")), Boolean.TRUE);
										((AdEventListener2)adClickListener).onEventMap(MessageBuilder.get("", ""), m2);
									}
								}else {
									final AdOverlayHost overlayHost = (AdOverlayHost)adClickListener;
									final Object creator = AdOverlayInfo.CREATOR;
									final ResultListener resultListener = this.listener;
									final AdOverlayInfo overlayInfo = new AdOverlayInfo(intent, resultListener);
									overlayHost.launchOverlay(overlayInfo, launchFlag);
								}
							}else {
								// With no usable intent, the sanitized URL is intercepted and
								// timestamped like the other paths.
								if (!TextUtils.isEmpty(sanitizeUrl)) {
									final Uri parseUrl2 = Uri.parse(sanitizeUrl);
									sanitizeUrl = appendTimestamp(applyInterceptor(adClickInfo.getContext(), adClickInfo.getDeepLinkHandler(), parseUrl2, adClickInfo.getView(), adClickInfo.getActivity())).toString();
								}
								if (overlayClicks && this.clickTracker != null && this.handleOverlay(adClickListener, adClickInfo.getContext(), sanitizeUrl, clickCursor)) {
									if (addEventSent) {
										m2.put((String)map.get(MessageBuilder.get("", "")), Boolean.TRUE);
										((AdEventListener2)adClickListener).onEventMap(MessageBuilder.get("", ""), m2);
									}
								}else {
									final AdOverlayHost overlayHost = (AdOverlayHost)adClickListener;
									final Object creator = AdOverlayInfo.CREATOR;
									final String str = (String)map.get(MessageBuilder.get("", ""));
									final String paramValue = (String)map.get(MessageBuilder.get("", ""));
									final String paramValue2 = (String)map.get(MessageBuilder.get("", ""));
									final String paramValue2_2 = (String)map.get(MessageBuilder.get("", ""));
									final String paramValue2_3 = (String)map.get(MessageBuilder.get("", ""));
									final String paramValue2_4 = (String)map.get(MessageBuilder.get("", ""));
									final ResultListener resultListener = this.listener;
									// The overlay info carries the URL plus six raw map values,
									// each possibly null.
									final AdOverlayInfo overlayInfo = new AdOverlayInfo(str, sanitizeUrl, paramValue, paramValue2, paramValue2_2, paramValue2_3, paramValue2_4, resultListener);
									overlayHost.launchOverlay(overlayInfo, launchFlag);
								}
							}
						}
					}
				}
	        }
		}
	}

	/**
	 * Builds a view intent for the map's URL, picks a target component, and launches it through
	 * the host. An empty URL leaves the intent null, and a null intent is still handed to
	 * AdOverlayInfo.
	 */
	public final void launchResolvedIntent(final AdClickListener adClickListener, final Map m, final boolean overlayClicks, final String cursor, final boolean useTargetBlank) {
		boolean addExtras = true;
		this.setLoading(true);
		final Config adClickInfo = (Config)adClickListener;
		final Context context = adClickInfo.getContext();
		final DeepLinkHandler deepLinkHandler = adClickInfo.getDeepLinkHandler();
		final View view = adClickInfo.getView();
		final ActivityManager activityManager = (ActivityManager)context.getSystemService(MessageBuilder.get("", ""));
		final String str = (String)m.get(MessageBuilder.get("", ""));
		Uri altUri = null;
		Intent intent = null;
		resolve:
		{
			if (!TextUtils.isEmpty(str)) {
				final Uri parse = appendTimestamp(applyInterceptor(context, deepLinkHandler, Uri.parse(str), view, null));
				// Boolean.parseBoolean gives false for a missing entry. The first value chooses
				// the first candidate; the second prefers a running app.
				final boolean parseBoolean = Boolean.parseBoolean((String)m.get(MessageBuilder.get("", "")));
				final boolean parseBoolean2 = Boolean.parseBoolean((String)m.get(MessageBuilder.get("", "")));
				// Package extras are skipped only when the map entry is false and the
				// ADD_PACKAGE_EXTRAS flag is also off.
				if (!Boolean.parseBoolean((String)m.get(MessageBuilder.get("", "")))) {
					final BooleanFlag addPackageExtras = ConstantTable.ADD_PACKAGE_EXTRAS;
					if (!(Boolean) AdSdk.INSTANCE.flags.get(addPackageExtras)) {
						addExtras = false;
					}
				}
				// One recognized scheme is swapped for another. Any other scheme leaves altUri
				// null, and viewIntentForUri2 is checked for null below.
				if (MessageBuilder.get("", "").equalsIgnoreCase(parse.getScheme())) {
					altUri = parse.buildUpon().scheme(MessageBuilder.get("", "")).build();
				}else if (MessageBuilder.get("", "").equalsIgnoreCase(parse.getScheme())) {
					altUri = parse.buildUpon().scheme(MessageBuilder.get("", "")).build();
				}
				// This list is passed to resolveBrowser and is read below as the candidate set.
				final ArrayList<ResolveInfo> list = new ArrayList<ResolveInfo>();
				final Intent viewIntentForUri = IntentUtils.buildViewIntent(parse);
				final Intent viewIntentForUri2 = IntentUtils.buildViewIntent(altUri);
				if (addExtras) {
					final WebUtils webUtils = AdServices.INSTANCE.webUtils;
					WebUtils.addPackageExtras(context, viewIntentForUri);
					WebUtils.addPackageExtras(context, viewIntentForUri2);
				}
				final ResolveInfo resolveBrowser = IntentUtils.resolveBrowser(viewIntentForUri, list, context);
				if (resolveBrowser != null) {
					intent = IntentUtils.withComponent(viewIntentForUri, resolveBrowser);
				}
				else {
					ResolveInfo resolveBrowser2;
					// Fallback: if the alternate-scheme intent resolves, its component is applied
					// to the original intent, which must then resolve too. If any step fails,
					// intent is overwritten in the block below, so the assignment inside the
					// condition never survives a failure.
					if (viewIntentForUri2 == null
							|| (resolveBrowser2 = IntentUtils.resolveBrowser(viewIntentForUri2, new ArrayList<ResolveInfo>(), context)) == null
							|| IntentUtils.resolveBrowser(intent = IntentUtils.withComponent(viewIntentForUri, resolveBrowser2), new ArrayList<ResolveInfo>(), context) == null) {
						if (!list.isEmpty()) {
							// With the second map flag on, the first candidate in list order whose
							// package matches a running process name wins. break resolve then
							// leaves the whole block.
							if (parseBoolean2 && activityManager != null) {
								final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
								if (runningAppProcesses != null) {
									// prefer a matching app that is already running
									final Iterator<ResolveInfo> iterator = list.iterator();
									while (iterator.hasNext()) {
										final ResolveInfo resolveInfo = iterator.next();
										final Iterator<ActivityManager.RunningAppProcessInfo> iterator2 = runningAppProcesses.iterator();
										while (iterator2.hasNext()) {
											if (iterator2.next().processName.equals(resolveInfo.activityInfo.packageName)) {
												intent = IntentUtils.withComponent(viewIntentForUri, resolveInfo);
												break resolve;
											}
										}
									}
								}
							}
							// Otherwise the first candidate is forced, or the plain view intent is
							// left to the system chooser.
							if (parseBoolean) {
								intent = IntentUtils.withComponent(viewIntentForUri, list.get(0));
							}
							else {
								intent = viewIntentForUri;
							}
						}
						else {
							intent = viewIntentForUri;
						}
					}
				}
			}
		}
		if (overlayClicks && this.clickTracker != null && intent != null && this.handleOverlay(adClickListener, adClickInfo.getContext(), intent.getData().toString(), cursor)) {
			return;
		}
		// A missing activity is only logged; the click ends without an error report.
		try{
			final AdOverlayHost overlayHost = (AdOverlayHost)adClickListener;
			final ResultListener resultListener = this.listener;
			final AdOverlayInfo overlayInfo = new AdOverlayInfo(intent, resultListener);
			overlayHost.launchOverlay(overlayInfo, useTargetBlank);
		}catch (final ActivityNotFoundException ex){
			Logger2.warnChunked(ex.getMessage());
		}
	}

	/**
	 * Returns true only when it shows the offline opt-in and takes the click. In every other case
	 * it tracks the cursor, except when restricted, and returns false so the caller launches
	 * normally.
	 */
	public final boolean handleOverlay(final AdClickListener adClickListener, final Context context, final String url, final String cursor){
		final Logger3 signalLogger = this.signalLogger;
		if (signalLogger != null) {
			// An event is recorded on every call before any decision is made.
			OfflineOptInHandler.recordEventSimple(context, signalLogger, this.eventSender, this.clickTracker, cursor, MessageBuilder.get("", ""));
		}
		final AdServices services = AdServices.INSTANCE;
		// When restricted, a ClickTrackingTask is posted instead of calling track directly, and
		// the caller still launches.
		if (services.monitor.isRestricted(context)) {
			final OfflinePingStore clickTracker2 = this.clickTracker;
			final Clock executor = this.executor;
			Objects.requireNonNull(clickTracker2);
			clickTracker2.post(new ClickTrackingTask(clickTracker2, executor, cursor));
			return false;
		}
		final AdService remoteInterface = WebUtils.loadRemoteInterface(context);
		final boolean consented = services.appState.isEnabled(context);
		final PlatformHooks e = services.platformHooks;
		MessageBuilder.get("", "");
		final boolean supported = e.isSupported(context);
		final Config adClickInfo = (Config)adClickListener;
		// True only while the overlay is active without an activity, and it blocks the opt-in. In
		// the opt-in branch, an active overlay therefore always has a non-null activity.
		final boolean confirmationsEnabled = adClickInfo.getOverlayState().isActive() && adClickInfo.getActivity() == null;
		// For example, consent on, not supported, a remote interface present, no blocking state
		// and the flag on shows the opt-in and returns true.
		if (consented && !supported && remoteInterface != null && !confirmationsEnabled) {
			final BooleanFlag offlineOptIn = ConstantTable.OFFLINE_OPT_IN;
			if ((Boolean) AdSdk.INSTANCE.flags.get(offlineOptIn)) {
				if (adClickInfo.getOverlayState().isActive()) {
					// An active overlay shows the dialog in its activity; otherwise the host shows
					// the opt-in.
					OfflineOptInHandler.showOptInDialog(adClickInfo.getActivity(), null, remoteInterface, this.clickTracker, this.signalLogger, this.eventSender, cursor, url);
				}
				else {
					((AdOverlayHost)adClickListener).showOfflineOptIn(remoteInterface, this.clickTracker, this.signalLogger, this.eventSender, cursor, url);
				}
				final Logger3 signalLogger2 = this.signalLogger;
				if (signalLogger2 != null) {
					OfflineOptInHandler.recordEventSimple(context, signalLogger2, this.eventSender, this.clickTracker, cursor, MessageBuilder.get("", ""));
				}
				adClickListener.onAdClicked();
				return true;
			}
		}
		// Exactly one reason entry is added below. The chain checks no consent, then supported,
		// then no remote interface, then flag off, then the blocking state; the only remaining
		// combination returned true above.
		this.clickTracker.track(cursor);
		if (this.signalLogger != null) {
			final HashMap<String, String> propertyMap = new HashMap<String, String>();
			if (!consented) {
				propertyMap.put(MessageBuilder.get("", ""), MessageBuilder.get("", ""));
			}else if (supported) {
				propertyMap.put(MessageBuilder.get("", ""), MessageBuilder.get("", ""));
			}else if (remoteInterface == null) {
				propertyMap.put(MessageBuilder.get("", ""), MessageBuilder.get("", ""));
			}else {
				final BooleanFlag offlineOptIn2 = ConstantTable.OFFLINE_OPT_IN;
				if (!(Boolean) AdSdk.INSTANCE.flags.get(offlineOptIn2)) {
					propertyMap.put(MessageBuilder.get("", ""), MessageBuilder.get("", ""));
				}else if (confirmationsEnabled) {
					propertyMap.put(MessageBuilder.get("", ""), MessageBuilder.get("", ""));
				}
			}
			OfflineOptInHandler.recordEvent(context, this.signalLogger, this.eventSender, this.clickTracker, cursor, MessageBuilder.get("", ""), propertyMap);
		}
		return false;
	}

	/**
	 * Codes used in this document are 4 (browser route not available) and 7 (empty URL). Nothing
	 * is sent when signalLogger is null, even if the flag would route the report through
	 * eventSender.
	 */
	public final void reportError(final int n) {
		if (this.signalLogger == null) {
			return;
		}
		final BooleanFlag reportViaSender = ConstantTable.REPORT_ERRORS_VIA_SENDER;
		// The flag decides between a report sent through eventSender and an event sent through
		// signalLogger. Both carry CodecUtil.getMessage(n).
		if ((Boolean) AdSdk.INSTANCE.flags.get(reportViaSender)) {
			final ResultHandler2 eventSender = this.eventSender;
			final ReportBuilder report = ReportBuilder.of(MessageBuilder.get("", ""));
			report.put(MessageBuilder.get("", ""), CodecUtil.getMessage(n));
			eventSender.onResult(report);
			return;
        }
		final ParamsEvent event = this.signalLogger.newEvent();
		event.put(MessageBuilder.get("", ""), MessageBuilder.get("", ""));
		event.put(MessageBuilder.get("", ""), CodecUtil.getMessage(n));
		event.send();
	}

	/**
	 * Any argument may be null except where callers check for it. listener starts null, and
	 * executor is created here.
	 */
	public AdClickHandler(final ClickReporter interceptor, final LoadingListener progressListener, final OfflinePingStore clickTracker, final Logger3 signalLogger, final ResultHandler2 eventSender) {
		this.interceptor = interceptor;
		this.progressListener = progressListener;
		this.clickTracker = clickTracker;
		this.signalLogger = signalLogger;
		this.eventSender = eventSender;
		this.executor = new Clock(null);
	}

	/**
	 * Calls equals on the constant, so a missing map value gives false instead of throwing.
	 */
	public static boolean isFlagSet(final Map map) {
		return MessageBuilder.get("", "").equals(map.get(MessageBuilder.get("", "")));
	}

	/**
	 * Set to true before launches that load something, and to false before overlays that need no
	 * loading state.
	 */
	public final void setLoading(final boolean b) {
		final LoadingListener progressListener = this.progressListener;
		if (progressListener != null) {
			progressListener.onProgress(b);
		}
	}
}
