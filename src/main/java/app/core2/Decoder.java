package app.core2;

public interface Decoder {
    NetworkResponse decode(RawRequest request) throws DecodeException;
}
