/*
 * Declares the calls an overlay receives across a binder: the host activity's lifecycle steps,
 * state saving, back presses, activity results, configuration changes and user-leave hints, each
 * able to throw RemoteException.
 */
package app.core2;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/** The ad overlay's binder interface: the host activity's lifecycle, back presses and configuration changes. */
public interface ContentInfoProvider extends IInterface {
    void onCreate(Bundle bundle) throws RemoteException;

    void onDetach() throws RemoteException;

    void onRestart() throws RemoteException;

    void onStart() throws RemoteException;

    void onResume() throws RemoteException;

    /**
     * The proxy refills this bundle in place with the returned state.
     */
    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroy() throws RemoteException;

    void resetResultCode() throws RemoteException;

    /**
     * The proxy returns true when the reply's int is nonzero.
     */
    boolean onBackPressed() throws RemoteException;

    void onActivityResult(int requestCode, int responseCode, Intent intent) throws RemoteException;

    void onConfigurationChanged(ObjectWrapper wrapper) throws RemoteException;

    void onUserLeaveHint() throws RemoteException;
}
