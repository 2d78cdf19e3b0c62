/*
 * Connects OkHttp to Conscrypt TLS sockets through Conscrypt's static helpers. For a Conscrypt
 * socket it enables session tickets, sets the ALPN names to offer and reads back the chosen
 * protocol. A shared DeferredSocketAdapter.Factory matches only when ConscryptPlatform is
 * supported and the socket belongs to Conscrypt.
 */
package app.ssl

import okhttp3.Protocol

import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform

import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket

import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Unlike the Bouncy Castle adapter, a foreign socket returns null here instead of
        // throwing.
        return if (matchesSocket(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else {
            null
        }
    }

    override fun isSupported() = ConscryptPlatform.isSupported

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (matchesSocket(sslSocket)) {
            // Session tickets are enabled together with the ALPN list, and only for Conscrypt
            // sockets.
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(
                sslSocket,
                Platform.alpnProtocolNames(protocols).toTypedArray()
            )
        }
    }

    companion object {
        private val factory: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket) =
                ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)

            // The socket argument is ignored; each call returns a new stateless adapter.
            override fun create(sslSocket: SSLSocket) = ConscryptSocketAdapter()
        }

        fun buildFactory(): DeferredSocketAdapter.Factory {
            return factory;
        }
    }
}
