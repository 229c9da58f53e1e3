// Stand-in for Lottie's image delegate (images.ImageAssetDelegate): an app's own source of an animation's images.
package images;

public interface ImageAssetDelegate {
}
