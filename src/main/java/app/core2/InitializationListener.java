package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** Told how each mediation adapter's initialization stands once the ads runtime has started them (SessionStub call 12). */
public interface InitializationListener extends IInterface {
    void onInitializationComplete(List statuses) throws RemoteException;
}
