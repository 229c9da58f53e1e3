// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.ExtraParamsUtils, which the first commit does not hold: the
// user's privacy flags (age-restricted user, do-not-sell, GDPR consent) as the publisher stored them. Each flag is read
// from the SDK's privacy preferences and is null while unset.
package com.applovin.impl.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class ExtraParamsUtils {

    private static final String PREFERENCES = "com.applovin.sdk.privacy";

    private static final ExtraParamsUtils AGE_RESTRICTED = new ExtraParamsUtils("age_restricted_user");
    private static final ExtraParamsUtils DO_NOT_SELL = new ExtraParamsUtils("do_not_sell");
    private static final ExtraParamsUtils USER_CONSENT = new ExtraParamsUtils("has_user_consent");

    private final String key;

    private ExtraParamsUtils(final String key) {
        this.key = key;
    }

    /** The age-restricted-user flag. */
    public static ExtraParamsUtils getInstance() {
        return AGE_RESTRICTED;
    }

    /** The do-not-sell (CCPA) flag. */
    public static ExtraParamsUtils getCcpaInstance() {
        return DO_NOT_SELL;
    }

    /** The user-consent (GDPR) flag. */
    public static ExtraParamsUtils getGdprInstance() {
        return USER_CONSENT;
    }

    public Boolean getFlag(final Context context) {
        if (context == null) {
            return null;
        }
        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        return preferences.contains(key) ? preferences.getBoolean(key, false) : null;
    }

    public Boolean a(final Context context) {
        return getFlag(context);
    }

    public Boolean getPrivacyFlag(final Context context) {
        return getFlag(context);
    }
}
