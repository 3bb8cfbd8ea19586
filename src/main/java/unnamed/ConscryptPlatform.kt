/*
 * Sets ALPN protocols and session tickets on Conscrypt-backed TLS sockets. Each socket operation
 * first checks isSupported, so other sockets are left unchanged and getSelectedProtocol returns
 * null for them.
 */
package unnamed

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

class ConscryptPlatform : SocketAdapter {

    companion object {
        val factory: SocketAdapterFactory = ConscryptFactory
    }

    override fun isSupported(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

    override fun isAvailable(): Boolean = PlatformInfo.instance.isAvailable()

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? = if (isSupported(sslSocket)) {
        Conscrypt.getApplicationProtocol(sslSocket)
    } else null

    override fun setProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (isSupported(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(sslSocket, PlatformSupport.alpnProtocolNames(protocols).toTypedArray())
        }
    }

    /**
     * Reports support only when the platform is available and the socket is a Conscrypt socket.
     * create then returns a new adapter on each call.
     */
    private object ConscryptFactory : SocketAdapterFactory {
        override fun isSupported(sslSocket: SSLSocket) = PlatformInfo.instance.isAvailable() && Conscrypt.isConscrypt(sslSocket)

        override fun create(sslSocket: SSLSocket) = ConscryptPlatform()
    }
}
