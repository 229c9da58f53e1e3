// Stand-in for the Google Mobile Ads AdSize (the ad API the app calls): a banner's size in dp, -1 for the full
// width and -2 for an automatic height, with the flags that the ads SDK's own size parcel reads.
package app.ads2;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize SMART_BANNER = new AdSize(-1, -2, "smart_banner");
    /** A fluid ad: its size parcel takes the anchored adaptive size in its place. */
    public static final AdSize FLUID = new AdSize(-3, -4, "fluid");
    public static final AdSize ANCHORED_ADAPTIVE = new AdSize(-1, -2, "anchored_adaptive");

    public final int width;
    public final int height;
    public final String sizeDescriptor;

    public boolean inlineMode;
    public int inlineHeight;
    public boolean smartBanner;
    public int smartBannerHeight;
    public boolean fluid;
    public int fluidHeight;
    public boolean interscroller;
    public int interscrollerHeight;

    public AdSize(int width, int height) {
        this(width, height, width + "x" + height);
    }

    public AdSize(int width, int height, String sizeDescriptor) {
        this.width = width;
        this.height = height;
        this.sizeDescriptor = sizeDescriptor;
    }

    @Override
    public String toString() {
        return sizeDescriptor;
    }
}
