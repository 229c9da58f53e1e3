package app.core2;

public class BufferUtil {
}
