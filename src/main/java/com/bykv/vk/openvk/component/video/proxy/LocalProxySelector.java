/*
 * Replaces the process-wide ProxySelector so that one host and port connect directly and every
 * other URI goes to the previous default. The field initializer reads getDefault before install
 * calls setDefault, so the delegate is the earlier selector, and installing twice chains the two.
 */
package com.bykv.vk.openvk.component.video.proxy;

import stringtable.StringDecoder;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

class LocalProxySelector extends ProxySelector {
    private static final List<Proxy> DIRECT = Collections.singletonList(Proxy.NO_PROXY);
    private final ProxySelector delegate = ProxySelector.getDefault();
    private final String host;
    private final int port;

    private LocalProxySelector(String str, int i) {
        this.host = str;
        this.port = i;
    }

    public void connectFailed(URI uri, SocketAddress socketAddress, IOException iOException) {
        this.delegate.connectFailed(uri, socketAddress, iOException);
    }

    /**
     * The host comparison ignores case. getPort is -1 for a URI without an explicit port, so such
     * a URI matches only when -1 was installed.
     */
    public List<Proxy> select(URI uri) {
        if (uri != null) {
            return (this.host.equalsIgnoreCase(uri.getHost()) && this.port == uri.getPort()) ? DIRECT : this.delegate.select(uri);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", ""));
    }

    public static void install(String str, int i) {
        ProxySelector.setDefault(new LocalProxySelector(str, i));
    }
}
