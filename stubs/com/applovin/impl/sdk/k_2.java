// Stand-in for the AppLovin SDK's privacy flags under the obfuscated name com.applovin.impl.sdk.k_2, which the first
// commit does not hold: ExtraParamsUtils's flags under their short names (a the age-restricted user, b the user's
// consent, c do-not-sell; a(context) the three flags as a bundle, as reports list them).
package com.applovin.impl.sdk;

public final class k_2 {

    private k_2() {
    }

    public static ExtraParamsUtils a() {
        return ExtraParamsUtils.getInstance();
    }

    public static ExtraParamsUtils b() {
        return ExtraParamsUtils.getGdprInstance();
    }

    public static ExtraParamsUtils c() {
        return ExtraParamsUtils.getCcpaInstance();
    }

    public static android.os.Bundle a(final android.content.Context context) {
        final android.os.Bundle flags = new android.os.Bundle();
        flags.putString("has_user_consent", String.valueOf(b().a(context)));
        flags.putString("age_restricted_user", String.valueOf(a().a(context)));
        flags.putString("do_not_sell", String.valueOf(c().a(context)));
        return flags;
    }
}
