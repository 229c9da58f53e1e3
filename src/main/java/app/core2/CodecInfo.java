package app.core2;

public class CodecInfo {
}
