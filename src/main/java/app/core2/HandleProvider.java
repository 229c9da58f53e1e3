/*
 * Declares one factory method that produces a Payload handle on request.
 */
package app.core2;

public interface HandleProvider {
   Payload createHandle();
}
