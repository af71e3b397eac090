/*
 * Builds a socket factory that hands every call to a platform TLS factory and then limits each
 * returned SSL socket's protocols. The cipher-suite queries are answered by that same factory
 * unchanged, while each createSocket form passes through tls before it is returned.
 */
package unnamed

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/** The platform's TLS socket factory with TLS 1.2 and 1.3 switched on for every socket it makes. */
class TlsSocketFactory @Throws(SSLException::class) constructor() : SSLSocketFactory() {
    private val delegate: SSLSocketFactory = try {
        // Null managers and random make the context use the platform's default key managers, trust
        // managers and random source.
        SSLContext.getInstance("TLS").apply { init(null, null, null) }.socketFactory
    } catch (e: Exception) {
        // Any failure while the context is made is wrapped so the constructor throws only the
        // SSLException it declares.
        throw SSLException(e)
    }

    private fun tls(socket: Socket): Socket {
        // Only protocols the socket already supports are kept; if it supports neither version, no
        // protocol is left enabled, and a non-SSL socket is returned untouched.
        if (socket is SSLSocket) socket.enabledProtocols = socket.supportedProtocols.filter { it == "TLSv1.2" || it == "TLSv1.3" }.toTypedArray()
        return socket
    }

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites
    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean) = tls(delegate.createSocket(s, host, port, autoClose))
    override fun createSocket(host: String, port: Int) = tls(delegate.createSocket(host, port))
    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int) = tls(delegate.createSocket(host, port, localHost, localPort))
    override fun createSocket(host: InetAddress, port: Int) = tls(delegate.createSocket(host, port))
    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int) = tls(delegate.createSocket(address, port, localAddress, localPort))
}
