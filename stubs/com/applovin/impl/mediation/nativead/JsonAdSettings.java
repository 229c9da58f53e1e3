// Stand-in for the AppLovin SDK type com.applovin.impl.mediation.nativead.JsonAdSettings (an ad's server settings, as
// a postback reads them), which the first commit does not hold. No ad is served in this build.
package com.applovin.impl.mediation.nativead;

import java.util.List;

public interface JsonAdSettings {

    String getAdUnitIdRaw();

    /** The postback addresses the settings hold under the given key. */
    List<String> getCombinedList(String key);

    /** The setting's value under the given key, or the key itself where it has none. */
    String getStringWithFallback(String key);
}
