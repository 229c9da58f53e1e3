/*
 * Runs a thread that accepts connections on a filesystem-namespace local socket and hands each one
 * to a subclass, closing it afterwards. shutdown() clears the running flag and shuts the socket
 * down so the blocked accept fails. run() then signals through a one-slot channel once its loop
 * has ended.
 */
package app.net

import android.annotation.SuppressLint
import android.net.LocalServerSocket
import android.net.LocalSocket
import android.net.LocalSocketAddress
import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.launch
import logging.AppLog

abstract class LocalSocketListener(name: String, address: File) : Thread(name) {
    val socket = LocalSocket()
    val serverSocket: LocalServerSocket
    val channel = Channel<Unit>(1)

    init {
        // Deleting any leftover file at the path first lets bind succeed when an earlier socket
        // file remains.
        address.delete()
        socket.bind(LocalSocketAddress(address.absolutePath, LocalSocketAddress.Namespace.FILESYSTEM))
        serverSocket = LocalServerSocket(socket.fileDescriptor)
    }

    @Volatile
    var running = true

    // Shuts the socket down so the accept loop ends, then waits in [scope] until run() has finished
    @SuppressLint("NewApi")
    open fun shutdown(scope: CoroutineScope) {
        // The flag is cleared before the socket is shut down, so the IOException this causes in
        // accept() is not logged.
        running = false
        socket.fileDescriptor?.let {
            if (it.valid()) {
                try {
                    Os.shutdown(it, OsConstants.SHUT_RDWR)
                } catch (e: ErrnoException) {
                    // EBADF and ENOTCONN mean the socket is already closed or was never connected,
                    // so they are ignored. Any other error is rethrown.
                    if (e.errno != OsConstants.EBADF && e.errno != OsConstants.ENOTCONN) {
                        throw e.rethrowAsSocketException()
                    }
                }
            }
        }
        scope.launch { channel.receive() }
    }

    abstract fun handleConnection(socket: LocalSocket)

    final override fun run() {
        socket.use {
            while (running) {
                try {
                    serveSocket(serverSocket.accept())
                } catch (e: IOException) {
                    if (running) {
                        AppLog.logger.logThrowable(e)
                    }
                }
            }
        }
        // Tells shutdown() that the accept loop has ended
        channel.trySendBlocking(Unit).getOrThrow()
    }

    open fun serveSocket(socket: LocalSocket) {
        socket.use {
            handleConnection(it)
        }
    }

}
