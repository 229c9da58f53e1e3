/*
 * Binder interface exposing read-only content: three text getters, a list of images, an extras
 * Bundle and a SessionData record.
 */
package app.remote2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface InfoInterface extends IInterface {
    String getHeadline() throws RemoteException;

    String getBody() throws RemoteException;

    List getImages() throws RemoteException;

    String getCallToAction() throws RemoteException;

    Bundle getExtras() throws RemoteException;

    SessionData getAdInfo() throws RemoteException;
}
