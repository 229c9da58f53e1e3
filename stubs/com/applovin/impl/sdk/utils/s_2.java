// Stand-in for the AppLovin SDK's XML node under its obfuscated name com.applovin.impl.sdk.utils.s_2, which the first
// commit does not hold: AdResponse under its short name (every parsed node is one).
package com.applovin.impl.sdk.utils;

import java.util.Map;

public class s_2 extends AdResponse {

    public s_2(final String name, final Map<String, String> attributes) {
        super(name, attributes);
    }
}
