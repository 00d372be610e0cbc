/*
 * The partner transaction references that BaseFlowActivity encodes into the "result" extra for the
 * partner apps (tenant code, reference id, stream client id, customer code); unset until a flow
 * records them.
 */
package app.base

object TransactionDAO {
    @JvmField var tenantCode: String? = null
    @JvmField var refId: String? = null
    @JvmField var rtspClientId: String? = null
    @JvmField var khCode: String? = null
}
