/*
 * Callback interface with one method that receives a result as an untyped Object.
 */
package app.core2;

public interface ResultCallback2 {
    void onResult(Object obj);
}
