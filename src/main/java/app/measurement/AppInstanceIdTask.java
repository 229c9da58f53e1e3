/*
 * Returns the instance id from an app's user record, but only when two sources both allow
 * analytics storage: the app's stored consent settings and the consent string carried on the
 * request. If either one denies it, the task logs a warning and yields null. As a Callable, it
 * hands the id or null to whatever executor runs it.
 */
package app.measurement;

import java.util.concurrent.Callable;

import app.base.Preconditions;
import app.strings.StringDecoder;

public final class AppInstanceIdTask implements Callable {
    public final EventProcessor owner;
    public final ConditionalUserProperty request;

    public AppInstanceIdTask(EventProcessor processor, ConditionalUserProperty conditionaluserproperty) {
        owner = processor;
        request = conditionaluserproperty;
    }

    @Override
    public final Object call()
            throws Exception
    {
        EventProcessor processor = owner;
        ConditionalUserProperty conditionaluserproperty = request;
        String s1;
        AppSessionRecord userrecord;
        String s = conditionaluserproperty.appId;
        // A null app id throws here, before any consent lookup happens.
        Preconditions.checkNotNull(s);
        ConsentSettings consentsettings = processor.getConsentSettings(s);
        ConsentType consenttype = ConsentType.ANALYTICS_STORAGE;
        // Both checks must pass, so a denial from either source alone returns null and never
        // reaches upsertUser.
        if(!consentsettings.isEnabled(consenttype) || !ConsentSettings.fromString(conditionaluserproperty.channel).isEnabled(consenttype))
        {
            processor.getLogger().warnLogger.log(StringDecoder.decode("", ""));
            s1 = null;
        } else
        {
            userrecord = processor.upsertUser(conditionaluserproperty);
            s1 = userrecord.getInstanceId();
        }
        return s1;
    }
}
