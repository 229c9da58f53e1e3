// Stand-in for the AppLovin SDK type com.applovin.communicator.AppLovinCommunicatorSubscriber, which the first commit
// does not hold: a receiver of the SDK's in-process messages on the topics it subscribed to.
package com.applovin.communicator;

public interface AppLovinCommunicatorSubscriber {

    String getCommunicatorId();

    void onMessageReceived(AppLovinCommunicatorMessage message);
}
