/*
 * Inflates every data-binding layout listed below (BindingLayoutsSecondHalfTest holds the others) and checks that each one
 * holds what its binding class maps: the root tag "layout/<name>_0", every id of the binding's
 * viewsWithIds table (numbers as the binding writes them, names as R.id), every "binding_N" tag of
 * a bound view without id, and the root of every included layout; and that each one comes back
 * from DataBindingUtil as its binding class, whose view fields hold the layout's own views.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsFirstHalfTest {
    // "name: ids... #slot (tag binding_slot)... @included layout..."
    private val layouts = listOf(
        "activity_authen_vjactivity:",
        "activity_forgot_passcode: 2131362639 2131363444 2131362185 2131363443 2131362184 2131361948 @layout_header_white @layout_shadow_top",
        "activity_layout_fragment:",
        "activity_notification_detail: 2131363419 2131363413 2131363249 @layout_header_white",
        "adapter_transaction_history_empty_item: 2131362314 2131362201",
        "adapter_transaction_history_holder_item: 2131363190 2131362028 2131362431 2131362596 2131362595 2131363189 2131363161 2131362590 2131363162 2131363185",
        "adapter_transaction_history_loading_item:",
        "fragment_account: tvDetailEID leftImgAction leftAction tvTitle4 imgBack tvName tvSubTitle20 imgDetail imgAccount cardTicket imageView26 containerCheckbox1 imgDropdown4 containerCheckbox2 imgDropdown5 imgDropdown7 layoutActive imgDropdown6 layoutNonactive constraintNonactive imgDropdown8 #1 #2 #3 #4 #5 @layout_header_white @layout_home_eid @layout_line @layout_line_height_1",
        "fragment_action_sdk: 2131362490 2131362358 2131362544 2131362881 2131363131 2131362892",
        "fragment_additional_documents: 2131363450 2131362945 2131361952 @layout_header_white",
        "fragment_beneficiary_directory: edit_search recycler_search_result @layout_header_white",
        "fragment_bio_metric:",
        "fragment_cancel_link_bank: 2131362246 2131362359 2131362647 2131362385 2131362650 2131363364 2131362671 2131363388 2131362894 2131362553 2131362509 2131363292 2131362660 2131362536 2131362625 2131363318 2131361944 #1 #2 #3 #4 #5 #6 @layout_header_white",
        "fragment_card_manager: 2131362663 2131362944 @layout_header_white @layout_home_kyc_new @layout_home_kyc_waiting",
        "fragment_change_password: 2131363455 2131362237 2131363309 2131363322 @layout_header_white",
        "fragment_close_account: 2131362051 2131362786 2131362085 2131363428 2131363112 2131363359 2131363457 2131363375 2131363459 2131362190 2131363495 2131362003 2131362004 2131362052 @layout_header_white @layout_page_loading",
        "fragment_confirm: 2131362525 2131363436 2131363484 2131363424 2131363482 2131363434 2131363483 2131363533 2131363466 2131363487 2131362588 2131362497 @layout_header_white @layout_page_loading",
        "fragment_confirm_pay_gjoy: 2131362500 2131363226 2131363398 2131363311 2131361953 #1 @layout_header_white @layout_page_loading @layout_shadow_top",
        "fragment_confirm_payment_new: tv_note imgPromotion titlePromotion decription pointTitle layout_point_khach spacingPoint layout_point_actual phoneTxt tv_method_payment layout_header_method_payment_title title_method_payment image_arrow_method_payment layout_cal_point tv_time_wait_res textProductName payment_detail_layout ticketPayDetai pointPayDetail actionViewPayDetail recycle_amount layout_amount_payment tip_layout layout_amount_tip etb_amount_tip_input et_amount_tip_input tvTurnOffTip edt_message_tip layout_recycle_tip tv_label_switch_tip btn_pay_detail #1 #2 @layout_header_white @layout_line @layout_page_loading @layout_shadow_top",
        "fragment_confirm_transaction: 2131362648 2131362354 2131363361 2131363377 2131362487 2131363424 2131363224 2131362511 2131363435 2131363316 2131363451 2131363363 2131363533 2131363465 2131363476 2131362588 2131362955 2131362497 #1 #2 @layout_header_white @layout_line @layout_page_loading @layout_shadow_top",
        "fragment_confirm_transfer_to_bank: 2131362394 2131363361 2131363239 2131363365 2131363451 2131363265 2131363465 2131363276 2131362588 2131361989 #1 #2 #3 @layout_header_white @layout_item_table_row @layout_line @layout_line_height_1",
        "fragment_create_problem:",
        "fragment_detail_bill: 2131362544 2131362401 2131363381 2131363384 2131362503 2131363225 2131363251 2131363427 2131363281 2131363429 2131363284 2131363422 2131363223 2131363154 2131363288 2131362405 2131363456 2131363271 2131362560 2131363282 2131361953 #1 @layout_header_white @layout_line_height_1",
        "fragment_detail_history_request_problem: 2131362939 @layout_header_white",
        "fragment_history_request_problem: 2131363052 2131362550 2131362939 2131362568 @layout_header_white",
        "fragment_home_page: 2131362426 2131362290 2131362289 2131362587 2131363560 2131362521 2131362853 2131362857 2131362951 2131362564 2131362892 2131362516 2131362907 2131362908 2131362585 2131363517 #1 #2 #3 @layout_header_white @layout_home_eid @layout_home_kyc_new @layout_home_kyc_waiting @layout_home_linkbank_suggest @layout_home_tnc_suggest @layout_home_transaction_action @layout_mutil_wallet_homepage @layout_page_loading @layout_wallet_balance_homepage",
        "fragment_home_page_bottom_bar: 2131363557 2131363058",
        "fragment_info_request_problem: 2131361947 2131361958 #1 @layout_header_white @layout_line",
        "fragment_info_serivce_ibft: 2131363332 2131362491 2131362932 @layout_header_white",
        "fragment_info_service_bill: 2131362171 2131362958 @layout_header_white",
        "fragment_input_info_bill: 2131362544 2131362401 2131363381 2131363384 2131362576 2131362398 2131363382 2131362159 2131362363 2131361953 @layout_header_white",
        "fragment_input_phone_payment_login: 2131362168 2131363376 2131361952 @layout_header_white",
        "fragment_kyc_agent_v_j: 2131362633 2131362418 2131363402 2131363259 2131362656 2131362331 2131362655 2131362332 2131363260 2131363411 2131361965 2131361966 2131361959 2131361941",
        "fragment_kyc_g_joy: 2131362091 2131362904 2131362092 2131362905 2131363265 2131362093 2131361998 @layout_header_white",
        "fragment_kyc_info: 2131362974 2131362674 textView44 textView46 fullNameEdit textView48 idNumberEdit textView52 textView53 birthDayEdit textView55 idIssueDateEdit textView57 idIssuePlaceEdit textView59 textView60 addressEdit textView62 cardView #1 #2 #3 #4 #5 #6 #7 @layout_header_white",
        "fragment_kyc_result: 2131362633 2131362418 2131363402 2131363259 2131362656 2131362331 2131362655 2131362332 2131363260 2131363411 2131361965 2131361966 2131361959 2131361941",
        "fragment_kyc_select_profile_upload: linear_one linear_two view_one image_one text_one view_two image_two button_select @layout_header_white",
        "fragment_kyc_start: button_add #1 @layout_header_white @layout_kyc_step",
        "fragment_kyc_trueid:",
        "fragment_kyc_v_j:",
        "fragment_language: 2131362659 2131362310 2131362658 2131362309 2131361946 #1 @layout_header_white @layout_line_height_1",
        "fragment_layout_camera: 2131363051 2131363532 2131362861 2131362422 2131362356 2131363327 2131363259 2131363260",
        "fragment_link_bank: 2131362954 2131362675 2131362624 2131362785 2131363534 2131362664 2131363447 2131363261 2131363449 2131362949 2131363448 2131362948 2131362651 2131363535 2131362941 #1 @layout_edittext_search @layout_header_white @layout_line",
        "fragment_link_bank_napas: 2131362972 2131362146 2131363293 2131362150 2131362154 2131363298 2131363336 2131362161 2131363303 2131362499 2131361961 @layout_header_white",
        "fragment_link_h_d_bank: 2131362972 2131362345 2131362183 2131363299 2131362187 2131363297 2131362186 2131363294 2131362569 2131362170 2131363310 2131362499 2131361962 @layout_header_white",
        "fragment_login: subtotal_view tab_layout btn_action tabItem tab_container title #1 @layout_header_white",
        "fragment_login_layout: message_view",
        "fragment_method_payment: 2131362955 #1 @layout_header_white @layout_item_wallet",
        "fragment_my_bill:",
        "fragment_my_qr: 2131363263 2131362512 2131362395 2131363362 2131363378 2131362361 2131362380 2131363324 2131363385 2131362316 2131362694 2131363420 2131362484 2131363221 2131362379 2131362508 2131361957 2131362381 2131363289 2131361984 2131362416 2131363396 @layout_header_white",
        "fragment_notification: 2131362797 2131362798 @layout_header_white",
        "fragment_notification_layout: 2131363053 2131362913",
        "fragment_other_service_more: 2131362951 @layout_header_white @layout_page_loading",
        "fragment_password_and_security: 2131362686 2131362383 2131363055 2131362669 2131362388 2131363372 2131362626 2131362391 2131362627 2131362368 2131362346 2131362089 2131362347 @layout_header_white @layout_line_height_1",
        "fragment_pay_bill_page: 2131362289 2131363393 2131362950 2131362272 @layout_header_white @layout_page_loading",
        "fragment_payment: 2131363418 2131363410 2131362678 2131363492 2131363056 2131362959 2131362588 2131363229 2131363491 2131362636 2131363493 2131363317 2131363479 2131363311 2131363477 2131361973 #1 #2 @layout_header_white @layout_line @layout_page_loading @layout_shadow_top",
        "fragment_qr_code: 2131362248 2131362967 2131362356 2131362665 2131362393 2131362640 2131362557 2131362571 2131362549 2131362621",
        "fragment_qr_code_info_payment: 2131361952 #1 @layout_header_white @layout_info_merchant_payment @layout_input_info_merchant_payment @layout_shadow_top",
        "fragment_receiver_picker: 2131363387 2131362953 2131363247 2131362934 2131362635 2131363286 @layout_edittext_search @layout_header_white",
        "fragment_result_payment_transaction: 2131362419 2131363468 2131363228 2131363278 2131362677 2131363275 2131362892 2131363365 2131363082 2131362592 2131362496 2131362494 2131362495 2131361982 #1 #2 #3 @layout_info_transaction_payment @layout_line_height_1 @layout_page_loading @layout_shadow_top @layout_support_center",
        "fragment_result_transaction: 2131362672 2131362419 2131363463 2131362677 2131362325 2131363275 2131362892 2131362683 2131363414 2131361967 2131361942 #1 #2 @layout_line_height_1 @layout_shadow_top @layout_support_center",
        "fragment_result_wallet_transaction: tvWaterNotice tvHintToolbar tvGradientToolbar 2131362634 contentLayout viewTop imgTop tvTitle container viewBottom imgBottom tvTitleBottom tvSubtitle tvNote tvTestNetwork buttonLayout layoutExtraBottom",
        "fragment_scan: 2131362018",
        "fragment_scan_connect_print: 2131362914 2131362911 #1 @layout_header_white @layout_page_loading",
        "fragment_select_bank_transfer: linear_search image_search_icon linear_recent text_recent text_bank recycler_recent recycler_list #1 @layout_edittext_search @layout_header_white @layout_line",
        "fragment_select_method_transfer: 2131362567 2131363387 2131362953 @layout_header_white @layout_item_select_method_transfer @layout_line_height_1 @layout_line",
        "fragment_select_package_bill: 2131362544 2131362401 2131363381 2131363384 2131362159 2131362172 2131363240 2131362149 2131363288 2131361953 @layout_header_white",
        "fragment_select_package_topup: 2131362169 2131362406 2131362399 2131363381 2131362498 2131362318 2131362952 2131362577 2131361988 #1 @layout_header_white @layout_line_height_1 @layout_shadow_top",
        "fragment_support_center: 2131363290 2131363331 @layout_header_white",
        "fragment_support_center_problem: 2131363052 2131363490 2131362550 2131362939 2131362563 2131362408 2131362382 2131363290 2131362406 2131363331 2131361955 #1 @layout_header_white @layout_line_height_1",
        "fragment_topup: 2131362565 2131362424 2131362649 2131363442 2131362149 2131362372 2131363334 2131362960 2131361988 #1 @layout_header_white @layout_line @layout_shadow_top @layout_wallet_balance",
        "fragment_transaction_detail: 2131362607 2131363177 2131363192 2131363189 2131363191 2131363186 2131363187 2131362852 2131362538 2131363082 2131362592 2131362496 2131362494 #1 #2 #3 #4 @layout_header_white @layout_line_height_1 @layout_page_loading @layout_support_center @layout_transaction_detail",
        "fragment_transaction_history: subtab_container tab_search subtab_view list_container loadingView txt_message_search_empty @layout_edittext_search_stroke @layout_header_white",
        "fragment_transaction_history_layout: txt_blank_result list_container loadingView progress_bar",
        "fragment_transfer: 2131363442 2131362149 2131362372 2131363334 2131362960 2131363342 2131362166 2131361989 #1 @layout_line @layout_new_header @layout_shadow_top @layout_wallet_balance",
        "fragment_transfer_to_bank: #1 #2 #3 #4 #5 #6 #7 #8 #9 #10 #11 #12 #13 #14 #15 #16 #17 #18 #19 #20 #21 #22 #23 #24",
        "fragment_update_profile: 2131363301 2131363235 2131362366 2131363296 2131363305 2131363285 2131362365 2131363303 2131363300 2131362177 2131361952 #1 #2 #3 #4 #5 #6 #7 #8 @layout_header_white @layout_page_loading @layout_shadow_top",
        "fragment_wallet_terms_of_use: 2131362787 2131362348 2131362094 2131363301 2131363235 2131362366 2131363296 2131363305 2131363285 2131362365 2131363303 2131363312 2131362155 2131363497 2131362174 2131363500 2131362175 2131362188 2131362173 2131363502 2131362428 2131362176 2131362045 2131362095 2131361952 2131362564 2131362892 #1 #2 #3 #4 #5 #6 #7 #8 #9 @layout_header_white @layout_page_loading @layout_shadow_top",
        "fragment_withdraw: 2131362693 2131363442 2131362149 2131362372 2131363334 2131362960 2131362001 @layout_header_white @layout_line @layout_shadow_top @layout_wallet_balance",
        "item_select_bluetooth: 2131362775 2131362705 2131362070",
        "layout_add_img_support:",
        "layout_custom_button: 2131362390 2131363237",
        "layout_custom_header: 2131362384 #1",
        "layout_custom_header_dialog: 2131363438 2131362367",
        "layout_dialog_add_bill: 2131363326 2131362356 2131362367 2131362271 @layout_line_height_1",
        "layout_dialog_balance_error: 2131362367 2131361947",
        "layout_dialog_bottom: 2131363326 2131362356 2131362367 2131362378 2131363419 2131363254 2131362492 2131362493 @layout_line_height_1 @layout_shadow_top",
        "layout_dialog_cancel_link_bank: 2131362370 2131362425 2131363238 2131363252 2131361944 2131361947",
        "layout_dialog_change_payment_data: 2131363349 2131362192 2131362182 2131362189 2131362191 2131362195 2131362193 2131362194 2131361949",
        "layout_dialog_contact_not_exist_gpay: 2131362367 2131363264 2131361952",
        "layout_dialog_error: 2131363349 2131361949",
        "layout_dialog_feature_improving: 2131362367 2131362376 2131363426 subtitleView extraContainer confirmButton strokeButton",
        "layout_dialog_info_invalid: 2131363326 2131362356 2131362367 2131362378 2131363419 2131363258 2131362492 @layout_line_height_1 @layout_shadow_top",
    )

    // The binding class the mapper gives each row's layout, in the rows' order.
    private val bindingClasses = listOf(
        "VariantBinding InputFormBindingImpl ConstraintLayoutBinding HeaderTextRowBinding SimpleTextBinding ActivityInfoBinding FrameBinding FragmentAccountBindingImpl",
        "ProgressLayoutBindingImpl HeaderButtonBindingImpl HeaderEditBinding SimpleBinding SourceDetailBinding FragmentCardManagerBindingImpl PinBindingImpl LayoutFormBinding",
        "MethodPaymentBinding PageLoadingFormBinding ScreenDetailBinding PaymentDetailBinding TableBinding DetailPanelBinding FragmentDetailBillBindingImpl HeaderListBinding",
        "HeaderSwipeBinding HomeFragmentBinding TabPagerDataBinding ButtonHeaderBinding ListBindingImpl2 SearchListBinding PaymentFormBinding HeaderOnlyBinding",
        "ButtonStrokeBinding4 RadioButtonsBinding KycUpdateProfileBindingImpl StrokeButtonsFullBinding ButtonBinding KycStepBinding2 ViewBindingHolder VariantBinding",
        "ButtonHeaderSectionBinding CameraPassportBindingImpl ListBindingImpl LinkBankBinding EditBankFormBinding OrderDetailBinding FragmentLoginLayoutBindingImpl FragmentMethodPaymentBindingImpl",
        "HeaderShadowBinding FragmentMyQrBindingImpl TabPagerBinding RefreshLayoutBinding HeaderLoadingBinding FragmentPasswordAndSecurityBindingImpl PageListBinding PaymentFragmentBindingImpl",
        "CodeScannerBinding ButtonIncludeBinding2 SearchHeaderBinding PaymentResultBinding LayoutShadowBinding LayoutWithCompatBindingImpl IdListBinding FragmentScanConnectPrintBindingImpl",
        "SearchBinding TransferMethodBinding HeaderButtonBinding2 FormScreenBinding ScreenBindingImpl RefreshBindingImpl WalletBinding TransactionDetailBinding",
        "TabbedListBinding RefreshableGridBinding WalletBalanceScreenBinding FormBinding ProfileEditBinding KycFormBinding WalletFormBinding ThreeItemBinding",
        "LinearLayoutBinding LinearItemBinding SingleTextBinding CompatItemBinding ListItemBindingImpl ButtonImageBinding4 ButtonStrokeIncludeBinding StrokeButtonsBinding",
        "ListItemBinding3 ButtonTextBinding TextPairBinding ButtonStrokeBindingImpl LayoutDialogInfoInvalidBindingImpl",
    ).flatMap { it.split(" ") }

    /**
     * Checks the binding class of every row, independently of the view-by-view test below.
     */
    @Test
    fun everyLayoutBindsThroughDataBindingUtil() {
        // The name is everything before the first colon, so rows with no words after the colon
        // still yield their name.
        val names = layouts.map { it.substringBefore(':') }
        // zip pairs each name with the class at the same position and stops at the shorter list.
        // bindingClasses must therefore hold one name per row, in the same order, or rows shift
        // onto the wrong class or drop out.
        val failures = bindThroughMapper(names.zip(bindingClasses))
        // The message joins every failure on its own line, so one run reports all the broken
        // layouts at once.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    /**
     * Inflates each layout with the plain inflater and looks up every view the row names, without
     * going through the binding classes.
     */
    @Test
    fun everyLayoutHoldsTheViewsItsBindingMaps() {
        // Screens run under the app's theme (the manifest's AppTheme).
        // An activity, as custom views such as CustomMethodPayment take their context for one.
        val context = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).create().get()
        // The theme is set before anything is inflated, so theme attributes referenced by the
        // layouts resolve during inflation.
        context.setTheme(com.lantavel.R.style.AppTheme)
        val resources = context.resources
        // Collects every problem across all layouts instead of stopping at the first.
        val missing = mutableListOf<String>()
        // A view class that is not in the build yet (custom views still listed in left-out.txt)
        // is inflated as a plain View with the same id and tag, so only the layout is checked here.
        val inflater = LayoutInflater.from(context).cloneInContext(context)
        // The inflater asks factory2 for each tag before building the view itself. A null return
        // leaves that tag to the inflater's normal path.
        inflater.factory2 = object : LayoutInflater.Factory2 {
            // Only names containing a dot whose class cannot be loaded are replaced. A plain View
            // built from attrs keeps the android:id and android:tag, so the lookups below still
            // find it. Framework tags without a dot, such as TextView, and loadable custom classes
            // get null and are built as usual.
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
                if (name.contains('.') && runCatching { Class.forName(name) }.isFailure) View(context, attrs) else null

            // The parentless form forwards to the form above with a null parent, so both paths
            // replace the same views.
            override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
                onCreateView(null, name, context, attrs)
        }
        for (row in layouts) {
            // Splits on single spaces: the first word is the name with its colon. Words must not
            // be empty, since word[0] is read below.
            val words = row.split(" ")
            val name = words[0].removeSuffix(":")
            // getIdentifier returns 0 for an unknown name. Inflating 0 then throws a resource
            // exception, which the catch below reports under the layout's name.
            val layoutId = resources.getIdentifier(name, "layout", context.packageName)
            val root = try {
                // Inflated without a parent or attachment, so only the view tree is built and
                // checked.
                inflater.inflate(layoutId, null, false)
            } catch (e: RuntimeException) {
                // Walks the cause chain to its end and reports the innermost error, such as the
                // failing view constructor, rather than the exception wrapping it.
                missing += "$name: ${generateSequence<Throwable>(e) { it.cause }.last()}"
                // A layout that does not inflate has no tree to check, so its words are skipped
                // and the next row is tried.
                continue
            }
            // A data-binding layout tags its root layout/<name>_0. For example, fragment_login's
            // root must carry layout/fragment_login_0.
            if (root.tag != "layout/${name}_0") missing += "$name root tag ${root.tag}"
            for (word in words.drop(1)) {
                // #5 looks for the tag binding_5, and @layout_line looks for the tag
                // layout/layout_line_0. Any other word is an id: 2131363387 parses as an Int and
                // is used directly, while tv_note fails toIntOrNull and is resolved through
                // getIdentifier.
                val found: View? = when (word[0]) {
                    '#' -> root.findViewWithTag("binding_${word.substring(1)}")
                    '@' -> root.findViewWithTag("layout/${word.substring(1)}_0")
                    else -> root.findViewById(word.toIntOrNull() ?: resources.getIdentifier(word, "id", context.packageName))
                }
                // The layout and the word are reported together, for example "fragment_scan
                // 2131362018", so the failing row and entry can be found in the list.
                if (found == null) missing += "$name $word"
            }
        }
        // The message joins every missing entry across all layouts.
        assertTrue(missing.joinToString(), missing.isEmpty())
    }
}

