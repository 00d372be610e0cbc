/*
 * Turns an integer layout id, the inflated root view and that view's tag into the binding object
 * for the matching layout, and rejects a root whose tag names any other layout. Some ids pass the
 * bare view to a binding constructor. The rest do the wiring here: they ask
 * LayoutBinding.mapBoundViews for a fixed-size array of child views and included bindings, cast
 * each slot to its expected type, build the binding, and then run the same closing steps. The
 * closing steps are always in this order: mark every flag dirty, clear tags, call tagRoot, then
 * requestFullRebind.
 */
package vn.bellano.gpaysdkmodule;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.core.impl.H_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.chaos.view.PinView;
import com.google.android.material.tabs.TabLayout;

import binder.LayoutBinderMapper;
import binder.LayoutBinding;

import app.ui.binding.ActivityInfoBinding;
import app.ui.binding.ButtonBinding;
import app.ui.binding.ButtonHeaderBinding;
import app.ui.binding.ButtonHeaderSectionBinding;
import app.ui.binding.ButtonStrokeBinding4;
import app.ui.binding.CameraPassportBindingImpl;
import app.ui.binding.ConstraintLayoutBinding;
import app.ui.binding.DetailPanelBinding;
import app.ui.binding.EditBankFormBinding;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.FrameBinding;
import app.ui.binding.HeaderBinding2;
import app.ui.binding.HeaderEditBinding;
import app.ui.binding.HeaderListBinding;
import app.ui.binding.HeaderOnlyBinding;
import app.ui.binding.HeaderShadowBinding;
import app.ui.binding.HeaderSwipeBinding;
import app.ui.binding.HeaderTextRowBinding;
import app.ui.binding.HomeEidBindingImpl;
import binding.HomeEighthSectionBinding;
import binding.HomeFifthSectionBinding;
import binding.HomeFirstSectionBinding;
import binding.HomeFourthSectionBinding;
import app.ui.binding.HomeFragmentBinding;
import binding.HomeNinthSectionBinding;
import binding.HomeSecondSectionBinding;
import binding.HomeSeventhSectionBinding;
import binding.HomeSixthSectionBinding;
import binding.HomeThirdSectionBinding;
import app.ui.binding.InputFormBindingImpl;
import app.ui.binding.KycHomeBinding;
import app.ui.binding.KycStepBinding2;
import app.ui.binding.KycUpdateProfileBindingImpl;
import app.ui.binding.LayoutFormBinding;
import app.ui.binding.LinkBankBinding;
import app.ui.binding.ListBindingImpl;
import app.ui.binding.ListBindingImpl2;
import app.ui.binding.LoadingBinding3;
import app.ui.binding.MainPageBinding;
import app.ui.binding.MethodPaymentBinding;
import binding.MethodPaymentSectionBinding;
import app.ui.binding.OrderDetailBinding;
import app.ui.binding.PageLoadingFormBinding;
import app.ui.binding.PaymentDetailBinding;
import app.ui.binding.PaymentFormBinding;
import app.ui.binding.PinBindingImpl;
import app.ui.binding.ProfileDetailBinding;
import app.ui.binding.RadioButtonsBinding;
import app.ui.binding.ScreenDetailBinding;
import app.ui.binding.SearchListBinding;
import app.ui.binding.SimpleBinding;
import app.ui.binding.SimpleTextBinding;
import app.ui.binding.SourceDetailBinding;
import app.ui.binding.StrokeButtonsFullBinding;
import app.ui.binding.TabPagerDataBinding;
import app.ui.binding.TableBinding;
import binding.ToolbarBinding;
import app.ui.binding.VariantBinding;
import app.ui.binding.ViewBindingHolder;
import app.ui.binding.WalletItemBinding;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButtonStroke;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomConditionLinkBank;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEdittext;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomSelectItem;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextViewButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.LayoutOverlayCameraPassport;
import vn.bellano.gpaysdkmodule.ui.customLayout.SurfaceView;

/**
 * The class has no fields and adds only a static factory, so the factory can be called without an
 * instance of the mapper.
 */
public class DataBinderMapperImpl extends LayoutBinderMapper {

