package app.core2;

public class ChoiceResult {
}
