/*
 * Handles the close-account screen's buttons: type 1 submits a close-wallet support ticket and any
 * other type goes back. Submission requires a zero balance and no linked bank; otherwise an error
 * dialog says which condition failed. The ticket is built from the config entry for the
 * close-wallet screen, and the result is delivered through the view model's ticketLiveData.
 */
package app.password

import android.view.View
import androidx.fragment.app.FragmentActivity
import api.SupportTicketApi
import app.cache.AppDataCache
import app.cache.SdkState
import app.cache.TicketRepository
import enums.KycScreenType
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.profile.config.TicketSupportCommonModel
import vn.bellano.gpaysdkmodule.data.model.supportCenter.CreateTicketRequestModel
import vn.bellano.gpaysdkmodule.data.model.supportCenter.DetailTicketData

class CloseAccountClickListener(private val fragment: CloseAccountFragment, internal val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            1 -> {
                // The checks run in order: a balance of 500 shows the balance error whatever the
                // bank link, a balance of 0 with a linked bank shows the link-bank error, and only
                // a balance of 0 without a link proceeds.
                if (SdkState.userProfile.balance.balance == 0) {
                    if (!SdkState.userProfile.profileModel.linkBank) {
                        val tokenModel = AppDataCache.tokenModel
                        // The detail view holding the progress bar is shown before the request is
                        // built.
                        fragment.binding?.sdk_progress?.container?.visibility = View.VISIBLE

                        val detailTicketData = DetailTicketData()
                        val createTicketRequestModel = CreateTicketRequestModel()
                        val arrayList = AppDataCache.config?.ticketSupportScreen as ArrayList<TicketSupportCommonModel>

                        // Without a config entry whose id matches CloseWalletScreen, no ticket is
                        // sent.
                        val ticketSupport = arrayList.firstOrNull { it.id == KycScreenType.CloseWalletScreen.value }
                            ?: run {
                                fragment.binding?.sdk_progress?.container?.visibility = View.GONE
                                return
                            }

                        createTicketRequestModel.topic = ticketSupport.topic
                        createTicketRequestModel.description = fragment.binding?.userWritesView?.text.toString()
                        val issues = ticketSupport.issues
                        // Only the first issue and the first service are used; empty lists leave
                        // issue unset and keep details off the request.
                        if (issues.isNotEmpty()) {
                            createTicketRequestModel.issue = issues[0]
                        }

                        if (ticketSupport.services.isNotEmpty()) {
                            detailTicketData.serviceCode = ticketSupport.services[0]
                            createTicketRequestModel.details = detailTicketData
                        }

                        val viewModel = fragment.closeAccountViewModel
                        // When the i_2.w0 check with code 6 fails, no request is made and false is
                        // posted to ticketLiveData instead.
                        val canRequest = i_2.w0(viewModel.hostActivity, 6)
                        val liveData = viewModel.ticketLiveData
                        if (canRequest) {
                            // The repository doubles as the request callback that posts the result to liveData
                            val repository = viewModel.repository
                            (repository.api as SupportTicketApi).createTicket(createTicketRequestModel)
                                .enqueue(TicketRepository(20, repository, liveData))
                            return
                        }
                        liveData.value = false
                    } else {
                        fragment.showErrorDialog(fragment.getString(R.string.error_link_bank_close_wallet))
                    }
                } else {
                    fragment.showErrorDialog(fragment.getString(R.string.error_balance_close_wallet))
                }
            }
            else -> {
                // Any other type leaves the screen by popping the activity's back stack.
                fragment.requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }

}
