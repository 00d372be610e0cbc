/*
 * Indexes CA certificates by subject name and returns as a certificate's issuer the first CA under
 * its issuer name whose public key verifies its signature. Equality and hash code depend only on
 * this index.
 */
package app.security

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal
import okhttp3.internal.tls.TrustRootIndex

class CertIssuerIndex(vararg caCerts: X509Certificate) : TrustRootIndex {

    /**
     * Copies of one certificate merge within a Set, while distinct certificates sharing a subject
     * stay together so that each can be tried.
     */
    val certsBySubject: Map<X500Principal, Set<X509Certificate>> =
        caCerts.groupBy({ it.subjectX500Principal }, { it }).mapValues { it.value.toSet() }

    override fun findByIssuerAndSignature(certificate: X509Certificate): X509Certificate? {
        val caName = certificate.issuerX500Principal

        val caCerts = certsBySubject[caName]

        // Any exception from verify counts as a mismatch. The result is null when no CA has that
        // name or none verifies.
        val caCert = caCerts?.firstOrNull { cert ->
            try {
                certificate.verify(cert.publicKey)
                true
            } catch (e: Exception) {
                false
            }
        }

        return caCert
    }

    override fun equals(other: Any?): Boolean {
        return (other === this || (other is CertIssuerIndex && other.certsBySubject == certsBySubject))
    }

    override fun hashCode(): Int {
        return certsBySubject.hashCode()
    }
}
