package app.core2;

/**
 * A full-screen ad session as the ad runtime keeps it. Its status and lifecycle calls come through OverlayListener2;
 * nothing in the code calls it through this type, so it declares no members of its own.
 */
public interface SessionListener {
}
