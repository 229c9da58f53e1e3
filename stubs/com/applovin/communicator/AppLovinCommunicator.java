// Stand-in for the AppLovin SDK class com.applovin.communicator.AppLovinCommunicator, which the first commit does not hold.
package com.applovin.communicator;

public class AppLovinCommunicator {
}
