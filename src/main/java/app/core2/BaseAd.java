package app.core2;

public class BaseAd {
}
