/*
 * Defines a callback contract with three outcomes: cancellation, a result that carries an error
 * parcel, or an exception.
 */
package app.core2;

import app.remote2.AdErrorParcel;

public interface Listener2 {

    void cancel();

    void onResult(AdErrorParcel errorParcel);

    void onError(AdException2 exception);
}
