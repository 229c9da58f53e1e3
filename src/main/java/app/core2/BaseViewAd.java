package app.core2;

public class BaseViewAd {
}
