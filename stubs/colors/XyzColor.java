// Stand-in for the Material colour utilities' XYZ-to-sRGB conversion (CIE XYZ under D65, Y of white = 100).
package colors;

public final class XyzColor {
    private static final double[][] XYZ_TO_SRGB = {
        {3.2404542, -1.5371385, -0.4985314}, {-0.9692660, 1.8760108, 0.0415560}, {0.0556434, -0.2040259, 1.0572252}};

    private XyzColor() {
    }

    public static int toArgb(float x, float y, float z) {
        int argb = 0xFF000000;
        for (int i = 0; i < 3; i++) {
            double linear = (XYZ_TO_SRGB[i][0] * x + XYZ_TO_SRGB[i][1] * y + XYZ_TO_SRGB[i][2] * z) / 100.0;
            double encoded = linear <= 0.0031308 ? linear * 12.92 : 1.055 * Math.pow(linear, 1 / 2.4) - 0.055;
            argb |= (int) Math.round(Math.max(0, Math.min(1, encoded)) * 255) << (16 - 8 * i);
        }
        return argb;
    }
}
