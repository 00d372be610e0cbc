/*
 * Function object that closes the given G.e0_2 resource each time it is invoked.
 */
package vn.ai.trueid.sdk.face

class ResourceCloser(val resource: G.e0_2) : () -> Unit {
    override fun invoke() {
        resource.close()
    }
}
