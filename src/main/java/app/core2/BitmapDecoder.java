/*
 * Decodes the byte body of a NetworkResponse into a Bitmap through a BitmapDecoder2. It sets the
 * source density and, when highQuality is false, the 16-bit RGB_565 config, which uses half the
 * memory of ARGB_8888. With a runtime flag on, it first reads only the image bounds and chooses a
 * power-of-two sample size that keeps the decoded pixel count at or below a configured limit.
 */
package app.core2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.remote2.AdSdk;

import java.util.Objects;

public final class BitmapDecoder implements Mapper {
    public final BitmapDecoder2 decoder;
    public final double density;
    public final boolean highQuality;

    @Override
    public final Object apply(Object obj) {
        BitmapDecoder2 decoder2 = this.decoder;
        double d = this.density;
        boolean highQuality2 = this.highQuality;
        NetworkResponse response = (NetworkResponse) obj;
        Objects.requireNonNull(decoder2);
        byte[] bytes = response.data;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Android's baseline density is 160 dpi, so a density of 2.0 gives inDensity 320.
        options.inDensity = (int) (d * 160.0d);
        if (!highQuality2) {
            options.inPreferredConfig = Bitmap.Config.RGB_565;
        }
        BooleanFlag downsampleKey = ConfigKeys.DOWNSAMPLE_BITMAPS;
        AdSdk sdk = AdSdk.instance;
        if (((Boolean) sdk.flags.get(downsampleKey)).booleanValue()) {
            options.inJustDecodeBounds = true;
            decoder2.decode(bytes, options);
            // Must be reset, or the final decode would again return only the bounds and no pixels.
            options.inJustDecodeBounds = false;
            int pixelCount = options.outWidth * options.outHeight;
            // When the product is not positive, inSampleSize keeps its default and the image
            // decodes at full size.
            if (pixelCount > 0) {
                IntPreference maxPixelsKey = ConfigKeys.MAX_BITMAP_PIXELS;
                int maxSize = ((Integer) sdk.flags.get(maxPixelsKey)).intValue();
                // Each doubling of the sample size quarters the pixels, hence the halved bit
                // count. Worked: 4000x3000 is 12,000,000 pixels; with maxSize 1,000,000,
                // 11,999,999 / 1,000,000 = 11, numberOfLeadingZeros(11) = 28, (33 - 28) / 2 = 2,
                // so the sample size is 4 and the decode is 1000x750 = 750,000 pixels. An image
                // within the limit gives quotient 0, 32 leading zeros and sample size 1.
                options.inSampleSize = 1 << ((33 - Integer.numberOfLeadingZeros((pixelCount - 1) / maxSize)) / 2);
            }
        }
        return decoder2.decode(bytes, options);
    }

    public BitmapDecoder(BitmapDecoder2 decoder, double density, boolean highQuality) {
        this.decoder = decoder;
        this.density = density;
        this.highQuality = highQuality;
    }
}
