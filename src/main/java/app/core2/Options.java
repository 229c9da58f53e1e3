package app.core2;

/** The audio attributes a player starts with (PlayerSettings.options); the default carries no settings. */
public class Options {
    public static final Options DEFAULT = new Options();
}
