/*
 * Captures a snapshot of the running device. API level, screen density, memory figures, root flag
 * and colour depth come from the caller, while model, manufacturer and product are read from
 * android.os.Build inside the constructor. All fields are final and exposed through
 * TripleBase.DeviceBase getters. equals compares against any DeviceBase through those getters, and
 * hashCode folds the same nine fields in the same order.
 */
package app.model;

import android.os.Build;
import format.BuilderUtils;
import text.StringResolver;

public final class DeviceInfo extends TripleBase.DeviceBase {

    public final int apiLevel;
    public final String model;
    public final int screenDensity;
    public final long totalMemory;
    public final long freeMemory;
    public final boolean rooted;
    public final int colorDepth;
    public final String manufacturer;
    public final String product;

    /**
     * Only six values are parameters; the three Build strings are read at construction time, so
     * instances built in the same process share them.
     */
    public DeviceInfo(
            int apiLevel,
            int screenDensity,
            long totalMemory,
            long freeMemory,
            boolean rooted,
            int colorDepth
    ) {
        // Build fields are copied into locals so each is null-checked once before assignment; a
        // null one aborts construction with a NullPointerException.
        final String model = Build.MODEL;
        final String manufacturer = Build.MANUFACTURER;
        final String product = Build.PRODUCT;

        this.apiLevel = apiLevel;
        if (model == null) {
            throw new NullPointerException(StringResolver.resolve("", ""));
        }
        this.model = model;
        this.screenDensity = screenDensity;
        this.totalMemory = totalMemory;
        this.freeMemory = freeMemory;
        this.rooted = rooted;
        this.colorDepth = colorDepth;
        if (manufacturer == null) {
            throw new NullPointerException(StringResolver.resolve("", ""));
        }
        this.manufacturer = manufacturer;
        if (product == null) {
            throw new NullPointerException(StringResolver.resolve("", ""));
        }
        this.product = product;
    }

    @Override
    public int getApiLevel() {
        return this.apiLevel;
    }

    @Override
    public String getModel() {
        return this.model;
    }

    @Override
    public int getScreenDensity() {
        return this.screenDensity;
    }

    @Override
    public long getTotalMemory() {
        return this.totalMemory;
    }

    @Override
    public long getFreeMemory() {
        return this.freeMemory;
    }

    @Override
    public boolean isRooted() {
        return this.rooted;
    }

    @Override
    public int getColorDepth() {
        return this.colorDepth;
    }

    @Override
    public String getManufacturer() {
        return this.manufacturer;
    }

    @Override
    public String getProduct() {
        return this.product;
    }

    @Override
    public final String toString() {
        // The nine values go into one builder in field order, each passed to a helper call chosen
        // by its type; the result of the last call, on product, is returned as the text.
        StringBuilder builder = new StringBuilder();
        builder.append(StringResolver.resolve("", ""));
        android.support.v4.media.b_2.c(builder, apiLevel, "", "");
        androidx.activity.result.a_2.c(builder, model, "", "");
        android.support.v4.media.b_2.c(builder, screenDensity, "", "");
        android.support.v4.media.session.c_2.e(builder, totalMemory, "", "");
        android.support.v4.media.session.c_2.e(builder, freeMemory, "", "");
        BuilderUtils.appendValue(builder, rooted, "", "");
        android.support.v4.media.b_2.c(builder, colorDepth, "", "");
        androidx.activity.result.a_2.c(builder, manufacturer, "", "");
        return com.applovin.exoplayer2.e.e.h_2.c(builder, product, "", "");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TripleBase.DeviceBase) {
            TripleBase.DeviceBase that = (TripleBase.DeviceBase) obj;
            // Primitives are compared with == and the three strings with equals, all read through
            // the other object's getters, so any DeviceBase holding the same values is equal.
            return this.apiLevel == that.getApiLevel()
                    && this.model.equals(that.getModel())
                    && this.screenDensity == that.getScreenDensity()
                    && this.totalMemory == that.getTotalMemory()
                    && this.freeMemory == that.getFreeMemory()
                    && this.rooted == that.isRooted()
                    && this.colorDepth == that.getColorDepth()
                    && this.manufacturer.equals(that.getManufacturer())
                    && this.product.equals(that.getProduct());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1000003;
        h ^= this.apiLevel;
        h *= 1000003;
        h ^= this.model.hashCode();
        h *= 1000003;
        h ^= this.screenDensity;
        h *= 1000003;
        // Each long is folded into an int by XORing its high 32 bits onto its low ones, as
        // Long.hashCode does; for example 4294967301 (2^32 + 5) folds to 5 ^ 1 = 4.
        h ^= (int) (this.totalMemory ^ (this.totalMemory >>> 32));
        h *= 1000003;
        h ^= (int) (this.freeMemory ^ (this.freeMemory >>> 32));
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        h ^= this.rooted ? 1231 : 1237;
        h *= 1000003;
        h ^= this.colorDepth;
        h *= 1000003;
        h ^= this.manufacturer.hashCode();
        h *= 1000003;
        h ^= this.product.hashCode();
        return h;
    }
}
