package app.core2;

public class ComparatorAdapter {
}
