/*
 * Turns a numeric layout id plus the tag found on an inflated root view into a new binding object
 * for that layout, for ids 51 through 100. createBinderForLayoutId first switches on the id, then
 * checks that the tag equals the one string expected for that id. A mismatched tag throws
 * IllegalArgumentException, and an id outside the range returns null. About half the cases hand
 * the root view straight to a binding constructor. The rest call BaseBinding.mapBindings to gather
 * the layout's views into an array, pick entries out by index, build the binding, then in a fixed
 * order set dirtyFlags, clear the root's tag, call setRootTag and call invalidateAll.
 */
package vn.bellano.gpaysdkmodule;

import databinding.AppConstants;
import databinding.BaseBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import app.ui.binding.ScreenBindingImpl;
import app.ui.binding.ProgressBindingImpl;
import app.ui.binding.RefreshBindingImpl;
import app.ui.binding.RecyclerListBinding;
import app.ui.binding.WalletBinding;
import app.ui.binding.TransactionDetailBinding;
import app.ui.binding.TabbedListBinding;
import app.ui.binding.RefreshableGridBinding;
import app.ui.binding.WalletBalanceScreenBinding;
import app.ui.binding.FormBinding;
import app.ui.binding.ProfileEditBinding;
import app.ui.binding.TabPagerBinding;
import app.ui.binding.KycFormBinding;
import app.ui.binding.LineHeightBinding;
import app.ui.binding.RefreshLayoutBinding;
import app.ui.binding.WalletFormBinding;
import app.ui.binding.ThreeItemBinding;
import app.ui.binding.HeaderLoadingBinding;
import app.ui.binding.LinearLayoutBinding;
import app.ui.binding.LinearItemBinding;
import app.ui.binding.WalletDetailBinding;
import app.ui.binding.SingleTextBinding;
import app.ui.binding.PageListBinding;
import app.ui.binding.CompatItemBinding;
import app.ui.binding.PaymentFragmentBindingImpl;
import app.ui.binding.ListItemBindingImpl;
import app.ui.binding.CodeScannerBinding;
import app.ui.binding.ButtonImageBinding4;
import app.ui.binding.ButtonIncludeBinding2;
import app.ui.binding.ButtonStrokeIncludeBinding;
import app.ui.binding.ProgressBinding3;
import app.ui.binding.SearchHeaderBinding;
import app.ui.binding.StrokeButtonsBinding;
import app.ui.binding.ListItemBinding3;
import app.ui.binding.PaymentResultBinding;
import app.ui.binding.ButtonTextBinding;
import app.ui.binding.LoadingBinding2;
import app.ui.binding.LayoutShadowBinding;
import app.ui.binding.TextPairBinding;
import app.ui.binding.AbstractEditBinding;
import app.ui.binding.LayoutWithCompatBindingImpl;
import app.ui.binding.ButtonStrokeBindingImpl;
import app.ui.binding.ConstraintEditTextBinding;
import app.ui.binding.IdListBinding;
import binding.PageLoadingBinding;
import app.ui.binding.ShadowBinding;
import app.ui.binding.CardRowBinding;
import app.ui.binding.SearchBinding;
import app.ui.binding.PinBinding;
import app.ui.binding.TransferMethodBinding;
import app.ui.binding.PaymentResultBinding2;
import app.ui.binding.TextButtonBinding2;
import app.ui.binding.HeaderButtonBinding2;
import app.ui.binding.LineHeightLayoutBinding;
import app.ui.binding.FormScreenBinding;
import app.ui.binding.ButtonImageCardBinding;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButtonStroke;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEdittext;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomSwitch;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextViewButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.customScanner.CodeScannerView;

/**
 * Has no fields; its only member is a static factory, so callers reach it as
 * DataBinderMapperImpl.createBinderForLayoutId without creating an instance.
 */
