/*
 * Scores a candidate by how far its shape, width and bitrate are from the targets, and raises the
 * score for one type. computeWeight returns the type factor divided by one plus both penalties, so
 * a perfect match scores exactly its factor.
 */
package com.bytedance.sdk.openadsdk.core.tracking.url;

import java.util.Arrays;
import java.util.List;

import strings.StringDecoder;

public class WeightCalculator {
    public static final List<String> typeNames = Arrays.asList(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""));

    public static double computeWeight(int durationSeconds, double aspectRatio, int width, int height, int bitrate, String type) {
        // Example: shape penalty 0.278, bitrate in band and factor 1.0 give 1 / 1.278 ≈ 0.782.
        return 1.0 / (1.0 + penalty(durationSeconds, aspectRatio, width, height) + sizePenalty(bitrate)) * typeFactor(type);
    }

    private static double penalty(int expectedWidth, double expectedRatio, int actualWidth, int actualHeight) {
        double penalty = 0.0;

        if (expectedRatio > 0.0) {
            // A zero height gives a ratio of 0, so the penalty equals the expected ratio.
            double actualRatio = actualHeight > 0 ? ((double) actualWidth / actualHeight) : 0.0;
            double diff = expectedRatio - actualRatio;
            penalty += Math.abs(diff);
        }

        if (expectedWidth > 0) {
            int diff = expectedWidth - actualWidth;
            // The relative width gap; expected 1280 with actual 640 adds 0.5, and a zero expected
            // width skips this term.
            penalty += Math.abs(diff / (double) expectedWidth);
        }

        return penalty;
    }

    private static double sizePenalty(int bitrate) {
        bitrate = Math.max(bitrate, 0);

        final int LOW = 700;
        final int HIGH = 1500;

        // Bitrates from 700 to 1500 cost nothing; outside that band the smaller relative distance
        // to either edge is used, for example 350 gives min(0.5, 0.767) = 0.5 and 3000 gives
        // min(3.29, 1.0) = 1.0.
        if (LOW <= bitrate && bitrate <= HIGH) {
            return 0;
        }

        return Math.min(
                Math.abs((LOW - bitrate) / (float) LOW),
                Math.abs((HIGH - bitrate) / (float) HIGH)
        );
    }

    private static double typeFactor(String type) {
        if (type == null) {
            type = "";
        }

        // A null type is treated as empty, and only a match with this one string gets the 1.5
        // factor.
        if (type.equals(StringDecoder.decode("", ""))) {
            return 1.5;
        }
        return 1.0;
    }
}
