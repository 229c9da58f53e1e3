package app.core2;

import android.os.IInterface;

/** The native ad a request's native-ad listener is handed (app.util.DispatchTask); its callers only pass it on. */
public interface ViewRequest extends IInterface {
}
