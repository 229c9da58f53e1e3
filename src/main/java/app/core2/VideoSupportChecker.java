package app.core2;

import android.annotation.TargetApi;
import android.media.MediaCodecInfo.VideoCapabilities;
import android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint;

import java.util.List;

/**
 * Whether a decoder's declared performance points (API 29) cover a video size and frame rate: 2 when one covers it,
 * 1 when the decoder declares points and none covers it, 0 when it declares none (the caller then checks its size
 * and rate ranges).
 */
@TargetApi(29)
public final class VideoSupportChecker {
    public static int check(VideoCapabilities capabilities, int width, int height, double frameRate) {
        List<PerformancePoint> points = capabilities.getSupportedPerformancePoints();
        if (points == null || points.isEmpty()) {
            return 0;
        }
        PerformancePoint wanted = new PerformancePoint(width, height, (int) frameRate);
        for (PerformancePoint point : points) {
            if (point.covers(wanted)) {
                return 2;
            }
        }
        return 1;
    }
}
