// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.ConsentType (which consent the SDK acts under), which the
// first commit does not hold. The consent is read from the privacy flags each time it is needed, so applying it after
// an ad response changes nothing.
package com.applovin.impl.sdk;

public final class ConsentType {

    private ConsentType() {
    }

    public static void apply(final SdkInstance sdk) {
    }
}
