/*
 * Bundles the service domains and app credentials with the endpoint set, which is built by default
 * from domain and authDomain.
 */
package vng.com.vn.trueid.models

data class ConfigInfo(
    val domain: String = "",
    val authDomain: String = "",
    val appId: String = "",
    val appSecret: String = "",
    var configEndPoint: ConfigEndPoint = ConfigEndPoint(domain, authDomain),
) {

    /**
     * Joins each path to its domain before building endpoints, for example "h" plus "/ekyc/v1.2".
     */
    constructor(
        domain: String,
        domainPath: String,
        authDomain: String,
        authDomainPath: String,
        appId: String,
        appSecret: String,
    ) : this(domain, authDomain, appId, appSecret, ConfigEndPoint("$domain$domainPath", "$authDomain$authDomainPath"))

    /**
     * Reuses domain as authDomain.
     */
    constructor(domain: String, appId: String, appSecret: String, configEndPoint: ConfigEndPoint)
            : this(domain, domain, appId, appSecret, configEndPoint)

}
