// Stand-in for the AppLovin SDK interface com.applovin.sdk.AppLovinPostbackListener, which the first commit does not
// hold: told whether a postback reached its address.
package com.applovin.sdk;

public interface AppLovinPostbackListener {

    void onPostbackSuccess(String url);

    void onPostbackFailure(String url, int errorCode);
}
