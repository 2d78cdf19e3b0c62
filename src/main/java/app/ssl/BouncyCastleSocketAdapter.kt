/*
 * Connects OkHttp to Bouncy Castle JSSE sockets by testing the socket type, reading the negotiated
 * ALPN protocol and writing the offered ALPN list. A single shared DeferredSocketAdapter.Factory
 * lets callers create this adapter only when a socket is a BCSSLSocket and the Bouncy Castle
 * platform is supported.
 */
package app.ssl

import okhttp3.Protocol

import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform

import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket

import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // The cast is unchecked, so a socket that is not a BCSSLSocket throws ClassCastException;
        // callers must confirm matchesSocket first.
        return (sslSocket as BCSSLSocket).applicationProtocol?.takeIf { it != "" }
    }

    override fun isSupported() = BouncyCastlePlatform.isSupported

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Sockets of any other type are left unchanged.
        if (matchesSocket(sslSocket)) {
            sslSocket as BCSSLSocket
            // The parameters are read, changed and assigned back, so the new ALPN list applies to
            // this socket.
            val parameters = sslSocket.parameters
            parameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            sslSocket.parameters = parameters
        }
    }

    companion object {
        /**
         * One instance is shared, and every buildFactory call returns it.
         */
        private val factory: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket) =
                BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket

            override fun create(sslSocket: SSLSocket) = BouncyCastleSocketAdapter()
        }

        fun buildFactory(): DeferredSocketAdapter.Factory {
            return factory
        }
    }
}
