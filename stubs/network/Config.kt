/*
 * Stands in for the marketing SDK's network security config (not served): where the pinned certificates
 * come from, if anywhere.
 */
package network

import app.cert.CertificateSource

class Config(val certificateProvider: CertificateSource?)
