// Stand-in for com.github.shadowsocks.bg.VpnService (the shadowsocks library): the Android VpnService whose tun
// descriptor n hands to the tunnel process. No tunnel is built here: n only checks the descriptor is open.
package com.github.shadowsocks.bg;

import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.FileDescriptor;

public class VpnService extends android.net.VpnService implements b_2.a_2 {
    public void n(FileDescriptor fd) throws ErrnoException {
        if (fd == null || !fd.valid()) {
            throw new ErrnoException("sendFd", OsConstants.EBADF);
        }
        Os.fstat(fd);
    }
}
