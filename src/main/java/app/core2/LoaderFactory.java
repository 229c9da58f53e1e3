/*
 * Creates a RequestHandler2 from an int and a string context.
 */
package app.core2;

public interface LoaderFactory {
  RequestHandler2 createRequest(int i, String context);
}
