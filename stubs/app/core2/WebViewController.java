// Stand-in for the ad SDK's video player view (the view an ad video plays in), which this tree doesn't carry: the
// name of its player, its playback position and a bitmap of its current frame. Nothing here implements it, as the
// ad video player is absent.
package app.core2;

import android.graphics.Bitmap;

public interface WebViewController {
    String getName();

    long getCurrentPosition();

    Bitmap getBitmap(int width, int height);
}
