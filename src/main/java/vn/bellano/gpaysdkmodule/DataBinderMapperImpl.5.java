/*
 * Turns a layout id plus an inflated view into a binding object. LAYOUT_INDEXES gives the id a
 * positive index, and b splits that index into groups of 50. Indexes 151 to 185 are handled
 * inline. Each such case first requires the view's plain tag to equal one exact "layout/<name>_0"
 * string. It then reads the needed views or included bindings from the array returned by d_2.W,
 * builds the binding, sets every dirty bit, clears the plain tags it touched, attaches the binding
 * to the root, and calls U last. The multi-view overload c only checks a tag and always returns
 * null.
 */
package vn.bellano.gpaysdkmodule;

import I0.a_2;
import I0.d_2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.core.impl.H_2;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import app.ui.binding.GalleryBindingImpl;
import app.ui.binding.ImageGridBindingImpl;
import app.ui.binding.RowBinding;
import app.ui.binding.SingleRowBinding;
import app.ui.binding.TwoRowBinding;
import app.ui.binding.LoadingRowBinding;
import app.ui.binding.SpacerBinding;
import app.ui.binding.VoucherDetailBinding;
import app.ui.binding.SimpleLinearBinding;
import app.ui.binding.StatusBinding;
import app.ui.binding.KycStepBinding;
import app.ui.binding.WalletBalanceBinding;
import app.ui.binding.LineHeightBinding;
import app.ui.binding.ShadowLayoutBinding;
import app.ui.binding.CardBinding2;
import app.ui.binding.MultiWalletItemBinding;
import app.ui.binding.ProgressBinding2;
import app.ui.binding.ProgressItemBinding2;
import app.ui.binding.ImageTextBindingImpl;
import app.ui.binding.TextButtonBinding;
import app.ui.binding.LayoutTextListBinding;
import app.ui.binding.LoadingBinding;
import app.ui.binding.RecyclerListBinding2;
import binding.ShadowTopBinding;
import app.ui.binding.CompatLinearBinding;
import app.ui.binding.TableRowInfoBindingImpl;
import app.ui.binding.LinearLayoutBinding2;
import app.ui.binding.LinearLayoutBindingImpl;
import app.ui.binding.ListItemBinding4;
import app.ui.binding.SimpleRowBinding2;
import app.ui.binding.NotificationBinding2;
import app.ui.binding.ProgressBinding5;
import app.ui.binding.ListItemBinding5;
import app.ui.binding.FragmentDetailBinding;
import app.ui.binding.HeaderLineBinding;
import app.ui.binding.CardOneBinding;
import app.ui.binding.ImageTextCardBinding;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextViewButton;

/**
 * Overrides b and c of a_2. There are no instance fields, so each result depends only on the
 * arguments and the static LAYOUT_INDEXES table.
 */
public class DataBinderMapperImpl extends a_2 {

  /**
   * Maps a layout id to an index from 1 to 185, and 185 is only the starting capacity.
   * SparseIntArray.get returns 0 for an absent key, and both b and c treat that as unknown because
   * they test index > 0. The field is public and mutable, so entries put into it anywhere change
   * which layouts resolve.
   */
  public static final SparseIntArray LAYOUT_INDEXES = new SparseIntArray(185);

