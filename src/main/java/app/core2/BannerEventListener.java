package app.core2;

public interface BannerEventListener {
}