public class DataBinderMapperImpl extends AppConstants {
    /**
     * Returns a new binding for layoutId, throws IllegalArgumentException when tag is not the
     * string expected for that id, and returns null for ids it does not handle. Every successful
     * path ends in a new expression, so two calls with the same view give two distinct objects.
     * The tag is compared by calling equals on the string literal, so a null tag or a non-String
     * tag is simply unequal and reaches the throw rather than causing a NullPointerException.
     */
    public static BaseBinding createBinderForLayoutId(int layoutId, View view, Object tag) {
        // Only ids 51 to 100 have cases; every other int, including 0 and negative values, falls
        // to default. Each case accepts exactly one tag, the layout path ending in _0, so an id
        // and a tag from different layouts never match. For example, id 55 with
        // "layout/fragment_payment_0" throws, although that same tag is accepted for id 56.
        switch (layoutId) {
            case 51:
                // Example: id 51 with tag "layout/fragment_notification_0" returns a
                // TabPagerBinding. Id 51 with a null tag skips this branch and reaches the throw
                // below.
                if ("layout/fragment_notification_0".equals(tag)) {
                    // The root view is the only argument, so finding child views and any tag
                    // handling are left to the TabPagerBinding constructor. Nothing else is done
                    // here before returning.
                    return new TabPagerBinding(view);
                }
                // The throw ends the case, so control never falls into the next case even though
                // no break is written; removing a throw would let a bad tag run into the following
                // case's tag check.
                throw new IllegalArgumentException(H_2.j(tag, "The tag for fragment_notification is invalid. Received: "));
            case 52:
                if ("layout/fragment_notification_layout_0".equals(tag)) {
                    // Same short form as id 51: the constructor gets only the root view, and the
                    // result is returned as built.
                    return new RefreshLayoutBinding(view);
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for fragment_notification_layout is invalid. Received: "));
            case 53:
                if ("layout/fragment_other_service_more_0".equals(tag)) {
                    // Short form again; no dirtyFlags, setRootTag or invalidateAll step runs in
                    // this method for HeaderLoadingBinding.
                    return new HeaderLoadingBinding(view);
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for fragment_other_service_more is invalid. Received: "));
            case 54:
                if ("layout/fragment_password_and_security_0".equals(tag)) {
                    // WalletDetailBinding is built from the root view alone; a tag check failure
                    // for this id throws like every other case.
                    return new WalletDetailBinding(view);
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for fragment_password_and_security is invalid. Received: "));
            case 55:
                if ("layout/fragment_pay_bill_page_0".equals(tag)) {
                    // Collects the layout's views into an array of seven slots, indices 0 to 6,
                    // and every index read below lies in that range. Slots 1 and 2 hold binding
                    // objects (CardRowBinding, ProgressBinding3) rather than views. Unlike the
                    // calls that pass null as the third argument, this one passes
                    // PageListBinding.INCLUDES.
                    Object[] views = BaseBinding.mapBindings(view, 7, PageListBinding.INCLUDES, PageListBinding.ID_TO_INDEX);
                    // Each cast fixes the type expected at that slot. If the object at an index
                    // has another type, the cast throws ClassCastException and no binding is
                    // returned.
                    RecyclerView recycler6 = (RecyclerView) views[6];
                    ProgressBinding3 progress2 = (ProgressBinding3) views[2];
                    NestedScrollView scroll3 = (NestedScrollView) views[3];
                    CardRowBinding header1 = (CardRowBinding) views[1];
                    RecyclerView recycler5 = (RecyclerView) views[5];
                    CustomTextViewButton textButton4 = (CustomTextViewButton) views[4];
                    // The constructor takes recycler6, progress2, header1, recycler5 and
                    // textButton4 in that sequence, which is not array order. Swapping the two
                    // RecyclerView arguments would still compile but hand the constructor the
                    // other list view.
                    PageListBinding result = new PageListBinding(null, view, recycler6, progress2, header1, recycler5, textButton4);
                    // -1L has all 64 bits set, so every dirty flag is raised first. The
                    // RelativeLayout root at slot 0 then has its tag set to null, after the check
                    // above has already read that tag.
                    result.dirtyFlags = -1L;
                    ((RelativeLayout) views[0]).setTag(null);
                    // setRootTag receives the root view after its tag is cleared, and
                    // invalidateAll comes last. Every mapBindings case repeats this order:
                    // dirtyFlags, clear root tag, setRootTag, invalidateAll.
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for fragment_pay_bill_page is invalid. Received: "));
            case 56:
                if ("layout/fragment_payment_0".equals(tag)) {
                    // PaymentFragmentBindingImpl is built from the root view alone, like the other
                    // short cases.
                    return new PaymentFragmentBindingImpl(view);
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for fragment_payment is invalid. Received: "));
            case 57:
                if ("layout/fragment_qr_code_0".equals(tag)) {
                    // Eleven slots, indices 0 to 10. The include argument is null here, and every
                    // slot read below is cast to a view type, none to a binding type, in contrast
                    // with id 55.
                    Object[] views = BaseBinding.mapBindings(view, 11, null, CodeScannerBinding.viewIds);
                    FrameLayout frame1 = (FrameLayout) views[1];
                    ImageView image3 = (ImageView) views[3];
                    ImageView image5 = (ImageView) views[5];
                    LinearLayoutCompat compat9 = (LinearLayoutCompat) views[9];
                    LinearLayoutCompat compat7 = (LinearLayoutCompat) views[7];
                    LinearLayoutCompat compat8 = (LinearLayoutCompat) views[8];
                    LinearLayoutCompat compat10 = (LinearLayoutCompat) views[10];
                    LinearLayout layout6 = (LinearLayout) views[6];
                    LinearLayoutCompat compat4 = (LinearLayoutCompat) views[4];
                    // Slot 2 must be a CodeScannerView from this module's customScanner package.
                    // The constructor arguments after view follow their own order rather than
                    // array order; for example, compat9 comes before compat7.
                    CodeScannerView scanner2 = (CodeScannerView) views[2];
                    CodeScannerBinding result = new CodeScannerBinding(null, view, frame1, image3, image5, compat9, compat7, compat10, layout6, scanner2);
                    // Raises all flags before the FrameLayout root at slot 0 has its tag cleared.
                    // Because slot 0 is cast to FrameLayout here, a layout whose root is another
                    // type would fail at that cast.
                    result.dirtyFlags = -1L;
                    ((FrameLayout) views[0]).setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for fragment_qr_code is invalid. Received: "));
            case 58:
                if ("layout/fragment_qr_code_info_payment_0".equals(tag)) {
                    // ButtonIncludeBinding2 receives only the root view; the tag check above is
                    // the only validation this method performs for id 58.
                    return new ButtonIncludeBinding2(view);
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for fragment_qr_code_info_payment is invalid. Received: "));
            case 59:
                if ("layout/fragment_receiver_picker_0".equals(tag)) {
                    // Nine slots, 0 to 8, read through SearchHeaderBinding.viewIdMap together with
                    // its include table. Slots 1 and 2 are CardRowBinding and AbstractEditBinding
                    // objects, and the rest are views.
                    Object[] views = BaseBinding.mapBindings(view, 9, SearchHeaderBinding.includes, SearchHeaderBinding.viewIdMap);
                    CardRowBinding header1 = (CardRowBinding) views[1];
                    AbstractEditBinding edit2 = (AbstractEditBinding) views[2];
                    LinearLayoutCompat compat7 = (LinearLayoutCompat) views[7];
                    RecyclerView recycler6 = (RecyclerView) views[6];
                    RecyclerView recycler4 = (RecyclerView) views[4];
                    CustomTextView text5 = (CustomTextView) views[5];
                    TextView text8 = (TextView) views[8];
                    CustomTextView text3 = (CustomTextView) views[3];
                    // Every slot from 1 to 8 reaches the constructor, in the order 1, 2, 7, 6, 4,
                    // 5, 8, 3. Slot 0 is used only to clear its tag.
                    SearchHeaderBinding result = new SearchHeaderBinding(null, view, header1, edit2, compat7, recycler6, recycler4, text5, text8, text3);
                    // All flags are raised before the LinearLayoutCompat root at slot 0 loses its
                    // tag, which keeps the shared order used by every mapBindings case.
                    result.dirtyFlags = -1L;
                    ((LinearLayoutCompat) views[0]).setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for fragment_receiver_picker is invalid. Received: "));
            case 60:
                if ("layout/fragment_result_payment_transaction_0".equals(tag)) {
                    // PaymentResultBinding is created from the root view only and returned without
                    // any flag or tag steps here.
                    return new PaymentResultBinding(view);
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for fragment_result_payment_transaction is invalid. Received: "));
            case 61:
                if ("layout/fragment_result_transaction_0".equals(tag)) {
                    // LayoutShadowBinding follows the same one-argument form; id 61 and id 60
                    // accept different tags even though both are short cases.
                    return new LayoutShadowBinding(view);
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for fragment_result_transaction is invalid. Received: "));
            case 62:
                if ("layout/fragment_result_wallet_transaction_0".equals(tag)) {
                    // Eighteen slots, 0 to 17, with no include table. Slot 0 is cast to
                    // LinearLayoutCompat and, unlike the earlier cases, it is passed to the
                    // constructor as compat0.
                    Object[] views = BaseBinding.mapBindings(view, 18, null, LayoutWithCompatBindingImpl.viewsWithIds);
                    ImageView image8 = (ImageView) views[8];
                    ImageView image2 = (ImageView) views[2];
                    CustomButton button17 = (CustomButton) views[17];
                    LinearLayoutCompat compat4 = (LinearLayoutCompat) views[4];
                    LinearLayoutCompat compat11 = (LinearLayoutCompat) views[11];
                    LinearLayoutCompat compat0 = (LinearLayoutCompat) views[0];
                    LinearLayoutCompat compat7 = (LinearLayoutCompat) views[7];
                    LinearLayoutCompat compat13 = (LinearLayoutCompat) views[13];
                    LinearLayoutCompat compat16 = (LinearLayoutCompat) views[16];
                    CustomProgressBar progress10 = (CustomProgressBar) views[10];
                    CustomTextView text9 = (CustomTextView) views[9];
                    CustomTextView text6 = (CustomTextView) views[6];
                    CustomTextView text5 = (CustomTextView) views[5];
                    CustomTextView text14 = (CustomTextView) views[14];
                    CustomTextView text3 = (CustomTextView) views[3];
                    CustomTextView text1 = (CustomTextView) views[1];
                    CustomTextView text15 = (CustomTextView) views[15];
                    CustomTextView text12 = (CustomTextView) views[12];
                    // The constructor takes the root view and compat0, the slot 0 root.
                    LayoutWithCompatBindingImpl result = new LayoutWithCompatBindingImpl(null, view, compat0);
                    result.dirtyFlags = -1L;
                    // The root's tag is cleared through result.rootLayout rather than through a
                    // cast of views[0]. This step still sits between the dirtyFlags assignment and
                    // setRootTag, as in the other cases.
                    result.rootLayout.setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for fragment_result_wallet_transaction is invalid. Received: "));
            case 63:
                if ("layout/fragment_scan_0".equals(tag)) {
                    // Two slots: slot 0 is the LinearLayout root and slot 1 a SurfaceView.
                    // SurfaceView is written with its full android.view package name because it is
                    // not among the imports.
                    Object[] views = BaseBinding.mapBindings(view, 2, null, IdListBinding.idIndex);
                    android.view.SurfaceView surface1 = (android.view.SurfaceView) views[1];
                    LinearLayout layout0 = (LinearLayout) views[0];
                    // Only the root LinearLayout goes to the constructor, and its tag is then
                    // cleared through result.rootLayout.
                    IdListBinding result = new IdListBinding(null, view, layout0);
                    result.dirtyFlags = -1L;
                    result.rootLayout.setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for fragment_scan is invalid. Received: "));
            case 64:
                if ("layout/fragment_scan_connect_print_0".equals(tag)) {
                    // Six slots, 0 to 5. PageLoadingBinding here comes from the binding package,
                    // not app.ui.binding like the other result types, so its static tables are
                    // read from that class.
                    Object[] views = BaseBinding.mapBindings(view, 6, PageLoadingBinding.includedLayouts, PageLoadingBinding.idIndex);
                    ProgressBinding3 progress3 = (ProgressBinding3) views[3];
                    CardRowBinding header2 = (CardRowBinding) views[2];
                    RecyclerView recycler5 = (RecyclerView) views[5];
                    TextView text4 = (TextView) views[4];
                    // Besides the root view, the constructor receives progress3 and header2, both
                    // binding objects taken from the array.
                    PageLoadingBinding result = new PageLoadingBinding(null, view, progress3, header2);
                    // With all flags raised, two tags are cleared before setRootTag: the
                    // ConstraintLayout root at slot 0 and the LinearLayout at slot 1.
                    result.dirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    ((LinearLayout) views[1]).setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for fragment_scan_connect_print is invalid. Received: "));
            case 65:
                if ("layout/fragment_select_bank_transfer_0".equals(tag)) {
                    // SearchBinding is built from the root view alone, so id 65 has no slot casts
                    // that could throw ClassCastException in this method.
                    return new SearchBinding(view);
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for fragment_select_bank_transfer is invalid. Received: "));
            case 66:
                if ("layout/fragment_select_method_transfer_0".equals(tag)) {
                    // TransferMethodBinding follows the one-argument form; only the tag equality
                    // decides between returning it and throwing.
                    return new TransferMethodBinding(view);
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for fragment_select_method_transfer is invalid. Received: "));
            case 67:
                if ("layout/fragment_select_package_bill_0".equals(tag)) {
                    // Twelve slots, 0 to 11. Slot 1 is the nested CardRowBinding, the others are
                    // views, and slot 0 is the LinearLayoutCompat root.
                    Object[] views = BaseBinding.mapBindings(view, 12, HeaderButtonBinding2.includes, HeaderButtonBinding2.viewsWithIds);
                    CustomButton button11 = (CustomButton) views[11];
                    CustomTextView text9 = (CustomTextView) views[9];
                    CustomTextView text6 = (CustomTextView) views[6];
                    CustomTextView text7 = (CustomTextView) views[7];
                    CardRowBinding header1 = (CardRowBinding) views[1];
                    ImageView image3 = (ImageView) views[3];
                    LinearLayoutCompat compat2 = (LinearLayoutCompat) views[2];
                    CustomTextView text8 = (CustomTextView) views[8];
                    CustomTextView text10 = (CustomTextView) views[10];
                    CustomTextView text4 = (CustomTextView) views[4];
                    CustomTextView text5 = (CustomTextView) views[5];
                    // Nine arguments follow the root view, in slot order 11, 9, 6, 7, 1, 3, 8, 10,
                    // 4. Any layout change that renumbers slots has to keep these casts and this
                    // order in step.
                    HeaderButtonBinding2 result = new HeaderButtonBinding2(null, view, button11, text9, text6, text7, header1, image3, text8, text10, text4);
                    result.dirtyFlags = -1L;
                    ((LinearLayoutCompat) views[0]).setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for fragment_select_package_bill is invalid. Received: "));
            case 68:
                if ("layout/fragment_select_package_topup_0".equals(tag)) {
                    // FormScreenBinding receives only the root view, like the other short cases.
                    return new FormScreenBinding(view);
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for fragment_select_package_topup is invalid. Received: "));
            case 69:
                if ("layout/fragment_support_center_0".equals(tag)) {
                    // Four slots, 0 to 3, with slot 1 a CardRowBinding and slots 2 and 3
                    // TextViews.
                    Object[] views = BaseBinding.mapBindings(view, 4, ScreenBindingImpl.includedLayouts, ScreenBindingImpl.viewIds);
                    CardRowBinding header1 = (CardRowBinding) views[1];
                    TextView text2 = (TextView) views[2];
                    TextView text3 = (TextView) views[3];
                    // Besides the root view, the constructor receives header1 and the int literal
                    // 1; this method passes that literal unchanged.
                    ScreenBindingImpl result = new ScreenBindingImpl(null, view, header1, 1);
                    result.dirtyFlags = -1L;
                    ((LinearLayoutCompat) views[0]).setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for fragment_support_center is invalid. Received: "));
            case 70:
                if ("layout/fragment_support_center_problem_0".equals(tag)) {
                    // RefreshBindingImpl is built from the root view only; an unequal tag for id
                    // 70 throws below.
                    return new RefreshBindingImpl(view);
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for fragment_support_center_problem is invalid. Received: "));
            case 71:
                if ("layout/fragment_topup_0".equals(tag)) {
                    // WalletBinding is returned directly from its one-argument constructor.
                    return new WalletBinding(view);
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for fragment_topup is invalid. Received: "));
            case 72:
                if ("layout/fragment_transaction_detail_0".equals(tag)) {
                    // TransactionDetailBinding also takes the root view alone, with no array
                    // lookup in this method.
                    return new TransactionDetailBinding(view);
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for fragment_transaction_detail is invalid. Received: "));
            case 73:
                if ("layout/fragment_transaction_history_0".equals(tag)) {
                    // Nine slots, 0 to 8, holding two nested bindings: CardRowBinding at slot 1
                    // and ConstraintEditTextBinding at slot 2. Slots 3 and 4 are the TabLayout and
                    // the ViewPager2.
                    Object[] views = BaseBinding.mapBindings(view, 9, TabbedListBinding.includedLayouts, TabbedListBinding.viewIndexes);
                    FrameLayout frame7 = (FrameLayout) views[7];
                    RecyclerView recycler6 = (RecyclerView) views[6];
                    CardRowBinding header1 = (CardRowBinding) views[1];
                    RelativeLayout relative5 = (RelativeLayout) views[5];
                    ConstraintEditTextBinding edit2 = (ConstraintEditTextBinding) views[2];
                    TabLayout tabs3 = (TabLayout) views[3];
                    ViewPager2 pager4 = (ViewPager2) views[4];
                    CustomTextView text8 = (CustomTextView) views[8];
                    // Arguments follow slot order 7, 6, 1, 5, 2, 3, 4, 8, so every slot from 1 to
                    // 8 reaches the constructor and slot 0 is used only for its tag.
                    TabbedListBinding result = new TabbedListBinding(null, view, frame7, recycler6, header1, relative5, edit2, tabs3, pager4, text8);
                    result.dirtyFlags = -1L;
                    ((LinearLayoutCompat) views[0]).setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for fragment_transaction_history is invalid. Received: "));
            case 74:
                if ("layout/fragment_transaction_history_layout_0".equals(tag)) {
                    // Five slots, 0 to 4, without an include table. Slot 0 is the RelativeLayout
                    // root and slot 1 a SwipeRefreshLayout.
                    Object[] views = BaseBinding.mapBindings(view, 5, null, RefreshableGridBinding.viewIndexes);
                    RelativeLayout relative0 = (RelativeLayout) views[0];
                    FrameLayout frame3 = (FrameLayout) views[3];
                    CustomProgressBar progress4 = (CustomProgressBar) views[4];
                    RecyclerView recycler2 = (RecyclerView) views[2];
                    SwipeRefreshLayout refresh1 = (SwipeRefreshLayout) views[1];
                    // relative0 is both the root slot and the first constructor argument after
                    // view, and its tag is cleared below through result.rootLayout.
                    RefreshableGridBinding result = new RefreshableGridBinding(null, view, relative0, frame3, recycler2, refresh1);
                    result.dirtyFlags = -1L;
                    result.rootLayout.setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for fragment_transaction_history_layout is invalid. Received: "));
            case 75:
                if ("layout/fragment_transfer_0".equals(tag)) {
                    // WalletBalanceScreenBinding is built from the root view alone.
                    return new WalletBalanceScreenBinding(view);
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for fragment_transfer is invalid. Received: "));
            case 76:
                if ("layout/fragment_transfer_to_bank_0".equals(tag)) {
                    // Twenty-five slots, 0 to 24, the largest array in this method. Only slot 1 is
                    // a nested binding (CardRowBinding). The other slots are views, including
                    // plain Buttons at 15 to 18 and a CustomSwitch at 23.
                    Object[] views = BaseBinding.mapBindings(view, 25, FormBinding.includes, FormBinding.viewIds);
                    Button button15 = (Button) views[15];
                    Button button16 = (Button) views[16];
                    Button button17 = (Button) views[17];
                    Button button18 = (Button) views[18];
                    CustomButton button24 = (CustomButton) views[24];
                    EditText edit11 = (EditText) views[11];
                    CustomEdittext edit7 = (CustomEdittext) views[7];
                    CustomEdittext edit12 = (CustomEdittext) views[12];
                    CustomEdittext edit20 = (CustomEdittext) views[20];
                    ImageView image8 = (ImageView) views[8];
                    ImageView image13 = (ImageView) views[13];
                    ImageView image21 = (ImageView) views[21];
                    ImageView image4 = (ImageView) views[4];
                    ImageView image6 = (ImageView) views[6];
                    LinearLayoutCompat compat2 = (LinearLayoutCompat) views[2];
                    LinearLayoutCompat compat10 = (LinearLayoutCompat) views[10];
                    CardRowBinding header1 = (CardRowBinding) views[1];
                    LinearLayoutCompat compat3 = (LinearLayoutCompat) views[3];
                    LinearLayoutCompat compat22 = (LinearLayoutCompat) views[22];
                    CustomSwitch switch23 = (CustomSwitch) views[23];
                    CustomTextView text5 = (CustomTextView) views[5];
                    CustomTextView text9 = (CustomTextView) views[9];
                    CustomTextView text14 = (CustomTextView) views[14];
                    CustomTextView text19 = (CustomTextView) views[19];
                    // Nineteen arguments follow the root view, in slot order 24, 11, 7, 12, 20, 8,
                    // 13, 21, 4, 2, 10, 1, 3, 22, 23, 5, 9, 14, 19. Swapping two same-typed
                    // arguments, such as two CustomEdittext views, would compile but hand the
                    // constructor the wrong view.
                    FormBinding result = new FormBinding(null, view, button24, edit11, edit7, edit12, edit20, image8, image13, image21,
                            image4, compat2, compat10, header1, compat3, compat22, switch23, text5, text9, text14, text19);
                    // As in the other cases, flags go up before the LinearLayoutCompat root at
                    // slot 0 has its tag cleared and before setRootTag runs.
                    result.dirtyFlags = -1L;
                    ((LinearLayoutCompat) views[0]).setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for fragment_transfer_to_bank is invalid. Received: "));
            case 77:
                if ("layout/fragment_update_profile_0".equals(tag)) {
                    // ProfileEditBinding is returned from its one-argument constructor.
                    return new ProfileEditBinding(view);
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for fragment_update_profile is invalid. Received: "));
            case 78:
                if ("layout/fragment_wallet_terms_of_use_0".equals(tag)) {
                    // KycFormBinding takes only the root view; id 78's tag is the only string that
                    // reaches this line.
                    return new KycFormBinding(view);
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for fragment_wallet_terms_of_use is invalid. Received: "));
            case 79:
                if ("layout/fragment_withdraw_0".equals(tag)) {
                    // WalletFormBinding takes only the root view, and the case throws for any
                    // other tag.
                    return new WalletFormBinding(view);
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for fragment_withdraw is invalid. Received: "));
            case 80:
                if ("layout/item_select_bluetooth_0".equals(tag)) {
                    // Four slots, 0 to 3: a ConstraintLayout root and three TextViews at 1 to 3.
                    Object[] views = BaseBinding.mapBindings(view, 4, null, ThreeItemBinding.viewsWithIds);
                    TextView text3 = (TextView) views[3];
                    TextView text2 = (TextView) views[2];
                    TextView text1 = (TextView) views[1];
                    // The constructor is called as (0, view, null) rather than with views from the
                    // array; id 89 uses the same form.
                    ThreeItemBinding result = new ThreeItemBinding(0, view, null);
                    result.dirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for item_select_bluetooth is invalid. Received: "));
            case 81:
                if ("layout/layout_add_img_support_0".equals(tag)) {
                    // A single-slot array with both tables null, so index 0, the
                    // LinearLayoutCompat root, is the only entry and it is read straight off the
                    // returned array.
                    LinearLayoutCompat compat0 = (LinearLayoutCompat) BaseBinding.mapBindings(view, 1, null, null)[0];
                    LinearLayoutBinding result = new LinearLayoutBinding(null, view, compat0);
                    result.dirtyFlags = -1L;
                    // The root's tag is cleared through result.rootLayout after all flags are
                    // raised.
                    result.rootLayout.setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_add_img_support is invalid. Received: "));
            case 82:
                if ("layout/layout_custom_button_0".equals(tag)) {
                    // Three slots: the LinearLayout root at 0, an ImageView at 1 and a
                    // CustomTextView at 2.
                    Object[] views = BaseBinding.mapBindings(view, 3, null, LinearItemBinding.viewsWithIds);
                    ImageView image1 = (ImageView) views[1];
                    LinearLayout layout0 = (LinearLayout) views[0];
                    CustomTextView text2 = (CustomTextView) views[2];
                    // Only the root LinearLayout is handed to the constructor.
                    LinearItemBinding result = new LinearItemBinding(null, view, layout0);
                    result.dirtyFlags = -1L;
                    result.rootLayout.setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_custom_button is invalid. Received: "));
            case 83:
                if ("layout/layout_custom_header_0".equals(tag)) {
                    // Three slots, 0 to 2, looked up through SingleTextBinding.ID_TO_INDEX. Slot 1
                    // is the CustomTextView passed to the constructor.
                    Object[] views = BaseBinding.mapBindings(view, 3, null, SingleTextBinding.ID_TO_INDEX);
                    ImageView image2 = (ImageView) views[2];
                    CustomTextView text1 = (CustomTextView) views[1];
                    SingleTextBinding result = new SingleTextBinding(null, view, text1);
                    // After all flags are raised, this case clears two tags: the ConstraintLayout
                    // root at slot 0, and result.titleView, cast back to CustomTextView.
                    result.dirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    ((CustomTextView) result.titleView).setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_custom_header is invalid. Received: "));
            case 84:
                if ("layout/layout_custom_header_dialog_0".equals(tag)) {
                    // Same three-slot shape as id 83, but the root at slot 0 is a
                    // LinearLayoutCompat, and that root, not slot 1, goes to the constructor.
                    Object[] views = BaseBinding.mapBindings(view, 3, null, CompatItemBinding.ID_TO_INDEX);
                    ImageView image2 = (ImageView) views[2];
                    LinearLayoutCompat compat0 = (LinearLayoutCompat) views[0];
                    CustomTextView text1 = (CustomTextView) views[1];
                    CompatItemBinding result = new CompatItemBinding(null, view, compat0);
                    result.dirtyFlags = -1L;
                    result.rootLayout.setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_custom_header_dialog is invalid. Received: "));
            case 85:
                if ("layout/layout_dialog_add_bill_0".equals(tag)) {
                    // Six slots, 0 to 5. Slot 1 is a nested LineHeightBinding, which ids 87 and 97
                    // also hold at slot 1.
                    Object[] views = BaseBinding.mapBindings(view, 6, ListItemBindingImpl.includes, ListItemBindingImpl.viewIdMap);
                    RecyclerView recycler5 = (RecyclerView) views[5];
                    ImageView image3 = (ImageView) views[3];
                    ImageView image4 = (ImageView) views[4];
                    LineHeightBinding line1 = (LineHeightBinding) views[1];
                    CustomTextView text2 = (CustomTextView) views[2];
                    // Arguments are taken in slot order 5, 4, 1, 2: recycler5, image4, line1 and
                    // text2.
                    ListItemBindingImpl result = new ListItemBindingImpl(null, view, recycler5, image4, line1, text2);
                    result.dirtyFlags = -1L;
                    ((LinearLayoutCompat) views[0]).setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_add_bill is invalid. Received: "));
            case 86:
                if ("layout/layout_dialog_balance_error_0".equals(tag)) {
                    // Three slots: the root at 0, an ImageView at 1 and a CustomButton at 2. The
                    // constructor takes the button before the image.
                    Object[] views = BaseBinding.mapBindings(view, 3, null, ButtonImageBinding4.viewIds);
                    CustomButton button2 = (CustomButton) views[2];
                    ImageView image1 = (ImageView) views[1];
                    ButtonImageBinding4 result = new ButtonImageBinding4(null, view, button2, image1);
                    result.dirtyFlags = -1L;
                    ((LinearLayoutCompat) views[0]).setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_balance_error is invalid. Received: "));
            case 87:
                if ("layout/layout_dialog_bottom_0".equals(tag)) {
                    // Eleven slots, 0 to 10. Slots 1 and 2 are nested bindings, LineHeightBinding
                    // and LoadingBinding2. Slots 9 and 10 are a CustomButton and a
                    // CustomButtonStroke.
                    Object[] views = BaseBinding.mapBindings(view, 11, ButtonStrokeIncludeBinding.includes, ButtonStrokeIncludeBinding.viewIds);
                    ImageView image4 = (ImageView) views[4];
                    ImageView image5 = (ImageView) views[5];
                    ImageView image6 = (ImageView) views[6];
                    CustomButton button9 = (CustomButton) views[9];
                    CustomButtonStroke stroke10 = (CustomButtonStroke) views[10];
                    LineHeightBinding line1 = (LineHeightBinding) views[1];
                    LoadingBinding2 loading2 = (LoadingBinding2) views[2];
                    CustomTextView text8 = (CustomTextView) views[8];
                    CustomTextView text3 = (CustomTextView) views[3];
                    CustomTextView text7 = (CustomTextView) views[7];
                    // Arguments follow slot order 5, 6, 9, 10, 1, 2, 8, 3, 7, mixing views and the
                    // two nested bindings.
                    ButtonStrokeIncludeBinding result = new ButtonStrokeIncludeBinding(null, view, image5, image6, button9, stroke10, line1, loading2, text8, text3, text7);
                    result.dirtyFlags = -1L;
                    ((LinearLayoutCompat) views[0]).setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_bottom is invalid. Received: "));
            case 88:
                if ("layout/layout_dialog_cancel_link_bank_0".equals(tag)) {
                    // Seven slots, 0 to 6, with no include table; the root at slot 0 is a
                    // ConstraintLayout.
                    Object[] views = BaseBinding.mapBindings(view, 7, null, StrokeButtonsBinding.viewIdMap);
                    CustomButton button5 = (CustomButton) views[5];
                    CustomButtonStroke stroke6 = (CustomButtonStroke) views[6];
                    ImageView image1 = (ImageView) views[1];
                    ImageView image2 = (ImageView) views[2];
                    CustomTextView text3 = (CustomTextView) views[3];
                    CustomTextView text4 = (CustomTextView) views[4];
                    // Only stroke6 and image1 go to the constructor, in that order.
                    StrokeButtonsBinding result = new StrokeButtonsBinding(null, view, stroke6, image1);
                    result.dirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_cancel_link_bank is invalid. Received: "));
            case 89:
                if ("layout/layout_dialog_change_payment_data_0".equals(tag)) {
                    // Ten slots, 0 to 9: the root at 0, a CustomTextView at 1, seven EditText
                    // views at 2 to 8 and a Button at 9.
                    Object[] views = BaseBinding.mapBindings(view, 10, null, ListItemBinding3.viewIdMap);
                    Button button9 = (Button) views[9];
                    EditText edit4 = (EditText) views[4];
                    EditText edit3 = (EditText) views[3];
                    EditText edit5 = (EditText) views[5];
                    EditText edit2 = (EditText) views[2];
                    EditText edit7 = (EditText) views[7];
                    EditText edit8 = (EditText) views[8];
                    EditText edit6 = (EditText) views[6];
                    CustomTextView text1 = (CustomTextView) views[1];
                    // Uses the (0, view, null) constructor form, the same as id 80.
                    ListItemBinding3 result = new ListItemBinding3(0, view, null);
                    result.dirtyFlags = -1L;
                    ((LinearLayoutCompat) views[0]).setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_change_payment_data is invalid. Received: "));
            case 90:
                if ("layout/layout_dialog_contact_not_exist_gpay_0".equals(tag)) {
                    // Four slots: the root at 0, an ImageView at 1, a TextView at 2 and a
                    // CustomButton at 3.
                    Object[] views = BaseBinding.mapBindings(view, 4, null, ButtonTextBinding.viewIdToIndex);
                    CustomButton button3 = (CustomButton) views[3];
                    ImageView image1 = (ImageView) views[1];
                    TextView text2 = (TextView) views[2];
                    // Arguments follow slot order 3, 1, 2.
                    ButtonTextBinding result = new ButtonTextBinding(null, view, button3, image1, text2);
                    result.dirtyFlags = -1L;
                    ((LinearLayoutCompat) views[0]).setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_contact_not_exist_gpay is invalid. Received: "));
            case 91:
                if ("layout/layout_dialog_error_0".equals(tag)) {
                    // Three slots: the root at 0, a CustomTextView at 1 and a TextView at 2.
                    Object[] views = BaseBinding.mapBindings(view, 3, null, TextPairBinding.viewIds);
                    TextView text2 = (TextView) views[2];
                    CustomTextView text1 = (CustomTextView) views[1];
                    // The TextView from slot 2 is passed before the CustomTextView from slot 1.
                    TextPairBinding result = new TextPairBinding(null, view, text2, text1);
                    result.dirtyFlags = -1L;
                    ((LinearLayoutCompat) views[0]).setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_error is invalid. Received: "));
            case 92:
                if ("layout/layout_dialog_feature_improving_0".equals(tag)) {
                    // Eight slots, 0 to 7, read through ButtonStrokeBindingImpl.sViewsWithIds
                    // without an include table.
                    Object[] views = BaseBinding.mapBindings(view, 8, null, ButtonStrokeBindingImpl.sViewsWithIds);
                    CustomButton button7 = (CustomButton) views[7];
                    CustomButtonStroke stroke6 = (CustomButtonStroke) views[6];
                    ImageView image1 = (ImageView) views[1];
                    ImageView image2 = (ImageView) views[2];
                    LinearLayoutCompat compat5 = (LinearLayoutCompat) views[5];
                    CustomTextView text4 = (CustomTextView) views[4];
                    CustomTextView text3 = (CustomTextView) views[3];
                    // Arguments follow slot order 7, 6, 1, 2, 5, 4, 3.
                    ButtonStrokeBindingImpl result = new ButtonStrokeBindingImpl(null, view, button7, stroke6, image1, image2, compat5, text4, text3);
                    result.dirtyFlags = -1L;
                    ((LinearLayoutCompat) views[0]).setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_feature_improving is invalid. Received: "));
            case 93:
                if ("layout/layout_dialog_info_invalid_0".equals(tag)) {
                    // ShadowBinding is built from the root view alone.
                    return new ShadowBinding(view);
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_info_invalid is invalid. Received: "));
            case 94:
                if ("layout/layout_dialog_input_otp_0".equals(tag)) {
                    // Twenty slots, 0 to 19, and no include table. Slot 13 is a PinView from
                    // com.chaos.view, slot 5 is a ConstraintLayout and slot 19 is the
                    // CustomButton.
                    Object[] views = BaseBinding.mapBindings(view, 20, null, PinBinding.viewIds);
                    CustomButton button19 = (CustomButton) views[19];
                    ConstraintLayout constraint5 = (ConstraintLayout) views[5];
                    CustomTextView text8 = (CustomTextView) views[8];
                    TextView text6 = (TextView) views[6];
                    TextView text7 = (TextView) views[7];
                    CustomTextView text9 = (CustomTextView) views[9];
                    PinView pin13 = (PinView) views[13];
                    ImageView image1 = (ImageView) views[1];
                    ImageView image2 = (ImageView) views[2];
                    ImageView image10 = (ImageView) views[10];
                    LinearLayoutCompat compat15 = (LinearLayoutCompat) views[15];
                    CustomTextView text3 = (CustomTextView) views[3];
                    CustomTextView text11 = (CustomTextView) views[11];
                    TextView text12 = (TextView) views[12];
                    CustomTextView text14 = (CustomTextView) views[14];
                    TextView text4 = (TextView) views[4];
                    CustomTextViewButton textButton18 = (CustomTextViewButton) views[18];
                    CustomTextView text17 = (CustomTextView) views[17];
                    CustomTextView text16 = (CustomTextView) views[16];
                    // Sixteen arguments follow the root view, in slot order 19, 5, 7, 9, 13, 1, 2,
                    // 10, 15, 3, 11, 14, 4, 18, 17, 16.
                    PinBinding result = new PinBinding(null, view, button19, constraint5, text7, text9, pin13, image1, image2, image10, compat15, text3,
                            text11, text14, text4, textButton18, text17, text16);
                    result.dirtyFlags = -1L;
                    ((LinearLayoutCompat) views[0]).setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_input_otp is invalid. Received: "));
            case 95:
                if ("layout/layout_dialog_kyc_0".equals(tag)) {
                    // Seven slots, 0 to 6, with a ConstraintLayout root at slot 0 and a
                    // CustomButtonStroke at slot 6.
                    Object[] views = BaseBinding.mapBindings(view, 7, null, PaymentResultBinding2.sViewsWithIds);
                    CustomButtonStroke stroke6 = (CustomButtonStroke) views[6];
                    ImageView image1 = (ImageView) views[1];
                    ImageView image2 = (ImageView) views[2];
                    CustomTextView text4 = (CustomTextView) views[4];
                    TextView text5 = (TextView) views[5];
                    CustomTextView text3 = (CustomTextView) views[3];
                    // Arguments follow slot order 6, 1, 2, 4, 5, 3.
                    PaymentResultBinding2 result = new PaymentResultBinding2(null, view, stroke6, image1, image2, text4, text5, text3);
                    result.dirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_kyc is invalid. Received: "));
            case 96:
                if ("layout/layout_dialog_kyc_select_national_0".equals(tag)) {
                    // TextButtonBinding2 takes only the root view.
                    return new TextButtonBinding2(view);
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_kyc_select_national is invalid. Received: "));
            case 97:
                if ("layout/layout_dialog_link_bank_0".equals(tag)) {
                    // Seventeen slots, 0 to 16. Slot 1 is a nested LineHeightBinding and slot 2 a
                    // ConstraintLayout, while the root at slot 0 is a LinearLayoutCompat.
                    Object[] views = BaseBinding.mapBindings(view, 17, LineHeightLayoutBinding.includedLayouts, LineHeightLayoutBinding.ID_VIEW_MAP);
                    CustomButton button16 = (CustomButton) views[16];
                    ImageView image4 = (ImageView) views[4];
                    LinearLayoutCompat compat6 = (LinearLayoutCompat) views[6];
                    LinearLayoutCompat compat8 = (LinearLayoutCompat) views[8];
                    LinearLayoutCompat compat10 = (LinearLayoutCompat) views[10];
                    LinearLayoutCompat compat12 = (LinearLayoutCompat) views[12];
                    LinearLayoutCompat compat14 = (LinearLayoutCompat) views[14];
                    ConstraintLayout constraint2 = (ConstraintLayout) views[2];
                    CustomTextView text7 = (CustomTextView) views[7];
                    CustomTextView text9 = (CustomTextView) views[9];
                    TextView text11 = (TextView) views[11];
                    CustomTextView text13 = (CustomTextView) views[13];
                    CustomTextView text15 = (CustomTextView) views[15];
                    CustomTextView text5 = (CustomTextView) views[5];
                    CustomTextView text3 = (CustomTextView) views[3];
                    LineHeightBinding line1 = (LineHeightBinding) views[1];
                    // Besides the root view, only line1, the nested binding at slot 1, is passed.
                    LineHeightLayoutBinding result = new LineHeightLayoutBinding(null, view, line1);
                    result.dirtyFlags = -1L;
                    ((LinearLayoutCompat) views[0]).setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_link_bank is invalid. Received: "));
            case 98:
                if ("layout/layout_dialog_linkbank_from_tnc_0".equals(tag)) {
                    // Eight slots, 0 to 7, read through ButtonImageCardBinding.ID_VIEW_MAP.
                    Object[] views = BaseBinding.mapBindings(view, 8, null, ButtonImageCardBinding.ID_VIEW_MAP);
                    CustomButton button7 = (CustomButton) views[7];
                    CustomButtonStroke stroke6 = (CustomButtonStroke) views[6];
                    ImageView image1 = (ImageView) views[1];
                    ImageView image2 = (ImageView) views[2];
                    TextView text5 = (TextView) views[5];
                    CustomTextView text3 = (CustomTextView) views[3];
                    CustomTextView text4 = (CustomTextView) views[4];
                    // Arguments follow slot order 7, 1, 3, 4.
                    ButtonImageCardBinding result = new ButtonImageCardBinding(null, view, button7, image1, text3, text4);
                    result.dirtyFlags = -1L;
                    ((LinearLayoutCompat) views[0]).setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_linkbank_from_tnc is invalid. Received: "));
            case 99:
                if ("layout/layout_dialog_loading_0".equals(tag)) {
                    // Four slots: a FrameLayout root at 0, a LinearLayout at 1, a
                    // CustomProgressBar at 2 and another FrameLayout at 3.
                    Object[] views = BaseBinding.mapBindings(view, 4, null, ProgressBindingImpl.viewIds);
                    FrameLayout frame3 = (FrameLayout) views[3];
                    CustomProgressBar progress2 = (CustomProgressBar) views[2];
                    FrameLayout frame0 = (FrameLayout) views[0];
                    LinearLayout layout1 = (LinearLayout) views[1];
                    // Arguments follow slot order 2, 0, 1, so the root frame0 is passed in the
                    // middle. Its tag is then cleared through result.rootLayout.
                    ProgressBindingImpl result = new ProgressBindingImpl(null, view, progress2, frame0, layout1);
                    result.dirtyFlags = -1L;
                    result.rootLayout.setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_loading is invalid. Received: "));
            case 100:
                if ("layout/layout_dialog_method_payment_0".equals(tag)) {
                    // Two slots: the LinearLayoutCompat root at 0 and a RecyclerView at 1.
                    Object[] views = BaseBinding.mapBindings(view, 2, null, RecyclerListBinding.viewIndexes);
                    LinearLayoutCompat compat0 = (LinearLayoutCompat) views[0];
                    RecyclerView recycler1 = (RecyclerView) views[1];
                    // Both slots go to the constructor in array order, root first.
                    RecyclerListBinding result = new RecyclerListBinding(null, view, compat0, recycler1);
                    result.dirtyFlags = -1L;
                    result.rootLayout.setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_method_payment is invalid. Received: "));
            default:
                // Returns null rather than throwing for an unknown id. A caller that uses the
                // result without a null check fails for any id outside 51 to 100, while an id in
                // range with the wrong tag throws instead.
                return null;
        }
    }
}
