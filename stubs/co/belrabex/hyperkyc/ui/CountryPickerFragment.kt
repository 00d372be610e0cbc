/*
 * Stands in for the eKYC SDK's country picker (HyperKYC, not served): a list of countries; a tap
 * on a row marks it as the selected country and tells the listener.
 */
package co.belrabex.hyperkyc.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.belrabex.hyperkyc.data.models.KycCountry
import co.belrabex.hyperkyc.databinding.HkRvItemCountryBinding

class CountryPickerFragment : Fragment() {
    var selectedCountry: KycCountry? = null
    var onCountrySelected: ((KycCountry) -> Unit)? = null

    class CountryVH(val binding: HkRvItemCountryBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            @JvmStatic
            fun onCountryClicked(binding: HkRvItemCountryBinding, fragment: CountryPickerFragment, country: KycCountry, holder: CountryVH, view: View) {
                fragment.selectedCountry = country
                binding.ivSelected.visibility = View.VISIBLE
                fragment.onCountrySelected?.invoke(country)
            }
        }
    }
}
