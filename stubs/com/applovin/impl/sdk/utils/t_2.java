// Stand-in for the AppLovin SDK's XML parser under its obfuscated name com.applovin.impl.sdk.utils.t_2, which the first
// commit does not hold: AdResponse's parser under its short name.
package com.applovin.impl.sdk.utils;

import com.applovin.impl.sdk.n_2;

public class t_2 {

    public static s_2 a(final String xml, final n_2 sdk) throws Exception {
        return (s_2) AdResponse.parse(xml);
    }
}
