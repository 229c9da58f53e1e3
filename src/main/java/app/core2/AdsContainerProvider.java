package app.core2;

public class AdsContainerProvider {
}
