/*
 * Callback interface that receives one untyped result object through onResult.
 */
package app.core2;

public interface EventConsumer {
    void onResult(Object obj);
}
