// Stand-in for the AppLovin SDK class com.applovin.impl.adview.activity.layout.VideoViewHelper, which the first commit does not hold.
package com.applovin.impl.adview.activity.layout;

public class VideoViewHelper {
}
