/*
 * The presenter of the gender picker sheet: gets the gender text the user picked.
 */
package profile

interface GenderCallback {
    fun setGender(gender: String)
}
