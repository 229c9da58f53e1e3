// Stand-in for the shadowsocks library's service interface (IShadowsocksService, minified s5.a_2 in the app): the
// service's state, as an ordinal of t5.h_2.
package com.github.shadowsocks.aidl;

import android.os.RemoteException;

public interface IShadowsocksService {
    int getState() throws RemoteException;
}
