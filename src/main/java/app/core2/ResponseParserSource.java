/*
 * Supplies a ResponseParser3 to code holding an implementation of this interface.
 */
package app.core2;

public interface ResponseParserSource {
    ResponseParser3 getResponseParser();
}
