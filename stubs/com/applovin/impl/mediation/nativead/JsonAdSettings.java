// Stand-in for the AppLovin SDK class com.applovin.impl.mediation.nativead.JsonAdSettings, which the first commit does not hold.
package com.applovin.impl.mediation.nativead;

public class JsonAdSettings {
}
