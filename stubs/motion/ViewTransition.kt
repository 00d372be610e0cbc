/*
 * Stands in for ConstraintLayout's motion view transition (constraintlayout 2's motion package, not
 * in the version this build links): the view tags it sets (to the time) and clears when it runs,
 * -1 meaning none. Written from the caller DispatchTask.
 */
package motion

class ViewTransition(@JvmField val setsTag: Int, @JvmField val clearsTag: Int)
