package app.core2;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;

/** Reads a stream of datagrams that arrive on the data spec's host and port. */
public final class RawDataSource extends AbstractTransferSource {
    public final byte[] packetBuffer = new byte[2000];
    public final DatagramPacket packet = new DatagramPacket(packetBuffer, 0, 2000);
    public DatagramSocket socket;
    public int packetRemaining;
    public boolean opened;
    public Uri uri;

    public RawDataSource() {
        super(true);
    }

    @Override
    public final long open(DataSpec dataSpec) throws SourceReadException {
        Uri uri = dataSpec.uri;
        this.uri = uri;
        notifyTransferInitializing(dataSpec);
        try {
            DatagramSocket socket = new DatagramSocket(new InetSocketAddress(uri.getHost(), uri.getPort()));
            socket.setSoTimeout(8000);
            this.socket = socket;
        } catch (SecurityException e) {
            throw new SourceReadException(e, 2006);
        } catch (IOException e) {
            throw new SourceReadException(e, 2001);
        }
        this.opened = true;
        notifyTransferStart(dataSpec);
        return -1;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws SourceReadException {
        if (length == 0) {
            return 0;
        }
        if (this.packetRemaining == 0) {
            try {
                this.socket.receive(this.packet);
            } catch (SocketTimeoutException e) {
                throw new SourceReadException(e, 2002);
            } catch (IOException e) {
                throw new SourceReadException(e, 2001);
            }
            this.packetRemaining = this.packet.getLength();
            notifyBytesTransferred(this.packetRemaining);
        }
        int start = this.packet.getLength() - this.packetRemaining;
        int count = Math.min(this.packetRemaining, length);
        System.arraycopy(this.packetBuffer, start, buffer, offset, count);
        this.packetRemaining -= count;
        return count;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final void close() {
        this.uri = null;
        if (this.socket != null) {
            this.socket.close();
            this.socket = null;
        }
        this.packetRemaining = 0;
        if (this.opened) {
            this.opened = false;
            notifyTransferEnd();
        }
    }
}
