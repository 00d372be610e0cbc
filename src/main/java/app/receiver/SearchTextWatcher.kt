/*
 * Watches the beneficiary search box. Clearing it restores the full list at once, while typed text
 * schedules a delayed BalanceCheckTask with the derived keyword.
 */
package app.receiver

import android.text.Editable
import android.text.TextWatcher
import app.home.BalanceCheckTask
import java.util.Timer

class SearchTextWatcher(private val fragment: BeneficiaryFragment) : TextWatcher {
    /** The pending search; a later edit cancels it and schedules its own. */
    private var searchTimer: Timer? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //not thing to do here
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
//not thing to do here
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.log(
            "search list beneficiary directory with value: $s"
        )
        // An empty box skips the delay, so the full list comes back at once.
        if (s.toString()
                .isEmpty()
        ) {
            fragment.adapter.data = fragment.beneficiaries
            fragment.adapter.notifyDataSetChanged()
        } else {
            val keyword = io.sentry.hints.i_2.y(s.toString().trim(), true)
            // debounce: only one search is scheduled at a time
            searchTimer?.cancel()
            // Runs once, 500 ms later, on the new Timer's background thread.
            val timer = Timer()
            searchTimer = timer
            timer.schedule(BalanceCheckTask(fragment, this, keyword, 1), 500)
        }
    }
}
