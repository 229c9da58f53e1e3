/*
 * Turns a BaseRequest into a NetworkResponse, signalling failure by throwing DecodeException.
 */
package app.core2;

public interface Decoder {
    NetworkResponse decode(BaseRequest request) throws DecodeException;
}
