package app.core2;

public class OverlayStarter {
}
