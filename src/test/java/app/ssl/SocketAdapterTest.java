/*
 * Checks the BouncyCastle and Conscrypt socket adapters against real unconnected sockets from each
 * TLS provider. Each positive test wraps the adapter's factory in OkHttp's DeferredSocketAdapter.
 * It then checks that the adapter claims the socket, writes the ALPN names onto it and reports no
 * selected protocol, since no handshake ever runs. The last test crosses the pairs: each adapter
 * must refuse the other provider's socket and leave its protocol list empty, and the Android
 * adapter must stay unsupported.
 */
package app.ssl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.security.Provider;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jsse.BCSSLSocket;
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider;
import org.conscrypt.Conscrypt;
import org.junit.Test;

public class SocketAdapterTest {
    /**
     * PROTOCOLS and NAMES match by index: HTTP_2 and HTTP_1_1 must appear on the socket as the
     * ALPN names "h2" and "http/1.1", in this order.
     */
    private static final List<Protocol> PROTOCOLS = List.of(Protocol.HTTP_2, Protocol.HTTP_1_1);
    private static final String[] NAMES = {"h2", "http/1.1"};

    private static SSLSocket socket(Provider provider) throws Exception {
        SSLContext context = SSLContext.getInstance("TLS", provider);
        // Null key managers, trust managers and random take the provider's defaults;
        // createSocket() returns an unconnected socket, so the selected protocol can only be null.
        context.init(null, null, null);
        return (SSLSocket) context.getSocketFactory().createSocket();
    }

    @Test
    public void bouncyCastleSocketGetsTheAlpnProtocols() throws Exception {
        SSLSocket socket = socket(new BouncyCastleJsseProvider(new BouncyCastleProvider()));
        // The deferred adapter asks the factory whether it matches a socket and builds its
        // delegate from that factory before configuring.
        SocketAdapter adapter = new DeferredSocketAdapter(BouncyCastleSocketAdapter.Companion.buildFactory());
        assertTrue(adapter.matchesSocket(socket));
        adapter.configureTlsExtensions(socket, "example.test", PROTOCOLS);
        assertArrayEquals(NAMES, ((BCSSLSocket) socket).getParameters().getApplicationProtocols());
        assertNull(adapter.getSelectedProtocol(socket));
        assertTrue(new BouncyCastleSocketAdapter().isSupported());
    }

    @Test
    public void conscryptSocketGetsTheAlpnProtocols() throws Exception {
        SSLSocket socket = socket(Conscrypt.newProvider());
        SocketAdapter adapter = new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.buildFactory());
        assertTrue(adapter.matchesSocket(socket));
        adapter.configureTlsExtensions(socket, "example.test", PROTOCOLS);
        assertArrayEquals(NAMES, Conscrypt.getApplicationProtocols(socket));
        assertNull(adapter.getSelectedProtocol(socket));
        assertTrue(new ConscryptSocketAdapter().isSupported());
    }

    @Test
    public void aSocketOfAnotherKindIsLeftAlone() throws Exception {
        SSLSocket bc = socket(new BouncyCastleJsseProvider(new BouncyCastleProvider()));
        SSLSocket conscrypt = socket(Conscrypt.newProvider());
        assertFalse(new BouncyCastleSocketAdapter().matchesSocket(conscrypt));
        assertFalse(BouncyCastleSocketAdapter.Companion.buildFactory().matchesSocket(conscrypt));
        // Configuring a foreign socket must return without throwing and without touching it, as
        // the empty protocol array checked next shows.
        new BouncyCastleSocketAdapter().configureTlsExtensions(conscrypt, "example.test", PROTOCOLS);
        assertEquals(0, Conscrypt.getApplicationProtocols(conscrypt).length);
        assertFalse(new ConscryptSocketAdapter().matchesSocket(bc));
        assertFalse(ConscryptSocketAdapter.Companion.buildFactory().matchesSocket(bc));
        new ConscryptSocketAdapter().configureTlsExtensions(bc, "example.test", PROTOCOLS);
        assertEquals(0, ((BCSSLSocket) bc).getParameters().getApplicationProtocols().length);
        assertNull(new ConscryptSocketAdapter().getSelectedProtocol(bc));
        // off Android the platform adapter is not offered
        assertFalse(new AndroidSocketAdapter().isSupported());
        assertNull(AndroidSocketAdapter.Companion.buildIfSupported());
    }
}
