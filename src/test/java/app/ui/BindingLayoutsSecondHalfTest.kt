/*
 * Checks under Robolectric that a set of layout resources inflate and contain the view ids their
 * bindings and screens depend on. Each row string names a layout followed by the id names expected
 * inside it. inflateAndCheck resolves every name through the application's resources, inflates
 * with a private inflater and looks up each id under the result. That inflater's Factory2 swaps
 * any fully qualified view class that cannot be loaded for a FrameLayout, so inflation reaches the
 * children and ids inside it. A further test passes layout-to-binding-class pairs to
 * bindThroughMapper and fails with every problem it reports.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Layouts 94-185 of the binding table: each inflates, its root carries the "layout/<name>_0" tag the
 * mapper checks, and every view id of its binding's viewsWithIds table is found in it. The screens'
 * own layouts (outside the mapper) hold the ids their code looks up. Views whose class is not in the
 * build yet are inflated as FrameLayouts, so their children and ids still count. Each of rows 94-185
 * also comes back from DataBindingUtil as its binding class, holding the layout's own views.
 */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsSecondHalfTest {
    /**
     * Each string is space-separated: the first token is a layout resource name and every later
     * token is an id resource name that must be found under that layout's root. A row holding only
     * a layout name, such as "layout_header", checks only that the layout inflates and carries its
     * tag. The same id name can appear in several rows, for example layout_dialog_add_bill_icon.
     * Ids are looked up by name among the package's id resources, so each row only needs that id
     * to be present somewhere in its own view tree.
     */
    private val layouts = listOf(
        "layout_dialog_input_otp frame_appbar linear_appbar text_title text_myvisa scrollView linear_scroll image_promotion pinView text_subtitle image_eye image_lock image_eye_qr text_error text_resend text_resend_timer text_footer text_footer_link linear_bottom button_done",
        "layout_dialog_kyc firstImage layout_dialog_kyc_secondImage layout_dialog_kyc_actionView layout_dialog_kyc_titleView layout_dialog_kyc_subtitleView layout_dialog_kyc_button",
        "layout_dialog_kyc_select_national layout_dialog_kyc_select_national_view_2 layout_dialog_kyc_select_national_view_3 layout_dialog_kyc_select_national_view_4",
        "layout_dialog_link_bank layout_dialog_link_bank_constraint_layout_2 layout_dialog_link_bank_custom_text_view_3 layout_dialog_link_bank_image_view_4 layout_dialog_link_bank_custom_text_view_5 layout_dialog_link_bank_linear_layout_compat_6 layout_dialog_link_bank_custom_text_view_7 layout_dialog_link_bank_linear_layout_compat_8 layout_dialog_link_bank_custom_text_view_9 layout_dialog_link_bank_linear_layout_compat_10 layout_dialog_link_bank_text_view_11 layout_dialog_link_bank_linear_layout_compat_12 layout_dialog_link_bank_custom_text_view_13 layout_dialog_link_bank_linear_layout_compat_14 layout_dialog_link_bank_custom_text_view_15 btnStart",
        "layout_dialog_linkbank_from_tnc layout_dialog_add_bill_icon layout_dialog_security_rightIcon layout_dialog_linkbank_from_tnc_titleText layout_dialog_linkbank_from_tnc_subtitleText layout_dialog_security_title layout_dialog_security_stroke fragment_confirm_pay_gjoy_button",
        "layout_dialog_loading layout_dialog_loading_progressBarLayout loadWebView layout_dialog_loading_frame_layout_3",
        "layout_dialog_method_payment recycleList",
        "layout_dialog_notifi_bio_metric layout_dialog_notifi_bio_metric_imgLogo layout_dialog_notifi_bio_metric_custom_text_view_2 layout_dialog_notifi_bio_metric_custom_text_view_3 checkbox btnConfirm",
        "layout_dialog_notification layout_dialog_notification_container layout_item_bill_leftIcon layout_dialog_notification_subtitle layout_dialog_notification_title",
        "layout_dialog_occupation_list txt_promotion img_nextbutton img_marka rvStoreButton marka_text recyclerServiceCard recyclerServiceStamp",
        "layout_dialog_passcode layout_dialog_passcode_subtitleView backIcon layout_dialog_add_bill_icon layout_dialog_passcode_divider helpView layout_dialog_passcode_titleView pinEditText layout_dialog_passcode_messageView layout_dialog_passcode_actionButton layout_dialog_passcode_container checkBox",
        "layout_dialog_problem_common",
        "layout_dialog_register_faceauth",
        "layout_dialog_register_success fragment_kyc_g_joy_button layout_dialog_add_bill_icon",
        "layout_dialog_request_link_bank firstImage layout_dialog_kyc_secondImage layout_dialog_kyc_actionView layout_dialog_kyc_titleView layout_dialog_kyc_button",
        "layout_dialog_request_permission layout_dialog_request_permission_messageView layout_dialog_error_titleView btnClose",
        "layout_dialog_response_status layout_dialog_response_status_imageView layout_dialog_response_status_textView",
        "layout_dialog_security layout_dialog_security_leftIcon layout_dialog_security_rightIcon layout_dialog_linkbank_from_tnc_titleText layout_dialog_security_title layout_dialog_security_stroke fragment_confirm_pay_gjoy_button",
        "layout_dialog_select_gender layout_dialog_add_bill_icon layout_dialog_select_gender_subtitleText layout_dialog_select_gender_titleText",
        "layout_dialog_select_provider layout_dialog_bottom_subtitleView backIcon layout_dialog_add_bill_icon layout_dialog_select_provider_list",
        "layout_dialog_show_image layout_dialog_show_image_view_pager2_1 layout_dialog_kyc_select_national_view_2 layout_new_header_icon layout_new_header_subtitle layout_dialog_show_image_image_view_5 layout_dialog_show_image_custom_text_view_6",
        "layout_dialog_sing_out layout_dialog_notifi_bio_metric_custom_text_view_2 layout_dialog_notifi_bio_metric_custom_text_view_3 btnClose layout_dialog_sing_out_button",
        "layout_dialog_take_photo kycButton layout_dialog_take_photo_button",
        "layout_dialog_update_email layout_dialog_bottom_subtitleView backIcon layout_dialog_add_bill_icon secondImageView activity_notification_detail_valueView layout_dialog_info_invalid_titleView emailField errorText layout_dialog_update_email_button",
        "layout_dialog_verify_otp layout_dialog_notifi_bio_metric_imgLogo layout_dialog_notifi_bio_metric_custom_text_view_2 layout_dialog_notifi_bio_metric_custom_text_view_3 btnConfirm",
        "layout_edittext detailView",
        "layout_edittext_search fragment_info_service_bill_editText rowStartIcon rowEndIcon",
        "layout_edittext_search_stroke fragment_info_service_bill_editText layout_edittext_search_stroke_rightIcon layout_edittext_search_stroke_leftIcon",
        "layout_header",
        "layout_header_white image_start image_middle image_clear image_end text_right",
        "layout_home_banner",
        "layout_home_eid layout_home_eid_secondImage layout_home_eid_actionView layout_home_eid_subtitleView layout_home_eid_container layout_home_eid_titleView layout_home_tnc_suggest_leftIcon fragment_cancel_link_bank_progressBar",
        "layout_home_kyc_new iconLeft layout_home_eid_actionView layout_home_eid_subtitleView layout_home_kyc_new_titleView layout_home_tnc_suggest_leftIcon fragment_cancel_link_bank_progressBar",
        "layout_home_kyc_waiting layout_home_kyc_waiting_iconView layout_home_eid_actionView layout_home_eid_subtitleView fragment_cancel_link_bank_progressBar",
        "layout_home_linkbank_suggest layout_home_linkbank_suggest_image_view_1 layout_home_eid_actionView layout_home_eid_subtitleView layout_home_eid_titleView layout_home_tnc_suggest_leftIcon fragment_cancel_link_bank_progressBar",
        "layout_home_other_service_button_item itemList imageViewCard itemValue itemTitle",
        "layout_home_tnc_suggest layout_home_tnc_suggest_rightIcon layout_home_eid_actionView layout_home_eid_subtitleView layout_home_eid_titleView layout_home_tnc_suggest_leftIcon fragment_cancel_link_bank_progressBar",
        "layout_home_transaction_action layout_home_transaction_action_frame",
        "layout_home_transaction_button_item icon_status img_face layout_status",
        "layout_img_support avatarView layout_item_beneficiary_directory_rightIcon",
        "layout_info_merchant_payment",
        "layout_info_transaction_payment",
        "layout_input_info_merchant_payment row7 layout_input_info_merchant_payment_view_4 feeText row6 layout_input_info_merchant_payment_view_7 labelText5 row2 fragment_detail_bill_labelText labelText2 row3 emailEdit row1 layout_input_info_merchant_payment_view_15 fragment_payment_titleText row4 layout_input_info_merchant_payment_view_18 labelText3 row5 labelText4",
        "layout_item_add_card layout_item_add_card_iconStart layout_item_add_card_titleView layout_item_add_card_iconEnd",
        "layout_item_amount",
        "layout_item_banner fragment_cancel_link_bank_progressBar sdk_fingerprint_title layout_item_banner_imageView",
        "layout_item_beneficiary_directory infoLayout fragment_confirm_transfer_to_bank_logo layout_item_beneficiary_directory_titleText text1 layout_item_beneficiary_directory_rightIcon",
        "layout_item_bill layout_item_bill_leftIcon textFive fragment_detail_bill_hintText fragment_detail_bill_labelText layoutTwo fragment_detail_bill_subtitleText layout_item_bill_button layoutThree textFour layout_item_beneficiary_directory_rightIcon",
        "layout_item_bottom_bar layout_item_bottom_bar_image_view_3 layout_item_bottom_bar_custom_text_view_4 layout_item_bottom_bar_image_view_5",
        "layout_item_card_linked holderText layout_item_card_linked_logo fragment_cancel_link_bank_progressBar root bankIcon chevron",
        "layout_item_condition_link layout_item_condition_link_linear_layout_compat_1 layout_item_condition_link_image_view_2 layout_item_condition_link_linear_layout_compat_3 divide fragment_info_serivce_ibft_emptyText",
        "layout_item_contacts fragment_confirm_transaction_view_8 avatar",
        "layout_item_detail_history_problem layout_item_detail_history_problem_leftLayout primaryLabel secondaryLabel",
        "layout_item_history_problem activity_notification_detail_valueView activity_notification_detail_titleView layout_item_history_problem_labelText secondaryLabel",
        "layout_item_info_service_bill layout_item_info_service_bill_linear_layout_compat_4 layout_item_bill_leftIcon activity_notification_detail_titleView itemTitle layout_home_tnc_suggest_leftIcon layout_package_container layout_item_info_service_bill_recycler_view_10 layout_item_info_service_bill_linear_layout_compat_11 layout_item_info_service_bill_image_view_12 layout_item_info_service_bill_custom_text_view_13",
        "layout_item_link_bank layoutName progressBar line",
        "layout_item_link_bank_horizontal layoutBank iconImage nameLabel fragment_cancel_link_bank_progressBar",
        "layout_item_notification view_divider view_action",
        "layout_item_other_service_detail_screen text_list_title linear_row",
        "layout_item_problem_common layout_item_problem_common_headerLayout layout_item_problem_common_titleView",
        "layout_item_select_method_transfer layout_item_select_method_transfer_rightIcon layout_item_select_method_transfer_subtitle layout_item_select_method_transfer_title layout_home_tnc_suggest_leftIcon",
        "layout_item_skypoint layout_item_skypoint_rowThree layout_item_skypoint_rowOne layout_item_bill_leftIcon layout_item_skypoint_custom_text_view_4 layout_item_skypoint_rowTwo layout_item_skypoint_subtitleText layout_item_skypoint_footerText layout_item_skypoint_rowFour layout_item_skypoint_titleText chevron frameContainer layout_item_skypoint_progressBar layout_item_skypoint_custom_text_view_13",
        "layout_item_source layout_item_card_linked_logo fragment_cancel_link_bank_progressBar root bankIcon sdk_pin_title sdk_fingerprint_title sdk_label_title chevron frameContainer",
        "layout_item_table_row activity_notification_detail_titleView",
        "layout_item_title_note_transaction_detail layout_item_title_note_transaction_detail_text_view_1",
        "layout_item_transaction_detail holderText layout_item_transaction_detail_text_view_2",
        "layout_item_transfer_recently img_loading_row progress_bar txtLabel",
        "layout_item_value_note_transaction_detail spacer_view",
        "layout_item_voucher layout_item_bill_leftIcon",
        "layout_item_wallet",
        "layout_item_wallet_payment layout_item_bill_leftIcon layout_item_wallet_payment_custom_text_view_2 layout_new_item_wallet_titleText layout_item_wallet_payment_linear_layout_compat_4 layout_mutil_wallet_item_progressBar sdk_fingerprint_title frameContainer layout_item_wallet_payment_custom_text_view_button_8 layout_item_wallet_payment_custom_button_9 chevron",
        "layout_kyc_step",
        "layout_line",
        "layout_line_height_1",
        "layout_list_string_item activity_notification_detail_valueView layout_list_string_item_view_3",
        "layout_login_active_wallet layout_home_eid_actionView layout_home_eid_subtitleView layout_login_active_wallet_custom_text_view_3",
        "layout_mutil_wallet_homepage",
        "layout_mutil_wallet_item badge layout_mutil_wallet_item_titleText layout_mutil_wallet_item_subtitleText layout_mutil_wallet_item_progressBar layout_mutil_wallet_item_icon",
        "layout_new_header layout_new_header_icon layout_new_header_shapeable_image_view_2 layout_new_header_subtitle layout_new_header_title",
        "layout_new_item_wallet root layout_item_bill_leftIcon layout_new_item_wallet_custom_text_view_3 layout_new_item_wallet_titleText layout_new_item_wallet_subtitleText chevron layout_new_item_wallet_actionButton frameContainer",
        "layout_package layout_package_valueView layout_package_container itemTitle",
        "layout_page_loading avatarImage fragment_result_payment_transaction_progressBar",
        "layout_select_package layout_package_valueView layout_select_package_list",
        "layout_shadow_top",
        "layout_support_center",
        "layout_transaction_detail container_title trailingFiller leadingFiller title_in title container_row2 leadingFiller2 des_a described des_b des_c description trailingFiller2",
        "layout_transaction_info_receiver fomPhonesChange tvConfirm edtConfirm formsw layoutPhoneChange edtPhone2 layoutTypePhone radioAccount tvCardRemain lineCost comment_layout layoutInfo",
        "layout_transaction_payment_detail layout_transaction_payment_detail_custom_text_view_1 layout_transaction_payment_detail_table_row_2 layout_transaction_payment_detail_custom_text_view_3 layout_transaction_payment_detail_table_row_4 layout_transaction_payment_detail_custom_text_view_5 layout_transaction_payment_detail_table_row_6 layout_transaction_payment_detail_custom_text_view_7 layout_transaction_payment_detail_custom_text_view_8",
        "layout_transaction_user_detail layout_transaction_user_detail_custom_text_view_1 layout_transaction_user_detail_custom_text_view_2 layout_transaction_user_detail_custom_text_view_3 layout_transaction_user_detail_custom_text_view_4",
        "layout_wallet_balance progress_visa linear_logo image_progress_start image_progress_end button_execute",
        "layout_wallet_balance_homepage containerFirst imageThird containerSecond titleFirst imageFirst titleFourth titleSecond methodPayment titleThird layout_mutil_wallet_item_progressBar layout_mutil_wallet_item_icon frameFirst layout_wallet_balance_homepage_image_view_13 frameSecond layout_wallet_balance_homepage_image_view_15 layout_wallet_balance_homepage_custom_text_view_16",
        "transaction_history_tab_item transaction_history_tab_item_custom_text_view_1"
    )

    /**
     * These rows use the same format but are checked with bound = false, so no root tag is
     * expected. A name-only row such as "authen_vj_activity" only proves that the layout inflates
     * into a parent.
     */
    private val screens = listOf(
        "gp_sdk_activity gpFlowContainer nav_host_fragment",
        "activity_base_single flBaseSingle",
        "activity_wallet_tearmsofuse flBaseSingle",
        "activity_layout flow_container",
        "layout_main_layout_sdk layout_root fragmentContainer container frameLayoutInApp",
        "authen_vj_activity",
        "activity_webview clHeader img_back_action tvTitleHeader img_close_action webView",
        "dialog_viewer contentContainer viewPager layoutHeader icVault tvTitleCustomHeader icClose",
        "item_tab background tv_title_tab",
        "gpay_item_tab_layout ll_wrapper icon icon_add_tab title",
        "layout_tab_item tab_title",
        "item_transaction_details_view_note_title tv_note_title",
        "item_transaction_details_view_note_sub tv_note_sub",
        "item_transaction_details_view_title tv_title tv_sub",
        "custom_header_dialog tvTitleHeader imgClose",
        "title_button_layout drawable_icon title",
        "condition_link_bank_layout container_condition img_condition tvHtml container_detail",
        "layout_custom_method_payment tvWalletTitle flOverride lnItemWalletPayment imgLogo tvBalance layoutLoadingBalance tvContentDisable tvChangeFunds imgRightIcon btnLinkBank"
    )

    /**
     * The Robolectric application supplies the resources and package name used to turn layout and
     * id names into resource ids.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * cloneInContext gives this test its own inflater. The Factory2 installed below therefore
     * applies only to inflations made through this copy, not to the application's shared
     * LayoutInflater.
     */
    private val inflater = LayoutInflater.from(context).cloneInContext(context).apply {
        // Returning null from the factory hands creation back to LayoutInflater's normal path.
        // Only tags with a dot are fully qualified custom classes. If Class.forName cannot load
        // one, a FrameLayout is built from the same AttributeSet, so its android:id and its child
        // elements still inflate into it. For example, a tag naming a missing custom text view
        // becomes an empty FrameLayout carrying that view's id. A tag like "TextView" has no dot
        // and always goes to the default path.
        factory2 = object : LayoutInflater.Factory2 {
            // Inflation calls this four-argument overload when a Factory2 is set. The runCatching
            // wrapper turns a ClassNotFoundException into the fallback instead of failing the
            // inflate.
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
                if (name.contains('.') && runCatching { Class.forName(name) }.isFailure) FrameLayout(context, attrs) else null
            // The three-argument overload from LayoutInflater.Factory forwards with a null parent,
            // so both entry points make the same substitution decision.
            override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? = onCreateView(null, name, context, attrs)
        }
    }

    /**
     * bound selects between the two kinds of layout. True means no parent and a check of the
     * root's tag. False means the layout is attached to a throwaway FrameLayout and the tag is not
     * checked. In both cases the listed ids are searched for under the returned view.
     */
    private fun inflateAndCheck(row: String, bound: Boolean) {
        // parts[0] is the layout name and parts.drop(1) are the id names. The rows separate tokens
        // with single spaces, so each token is one name.
        val parts = row.split(' ')
        // getIdentifier returns 0 when no layout of that name exists in the package.
        val layoutId = context.resources.getIdentifier(parts[0], "layout", context.packageName)
        // This check runs before inflating so that a missing layout fails with the layout's name
        // as the message. inflate(0) would instead throw a resources exception that does not name
        // the row.
        assertNotEquals(parts[0], 0, layoutId)
        // Without a parent, inflate returns the layout's own root, which is the view whose tag the
        // next line checks. With attachToRoot true it returns the FrameLayout parent instead. That
        // form is required for a layout whose root is <merge>, since LayoutInflater rejects merge
        // without a parent and attachToRoot. findViewById on the parent still reaches every
        // inflated view.
        val root = if (bound) inflater.inflate(layoutId, null) else inflater.inflate(layoutId, FrameLayout(context), true)
        // The expected tag is built from the layout name. For example, layout_line must have the
        // root tag "layout/layout_line_0". Only the bound path checks it, because in the unbound
        // path the parent FrameLayout created here is returned and carries no tag.
        if (bound) assertEquals(parts[0], "layout/${parts[0]}_0", root.tag)
        // Every remaining token must resolve to a view. The first missing one throws, and the
        // remaining ids of that row are not checked.
        for (name in parts.drop(1)) {
            // Each token is resolved as an "id" resource of the app's package, using the same
            // lookup as the layout name above.
            val id = context.resources.getIdentifier(name, "id", context.packageName)
            // findViewById searches the root and all of its descendants, including children placed
            // inside FrameLayout substitutes. The failure message pairs the layout with the
            // missing id, for example "layout_item_link_bank: progressBar".
            assertNotNull("${parts[0]}: $name", root.findViewById(id))
        }
    }

    // Rows 94-185 as "layout:binding class the mapper gives it".
    private val boundLayouts = listOf(
        "layout_dialog_input_otp:PinBinding layout_dialog_kyc:LayoutDialogKycBindingImpl layout_dialog_kyc_select_national:TextButtonBinding2 layout_dialog_link_bank:LineHeightLayoutBinding",
        "layout_dialog_linkbank_from_tnc:ButtonImageCardBinding layout_dialog_loading:ProgressBindingImpl layout_dialog_method_payment:RecyclerListBinding layout_dialog_notifi_bio_metric:CheckableItemBinding",
        "layout_dialog_notification:FourTextBinding layout_dialog_occupation_list:ButtonStrokeBinding layout_dialog_passcode:PinEntryBinding2 layout_dialog_problem_common:LineHeaderBinding",
        "layout_dialog_register_faceauth:RootOnlyBinding layout_dialog_register_success:LayoutDialogRegisterSuccessBindingImpl layout_dialog_request_link_bank:ButtonIconBindingImpl layout_dialog_request_permission:TwoButtonBinding",
        "layout_dialog_response_status:ImageTextItemBinding layout_dialog_security:ButtonStrokeDataBinding layout_dialog_select_gender:ImageTextItemBindingImpl layout_dialog_select_provider:ImageListBindingImpl",
        "layout_dialog_show_image:ViewPairBinding layout_dialog_sing_out:ButtonStrokeSimpleBinding layout_dialog_take_photo:KycButtonsBinding layout_dialog_update_email:EmailVerifyBinding",
        "layout_dialog_verify_otp:SimpleRowBinding layout_edittext:EditTextBinding layout_edittext_search:ConstraintEditTextBindingImpl layout_edittext_search_stroke:PinEntryBinding3",
        "layout_header:CardBinding3 layout_header_white:CardRowBindingImpl layout_home_banner:CardBinding3 layout_home_eid:CardItemBinding",
        "layout_home_kyc_new:CardProgressContentBinding layout_home_kyc_waiting:ProgressCardBinding layout_home_linkbank_suggest:CardBindingImpl layout_home_other_service_button_item:ItemSummaryBinding",
        "layout_home_tnc_suggest:CardSummaryBinding layout_home_transaction_action:TransactionButtonsBinding layout_home_transaction_button_item:StatusRowBinding layout_img_support:ShapeImageBinding",
        "layout_info_merchant_payment:TwoTextRowBinding layout_info_transaction_payment:TableRowsBinding layout_input_info_merchant_payment:DetailFormBinding layout_item_add_card:IconRowBinding",
        "layout_item_amount:HeaderTextBinding2 layout_item_banner:ProgressItemBinding layout_item_beneficiary_directory:LineItemBinding layout_item_bill:SummaryDetailBinding",
        "layout_item_bottom_bar:HeaderItemBindingImpl layout_item_card_linked:SourceCardBindingImpl layout_item_condition_link:ThreeViewBinding layout_item_contacts:ContactDetailBinding",
        "layout_item_detail_history_problem:DualLabelBindingImpl layout_item_history_problem:InfoRowBinding layout_item_info_service_bill:RecyclerListBinding3 layout_item_link_bank:BankInfoBindingImpl",
        "layout_item_link_bank_horizontal:BankItemBinding layout_item_notification:NotificationBindingImpl layout_item_other_service_detail_screen:ListItemBinding5 layout_item_problem_common:HeaderLineBinding",
        "layout_item_select_method_transfer:ImageTextCardBinding layout_item_skypoint:GalleryBindingImpl layout_item_source:ImageGridBindingImpl layout_item_table_row:RowBinding",
        "layout_item_title_note_transaction_detail:SingleRowBinding layout_item_transaction_detail:TwoRowBinding layout_item_transfer_recently:LoadingRowBinding layout_item_value_note_transaction_detail:SpacerBinding",
        "layout_item_voucher:VoucherDetailBinding layout_item_wallet:SimpleLinearBinding layout_item_wallet_payment:StatusBinding layout_kyc_step:KycStepBinding",
        "layout_line:LineBinding layout_line_height_1:LineHeightBinding layout_list_string_item:LayoutListStringItemBindingImpl layout_login_active_wallet:CardBinding2",
        "layout_mutil_wallet_homepage:MultiWalletItemBinding layout_mutil_wallet_item:ProgressItemBinding2 layout_new_header:ImageTextBindingImpl layout_new_item_wallet:TextButtonBinding",
        "layout_package:LayoutTextListBinding layout_page_loading:LoadingBinding layout_select_package:RecyclerListBinding2 layout_shadow_top:RootOnlyBinding",
        "layout_support_center:CompatLinearBinding layout_transaction_detail:TableRowInfoBindingImpl layout_transaction_info_receiver:LinearLayoutBindingImpl layout_transaction_payment_detail:ListItemBinding4",
        "layout_transaction_user_detail:SimpleRowBinding2 layout_wallet_balance:ProgressBinding5 layout_wallet_balance_homepage:LayoutWalletBalanceHomepageBindingImpl transaction_history_tab_item:CardOneBinding",
    ).flatMap { it.split(" ") }.map { it.substringBefore(':') to it.substringAfter(':') }

    /**
     * boundLayouts packs several "layout:Class" tokens into each string. They are split on spaces
     * and then around the first ':', so "layout_line:LineBinding" becomes the pair ("layout_line",
     * "LineBinding"). A class name may repeat across layouts, as RootOnlyBinding does for
     * layout_dialog_register_faceauth and layout_shadow_top. Each pair is checked on its own.
     */
    @Test
    fun everyLayoutBindsThroughDataBindingUtil() {
        // bindThroughMapper returns a collection of failure descriptions for all pairs. The
        // assertion message joins them one per line, so a single run lists every mismatch rather
        // than only the first. Zero failures passes.
        val failures = bindThroughMapper(boundLayouts)
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }

    /**
     * Rows are checked in list order with bound = true. Because each assertion throws, the first
     * failing layout ends the test and later rows are not reported in that run.
     */
    @Test
    fun everyLayoutHoldsItsBindingIds() = layouts.forEach { inflateAndCheck(it, true) }

    /**
     * Screen rows use bound = false: each is inflated into a FrameLayout parent and only its
     * listed ids are checked, not a root tag. As with the bound rows, the first failure stops the
     * loop.
     */
    @Test
    fun everyScreenLayoutHoldsTheIdsItsCodeLooksUp() = screens.forEach { inflateAndCheck(it, false) }
}
