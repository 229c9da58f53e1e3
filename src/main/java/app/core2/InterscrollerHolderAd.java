package app.core2;

public class InterscrollerHolderAd {
}
