/*
 * Provides an SSLSocketFactory that delegates to a TLS SSLContext built on the platform's default
 * trust managers. Every socket it creates passes through enableTls, which limits the enabled
 * protocols to TLSv1.1 and TLSv1.2. getTrustManager returns the single X509TrustManager that the
 * context was built with.
 */
package vng.com.vn.trueid

import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

internal class TlsSocketFactory : SSLSocketFactory() {

    private val delegate: SSLSocketFactory
    private lateinit var trustManagers: Array<TrustManager>
    /**
     * initTrustManagers must run first, because context.init reads the lateinit trustManagers. A
     * failed check there aborts construction.
     */
    init {
        initTrustManagers()
        val context = SSLContext.getInstance("TLS")
        // Null key managers mean no client certificate is offered. A null SecureRandom lets the
        // context use its default source.
        context.init(null, trustManagers, null)
        delegate = context.socketFactory
    }

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites
    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket? =
        enableTls(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String?, port: Int): Socket? =
        enableTls(delegate.createSocket(host, port))

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket? =
        enableTls(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress?, port: Int): Socket? =
        enableTls(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket? =
        enableTls(delegate.createSocket(address, port, localAddress, localPort))

    override fun createSocket(): Socket? =
        enableTls(delegate.createSocket())

    /**
     * Only SSLSocket instances have their protocols changed. Anything else, including null, is
     * returned unchanged.
     */
    fun enableTls(socket: Socket?): Socket? {
        if (socket is SSLSocket) {
            socket.enabledProtocols = arrayOf("TLSv1.1", "TLSv1.2")
        }
        return socket
    }

    internal fun getTrustManager(): X509TrustManager {
        // This cast cannot fail, because initTrustManagers accepts only a single X509TrustManager.
        return trustManagers[0] as X509TrustManager
    }

    fun initTrustManagers() {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the system's default trusted certificates.
        factory.init(null as KeyStore?)

        val trustManagers = factory.trustManagers
        // Requires exactly one trust manager, and it must be an X509TrustManager. Any other result
        // throws IllegalStateException listing what was found.
        if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
            throw IllegalStateException(
                "Unexpected default trust managers:${trustManagers.contentToString()}"
            )
        }
        this.trustManagers = trustManagers
    }
}