/**
 * Inflates each layout through DataBindingUtil (the app's DataBinderMapperImpl) in an activity under
 * the app's theme, and lists what fails: an exception, another binding class than expected, a root
 * that is not the inflated one, and any view or included-binding field of the binding that is null
 * or holds a view outside the inflated tree.
 */
internal fun bindThroughMapper(rows: List<Pair<String, String>>): List<String> {
    // A fresh activity for each call, under the same AppTheme as the layout test. The views are
    // built with an activity context and the app's theme attributes.
    val activity = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).create().get()
    activity.setTheme(com.lantavel.R.style.AppTheme)
    // Unlike the layout test, no factory stands in for view classes here. Every view class in a
    // layout has to be loadable and constructible.
    val inflater = LayoutInflater.from(activity)
    val failures = mutableListOf<String>()
    for ((name, expected) in rows) {
        // An unknown name gives 0, and that row's inflate fails and is reported through the catch
        // below.
        val layoutId = activity.resources.getIdentifier(name, "layout", activity.packageName)
        val binding = try {
            // DataBindingUtil inflates the layout and asks the app's mapper for the binding that
            // matches the layout id.
            androidx.databinding.DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, null, false)
        } catch (e: RuntimeException) {
            // As in the layout test, the innermost cause of the failure is reported.
            failures += "$name: ${generateSequence<Throwable>(e) { it.cause }.last()}"
            continue
        }
        // A null binding is reported like a wrong class, as "null instead of …". Classes are
        // compared by simple name, so bindingClasses lists names without packages.
        if (binding == null || binding.javaClass.simpleName != expected) {
            failures += "$name: ${binding?.javaClass?.simpleName} instead of $expected"
            continue
        }
        // Fields pointing at views are checked against this root, the tree that was just inflated.
        val root = binding.root
        // Climbs parent links from the view and succeeds once it reaches the root itself. A view
        // from another inflation, or a detached one, never reaches it.
        fun inTree(view: View): Boolean = generateSequence(view) { it.parent as? View }.any { it === root }
        // Starts at the concrete binding class and climbs its superclasses. Fields declared in a
        // generated Impl and in its parent binding class are both checked, and the climb stops
        // before ViewDataBinding's own fields.
        var type: Class<*>? = binding.javaClass
        while (type != null && type != ViewDataBinding::class.java) {
            for (field in type.declaredFields) {
                // Static fields belong to the class, not to this binding instance, so they are
                // skipped.
                if (java.lang.reflect.Modifier.isStatic(field.modifiers)) continue
                // Generated fields need not be public. Making them accessible lets field.get read
                // them.
                field.isAccessible = true
                // A View value is checked as is, and an included binding is checked through its
                // root. A null value whose declared type is a View or binding becomes null and is
                // reported. Any other field is skipped with continue.
                val view = when (val value = field.get(binding)) {
                    is View -> value
                    is ViewDataBinding -> value.root
                    else -> if (View::class.java.isAssignableFrom(field.type) || ViewDataBinding::class.java.isAssignableFrom(field.type)) null else continue
                }
                // For example: "HomeFragmentBinding.someField is null", or "… is not in the
                // layout" when the field points at a view outside this inflation.
                if (view == null || !inTree(view)) failures += "$name: ${type.simpleName}.${field.name} ${if (view == null) "is null" else "is not in the layout"}"
            }
            // Moves to the superclass to check the fields declared there.
            type = type.superclass
        }
    }
    // An empty list means every layout inflated as its expected class, and every view field of its
    // binding points into its own tree.
    return failures
}
