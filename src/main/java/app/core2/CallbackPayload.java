package app.core2;

import android.os.IInterface;

/** What a CallbackInterface hands on: an object that travels as its binder. */
public interface CallbackPayload extends IInterface {
}
