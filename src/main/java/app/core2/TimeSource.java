package app.core2;

import android.os.RemoteException;

import org.json.JSONObject;

/**
 * Makes a mediation network's adapter by its name and configuration, wrapped for the ad SDK's calls (what
 * JsonResponseFactory, ComponentCache and ListenerRegistry hand out per network), or the remote adapter of an ad unit.
 */
public interface TimeSource {
    SafeFlagAccessor create(String networkName, JSONObject config) throws WrappedException4;

    /** The remote adapter made for the ad unit, whose signals are collected through it. */
    AdServiceRemote getRemote(String adUnitId) throws RemoteException;
}
