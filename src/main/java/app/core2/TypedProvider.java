/*
 * A RequestData that can also return an EventDispatcher2 through getProvider.
 */
package app.core2;

public interface TypedProvider extends RequestData {
    EventDispatcher2 getProvider();
}
