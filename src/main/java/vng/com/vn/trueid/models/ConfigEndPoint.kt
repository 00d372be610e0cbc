/*
 * Holds the full path or URL of each identity-verification endpoint, built either from fixed
 * default paths or by joining caller-given domains to fixed suffixes.
 */
package vng.com.vn.trueid.models

class ConfigEndPoint(
    var accesstoken: String = "/v1/oauth/accessToken",
    var createrequest: String = "/ekyc/v1.2/request/create",
    var front: String = "/ekyc/v1.2/id/verify/front",
    var back: String = "/ekyc/v1.2/id/verify/back",
    var selfie: String = "/ekyc/v1.2/face/liveness",
    var ocr: String = "/ekyc/v1.2/id/ocr",
    var complete: String = "/ekyc/v1.2/complete",
    var nfcrar: String = "/ekyc/v2.0/nfcqr/verify",

    ) {

    /**
     * Uses one domain for both the auth endpoint and all other endpoints.
     */
    constructor(domain: String) : this(domain, domain)

    /**
     * Suffixes are appended as they are, so the domains must include their version path; for
     * example, domain "h/ekyc/v1.2" gives nfcrar "h/ekyc/v2.0/nfcqr/verify", since every "v1.2" in
     * the whole string is replaced.
     */
    constructor(domain: String, authDomain: String) : this(
        "$authDomain/accessToken",
        "$domain/request/create",
        "$domain/id/verify/front",
        "$domain/id/verify/back",
        "$domain/face/liveness",
        "$domain/id/ocr",
        "$domain/complete",
        "$domain/nfcqr/verify".replace("v1.2", "v2.0")
    )

    /**
     * Prefixes each path with domain; with an empty domain the values equal the default paths.
     */
    constructor(
        domain: String = "",
        accesstoken: String = "/v1/oauth/accessToken",
        createrequest: String = "/ekyc/v1.2/request/create",
        front: String = "/ekyc/v1.2/id/verify/front",
        back: String = "/ekyc/v1.2/id/verify/back",
        selfie: String = "/ekyc/v1.2/face/liveness",
        ocr: String = "/ekyc/v1.2/id/ocr",
        complete: String = "/ekyc/v1.2/complete",
        nfcrar: String = "/ekyc/v2.0/nfcqr/verify",
        ) : this(
        "$domain$accesstoken",
        "$domain$createrequest",
        "$domain$front",
        "$domain$back",
        "$domain$selfie",
        "$domain$ocr",
        "$domain$complete",
        "$domain$nfcrar",
    )

}
