/*
 * Turns an already inflated view into its generated binding object, for the internal layout ids
 * 101 to 150. internalGetViewDataBinding2 first switches on the id, then compares the supplied tag
 * with that layout's "layout/<name>_0" string: a match builds the binding, and a mismatch throws
 * IllegalArgumentException. Most cases run the same steps in the same order: W gathers the
 * layout's views into an array, the slots are cast to their widget types, the binding is
 * constructed, mDirtyFlags is set to -1L, some tags are cleared, and then Y and U are called on
 * the binding. a() returns a new list holding one instance of the androidx data binding base
 * adapters mapper.
 */
package vn.bellano.gpaysdkmodule;

import I0.a_2;
import I0.d_2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.core.impl.H_2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.imageview.ShapeableImageView;
import app.ui.binding.CardBindingImpl;
import app.ui.binding.ItemSummaryBinding;
import app.ui.binding.CheckableItemBinding;
import app.ui.binding.CardSummaryBinding;
import app.ui.binding.FourTextBinding;
import app.ui.binding.TransactionButtonsBinding;
import app.ui.binding.HeaderRowBinding;
import app.ui.binding.ButtonStrokeBinding;
import app.ui.binding.StatusRowBinding;
import app.ui.binding.PinEntryBinding2;
import app.ui.binding.ShapeImageBinding;
import app.ui.binding.LineHeaderBinding;
import app.ui.binding.TwoTextRowBinding;
import app.ui.binding.ButtonShadowBinding;
import app.ui.binding.TableRowsBinding;
import app.ui.binding.KycStepContainerBinding;
import app.ui.binding.DetailFormBinding;
import databinding.ChildBinding;
import app.ui.binding.ButtonImageBinding2;
import app.ui.binding.IconRowBinding;
import app.ui.binding.HeaderTextBinding2;
import app.ui.binding.TwoButtonBinding;
import app.ui.binding.ProgressItemBinding;
import app.ui.binding.ImageTextItemBinding;
import app.ui.binding.LineItemBinding;
import app.ui.binding.ButtonStrokeDataBinding;
import app.ui.binding.SummaryDetailBinding;
import app.ui.binding.ImageTextItemBindingImpl;
import app.ui.binding.HeaderItemBindingImpl;
import app.ui.binding.ImageListBindingImpl;
import app.ui.binding.SourceCardBindingImpl;
import app.ui.binding.ViewPairBinding;
import app.ui.binding.ThreeViewBinding;
import app.ui.binding.ButtonStrokeSimpleBinding;
import app.ui.binding.ContactDetailBinding;
import app.ui.binding.KycButtonsBinding;
import app.ui.binding.TwoLineBinding2;
import app.ui.binding.EmailVerifyBinding;
import app.ui.binding.InfoRowBinding;
import app.ui.binding.SimpleRowBinding;
import app.ui.binding.EditTextBinding;
import app.ui.binding.RecyclerListBinding3;
import app.ui.binding.ConstraintEditTextBindingImpl;
import app.ui.binding.BankInfoBindingImpl;
import app.ui.binding.PinEntryBinding3;
import app.ui.binding.BankItemBinding;
import app.ui.binding.CardBinding3;
import app.ui.binding.CardBinding4;
import app.ui.binding.CardItemBinding;
import app.ui.binding.CardProgressContentBinding;
import app.ui.binding.ProgressCardBinding;

import java.util.ArrayList;
import java.util.List;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButtonStroke;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButtonStrokeKyc;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEdittext;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextViewButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.PinEntryEditText;

/**
 * The class has no instance fields. The constants, the shared array and the lookup method are all
 * static, so only a() works through an instance. The class extends a_2 and overrides its a()
 * method.
 */
public class DataBinderMapperImpl extends a_2 {
  /**
   * The internal ids run from 101 to 150 with no gaps, one per switch case below. Each constant's
   * name is its layout name in capitals with the underscores removed, so 122 pairs with the tag
   * "layout/layout_header_0". Renumbering a constant changes which case a caller's id selects, and
   * two equal values would fail to compile as case labels.
   */
  private static final int LAYOUT_LAYOUTDIALOGNOTIFIBIOMETRIC = 101;
  private static final int LAYOUT_LAYOUTDIALOGNOTIFICATION = 102;
  private static final int LAYOUT_LAYOUTDIALOGOCCUPATIONLIST = 103;
  private static final int LAYOUT_LAYOUTDIALOGPASSCODE = 104;
  private static final int LAYOUT_LAYOUTDIALOGPROBLEMCOMMON = 105;
  private static final int LAYOUT_LAYOUTDIALOGREGISTERFACEAUTH = 106;
  private static final int LAYOUT_LAYOUTDIALOGREGISTERSUCCESS = 107;
  private static final int LAYOUT_LAYOUTDIALOGREQUESTLINKBANK = 108;
  private static final int LAYOUT_LAYOUTDIALOGREQUESTPERMISSION = 109;
  private static final int LAYOUT_LAYOUTDIALOGRESPONSESTATUS = 110;
  private static final int LAYOUT_LAYOUTDIALOGSECURITY = 111;
  private static final int LAYOUT_LAYOUTDIALOGSELECTGENDER = 112;
  private static final int LAYOUT_LAYOUTDIALOGSELECTPROVIDER = 113;
  private static final int LAYOUT_LAYOUTDIALOGSHOWIMAGE = 114;
  private static final int LAYOUT_LAYOUTDIALOGSINGOUT = 115;
  private static final int LAYOUT_LAYOUTDIALOGTAKEPHOTO = 116;
  private static final int LAYOUT_LAYOUTDIALOGUPDATEEMAIL = 117;
  private static final int LAYOUT_LAYOUTDIALOGVERIFYOTP = 118;
  private static final int LAYOUT_LAYOUTEDITTEXT = 119;
  private static final int LAYOUT_LAYOUTEDITTEXTSEARCH = 120;
  private static final int LAYOUT_LAYOUTEDITTEXTSEARCHSTROKE = 121;
  private static final int LAYOUT_LAYOUTHEADER = 122;
  private static final int LAYOUT_LAYOUTHEADERWHITE = 123;
  private static final int LAYOUT_LAYOUTHOMEBANNER = 124;
  private static final int LAYOUT_LAYOUTHOMEEID = 125;
  private static final int LAYOUT_LAYOUTHOMEKYCNEW = 126;
  private static final int LAYOUT_LAYOUTHOMEKYCWAITING = 127;
  private static final int LAYOUT_LAYOUTHOMELINKBANKSUGGEST = 128;
  private static final int LAYOUT_LAYOUTHOMEOTHERSERVICEBUTTONITEM = 129;
  private static final int LAYOUT_LAYOUTHOMETNCSUGGEST = 130;
  private static final int LAYOUT_LAYOUTHOMETRANSACTIONACTION = 131;
  private static final int LAYOUT_LAYOUTHOMETRANSACTIONBUTTONITEM = 132;
  private static final int LAYOUT_LAYOUTIMGSUPPORT = 133;
  private static final int LAYOUT_LAYOUTINFOMERCHANTPAYMENT = 134;
  private static final int LAYOUT_LAYOUTINFOTRANSACTIONPAYMENT = 135;
  private static final int LAYOUT_LAYOUTINPUTINFOMERCHANTPAYMENT = 136;
  private static final int LAYOUT_LAYOUTITEMADDCARD = 137;
  private static final int LAYOUT_LAYOUTITEMAMOUNT = 138;
  private static final int LAYOUT_LAYOUTITEMBANNER = 139;
  private static final int LAYOUT_LAYOUTITEMBENEFICIARYDIRECTORY = 140;
  private static final int LAYOUT_LAYOUTITEMBILL = 141;
  private static final int LAYOUT_LAYOUTITEMBOTTOMBAR = 142;
  private static final int LAYOUT_LAYOUTITEMCARDLINKED = 143;
  private static final int LAYOUT_LAYOUTITEMCONDITIONLINK = 144;
  private static final int LAYOUT_LAYOUTITEMCONTACTS = 145;
  private static final int LAYOUT_LAYOUTITEMDETAILHISTORYPROBLEM = 146;
  private static final int LAYOUT_LAYOUTITEMHISTORYPROBLEM = 147;
  private static final int LAYOUT_LAYOUTITEMINFOSERVICEBILL = 148;
  private static final int LAYOUT_LAYOUTITEMLINKBANK = 149;
  /**
   * 150 is the highest id handled here. Any larger id, or any id below 101, drops out of the
   * switch and returns null.
   */
  private static final int LAYOUT_LAYOUTITEMLINKBANKHORIZONTAL = 150;

