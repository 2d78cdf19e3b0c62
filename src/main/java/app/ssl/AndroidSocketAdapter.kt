/*
 * Connects OkHttp's SocketAdapter contract to the platform TLS socket API on Android API level 29
 * and above. Callers check isSupported or buildIfSupported first, then use the adapter for sockets
 * that matchesSocket accepts. configureTlsExtensions turns on session tickets and sets the ALPN
 * names to offer; getSelectedProtocol reads the name the peer chose.
 */
package app.ssl

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build

import okhttp3.Protocol

import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter

import java.io.IOException

import javax.net.ssl.SSLSocket

@SuppressLint("NewApi")
class AndroidSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(sslSocket)
    }

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        try {
            // An empty protocol string is turned into null, so "nothing negotiated" looks the same
            // to callers whichever way the socket reports it.
            return sslSocket.applicationProtocol?.takeIf { it != "" }
        } catch (e: UnsupportedOperationException) {
            // The socket does not support reading the negotiated protocol.
            return null
        }
    }

    override fun isSupported() = isAndroidSupported()

    @SuppressLint("NewApi")
    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)
            // getSSLParameters returns a copy, so the modified object must be written back with
            // the setter or the ALPN list is lost.
            val sslParams = sslSocket.sslParameters
            sslParams.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            sslSocket.sslParameters = sslParams
        } catch (e: IllegalArgumentException) {
            // Rethrown as IOException so the connection code handles it as an I/O failure rather
            // than a crash.
            throw IOException("Android internal error", e)
        }
    }

    companion object {
        fun buildIfSupported(): SocketAdapter? {
            return if (isAndroidSupported()) {
                AndroidSocketAdapter()
            } else {
                null
            }
        }

        fun isAndroidSupported(): Boolean {
            // android.net.ssl.SSLSockets exists only from API 29, so both checks must pass before
            // this adapter is built.
            return Platform.isAndroid && Build.VERSION.SDK_INT >= 29
        }
    }
}
