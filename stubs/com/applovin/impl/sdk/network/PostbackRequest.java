// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.network.PostbackRequest, which the first commit does not hold.
package com.applovin.impl.sdk.network;

public class PostbackRequest {
}
