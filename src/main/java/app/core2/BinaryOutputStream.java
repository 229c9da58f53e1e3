package app.core2;

public class BinaryOutputStream {
}
