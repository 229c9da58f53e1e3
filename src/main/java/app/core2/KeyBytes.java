package app.core2;

public class KeyBytes {
}
