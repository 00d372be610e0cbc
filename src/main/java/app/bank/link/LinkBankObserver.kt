/*
 * Reacts to emitted values for a card detail screen, and the constructor's type picks which of
 * three streams an instance handles. Type 0 handles the result of a delete request. Type 1 fills
 * the screen from a source detail. Any other type receives the bank list, stores it on the owner
 * and then requests the source detail, passing viewModel.sourceDetail to the callback. The bank
 * list has to arrive before the source detail, because type 1 copies display fields from
 * owner.items. Every branch works through the owner fragment's binding and the shared SdkState.
 */
package app.bank.link

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import app.cache.SdkState
import app.cache.loadImage
import app.cache.loadImageWithProgress
import enums.Language
import app.inapp2.InAppParser
import androidx.core.content.ContextCompat
import app.http.logging.ServiceLocator
import app.network.callback.ResultCallback
import viewmodel.enqueueAny
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import java.util.ArrayList

/**
 * The owner supplies the binding, items, view model and error dialog. The type is fixed for the
 * observer's lifetime, and any value other than 0 or 1 selects the bank-list branch. Each instance
 * must observe only values of the type its branch casts to, otherwise the cast throws.
 */
class LinkBankObserver(val owner: CardDetailFragment, val type: Int) :
    Observer<Any?> {
    private fun resumedCardLists(manager: FragmentManager): List<LinkedCardFragment> = manager.fragments.flatMap {
        (if (it is LinkedCardFragment && it.isResumed) listOf(it) else emptyList()) + resumedCardLists(it.childFragmentManager)
    }

    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                // A null binding means the view is gone, so the result is dropped. Only a
                // successful unlink posts (its answer's data), and false does nothing.
                if (owner.binding != null) {
                    if (it != false) {
                        // On success the shared pending request list is replaced with a new empty
                        // list before the screen is left and the success text is passed on.
                        SdkState.pendingRequests = arrayListOf()
                        owner.requireActivity().supportFragmentManager.popBackStack()
                        // A cards list beneath that stays resumed (the home's Cards tab) gets no
                        // onResume to reload on, so it reloads now; a replaced one reloads as it resumes.
                        resumedCardLists(owner.requireActivity().supportFragmentManager).forEach { list -> list.refreshCardList() }
                        InAppParser(9).showToast(
                            owner.requireContext(), io.sentry.hints.i_2.c0(
                                owner.requireContext(),
                                R.string.common_delete_card_success,
                                true
                            )
                        )
                    }
                }
            }
            // A null source skips all of this and falls to the elvis, which shows an error dialog
            // in English or in the other language, chosen by SdkState.language.
            1 -> {
                (it as SourceResponseModel?)?.let { source ->
                    // Copy the display details of the matching bank onto the source
                    run loop@{
                        // Stops at the first card whose bank matches. When the source has no short
                        // name, only bankId is compared; otherwise both fields must match. For
                        // example, equal bankId but different short names leaves the source
                        // unchanged. If no card matches, the source keeps its own fields.
                        owner.items.forEachIndexed { _, cardModel ->
                            val matches = if (source.bankShortName.isEmpty()) {
                                source.bankId == cardModel.bankId
                            } else {
                                source.bankId == cardModel.bankId &&
                                        source.bankShortName == cardModel.bankShortName
                            }
                            if (matches) {
                                source.icon = cardModel.icon
                                source.bg = cardModel.bg
                                source.bgDetail = cardModel.bgDetail
                                source.bankName = cardModel.bankName
                                source.bankShortName = cardModel.bankShortName
                                source.cashinMax = cardModel.cashinMax
                                source.cashinMin = cardModel.cashinMin
                                source.cashoutMax = cardModel.cashoutMax
                                source.cashoutMin = cardModel.cashoutMin
                                return@loop
                            }
                        }
                    }
                    // Unlike type 0, this branch does not check the binding; it is dereferenced
                    // with !! throughout.
                    owner.binding!!.setSourceResponse(source)
                    owner.binding!!.amountView.text = source.getMaskCardNumber
                    owner.binding!!.buttonView.setOnClickListener(
                        ClickDispatcher(
                            0,
                            owner,
                            source
                        )
                    )
                    // The stronger warning text is used when the source's bank is the one
                    // currently selected in SdkState or has one fixed bank id. Any other bank gets
                    // the general warning.
                    owner.binding!!.feeView.text =
                        if (source.bankId == SdkState.selectedBank.bankId || source.bankId == "BIDV") io.sentry.hints.i_2.c0(
                            owner.requireContext(),
                            R.string.common_bank_account_remove_BIDV_warning,
                            true
                        ) else io.sentry.hints.i_2.c0(
                            owner.requireContext(),
                            R.string.common_bank_account_remove_warning,
                            true
                        )

                    owner.binding!!.logoLeft.loadImage(source.icon, R.drawable.ic_gpay)
                    // The detail background is loaded with a placeholder drawable, the screen's
                    // progress bar and an error drawable.
                    owner.binding!!.logoRight.loadImageWithProgress(
                        source.bgDetail,
                        R.drawable.bg_account_placeholder,
                        owner.binding!!.progressBar,
                        ContextCompat.getDrawable(
                            owner.requireContext(),
                            R.drawable.image_load_error
                        )
                    )

                    // A section is hidden only when both of its limits are zero. For example,
                    // cashinMin 0 with cashinMax 5000000 still shows the middle section.
                    if (source.cashinMin == 0 && source.cashinMax == 0) {
                        owner.binding!!.layoutMiddle.visibility = View.GONE
                    } else {
                        owner.binding!!.layoutMiddle.visibility = View.VISIBLE
                    }

                    if (source.cashoutMin == 0 && source.cashoutMax == 0) {
                        owner.binding!!.layoutBottom.visibility = View.GONE
                    } else {
                        owner.binding!!.layoutBottom.visibility = View.VISIBLE
                    }

                    // Any enable value other than the exact string "true", including "True" or an
                    // empty string, shows the notice rows with the source's message.
                    if (source.enable != "true") {
                        owner.binding!!.layoutTop.visibility = View.VISIBLE
                        owner.binding!!.layoutFooter.visibility = View.VISIBLE
                        owner.binding!!.detailView.text = source.message
                    } else {
                        owner.binding!!.layoutTop.visibility = View.GONE
                        owner.binding!!.layoutFooter.visibility = View.GONE
                    }
                } ?: owner.showErrorDialog(
                    if (SdkState.language == Language.En.value) "Something went wrong. Please try again later"
                    else
                        "\u0110\u00e3 c\u00f3 l\u1ed7i x\u1ea3y ra. Xin vui l\u00f2ng th\u1eed l\u1ea1i sau"
                )
            }
            else -> {
                // Unchecked cast. An empty list counts as a failure and shows the same error
                // dialog as a null source.
                val list = it as ArrayList<BankModel>
                if (list.isNotEmpty()) {
                    owner.items = list
                    // Bank info is loaded: request the source detail of this card
                    val viewModel = owner.cancelLinkBankViewModel
                    val cardId = owner.cardModel.id
                    // The request is sent only when this check on the view model's app context
                    // passes; otherwise nothing is sent and no loading is shown.
                    if (io.sentry.hints.i_2.w0(viewModel.activity, 6)) {
                        val repository = viewModel.repository
                        val call = ServiceLocator.getLinkBankService().getSourceDetail(cardId)
                        // The loading flag is set before the call is enqueued, and nothing in this
                        // method clears it.
                        repository.event.setLoading(true)
                        call.enqueueAny(ResultCallback(repository, viewModel.statusLiveData, 0))
                    }
                } else {
                    owner.showErrorDialog(
                        if (SdkState.language == Language.En.value) "Something went wrong. Please try again later"
                        else
                            "\u0110\u00e3 c\u00f3 l\u1ed7i x\u1ea3y ra. Xin vui l\u00f2ng th\u1eed l\u1ea1i sau"
                    )
                }
            }
        }
    }
}
