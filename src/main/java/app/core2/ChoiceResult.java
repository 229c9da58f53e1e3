package app.core2;

/** Which of the dialog's three choices the user took. */
public enum ChoiceResult {
    FIRST, SECOND, THIRD
}
