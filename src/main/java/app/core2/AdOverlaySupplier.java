package app.core2;

public class AdOverlaySupplier {
}
