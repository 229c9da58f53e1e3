// Stand-in for the AppLovin SDK class com.applovin.communicator.AppLovinCommunicatorMessage, which the first commit does
// not hold: a message on a topic with its data.
package com.applovin.communicator;

import android.os.Bundle;

public class AppLovinCommunicatorMessage {

    private final Bundle messageData;
    private final String topic;

    public AppLovinCommunicatorMessage(final Bundle messageData, final String topic) {
        this.messageData = messageData;
        this.topic = topic;
    }

    public String getTopic() {
        return topic;
    }

    public Bundle getMessageData() {
        return messageData;
    }
}
