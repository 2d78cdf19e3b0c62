package app.ssl

import http.Protocol

import platform.ConscryptPlatform
import platform.Platform

import javax.net.ssl.SSLSocket

import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Non-Conscrypt sockets report no protocol instead of failing.
        return if (matchesSocket(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else {
            null
        }
    }

    override fun isAvailable() = ConscryptPlatform.isSupported()

    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Only Conscrypt sockets are configured; any other socket is left as it is.
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(
                sslSocket,
                Platform.toProtocolNames(protocols).toTypedArray()
            )
        }
    }

    companion object {
        /**
         * One shared factory. Its matchesSocket also requires ConscryptPlatform support, which the
         * adapter's own matchesSocket does not check.
         */
        private val factory: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket) =
                ConscryptPlatform.isSupported() && Conscrypt.isConscrypt(sslSocket)

            override fun create(sslSocket: SSLSocket) = ConscryptSocketAdapter()
        }

        fun buildFactory(): DeferredSocketAdapter.Factory {
            return factory;
        }
    }
}
