/*
 * Lets Bouncy Castle JSSE sockets offer ALPN protocols during a handshake and read back the one
 * that was negotiated. FACTORY and matchesSocket accept only BCSSLSocket instances.
 * configureTlsExtensions writes the protocol names into the socket's parameters before the
 * handshake. getSelectedProtocol reads applicationProtocol afterwards.
 */
package unnamed

import unnamed.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import unnamed.SocketAdapter
import org.bouncycastle.jsse.BCSSLSocket
import javax.net.ssl.SSLSocket

class BouncyCastleAlpnSupport : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    override fun isSupported(): Boolean {
        return BouncyCastlePlatform.isSupported
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // The cast is unchecked, so callers must first confirm matchesSocket; any other socket
        // type throws ClassCastException.
        val protocol = (sslSocket as BCSSLSocket).applicationProtocol
        // An empty string and null both mean no protocol was agreed, and both are returned as
        // null.
        return if (protocol == "" || protocol == null) null else protocol
    }

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Non-Bouncy Castle sockets are left untouched without error, and hostname is not used
        // here.
        if (matchesSocket(sslSocket)) {
            sslSocket as BCSSLSocket

            val params = sslSocket.parameters

            val protocolNames = Platform.alpnProtocolNames(protocols).toTypedArray()
            params.applicationProtocols = protocolNames

            sslSocket.parameters = params
        }
    }

    companion object {

        /**
         * @return a [DeferredSocketAdapter.Factory] for Bouncy Castle.
         */
        val FACTORY: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            // A socket matches only when the Bouncy Castle platform is available and the socket is
            // a BCSSLSocket.
            override fun matchesSocket(sslSocket: SSLSocket) = BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket

            override fun create(sslSocket: SSLSocket): SocketAdapter = BouncyCastleAlpnSupport()
        }

    }
}