  // Layout indexes are handled in groups of 50: the first three groups by their own
  // builders, the fourth one here.
  @Override
  public final d_2 b(int layoutId, View view) {
    // An id never put into LAYOUT_INDEXES gives 0 here, and the method then returns null without
    // looking at the view at all.
    int index = LAYOUT_INDEXES.get(layoutId);
    d_2 result = null;
    // Only a known layout reaches the tag checks. An unknown id is not an error; it yields null
    // from the last line.
    if (index > 0) {
      Object tag = view.getTag();
      // A null tag on a known layout fails here with a RuntimeException. A non-null tag with the
      // wrong text gets through, and the matching case rejects it later with an
      // IllegalArgumentException.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division buckets the index as follows: 1 and 50 give 0, 51 gives 1, 150 gives 2,
      // and 151 through 200 give 3. An index of 201 or more gives 4 or more, matches no branch,
      // and ends at the final return null.
      int group = (index - 1) / 50;
      if (group == 0) {
        // The index is passed on unchanged, not rebased to the group, along with the view and the
        // already-read tag.
        return createBinderForGroupZero(index, view, tag);
      }
      if (group == 1) {
        // Indexes 51 to 100 go here, again with the full index rather than an offset within the
        // group.
        return createBinderForLayoutId(index, view, tag);
      }
      if (group == 2) {
        // Indexes 101 to 150 go here, with the same arguments as the other two delegated groups.
        return createBinding(index, view, tag);
      }
      if (group == 3) {
        // Shared only by cases 180 and 181, which break instead of returning. Both assign a
        // different binding class to this LinearLayoutBinding2 variable and reach rootLayout
        // through it, so both classes must be assignable to it.
        LinearLayoutBinding2 detailBinding;
        // Every case checks the tag before reading any child view. A view inflated from another
        // layout is therefore rejected with a message naming the received tag, instead of failing
        // on one of the casts below.
        switch (index) {
          case 151: {
            // equals is called on the literal, so a tag that is not a String simply fails the
            // match. The trailing "_0" must match exactly too.
            if (!"layout/layout_item_notification_0".equals(tag)) {
              // The message passed to the exception is whatever H_2.j returns for the received tag
              // and this prefix.
              String message = H_2.j(tag, "The tag for layout_item_notification is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object includes = NotificationBinding2.includes;
            // The count 9 matches the slots read below, 0 through 8. Because includes is passed,
            // slot 6 holds an included LineHeightBinding rather than a plain view, and the cast at
            // 101 relies on that.
            Object[] bindings = d_2.W(view, 9, NotificationBinding2.includes, NotificationBinding2.viewsWithIds);
            ImageView iconView = (ImageView) bindings[8];
            LinearLayoutCompat actionLayout = (LinearLayoutCompat) bindings[7];
            LinearLayoutCompat contentLayout = (LinearLayoutCompat) bindings[1];
            LineHeightBinding lineBinding = (LineHeightBinding) bindings[6];
            CustomTextView dateText = (CustomTextView) bindings[5];
            CustomTextView contentText = (CustomTextView) bindings[4];
            CustomTextView titleText = (CustomTextView) bindings[3];
            CustomTextView categoryText = (CustomTextView) bindings[2];
            // The constructor takes null first and the view second, followed by the cast children
            // in the order it declares, which differs from their slot order.
            NotificationBinding2 notificationBinding = new NotificationBinding2(null, view, iconView, contentLayout,
                lineBinding, dateText, contentText, titleText, categoryText);
            result = notificationBinding;
            // -1L sets all 64 bits. This is done before U is called, so U starts with every flag
            // raised.
            notificationBinding.dirtyFlags = -1L;
            // The plain tags on the content layout, the slot 0 layout and the four text views are
            // cleared once the binding holds them.
            notificationBinding.contentLayout.setTag(null);
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            notificationBinding.dateText.setTag(null);
            notificationBinding.contentText.setTag(null);
            notificationBinding.titleText.setTag(null);
            notificationBinding.categoryText.setTag(null);
            // Cases that reach slot 0 only through a cast, not through a binding field, call
            // Y(view) instead of storing the binding under the key 2131362100.
            result.Y(view);
            // Called last, after the dirty bits and tags are set up. Every case that builds its
            // binding inline ends the same way.
            notificationBinding.U();
            return result;
          }
          case 152: {
            if (!"layout/layout_item_other_service_detail_screen_0".equals(tag)) {
              String message = H_2.j(tag,
                  "The tag for layout_item_other_service_detail_screen is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = ListItemBinding5.viewsWithIds;
            // No includes here; three slots, 0 to 2, all plain views.
            Object[] bindings = d_2.W(view, 3, null, ListItemBinding5.viewsWithIds);
            RecyclerView serviceList = (RecyclerView) bindings[2];
            LinearLayoutCompat rootLayout = (LinearLayoutCompat) bindings[0];
            CustomTextView titleText = (CustomTextView) bindings[1];
            // Unlike most cases, the view is the first argument and null sits in the fourth
            // position.
            ListItemBinding5 serviceBinding = new ListItemBinding5(view, rootLayout, serviceList, null, titleText);
            result = serviceBinding;
            serviceBinding.dirtyFlags = -1L;
            serviceBinding.rootLayout.setTag(null);
            // keeps the binding on its root view
            view.setTag(2131362100, result);
            // U comes after the keyed tag is set, the same order as every keyed case below.
            serviceBinding.U();
            return result;
          }
          case 153: {
            if (!"layout/layout_item_problem_common_0".equals(tag)) {
              String message = H_2.j(tag, "The tag for layout_item_problem_common is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object includes = HeaderLineBinding.includes;
            // Four slots with includes. Slot 1 comes back as an included LineHeightBinding, the
            // same type that case 167 builds on its own.
            Object[] bindings = d_2.W(view, 4, HeaderLineBinding.includes, HeaderLineBinding.viewsWithIds);
            LinearLayoutCompat contentLayout = (LinearLayoutCompat) bindings[2];
            LineHeightBinding lineBinding = (LineHeightBinding) bindings[1];
            CustomTextView titleText = (CustomTextView) bindings[3];
            // The included line binding is passed to the constructor alongside the plain views
            // from slots 2 and 3.
            HeaderLineBinding problemBinding = new HeaderLineBinding(null, view, contentLayout, lineBinding,
                titleText);
            result = problemBinding;
            problemBinding.dirtyFlags = -1L;
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            // Slot 0 was reached only through a cast, so the binding is attached with Y(view), not
            // with the keyed tag.
            result.Y(view);
            problemBinding.U();
            return result;
          }
          case 154: {
            if (!"layout/layout_item_select_method_transfer_0".equals(tag)) {
              String message = H_2.j(tag,
                  "The tag for layout_item_select_method_transfer is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = ImageTextCardBinding.viewsWithIds;
            // Five slots, 0 to 4. The root at slot 0 is also handed to the constructor as
            // rootLayout.
            Object[] bindings = d_2.W(view, 5, null, ImageTextCardBinding.viewsWithIds);
            ImageView checkIcon = (ImageView) bindings[4];
            ImageView methodIcon = (ImageView) bindings[1];
            LinearLayoutCompat rootLayout = (LinearLayoutCompat) bindings[0];
            CustomTextView descriptionText = (CustomTextView) bindings[3];
            CustomTextView nameText = (CustomTextView) bindings[2];
            ImageTextCardBinding methodBinding = new ImageTextCardBinding(null, view, checkIcon, methodIcon,
                rootLayout, descriptionText, nameText);
            // Here the local binding is returned directly and result is never assigned. The caller
            // sees the same object either way.
            methodBinding.dirtyFlags = -1L;
            methodBinding.rootLayout.setTag(null);
            view.setTag(2131362100, methodBinding);
            methodBinding.U();
            return methodBinding;
          }
          case 155: {
            if (!"layout/layout_item_skypoint_0".equals(tag)) {
              String message = H_2.j(tag, "The tag for layout_item_skypoint is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = GalleryBindingImpl.viewsWithIds;
            // Fourteen slots, 0 to 13, the largest array in this group apart from 179 and 184.
            Object[] bindings = d_2.W(view, 14, null, GalleryBindingImpl.viewsWithIds);
            FrameLayout loadingLayout = (FrameLayout) bindings[11];
            ImageView pointIcon = (ImageView) bindings[3];
            ImageView arrowIcon = (ImageView) bindings[10];
            LinearLayoutCompat pointLayout = (LinearLayoutCompat) bindings[2];
            LinearLayoutCompat balanceLayout = (LinearLayoutCompat) bindings[5];
            LinearLayoutCompat headerLayout = (LinearLayoutCompat) bindings[1];
            LinearLayoutCompat actionLayout = (LinearLayoutCompat) bindings[8];
            CustomProgressBar progressBar = (CustomProgressBar) bindings[12];
            CustomTextView actionText = (CustomTextView) bindings[9];
            CustomTextView balanceLabelText = (CustomTextView) bindings[6];
            CustomTextView balanceText = (CustomTextView) bindings[7];
            CustomTextView pointText = (CustomTextView) bindings[4];
            CustomTextView noteText = (CustomTextView) bindings[13];
            // The constructor receives views mixed from several slots; its argument order, not the
            // slot order, decides which field each ends up in.
            GalleryBindingImpl pointBinding = new GalleryBindingImpl(null, view, loadingLayout, arrowIcon,
                pointLayout, balanceLayout, headerLayout, actionLayout, progressBar, actionText, balanceLabelText,
                balanceText);
            // All flags are set before the tag reset on slot 0 and before Y and U.
            pointBinding.dirtyFlags = -1L;
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            pointBinding.Y(view);
            pointBinding.U();
            return pointBinding;
          }
          case 156: {
            if (!"layout/layout_item_source_0".equals(tag)) {
              String message = H_2.j(tag, "The tag for layout_item_source is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = ImageGridBindingImpl.viewsWithIds;
            // Ten slots. The root at slot 0 is a FrameLayout here, so the tag reset below casts to
            // FrameLayout, not to a linear layout.
            Object[] bindings = d_2.W(view, 10, null, ImageGridBindingImpl.viewsWithIds);
            FrameLayout loadingLayout = (FrameLayout) bindings[9];
            ImageView sourceIcon = (ImageView) bindings[1];
            ImageView arrowIcon = (ImageView) bindings[4];
            ImageView checkIcon = (ImageView) bindings[8];
            LinearLayoutCompat infoLayout = (LinearLayoutCompat) bindings[3];
            CustomProgressBar progressBar = (CustomProgressBar) bindings[2];
            CustomTextView balanceText = (CustomTextView) bindings[6];
            CustomTextView nameText = (CustomTextView) bindings[5];
            CustomTextView statusText = (CustomTextView) bindings[7];
            ImageGridBindingImpl sourceBinding = new ImageGridBindingImpl(null, view, loadingLayout, sourceIcon,
                arrowIcon, checkIcon, infoLayout, progressBar, balanceText, nameText, statusText);
            sourceBinding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            sourceBinding.Y(view);
            sourceBinding.U();
            return sourceBinding;
          }
          case 157: {
            if (!"layout/layout_item_table_row_0".equals(tag)) {
              String message = H_2.j(tag, "The tag for layout_item_table_row is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = RowBinding.viewsWithIds;
            // Three slots for a TableRow root with a label and a value view.
            Object[] bindings = d_2.W(view, 3, null, RowBinding.viewsWithIds);
            TableRow rootRow = (TableRow) bindings[0];
            TextView valueText = (TextView) bindings[2];
            CustomTextView labelText = (CustomTextView) bindings[1];
            RowBinding rowBinding = new RowBinding(null, view, rootRow, valueText, labelText);
            result = rowBinding;
            rowBinding.dirtyFlags = -1L;
            // Only the root row and the label, reached through binding fields, have their plain
            // tags cleared.
            rowBinding.rootRow.setTag(null);
            rowBinding.labelText.setTag(null);
            view.setTag(2131362100, result);
            rowBinding.U();
            return result;
          }
          case 158: {
            if (!"layout/layout_item_title_note_transaction_detail_0".equals(tag)) {
              String message = H_2.j(tag,
                  "The tag for layout_item_title_note_transaction_detail is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = SingleRowBinding.viewsWithIds;
            // Two slots; slot 1 is read into a local while only the root row goes to the
            // constructor.
            Object[] bindings = d_2.W(view, 2, null, SingleRowBinding.viewsWithIds);
            TableRow rootRow = (TableRow) bindings[0];
            TextView titleText = (TextView) bindings[1];
            // Only the root row is passed, after null and the view.
            SingleRowBinding titleBinding = new SingleRowBinding(null, view, rootRow);
            result = titleBinding;
            titleBinding.dirtyFlags = -1L;
            titleBinding.rootRow.setTag(null);
            view.setTag(2131362100, result);
            titleBinding.U();
            return result;
          }
          case 159: {
            if (!"layout/layout_item_transaction_detail_0".equals(tag)) {
              String message = H_2.j(tag,
                  "The tag for layout_item_transaction_detail is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = TwoRowBinding.viewsWithIds;
            // Three slots. Both text views are read into locals and the constructor takes only the
            // root row.
            Object[] bindings = d_2.W(view, 3, null, TwoRowBinding.viewsWithIds);
            TableRow rootRow = (TableRow) bindings[0];
            TextView labelText = (TextView) bindings[1];
            TextView valueText = (TextView) bindings[2];
            TwoRowBinding transactionBinding = new TwoRowBinding(null, view, rootRow);
            result = transactionBinding;
            transactionBinding.dirtyFlags = -1L;
            transactionBinding.rootRow.setTag(null);
            view.setTag(2131362100, result);
            transactionBinding.U();
            return result;
          }
          case 160: {
            if (!"layout/layout_item_transfer_recently_0".equals(tag)) {
              String message = H_2.j(tag,
                  "The tag for layout_item_transfer_recently is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = LoadingRowBinding.viewsWithIds;
            // Four slots: avatar, root layout, progress bar and name text.
            Object[] bindings = d_2.W(view, 4, null, LoadingRowBinding.viewsWithIds);
            ImageView avatarImage = (ImageView) bindings[1];
            LinearLayoutCompat rootLayout = (LinearLayoutCompat) bindings[0];
            CustomProgressBar progressBar = (CustomProgressBar) bindings[2];
            CustomTextView nameText = (CustomTextView) bindings[3];
            // The root layout at slot 0 becomes rootLayout, which is cleared and then used as the
            // keyed tag holder's neighbour step below.
            LoadingRowBinding recentBinding = new LoadingRowBinding(null, view, avatarImage, rootLayout,
                progressBar, nameText);
            result = recentBinding;
            recentBinding.dirtyFlags = -1L;
            recentBinding.rootLayout.setTag(null);
            view.setTag(2131362100, result);
            recentBinding.U();
            return result;
          }
          case 161: {
            if (!"layout/layout_item_value_note_transaction_detail_0".equals(tag)) {
              String message = H_2.j(tag,
                  "The tag for layout_item_value_note_transaction_detail is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = SpacerBinding.viewsWithIds;
            // Two slots; the root at slot 0 is a TableRow and is reached only through a cast.
            Object[] bindings = d_2.W(view, 2, null, SpacerBinding.viewsWithIds);
            TextView valueText = (TextView) bindings[1];
            // This constructor takes 0 first, then the view, then null, unlike the null-first
            // pattern of most cases.
            SpacerBinding noteBinding = new SpacerBinding(0, view, null);
            result = noteBinding;
            noteBinding.dirtyFlags = -1L;
            ((TableRow) bindings[0]).setTag(null);
            // Attached with Y(view) because slot 0 was reached only by a cast.
            result.Y(view);
            noteBinding.U();
            return result;
          }
          case 162: {
            if (!"layout/layout_item_voucher_0".equals(tag)) {
              String message = H_2.j(tag, "The tag for layout_item_voucher is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = VoucherDetailBinding.viewsWithIds;
            // Four slots, plain views only.
            Object[] bindings = d_2.W(view, 4, null, VoucherDetailBinding.viewsWithIds);
            ImageView arrowIcon = (ImageView) bindings[3];
            LinearLayoutCompat rootLayout = (LinearLayoutCompat) bindings[0];
            CustomTextView descriptionText = (CustomTextView) bindings[2];
            CustomTextView titleText = (CustomTextView) bindings[1];
            // The view comes first and null sits in the fourth position, the same shape as cases
            // 152 and 176.
            VoucherDetailBinding voucherBinding = new VoucherDetailBinding(view, arrowIcon, rootLayout, null,
                descriptionText, titleText);
            result = voucherBinding;
            voucherBinding.dirtyFlags = -1L;
            voucherBinding.rootLayout.setTag(null);
            // Root, description and title have their plain tags cleared through the binding's own
            // fields.
            voucherBinding.descriptionText.setTag(null);
            voucherBinding.titleText.setTag(null);
            view.setTag(2131362100, result);
            voucherBinding.U();
            return result;
          }
          case 163: {
            if (!"layout/layout_item_wallet_0".equals(tag)) {
              String message = H_2.j(tag, "The tag for layout_item_wallet is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = SimpleLinearBinding.viewsWithIds;
            // Seven slots, 0 to 6. Only the root at slot 0 goes to the constructor.
            Object[] bindings = d_2.W(view, 7, null, SimpleLinearBinding.viewsWithIds);
            ImageView walletIcon = (ImageView) bindings[2];
            ImageView checkIcon = (ImageView) bindings[4];
            LinearLayoutCompat actionLayout = (LinearLayoutCompat) bindings[5];
            LinearLayoutCompat rootLayout = (LinearLayoutCompat) bindings[0];
            LinearLayoutCompat infoLayout = (LinearLayoutCompat) bindings[1];
            CustomTextView nameText = (CustomTextView) bindings[3];
            CustomTextView actionText = (CustomTextView) bindings[6];
            SimpleLinearBinding walletBinding = new SimpleLinearBinding(null, view, rootLayout);
            result = walletBinding;
            walletBinding.dirtyFlags = -1L;
            walletBinding.rootLayout.setTag(null);
            view.setTag(2131362100, result);
            walletBinding.U();
            return result;
          }
          case 164: {
            if (!"layout/layout_item_wallet_payment_0".equals(tag)) {
              String message = H_2.j(tag, "The tag for layout_item_wallet_payment is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = StatusBinding.viewsWithIds;
            // Eleven slots, 0 to 10, mixing custom buttons, frames and text views. Again only the
            // root is passed on.
            Object[] bindings = d_2.W(view, 11, null, StatusBinding.viewsWithIds);
            CustomProgressBar progressBar = (CustomProgressBar) bindings[5];
            CustomButton linkButton = (CustomButton) bindings[9];
            FrameLayout loadingLayout = (FrameLayout) bindings[7];
            ImageView walletIcon = (ImageView) bindings[1];
            ImageView arrowIcon = (ImageView) bindings[10];
            LinearLayoutCompat balanceLayout = (LinearLayoutCompat) bindings[4];
            LinearLayoutCompat rootLayout = (LinearLayoutCompat) bindings[0];
            CustomTextView balanceText = (CustomTextView) bindings[3];
            CustomTextViewButton retryButton = (CustomTextViewButton) bindings[8];
            CustomTextView statusText = (CustomTextView) bindings[6];
            CustomTextView nameText = (CustomTextView) bindings[2];
            // The constructor takes only the root layout, so the binding gets no direct field for
            // the other cast views.
            StatusBinding paymentBinding = new StatusBinding(null, view, rootLayout);
            result = paymentBinding;
            paymentBinding.dirtyFlags = -1L;
            paymentBinding.rootLayout.setTag(null);
            view.setTag(2131362100, result);
            paymentBinding.U();
            return result;
          }
          case 165: {
            if (!"layout/layout_kyc_step_0".equals(tag)) {
              String message = H_2.j(tag, "The tag for layout_kyc_step is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // Both the includes and viewsWithIds arguments are null, so the array has just slot 0.
            Object[] bindings = d_2.W(view, 1, null, null);
            // Same 0, view, null constructor shape as case 161.
            KycStepBinding kycBinding = new KycStepBinding(0, view, null);
            result = kycBinding;
            kycBinding.dirtyFlags = -1L;
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            // Like the other cast-only roots, this one is attached with Y(view).
            result.Y(view);
            kycBinding.U();
            return result;
          }
          case 166: {
            if (!"layout/layout_line_0".equals(tag)) {
              String message = H_2.j(tag, "The tag for layout_line is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // A one-slot array read inline; slot 0 is the single line view.
            View lineView = (View) d_2.W(view, 1, null, null)[0];
            // The binding keeps the line view as lineView, which is cleared and tagged below.
            WalletBalanceBinding lineBinding = new WalletBalanceBinding(null, view, lineView);
            result = lineBinding;
            lineBinding.dirtyFlags = -1L;
            lineBinding.lineView.setTag(null);
            view.setTag(2131362100, result);
            lineBinding.U();
            return result;
          }
          case 167: {
            if (!"layout/layout_line_height_1_0".equals(tag)) {
              String message = H_2.j(tag, "The tag for layout_line_height_1 is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            View lineView = (View) d_2.W(view, 1, null, null)[0];
            // The same binding type comes back as an included binding in cases 151 and 153. Here
            // it is built stand-alone for its own layout.
            LineHeightBinding lineBinding = new LineHeightBinding(null, view, lineView);
            result = lineBinding;
            lineBinding.dirtyFlags = -1L;
            lineBinding.lineView.setTag(null);
            view.setTag(2131362100, result);
            lineBinding.U();
            return result;
          }
          case 168:
            if (!"layout/layout_list_string_item_0".equals(tag)) {
              String message = H_2.j(tag, "The tag for layout_list_string_item is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // Built from the view alone. None of the dirty-flag, tag-clearing or U steps in this
            // method run for this layout.
            return new ShadowLayoutBinding(view);
          case 169: {
            if (!"layout/layout_login_active_wallet_0".equals(tag)) {
              String message = H_2.j(tag, "The tag for layout_login_active_wallet is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = CardBinding2.viewsWithIds;
            Object[] bindings = d_2.W(view, 4, null, CardBinding2.viewsWithIds);
            CardView rootCard = (CardView) bindings[0];
            CustomTextView loginText = (CustomTextView) bindings[3];
            CustomTextView descriptionText = (CustomTextView) bindings[2];
            CustomTextView titleText = (CustomTextView) bindings[1];
            CardBinding2 loginBinding = new CardBinding2(null, view, rootCard);
            result = loginBinding;
            loginBinding.dirtyFlags = -1L;
            loginBinding.rootCard.setTag(null);
            view.setTag(2131362100, result);
            loginBinding.U();
            return result;
          }
          case 170: {
            if (!"layout/layout_mutil_wallet_homepage_0".equals(tag)) {
              String message = H_2.j(tag, "The tag for layout_mutil_wallet_homepage is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object includes = MultiWalletItemBinding.includes;
            // Includes are passed but not viewsWithIds. Slots 1 and 2 both come back as
            // ProgressBinding2 instances, one per included item.
            Object[] bindings = d_2.W(view, 3, MultiWalletItemBinding.includes, null);
            ProgressBinding2 firstWalletBinding = (ProgressBinding2) bindings[1];
            ProgressBinding2 secondWalletBinding = (ProgressBinding2) bindings[2];
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            // Both included bindings and the root layout go to the constructor.
            MultiWalletItemBinding homepageBinding = new MultiWalletItemBinding(null, view, firstWalletBinding,
                secondWalletBinding, rootLayout);
            result = homepageBinding;
            homepageBinding.dirtyFlags = -1L;
            homepageBinding.rootLayout.setTag(null);
            view.setTag(2131362100, result);
            homepageBinding.U();
            return result;
          }
          case 171: {
            if (!"layout/layout_mutil_wallet_item_0".equals(tag)) {
              String message = H_2.j(tag, "The tag for layout_mutil_wallet_item is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = ProgressItemBinding2.viewsWithIds;
            // Six slots, with the root at slot 0 being a plain LinearLayout.
            Object[] bindings = d_2.W(view, 6, null, ProgressItemBinding2.viewsWithIds);
            CustomProgressBar progressBar = (CustomProgressBar) bindings[4];
            ImageView arrowIcon = (ImageView) bindings[5];
            ImageView walletIcon = (ImageView) bindings[1];
            CustomTextView nameText = (CustomTextView) bindings[2];
            CustomTextView balanceText = (CustomTextView) bindings[3];
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            // The constructor takes all six children, root last.
            ProgressItemBinding2 walletItemBinding = new ProgressItemBinding2(null, view, progressBar, arrowIcon,
                walletIcon, nameText, balanceText, rootLayout);
            result = walletItemBinding;
            walletItemBinding.dirtyFlags = -1L;
            walletItemBinding.rootLayout.setTag(null);
            view.setTag(2131362100, result);
            walletItemBinding.U();
            return result;
          }
          case 172: {
            if (!"layout/layout_new_header_0".equals(tag)) {
              String message = H_2.j(tag, "The tag for layout_new_header is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = ImageTextBindingImpl.viewsWithIds;
            // Five slots. The root at slot 0 is a CardView, and it is cleared by cast further
            // down.
            Object[] bindings = d_2.W(view, 5, null, ImageTextBindingImpl.viewsWithIds);
            ShapeableImageView avatarImage = (ShapeableImageView) bindings[2];
            ImageView backIcon = (ImageView) bindings[1];
            CustomTextView subtitleText = (CustomTextView) bindings[4];
            CustomTextView titleText = (CustomTextView) bindings[3];
            ImageTextBindingImpl headerBinding = new ImageTextBindingImpl(null, view, backIcon, subtitleText,
                titleText);
            result = headerBinding;
            headerBinding.dirtyFlags = -1L;
            ((CardView) bindings[0]).setTag(null);
            // Slot 0 was not kept in a binding field, so Y(view) attaches the binding.
            result.Y(view);
            headerBinding.U();
            return result;
          }
          case 173: {
            if (!"layout/layout_new_item_wallet_0".equals(tag)) {
              String message = H_2.j(tag, "The tag for layout_new_item_wallet is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = TextButtonBinding.viewsWithIds;
            // Nine slots, with a FrameLayout root at slot 0.
            Object[] bindings = d_2.W(view, 9, null, TextButtonBinding.viewsWithIds);
            FrameLayout loadingLayout = (FrameLayout) bindings[8];
            ImageView walletIcon = (ImageView) bindings[2];
            ImageView arrowIcon = (ImageView) bindings[6];
            LinearLayoutCompat infoLayout = (LinearLayoutCompat) bindings[1];
            CustomTextView balanceText = (CustomTextView) bindings[4];
            CustomTextView statusText = (CustomTextView) bindings[5];
            CustomTextView nameText = (CustomTextView) bindings[3];
            CustomTextViewButton actionButton = (CustomTextViewButton) bindings[7];
            TextButtonBinding newWalletBinding = new TextButtonBinding(null, view, loadingLayout, walletIcon,
                arrowIcon, infoLayout, balanceText, statusText, actionButton);
            result = newWalletBinding;
            newWalletBinding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            // Slot 0 was reached only through a cast, so Y(view) is used here.
            result.Y(view);
            newWalletBinding.U();
            return result;
          }
          case 174: {
            if (!"layout/layout_package_0".equals(tag)) {
              String message = H_2.j(tag, "The tag for layout_package is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = LayoutTextListBinding.viewsWithIds;
            // Four slots, with a FrameLayout root at slot 0 that the binding keeps as rootLayout.
            Object[] bindings = d_2.W(view, 4, null, LayoutTextListBinding.viewsWithIds);
            LinearLayoutCompat priceLayout = (LinearLayoutCompat) bindings[2];
            FrameLayout rootLayout = (FrameLayout) bindings[0];
            TextView priceText = (TextView) bindings[3];
            CustomTextView nameText = (CustomTextView) bindings[1];
            LayoutTextListBinding packageBinding = new LayoutTextListBinding(null, view, priceLayout, rootLayout,
                priceText, nameText);
            result = packageBinding;
            packageBinding.dirtyFlags = -1L;
            packageBinding.rootLayout.setTag(null);
            view.setTag(2131362100, result);
            packageBinding.U();
            return result;
          }
          case 175: {
            if (!"layout/layout_page_loading_0".equals(tag)) {
              String message = H_2.j(tag, "The tag for layout_page_loading is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = LoadingBinding.viewsWithIds;
            // Three slots: logo, root frame and progress bar.
            Object[] bindings = d_2.W(view, 3, null, LoadingBinding.viewsWithIds);
            ImageView logoImage = (ImageView) bindings[1];
            FrameLayout rootLayout = (FrameLayout) bindings[0];
            CustomProgressBar progressBar = (CustomProgressBar) bindings[2];
            LoadingBinding loadingBinding = new LoadingBinding(null, view, logoImage, rootLayout, progressBar);
            result = loadingBinding;
            loadingBinding.dirtyFlags = -1L;
            loadingBinding.rootLayout.setTag(null);
            view.setTag(2131362100, result);
            loadingBinding.U();
            return result;
          }
          case 176: {
            if (!"layout/layout_select_package_0".equals(tag)) {
              String message = H_2.j(tag, "The tag for layout_select_package is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = RecyclerListBinding2.viewsWithIds;
            // Three slots, the same shape as case 152, with a RecyclerView at slot 2.
            Object[] bindings = d_2.W(view, 3, null, RecyclerListBinding2.viewsWithIds);
            LinearLayoutCompat rootLayout = (LinearLayoutCompat) bindings[0];
            RecyclerView packageList = (RecyclerView) bindings[2];
            CustomTextView titleText = (CustomTextView) bindings[1];
            // The view comes first and null fourth, matching the constructor shape of case 152.
            RecyclerListBinding2 selectBinding = new RecyclerListBinding2(view, rootLayout, packageList, null,
                titleText);
            result = selectBinding;
            selectBinding.dirtyFlags = -1L;
            selectBinding.rootLayout.setTag(null);
            view.setTag(2131362100, result);
            selectBinding.U();
            return result;
          }
          case 177:
            if (!"layout/layout_shadow_top_0".equals(tag)) {
              String message = H_2.j(tag, "The tag for layout_shadow_top is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // As in case 168, only the tag is checked and the view goes straight to a one-argument
            // constructor.
            return new ShadowTopBinding(view);
          case 178: {
            if (!"layout/layout_support_center_0".equals(tag)) {
              String message = H_2.j(tag, "The tag for layout_support_center is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // A one-slot array read inline, and its only entry becomes the root layout.
            LinearLayoutCompat rootLayout = (LinearLayoutCompat) d_2.W(view, 1, null, null)[0];
            CompatLinearBinding supportBinding = new CompatLinearBinding(null, view, rootLayout);
            result = supportBinding;
            supportBinding.dirtyFlags = -1L;
            supportBinding.rootLayout.setTag(null);
            view.setTag(2131362100, result);
            supportBinding.U();
            return result;
          }
          case 179: {
            if (!"layout/layout_transaction_detail_0".equals(tag)) {
              String message = H_2.j(tag, "The tag for layout_transaction_detail is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = TableRowInfoBindingImpl.viewsWithIds;
            // Fourteen slots, 0 to 13. The root at slot 0 is a LinearLayout reached only through a
            // cast.
            Object[] bindings = d_2.W(view, 14, null, TableRowInfoBindingImpl.viewsWithIds);
            TableRow noteRow = (TableRow) bindings[12];
            ImageView statusIcon = (ImageView) bindings[5];
            LinearLayout statusLayout = (LinearLayout) bindings[3];
            CustomTextView amountText = (CustomTextView) bindings[2];
            TextView statusText = (TextView) bindings[4];
            CustomTextView feeLabel = (CustomTextView) bindings[8];
            TextView feeText = (TextView) bindings[9];
            CustomTextView totalLabel = (CustomTextView) bindings[10];
            TextView totalText = (TextView) bindings[11];
            CustomTextView timeLabel = (CustomTextView) bindings[6];
            TextView timeText = (TextView) bindings[7];
            TableRow amountRow = (TableRow) bindings[1];
            CustomTextView noteText = (CustomTextView) bindings[13];
            // The constructor takes a subset of the cast views; its argument order decides which
            // field each lands in.
            TableRowInfoBindingImpl transactionBinding = new TableRowInfoBindingImpl(null, view, noteRow,
                statusLayout, statusText, feeLabel, feeText, totalText, timeText);
            result = transactionBinding;
            transactionBinding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            // Y(view) is used because slot 0 was only cast, not stored in a binding field.
            result.Y(view);
            transactionBinding.U();
            return result;
          }
          case 180: {
            if (!"layout/layout_transaction_info_receiver_0".equals(tag)) {
              String message = H_2.j(tag,
                  "The tag for layout_transaction_info_receiver is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = LinearLayoutBindingImpl.viewsWithIds;
            // Thirteen slots, 0 to 12, mostly TableRows paired with label and value text views.
            Object[] bindings = d_2.W(view, 13, null, LinearLayoutBindingImpl.viewsWithIds);
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            TableRow messageRow = (TableRow) bindings[11];
            TableRow bankRow = (TableRow) bindings[4];
            TableRow nameRow = (TableRow) bindings[1];
            TableRow accountRow = (TableRow) bindings[7];
            TableRow messageLabelRow = (TableRow) bindings[10];
            CustomTextView messageText = (CustomTextView) bindings[12];
            CustomTextView bankLabel = (CustomTextView) bindings[5];
            CustomTextView bankText = (CustomTextView) bindings[6];
            CustomTextView nameLabel = (CustomTextView) bindings[2];
            CustomTextView nameText = (CustomTextView) bindings[3];
            CustomTextView accountLabel = (CustomTextView) bindings[8];
            CustomTextView accountText = (CustomTextView) bindings[9];
            LinearLayoutBindingImpl receiverBinding = new LinearLayoutBindingImpl(null, view, rootLayout);
            // Stored in the shared detailBinding, not in result. The break then leads to the
            // assignment after the switch.
            detailBinding = receiverBinding;
            receiverBinding.dirtyFlags = -1L;
            detailBinding.rootLayout.setTag(null);
            // The keyed tag holds the same object that reaches result after the switch.
            view.setTag(2131362100, detailBinding);
            receiverBinding.U();
            // Leaves the switch instead of returning; the value comes back through the assignment
            // that follows it.
            break;
          }
          case 181: {
            if (!"layout/layout_transaction_payment_detail_0".equals(tag)) {
              String message = H_2.j(tag,
                  "The tag for layout_transaction_payment_detail is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = ListItemBinding4.viewsWithIds;
            // Nine slots, 0 to 8, for a LinearLayout root with table rows and labels.
            Object[] bindings = d_2.W(view, 9, null, ListItemBinding4.viewsWithIds);
            TableRow totalRow = (TableRow) bindings[6];
            TableRow feeRow = (TableRow) bindings[4];
            TableRow amountRow = (TableRow) bindings[2];
            CustomTextView titleText = (CustomTextView) bindings[1];
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            CustomTextView totalLabel = (CustomTextView) bindings[7];
            CustomTextView feeLabel = (CustomTextView) bindings[5];
            CustomTextView totalText = (CustomTextView) bindings[8];
            CustomTextView amountLabel = (CustomTextView) bindings[3];
            ListItemBinding4 paymentBinding = new ListItemBinding4(null, view, rootLayout);
            // Like case 180, this goes into detailBinding, and rootLayout is reached through the
            // LinearLayoutBinding2 type.
            detailBinding = paymentBinding;
            paymentBinding.dirtyFlags = -1L;
            detailBinding.rootLayout.setTag(null);
            view.setTag(2131362100, detailBinding);
            paymentBinding.U();
            // Same exit path as case 180, through the assignment after the switch.
            break;
          }
          case 182: {
            if (!"layout/layout_transaction_user_detail_0".equals(tag)) {
              String message = H_2.j(tag,
                  "The tag for layout_transaction_user_detail is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = SimpleRowBinding2.viewsWithIds;
            // Five slots: root, two labels and two values.
            Object[] bindings = d_2.W(view, 5, null, SimpleRowBinding2.viewsWithIds);
            CustomTextView nameText = (CustomTextView) bindings[2];
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            CustomTextView phoneText = (CustomTextView) bindings[4];
            CustomTextView phoneLabel = (CustomTextView) bindings[3];
            CustomTextView nameLabel = (CustomTextView) bindings[1];
            SimpleRowBinding2 userBinding = new SimpleRowBinding2(null, view, rootLayout);
            result = userBinding;
            userBinding.dirtyFlags = -1L;
            userBinding.rootLayout.setTag(null);
            view.setTag(2131362100, result);
            userBinding.U();
            return result;
          }
          case 183: {
            if (!"layout/layout_wallet_balance_0".equals(tag)) {
              String message = H_2.j(tag, "The tag for layout_wallet_balance is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = ProgressBinding5.viewsWithIds;
            // Six slots, with the root at slot 0 passed last to the constructor.
            Object[] bindings = d_2.W(view, 6, null, ProgressBinding5.viewsWithIds);
            CustomProgressBar progressBar = (CustomProgressBar) bindings[5];
            ImageView eyeIcon = (ImageView) bindings[3];
            ImageView walletIcon = (ImageView) bindings[1];
            CustomTextView labelText = (CustomTextView) bindings[2];
            CustomTextView balanceText = (CustomTextView) bindings[4];
            LinearLayoutCompat rootLayout = (LinearLayoutCompat) bindings[0];
            ProgressBinding5 balanceBinding = new ProgressBinding5(null, view, progressBar, eyeIcon, walletIcon,
                balanceText, rootLayout);
            result = balanceBinding;
            balanceBinding.dirtyFlags = -1L;
            balanceBinding.rootLayout.setTag(null);
            view.setTag(2131362100, result);
            balanceBinding.U();
            return result;
          }
          case 184: {
            if (!"layout/layout_wallet_balance_homepage_0".equals(tag)) {
              String message = H_2.j(tag,
                  "The tag for layout_wallet_balance_homepage is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = FragmentDetailBinding.viewsWithIds;
            // Seventeen slots, 0 to 16, the largest array in this method.
            Object[] bindings = d_2.W(view, 17, null, FragmentDetailBinding.viewsWithIds);
            CustomProgressBar progressBar = (CustomProgressBar) bindings[10];
            FrameLayout loadingLayout = (FrameLayout) bindings[12];
            ImageView eyeIcon = (ImageView) bindings[5];
            ImageView arrowIcon = (ImageView) bindings[11];
            ImageView closeIcon = (ImageView) bindings[15];
            ImageView refreshIcon = (ImageView) bindings[13];
            ImageView walletIcon = (ImageView) bindings[2];
            LinearLayoutCompat headerLayout = (LinearLayoutCompat) bindings[1];
            LinearLayoutCompat balanceLayout = (LinearLayoutCompat) bindings[3];
            FrameLayout refreshLayout = (FrameLayout) bindings[14];
            LinearLayout actionLayout = (LinearLayout) bindings[8];
            CustomTextView noticeText = (CustomTextView) bindings[16];
            CustomTextView balanceText = (CustomTextView) bindings[4];
            CustomTextView actionText = (CustomTextView) bindings[7];
            CustomTextView statusText = (CustomTextView) bindings[9];
            CustomTextView currencyText = (CustomTextView) bindings[6];
            LinearLayoutCompat rootLayout = (LinearLayoutCompat) bindings[0];
            // Fifteen cast views go in after null and the view. Some cast views, such as slots 13,
            // 15 and 16, are not among them.
            FragmentDetailBinding homepageBalanceBinding = new FragmentDetailBinding(null, view, progressBar,
                loadingLayout, eyeIcon, arrowIcon, walletIcon, headerLayout, balanceLayout, refreshLayout,
                actionLayout, balanceText, actionText, statusText, currencyText, rootLayout);
            result = homepageBalanceBinding;
            homepageBalanceBinding.dirtyFlags = -1L;
            homepageBalanceBinding.rootLayout.setTag(null);
            view.setTag(2131362100, result);
            homepageBalanceBinding.U();
            return result;
          }
          case 185: {
            if (!"layout/transaction_history_tab_item_0".equals(tag)) {
              String message = H_2.j(tag, "The tag for transaction_history_tab_item is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = CardOneBinding.viewsWithIds;
            // Two slots: a CardView root and one text view.
            Object[] bindings = d_2.W(view, 2, null, CardOneBinding.viewsWithIds);
            CardView rootCard = (CardView) bindings[0];
            CustomTextView titleText = (CustomTextView) bindings[1];
            // Only the root card is passed and later cleared, then the keyed tag is set on the
            // view.
            CardOneBinding tabBinding = new CardOneBinding(null, view, rootCard);
            result = tabBinding;
            tabBinding.dirtyFlags = -1L;
            tabBinding.rootCard.setTag(null);
            view.setTag(2131362100, result);
            tabBinding.U();
            return result;
          }
          // Indexes 186 to 200 fall into group 3 but match no case, so they return result, which
          // is still null here.
          default:
            return result;
        }
        // Reached only from cases 180 and 181, and it hands back the binding they stored in
        // detailBinding.
        result = detailBinding;
        return result;
      }
    }
    // Reached when the index is 0, meaning an unknown id, or when the group is 4 or more.
    return null;
  }

  @Override
  public final d_2 c(int layoutId, View[] views) {
    // An empty array returns null before any lookup, so views[0] is never read for it.
    if (views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for a known layout. A null tag throws, the
    // same as in b.
    if (LAYOUT_INDEXES.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // A binding is never built from an array of views; every input that passes the check ends here
    // with null.
    return null;
  }

}
