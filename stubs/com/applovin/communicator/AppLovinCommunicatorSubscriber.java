// Stand-in for the AppLovin SDK class com.applovin.communicator.AppLovinCommunicatorSubscriber, which the first commit does not hold.
package com.applovin.communicator;

public interface AppLovinCommunicatorSubscriber {
}
