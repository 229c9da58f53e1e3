/*
 * Hands the descriptor's underlying FileDescriptor to service.n; if that throws ErrnoException,
 * its message goes to b_2.a_2.h with false.
 */
package app.vpn

import android.os.ParcelFileDescriptor
import android.system.ErrnoException
import com.github.shadowsocks.bg.VpnService
import com.github.shadowsocks.bg.b_2

suspend fun StartVpnCoroutine(service: VpnService, descriptor: ParcelFileDescriptor) {
    try {
        service.n(descriptor.fileDescriptor)
    } catch (e: ErrnoException) {
        b_2.a_2.h(service, false, e.message)
    }
}
