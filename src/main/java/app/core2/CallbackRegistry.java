/*
 * Two operations: register a request parcel, and dispatch an event pair.
 */
package app.core2;

public interface CallbackRegistry {

    void addCallback(RequestParcel requestParcel);

    void dispatchEvent(EventPair eventPair);

}
