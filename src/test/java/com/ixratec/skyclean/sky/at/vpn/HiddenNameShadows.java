/*
 * Robolectric shadows, enabled through the @Config of the VPN tests, for lookups made under an
 * empty name. Assets serves an empty asset name from a two-country JSON list and passes every
 * other name to the real asset manager. Colors returns Color.GRAY for an empty string and sends
 * any other string to the real parser. ColorReflector carries that call to the real parser.
 */
package com.ixratec.skyclean.sky.at.vpn;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.AssetManager;
import android.graphics.Color;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowArscAssetManager14;
import org.robolectric.shadows.ShadowColor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

// Test set-up for the hidden strings, which read as "": the country list asset under that name, and a colour for it.
public final class HiddenNameShadows {
    @Implements(AssetManager.class)
    public static class Assets extends ShadowArscAssetManager14 {
        @RealObject AssetManager real;

        @Implementation
        protected InputStream open(String name) throws IOException {
            // Other names open through the real two-argument overload with streaming access, so
            // real assets still load.
            if (!name.isEmpty()) return real.open(name, AssetManager.ACCESS_STREAMING);
            // The list names Canada and Australia; a server whose name is in it gets that
            // country's flag in the server list.
            return new ByteArrayInputStream(
                    "[{\"CountyIcon\":\"\",\"CountyName\":\"Canada\"},{\"CountyIcon\":\"\",\"CountyName\":\"Australia\"}]".getBytes());
        }
    }

    @Implements(Color.class)
    public static class Colors extends ShadowColor {
        @Implementation
        protected static int parseColor(String color) {
            // A non-empty string must be parsed by the real method; calling Color.parseColor here
            // would route back into this shadow.
            return color.isEmpty() ? Color.GRAY : reflector(ColorReflector.class).parseColor(color);
        }
    }

    @ForType(Color.class)
    interface ColorReflector {
        @Static
        @Direct
        int parseColor(String color);
    }
}