  /**
   * Creates the binding for the internal layout ids 1 to 50 after checking the view's layout tag;
   * returns null for any other id.
   */
  public static LayoutBinding createBindingForLayoutsUpTo50(int layoutIndex, View view, Object tag) {
    // Every case checks the tag first and builds the binding second. A root from the wrong layout
    // is therefore rejected before any slot is read or cast. The check calls equals on the string
    // literal, so a null tag fails the check and ends in IllegalArgumentException rather than
    // NullPointerException.
    switch (layoutIndex) {
      case 1:
        // The expected tag is "layout/", then the layout name, then "_0". Any other value is
        // rejected, including the tag of a different layout that is handed this id by mistake.
        if (!"layout/activity_authen_vjactivity_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for activity_authen_vjactivity is invalid. Received: ");
          // Throwing here keeps a root inflated from another layout out of the slot casts below,
          // where it would fail later and with a less specific error.
          throw new IllegalArgumentException(message);
        }
        // VariantBinding also serves id 40. That call passes 1 as the second argument and this one
        // passes 0; the two calls differ only in that number.
        return new VariantBinding(view, 0);
      case 2:
        if (!"layout/activity_forgot_passcode_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for activity_forgot_passcode is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // For this id the constructor gets only the bare root view. This method runs none of the
        // dirty-flag, tag-clearing or rebind steps that the inline cases use.
        return new InputFormBindingImpl(view);
      case 3: {
        if (!"layout/activity_layout_fragment_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for activity_layout_fragment is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // A count of 1 with no include table and no id table asks only for slot 0, the root
        // itself. That is why the result is indexed with [0] at once and cast to the layout's root
        // type.
        ConstraintLayout rootLayout = (ConstraintLayout) LayoutBinding.mapBoundViews(view, 1, null, null)[0];
        ConstraintLayoutBinding binding = new ConstraintLayoutBinding(null, view, rootLayout);
        // -1L has all 64 bits set, so every dirty flag the binding tracks reads as pending. The
        // rebind requested at the end of the case then covers every binding expression, not a
        // subset.
        binding.dirtyFlags = -1L;
        // The tag is cleared through the binding's rootLayout field, so this step has to come
        // after the constructor stores that field. The tag value passed in was already tested
        // above, so clearing it does not affect the check.
        binding.rootLayout.setTag(null);
        // In every inline case tagRoot comes after the tags are cleared and before the rebind is
        // requested. A new case should keep that same order.
        binding.tagRoot(view);
        // The rebind is requested last so that it starts from a fully built binding whose flags
        // are all set.
        binding.requestFullRebind();
        return binding;
      }
      case 4: {
        if (!"layout/activity_notification_detail_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for activity_notification_detail is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includedLayouts = HeaderTextRowBinding.includedLayouts;
        // Five slots are mapped. Slot 0 is the LinearLayoutCompat root and slot 1 holds a
        // ToolbarBinding rather than a view. Slot 4 is a plain TextView and slots 2 and 3 are
        // CustomTextView. The include and id tables come from HeaderTextRowBinding, so this slot
        // order must match that class.
        Object[] views = LayoutBinding.mapBoundViews(view, 5, HeaderTextRowBinding.includedLayouts,
            HeaderTextRowBinding.viewsWithIds);
        // Each cast assumes the type at its slot. If a layout change puts a different view at that
        // index, the cast throws ClassCastException while the binding is being created.
        ToolbarBinding toolbar = (ToolbarBinding) views[1];
        LinearLayoutCompat rootLayout = (LinearLayoutCompat) views[0];
        TextView textAt4 = (TextView) views[4];
        CustomTextView textAt3 = (CustomTextView) views[3];
        CustomTextView textAt2 = (CustomTextView) views[2];
        // The constructor takes slots in the order 1, 0, 4, 3, 2. Slots 2 and 3 are both
        // CustomTextView, so swapping them would still compile and would silently bind the wrong
        // views.
        HeaderTextRowBinding binding = new HeaderTextRowBinding(null, view, toolbar, rootLayout, textAt4, textAt3,
            textAt2);
        // All flags are marked dirty before the root's tag is cleared through the binding field,
        // the same order as the single-slot cases.
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.tagRoot(view);
        binding.requestFullRebind();
        return binding;
      }
      case 5: {
        if (!"layout/adapter_transaction_history_empty_item_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for adapter_transaction_history_empty_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = SimpleTextBinding.viewsWithIds;
        // Passing null for the include table means only plain views are collected. The three slots
        // are the LinearLayout root, an ImageView at 1 and a CustomTextView at 2.
        Object[] views = LayoutBinding.mapBoundViews(view, 3, null, SimpleTextBinding.viewsWithIds);
        LinearLayout rootLayout = (LinearLayout) views[0];
        CustomTextView textAt2 = (CustomTextView) views[2];
        ImageView imageAt1 = (ImageView) views[1];
        // The constructor takes the root, then slot 2, then slot 1, so its argument order is not
        // the slot order.
        SimpleTextBinding binding = new SimpleTextBinding(null, view, rootLayout, textAt2, imageAt1);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.tagRoot(view);
        binding.requestFullRebind();
        return binding;
      }
      case 6:
        if (!"layout/adapter_transaction_history_holder_item_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for adapter_transaction_history_holder_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // ActivityInfoBinding is built from the view alone, with no slot mapping in this method.
        return new ActivityInfoBinding(view);
      case 7: {
        if (!"layout/adapter_transaction_history_loading_item_0".equals(tag)) {
          String message = H_2.j(tag,
              "The tag for adapter_transaction_history_loading_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // This matches id 3, except that the single slot is a FrameLayout root. The same four
        // closing steps follow.
        FrameLayout rootLayout = (FrameLayout) LayoutBinding.mapBoundViews(view, 1, null, null)[0];
        FrameBinding binding = new FrameBinding(null, view, rootLayout);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.tagRoot(view);
        binding.requestFullRebind();
        return binding;
      }
      case 8:
        if (!"layout/fragment_account_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_account is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // HomeEidBindingImpl gets only the root view once the tag matches.
        return new HomeEidBindingImpl(view);
      case 9:
        if (!"layout/fragment_action_sdk_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_action_sdk is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // LoadingBinding3 gets only the root view once the tag matches.
        return new LoadingBinding3(view);
      case 10:
        if (!"layout/fragment_additional_documents_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_additional_documents is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // HeaderBinding2 gets only the root view once the tag matches.
        return new HeaderBinding2(view);
      case 11:
        if (!"layout/fragment_beneficiary_directory_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_beneficiary_directory is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // HeaderEditBinding gets only the root view once the tag matches.
        return new HeaderEditBinding(view);
      case 12:
        if (!"layout/fragment_bio_metric_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_bio_metric is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // SimpleBinding gets only the root view once the tag matches.
        return new SimpleBinding(view);
      case 13:
        if (!"layout/fragment_cancel_link_bank_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_cancel_link_bank is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // SourceDetailBinding gets only the root view once the tag matches.
        return new SourceDetailBinding(view);
      case 14:
        if (!"layout/fragment_card_manager_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_card_manager is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // KycHomeBinding gets only the root view once the tag matches.
        return new KycHomeBinding(view);
      case 15: {
        if (!"layout/fragment_change_password_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_change_password is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includedLayouts = PinBindingImpl.includedLayouts;
        // Six slots are mapped, with a LinearLayoutCompat root at slot 0. Unlike ids 3 to 7, the
        // root is not passed to the constructor, so its tag is cleared straight from the array
        // further down.
        Object[] views = LayoutBinding.mapBoundViews(view, 6, PinBindingImpl.includedLayouts,
            PinBindingImpl.viewsWithIds);
        // Slot 3 must be a PinView. The constructor takes slots in the order 3, 1, 4, 5, 2.
        PinView pinAt3 = (PinView) views[3];
        ToolbarBinding toolbar = (ToolbarBinding) views[1];
        CustomTextView textAt4 = (CustomTextView) views[4];
        CustomTextViewButton buttonAt5 = (CustomTextViewButton) views[5];
        CustomTextView textAt2 = (CustomTextView) views[2];
        PinBindingImpl binding = new PinBindingImpl(null, view, pinAt3, toolbar, textAt4, buttonAt5, textAt2);
        // The dirty flags are set before the root tag is cleared from views[0], which is the same
        // sequence the field-based cases follow.
        binding.dirtyFlags = -1L;
        ((LinearLayoutCompat) views[0]).setTag(null);
        // tagRoot gets the same view that was checked and mapped, not the array slot.
        binding.tagRoot(view);
        binding.requestFullRebind();
        return binding;
      }
      case 16:
        if (!"layout/fragment_close_account_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_close_account is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // LayoutFormBinding gets only the root view once the tag matches.
        return new LayoutFormBinding(view);
      case 17:
        if (!"layout/fragment_confirm_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_confirm is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // MethodPaymentBinding gets only the root view once the tag matches.
        return new MethodPaymentBinding(view);
      case 18:
        if (!"layout/fragment_confirm_pay_gjoy_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_confirm_pay_gjoy is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // PageLoadingFormBinding gets only the root view once the tag matches.
        return new PageLoadingFormBinding(view);
      case 19:
        if (!"layout/fragment_confirm_payment_new_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_confirm_payment_new is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // ScreenDetailBinding gets only the root view once the tag matches.
        return new ScreenDetailBinding(view);
      case 20:
        if (!"layout/fragment_confirm_transaction_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_confirm_transaction is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // PaymentDetailBinding gets only the root view once the tag matches.
        return new PaymentDetailBinding(view);
      case 21:
        if (!"layout/fragment_confirm_transfer_to_bank_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_confirm_transfer_to_bank is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // TableBinding gets only the root view once the tag matches.
        return new TableBinding(view);
      case 22:
        if (!"layout/fragment_create_problem_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_create_problem is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // DetailPanelBinding gets only the root view once the tag matches.
        return new DetailPanelBinding(view);
      case 23:
        if (!"layout/fragment_detail_bill_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_detail_bill is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // ProfileDetailBinding gets only the root view once the tag matches.
        return new ProfileDetailBinding(view);
      case 24: {
        if (!"layout/fragment_detail_history_request_problem_0".equals(tag)) {
          String message = H_2.j(tag,
              "The tag for fragment_detail_history_request_problem is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includedLayouts = HeaderListBinding.includedLayouts;
        // Three slots are mapped: the root at 0, the included toolbar binding at 1 and a
        // RecyclerView at 2.
        Object[] views = LayoutBinding.mapBoundViews(view, 3, HeaderListBinding.includedLayouts,
            HeaderListBinding.viewsWithIds);
        ToolbarBinding toolbar = (ToolbarBinding) views[1];
        RecyclerView listAt2 = (RecyclerView) views[2];
        // Only slots 1 and 2 go to the constructor. The root at slot 0 is handled by the tag clear
        // below.
        HeaderListBinding binding = new HeaderListBinding(null, view, toolbar, listAt2);
        binding.dirtyFlags = -1L;
        ((LinearLayoutCompat) views[0]).setTag(null);
        binding.tagRoot(view);
        binding.requestFullRebind();
        return binding;
      }
      case 25: {
        if (!"layout/fragment_history_request_problem_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_history_request_problem is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includedLayouts = HeaderSwipeBinding.includedLayouts;
        // Six slots are mapped, with a SwipeRefreshLayout at 2, a LinearLayout at 3 and a
        // RecyclerView at 4.
        Object[] views = LayoutBinding.mapBoundViews(view, 6, HeaderSwipeBinding.includedLayouts,
            HeaderSwipeBinding.viewsWithIds);
        ToolbarBinding toolbar = (ToolbarBinding) views[1];
        LinearLayout layoutAt3 = (LinearLayout) views[3];
        LinearLayoutCompat layoutAt5 = (LinearLayoutCompat) views[5];
        RecyclerView listAt4 = (RecyclerView) views[4];
        SwipeRefreshLayout refreshAt2 = (SwipeRefreshLayout) views[2];
        // The constructor takes slots in the order 1, 3, 4, 2.
        HeaderSwipeBinding binding = new HeaderSwipeBinding(null, view, toolbar, layoutAt3, listAt4, refreshAt2);
        binding.dirtyFlags = -1L;
        ((LinearLayoutCompat) views[0]).setTag(null);
        binding.tagRoot(view);
        binding.requestFullRebind();
        return binding;
      }
      case 26: {
        if (!"layout/fragment_home_page_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_home_page is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includedLayouts = HomeFragmentBinding.includedLayouts;
        // Thirty slots are mapped, indices 0 to 29. The home section bindings sit at 5 to 13 and
        // the toolbar binding at 4; these come from the include table. Every other slot is a view
        // found through the id table.
        Object[] views = LayoutBinding.mapBoundViews(view, 30, HomeFragmentBinding.includedLayouts,
            HomeFragmentBinding.viewsWithIds);
        // Section slots run from 5 to 13 in order First to Ninth. For example,
        // HomeSecondSectionBinding is at 6 and HomeNinthSectionBinding at 13, so a section added
        // or removed in the layout shifts every later index.
        HomeSecondSectionBinding sectionAt6 = (HomeSecondSectionBinding) views[6];
        HomeFifthSectionBinding sectionAt9 = (HomeFifthSectionBinding) views[9];
        HomeNinthSectionBinding sectionAt13 = (HomeNinthSectionBinding) views[13];
        NestedScrollView scrollAt16 = (NestedScrollView) views[16];
        SwipeRefreshLayout refreshAt15 = (SwipeRefreshLayout) views[15];
        ToolbarBinding toolbar = (ToolbarBinding) views[4];
        ImageView imageAt14 = (ImageView) views[14];
        HomeFourthSectionBinding sectionAt8 = (HomeFourthSectionBinding) views[8];
        HomeSixthSectionBinding sectionAt10 = (HomeSixthSectionBinding) views[10];
        LinearLayout layoutAt25 = (LinearLayout) views[25];
        LinearLayout layoutAt19 = (LinearLayout) views[19];
        LinearLayoutCompat layoutAt23 = (LinearLayoutCompat) views[23];
        LinearLayout layoutAt28 = (LinearLayout) views[28];
        LinearLayoutCompat layoutAt17 = (LinearLayoutCompat) views[17];
        HomeSeventhSectionBinding sectionAt11 = (HomeSeventhSectionBinding) views[11];
        LinearLayoutCompat layoutAt1 = (LinearLayoutCompat) views[1];
        LinearLayout layoutAt20 = (LinearLayout) views[20];
        CustomTextViewButton buttonAt21 = (CustomTextViewButton) views[21];
        CustomProgressBar progressAt24 = (CustomProgressBar) views[24];
        CustomTextViewButton buttonAt26 = (CustomTextViewButton) views[26];
        RecyclerView listAt27 = (RecyclerView) views[27];
        RecyclerView listAt22 = (RecyclerView) views[22];
        HomeFirstSectionBinding sectionAt5 = (HomeFirstSectionBinding) views[5];
        HomeEighthSectionBinding sectionAt12 = (HomeEighthSectionBinding) views[12];
        HomeThirdSectionBinding sectionAt7 = (HomeThirdSectionBinding) views[7];
        TextView textAt29 = (TextView) views[29];
        ViewPager2 pagerAt18 = (ViewPager2) views[18];
        // The argument order does not follow slot order. Several arguments share a type, such as
        // the LinearLayout and LinearLayoutCompat slots and the two RecyclerViews, so a swap among
        // them compiles and binds the wrong views.
        HomeFragmentBinding binding = new HomeFragmentBinding(null, view, sectionAt6, sectionAt9, sectionAt13,
            refreshAt15, toolbar, imageAt14, sectionAt8, sectionAt10, layoutAt25, layoutAt19, layoutAt23,
            layoutAt28, layoutAt17, sectionAt11, layoutAt1, layoutAt20, buttonAt21, buttonAt26, listAt27,
            listAt22, sectionAt5, sectionAt12, sectionAt7, pagerAt18);
        binding.dirtyFlags = -1L;
        // Four tags are cleared here: the one on the view held in the contentLayout field, and the
        // ones at slots 0, 2 and 3 taken from the array.
        binding.contentLayout.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        ((LinearLayoutCompat) views[2]).setTag(null);
        ((LinearLayout) views[3]).setTag(null);
        // tagRoot runs only after all four tag clears, keeping the shared order.
        binding.tagRoot(view);
        binding.requestFullRebind();
        return binding;
      }
      case 27: {
        if (!"layout/fragment_home_page_bottom_bar_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_home_page_bottom_bar is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = TabPagerDataBinding.viewsWithIds;
        // No include table here. There are three slots: a FrameLayout root at 0, a ViewPager2 at 1
        // and a TabLayout at 2.
        Object[] views = LayoutBinding.mapBoundViews(view, 3, null, TabPagerDataBinding.viewsWithIds);
        TabLayout tabsAt2 = (TabLayout) views[2];
        ViewPager2 pagerAt1 = (ViewPager2) views[1];
        // The constructor takes the tabs at slot 2 before the pager at slot 1.
        TabPagerDataBinding binding = new TabPagerDataBinding(null, view, tabsAt2, pagerAt1);
        binding.dirtyFlags = -1L;
        ((FrameLayout) views[0]).setTag(null);
        binding.tagRoot(view);
        binding.requestFullRebind();
        return binding;
      }
      case 28:
        if (!"layout/fragment_info_request_problem_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_info_request_problem is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // ButtonHeaderBinding gets only the root view once the tag matches.
        return new ButtonHeaderBinding(view);
      case 29: {
        if (!"layout/fragment_info_serivce_ibft_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_info_serivce_ibft is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includedLayouts = ListBindingImpl2.includedLayouts;
        // Five slots are mapped: the root, a toolbar binding at 1, a TextView at 2, a
        // LinearLayoutCompat at 3 and a RecyclerView at 4.
        Object[] views = LayoutBinding.mapBoundViews(view, 5, ListBindingImpl2.includedLayouts,
            ListBindingImpl2.viewsWithIds);
        LinearLayoutCompat layoutAt3 = (LinearLayoutCompat) views[3];
        ToolbarBinding toolbar = (ToolbarBinding) views[1];
        RecyclerView listAt4 = (RecyclerView) views[4];
        TextView textAt2 = (TextView) views[2];
        // The constructor takes slots in the order 3, 1, 4, 2.
        ListBindingImpl2 binding = new ListBindingImpl2(null, view, layoutAt3, toolbar, listAt4, textAt2);
        binding.dirtyFlags = -1L;
        ((LinearLayoutCompat) views[0]).setTag(null);
        binding.tagRoot(view);
        binding.requestFullRebind();
        return binding;
      }
      case 30: {
        if (!"layout/fragment_info_service_bill_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_info_service_bill is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includedLayouts = SearchListBinding.includedLayouts;
        // Four slots are mapped: the root, a toolbar binding at 1, an EditText at 2 and a
        // RecyclerView at 3.
        Object[] views = LayoutBinding.mapBoundViews(view, 4, SearchListBinding.includedLayouts,
            SearchListBinding.viewsWithIds);
        EditText inputAt2 = (EditText) views[2];
        ToolbarBinding toolbar = (ToolbarBinding) views[1];
        RecyclerView listAt3 = (RecyclerView) views[3];
        // The constructor takes slots in the order 2, 1, 3.
        SearchListBinding binding = new SearchListBinding(null, view, inputAt2, toolbar, listAt3);
        binding.dirtyFlags = -1L;
        ((LinearLayoutCompat) views[0]).setTag(null);
        binding.tagRoot(view);
        binding.requestFullRebind();
        return binding;
      }
      case 31: {
        if (!"layout/fragment_input_info_bill_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_input_info_bill is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includedLayouts = PaymentFormBinding.includedLayouts;
        // Twelve slots are mapped. The layout mixes ImageView, LinearLayoutCompat and
        // CustomTextView slots, with a CustomButton at 11 and an EditText at 9.
        Object[] views = LayoutBinding.mapBoundViews(view, 12, PaymentFormBinding.includedLayouts,
            PaymentFormBinding.viewsWithIds);
        CustomButton buttonAt11 = (CustomButton) views[11];
        EditText inputAt9 = (EditText) views[9];
        ToolbarBinding toolbar = (ToolbarBinding) views[1];
        ImageView imageAt10 = (ImageView) views[10];
        ImageView imageAt7 = (ImageView) views[7];
        ImageView imageAt3 = (ImageView) views[3];
        LinearLayoutCompat layoutAt2 = (LinearLayoutCompat) views[2];
        LinearLayoutCompat layoutAt6 = (LinearLayoutCompat) views[6];
        CustomTextView textAt4 = (CustomTextView) views[4];
        CustomTextView textAt8 = (CustomTextView) views[8];
        CustomTextView textAt5 = (CustomTextView) views[5];
        // The constructor takes slots in the order 11, 9, 1, 10, 7, 3, 6, 4, 8, 5. Three
        // same-typed ImageViews and three CustomTextViews make order mistakes easy to miss.
        PaymentFormBinding binding = new PaymentFormBinding(null, view, buttonAt11, inputAt9, toolbar, imageAt10,
            imageAt7, imageAt3, layoutAt6, textAt4, textAt8, textAt5);
        binding.dirtyFlags = -1L;
        ((LinearLayoutCompat) views[0]).setTag(null);
        binding.tagRoot(view);
        binding.requestFullRebind();
        return binding;
      }
      case 32: {
        if (!"layout/fragment_input_phone_payment_login_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_input_phone_payment_login is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includedLayouts = HeaderOnlyBinding.includedLayouts;
        // Five slots are mapped against HeaderOnlyBinding's tables.
        Object[] views = LayoutBinding.mapBoundViews(view, 5, HeaderOnlyBinding.includedLayouts,
            HeaderOnlyBinding.viewsWithIds);
        CustomButton buttonAt4 = (CustomButton) views[4];
        EditText inputAt2 = (EditText) views[2];
        ToolbarBinding toolbar = (ToolbarBinding) views[1];
        CustomTextView textAt3 = (CustomTextView) views[3];
        // The toolbar binding from slot 1 goes to the constructor with a trailing 0.
        HeaderOnlyBinding binding = new HeaderOnlyBinding(null, view, toolbar, 0);
        binding.dirtyFlags = -1L;
        ((LinearLayoutCompat) views[0]).setTag(null);
        binding.tagRoot(view);
        binding.requestFullRebind();
        return binding;
      }
      case 33: {
        if (!"layout/fragment_kyc_agent_v_j_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_kyc_agent_v_j is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ButtonStrokeBinding4.viewsWithIds;
        // Fifteen slots come from the id table alone, since this layout has no includes. Two
        // CustomButtonStroke views sit at 13 and 14, and two CustomButton views at 11 and 12.
        Object[] views = LayoutBinding.mapBoundViews(view, 15, null, ButtonStrokeBinding4.viewsWithIds);
        CustomButtonStroke strokeAt14 = (CustomButtonStroke) views[14];
        CustomButtonStroke strokeAt13 = (CustomButtonStroke) views[13];
        CustomButton buttonAt11 = (CustomButton) views[11];
        CustomButton buttonAt12 = (CustomButton) views[12];
        ImageView imageAt6 = (ImageView) views[6];
        ImageView imageAt8 = (ImageView) views[8];
        ImageView imageAt2 = (ImageView) views[2];
        LinearLayoutCompat layoutAt1 = (LinearLayoutCompat) views[1];
        LinearLayoutCompat layoutAt7 = (LinearLayoutCompat) views[7];
        LinearLayoutCompat layoutAt5 = (LinearLayoutCompat) views[5];
        CustomTextView textAt4 = (CustomTextView) views[4];
        CustomTextView textAt9 = (CustomTextView) views[9];
        CustomTextView textAt3 = (CustomTextView) views[3];
        CustomTextViewButton textButtonAt10 = (CustomTextViewButton) views[10];
        // The constructor takes slots in the order 14, 13, 11, 12, 2, 7, 5, 4, 3.
        ButtonStrokeBinding4 binding = new ButtonStrokeBinding4(null, view, strokeAt14, strokeAt13, buttonAt11,
            buttonAt12, imageAt2, layoutAt7, layoutAt5, textAt4, textAt3);
        binding.dirtyFlags = -1L;
        ((LinearLayoutCompat) views[0]).setTag(null);
        binding.tagRoot(view);
        binding.requestFullRebind();
        return binding;
      }
      case 34: {
        if (!"layout/fragment_kyc_g_joy_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_kyc_g_joy is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includedLayouts = RadioButtonsBinding.includedLayouts;
        // Nine slots are mapped, with a ConstraintLayout root that is cleared from the array
        // below. There are two RadioButtons, at 3 and 5.
        Object[] views = LayoutBinding.mapBoundViews(view, 9, RadioButtonsBinding.includedLayouts,
            RadioButtonsBinding.viewsWithIds);
        CustomButton buttonAt8 = (CustomButton) views[8];
        CustomTextView textAt2 = (CustomTextView) views[2];
        CustomTextView textAt4 = (CustomTextView) views[4];
        CustomTextView textAt7 = (CustomTextView) views[7];
        ToolbarBinding toolbar = (ToolbarBinding) views[1];
        RadioButton radioAt3 = (RadioButton) views[3];
        RadioButton radioAt5 = (RadioButton) views[5];
        CustomTextView textAt6 = (CustomTextView) views[6];
        // The constructor takes the button at 8, the toolbar at 1 and the radio buttons at 3 and
        // 5.
        RadioButtonsBinding binding = new RadioButtonsBinding(null, view, buttonAt8, toolbar, radioAt3, radioAt5);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.tagRoot(view);
        binding.requestFullRebind();
        return binding;
      }
      case 35: {
        if (!"layout/fragment_kyc_info_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_kyc_info is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includedLayouts = KycUpdateProfileBindingImpl.includedLayouts;
        // Twenty-eight slots are mapped. Here the toolbar binding is at slot 8, not 1, so the
        // index of a shared include depends on each layout and cannot be assumed.
        Object[] views = LayoutBinding.mapBoundViews(view, 28, KycUpdateProfileBindingImpl.includedLayouts,
            KycUpdateProfileBindingImpl.viewsWithIds);
        CustomButton buttonAt27 = (CustomButton) views[27];
        CustomEdittext inputAt5 = (CustomEdittext) views[5];
        CustomEdittext inputAt2 = (CustomEdittext) views[2];
        CustomEdittext inputAt4 = (CustomEdittext) views[4];
        CustomEdittext inputAt7 = (CustomEdittext) views[7];
        CustomEdittext inputAt1 = (CustomEdittext) views[1];
        CustomEdittext inputAt3 = (CustomEdittext) views[3];
        CustomEdittext inputAt24 = (CustomEdittext) views[24];
        ImageView imageAt13 = (ImageView) views[13];
        ImageView imageAt17 = (ImageView) views[17];
        ToolbarBinding toolbar = (ToolbarBinding) views[8];
        CustomSelectItem selectAt22 = (CustomSelectItem) views[22];
        CustomSelectItem selectAt25 = (CustomSelectItem) views[25];
        LinearLayoutCompat layoutAt10 = (LinearLayoutCompat) views[10];
        ScrollView scrollAt9 = (ScrollView) views[9];
        CustomTextView textAt12 = (CustomTextView) views[12];
        CustomTextView textAt16 = (CustomTextView) views[16];
        CustomTextView textAt19 = (CustomTextView) views[19];
        CustomTextView textAt14 = (CustomTextView) views[14];
        CustomTextView textAt11 = (CustomTextView) views[11];
        CustomTextView textAt21 = (CustomTextView) views[21];
        CustomTextView textAt18 = (CustomTextView) views[18];
        CustomTextView textAt23 = (CustomTextView) views[23];
        CustomTextView textAt15 = (CustomTextView) views[15];
        CustomTextView textAt26 = (CustomTextView) views[26];
        CustomTextView textAt6 = (CustomTextView) views[6];
        CustomTextView textAt20 = (CustomTextView) views[20];
        // There are seven CustomEdittext slots and a run of CustomTextView slots. Because of the
        // repeated types, the compiler cannot catch a misplaced argument here.
        KycUpdateProfileBindingImpl binding = new KycUpdateProfileBindingImpl(null, view, buttonAt27, inputAt5,
            inputAt2, inputAt4, inputAt7, inputAt1, inputAt3, inputAt24, imageAt13, imageAt17, toolbar,
            selectAt22, selectAt25, layoutAt10, scrollAt9, textAt19, textAt14, textAt11, textAt21, textAt18,
            textAt23, textAt15, textAt26, textAt6);
        binding.dirtyFlags = -1L;
        // Besides the root, six input fields and textAt6 have their tags cleared through the
        // binding's fields. Each of those fields must be set by the constructor, or the call
        // throws NullPointerException.
        binding.inputAt5.setTag(null);
        binding.inputAt2.setTag(null);
        binding.inputAt4.setTag(null);
        binding.inputAt7.setTag(null);
        binding.inputAt1.setTag(null);
        binding.inputAt3.setTag(null);
        ((LinearLayoutCompat) views[0]).setTag(null);
        binding.textAt6.setTag(null);
        binding.tagRoot(view);
        binding.requestFullRebind();
        return binding;
      }
      case 36: {
        if (!"layout/fragment_kyc_result_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_kyc_result is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = StrokeButtonsFullBinding.viewsWithIds;
        // Fifteen slots come from the id table alone, with the same layout shape as id 33. Here
        // slot 4 is a plain TextView.
        Object[] views = LayoutBinding.mapBoundViews(view, 15, null, StrokeButtonsFullBinding.viewsWithIds);
        CustomButtonStroke strokeAt14 = (CustomButtonStroke) views[14];
        CustomButtonStroke strokeAt13 = (CustomButtonStroke) views[13];
        CustomButton buttonAt11 = (CustomButton) views[11];
        CustomButton buttonAt12 = (CustomButton) views[12];
        ImageView imageAt6 = (ImageView) views[6];
        ImageView imageAt8 = (ImageView) views[8];
        ImageView imageAt2 = (ImageView) views[2];
        LinearLayoutCompat layoutAt1 = (LinearLayoutCompat) views[1];
        LinearLayoutCompat layoutAt7 = (LinearLayoutCompat) views[7];
        LinearLayoutCompat layoutAt5 = (LinearLayoutCompat) views[5];
        TextView textAt4 = (TextView) views[4];
        CustomTextView textAt9 = (CustomTextView) views[9];
        CustomTextView textAt3 = (CustomTextView) views[3];
        CustomTextViewButton textButtonAt10 = (CustomTextViewButton) views[10];
        // The constructor also takes the CustomTextViewButton from slot 10 as its last argument.
        StrokeButtonsFullBinding binding = new StrokeButtonsFullBinding(null, view, strokeAt14, strokeAt13,
            buttonAt11, buttonAt12, imageAt2, layoutAt7, layoutAt5, textAt4, textAt3, textButtonAt10);
        binding.dirtyFlags = -1L;
        ((LinearLayoutCompat) views[0]).setTag(null);
        binding.tagRoot(view);
        binding.requestFullRebind();
        return binding;
      }
      case 37: {
        if (!"layout/fragment_kyc_select_profile_upload_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_kyc_select_profile_upload is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includedLayouts = ButtonBinding.includedLayouts;
        // Ten slots are mapped: a toolbar binding at 1, radio buttons at 2 and 3, and a
        // CustomButton at 9.
        Object[] views = LayoutBinding.mapBoundViews(view, 10, ButtonBinding.includedLayouts,
            ButtonBinding.viewsWithIds);
        CustomButton buttonAt9 = (CustomButton) views[9];
        ImageView imageAt6 = (ImageView) views[6];
        ToolbarBinding toolbar = (ToolbarBinding) views[1];
        LinearLayoutCompat layoutAt5 = (LinearLayoutCompat) views[5];
        LinearLayoutCompat layoutAt8 = (LinearLayoutCompat) views[8];
        RadioButton radioAt2 = (RadioButton) views[2];
        RadioButton radioAt3 = (RadioButton) views[3];
        CustomTextView textAt4 = (CustomTextView) views[4];
        CustomTextView textAt7 = (CustomTextView) views[7];
        // The constructor takes slots in the order 9, 1, 5, 8, 2, 3, 4, 7.
        ButtonBinding binding = new ButtonBinding(null, view, buttonAt9, toolbar, layoutAt5, layoutAt8, radioAt2,
            radioAt3, textAt4, textAt7);
        binding.dirtyFlags = -1L;
        ((LinearLayoutCompat) views[0]).setTag(null);
        binding.tagRoot(view);
        binding.requestFullRebind();
        return binding;
      }
      case 38:
        if (!"layout/fragment_kyc_start_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_kyc_start is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // KycStepBinding2 gets only the root view once the tag matches.
        return new KycStepBinding2(view);
      case 39: {
        if (!"layout/fragment_kyc_trueid_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_kyc_trueid is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Only the root slot is mapped. The binding is built with 0 and null instead of views, and
        // the root's tag is then cleared from the array.
        Object[] views = LayoutBinding.mapBoundViews(view, 1, null, null);
        ViewBindingHolder binding = new ViewBindingHolder(0, view, null);
        binding.dirtyFlags = -1L;
        ((LinearLayoutCompat) views[0]).setTag(null);
        binding.tagRoot(view);
        binding.requestFullRebind();
        return binding;
      }
      case 40:
        if (!"layout/fragment_kyc_v_j_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_kyc_v_j is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // This is the second use of VariantBinding, here with 1 as the second argument, against 0
        // for id 1.
        return new VariantBinding(view, 1);
      case 41:
        if (!"layout/fragment_language_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_language is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // ButtonHeaderSectionBinding gets only the root view once the tag matches.
        return new ButtonHeaderSectionBinding(view);
      case 42: {
        if (!"layout/fragment_layout_camera_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_layout_camera is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = CameraPassportBindingImpl.viewsWithIds;
        // Nine slots come from the id table alone, with a ConstraintLayout root. The SurfaceView
        // at slot 1 is the custom class imported from the customLayout package, not the platform
        // SurfaceView.
        Object[] views = LayoutBinding.mapBoundViews(view, 9, null, CameraPassportBindingImpl.viewsWithIds);
        ImageView imageAt5 = (ImageView) views[5];
        ImageView imageAt4 = (ImageView) views[4];
        LayoutOverlayCameraPassport overlayAt3 = (LayoutOverlayCameraPassport) views[3];
        SurfaceView surfaceAt1 = (SurfaceView) views[1];
        CustomTextView textAt7 = (CustomTextView) views[7];
        CustomTextView textAt8 = (CustomTextView) views[8];
        CustomTextView textAt6 = (CustomTextView) views[6];
        View viewAt2 = (View) views[2];
        // The constructor takes slots in the order 5, 4, 3, 1, 7, 8, 6, 2. Slot 2 is a plain View.
        CameraPassportBindingImpl binding = new CameraPassportBindingImpl(null, view, imageAt5, imageAt4,
            overlayAt3, surfaceAt1, textAt7, textAt8, textAt6, viewAt2);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.tagRoot(view);
        binding.requestFullRebind();
        return binding;
      }
      case 43:
        if (!"layout/fragment_link_bank_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_link_bank is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // ListBindingImpl gets only the root view once the tag matches.
        return new ListBindingImpl(view);
      case 44: {
        if (!"layout/fragment_link_bank_napas_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_link_bank_napas is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includedLayouts = LinkBankBinding.includedLayouts;
        // Thirteen slots are mapped. Slot 5 is a plain EditText among the CustomEdittext slots at
        // 3, 6 and 9, so its cast differs from those of its neighbours.
        Object[] views = LayoutBinding.mapBoundViews(view, 13, LinkBankBinding.includedLayouts,
            LinkBankBinding.viewsWithIds);
        CustomButton buttonAt12 = (CustomButton) views[12];
        CustomEdittext inputAt3 = (CustomEdittext) views[3];
        EditText plainInputAt5 = (EditText) views[5];
        CustomEdittext inputAt6 = (CustomEdittext) views[6];
        CustomEdittext inputAt9 = (CustomEdittext) views[9];
        ToolbarBinding toolbar = (ToolbarBinding) views[1];
        CustomConditionLinkBank conditionAt11 = (CustomConditionLinkBank) views[11];
        ScrollView scrollAt2 = (ScrollView) views[2];
        CustomTextView textAt4 = (CustomTextView) views[4];
        CustomTextView textAt7 = (CustomTextView) views[7];
        CustomTextView textAt10 = (CustomTextView) views[10];
        CustomTextView textAt8 = (CustomTextView) views[8];
        // The constructor takes slots in the order 12, 3, 5, 6, 9, 1, 11, 2, 4, 7, 10, 8.
        LinkBankBinding binding = new LinkBankBinding(null, view, buttonAt12, inputAt3, plainInputAt5, inputAt6,
            inputAt9, toolbar, conditionAt11, scrollAt2, textAt4, textAt7, textAt10, textAt8);
        binding.dirtyFlags = -1L;
        ((LinearLayoutCompat) views[0]).setTag(null);
        binding.tagRoot(view);
        binding.requestFullRebind();
        return binding;
      }
      case 45: {
        if (!"layout/fragment_link_h_d_bank_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_link_h_d_bank is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includedLayouts = EditBankFormBinding.includedLayouts;
        // Fifteen slots are mapped. The root at 0 is passed to the constructor, so its tag is
        // cleared through the rootLayout field below rather than from the array.
        Object[] views = LayoutBinding.mapBoundViews(view, 15, EditBankFormBinding.includedLayouts,
            EditBankFormBinding.viewsWithIds);
        CustomButton buttonAt14 = (CustomButton) views[14];
        CustomEdittext inputAt11 = (CustomEdittext) views[11];
        CustomEdittext inputAt4 = (CustomEdittext) views[4];
        CustomEdittext inputAt8 = (CustomEdittext) views[8];
        CustomEdittext inputAt6 = (CustomEdittext) views[6];
        ImageView imageAt3 = (ImageView) views[3];
        CustomConditionLinkBank conditionAt13 = (CustomConditionLinkBank) views[13];
        ToolbarBinding toolbar = (ToolbarBinding) views[1];
        LinearLayoutCompat layoutAt10 = (LinearLayoutCompat) views[10];
        LinearLayoutCompat rootLayout = (LinearLayoutCompat) views[0];
        ScrollView scrollAt2 = (ScrollView) views[2];
        CustomTextView textAt9 = (CustomTextView) views[9];
        CustomTextView textAt7 = (CustomTextView) views[7];
        CustomTextView textAt5 = (CustomTextView) views[5];
        CustomTextView textAt12 = (CustomTextView) views[12];
        // The constructor takes slots in the order 14, 11, 4, 8, 6, 13, 1, 10, 0, 2, 9, 7, 5, 12.
        EditBankFormBinding binding = new EditBankFormBinding(null, view, buttonAt14, inputAt11, inputAt4,
            inputAt8, inputAt6, conditionAt13, toolbar, layoutAt10, rootLayout, scrollAt2, textAt9, textAt7,
            textAt5, textAt12);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.tagRoot(view);
        binding.requestFullRebind();
        return binding;
      }
      case 46: {
        if (!"layout/fragment_login_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_login is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includedLayouts = OrderDetailBinding.includedLayouts;
        // Nine slots are mapped. The toolbar binding is at 2 and a ViewPager2 at 4, and slots 0
        // and 1 are both LinearLayoutCompat.
        Object[] views = LayoutBinding.mapBoundViews(view, 9, OrderDetailBinding.includedLayouts,
            OrderDetailBinding.viewsWithIds);
        CustomButton buttonAt8 = (CustomButton) views[8];
        ToolbarBinding toolbar = (ToolbarBinding) views[2];
        LinearLayoutCompat layoutAt5 = (LinearLayoutCompat) views[5];
        CustomTextView textAt6 = (CustomTextView) views[6];
        CustomTextView textAt7 = (CustomTextView) views[7];
        CustomTextView textAt3 = (CustomTextView) views[3];
        ViewPager2 pagerAt4 = (ViewPager2) views[4];
        OrderDetailBinding binding = new OrderDetailBinding(null, view, buttonAt8, toolbar, layoutAt5, textAt6,
            textAt7, textAt3, pagerAt4);
        // After the flags are set, tags are cleared on both slot 0 and slot 1, since neither goes
        // to the constructor.
        binding.dirtyFlags = -1L;
        ((LinearLayoutCompat) views[0]).setTag(null);
        ((LinearLayoutCompat) views[1]).setTag(null);
        binding.tagRoot(view);
        binding.requestFullRebind();
        return binding;
      }
      case 47: {
        if (!"layout/fragment_login_layout_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_login_layout is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = EmptyStateBinding.viewsWithIds;
        // Two slots come from the id table alone: the root and an ImageView at 1.
        Object[] views = LayoutBinding.mapBoundViews(view, 2, null, EmptyStateBinding.viewsWithIds);
        ImageView imageAt1 = (ImageView) views[1];
        // EmptyStateBinding is built with 0, the view and null, not with the mapped slots.
        EmptyStateBinding binding = new EmptyStateBinding(0, view, null);
        binding.dirtyFlags = -1L;
        ((LinearLayoutCompat) views[0]).setTag(null);
        binding.tagRoot(view);
        binding.requestFullRebind();
        return binding;
      }
      case 48: {
        if (!"layout/fragment_method_payment_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_method_payment is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includedLayouts = WalletItemBinding.includedLayouts;
        Object[] views = LayoutBinding.mapBoundViews(view, 5, WalletItemBinding.includedLayouts,
            WalletItemBinding.viewsWithIds);
        // The toolbar binding is at slot 2 and the included MethodPaymentSectionBinding at 3. Only
        // these two go to the constructor.
        ToolbarBinding toolbar = (ToolbarBinding) views[2];
        MethodPaymentSectionBinding sectionAt3 = (MethodPaymentSectionBinding) views[3];
        RecyclerView listAt4 = (RecyclerView) views[4];
        WalletItemBinding binding = new WalletItemBinding(null, view, toolbar, sectionAt3);
        // Both LinearLayoutCompat slots, 0 and 1, have their tags cleared after the flags are set.
        binding.dirtyFlags = -1L;
        ((LinearLayoutCompat) views[0]).setTag(null);
        ((LinearLayoutCompat) views[1]).setTag(null);
        binding.tagRoot(view);
        binding.requestFullRebind();
        return binding;
      }
      case 49:
        if (!"layout/fragment_my_bill_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_my_bill is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // HeaderShadowBinding gets only the root view once the tag matches.
        return new HeaderShadowBinding(view);
      case 50: {
        if (!"layout/fragment_my_qr_0".equals(tag)) {
          String message = H_2.j(tag, "The tag for fragment_my_qr is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includedLayouts = MainPageBinding.includedLayouts;
        // Twenty-four slots are mapped, indices 0 to 23. There are seven ImageViews, several
        // LinearLayoutCompat containers, a CustomProgressBar at 12 and a LinearLayout root at 0.
        Object[] views = LayoutBinding.mapBoundViews(view, 24, MainPageBinding.includedLayouts,
            MainPageBinding.viewsWithIds);
        LinearLayoutCompat layoutAt18 = (LinearLayoutCompat) views[18];
        LinearLayoutCompat layoutAt21 = (LinearLayoutCompat) views[21];
        ImageView imageAt11 = (ImageView) views[11];
        ImageView imageAt7 = (ImageView) views[7];
        ImageView imageAt16 = (ImageView) views[16];
        ImageView imageAt8 = (ImageView) views[8];
        ImageView imageAt19 = (ImageView) views[19];
        ImageView imageAt4 = (ImageView) views[4];
        ImageView imageAt22 = (ImageView) views[22];
        LinearLayoutCompat layoutAt14 = (LinearLayoutCompat) views[14];
        LinearLayoutCompat layoutAt17 = (LinearLayoutCompat) views[17];
        LinearLayoutCompat layoutAt3 = (LinearLayoutCompat) views[3];
        ToolbarBinding toolbar = (ToolbarBinding) views[1];
        LinearLayout rootLayout = (LinearLayout) views[0];
        CustomProgressBar progressAt12 = (CustomProgressBar) views[12];
        CustomTextView textAt15 = (CustomTextView) views[15];
        CustomTextView textAt2 = (CustomTextView) views[2];
        TextView textAt20 = (TextView) views[20];
        CustomTextView textAt9 = (CustomTextView) views[9];
        CustomTextView textAt5 = (CustomTextView) views[5];
        CustomTextView textAt6 = (CustomTextView) views[6];
        CustomTextView textAt10 = (CustomTextView) views[10];
        TextView textAt23 = (TextView) views[23];
        CustomTextView textAt13 = (CustomTextView) views[13];
        // The root at slot 0 is passed as rootLayout, so its tag is cleared through that field.
        // The many same-typed ImageView and CustomTextView arguments have to stay in exactly this
        // order.
        MainPageBinding binding = new MainPageBinding(null, view, layoutAt18, layoutAt21, imageAt11, imageAt7,
            imageAt16, imageAt8, imageAt19, imageAt4, imageAt22, layoutAt14, layoutAt17, layoutAt3, toolbar,
            rootLayout, progressAt12, textAt15, textAt20, textAt9, textAt5, textAt6, textAt10, textAt23,
            textAt13);
        binding.dirtyFlags = -1L;
        // Only the root needs its tag cleared for this layout.
        binding.rootLayout.setTag(null);
        binding.tagRoot(view);
        binding.requestFullRebind();
        return binding;
      }
      default:
        // Any id outside 1 to 50, including 0 and negative values, gets null without a tag check.
        // Null tells the caller that this method has no binding for that id.
        return null;
    }
  }
}
