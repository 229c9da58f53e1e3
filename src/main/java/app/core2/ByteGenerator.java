package app.core2;

public class ByteGenerator {
}
