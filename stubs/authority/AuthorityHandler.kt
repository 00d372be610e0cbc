/*
 * Stands in for the marketing SDK's backend authority handler (not served): the authorities the SDK may
 * call.
 */
package authority

import network.Authority

class AuthorityHandler(val authorities: List<Authority>)
