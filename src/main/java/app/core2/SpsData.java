package app.core2;

/** What a sequence parameter set (H.264 SPS) says about the video: profile, level, frame size and pixel ratio. */
public final class SpsData {
    public final int profileIdc;
    public final int constraintFlags;
    public final int levelIdc;
    public final int seqParameterSetId;
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;

    public SpsData(int profileIdc, int constraintFlags, int levelIdc, int seqParameterSetId, int width, int height, float pixelWidthHeightRatio) {
        this.profileIdc = profileIdc;
        this.constraintFlags = constraintFlags;
        this.levelIdc = levelIdc;
        this.seqParameterSetId = seqParameterSetId;
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }
}
