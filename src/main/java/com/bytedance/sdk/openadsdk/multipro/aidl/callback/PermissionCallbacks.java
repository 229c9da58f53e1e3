/*
 * Holds one-shot permission-result listeners, keyed by string, for callers in other processes.
 * registerPermissionListener ignores a null listener and otherwise stores a fresh
 * RemoteCallbackList under the key, replacing any earlier one. broadcastPermissionListener removes
 * that list, reports the result to each live listener and then kills the list, so each
 * registration receives at most one result. A null second argument means granted; any other value
 * is passed to onDenied.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.callback;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.ICommonPermissionListener;

import java.util.HashMap;

public class PermissionCallbacks extends AidlCallbackBase {
    private static volatile PermissionCallbacks instance;
    private static HashMap<String, RemoteCallbackList<ICommonPermissionListener>> permissionListeners = new HashMap<>();


    public static PermissionCallbacks getInstance() {
        if (instance == null) {
            synchronized (PermissionCallbacks.class) {
                if (instance == null) {
                    instance = new PermissionCallbacks();
                }
            }
        }
        return instance;
    }

    @Override 
    public void broadcastPermissionListener(String str, String str2) throws RemoteException {
        Logger2.debug(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", "") + str + stringtable.StringDecoder.decode("", "") + str2);
        // Removing rather than reading makes a second broadcast for the same key return early at
        // the null check.
        RemoteCallbackList<ICommonPermissionListener> remove = permissionListeners.remove(str);
        if (remove == null) {
            return;
        }
        int beginBroadcast = remove.beginBroadcast();
        for (int i = 0; i < beginBroadcast; i++) {
            ICommonPermissionListener broadcastItem = remove.getBroadcastItem(i);
            if (broadcastItem != null) {
                Logger2.debug(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", "") + str + stringtable.StringDecoder.decode("", "") + str2);
                // A null result is treated as success; for example a value of "x" instead leads to
                // onDenied("x").
                if (str2 == null) {
                    broadcastItem.onGranted();
                } else {
                    broadcastItem.onDenied(str2);
                }
            }
        }
        remove.finishBroadcast();
        // Kill runs only after finishBroadcast, releasing the remote callbacks of a list that is
        // no longer in the map.
        remove.kill();
    }

    @Override 
    public void registerPermissionListener(String str, ICommonPermissionListener iCommonPermissionListener) throws RemoteException {
        // A null listener creates no entry, so a later broadcast for this key finds nothing.
        if (iCommonPermissionListener == null) {
            return;
        }
        Logger2.debug(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        RemoteCallbackList<ICommonPermissionListener> remoteCallbackList = new RemoteCallbackList<>();
        remoteCallbackList.register(iCommonPermissionListener);
        // Replaces any list already stored for this key.
        permissionListeners.put(str, remoteCallbackList);
    }
}
