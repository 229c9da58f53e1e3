package app.expr;

import android.os.IInterface;

/** The app's instance-id provider as the measurement service reaches it. */
public interface IInstanceIdProvider extends IInterface {
}
