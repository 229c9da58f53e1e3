/*
 * Callback that receives a result together with the ApiKey it belongs to.
 */
package app.core2;

public interface Callback2 {
    void onResult(Object result, ApiKey apiKey);
}