  /**
   * This array is public, static and final, so every caller shares one array. final fixes only the
   * reference, so its entries can still change. 185 is an initial capacity, not a limit:
   * SparseIntArray grows past it, and get on a key that was never put returns 0.
   */
  public static final SparseIntArray layoutBindingIds = new SparseIntArray(185);

  /**
   * Builds the binding for the internal layout ids 101 to 150 once the root view's tag
   * matches the layout; other ids give null.
   */
  public static d_2 internalGetViewDataBinding2(int internalId, View view, Object tag) {
    // Each case tests the tag before it touches the view, so a wrong tag throws before any slot is
    // cast. No case falls through, because each one ends in a return or a throw.
    switch(internalId) {
      // Biometric notice: six slots with a LinearLayoutCompat root at slot 0. The binding is built
      // from the button, check box and icon at slots 5, 4 and 1.
      case  LAYOUT_LAYOUTDIALOGNOTIFIBIOMETRIC: {
        // equals is called on the literal, so a null tag gives false and reaches the throw below
        // instead of a NullPointerException. The match is exact and case-sensitive, so the "_0"
        // suffix must be present.
        if ("layout/layout_dialog_notifi_bio_metric_0".equals(tag)) {
          Object viewsWithIds = CheckableItemBinding.sViewsWithIds;
          // W is given the view, the slot count 6, null for includes and the class's
          // sViewsWithIds. Every index read below falls between 0 and 5.
          Object[] bindings = d_2.W(view, 6, null, CheckableItemBinding.sViewsWithIds);
          // Each cast checks the widget type at its slot at run time. If a layout holds another
          // type at that slot, a ClassCastException is thrown here, after the tag has already
          // matched.
          CustomButton confirmButton = (CustomButton) bindings[5];
          CheckBox checkBox = (CheckBox) bindings[4];
          ImageView iconImage = (ImageView) bindings[1];
          CustomTextView titleText = (CustomTextView) bindings[2];
          CustomTextView messageText = (CustomTextView) bindings[3];
          CheckableItemBinding binding = new CheckableItemBinding(null, view, confirmButton, checkBox, iconImage);
          // -1L has all 64 bits set in two's complement, so every bit of mDirtyFlags is on before
          // Y and U run. Every multi-slot case sets the flags at this same point, right after
          // construction.
          binding.mDirtyFlags = -1L;
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          // Y is given the same root view the method received, and U always follows it. Every case
          // keeps this order as its last step before the return.
          binding.Y(view);
          binding.U();
          // The binding is returned as the declared d_2 type, so a caller that needs the concrete
          // binding's fields must cast the result back.
          return binding;
        }
        // Reached when the id matched but the tag did not, including a null tag. H_2.j receives
        // the tag and the message prefix, and its result becomes the exception message.
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_notifi_bio_metric is invalid. Received: "));
      }
      // Notification dialog: five slots with a LinearLayoutCompat root at slot 0. The binding
      // receives the action text, content layout and message text from slots 4, 1 and 3.
      case  LAYOUT_LAYOUTDIALOGNOTIFICATION: {
        if ("layout/layout_dialog_notification_0".equals(tag)) {
          Object viewsWithIds = FourTextBinding.sViewsWithIds;
          // The count of 5 covers indices 0 to 4, and no includes are passed for this layout.
          Object[] bindings = d_2.W(view, 5, null, FourTextBinding.sViewsWithIds);
          CustomTextView actionText = (CustomTextView) bindings[4];
          ImageView iconImage = (ImageView) bindings[2];
          LinearLayoutCompat contentLayout = (LinearLayoutCompat) bindings[1];
          CustomTextView messageText = (CustomTextView) bindings[3];
          FourTextBinding binding = new FourTextBinding(null, view, actionText, contentLayout, messageText);
          binding.mDirtyFlags = -1L;
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_notification is invalid. Received: "));
      }
      // Occupation list: this case, and ids 105, 106, 107, 117, 136, 140, 142 and 148, hand the
      // whole view to a one-argument constructor. For these layouts no slot array is built in this
      // method, and no flags or tags are set here.
      case  LAYOUT_LAYOUTDIALOGOCCUPATIONLIST: {
        if ("layout/layout_dialog_occupation_list_0".equals(tag)) {
          return new ButtonStrokeBinding(view);
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_occupation_list is invalid. Received: "));
      }
      // Passcode dialog: twelve slots. The PIN entry field sits at slot 7, and the binding takes
      // the eleven views at slots 1 to 11 in the constructor's own order.
      case  LAYOUT_LAYOUTDIALOGPASSCODE: {
        if ("layout/layout_dialog_passcode_0".equals(tag)) {
          Object viewsWithIds = PinEntryBinding2.sViewsWithIds;
          // The count of 12 covers indices 0 to 11. The highest index read below is 11, for the
          // check box.
          Object[] bindings = d_2.W(view, 12, null, PinEntryBinding2.sViewsWithIds);
          CheckBox checkBox = (CheckBox) bindings[11];
          PinEntryEditText pinEntry = (PinEntryEditText) bindings[7];
          ImageView backImage = (ImageView) bindings[2];
          ImageView closeImage = (ImageView) bindings[3];
          LinearLayoutCompat optionLayout = (LinearLayoutCompat) bindings[10];
          CustomTextView descriptionText = (CustomTextView) bindings[6];
          CustomTextView errorText = (CustomTextView) bindings[8];
          CustomTextView titleText = (CustomTextView) bindings[1];
          CustomTextViewButton forgotButton = (CustomTextViewButton) bindings[9];
          CustomTextView subtitleText = (CustomTextView) bindings[5];
          View divider = (View) bindings[4];
          PinEntryBinding2 binding = new PinEntryBinding2(null, view, checkBox, pinEntry, backImage, closeImage, optionLayout,
              descriptionText, errorText, titleText, forgotButton, subtitleText, divider);
          binding.mDirtyFlags = -1L;
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_passcode is invalid. Received: "));
      }
      // Common problem dialog: built from the view alone, like the other one-argument cases.
      case  LAYOUT_LAYOUTDIALOGPROBLEMCOMMON: {
        if ("layout/layout_dialog_problem_common_0".equals(tag)) {
          return new LineHeaderBinding(view);
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_problem_common is invalid. Received: "));
      }
      // Face-auth registration dialog: built from the view alone, so only the tag check happens in
      // this method.
      case  LAYOUT_LAYOUTDIALOGREGISTERFACEAUTH: {
        if ("layout/layout_dialog_register_faceauth_0".equals(tag)) {
          return new ButtonShadowBinding(view);
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_register_faceauth is invalid. Received: "));
      }
      // Registration success dialog: the binding is constructed straight from the view once the
      // tag matches.
      case  LAYOUT_LAYOUTDIALOGREGISTERSUCCESS: {
        if ("layout/layout_dialog_register_success_0".equals(tag)) {
          return new KycStepContainerBinding(view);
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_register_success is invalid. Received: "));
      }
      // Link-bank request: six slots under a ConstraintLayout root. Only the confirm button at
      // slot 5 and the close image at slot 1 go into the binding.
      case  LAYOUT_LAYOUTDIALOGREQUESTLINKBANK: {
        if ("layout/layout_dialog_request_link_bank_0".equals(tag)) {
          Object viewsWithIds = ButtonImageBinding2.sViewsWithIds;
          // The count of 6 covers indices 0 to 5. Slots 2 to 4 are cast, but they are not passed
          // to the constructor.
          Object[] bindings = d_2.W(view, 6, null, ButtonImageBinding2.sViewsWithIds);
          CustomButton confirmButton = (CustomButton) bindings[5];
          ImageView closeImage = (ImageView) bindings[1];
          ImageView iconImage = (ImageView) bindings[2];
          CustomTextView messageText = (CustomTextView) bindings[4];
          CustomTextView titleText = (CustomTextView) bindings[3];
          ButtonImageBinding2 binding = new ButtonImageBinding2(null, view, confirmButton, closeImage);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_request_link_bank is invalid. Received: "));
      }
      // Permission request: four slots. Slots 3 and 2 hold plain Button widgets rather than
      // CustomButton, and the message text is at slot 1.
      case  LAYOUT_LAYOUTDIALOGREQUESTPERMISSION: {
        if ("layout/layout_dialog_request_permission_0".equals(tag)) {
          Object viewsWithIds = TwoButtonBinding.sViewsWithIds;
          Object[] bindings = d_2.W(view, 4, null, TwoButtonBinding.sViewsWithIds);
          Button allowButton = (Button) bindings[3];
          Button denyButton = (Button) bindings[2];
          CustomTextView messageText = (CustomTextView) bindings[1];
          TwoButtonBinding binding = new TwoButtonBinding(null, view, allowButton, denyButton, messageText);
          binding.mDirtyFlags = -1L;
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_request_permission is invalid. Received: "));
      }
      // Response status: three slots, with an image at slot 1 and text at slot 2 under a
      // ConstraintLayout root.
      case  LAYOUT_LAYOUTDIALOGRESPONSESTATUS: {
        if ("layout/layout_dialog_response_status_0".equals(tag)) {
          Object viewsWithIds = ImageTextItemBinding.sViewsWithIds;
          Object[] bindings = d_2.W(view, 3, null, ImageTextItemBinding.sViewsWithIds);
          ImageView statusImage = (ImageView) bindings[1];
          CustomTextView statusText = (CustomTextView) bindings[2];
          ImageTextItemBinding binding = new ImageTextItemBinding(null, view, statusImage, statusText);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_response_status is invalid. Received: "));
      }
      // Security dialog: seven slots. Slot 4 is a plain TextView while the title at slot 3 is a
      // CustomTextView. All six non-root views go in the order confirm, cancel, close, icon,
      // message, title.
      case  LAYOUT_LAYOUTDIALOGSECURITY: {
        if ("layout/layout_dialog_security_0".equals(tag)) {
          Object viewsWithIds = ButtonStrokeDataBinding.sViewsWithIds;
          Object[] bindings = d_2.W(view, 7, null, ButtonStrokeDataBinding.sViewsWithIds);
          CustomButton confirmButton = (CustomButton) bindings[6];
          CustomButtonStroke cancelButton = (CustomButtonStroke) bindings[5];
          ImageView closeImage = (ImageView) bindings[1];
          ImageView iconImage = (ImageView) bindings[2];
          TextView messageText = (TextView) bindings[4];
          CustomTextView titleText = (CustomTextView) bindings[3];
          ButtonStrokeDataBinding binding = new ButtonStrokeDataBinding(null, view, confirmButton, cancelButton, closeImage,
              iconImage, messageText, titleText);
          binding.mDirtyFlags = -1L;
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_security is invalid. Received: "));
      }
      // Gender selection: four slots. The constructor receives slot 3 before slot 2, so the
      // argument order differs from the slot order.
      case  LAYOUT_LAYOUTDIALOGSELECTGENDER: {
        if ("layout/layout_dialog_select_gender_0".equals(tag)) {
          Object viewsWithIds = ImageTextItemBindingImpl.sViewsWithIds;
          Object[] bindings = d_2.W(view, 4, null, ImageTextItemBindingImpl.sViewsWithIds);
          ImageView closeImage = (ImageView) bindings[1];
          CustomTextView secondOptionText = (CustomTextView) bindings[3];
          CustomTextView firstOptionText = (CustomTextView) bindings[2];
          ImageTextItemBindingImpl binding = new ImageTextItemBindingImpl(null, view, closeImage, secondOptionText,
              firstOptionText);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_select_gender is invalid. Received: "));
      }
      // Provider selection is one of three cases that pass sIncludes to W. Slot 1 then holds a
      // ChildBinding for an included layout rather than a View, and it is cast to that binding
      // type.
      case  LAYOUT_LAYOUTDIALOGSELECTPROVIDER: {
        if ("layout/layout_dialog_select_provider_0".equals(tag)) {
          Object includes = ImageListBindingImpl.sIncludes;
          // Unlike the cases above, both sIncludes and sViewsWithIds are passed here, with the
          // slot count 6.
          Object[] bindings = d_2.W(view, 6, ImageListBindingImpl.sIncludes, ImageListBindingImpl.sViewsWithIds);
          ImageView backImage = (ImageView) bindings[3];
          ImageView closeImage = (ImageView) bindings[4];
          ChildBinding searchBinding = (ChildBinding) bindings[1];
          RecyclerView providerList = (RecyclerView) bindings[5];
          CustomTextView titleText = (CustomTextView) bindings[2];
          ImageListBindingImpl binding = new ImageListBindingImpl(null, view, closeImage, searchBinding, providerList);
          binding.mDirtyFlags = -1L;
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_select_provider is invalid. Received: "));
      }
      // Image viewer: a FrameLayout root at slot 0 with a ViewPager2 at slot 1. The binding is
      // constructed with the root only, and the root's tag is cleared through binding.rootLayout
      // rather than through the array.
      case  LAYOUT_LAYOUTDIALOGSHOWIMAGE: {
        if ("layout/layout_dialog_show_image_0".equals(tag)) {
          Object viewsWithIds = ViewPairBinding.sViewsWithIds;
          Object[] bindings = d_2.W(view, 7, null, ViewPairBinding.sViewsWithIds);
          ImageView previousImage = (ImageView) bindings[3];
          ImageView nextImage = (ImageView) bindings[5];
          FrameLayout rootLayout = (FrameLayout) bindings[0];
          ConstraintLayout controlLayout = (ConstraintLayout) bindings[2];
          CustomTextView closeText = (CustomTextView) bindings[6];
          CustomTextView counterText = (CustomTextView) bindings[4];
          ViewPager2 imagePager = (ViewPager2) bindings[1];
          ViewPairBinding binding = new ViewPairBinding(null, view, rootLayout);
          binding.mDirtyFlags = -1L;
          ((FrameLayout) binding.rootLayout).setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_show_image is invalid. Received: "));
      }
      // Sign-out dialog: five slots. The binding takes the confirm button at slot 4 and the
      // stroke-styled cancel button at slot 3.
      case  LAYOUT_LAYOUTDIALOGSINGOUT: {
        if ("layout/layout_dialog_sing_out_0".equals(tag)) {
          Object viewsWithIds = ButtonStrokeSimpleBinding.sViewsWithIds;
          Object[] bindings = d_2.W(view, 5, null, ButtonStrokeSimpleBinding.sViewsWithIds);
          CustomButton confirmButton = (CustomButton) bindings[4];
          CustomButtonStroke cancelButton = (CustomButtonStroke) bindings[3];
          CustomTextView titleText = (CustomTextView) bindings[1];
          CustomTextView messageText = (CustomTextView) bindings[2];
          ButtonStrokeSimpleBinding binding = new ButtonStrokeSimpleBinding(null, view, confirmButton, cancelButton);
          binding.mDirtyFlags = -1L;
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_sing_out is invalid. Received: "));
      }
      // Take-photo dialog: three slots, a CustomButtonStrokeKyc at slot 1 and a CustomButton at
      // slot 2, both passed to the constructor.
      case  LAYOUT_LAYOUTDIALOGTAKEPHOTO: {
        if ("layout/layout_dialog_take_photo_0".equals(tag)) {
          Object viewsWithIds = KycButtonsBinding.sViewsWithIds;
          Object[] bindings = d_2.W(view, 3, null, KycButtonsBinding.sViewsWithIds);
          CustomButtonStrokeKyc strokeButton = (CustomButtonStrokeKyc) bindings[1];
          CustomButton confirmButton = (CustomButton) bindings[2];
          KycButtonsBinding binding = new KycButtonsBinding(null, view, strokeButton, confirmButton);
          binding.mDirtyFlags = -1L;
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_take_photo is invalid. Received: "));
      }
      // Email update dialog: built from the view alone once the tag matches.
      case  LAYOUT_LAYOUTDIALOGUPDATEEMAIL: {
        if ("layout/layout_dialog_update_email_0".equals(tag)) {
          return new EmailVerifyBinding(view);
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_update_email is invalid. Received: "));
      }
      // OTP verification: five slots with a LinearLayoutCompat root at slot 0, whose tag is
      // cleared after construction.
      case  LAYOUT_LAYOUTDIALOGVERIFYOTP: {
        if ("layout/layout_dialog_verify_otp_0".equals(tag)) {
          Object viewsWithIds = SimpleRowBinding.sViewsWithIds;
          Object[] bindings = d_2.W(view, 5, null, SimpleRowBinding.sViewsWithIds);
          CustomButton confirmButton = (CustomButton) bindings[4];
          ImageView closeImage = (ImageView) bindings[1];
          CustomTextView titleText = (CustomTextView) bindings[2];
          CustomTextView messageText = (CustomTextView) bindings[3];
          SimpleRowBinding binding = new SimpleRowBinding(0, view, null);
          binding.mDirtyFlags = -1L;
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_dialog_verify_otp is invalid. Received: "));
      }
      // Edit text field: four slots. Besides the root, this case clears the tags on the edit field
      // at slot 2 and the title at slot 1, reaching both through the binding's fields.
      case  LAYOUT_LAYOUTEDITTEXT: {
        if ("layout/layout_edittext_0".equals(tag)) {
          Object viewsWithIds = EditTextBinding.sViewsWithIds;
          Object[] bindings = d_2.W(view, 4, null, EditTextBinding.sViewsWithIds);
          CustomEdittext editText = (CustomEdittext) bindings[2];
          CustomTextView errorText = (CustomTextView) bindings[3];
          CustomTextView titleText = (CustomTextView) bindings[1];
          EditTextBinding binding = new EditTextBinding(null, view, editText, titleText);
          binding.mDirtyFlags = -1L;
          ((CustomEdittext) binding.editText).setTag(null);
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          ((CustomTextView) binding.titleText).setTag(null);
          // All three tag clears above happen before Y is called, in the same order used by the
          // other cases.
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_edittext is invalid. Received: "));
      }
      // Search field: four slots. The root at slot 0 is itself passed to the constructor, so its
      // tag is cleared through binding.rootLayout.
      case  LAYOUT_LAYOUTEDITTEXTSEARCH: {
        if ("layout/layout_edittext_search_0".equals(tag)) {
          Object viewsWithIds = ConstraintEditTextBindingImpl.sViewsWithIds;
          Object[] bindings = d_2.W(view, 4, null, ConstraintEditTextBindingImpl.sViewsWithIds);
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          EditText searchText = (EditText) bindings[1];
          ImageView clearImage = (ImageView) bindings[3];
          ImageView searchImage = (ImageView) bindings[2];
          ConstraintEditTextBindingImpl binding = new ConstraintEditTextBindingImpl(null, view, rootLayout, searchText,
              clearImage, searchImage);
          binding.mDirtyFlags = -1L;
          // This clears the tag on the same ConstraintLayout that was taken from slot 0.
          binding.rootLayout.setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_edittext_search is invalid. Received: "));
      }
      // Stroked search field: the same slot layout as case 120 (root 0, input 1, search icon 2,
      // clear icon 3), but bound to PinEntryBinding3.
      case  LAYOUT_LAYOUTEDITTEXTSEARCHSTROKE: {
        if ("layout/layout_edittext_search_stroke_0".equals(tag)) {
          Object viewsWithIds = PinEntryBinding3.sViewsWithIds;
          Object[] bindings = d_2.W(view, 4, null, PinEntryBinding3.sViewsWithIds);
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          EditText searchText = (EditText) bindings[1];
          ImageView clearImage = (ImageView) bindings[3];
          ImageView searchImage = (ImageView) bindings[2];
          PinEntryBinding3 binding = new PinEntryBinding3(null, view, rootLayout, searchText, clearImage, searchImage);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_edittext_search_stroke is invalid. Received: "));
      }
      // Header: one slot, a CardView root, read straight from the array without sViewsWithIds.
      case  LAYOUT_LAYOUTHEADER: {
        if ("layout/layout_header_0".equals(tag)) {
          // W is given null for both includes and sViewsWithIds, and only slot 0 is read.
          CardView cardView = (CardView) d_2.W(view, 1, null, null)[0];
          // The trailing 0 tells this use of CardBinding3 apart from the home banner case, which
          // passes 1. With id 122 and tag "layout/layout_header_0" the result is CardBinding3
          // built with 0. With id 124 and "layout/layout_home_banner_0" it is built with 1.
          CardBinding3 binding = new CardBinding3(null, view, cardView, 0);
          binding.mDirtyFlags = -1L;
          binding.cardView.setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_header is invalid. Received: "));
      }
      // White header: seven slots with a CardView root. The title at slot 1 has its tag cleared
      // along with the root's.
      case  LAYOUT_LAYOUTHEADERWHITE: {
        if ("layout/layout_header_white_0".equals(tag)) {
          Object viewsWithIds = CardBinding4.sViewsWithIds;
          Object[] bindings = d_2.W(view, 7, null, CardBinding4.sViewsWithIds);
          CardView cardView = (CardView) bindings[0];
          ImageView backImage = (ImageView) bindings[3];
          ImageView rightImage = (ImageView) bindings[5];
          ImageView middleImage = (ImageView) bindings[4];
          ConstraintLayout headerLayout = (ConstraintLayout) bindings[2];
          CustomTextViewButton actionButton = (CustomTextViewButton) bindings[6];
          CustomTextView titleText = (CustomTextView) bindings[1];
          CardBinding4 binding = new CardBinding4(null, view, cardView, backImage, rightImage, middleImage, actionButton,
              titleText);
          binding.mDirtyFlags = -1L;
          binding.cardView.setTag(null);
          binding.titleText.setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_header_white is invalid. Received: "));
      }
      // Home banner: the same shape as layout_header, one CardView slot, but the binding is
      // constructed with 1.
      case  LAYOUT_LAYOUTHOMEBANNER: {
        if ("layout/layout_home_banner_0".equals(tag)) {
          CardView cardView = (CardView) d_2.W(view, 1, null, null)[0];
          CardBinding3 binding = new CardBinding3(null, view, cardView, 1);
          binding.mDirtyFlags = -1L;
          binding.cardView.setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_home_banner is invalid. Received: "));
      }
      // eID card: eight slots with a CardView root and a CustomProgressBar at slot 7. Nine views,
      // including the root, go into the binding.
      case  LAYOUT_LAYOUTHOMEEID: {
        if ("layout/layout_home_eid_0".equals(tag)) {
          Object viewsWithIds = CardItemBinding.sViewsWithIds;
          // The count of 8 covers indices 0 to 7. The arrow at slot 6 and the progress bar at slot
          // 7 are the highest.
          Object[] bindings = d_2.W(view, 8, null, CardItemBinding.sViewsWithIds);
          CardView cardView = (CardView) bindings[0];
          ImageView arrowImage = (ImageView) bindings[6];
          ImageView iconImage = (ImageView) bindings[1];
          CustomTextView actionText = (CustomTextView) bindings[5];
          LinearLayoutCompat actionLayout = (LinearLayoutCompat) bindings[4];
          CustomProgressBar progressBar = (CustomProgressBar) bindings[7];
          CustomTextView messageText = (CustomTextView) bindings[3];
          CustomTextView titleText = (CustomTextView) bindings[2];
          CardItemBinding binding = new CardItemBinding(null, view, cardView, arrowImage, iconImage, actionText,
              actionLayout, progressBar, messageText, titleText);
          binding.mDirtyFlags = -1L;
          binding.cardView.setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_home_eid is invalid. Received: "));
      }
      // New KYC card: seven slots. This constructor takes the view first and null in its fifth
      // position, unlike the cases whose constructors start with null.
      case  LAYOUT_LAYOUTHOMEKYCNEW: {
        if ("layout/layout_home_kyc_new_0".equals(tag)) {
          Object viewsWithIds = CardProgressContentBinding.sViewsWithIds;
          Object[] bindings = d_2.W(view, 7, null, CardProgressContentBinding.sViewsWithIds);
          ImageView iconImage = (ImageView) bindings[1];
          ImageView arrowImage = (ImageView) bindings[5];
          CardView cardView = (CardView) bindings[0];
          CustomTextView actionText = (CustomTextView) bindings[4];
          CustomProgressBar progressBar = (CustomProgressBar) bindings[6];
          CustomTextView messageText = (CustomTextView) bindings[3];
          CustomTextView titleText = (CustomTextView) bindings[2];
          CardProgressContentBinding binding = new CardProgressContentBinding(view, iconImage, arrowImage, cardView, null,
              progressBar, actionText, messageText, titleText);
          binding.mDirtyFlags = -1L;
          binding.cardView.setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_home_kyc_new is invalid. Received: "));
      }
      // KYC waiting: five slots with a CardView root and the progress bar at slot 4. The binding
      // receives all five views.
      case  LAYOUT_LAYOUTHOMEKYCWAITING: {
        if ("layout/layout_home_kyc_waiting_0".equals(tag)) {
          Object viewsWithIds = ProgressCardBinding.sViewsWithIds;
          Object[] bindings = d_2.W(view, 5, null, ProgressCardBinding.sViewsWithIds);
          ImageView iconImage = (ImageView) bindings[1];
          CardView cardView = (CardView) bindings[0];
          CustomProgressBar progressBar = (CustomProgressBar) bindings[4];
          CustomTextView messageText = (CustomTextView) bindings[3];
          CustomTextView titleText = (CustomTextView) bindings[2];
          ProgressCardBinding binding = new ProgressCardBinding(null, view, iconImage, cardView, progressBar, messageText,
              titleText);
          binding.mDirtyFlags = -1L;
          binding.cardView.setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_home_kyc_waiting is invalid. Received: "));
      }
      // Bank-link suggestion: seven slots arranged like the new KYC and terms cards: icon 1, title
      // 2, message 3, action text 4, arrow 5, progress bar 6.
      case  LAYOUT_LAYOUTHOMELINKBANKSUGGEST: {
        if ("layout/layout_home_linkbank_suggest_0".equals(tag)) {
          Object viewsWithIds = CardBindingImpl.sViewsWithIds;
          Object[] bindings = d_2.W(view, 7, null, CardBindingImpl.sViewsWithIds);
          ImageView arrowImage = (ImageView) bindings[5];
          ImageView iconImage = (ImageView) bindings[1];
          CustomTextView actionText = (CustomTextView) bindings[4];
          CardView cardView = (CardView) bindings[0];
          CustomProgressBar progressBar = (CustomProgressBar) bindings[6];
          CustomTextView messageText = (CustomTextView) bindings[3];
          CustomTextView titleText = (CustomTextView) bindings[2];
          CardBindingImpl binding = new CardBindingImpl(view, arrowImage, iconImage, cardView, null, progressBar,
              actionText, messageText, titleText);
          binding.mDirtyFlags = -1L;
          binding.cardView.setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_home_linkbank_suggest is invalid. Received: "));
      }
      // Other-service button item: five slots. The badge at slot 4 is a plain TextView, and the
      // name at slot 3 is a CustomTextView.
      case  LAYOUT_LAYOUTHOMEOTHERSERVICEBUTTONITEM: {
        if ("layout/layout_home_other_service_button_item_0".equals(tag)) {
          Object viewsWithIds = ItemSummaryBinding.sViewsWithIds;
          Object[] bindings = d_2.W(view, 5, null, ItemSummaryBinding.sViewsWithIds);
          ImageView iconImage = (ImageView) bindings[2];
          LinearLayoutCompat iconLayout = (LinearLayoutCompat) bindings[1];
          TextView badgeText = (TextView) bindings[4];
          CustomTextView nameText = (CustomTextView) bindings[3];
          ItemSummaryBinding binding = new ItemSummaryBinding(null, view, iconImage, iconLayout, badgeText, nameText);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_home_other_service_button_item is invalid. Received: "));
      }
      // Terms suggestion: the same slot arrangement as case 128, bound to CardSummaryBinding, with
      // null again in the constructor's fifth position.
      case  LAYOUT_LAYOUTHOMETNCSUGGEST: {
        if ("layout/layout_home_tnc_suggest_0".equals(tag)) {
          Object viewsWithIds = CardSummaryBinding.sViewsWithIds;
          Object[] bindings = d_2.W(view, 7, null, CardSummaryBinding.sViewsWithIds);
          ImageView arrowImage = (ImageView) bindings[5];
          ImageView iconImage = (ImageView) bindings[1];
          CustomTextView actionText = (CustomTextView) bindings[4];
          CustomProgressBar progressBar = (CustomProgressBar) bindings[6];
          CardView cardView = (CardView) bindings[0];
          CustomTextView messageText = (CustomTextView) bindings[3];
          CustomTextView titleText = (CustomTextView) bindings[2];
          CardSummaryBinding binding = new CardSummaryBinding(view, arrowImage, iconImage, cardView, null, progressBar,
              actionText, messageText, titleText);
          binding.mDirtyFlags = -1L;
          binding.cardView.setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_home_tnc_suggest is invalid. Received: "));
      }
      // Transaction actions: the second case that uses sIncludes. Slots 2 to 5 are
      // HeaderRowBinding objects for included rows, while slots 1 and 6 are ordinary layouts.
      case  LAYOUT_LAYOUTHOMETRANSACTIONACTION: {
        if ("layout/layout_home_transaction_action_0".equals(tag)) {
          Object includes = TransactionButtonsBinding.sIncludes;
          Object[] bindings = d_2.W(view, 7, TransactionButtonsBinding.sIncludes, TransactionButtonsBinding.sViewsWithIds);
          HeaderRowBinding fourthButton = (HeaderRowBinding) bindings[5];
          HeaderRowBinding firstButton = (HeaderRowBinding) bindings[2];
          HeaderRowBinding secondButton = (HeaderRowBinding) bindings[3];
          HeaderRowBinding thirdButton = (HeaderRowBinding) bindings[4];
          FrameLayout bottomLayout = (FrameLayout) bindings[6];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          LinearLayoutCompat buttonContainer = (LinearLayoutCompat) bindings[1];
          // The constructor receives slots 5, 2, 3, 4, then 6, 0, 1, so the include at slot 5
          // comes first.
          TransactionButtonsBinding binding = new TransactionButtonsBinding(null, view, fourthButton, firstButton,
              secondButton, thirdButton, bottomLayout, rootLayout, buttonContainer);
          binding.mDirtyFlags = -1L;
          // Both the root at slot 0 and the button container at slot 1 have their tags cleared
          // before Y runs.
          binding.rootLayout.setTag(null);
          binding.buttonContainer.setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_home_transaction_action is invalid. Received: "));
      }
      // Transaction button item: four slots with a RelativeLayout root at slot 0, which is also
      // passed to the binding.
      case  LAYOUT_LAYOUTHOMETRANSACTIONBUTTONITEM: {
        if ("layout/layout_home_transaction_button_item_0".equals(tag)) {
          Object viewsWithIds = StatusRowBinding.sViewsWithIds;
          Object[] bindings = d_2.W(view, 4, null, StatusRowBinding.sViewsWithIds);
          RelativeLayout rootLayout = (RelativeLayout) bindings[0];
          ImageView iconImage = (ImageView) bindings[2];
          CustomTextView nameText = (CustomTextView) bindings[3];
          LinearLayoutCompat iconLayout = (LinearLayoutCompat) bindings[1];
          StatusRowBinding binding = new StatusRowBinding(null, view, rootLayout, iconImage, nameText, iconLayout);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_home_transaction_button_item is invalid. Received: "));
      }
      // Support image: three slots, a ShapeableImageView at slot 1 and a LinearLayoutCompat at
      // slot 2, under a FrameLayout root.
      case  LAYOUT_LAYOUTIMGSUPPORT: {
        if ("layout/layout_img_support_0".equals(tag)) {
          Object viewsWithIds = ShapeImageBinding.sViewsWithIds;
          Object[] bindings = d_2.W(view, 3, null, ShapeImageBinding.sViewsWithIds);
          ShapeableImageView supportImage = (ShapeableImageView) bindings[1];
          LinearLayoutCompat removeLayout = (LinearLayoutCompat) bindings[2];
          FrameLayout rootLayout = (FrameLayout) bindings[0];
          ShapeImageBinding binding = new ShapeImageBinding(null, view, supportImage, removeLayout, rootLayout);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_img_support is invalid. Received: "));
      }
      // Merchant info: three slots with a plain LinearLayout root. The value at slot 2 is passed
      // before the label at slot 1.
      case  LAYOUT_LAYOUTINFOMERCHANTPAYMENT: {
        if ("layout/layout_info_merchant_payment_0".equals(tag)) {
          Object viewsWithIds = TwoTextRowBinding.sViewsWithIds;
          Object[] bindings = d_2.W(view, 3, null, TwoTextRowBinding.sViewsWithIds);
          LinearLayout rootLayout = (LinearLayout) bindings[0];
          CustomTextView valueText = (CustomTextView) bindings[2];
          CustomTextView labelText = (CustomTextView) bindings[1];
          TwoTextRowBinding binding = new TwoTextRowBinding(null, view, rootLayout, valueText, labelText);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_info_merchant_payment is invalid. Received: "));
      }
      // Transaction payment info has the largest count in this method, 13, for indices 0 to 12.
      // Four label and value pairs sit at slots 2/4, 6/7, 9/10 and 11/12, with table rows at slots
      // 1 and 8.
      case  LAYOUT_LAYOUTINFOTRANSACTIONPAYMENT: {
        if ("layout/layout_info_transaction_payment_0".equals(tag)) {
          Object viewsWithIds = TableRowsBinding.sViewsWithIds;
          Object[] bindings = d_2.W(view, 13, null, TableRowsBinding.sViewsWithIds);
          TableRow feeRow = (TableRow) bindings[8];
          TableRow firstRow = (TableRow) bindings[1];
          ImageView infoImage = (ImageView) bindings[5];
          LinearLayout valueLayout = (LinearLayout) bindings[3];
          CustomTextView firstLabel = (CustomTextView) bindings[2];
          TextView firstValue = (TextView) bindings[4];
          CustomTextView fourthLabel = (CustomTextView) bindings[11];
          TextView fourthValue = (TextView) bindings[12];
          CustomTextView secondLabel = (CustomTextView) bindings[6];
          TextView secondValue = (TextView) bindings[7];
          CustomTextView thirdLabel = (CustomTextView) bindings[9];
          TextView thirdValue = (TextView) bindings[10];
          // Only the fee row, the value layout and the four value TextViews reach the constructor.
          // The labels and the info image are cast but not passed.
          TableRowsBinding binding = new TableRowsBinding(null, view, feeRow, valueLayout, firstValue, fourthValue,
              secondValue, thirdValue);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_info_transaction_payment is invalid. Received: "));
      }
      // Merchant payment input: built from the view alone once the tag matches.
      case  LAYOUT_LAYOUTINPUTINFOMERCHANTPAYMENT: {
        if ("layout/layout_input_info_merchant_payment_0".equals(tag)) {
          return new DetailFormBinding(view);
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_input_info_merchant_payment is invalid. Received: "));
      }
      // Add-card item: four slots. The LinearLayoutCompat root at slot 0 is passed to the
      // constructor and cleared through binding.rootLayout.
      case  LAYOUT_LAYOUTITEMADDCARD: {
        if ("layout/layout_item_add_card_0".equals(tag)) {
          Object viewsWithIds = IconRowBinding.sViewsWithIds;
          Object[] bindings = d_2.W(view, 4, null, IconRowBinding.sViewsWithIds);
          ImageView iconImage = (ImageView) bindings[1];
          ImageView arrowImage = (ImageView) bindings[3];
          LinearLayoutCompat rootLayout = (LinearLayoutCompat) bindings[0];
          CustomTextView nameText = (CustomTextView) bindings[2];
          IconRowBinding binding = new IconRowBinding(null, view, iconImage, arrowImage, rootLayout, nameText);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_item_add_card is invalid. Received: "));
      }
      // Amount item: a single slot, where the CustomTextView is itself the root, so the tag
      // cleared below belongs to that root.
      case  LAYOUT_LAYOUTITEMAMOUNT: {
        if ("layout/layout_item_amount_0".equals(tag)) {
          CustomTextView amountText = (CustomTextView) d_2.W(view, 1, null, null)[0];
          HeaderTextBinding2 binding = new HeaderTextBinding2(null, view, amountText);
          binding.mDirtyFlags = -1L;
          binding.amountText.setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_item_amount is invalid. Received: "));
      }
      // Banner item: four slots. The image at slot 3 and the progress bar at slot 1 go into the
      // binding.
      case  LAYOUT_LAYOUTITEMBANNER: {
        if ("layout/layout_item_banner_0".equals(tag)) {
          Object viewsWithIds = ProgressItemBinding.sViewsWithIds;
          Object[] bindings = d_2.W(view, 4, null, ProgressItemBinding.sViewsWithIds);
          ImageView bannerImage = (ImageView) bindings[3];
          CustomProgressBar progressBar = (CustomProgressBar) bindings[1];
          CustomTextView titleText = (CustomTextView) bindings[2];
          ProgressItemBinding binding = new ProgressItemBinding(null, view, bannerImage, progressBar);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_item_banner is invalid. Received: "));
      }
      // Beneficiary directory item: built from the view alone once the tag matches.
      case  LAYOUT_LAYOUTITEMBENEFICIARYDIRECTORY: {
        if ("layout/layout_item_beneficiary_directory_0".equals(tag)) {
          return new LineItemBinding(view);
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_item_beneficiary_directory is invalid. Received: "));
      }
      // Bill item: eleven slots, indices 0 to 10. The root and all ten other views go into the
      // binding.
      case  LAYOUT_LAYOUTITEMBILL: {
        if ("layout/layout_item_bill_0".equals(tag)) {
          Object viewsWithIds = SummaryDetailBinding.sViewsWithIds;
          Object[] bindings = d_2.W(view, 11, null, SummaryDetailBinding.sViewsWithIds);
          CustomTextButton actionButton = (CustomTextButton) bindings[7];
          ImageView iconImage = (ImageView) bindings[1];
          ImageView arrowImage = (ImageView) bindings[10];
          LinearLayoutCompat rootLayout = (LinearLayoutCompat) bindings[0];
          LinearLayoutCompat amountLayout = (LinearLayoutCompat) bindings[5];
          LinearLayoutCompat detailLayout = (LinearLayoutCompat) bindings[8];
          CustomTextView amountText = (CustomTextView) bindings[6];
          CustomTextView codeText = (CustomTextView) bindings[4];
          CustomTextView nameText = (CustomTextView) bindings[3];
          CustomTextView detailText = (CustomTextView) bindings[9];
          CustomTextView titleText = (CustomTextView) bindings[2];
          SummaryDetailBinding binding = new SummaryDetailBinding(null, view, actionButton, iconImage, arrowImage,
              rootLayout, amountLayout, detailLayout, amountText, codeText, nameText, detailText, titleText);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_item_bill is invalid. Received: "));
      }
      // Bottom bar item: built from the view alone.
      case  LAYOUT_LAYOUTITEMBOTTOMBAR: {
        if ("layout/layout_item_bottom_bar_0".equals(tag)) {
          return new HeaderItemBindingImpl(view);
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_item_bottom_bar is invalid. Received: "));
      }
      // Linked card item: nine slots. Besides the root, the title at slot 1 and the subtitle at
      // slot 2 have their tags cleared.
      case  LAYOUT_LAYOUTITEMCARDLINKED: {
        if ("layout/layout_item_card_linked_0".equals(tag)) {
          Object viewsWithIds = SourceCardBindingImpl.sViewsWithIds;
          Object[] bindings = d_2.W(view, 9, null, SourceCardBindingImpl.sViewsWithIds);
          ImageView logoImage = (ImageView) bindings[4];
          ImageView checkImage = (ImageView) bindings[7];
          ImageView arrowImage = (ImageView) bindings[8];
          LinearLayoutCompat actionLayout = (LinearLayoutCompat) bindings[6];
          CustomProgressBar progressBar = (CustomProgressBar) bindings[5];
          CustomTextView titleText = (CustomTextView) bindings[1];
          CustomTextView subtitleText = (CustomTextView) bindings[2];
          CustomTextView statusText = (CustomTextView) bindings[3];
          SourceCardBindingImpl binding = new SourceCardBindingImpl(null, view, logoImage, checkImage, arrowImage,
              actionLayout, progressBar, titleText, subtitleText, statusText);
          binding.mDirtyFlags = -1L;
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          binding.titleText.setTag(null);
          binding.subtitleText.setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_item_card_linked is invalid. Received: "));
      }
      // Condition link: six slots. The binding takes only the root at slot 0 and the divider View
      // at slot 4.
      case  LAYOUT_LAYOUTITEMCONDITIONLINK: {
        if ("layout/layout_item_condition_link_0".equals(tag)) {
          Object viewsWithIds = ThreeViewBinding.sViewsWithIds;
          Object[] bindings = d_2.W(view, 6, null, ThreeViewBinding.sViewsWithIds);
          ImageView checkImage = (ImageView) bindings[2];
          LinearLayoutCompat contentLayout = (LinearLayoutCompat) bindings[3];
          LinearLayoutCompat rootLayout = (LinearLayoutCompat) bindings[0];
          LinearLayoutCompat checkLayout = (LinearLayoutCompat) bindings[1];
          TextView conditionText = (TextView) bindings[5];
          View divider = (View) bindings[4];
          ThreeViewBinding binding = new ThreeViewBinding(null, view, rootLayout, divider);
          binding.mDirtyFlags = -1L;
          ((LinearLayoutCompat) binding.rootLayout).setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_item_condition_link is invalid. Received: "));
      }
      // Contacts item: five slots with a ShapeableImageView avatar at slot 3. The root, name and
      // phone each have their tags cleared.
      case  LAYOUT_LAYOUTITEMCONTACTS: {
        if ("layout/layout_item_contacts_0".equals(tag)) {
          Object viewsWithIds = ContactDetailBinding.sViewsWithIds;
          Object[] bindings = d_2.W(view, 5, null, ContactDetailBinding.sViewsWithIds);
          LinearLayoutCompat rootLayout = (LinearLayoutCompat) bindings[0];
          ShapeableImageView avatarImage = (ShapeableImageView) bindings[3];
          ImageView iconImage = (ImageView) bindings[4];
          CustomTextView nameText = (CustomTextView) bindings[1];
          CustomTextView phoneText = (CustomTextView) bindings[2];
          // In this constructor the view comes first and null sits in the fourth position.
          ContactDetailBinding binding = new ContactDetailBinding(view, iconImage, rootLayout, null, nameText, phoneText);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.nameText.setTag(null);
          binding.phoneText.setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_item_contacts is invalid. Received: "));
      }
      // History problem detail: four slots. The content layout at slot 1 and the root at slot 0
      // are both passed in.
      case  LAYOUT_LAYOUTITEMDETAILHISTORYPROBLEM: {
        if ("layout/layout_item_detail_history_problem_0".equals(tag)) {
          Object viewsWithIds = TwoLineBinding2.sViewsWithIds;
          Object[] bindings = d_2.W(view, 4, null, TwoLineBinding2.sViewsWithIds);
          LinearLayoutCompat contentLayout = (LinearLayoutCompat) bindings[1];
          LinearLayoutCompat rootLayout = (LinearLayoutCompat) bindings[0];
          CustomTextView labelText = (CustomTextView) bindings[2];
          TextView valueText = (TextView) bindings[3];
          TwoLineBinding2 binding = new TwoLineBinding2(null, view, contentLayout, rootLayout, labelText, valueText);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_item_detail_history_problem is invalid. Received: "));
      }
      // History problem item: five slots, with the code at slot 1, title at 2, time at 3 and
      // status at 4.
      case  LAYOUT_LAYOUTITEMHISTORYPROBLEM: {
        if ("layout/layout_item_history_problem_0".equals(tag)) {
          Object viewsWithIds = InfoRowBinding.sViewsWithIds;
          Object[] bindings = d_2.W(view, 5, null, InfoRowBinding.sViewsWithIds);
          LinearLayoutCompat rootLayout = (LinearLayoutCompat) bindings[0];
          CustomTextView titleText = (CustomTextView) bindings[2];
          TextView timeText = (TextView) bindings[3];
          TextView statusText = (TextView) bindings[4];
          CustomTextView codeText = (CustomTextView) bindings[1];
          InfoRowBinding binding = new InfoRowBinding(null, view, rootLayout, titleText, timeText, statusText, codeText);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_item_history_problem is invalid. Received: "));
      }
      // Service bill info item: built from the view alone.
      case  LAYOUT_LAYOUTITEMINFOSERVICEBILL: {
        if ("layout/layout_item_info_service_bill_0".equals(tag)) {
          return new RecyclerListBinding3(view);
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_item_info_service_bill is invalid. Received: "));
      }
      // Link-bank item: five slots. The FrameLayout root at slot 0 is kept out of the binding,
      // while the name at slot 1 is passed in.
      case  LAYOUT_LAYOUTITEMLINKBANK: {
        if ("layout/layout_item_link_bank_0".equals(tag)) {
          Object viewsWithIds = BankInfoBindingImpl.sViewsWithIds;
          Object[] bindings = d_2.W(view, 5, null, BankInfoBindingImpl.sViewsWithIds);
          ImageView logoImage = (ImageView) bindings[3];
          LinearLayoutCompat logoLayout = (LinearLayoutCompat) bindings[2];
          CustomProgressBar progressBar = (CustomProgressBar) bindings[4];
          CustomTextView nameText = (CustomTextView) bindings[1];
          BankInfoBindingImpl binding = new BankInfoBindingImpl(null, view, logoImage, logoLayout, progressBar, nameText);
          binding.mDirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          // This second tag clear goes through the binding's titleText field rather than the
          // array.
          binding.titleText.setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_item_link_bank is invalid. Received: "));
      }
      // Horizontal link-bank item: the third case that uses sIncludes. Slot 3 is a ChildBinding
      // for the included layout, and there are eight slots in all.
      case  LAYOUT_LAYOUTITEMLINKBANKHORIZONTAL: {
        if ("layout/layout_item_link_bank_horizontal_0".equals(tag)) {
          Object includes = BankItemBinding.sIncludes;
          // The count of 8 covers indices 0 to 7. The progress bar at slot 7 is the highest read.
          Object[] bindings = d_2.W(view, 8, BankItemBinding.sIncludes, BankItemBinding.sViewsWithIds);
          ImageView logoImage = (ImageView) bindings[5];
          ChildBinding childBinding = (ChildBinding) bindings[3];
          LinearLayoutCompat logoLayout = (LinearLayoutCompat) bindings[4];
          CustomProgressBar progressBar = (CustomProgressBar) bindings[7];
          CustomTextView nameText = (CustomTextView) bindings[6];
          CustomTextView headerText = (CustomTextView) bindings[2];
          BankItemBinding binding = new BankItemBinding(null, view, logoImage, childBinding, logoLayout, progressBar,
              nameText, headerText);
          binding.mDirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          ((LinearLayoutCompat) bindings[1]).setTag(null);
          // Tags are cleared on the FrameLayout at slot 0, the LinearLayoutCompat at slot 1 and
          // the binding's titleText, all before Y.
          binding.titleText.setTag(null);
          binding.Y(view);
          binding.U();
          return binding;
        }
        throw new IllegalArgumentException(H_2.j(tag, "The tag for layout_item_link_bank_horizontal is invalid. Received: "));
      }
    }
    // Reached only for ids outside 101 to 150. No tag check runs, so for example id 151 with any
    // tag returns null rather than throwing.
    return null;
  }

  /**
   * Overrides a_2's a(). Each call builds a new list holding a new mapper instance, so callers
   * never share the list.
   */
  @Override
  public final List<a_2> a() {
    // The capacity of 1 matches the single entry added.
    ArrayList<a_2> result = new ArrayList<a_2>(1);
    // The name is fully qualified because this class has the same simple name,
    // DataBinderMapperImpl. Unqualified, the name would refer to this class itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

}
