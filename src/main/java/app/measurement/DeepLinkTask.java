/*
 * Handles a deep link on the worker thread, using the values fixed by the constructor and reaching
 * all services through the dispatcher's owner. It may parse the link string into a parameter
 * bundle. If storeResult is set, it may log an event and record a referrer from the URI's
 * parameters. Then a config flag decides whether it stores the link as a user property, or logs
 * the link bundle and calls the same property setter with a null value.
 */
package app.measurement;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class DeepLinkTask implements Runnable {
    public final ActivityLifecycleTracker dispatcher;
    public final Uri uri;
    public final String origin;
    public final boolean storeResult;
    public final String link;
    @Override
    public final void run() {
        final ActivityLifecycleTracker dispatcher  = this.dispatcher;
        boolean storeResult = this.storeResult;
        final Uri uri = this.uri;
        final String origin = this.origin;
        final String link = this.link;

        // The owner's thread check runs before any work, so every step below runs on the worker
        // thread.
        dispatcher.owner.checkOnWorkerThread();
        try {
            final EventParamValidator validator = dispatcher.owner.context.getUtils();
            Bundle bundle = null;
            if (!TextUtils.isEmpty(link)) {
                // The link is parsed only when it contains at least one of seven substrings.
                // Otherwise an info message is logged and bundle stays null, which later rules out
                // copying its value and logging its event.
                if (link.contains(stringtable.StringDecoder.decode("", "")) || link.contains(stringtable.StringDecoder.decode("", "")) || link.contains(stringtable.StringDecoder.decode("", "")) || link.contains(stringtable.StringDecoder.decode("", "")) || link.contains(stringtable.StringDecoder.decode("", "")) || link.contains(stringtable.StringDecoder.decode("", "")) || link.contains(stringtable.StringDecoder.decode("", ""))) {
                    // A fixed prefix is added in front of the link so that bundleFromUri can read
                    // it as a URI. A null result leaves bundle null, and then no extra string is
                    // added.
                    bundle = validator.bundleFromUri(Uri.parse(stringtable.StringDecoder.decode("", "").concat(link)));
                    if (bundle != null) {
                        bundle.putString(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
                    }
                } else {
                    validator.manager.getLogger().infoLogger.log(stringtable.StringDecoder.decode("", ""));
                }
            }
            if (storeResult) {
                // If the URI gives no bundle, nothing is logged here and no referrer is recorded.
                final Bundle bundle2 = dispatcher.owner.context.getUtils().bundleFromUri(uri);
                if (bundle2 != null) {
                    bundle2.putString(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
                    // The link bundle's value is formatted into bundle2 only when bundle2 lacks
                    // that key, so a value already taken from the URI always wins.
                    if (!bundle2.containsKey(stringtable.StringDecoder.decode("", "")) && bundle != null && bundle.containsKey(stringtable.StringDecoder.decode("", ""))) {
                        bundle2.putString(stringtable.StringDecoder.decode("", ""), String.format(stringtable.StringDecoder.decode("", ""), new Object[] { bundle.getString(stringtable.StringDecoder.decode("", "")) }));

                    }
                    dispatcher.owner.logEventNow(origin, stringtable.StringDecoder.decode("", ""), bundle2);
                    dispatcher.owner.helper.recordReferrer(origin, bundle2);
                }
            }
            if (!TextUtils.isEmpty(link)) {
                dispatcher.owner.context.getLogger().infoLogger.log(stringtable.StringDecoder.decode("", ""), link);
                // When the flag is off, the link becomes a user property only if it contains the
                // first substring and at least one of five others. Any other link is just logged.
                if (!dispatcher.owner.context.measurementHelper.getBooleanFlag(null, ConfigRegistry.DEEP_LINK_FLAG)) {
                    if (!link.contains(stringtable.StringDecoder.decode("", "")) || (!link.contains(stringtable.StringDecoder.decode("", "")) && !link.contains(stringtable.StringDecoder.decode("", "")) && !link.contains(stringtable.StringDecoder.decode("", "")) && !link.contains(stringtable.StringDecoder.decode("", "")) && !link.contains(stringtable.StringDecoder.decode("", "")))) {
                        dispatcher.owner.context.getLogger().infoLogger.log(stringtable.StringDecoder.decode("", ""));
                    } else {
                        if (!TextUtils.isEmpty(link)) {
                            dispatcher.owner.setUserPropertyInternal(stringtable.StringDecoder.decode("", ""),
                                    stringtable.StringDecoder.decode("", ""), link, true, System.currentTimeMillis());
                        }
                    }
                } else {
                    // When the flag is on and the link gave a bundle, that bundle is logged as an
                    // event and recorded as a referrer. In both branches the property setter is
                    // then called with a null value.
                    if (bundle != null) {
                        dispatcher.owner.logEventNow(origin, stringtable.StringDecoder.decode("", ""), bundle);
                        dispatcher.owner.helper.recordReferrer(origin, bundle);
                    } else {
                        dispatcher.owner.context.getLogger().infoLogger.log(stringtable.StringDecoder.decode("", ""), link);
                    }
                    dispatcher.owner.setUserPropertyInternal(stringtable.StringDecoder.decode("", ""),
                            stringtable.StringDecoder.decode("", ""), null, true, System.currentTimeMillis());
                }

            }
        } catch (final RuntimeException ex) {
            // Only runtime exceptions are caught. Events or properties already written before the
            // failure stay in place.
            dispatcher.owner.context.getLogger().errorLogger.log(stringtable.StringDecoder.decode("", ""), ex);
        }
    }

    /**
     * storeResult comes before uri here, unlike the field order, so callers must pass arguments in
     * this order.
     */
    public DeepLinkTask(final ActivityLifecycleTracker dispatcher, final boolean storeResult, final Uri uri, final String origin, final String link) {
        this.dispatcher = dispatcher;
        this.storeResult = storeResult;
        this.uri = uri;
        this.origin = origin;
        this.link = link;
    }
}
