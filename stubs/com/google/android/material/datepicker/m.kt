/*
 * Stands in for material's internal date-picker calendar fragment under its obfuscated name `m`:
 * its month/year header tap (H) switches between the day grid and the year list. Material keeps
 * that toggle package-private and offers no public API that does it.
 */
package com.google.android.material.datepicker

import androidx.fragment.app.Fragment

open class m : Fragment() {
    /** True while the year list is on screen, false while the day grid is. */
    var yearSelectorShown = false

    fun H() { yearSelectorShown = !yearSelectorShown }
}
