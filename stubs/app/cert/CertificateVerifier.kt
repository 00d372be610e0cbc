/*
 * Stands in for the HTTP client's certificate pinning pieces (outside code, written from its caller
 * LogMessageLambda): the verifier's optional chain cleaner, which reduces a server's certificates to the
 * chain that reaches a trusted root, the source of a connection's certificates, and the request whose
 * host is checked.
 */
package app.cert

import java.net.URL
import java.security.cert.Certificate

fun interface ChainCleaner {
    fun clean(hostname: String, chain: List<Certificate>): List<Certificate>
}

class CertificateVerifier(val chainCleaner: ChainCleaner?)

class CertificateSource(private val peerCertificates: List<Certificate>) {
    fun certificates(): List<Certificate> = peerCertificates
}

class RequestContext(val url: URL)
