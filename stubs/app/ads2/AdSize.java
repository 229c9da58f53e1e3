// Stand-in for the Google Mobile Ads AdSize (the ad API the app calls): a banner's size in dp.
package app.ads2;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
