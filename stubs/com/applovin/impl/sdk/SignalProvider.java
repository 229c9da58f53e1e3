// Stand-in for the AppLovin SDK's store of the bidding signals its networks' adapters collected (part of
// com.applovin.impl.sdk), which the first commit does not hold. No adapter ships in this build, so none are held.
package com.applovin.impl.sdk;

import java.util.Collections;
import java.util.List;

public class SignalProvider {

    public List<Object> getSignalsJson() {
        return Collections.emptyList();
    }

    public List<String> getSignalKeys() {
        return Collections.emptyList();
    }

    public List<String> getSignalValues() {
        return Collections.emptyList();
    }
}
