// Stand-in for the AppLovin SDK's store of the publisher's data about the user (part of com.applovin.impl.sdk), which
// the first commit does not hold. The publisher sets none in this build.
package com.applovin.impl.sdk;

import java.util.HashMap;
import java.util.Map;

public class UserDataStore {

    private final Map<String, String> data = new HashMap<>();

    public synchronized Map<String, String> getAllData() {
        return new HashMap<>(data);
    }
}
