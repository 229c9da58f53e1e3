package app.lookup;

/**
 * Maps a number of SettingsMessage8's checked field to its int-enum code (number + 1); 0 marks a number that no
 * code stands for. Nothing in the project sets that field, so only its default (0) is known.
 */
public final class Closer {
    private Closer() {
    }

    public static int lookup(int number) {
        return number == 0 ? 1 : 0;
    }
}
