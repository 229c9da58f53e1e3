// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.SettingsHolder, which the first commit does not hold.
package com.applovin.impl.sdk;

public class SettingsHolder {
}
