/*
 * Handles a message by reporting whether a named package has a launch intent. It logs and returns
 * early when the launchIntentCheck setting is off or the package parameter is empty. Otherwise it
 * builds a one-entry map from the package name to the result and sends it through the host's
 * onEventMap.
 */
package app.core2;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.remote2.AdSdk;
import app.strings.MessageBuilder;
import app.util.DebugLog;

public final class LaunchIntentChecker implements MessageHandler {
    public static final LaunchIntentChecker INSTANCE = new LaunchIntentChecker();

    @Override
    public final void handle(Object objHost, Map params) {
        ActivityContextProvider host = (ActivityContextProvider) objHost;
        HandlerGroup handlers = HandlerRegistry.DEFAULT;
        BooleanFlag flag = ConstantTable.launchIntentCheck;
        // The setting is cast to Boolean and unboxed, so a value of another type throws
        // ClassCastException and a null value throws NullPointerException.
        if (!((Boolean) AdSdk.instance.settings.get(flag)).booleanValue()) {
            Logger2.debugChunked(MessageBuilder.build("", ""));
            return;
        }
        String str = (String) params.get(MessageBuilder.build("", ""));
        if (TextUtils.isEmpty(str)) {
            Logger2.debugChunked(MessageBuilder.build("", ""));
            return;
        }
        Map hashMap = new HashMap();
        // getLaunchIntentForPackage returns null for a package that is not installed or has no
        // launchable activity, so those cases report false.
        boolean isValidPkg = host.getContext().getPackageManager().getLaunchIntentForPackage(str) != null;
        hashMap.put(str, Boolean.valueOf(isValidPkg));
        DebugLog.logChunked(MessageBuilder.build("", "") + str + MessageBuilder.build("", "") + isValidPkg);
        ((AdEventListener2) host).onEventMap(MessageBuilder.build("", ""), hashMap);
    }
}
