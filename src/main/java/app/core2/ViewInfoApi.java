package app.core2;

import android.os.IInterface;

/** The binder interface of a named native ad value (ViewInfoStub): its name and value, and its view's actions. */
public interface ViewInfoApi extends IInterface {
}
