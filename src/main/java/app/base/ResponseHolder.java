package app.base;

import android.os.IInterface;

// ResponseHolder: the callbacks a Play services client hands the service with its get-service request.
public interface ResponseHolder extends IInterface {
}
