/*
 * Builds one fixed AudioAttributes value at construction, setting content type, flags and usage
 * directly and applying extra helpers only when MediaUtil.sdkInt reaches 29 and 32.
 */
package app.core2;

import android.media.AudioAttributes;

public final class AudioAttributesHolder {
    public final AudioAttributes attributes;

    public AudioAttributesHolder() {
        AudioAttributes.Builder builder =
                new AudioAttributes.
                        Builder().
                        setContentType(0).
                        setFlags(0).
                        setUsage(1);

        if (MediaUtil.sdkInt >= 29) {
            AudioAttributesApi29.apply(builder, 1);
        }

        if (MediaUtil.sdkInt >= 32) {
            AudioAttributesApi32.apply(builder, 0);
        }

        this.attributes = builder.build();
    }
}
