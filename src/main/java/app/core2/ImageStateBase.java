package app.core2;

/** An image's state as signals report it: its name and whether it is primary or secondary (the signal settings). */
public abstract class ImageStateBase extends SignalsConfig {
}
