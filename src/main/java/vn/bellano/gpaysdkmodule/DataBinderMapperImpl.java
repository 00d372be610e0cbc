/*
 * Builds, once at class load, a fixed table from 185 sparse integer keys to the dense numbers 1
 * through 185, so that a caller can turn one of those keys into a small consecutive index with a
 * single lookup. The table is a public static field filled by a static initializer, and the JVM
 * runs that initializer before the field is first read, so callers need no setup call. Keys are
 * inserted in strictly ascending order and each value is one more than the one before, which keeps
 * the sorted store append-only while it is being filled.
 */
package vn.bellano.gpaysdkmodule;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.chaos.view.PinView;
import com.google.android.material.tabs.TabLayout;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.ActivityInfoBinding;
import app.ui.binding.ButtonBinding;
import app.ui.binding.ButtonHeaderBinding;
import app.ui.binding.ButtonHeaderSectionBinding;
import app.ui.binding.ButtonStrokeBinding4;
import app.ui.binding.CameraPassportBindingImpl;
import app.ui.binding.ConstraintLayoutBinding;
import app.ui.binding.EditBankFormBinding;
import app.ui.binding.FragmentLoginLayoutBindingImpl;
import app.ui.binding.FrameBinding;
import app.ui.binding.HeaderButtonBindingImpl;
import app.ui.binding.HeaderEditBinding;
import app.ui.binding.HeaderListBinding;
import app.ui.binding.HeaderOnlyBinding;
import app.ui.binding.HeaderSwipeBinding;
import app.ui.binding.HeaderTextRowBinding;
import app.ui.binding.FragmentAccountBindingImpl;
import app.ui.binding.CardSummaryBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.LayoutWalletBalanceHomepageBindingImpl;
import app.ui.binding.CardProgressContentBinding;
import app.ui.binding.HomeFragmentBinding;
import app.ui.binding.ProgressBinding3;
import app.ui.binding.MultiWalletItemBinding;
import app.ui.binding.CardBinding;
import app.ui.binding.ProgressCardBinding;
import app.ui.binding.TransactionButtonsBinding;
import app.ui.binding.InputFormBindingImpl;
import app.ui.binding.FragmentCardManagerBindingImpl;
import app.ui.binding.KycStepBinding2;
import app.ui.binding.KycUpdateProfileBindingImpl;
import app.ui.binding.LayoutFormBinding;
import app.ui.binding.LinkBankBinding;
import app.ui.binding.ListBindingImpl;
import app.ui.binding.ListBindingImpl2;
import app.ui.binding.ProgressLayoutBindingImpl;
import app.ui.binding.FragmentMyQrBindingImpl;
import app.ui.binding.MethodPaymentBinding;
import app.ui.binding.BaseSingleLayoutBinding;
import app.ui.binding.OrderDetailBinding;
import app.ui.binding.PageLoadingFormBinding;
import app.ui.binding.PaymentDetailBinding;
import app.ui.binding.PaymentFormBinding;
import app.ui.binding.PinBindingImpl;
import app.ui.binding.FragmentDetailBillBindingImpl;
import app.ui.binding.RadioButtonsBinding;
import app.ui.binding.ScreenDetailBinding;
import app.ui.binding.SearchListBinding;
import app.ui.binding.SimpleBinding;
import app.ui.binding.SimpleTextBinding;
import app.ui.binding.SourceDetailBinding;
import app.ui.binding.StrokeButtonsFullBinding;
import app.ui.binding.TabPagerDataBinding;
import app.ui.binding.TableBinding;
import app.ui.binding.CardRowBinding;
import app.ui.binding.VariantBinding;
import app.ui.binding.ViewBindingHolder;
import app.ui.binding.FragmentMethodPaymentBindingImpl;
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
import android.widget.Button;
import android.widget.RelativeLayout;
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
import app.ui.binding.FragmentPasswordAndSecurityBindingImpl;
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
import app.ui.binding.RootOnlyBinding;
import app.ui.binding.HeaderShadowBinding;
import app.ui.binding.DetailPanelBinding;
import app.ui.binding.LineHeaderBinding;
import app.ui.binding.LayoutShadowBinding;
import app.ui.binding.TextPairBinding;
import app.ui.binding.AbstractEditBinding;
import app.ui.binding.LayoutWithCompatBindingImpl;
import app.ui.binding.ButtonStrokeBindingImpl;
import app.ui.binding.ConstraintEditTextBinding;
import app.ui.binding.IdListBinding;
import app.ui.binding.FragmentScanConnectPrintBindingImpl;
import app.ui.binding.LayoutDialogInfoInvalidBindingImpl;
import app.ui.binding.CardRowBinding;
import app.ui.binding.SearchBinding;
import app.ui.binding.PinBinding;
import app.ui.binding.TransferMethodBinding;
import app.ui.binding.LayoutDialogKycBindingImpl;
import app.ui.binding.TextButtonBinding2;
import app.ui.binding.HeaderButtonBinding2;
import app.ui.binding.LineHeightLayoutBinding;
import app.ui.binding.FormScreenBinding;
import app.ui.binding.ButtonImageCardBinding;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomSwitch;
import vn.bellano.gpaysdkmodule.ui.customLayout.customScanner.CodeScannerView;
import android.widget.CheckBox;
import android.widget.TableRow;
import androidx.cardview.widget.CardView;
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
import app.ui.binding.TwoTextRowBinding;
import app.ui.binding.TableRowsBinding;
import app.ui.binding.LayoutDialogRegisterSuccessBindingImpl;
import app.ui.binding.DetailFormBinding;
import app.ui.binding.LineHeightBinding;
import app.ui.binding.ButtonIconBindingImpl;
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
import app.ui.binding.DualLabelBindingImpl;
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
import app.ui.binding.CardRowBindingImpl;
import app.ui.binding.CardItemBinding;
import app.ui.binding.CardProgressContentBinding;
import app.ui.binding.ProgressCardBinding;
import java.util.ArrayList;
import java.util.List;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButtonStrokeKyc;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.PinEntryEditText;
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
import app.ui.binding.LineBinding;
import app.ui.binding.LayoutListStringItemBindingImpl;
import app.ui.binding.CardBinding2;
import app.ui.binding.MultiWalletItemBinding;
import app.ui.binding.ProgressBinding2;
import app.ui.binding.ProgressItemBinding2;
import app.ui.binding.ImageTextBindingImpl;
import app.ui.binding.TextButtonBinding;
import app.ui.binding.LayoutTextListBinding;
import app.ui.binding.LoadingBinding;
import app.ui.binding.RecyclerListBinding2;
import app.ui.binding.CompatLinearBinding;
import app.ui.binding.TableRowInfoBindingImpl;
import app.ui.binding.LinearLayoutBinding2;
import app.ui.binding.LinearLayoutBindingImpl;
import app.ui.binding.ListItemBinding4;
import app.ui.binding.SimpleRowBinding2;
import app.ui.binding.NotificationBindingImpl;
import app.ui.binding.ProgressBinding5;
import app.ui.binding.ListItemBinding5;
import app.ui.binding.LayoutWalletBalanceHomepageBindingImpl;
import app.ui.binding.HeaderLineBinding;
import app.ui.binding.CardOneBinding;
import app.ui.binding.ImageTextCardBinding;

// Table that maps layout resource ids to binding layout ids.
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray keeps its keys in a sorted array and finds them by binary search, so a lookup
     * costs about eight comparisons for 185 entries. The initial capacity equals the number of
     * puts below, so filling the table never reallocates its backing arrays. A get for an absent
     * key returns 0 by default, and since every stored value is at least 1, a result of 0 always
     * means the key is not in the table.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(185);

    static {
        // Each put appends: every key is larger than all earlier ones, so the binary search inside
        // put lands at the end of the array and nothing shifts. Reordering these lines would give
        // the same mapping, only with elements shifting during construction. Example:
        // get(2131558428) returns 1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558428, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558429, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558430, 3);
        // The keys skip from 2131558430 to 2131558434, so the three keys in between are absent:
        // get(2131558431) returns 0, while get(2131558434) returns 4. Values stay consecutive
        // across such gaps, so a value can't be found by subtracting one fixed base from the key.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558434, 4);
        // Another gap of four keys, after which the offset changes: 2131558438 maps to 5, and the
        // next two keys continue by one, ending with 2131558440 mapping to 7.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558438, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558439, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558440, 7);
        // The keys jump by 32 here. From this point a run of 72 consecutive keys maps to 8 through
        // 79, and within this run each value is the key minus 2131558464, for example 2131558543
        // minus 2131558464 gives 79.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558472, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558473, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558474, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558475, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558476, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558477, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558478, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558479, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558480, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558481, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558482, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558483, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558484, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558485, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558486, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558487, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558488, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558489, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558490, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558491, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558492, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558493, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558494, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558495, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558496, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558497, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558498, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558499, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558500, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558501, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558502, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558503, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558504, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558505, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558506, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558507, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558508, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558509, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558510, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558511, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558512, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558513, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558514, 50);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558515, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558516, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558517, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558518, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558519, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558520, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558521, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558522, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558523, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558524, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558525, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558526, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558527, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558528, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558529, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558530, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558531, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558532, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558533, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558534, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558535, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558536, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558537, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558538, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558539, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558540, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558541, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558542, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558543, 79);
        // The key jumps by 75 from the previous entry. The run that starts here covers keys
        // 2131558618 to 2131558722 with values 80 to 184, and each value is the key minus
        // 2131558538, for example 2131558700 gives 162.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558618, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558619, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558620, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558621, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558622, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558623, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558624, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558625, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558626, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558627, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558628, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558629, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558630, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558631, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558632, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558633, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558634, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558635, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558636, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558637, 99);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558638, 100);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558639, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558640, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558641, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558642, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558643, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558644, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558645, 107);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558646, 108);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558647, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558648, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558649, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558650, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558651, 113);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558652, 114);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558653, 115);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558654, 116);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558655, 117);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558656, 118);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558657, 119);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558658, 120);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558659, 121);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558660, 122);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558661, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558662, 124);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558663, 125);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558664, 126);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558665, 127);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558666, 128);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558667, 129);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558668, 130);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558669, 131);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558670, 132);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558671, 133);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558672, 134);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558673, 135);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558674, 136);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558675, 137);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558676, 138);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558677, 139);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558678, 140);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558679, 141);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558680, 142);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558681, 143);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558682, 144);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558683, 145);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558684, 146);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558685, 147);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558686, 148);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558687, 149);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558688, 150);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558689, 151);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558690, 152);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558691, 153);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558692, 154);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558693, 155);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558694, 156);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558695, 157);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558696, 158);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558697, 159);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558698, 160);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558699, 161);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558700, 162);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558701, 163);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558702, 164);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558703, 165);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558704, 166);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558705, 167);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558706, 168);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558707, 169);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558708, 170);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558709, 171);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558710, 172);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558711, 173);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558712, 174);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558713, 175);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558714, 176);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558715, 177);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558716, 178);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558717, 179);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558718, 180);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558719, 181);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558720, 182);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558721, 183);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558722, 184);
        // This is the last and largest key, standing alone 88 above the previous one. It gets 185,
        // the highest value, which also equals the capacity given above. A further entry would
        // need a key above 2131558810 and the value 186 to keep the ascending, append-only
        // pattern, and it would push the table past its initial capacity so that its arrays grow.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558810, 185);
    }

  /*
   * Turns a layout id plus an inflated view into a binding object. INTERNAL_LAYOUT_ID_LOOKUP gives the id a
   * positive index, and b splits that index into groups of 50. Indexes 151 to 185 are handled
   * inline. Each such case first requires the view's plain tag to equal one exact "layout/<name>_0"
   * string. It then reads the needed views or included bindings from the array returned by ViewDataBinding.mapBindings,
   * builds the binding, sets every dirty bit, clears the plain tags it touched, attaches the binding
   * to the root, and calls U last. The multi-view overload c only checks a tag and always returns
   * null.
   */
  /**
   * Overrides b and c of DataBinderMapper. There are no instance fields, so each result depends only on the
   * arguments and the static INTERNAL_LAYOUT_ID_LOOKUP table.
   */


  // Layout indexes are handled in groups of 50: the first three groups by their own
  // builders, the fourth one here.
  @Override
  public final ViewDataBinding getDataBinder(int layoutId, View view) {
    // An id never put into INTERNAL_LAYOUT_ID_LOOKUP gives 0 here, and the method then returns null without
    // looking at the view at all.
    int index = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    ViewDataBinding result = null;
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
        return createBindingForLayoutsUpTo50(index, view, tag);
      }
      if (group == 1) {
        // Indexes 51 to 100 go here, again with the full index rather than an offset within the
        // group.
        return createBinderForLayoutId(index, view, tag);
      }
      if (group == 2) {
        // Indexes 101 to 150 go here, with the same arguments as the other two delegated groups.
        return internalGetViewDataBinding2(index, view, tag);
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
              // The message passed to the exception is this prefix followed by the received tag.
              String message = "The tag for layout_item_notification is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // The count 9 matches the slots read below, 0 through 8. Because includes is passed,
            // slot 6 holds an included LineHeightBinding rather than a plain view, and the cast at
            // 101 relies on that.
            Object[] bindings = ViewDataBinding.mapBindings(view, 9, NotificationBindingImpl.sIncludes, NotificationBindingImpl.sViewsWithIds);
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
            NotificationBindingImpl notificationBinding = new NotificationBindingImpl(null, view, iconView, contentLayout,
                lineBinding, dateText, contentText, titleText, categoryText);
            result = notificationBinding;
            // -1L sets all 64 bits. This is done before U is called, so U starts with every flag
            // raised.
            notificationBinding.mDirtyFlags = -1L;
            // The plain tags on the content layout, the slot 0 layout and the four text views are
            // cleared once the binding holds them.
            contentLayout.setTag(null);
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            dateText.setTag(null);
            contentText.setTag(null);
            titleText.setTag(null);
            categoryText.setTag(null);
            // Cases that reach slot 0 only through a cast, not through a binding field, call
            // setRootTag(view) instead of storing the binding under the key 2131362100.
            result.setRootTag(view);
            // Called last, after the dirty bits and tags are set up. Every case that builds its
            // binding inline ends the same way.
            notificationBinding.invalidateAll();
            return result;
          }
          case 152: {
            if (!"layout/layout_item_other_service_detail_screen_0".equals(tag)) {
              String message = "The tag for layout_item_other_service_detail_screen is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // No includes here; three slots, 0 to 2, all plain views.
            Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, ListItemBinding5.sViewsWithIds);
            RecyclerView serviceList = (RecyclerView) bindings[2];
            LinearLayoutCompat rootLayout = (LinearLayoutCompat) bindings[0];
            CustomTextView titleText = (CustomTextView) bindings[1];
            // Unlike most cases, the view is the first argument and null sits in the fourth
            // position.
            ListItemBinding5 serviceBinding = new ListItemBinding5(view, rootLayout, serviceList, null, titleText);
            result = serviceBinding;
            serviceBinding.mDirtyFlags = -1L;
            rootLayout.setTag(null);
            // keeps the binding on its root view
            view.setTag(2131362100, result);
            // U comes after the keyed tag is set, the same order as every keyed case below.
            serviceBinding.invalidateAll();
            return result;
          }
          case 153: {
            if (!"layout/layout_item_problem_common_0".equals(tag)) {
              String message = "The tag for layout_item_problem_common is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Four slots with includes. Slot 1 comes back as an included LineHeightBinding, the
            // same type that case 167 builds on its own.
            Object[] bindings = ViewDataBinding.mapBindings(view, 4, HeaderLineBinding.sIncludes, HeaderLineBinding.sViewsWithIds);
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
            // Slot 0 was reached only through a cast, so the binding is attached with setRootTag(view), not
            // with the keyed tag.
            result.setRootTag(view);
            problemBinding.invalidateAll();
            return result;
          }
          case 154: {
            if (!"layout/layout_item_select_method_transfer_0".equals(tag)) {
              String message = "The tag for layout_item_select_method_transfer is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Five slots, 0 to 4. The root at slot 0 is also handed to the constructor as
            // rootLayout.
            Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, ImageTextCardBinding.ID_VIEW_MAP);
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
            rootLayout.setTag(null);
            view.setTag(2131362100, methodBinding);
            methodBinding.invalidateAll();
            return methodBinding;
          }
          case 155: {
            if (!"layout/layout_item_skypoint_0".equals(tag)) {
              String message = "The tag for layout_item_skypoint is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Fourteen slots, 0 to 13, the largest array in this group apart from 179 and 184.
            Object[] bindings = ViewDataBinding.mapBindings(view, 14, null, GalleryBindingImpl.viewIds);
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
            pointBinding.setRootTag(view);
            pointBinding.invalidateAll();
            return pointBinding;
          }
          case 156: {
            if (!"layout/layout_item_source_0".equals(tag)) {
              String message = "The tag for layout_item_source is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Ten slots. The root at slot 0 is a FrameLayout here, so the tag reset below casts to
            // FrameLayout, not to a linear layout.
            Object[] bindings = ViewDataBinding.mapBindings(view, 10, null, ImageGridBindingImpl.viewIds);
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
            sourceBinding.setRootTag(view);
            sourceBinding.invalidateAll();
            return sourceBinding;
          }
          case 157: {
            if (!"layout/layout_item_table_row_0".equals(tag)) {
              String message = "The tag for layout_item_table_row is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Three slots for a TableRow root with a label and a value view.
            Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, RowBinding.viewIndexes);
            TableRow rootRow = (TableRow) bindings[0];
            TextView valueText = (TextView) bindings[2];
            CustomTextView labelText = (CustomTextView) bindings[1];
            RowBinding rowBinding = new RowBinding(null, view, rootRow, valueText, labelText);
            result = rowBinding;
            rowBinding.dirtyFlags = -1L;
            // Only the root row and the label, reached through binding fields, have their plain
            // tags cleared.
            rootRow.setTag(null);
            labelText.setTag(null);
            view.setTag(2131362100, result);
            rowBinding.invalidateAll();
            return result;
          }
          case 158: {
            if (!"layout/layout_item_title_note_transaction_detail_0".equals(tag)) {
              String message = "The tag for layout_item_title_note_transaction_detail is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Two slots; slot 1 is read into a local while only the root row goes to the
            // constructor.
            Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, SingleRowBinding.viewIndexes);
            TableRow rootRow = (TableRow) bindings[0];
            TextView titleText = (TextView) bindings[1];
            // Only the root row is passed, after null and the view.
            SingleRowBinding titleBinding = new SingleRowBinding(null, view, rootRow);
            result = titleBinding;
            titleBinding.dirtyFlags = -1L;
            rootRow.setTag(null);
            view.setTag(2131362100, result);
            titleBinding.invalidateAll();
            return result;
          }
          case 159: {
            if (!"layout/layout_item_transaction_detail_0".equals(tag)) {
              String message = "The tag for layout_item_transaction_detail is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Three slots. Both text views are read into locals and the constructor takes only the
            // root row.
            Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, TwoRowBinding.viewIndexes);
            TableRow rootRow = (TableRow) bindings[0];
            TextView labelText = (TextView) bindings[1];
            TextView valueText = (TextView) bindings[2];
            TwoRowBinding transactionBinding = new TwoRowBinding(null, view, rootRow);
            result = transactionBinding;
            transactionBinding.dirtyFlags = -1L;
            rootRow.setTag(null);
            view.setTag(2131362100, result);
            transactionBinding.invalidateAll();
            return result;
          }
          case 160: {
            if (!"layout/layout_item_transfer_recently_0".equals(tag)) {
              String message = "The tag for layout_item_transfer_recently is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Four slots: avatar, root layout, progress bar and name text.
            Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, LoadingRowBinding.viewIndexes);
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
            rootLayout.setTag(null);
            view.setTag(2131362100, result);
            recentBinding.invalidateAll();
            return result;
          }
          case 161: {
            if (!"layout/layout_item_value_note_transaction_detail_0".equals(tag)) {
              String message = "The tag for layout_item_value_note_transaction_detail is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Two slots; the root at slot 0 is a TableRow and is reached only through a cast.
            Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, SpacerBinding.viewIndexes);
            TextView valueText = (TextView) bindings[1];
            // This constructor takes 0 first, then the view, then null, unlike the null-first
            // pattern of most cases.
            SpacerBinding noteBinding = new SpacerBinding(0, view, null);
            result = noteBinding;
            noteBinding.dirtyFlags = -1L;
            ((TableRow) bindings[0]).setTag(null);
            // Attached with setRootTag(view) because slot 0 was reached only by a cast.
            result.setRootTag(view);
            noteBinding.invalidateAll();
            return result;
          }
          case 162: {
            if (!"layout/layout_item_voucher_0".equals(tag)) {
              String message = "The tag for layout_item_voucher is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Four slots, plain views only.
            Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, VoucherDetailBinding.viewIds);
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
            rootLayout.setTag(null);
            // Root, description and title have their plain tags cleared through the binding's own
            // fields.
            descriptionText.setTag(null);
            voucherBinding.titleText.setTag(null);
            view.setTag(2131362100, result);
            voucherBinding.invalidateAll();
            return result;
          }
          case 163: {
            if (!"layout/layout_item_wallet_0".equals(tag)) {
              String message = "The tag for layout_item_wallet is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Seven slots, 0 to 6. Only the root at slot 0 goes to the constructor.
            Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, SimpleLinearBinding.viewsWithIds);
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
            walletBinding.invalidateAll();
            return result;
          }
          case 164: {
            if (!"layout/layout_item_wallet_payment_0".equals(tag)) {
              String message = "The tag for layout_item_wallet_payment is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Eleven slots, 0 to 10, mixing custom buttons, frames and text views. Again only the
            // root is passed on.
            Object[] bindings = ViewDataBinding.mapBindings(view, 11, null, StatusBinding.sViewsWithIds);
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
            rootLayout.setTag(null);
            view.setTag(2131362100, result);
            paymentBinding.invalidateAll();
            return result;
          }
          case 165: {
            if (!"layout/layout_kyc_step_0".equals(tag)) {
              String message = "The tag for layout_kyc_step is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Both the includes and viewsWithIds arguments are null, so the array has just slot 0.
            Object[] bindings = ViewDataBinding.mapBindings(view, 1, null, null);
            // Same 0, view, null constructor shape as case 161.
            KycStepBinding kycBinding = new KycStepBinding(0, view, null);
            result = kycBinding;
            kycBinding.dirtyFlags = -1L;
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            // Like the other cast-only roots, this one is attached with setRootTag(view).
            result.setRootTag(view);
            kycBinding.invalidateAll();
            return result;
          }
          case 166: {
            if (!"layout/layout_line_0".equals(tag)) {
              String message = "The tag for layout_line is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // A one-slot array read inline; slot 0 is the single line view.
            View lineView = (View) ViewDataBinding.mapBindings(view, 1, null, null)[0];
            // The binding keeps the line view as lineView, which is cleared and tagged below.
            LineBinding lineBinding = new LineBinding(null, view, lineView);
            result = lineBinding;
            lineBinding.mDirtyFlags = -1L;
            lineView.setTag(null);
            view.setTag(2131362100, result);
            lineBinding.invalidateAll();
            return result;
          }
          case 167: {
            if (!"layout/layout_line_height_1_0".equals(tag)) {
              String message = "The tag for layout_line_height_1 is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            View lineView = (View) ViewDataBinding.mapBindings(view, 1, null, null)[0];
            // The same binding type comes back as an included binding in cases 151 and 153. Here
            // it is built stand-alone for its own layout.
            LineHeightBinding lineBinding = new LineHeightBinding(null, view, lineView);
            result = lineBinding;
            lineBinding.mDirtyFlags = -1L;
            lineView.setTag(null);
            view.setTag(2131362100, result);
            lineBinding.invalidateAll();
            return result;
          }
          case 168:
            if (!"layout/layout_list_string_item_0".equals(tag)) {
              String message = "The tag for layout_list_string_item is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Built from the view alone. None of the dirty-flag, tag-clearing or U steps in this
            // method run for this layout.
            return new LayoutListStringItemBindingImpl(view);
          case 169: {
            if (!"layout/layout_login_active_wallet_0".equals(tag)) {
              String message = "The tag for layout_login_active_wallet is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, CardBinding2.sViewsWithIds);
            CardView rootCard = (CardView) bindings[0];
            CustomTextView loginText = (CustomTextView) bindings[3];
            CustomTextView descriptionText = (CustomTextView) bindings[2];
            CustomTextView titleText = (CustomTextView) bindings[1];
            CardBinding2 loginBinding = new CardBinding2(null, view, rootCard);
            result = loginBinding;
            loginBinding.dirtyFlags = -1L;
            rootCard.setTag(null);
            view.setTag(2131362100, result);
            loginBinding.invalidateAll();
            return result;
          }
          case 170: {
            if (!"layout/layout_mutil_wallet_homepage_0".equals(tag)) {
              String message = "The tag for layout_mutil_wallet_homepage is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Includes are passed but not viewsWithIds. Slots 1 and 2 both come back as
            // ProgressBinding2 instances, one per included item.
            Object[] bindings = ViewDataBinding.mapBindings(view, 3, MultiWalletItemBinding.INCLUDES, null);
            ProgressBinding2 firstWalletBinding = (ProgressBinding2) bindings[1];
            ProgressBinding2 secondWalletBinding = (ProgressBinding2) bindings[2];
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            // Both included bindings and the root layout go to the constructor.
            MultiWalletItemBinding homepageBinding = new MultiWalletItemBinding(null, view, firstWalletBinding,
                secondWalletBinding, rootLayout);
            result = homepageBinding;
            homepageBinding.mDirtyFlags = -1L;
            rootLayout.setTag(null);
            view.setTag(2131362100, result);
            homepageBinding.invalidateAll();
            return result;
          }
          case 171: {
            if (!"layout/layout_mutil_wallet_item_0".equals(tag)) {
              String message = "The tag for layout_mutil_wallet_item is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Six slots, with the root at slot 0 being a plain LinearLayout.
            Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, ProgressItemBinding2.ID_TO_INDEX);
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
            walletItemBinding.mDirtyFlags = -1L;
            rootLayout.setTag(null);
            view.setTag(2131362100, result);
            walletItemBinding.invalidateAll();
            return result;
          }
          case 172: {
            if (!"layout/layout_new_header_0".equals(tag)) {
              String message = "The tag for layout_new_header is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Five slots. The root at slot 0 is a CardView, and it is cleared by cast further
            // down.
            Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, ImageTextBindingImpl.viewIdMap);
            ShapeableImageView avatarImage = (ShapeableImageView) bindings[2];
            ImageView backIcon = (ImageView) bindings[1];
            CustomTextView subtitleText = (CustomTextView) bindings[4];
            CustomTextView titleText = (CustomTextView) bindings[3];
            ImageTextBindingImpl headerBinding = new ImageTextBindingImpl(null, view, backIcon, subtitleText,
                titleText);
            result = headerBinding;
            headerBinding.dirtyFlags = -1L;
            ((CardView) bindings[0]).setTag(null);
            // Slot 0 was not kept in a binding field, so setRootTag(view) attaches the binding.
            result.setRootTag(view);
            headerBinding.invalidateAll();
            return result;
          }
          case 173: {
            if (!"layout/layout_new_item_wallet_0".equals(tag)) {
              String message = "The tag for layout_new_item_wallet is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Nine slots, with a FrameLayout root at slot 0.
            Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, TextButtonBinding.viewIds);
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
            // Slot 0 was reached only through a cast, so setRootTag(view) is used here.
            result.setRootTag(view);
            newWalletBinding.invalidateAll();
            return result;
          }
          case 174: {
            if (!"layout/layout_package_0".equals(tag)) {
              String message = "The tag for layout_package is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Four slots, with a FrameLayout root at slot 0 that the binding keeps as rootLayout.
            Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, LayoutTextListBinding.viewIds);
            LinearLayoutCompat priceLayout = (LinearLayoutCompat) bindings[2];
            FrameLayout rootLayout = (FrameLayout) bindings[0];
            TextView priceText = (TextView) bindings[3];
            CustomTextView nameText = (CustomTextView) bindings[1];
            LayoutTextListBinding packageBinding = new LayoutTextListBinding(null, view, priceLayout, rootLayout,
                priceText, nameText);
            result = packageBinding;
            packageBinding.dirtyFlags = -1L;
            rootLayout.setTag(null);
            view.setTag(2131362100, result);
            packageBinding.invalidateAll();
            return result;
          }
          case 175: {
            if (!"layout/layout_page_loading_0".equals(tag)) {
              String message = "The tag for layout_page_loading is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Three slots: logo, root frame and progress bar.
            Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, LoadingBinding.viewIdMap);
            ImageView logoImage = (ImageView) bindings[1];
            FrameLayout rootLayout = (FrameLayout) bindings[0];
            CustomProgressBar progressBar = (CustomProgressBar) bindings[2];
            LoadingBinding loadingBinding = new LoadingBinding(null, view, logoImage, rootLayout, progressBar);
            result = loadingBinding;
            loadingBinding.dirtyFlags = -1L;
            rootLayout.setTag(null);
            view.setTag(2131362100, result);
            loadingBinding.invalidateAll();
            return result;
          }
          case 176: {
            if (!"layout/layout_select_package_0".equals(tag)) {
              String message = "The tag for layout_select_package is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Three slots, the same shape as case 152, with a RecyclerView at slot 2.
            Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, RecyclerListBinding2.sViewIds);
            LinearLayoutCompat rootLayout = (LinearLayoutCompat) bindings[0];
            RecyclerView packageList = (RecyclerView) bindings[2];
            CustomTextView titleText = (CustomTextView) bindings[1];
            // The view comes first and null fourth, matching the constructor shape of case 152.
            RecyclerListBinding2 selectBinding = new RecyclerListBinding2(view, rootLayout, packageList, null,
                titleText);
            result = selectBinding;
            selectBinding.dirtyFlags = -1L;
            rootLayout.setTag(null);
            view.setTag(2131362100, result);
            selectBinding.invalidateAll();
            return result;
          }
          case 177:
            if (!"layout/layout_shadow_top_0".equals(tag)) {
              String message = "The tag for layout_shadow_top is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // As in case 168, only the tag is checked and the view goes straight to a one-argument
            // constructor.
            return new RootOnlyBinding(view);
          case 178: {
            if (!"layout/layout_support_center_0".equals(tag)) {
              String message = "The tag for layout_support_center is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // A one-slot array read inline, and its only entry becomes the root layout.
            LinearLayoutCompat rootLayout = (LinearLayoutCompat) ViewDataBinding.mapBindings(view, 1, null, null)[0];
            CompatLinearBinding supportBinding = new CompatLinearBinding(null, view, rootLayout);
            result = supportBinding;
            supportBinding.mDirtyFlags = -1L;
            rootLayout.setTag(null);
            view.setTag(2131362100, result);
            supportBinding.invalidateAll();
            return result;
          }
          case 179: {
            if (!"layout/layout_transaction_detail_0".equals(tag)) {
              String message = "The tag for layout_transaction_detail is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Fourteen slots, 0 to 13. The root at slot 0 is a LinearLayout reached only through a
            // cast.
            Object[] bindings = ViewDataBinding.mapBindings(view, 14, null, TableRowInfoBindingImpl.sViewsWithIds);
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
            transactionBinding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            // setRootTag(view) is used because slot 0 was only cast, not stored in a binding field.
            result.setRootTag(view);
            transactionBinding.invalidateAll();
            return result;
          }
          case 180: {
            if (!"layout/layout_transaction_info_receiver_0".equals(tag)) {
              String message = "The tag for layout_transaction_info_receiver is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Thirteen slots, 0 to 12, mostly TableRows paired with label and value text views.
            Object[] bindings = ViewDataBinding.mapBindings(view, 13, null, LinearLayoutBindingImpl.sViewsWithIds);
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
            receiverBinding.mDirtyFlags = -1L;
            rootLayout.setTag(null);
            // The keyed tag holds the same object that reaches result after the switch.
            view.setTag(2131362100, detailBinding);
            receiverBinding.invalidateAll();
            // Leaves the switch instead of returning; the value comes back through the assignment
            // that follows it.
            break;
          }
          case 181: {
            if (!"layout/layout_transaction_payment_detail_0".equals(tag)) {
              String message = "The tag for layout_transaction_payment_detail is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Nine slots, 0 to 8, for a LinearLayout root with table rows and labels.
            Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, ListItemBinding4.idIndex);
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
            rootLayout.setTag(null);
            view.setTag(2131362100, detailBinding);
            paymentBinding.invalidateAll();
            // Same exit path as case 180, through the assignment after the switch.
            break;
          }
          case 182: {
            if (!"layout/layout_transaction_user_detail_0".equals(tag)) {
              String message = "The tag for layout_transaction_user_detail is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Five slots: root, two labels and two values.
            Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, SimpleRowBinding2.idIndex);
            CustomTextView nameText = (CustomTextView) bindings[2];
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            CustomTextView phoneText = (CustomTextView) bindings[4];
            CustomTextView phoneLabel = (CustomTextView) bindings[3];
            CustomTextView nameLabel = (CustomTextView) bindings[1];
            SimpleRowBinding2 userBinding = new SimpleRowBinding2(null, view, rootLayout);
            result = userBinding;
            userBinding.dirtyFlags = -1L;
            rootLayout.setTag(null);
            view.setTag(2131362100, result);
            userBinding.invalidateAll();
            return result;
          }
          case 183: {
            if (!"layout/layout_wallet_balance_0".equals(tag)) {
              String message = "The tag for layout_wallet_balance is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Six slots, with the root at slot 0 passed last to the constructor.
            Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, ProgressBinding5.sViewsWithIds);
            CustomProgressBar progressBar = (CustomProgressBar) bindings[5];
            ImageView eyeIcon = (ImageView) bindings[3];
            ImageView walletIcon = (ImageView) bindings[1];
            CustomTextView labelText = (CustomTextView) bindings[2];
            CustomTextView balanceText = (CustomTextView) bindings[4];
            LinearLayoutCompat rootLayout = (LinearLayoutCompat) bindings[0];
            ProgressBinding5 balanceBinding = new ProgressBinding5(null, view, progressBar, eyeIcon, walletIcon,
                balanceText, rootLayout);
            result = balanceBinding;
            balanceBinding.mDirtyFlags = -1L;
            rootLayout.setTag(null);
            view.setTag(2131362100, result);
            balanceBinding.invalidateAll();
            return result;
          }
          case 184: {
            if (!"layout/layout_wallet_balance_homepage_0".equals(tag)) {
              String message = "The tag for layout_wallet_balance_homepage is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Seventeen slots, 0 to 16, the largest array in this method.
            Object[] bindings = ViewDataBinding.mapBindings(view, 17, null, LayoutWalletBalanceHomepageBindingImpl.sViewsWithIds);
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
            LayoutWalletBalanceHomepageBindingImpl homepageBalanceBinding = new LayoutWalletBalanceHomepageBindingImpl(null, view, progressBar,
                loadingLayout, eyeIcon, arrowIcon, walletIcon, headerLayout, balanceLayout, refreshLayout,
                actionLayout, balanceText, actionText, statusText, currencyText, rootLayout);
            result = homepageBalanceBinding;
            homepageBalanceBinding.dirtyFlags = -1L;
            rootLayout.setTag(null);
            view.setTag(2131362100, result);
            homepageBalanceBinding.invalidateAll();
            return result;
          }
          case 185: {
            if (!"layout/transaction_history_tab_item_0".equals(tag)) {
              String message = "The tag for transaction_history_tab_item is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Two slots: a CardView root and one text view.
            Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, CardOneBinding.sViewsWithIds);
            CardView rootCard = (CardView) bindings[0];
            CustomTextView titleText = (CustomTextView) bindings[1];
            // Only the root card is passed and later cleared, then the keyed tag is set on the
            // view.
            CardOneBinding tabBinding = new CardOneBinding(null, view, rootCard);
            result = tabBinding;
            tabBinding.dirtyFlags = -1L;
            rootCard.setTag(null);
            view.setTag(2131362100, result);
            tabBinding.invalidateAll();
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
  public final ViewDataBinding getDataBinder(int layoutId, View[] views) {
    // An empty array returns null before any lookup, so views[0] is never read for it.
    if (views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for a known layout. A null tag throws, the
    // same as in b.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // A binding is never built from an array of views; every input that passes the check ends here
    // with null.
    return null;
  }


  /*
   * Turns an integer layout id, the inflated root view and that view's tag into the binding object
   * for the matching layout, and rejects a root whose tag names any other layout. Some ids pass the
   * bare view to a binding constructor. The rest do the wiring here: they ask
   * ViewDataBinding.mapBoundViews for a fixed-size array of child views and included bindings, cast
   * each slot to its expected type, build the binding, and then run the same closing steps. The
   * closing steps are always in this order: mark every flag dirty, clear tags, call tagRoot, then
   * requestFullRebind.
   */
  /**
   * The class has no fields and adds only a static factory, so the factory can be called without an
   * instance of the mapper.
   */

  /**
   * Creates the binding for the internal layout ids 1 to 50 after checking the view's layout tag;
   * returns null for any other id.
   */
  public static ViewDataBinding createBindingForLayoutsUpTo50(int layoutIndex, View view, Object tag) {
    // Every case checks the tag first and builds the binding second. A root from the wrong layout
    // is therefore rejected before any slot is read or cast. The check calls equals on the string
    // literal, so a null tag fails the check and ends in IllegalArgumentException rather than
    // NullPointerException.
    switch (layoutIndex) {
      case 1:
        // The expected tag is "layout/", then the layout name, then "_0". Any other value is
        // rejected, including the tag of a different layout that is handed this id by mistake.
        if (!"layout/activity_authen_vjactivity_0".equals(tag)) {
          String message = "The tag for activity_authen_vjactivity is invalid. Received: " + tag;
          // Throwing here keeps a root inflated from another layout out of the slot casts below,
          // where it would fail later and with a less specific error.
          throw new IllegalArgumentException(message);
        }
        // VariantBinding also serves id 40. That call passes 1 as the second argument and this one
        // passes 0; the two calls differ only in that number.
        return new VariantBinding(view, 0);
      case 2:
        if (!"layout/activity_forgot_passcode_0".equals(tag)) {
          String message = "The tag for activity_forgot_passcode is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // For this id the constructor gets only the bare root view. This method runs none of the
        // dirty-flag, tag-clearing or rebind steps that the inline cases use.
        return new InputFormBindingImpl(view);
      case 3: {
        if (!"layout/activity_layout_fragment_0".equals(tag)) {
          String message = "The tag for activity_layout_fragment is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // A count of 1 with no include table and no id table asks only for slot 0, the root
        // itself. That is why the result is indexed with [0] at once and cast to the layout's root
        // type.
        ConstraintLayout rootLayout = (ConstraintLayout) ViewDataBinding.mapBindings(view, 1, null, null)[0];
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
        binding.setRootTag(view);
        // The rebind is requested last so that it starts from a fully built binding whose flags
        // are all set.
        binding.invalidateAll();
        return binding;
      }
      case 4: {
        if (!"layout/activity_notification_detail_0".equals(tag)) {
          String message = "The tag for activity_notification_detail is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Five slots are mapped. Slot 0 is the LinearLayoutCompat root and slot 1 holds a
        // CardRowBinding rather than a view. Slot 4 is a plain TextView and slots 2 and 3 are
        // CustomTextView. The include and id tables come from HeaderTextRowBinding, so this slot
        // order must match that class.
        Object[] views = ViewDataBinding.mapBindings(view, 5, HeaderTextRowBinding.includes,
            HeaderTextRowBinding.viewIds);
        // Each cast assumes the type at its slot. If a layout change puts a different view at that
        // index, the cast throws ClassCastException while the binding is being created.
        CardRowBinding toolbar = (CardRowBinding) views[1];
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
        rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 5: {
        if (!"layout/adapter_transaction_history_empty_item_0".equals(tag)) {
          String message = "The tag for adapter_transaction_history_empty_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Passing null for the include table means only plain views are collected. The three slots
        // are the LinearLayout root, an ImageView at 1 and a CustomTextView at 2.
        Object[] views = ViewDataBinding.mapBindings(view, 3, null, SimpleTextBinding.viewIdMap);
        LinearLayout rootLayout = (LinearLayout) views[0];
        CustomTextView textAt2 = (CustomTextView) views[2];
        ImageView imageAt1 = (ImageView) views[1];
        // The constructor takes the root, then slot 2, then slot 1, so its argument order is not
        // the slot order.
        SimpleTextBinding binding = new SimpleTextBinding(null, view, rootLayout, textAt2, imageAt1);
        binding.dirtyFlags = -1L;
        rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 6:
        if (!"layout/adapter_transaction_history_holder_item_0".equals(tag)) {
          String message = "The tag for adapter_transaction_history_holder_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // ActivityInfoBinding is built from the view alone, with no slot mapping in this method.
        return new ActivityInfoBinding(view);
      case 7: {
        if (!"layout/adapter_transaction_history_loading_item_0".equals(tag)) {
          String message = "The tag for adapter_transaction_history_loading_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // This matches id 3, except that the single slot is a FrameLayout root. The same four
        // closing steps follow.
        FrameLayout rootLayout = (FrameLayout) ViewDataBinding.mapBindings(view, 1, null, null)[0];
        FrameBinding binding = new FrameBinding(null, view, rootLayout);
        binding.dirtyFlags = -1L;
        rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 8:
        if (!"layout/fragment_account_0".equals(tag)) {
          String message = "The tag for fragment_account is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // FragmentAccountBindingImpl gets only the root view once the tag matches.
        return new FragmentAccountBindingImpl(view);
      case 9:
        if (!"layout/fragment_action_sdk_0".equals(tag)) {
          String message = "The tag for fragment_action_sdk is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // ProgressLayoutBindingImpl gets only the root view once the tag matches.
        return new ProgressLayoutBindingImpl(view);
      case 10:
        if (!"layout/fragment_additional_documents_0".equals(tag)) {
          String message = "The tag for fragment_additional_documents is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // HeaderButtonBindingImpl gets only the root view once the tag matches.
        return new HeaderButtonBindingImpl(view);
      case 11:
        if (!"layout/fragment_beneficiary_directory_0".equals(tag)) {
          String message = "The tag for fragment_beneficiary_directory is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // HeaderEditBinding gets only the root view once the tag matches.
        return new HeaderEditBinding(view);
      case 12:
        if (!"layout/fragment_bio_metric_0".equals(tag)) {
          String message = "The tag for fragment_bio_metric is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // SimpleBinding gets only the root view once the tag matches.
        return new SimpleBinding(view);
      case 13:
        if (!"layout/fragment_cancel_link_bank_0".equals(tag)) {
          String message = "The tag for fragment_cancel_link_bank is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // SourceDetailBinding gets only the root view once the tag matches.
        return new SourceDetailBinding(view);
      case 14:
        if (!"layout/fragment_card_manager_0".equals(tag)) {
          String message = "The tag for fragment_card_manager is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // FragmentCardManagerBindingImpl gets only the root view once the tag matches.
        return new FragmentCardManagerBindingImpl(view);
      case 15: {
        if (!"layout/fragment_change_password_0".equals(tag)) {
          String message = "The tag for fragment_change_password is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Six slots are mapped, with a LinearLayoutCompat root at slot 0. Unlike ids 3 to 7, the
        // root is not passed to the constructor, so its tag is cleared straight from the array
        // further down.
        Object[] views = ViewDataBinding.mapBindings(view, 6, PinBindingImpl.includedLayouts,
            PinBindingImpl.viewIds);
        // Slot 3 must be a PinView. The constructor takes slots in the order 3, 1, 4, 5, 2.
        PinView pinAt3 = (PinView) views[3];
        CardRowBinding toolbar = (CardRowBinding) views[1];
        CustomTextView textAt4 = (CustomTextView) views[4];
        CustomTextViewButton buttonAt5 = (CustomTextViewButton) views[5];
        CustomTextView textAt2 = (CustomTextView) views[2];
        PinBindingImpl binding = new PinBindingImpl(null, view, pinAt3, toolbar, textAt4, buttonAt5, textAt2);
        // The dirty flags are set before the root tag is cleared from views[0], which is the same
        // sequence the field-based cases follow.
        binding.dirtyFlags = -1L;
        ((LinearLayoutCompat) views[0]).setTag(null);
        // tagRoot gets the same view that was checked and mapped, not the array slot.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 16:
        if (!"layout/fragment_close_account_0".equals(tag)) {
          String message = "The tag for fragment_close_account is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // LayoutFormBinding gets only the root view once the tag matches.
        return new LayoutFormBinding(view);
      case 17:
        if (!"layout/fragment_confirm_0".equals(tag)) {
          String message = "The tag for fragment_confirm is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // MethodPaymentBinding gets only the root view once the tag matches.
        return new MethodPaymentBinding(view);
      case 18:
        if (!"layout/fragment_confirm_pay_gjoy_0".equals(tag)) {
          String message = "The tag for fragment_confirm_pay_gjoy is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // PageLoadingFormBinding gets only the root view once the tag matches.
        return new PageLoadingFormBinding(view);
      case 19:
        if (!"layout/fragment_confirm_payment_new_0".equals(tag)) {
          String message = "The tag for fragment_confirm_payment_new is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // ScreenDetailBinding gets only the root view once the tag matches.
        return new ScreenDetailBinding(view);
      case 20:
        if (!"layout/fragment_confirm_transaction_0".equals(tag)) {
          String message = "The tag for fragment_confirm_transaction is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // PaymentDetailBinding gets only the root view once the tag matches.
        return new PaymentDetailBinding(view);
      case 21:
        if (!"layout/fragment_confirm_transfer_to_bank_0".equals(tag)) {
          String message = "The tag for fragment_confirm_transfer_to_bank is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // TableBinding gets only the root view once the tag matches.
        return new TableBinding(view);
      case 22:
        if (!"layout/fragment_create_problem_0".equals(tag)) {
          String message = "The tag for fragment_create_problem is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // DetailPanelBinding gets only the root view once the tag matches.
        return new DetailPanelBinding(view);
      case 23:
        if (!"layout/fragment_detail_bill_0".equals(tag)) {
          String message = "The tag for fragment_detail_bill is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // FragmentDetailBillBindingImpl gets only the root view once the tag matches.
        return new FragmentDetailBillBindingImpl(view);
      case 24: {
        if (!"layout/fragment_detail_history_request_problem_0".equals(tag)) {
          String message = "The tag for fragment_detail_history_request_problem is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Three slots are mapped: the root at 0, the included toolbar binding at 1 and a
        // RecyclerView at 2.
        Object[] views = ViewDataBinding.mapBindings(view, 3, HeaderListBinding.INCLUDES,
            HeaderListBinding.IDS);
        CardRowBinding toolbar = (CardRowBinding) views[1];
        RecyclerView listAt2 = (RecyclerView) views[2];
        // Only slots 1 and 2 go to the constructor. The root at slot 0 is handled by the tag clear
        // below.
        HeaderListBinding binding = new HeaderListBinding(null, view, toolbar, listAt2);
        binding.mDirtyFlags = -1L;
        ((LinearLayoutCompat) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 25: {
        if (!"layout/fragment_history_request_problem_0".equals(tag)) {
          String message = "The tag for fragment_history_request_problem is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Six slots are mapped, with a SwipeRefreshLayout at 2, a LinearLayout at 3 and a
        // RecyclerView at 4.
        Object[] views = ViewDataBinding.mapBindings(view, 6, HeaderSwipeBinding.sIncludes,
            HeaderSwipeBinding.sViewsWithIds);
        CardRowBinding toolbar = (CardRowBinding) views[1];
        LinearLayout layoutAt3 = (LinearLayout) views[3];
        LinearLayoutCompat layoutAt5 = (LinearLayoutCompat) views[5];
        RecyclerView listAt4 = (RecyclerView) views[4];
        SwipeRefreshLayout refreshAt2 = (SwipeRefreshLayout) views[2];
        // The constructor takes slots in the order 1, 3, 4, 2.
        HeaderSwipeBinding binding = new HeaderSwipeBinding(null, view, toolbar, layoutAt3, listAt4, refreshAt2);
        binding.dirtyFlags = -1L;
        ((LinearLayoutCompat) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 26: {
        if (!"layout/fragment_home_page_0".equals(tag)) {
          String message = "The tag for fragment_home_page is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Thirty slots are mapped, indices 0 to 29. The home section bindings sit at 5 to 13 and
        // the toolbar binding at 4; these come from the include table. Every other slot is a view
        // found through the id table.
        Object[] views = ViewDataBinding.mapBindings(view, 30, HomeFragmentBinding.sIncludes,
            HomeFragmentBinding.sViewsWithIds);
        // Section slots run from 5 to 13 in order First to Ninth. For example,
        // MultiWalletItemBinding is at 6 and ProgressBinding3 at 13, so a section added
        // or removed in the layout shifts every later index.
        MultiWalletItemBinding sectionAt6 = (MultiWalletItemBinding) views[6];
        CardItemBinding sectionAt9 = (CardItemBinding) views[9];
        ProgressBinding3 sectionAt13 = (ProgressBinding3) views[13];
        NestedScrollView scrollAt16 = (NestedScrollView) views[16];
        SwipeRefreshLayout refreshAt15 = (SwipeRefreshLayout) views[15];
        CardRowBinding toolbar = (CardRowBinding) views[4];
        ImageView imageAt14 = (ImageView) views[14];
        CardProgressContentBinding sectionAt8 = (CardProgressContentBinding) views[8];
        ProgressCardBinding sectionAt10 = (ProgressCardBinding) views[10];
        LinearLayout layoutAt25 = (LinearLayout) views[25];
        LinearLayout layoutAt19 = (LinearLayout) views[19];
        LinearLayoutCompat layoutAt23 = (LinearLayoutCompat) views[23];
        LinearLayout layoutAt28 = (LinearLayout) views[28];
        LinearLayoutCompat layoutAt17 = (LinearLayoutCompat) views[17];
        CardBinding sectionAt11 = (CardBinding) views[11];
        LinearLayoutCompat layoutAt1 = (LinearLayoutCompat) views[1];
        LinearLayout layoutAt20 = (LinearLayout) views[20];
        CustomTextViewButton buttonAt21 = (CustomTextViewButton) views[21];
        CustomProgressBar progressAt24 = (CustomProgressBar) views[24];
        CustomTextViewButton buttonAt26 = (CustomTextViewButton) views[26];
        RecyclerView listAt27 = (RecyclerView) views[27];
        RecyclerView listAt22 = (RecyclerView) views[22];
        LayoutWalletBalanceHomepageBindingImpl sectionAt5 = (LayoutWalletBalanceHomepageBindingImpl) views[5];
        CardSummaryBinding sectionAt12 = (CardSummaryBinding) views[12];
        TransactionButtonsBinding sectionAt7 = (TransactionButtonsBinding) views[7];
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
        layoutAt1.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        ((LinearLayoutCompat) views[2]).setTag(null);
        ((LinearLayout) views[3]).setTag(null);
        // tagRoot runs only after all four tag clears, keeping the shared order.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 27: {
        if (!"layout/fragment_home_page_bottom_bar_0".equals(tag)) {
          String message = "The tag for fragment_home_page_bottom_bar is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // No include table here. There are three slots: a FrameLayout root at 0, a ViewPager2 at 1
        // and a TabLayout at 2.
        Object[] views = ViewDataBinding.mapBindings(view, 3, null, TabPagerDataBinding.ID_TO_INDEX);
        TabLayout tabsAt2 = (TabLayout) views[2];
        ViewPager2 pagerAt1 = (ViewPager2) views[1];
        // The constructor takes the tabs at slot 2 before the pager at slot 1.
        TabPagerDataBinding binding = new TabPagerDataBinding(null, view, tabsAt2, pagerAt1);
        binding.mDirtyFlags = -1L;
        ((FrameLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 28:
        if (!"layout/fragment_info_request_problem_0".equals(tag)) {
          String message = "The tag for fragment_info_request_problem is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // ButtonHeaderBinding gets only the root view once the tag matches.
        return new ButtonHeaderBinding(view);
      case 29: {
        if (!"layout/fragment_info_serivce_ibft_0".equals(tag)) {
          String message = "The tag for fragment_info_serivce_ibft is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Five slots are mapped: the root, a toolbar binding at 1, a TextView at 2, a
        // LinearLayoutCompat at 3 and a RecyclerView at 4.
        Object[] views = ViewDataBinding.mapBindings(view, 5, ListBindingImpl2.includes,
            ListBindingImpl2.viewIdMap);
        LinearLayoutCompat layoutAt3 = (LinearLayoutCompat) views[3];
        CardRowBinding toolbar = (CardRowBinding) views[1];
        RecyclerView listAt4 = (RecyclerView) views[4];
        TextView textAt2 = (TextView) views[2];
        // The constructor takes slots in the order 3, 1, 4, 2.
        ListBindingImpl2 binding = new ListBindingImpl2(null, view, layoutAt3, toolbar, listAt4, textAt2);
        binding.dirtyFlags = -1L;
        ((LinearLayoutCompat) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 30: {
        if (!"layout/fragment_info_service_bill_0".equals(tag)) {
          String message = "The tag for fragment_info_service_bill is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Four slots are mapped: the root, a toolbar binding at 1, an EditText at 2 and a
        // RecyclerView at 3.
        Object[] views = ViewDataBinding.mapBindings(view, 4, SearchListBinding.includes,
            SearchListBinding.viewIds);
        EditText inputAt2 = (EditText) views[2];
        CardRowBinding toolbar = (CardRowBinding) views[1];
        RecyclerView listAt3 = (RecyclerView) views[3];
        // The constructor takes slots in the order 2, 1, 3.
        SearchListBinding binding = new SearchListBinding(null, view, inputAt2, toolbar, listAt3);
        binding.dirtyFlags = -1L;
        ((LinearLayoutCompat) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 31: {
        if (!"layout/fragment_input_info_bill_0".equals(tag)) {
          String message = "The tag for fragment_input_info_bill is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Twelve slots are mapped. The layout mixes ImageView, LinearLayoutCompat and
        // CustomTextView slots, with a CustomButton at 11 and an EditText at 9.
        Object[] views = ViewDataBinding.mapBindings(view, 12, PaymentFormBinding.includes,
            PaymentFormBinding.viewIdMap);
        CustomButton buttonAt11 = (CustomButton) views[11];
        EditText inputAt9 = (EditText) views[9];
        CardRowBinding toolbar = (CardRowBinding) views[1];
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
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 32: {
        if (!"layout/fragment_input_phone_payment_login_0".equals(tag)) {
          String message = "The tag for fragment_input_phone_payment_login is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Five slots are mapped against HeaderOnlyBinding's tables.
        Object[] views = ViewDataBinding.mapBindings(view, 5, HeaderOnlyBinding.includes,
            HeaderOnlyBinding.viewIdMap);
        CustomButton buttonAt4 = (CustomButton) views[4];
        EditText inputAt2 = (EditText) views[2];
        CardRowBinding toolbar = (CardRowBinding) views[1];
        CustomTextView textAt3 = (CustomTextView) views[3];
        // The toolbar binding from slot 1 goes to the constructor with a trailing 0.
        HeaderOnlyBinding binding = new HeaderOnlyBinding(null, view, toolbar, 0);
        binding.dirtyFlags = -1L;
        ((LinearLayoutCompat) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 33: {
        if (!"layout/fragment_kyc_agent_v_j_0".equals(tag)) {
          String message = "The tag for fragment_kyc_agent_v_j is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Fifteen slots come from the id table alone, since this layout has no includes. Two
        // CustomButtonStroke views sit at 13 and 14, and two CustomButton views at 11 and 12.
        Object[] views = ViewDataBinding.mapBindings(view, 15, null, ButtonStrokeBinding4.viewIdToIndex);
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
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 34: {
        if (!"layout/fragment_kyc_g_joy_0".equals(tag)) {
          String message = "The tag for fragment_kyc_g_joy is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Nine slots are mapped, with a ConstraintLayout root that is cleared from the array
        // below. There are two RadioButtons, at 3 and 5.
        Object[] views = ViewDataBinding.mapBindings(view, 9, RadioButtonsBinding.INCLUDES,
            RadioButtonsBinding.VIEW_IDS);
        CustomButton buttonAt8 = (CustomButton) views[8];
        CustomTextView textAt2 = (CustomTextView) views[2];
        CustomTextView textAt4 = (CustomTextView) views[4];
        CustomTextView textAt7 = (CustomTextView) views[7];
        CardRowBinding toolbar = (CardRowBinding) views[1];
        RadioButton radioAt3 = (RadioButton) views[3];
        RadioButton radioAt5 = (RadioButton) views[5];
        CustomTextView textAt6 = (CustomTextView) views[6];
        // The constructor takes the button at 8, the toolbar at 1 and the radio buttons at 3 and
        // 5.
        RadioButtonsBinding binding = new RadioButtonsBinding(null, view, buttonAt8, toolbar, radioAt3, radioAt5);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 35: {
        if (!"layout/fragment_kyc_info_0".equals(tag)) {
          String message = "The tag for fragment_kyc_info is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Twenty-eight slots are mapped. Here the toolbar binding is at slot 8, not 1, so the
        // index of a shared include depends on each layout and cannot be assumed.
        Object[] views = ViewDataBinding.mapBindings(view, 28, KycUpdateProfileBindingImpl.sIncludes,
            KycUpdateProfileBindingImpl.sViewsWithIds);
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
        CardRowBinding toolbar = (CardRowBinding) views[8];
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
        binding.mDirtyFlags = -1L;
        // Besides the root, six input fields and textAt6 have their tags cleared through the
        // binding's fields. Each of those fields must be set by the constructor, or the call
        // throws NullPointerException.
        inputAt5.setTag(null);
        inputAt2.setTag(null);
        inputAt4.setTag(null);
        inputAt7.setTag(null);
        inputAt1.setTag(null);
        inputAt3.setTag(null);
        ((LinearLayoutCompat) views[0]).setTag(null);
        textAt6.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 36: {
        if (!"layout/fragment_kyc_result_0".equals(tag)) {
          String message = "The tag for fragment_kyc_result is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Fifteen slots come from the id table alone, with the same layout shape as id 33. Here
        // slot 4 is a plain TextView.
        Object[] views = ViewDataBinding.mapBindings(view, 15, null, StrokeButtonsFullBinding.idIndex);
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
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 37: {
        if (!"layout/fragment_kyc_select_profile_upload_0".equals(tag)) {
          String message = "The tag for fragment_kyc_select_profile_upload is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Ten slots are mapped: a toolbar binding at 1, radio buttons at 2 and 3, and a
        // CustomButton at 9.
        Object[] views = ViewDataBinding.mapBindings(view, 10, ButtonBinding.sIncludes,
            ButtonBinding.sViewsWithIds);
        CustomButton buttonAt9 = (CustomButton) views[9];
        ImageView imageAt6 = (ImageView) views[6];
        CardRowBinding toolbar = (CardRowBinding) views[1];
        LinearLayoutCompat layoutAt5 = (LinearLayoutCompat) views[5];
        LinearLayoutCompat layoutAt8 = (LinearLayoutCompat) views[8];
        RadioButton radioAt2 = (RadioButton) views[2];
        RadioButton radioAt3 = (RadioButton) views[3];
        CustomTextView textAt4 = (CustomTextView) views[4];
        CustomTextView textAt7 = (CustomTextView) views[7];
        // The constructor takes slots in the order 9, 1, 5, 8, 2, 3, 4, 7.
        ButtonBinding binding = new ButtonBinding(null, view, buttonAt9, toolbar, layoutAt5, layoutAt8, radioAt2,
            radioAt3, textAt4, textAt7);
        binding.mDirtyFlags = -1L;
        ((LinearLayoutCompat) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 38:
        if (!"layout/fragment_kyc_start_0".equals(tag)) {
          String message = "The tag for fragment_kyc_start is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // KycStepBinding2 gets only the root view once the tag matches.
        return new KycStepBinding2(view);
      case 39: {
        if (!"layout/fragment_kyc_trueid_0".equals(tag)) {
          String message = "The tag for fragment_kyc_trueid is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Only the root slot is mapped. The binding is built with 0 and null instead of views, and
        // the root's tag is then cleared from the array.
        Object[] views = ViewDataBinding.mapBindings(view, 1, null, null);
        ViewBindingHolder binding = new ViewBindingHolder(0, view, null);
        binding.dirtyFlags = -1L;
        ((LinearLayoutCompat) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 40:
        if (!"layout/fragment_kyc_v_j_0".equals(tag)) {
          String message = "The tag for fragment_kyc_v_j is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // This is the second use of VariantBinding, here with 1 as the second argument, against 0
        // for id 1.
        return new VariantBinding(view, 1);
      case 41:
        if (!"layout/fragment_language_0".equals(tag)) {
          String message = "The tag for fragment_language is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // ButtonHeaderSectionBinding gets only the root view once the tag matches.
        return new ButtonHeaderSectionBinding(view);
      case 42: {
        if (!"layout/fragment_layout_camera_0".equals(tag)) {
          String message = "The tag for fragment_layout_camera is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Nine slots come from the id table alone, with a ConstraintLayout root. The SurfaceView
        // at slot 1 is the custom class imported from the customLayout package, not the platform
        // SurfaceView.
        Object[] views = ViewDataBinding.mapBindings(view, 9, null, CameraPassportBindingImpl.viewIds);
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
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 43:
        if (!"layout/fragment_link_bank_0".equals(tag)) {
          String message = "The tag for fragment_link_bank is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // ListBindingImpl gets only the root view once the tag matches.
        return new ListBindingImpl(view);
      case 44: {
        if (!"layout/fragment_link_bank_napas_0".equals(tag)) {
          String message = "The tag for fragment_link_bank_napas is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Thirteen slots are mapped. Slot 5 is a plain EditText among the CustomEdittext slots at
        // 3, 6 and 9, so its cast differs from those of its neighbours.
        Object[] views = ViewDataBinding.mapBindings(view, 13, LinkBankBinding.includedLayouts,
            LinkBankBinding.viewIndexes);
        CustomButton buttonAt12 = (CustomButton) views[12];
        CustomEdittext inputAt3 = (CustomEdittext) views[3];
        EditText plainInputAt5 = (EditText) views[5];
        CustomEdittext inputAt6 = (CustomEdittext) views[6];
        CustomEdittext inputAt9 = (CustomEdittext) views[9];
        CardRowBinding toolbar = (CardRowBinding) views[1];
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
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 45: {
        if (!"layout/fragment_link_h_d_bank_0".equals(tag)) {
          String message = "The tag for fragment_link_h_d_bank is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Fifteen slots are mapped. The root at 0 is passed to the constructor, so its tag is
        // cleared through the rootLayout field below rather than from the array.
        Object[] views = ViewDataBinding.mapBindings(view, 15, EditBankFormBinding.includedLayouts,
            EditBankFormBinding.viewIndexes);
        CustomButton buttonAt14 = (CustomButton) views[14];
        CustomEdittext inputAt11 = (CustomEdittext) views[11];
        CustomEdittext inputAt4 = (CustomEdittext) views[4];
        CustomEdittext inputAt8 = (CustomEdittext) views[8];
        CustomEdittext inputAt6 = (CustomEdittext) views[6];
        ImageView imageAt3 = (ImageView) views[3];
        CustomConditionLinkBank conditionAt13 = (CustomConditionLinkBank) views[13];
        CardRowBinding toolbar = (CardRowBinding) views[1];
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
        rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 46: {
        if (!"layout/fragment_login_0".equals(tag)) {
          String message = "The tag for fragment_login is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Nine slots are mapped. The toolbar binding is at 2 and a ViewPager2 at 4, and slots 0
        // and 1 are both LinearLayoutCompat.
        Object[] views = ViewDataBinding.mapBindings(view, 9, OrderDetailBinding.includedLayouts,
            OrderDetailBinding.viewIndexes);
        CustomButton buttonAt8 = (CustomButton) views[8];
        CardRowBinding toolbar = (CardRowBinding) views[2];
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
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 47: {
        if (!"layout/fragment_login_layout_0".equals(tag)) {
          String message = "The tag for fragment_login_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Two slots come from the id table alone: the root and an ImageView at 1.
        Object[] views = ViewDataBinding.mapBindings(view, 2, null, FragmentLoginLayoutBindingImpl.viewIndexes);
        ImageView imageAt1 = (ImageView) views[1];
        // FragmentLoginLayoutBindingImpl is built with 0, the view and null, not with the mapped slots.
        FragmentLoginLayoutBindingImpl binding = new FragmentLoginLayoutBindingImpl(0, view, null);
        binding.dirtyFlags = -1L;
        ((LinearLayoutCompat) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 48: {
        if (!"layout/fragment_method_payment_0".equals(tag)) {
          String message = "The tag for fragment_method_payment is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object[] views = ViewDataBinding.mapBindings(view, 5, FragmentMethodPaymentBindingImpl.sIncludes,
            FragmentMethodPaymentBindingImpl.sViewsWithIds);
        // The toolbar binding is at slot 2 and the included BaseSingleLayoutBinding at 3. Only
        // these two go to the constructor.
        CardRowBinding toolbar = (CardRowBinding) views[2];
        BaseSingleLayoutBinding sectionAt3 = (BaseSingleLayoutBinding) views[3];
        RecyclerView listAt4 = (RecyclerView) views[4];
        FragmentMethodPaymentBindingImpl binding = new FragmentMethodPaymentBindingImpl(null, view, toolbar, sectionAt3);
        // Both LinearLayoutCompat slots, 0 and 1, have their tags cleared after the flags are set.
        binding.mDirtyFlags = -1L;
        ((LinearLayoutCompat) views[0]).setTag(null);
        ((LinearLayoutCompat) views[1]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 49:
        if (!"layout/fragment_my_bill_0".equals(tag)) {
          String message = "The tag for fragment_my_bill is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // HeaderShadowBinding gets only the root view once the tag matches.
        return new HeaderShadowBinding(view);
      case 50: {
        if (!"layout/fragment_my_qr_0".equals(tag)) {
          String message = "The tag for fragment_my_qr is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Twenty-four slots are mapped, indices 0 to 23. There are seven ImageViews, several
        // LinearLayoutCompat containers, a CustomProgressBar at 12 and a LinearLayout root at 0.
        Object[] views = ViewDataBinding.mapBindings(view, 24, FragmentMyQrBindingImpl.includedLayouts,
            FragmentMyQrBindingImpl.viewIndexMap);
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
        CardRowBinding toolbar = (CardRowBinding) views[1];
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
        FragmentMyQrBindingImpl binding = new FragmentMyQrBindingImpl(null, view, layoutAt18, layoutAt21, imageAt11, imageAt7,
            imageAt16, imageAt8, imageAt19, imageAt4, imageAt22, layoutAt14, layoutAt17, layoutAt3, toolbar,
            rootLayout, progressAt12, textAt15, textAt20, textAt9, textAt5, textAt6, textAt10, textAt23,
            textAt13);
        binding.dirtyFlags = -1L;
        // Only the root needs its tag cleared for this layout.
        binding.rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      default:
        // Any id outside 1 to 50, including 0 and negative values, gets null without a tag check.
        // Null tells the caller that this method has no binding for that id.
        return null;
    }
  }

  /*
   * Turns a numeric layout id plus the tag found on an inflated root view into a new binding object
   * for that layout, for ids 51 through 100. createBinderForLayoutId first switches on the id, then
   * checks that the tag equals the one string expected for that id. A mismatched tag throws
   * IllegalArgumentException, and an id outside the range returns null. About half the cases hand
   * the root view straight to a binding constructor. The rest call ViewDataBinding.mapBindings to gather
   * the layout's views into an array, pick entries out by index, build the binding, then in a fixed
   * order set dirtyFlags, clear the root's tag, call setRootTag and call invalidateAll.
   */
  /**
   * Has no fields; its only member is a static factory, so callers reach it as
   * DataBinderMapperImpl.createBinderForLayoutId without creating an instance.
   */
    /**
     * Returns a new binding for layoutId, throws IllegalArgumentException when tag is not the
     * string expected for that id, and returns null for ids it does not handle. Every successful
     * path ends in a new expression, so two calls with the same view give two distinct objects.
     * The tag is compared by calling equals on the string literal, so a null tag or a non-String
     * tag is simply unequal and reaches the throw rather than causing a NullPointerException.
     */
    public static ViewDataBinding createBinderForLayoutId(int layoutId, View view, Object tag) {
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
                throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
            case 52:
                if ("layout/fragment_notification_layout_0".equals(tag)) {
                    // Same short form as id 51: the constructor gets only the root view, and the
                    // result is returned as built.
                    return new RefreshLayoutBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_notification_layout is invalid. Received: " + tag);
            case 53:
                if ("layout/fragment_other_service_more_0".equals(tag)) {
                    // Short form again; no dirtyFlags, setRootTag or invalidateAll step runs in
                    // this method for HeaderLoadingBinding.
                    return new HeaderLoadingBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_other_service_more is invalid. Received: " + tag);
            case 54:
                if ("layout/fragment_password_and_security_0".equals(tag)) {
                    // FragmentPasswordAndSecurityBindingImpl is built from the root view alone; a tag check failure
                    // for this id throws like every other case.
                    return new FragmentPasswordAndSecurityBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_password_and_security is invalid. Received: " + tag);
            case 55:
                if ("layout/fragment_pay_bill_page_0".equals(tag)) {
                    // Collects the layout's views into an array of seven slots, indices 0 to 6,
                    // and every index read below lies in that range. Slots 1 and 2 hold binding
                    // objects (CardRowBinding, ProgressBinding3) rather than views. Unlike the
                    // calls that pass null as the third argument, this one passes
                    // PageListBinding.INCLUDES.
                    Object[] views = ViewDataBinding.mapBindings(view, 7, PageListBinding.INCLUDES, PageListBinding.ID_TO_INDEX);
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
                    result.mDirtyFlags = -1L;
                    ((RelativeLayout) views[0]).setTag(null);
                    // setRootTag receives the root view after its tag is cleared, and
                    // invalidateAll comes last. Every mapBindings case repeats this order:
                    // dirtyFlags, clear root tag, setRootTag, invalidateAll.
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException("The tag for fragment_pay_bill_page is invalid. Received: " + tag);
            case 56:
                if ("layout/fragment_payment_0".equals(tag)) {
                    // PaymentFragmentBindingImpl is built from the root view alone, like the other
                    // short cases.
                    return new PaymentFragmentBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
            case 57:
                if ("layout/fragment_qr_code_0".equals(tag)) {
                    // Eleven slots, indices 0 to 10. The include argument is null here, and every
                    // slot read below is cast to a view type, none to a binding type, in contrast
                    // with id 55.
                    Object[] views = ViewDataBinding.mapBindings(view, 11, null, CodeScannerBinding.viewIds);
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
                throw new IllegalArgumentException("The tag for fragment_qr_code is invalid. Received: " + tag);
            case 58:
                if ("layout/fragment_qr_code_info_payment_0".equals(tag)) {
                    // ButtonIncludeBinding2 receives only the root view; the tag check above is
                    // the only validation this method performs for id 58.
                    return new ButtonIncludeBinding2(view);
                }
                throw new IllegalArgumentException("The tag for fragment_qr_code_info_payment is invalid. Received: " + tag);
            case 59:
                if ("layout/fragment_receiver_picker_0".equals(tag)) {
                    // Nine slots, 0 to 8, read through SearchHeaderBinding.viewIdMap together with
                    // its include table. Slots 1 and 2 are CardRowBinding and AbstractEditBinding
                    // objects, and the rest are views.
                    Object[] views = ViewDataBinding.mapBindings(view, 9, SearchHeaderBinding.includes, SearchHeaderBinding.viewIdMap);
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
                throw new IllegalArgumentException("The tag for fragment_receiver_picker is invalid. Received: " + tag);
            case 60:
                if ("layout/fragment_result_payment_transaction_0".equals(tag)) {
                    // PaymentResultBinding is created from the root view only and returned without
                    // any flag or tag steps here.
                    return new PaymentResultBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_result_payment_transaction is invalid. Received: " + tag);
            case 61:
                if ("layout/fragment_result_transaction_0".equals(tag)) {
                    // LayoutShadowBinding follows the same one-argument form; id 61 and id 60
                    // accept different tags even though both are short cases.
                    return new LayoutShadowBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_result_transaction is invalid. Received: " + tag);
            case 62:
                if ("layout/fragment_result_wallet_transaction_0".equals(tag)) {
                    // Eighteen slots, 0 to 17, with no include table. Slot 0 is cast to
                    // LinearLayoutCompat and, unlike the earlier cases, it is passed to the
                    // constructor as compat0.
                    Object[] views = ViewDataBinding.mapBindings(view, 18, null, LayoutWithCompatBindingImpl.sViewsWithIds);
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
                    result.mDirtyFlags = -1L;
                    // The root's tag is cleared through result.rootLayout rather than through a
                    // cast of views[0]. This step still sits between the dirtyFlags assignment and
                    // setRootTag, as in the other cases.
                    compat0.setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException("The tag for fragment_result_wallet_transaction is invalid. Received: " + tag);
            case 63:
                if ("layout/fragment_scan_0".equals(tag)) {
                    // Two slots: slot 0 is the LinearLayout root and slot 1 a SurfaceView.
                    // SurfaceView is written with its full android.view package name because it is
                    // not among the imports.
                    Object[] views = ViewDataBinding.mapBindings(view, 2, null, IdListBinding.idIndex);
                    android.view.SurfaceView surface1 = (android.view.SurfaceView) views[1];
                    LinearLayout layout0 = (LinearLayout) views[0];
                    // Only the root LinearLayout goes to the constructor, and its tag is then
                    // cleared through result.rootLayout.
                    IdListBinding result = new IdListBinding(null, view, layout0);
                    result.dirtyFlags = -1L;
                    layout0.setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
            case 64:
                if ("layout/fragment_scan_connect_print_0".equals(tag)) {
                    // Six slots, 0 to 5. FragmentScanConnectPrintBindingImpl here comes from the binding package,
                    // not app.ui.binding like the other result types, so its static tables are
                    // read from that class.
                    Object[] views = ViewDataBinding.mapBindings(view, 6, FragmentScanConnectPrintBindingImpl.includedLayouts, FragmentScanConnectPrintBindingImpl.idIndex);
                    ProgressBinding3 progress3 = (ProgressBinding3) views[3];
                    CardRowBinding header2 = (CardRowBinding) views[2];
                    RecyclerView recycler5 = (RecyclerView) views[5];
                    TextView text4 = (TextView) views[4];
                    // Besides the root view, the constructor receives progress3 and header2, both
                    // binding objects taken from the array.
                    FragmentScanConnectPrintBindingImpl result = new FragmentScanConnectPrintBindingImpl(null, view, progress3, header2);
                    // With all flags raised, two tags are cleared before setRootTag: the
                    // ConstraintLayout root at slot 0 and the LinearLayout at slot 1.
                    result.dirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    ((LinearLayout) views[1]).setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException("The tag for fragment_scan_connect_print is invalid. Received: " + tag);
            case 65:
                if ("layout/fragment_select_bank_transfer_0".equals(tag)) {
                    // SearchBinding is built from the root view alone, so id 65 has no slot casts
                    // that could throw ClassCastException in this method.
                    return new SearchBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_select_bank_transfer is invalid. Received: " + tag);
            case 66:
                if ("layout/fragment_select_method_transfer_0".equals(tag)) {
                    // TransferMethodBinding follows the one-argument form; only the tag equality
                    // decides between returning it and throwing.
                    return new TransferMethodBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_select_method_transfer is invalid. Received: " + tag);
            case 67:
                if ("layout/fragment_select_package_bill_0".equals(tag)) {
                    // Twelve slots, 0 to 11. Slot 1 is the nested CardRowBinding, the others are
                    // views, and slot 0 is the LinearLayoutCompat root.
                    Object[] views = ViewDataBinding.mapBindings(view, 12, HeaderButtonBinding2.sIncludes, HeaderButtonBinding2.sViewsWithIds);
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
                throw new IllegalArgumentException("The tag for fragment_select_package_bill is invalid. Received: " + tag);
            case 68:
                if ("layout/fragment_select_package_topup_0".equals(tag)) {
                    // FormScreenBinding receives only the root view, like the other short cases.
                    return new FormScreenBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_select_package_topup is invalid. Received: " + tag);
            case 69:
                if ("layout/fragment_support_center_0".equals(tag)) {
                    // Four slots, 0 to 3, with slot 1 a CardRowBinding and slots 2 and 3
                    // TextViews.
                    Object[] views = ViewDataBinding.mapBindings(view, 4, ScreenBindingImpl.includedLayouts, ScreenBindingImpl.viewIds);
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
                throw new IllegalArgumentException("The tag for fragment_support_center is invalid. Received: " + tag);
            case 70:
                if ("layout/fragment_support_center_problem_0".equals(tag)) {
                    // RefreshBindingImpl is built from the root view only; an unequal tag for id
                    // 70 throws below.
                    return new RefreshBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_support_center_problem is invalid. Received: " + tag);
            case 71:
                if ("layout/fragment_topup_0".equals(tag)) {
                    // WalletBinding is returned directly from its one-argument constructor.
                    return new WalletBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_topup is invalid. Received: " + tag);
            case 72:
                if ("layout/fragment_transaction_detail_0".equals(tag)) {
                    // TransactionDetailBinding also takes the root view alone, with no array
                    // lookup in this method.
                    return new TransactionDetailBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_transaction_detail is invalid. Received: " + tag);
            case 73:
                if ("layout/fragment_transaction_history_0".equals(tag)) {
                    // Nine slots, 0 to 8, holding two nested bindings: CardRowBinding at slot 1
                    // and ConstraintEditTextBinding at slot 2. Slots 3 and 4 are the TabLayout and
                    // the ViewPager2.
                    Object[] views = ViewDataBinding.mapBindings(view, 9, TabbedListBinding.includedLayouts, TabbedListBinding.viewIndexes);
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
                throw new IllegalArgumentException("The tag for fragment_transaction_history is invalid. Received: " + tag);
            case 74:
                if ("layout/fragment_transaction_history_layout_0".equals(tag)) {
                    // Five slots, 0 to 4, without an include table. Slot 0 is the RelativeLayout
                    // root and slot 1 a SwipeRefreshLayout.
                    Object[] views = ViewDataBinding.mapBindings(view, 5, null, RefreshableGridBinding.viewIndexes);
                    RelativeLayout relative0 = (RelativeLayout) views[0];
                    FrameLayout frame3 = (FrameLayout) views[3];
                    CustomProgressBar progress4 = (CustomProgressBar) views[4];
                    RecyclerView recycler2 = (RecyclerView) views[2];
                    SwipeRefreshLayout refresh1 = (SwipeRefreshLayout) views[1];
                    // relative0 is both the root slot and the first constructor argument after
                    // view, and its tag is cleared below through result.rootLayout.
                    RefreshableGridBinding result = new RefreshableGridBinding(null, view, relative0, frame3, recycler2, refresh1);
                    result.dirtyFlags = -1L;
                    relative0.setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException("The tag for fragment_transaction_history_layout is invalid. Received: " + tag);
            case 75:
                if ("layout/fragment_transfer_0".equals(tag)) {
                    // WalletBalanceScreenBinding is built from the root view alone.
                    return new WalletBalanceScreenBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_transfer is invalid. Received: " + tag);
            case 76:
                if ("layout/fragment_transfer_to_bank_0".equals(tag)) {
                    // Twenty-five slots, 0 to 24, the largest array in this method. Only slot 1 is
                    // a nested binding (CardRowBinding). The other slots are views, including
                    // plain Buttons at 15 to 18 and a CustomSwitch at 23.
                    Object[] views = ViewDataBinding.mapBindings(view, 25, FormBinding.includes, FormBinding.viewIds);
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
                throw new IllegalArgumentException("The tag for fragment_transfer_to_bank is invalid. Received: " + tag);
            case 77:
                if ("layout/fragment_update_profile_0".equals(tag)) {
                    // ProfileEditBinding is returned from its one-argument constructor.
                    return new ProfileEditBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_update_profile is invalid. Received: " + tag);
            case 78:
                if ("layout/fragment_wallet_terms_of_use_0".equals(tag)) {
                    // KycFormBinding takes only the root view; id 78's tag is the only string that
                    // reaches this line.
                    return new KycFormBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_wallet_terms_of_use is invalid. Received: " + tag);
            case 79:
                if ("layout/fragment_withdraw_0".equals(tag)) {
                    // WalletFormBinding takes only the root view, and the case throws for any
                    // other tag.
                    return new WalletFormBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_withdraw is invalid. Received: " + tag);
            case 80:
                if ("layout/item_select_bluetooth_0".equals(tag)) {
                    // Four slots, 0 to 3: a ConstraintLayout root and three TextViews at 1 to 3.
                    Object[] views = ViewDataBinding.mapBindings(view, 4, null, ThreeItemBinding.sViewsWithIds);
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
                throw new IllegalArgumentException("The tag for item_select_bluetooth is invalid. Received: " + tag);
            case 81:
                if ("layout/layout_add_img_support_0".equals(tag)) {
                    // A single-slot array with both tables null, so index 0, the
                    // LinearLayoutCompat root, is the only entry and it is read straight off the
                    // returned array.
                    LinearLayoutCompat compat0 = (LinearLayoutCompat) ViewDataBinding.mapBindings(view, 1, null, null)[0];
                    LinearLayoutBinding result = new LinearLayoutBinding(null, view, compat0);
                    result.dirtyFlags = -1L;
                    // The root's tag is cleared through result.rootLayout after all flags are
                    // raised.
                    compat0.setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException("The tag for layout_add_img_support is invalid. Received: " + tag);
            case 82:
                if ("layout/layout_custom_button_0".equals(tag)) {
                    // Three slots: the LinearLayout root at 0, an ImageView at 1 and a
                    // CustomTextView at 2.
                    Object[] views = ViewDataBinding.mapBindings(view, 3, null, LinearItemBinding.sViewsWithIds);
                    ImageView image1 = (ImageView) views[1];
                    LinearLayout layout0 = (LinearLayout) views[0];
                    CustomTextView text2 = (CustomTextView) views[2];
                    // Only the root LinearLayout is handed to the constructor.
                    LinearItemBinding result = new LinearItemBinding(null, view, layout0);
                    result.dirtyFlags = -1L;
                    layout0.setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException("The tag for layout_custom_button is invalid. Received: " + tag);
            case 83:
                if ("layout/layout_custom_header_0".equals(tag)) {
                    // Three slots, 0 to 2, looked up through SingleTextBinding.ID_TO_INDEX. Slot 1
                    // is the CustomTextView passed to the constructor.
                    Object[] views = ViewDataBinding.mapBindings(view, 3, null, SingleTextBinding.ID_TO_INDEX);
                    ImageView image2 = (ImageView) views[2];
                    CustomTextView text1 = (CustomTextView) views[1];
                    SingleTextBinding result = new SingleTextBinding(null, view, text1);
                    // After all flags are raised, this case clears two tags: the ConstraintLayout
                    // root at slot 0, and result.titleView, cast back to CustomTextView.
                    result.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    text1.setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException("The tag for layout_custom_header is invalid. Received: " + tag);
            case 84:
                if ("layout/layout_custom_header_dialog_0".equals(tag)) {
                    // Same three-slot shape as id 83, but the root at slot 0 is a
                    // LinearLayoutCompat, and that root, not slot 1, goes to the constructor.
                    Object[] views = ViewDataBinding.mapBindings(view, 3, null, CompatItemBinding.ID_TO_INDEX);
                    ImageView image2 = (ImageView) views[2];
                    LinearLayoutCompat compat0 = (LinearLayoutCompat) views[0];
                    CustomTextView text1 = (CustomTextView) views[1];
                    CompatItemBinding result = new CompatItemBinding(null, view, compat0);
                    result.mDirtyFlags = -1L;
                    compat0.setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException("The tag for layout_custom_header_dialog is invalid. Received: " + tag);
            case 85:
                if ("layout/layout_dialog_add_bill_0".equals(tag)) {
                    // Six slots, 0 to 5. Slot 1 is a nested LineHeightBinding, which ids 87 and 97
                    // also hold at slot 1.
                    Object[] views = ViewDataBinding.mapBindings(view, 6, ListItemBindingImpl.includes, ListItemBindingImpl.viewIdMap);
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
                throw new IllegalArgumentException("The tag for layout_dialog_add_bill is invalid. Received: " + tag);
            case 86:
                if ("layout/layout_dialog_balance_error_0".equals(tag)) {
                    // Three slots: the root at 0, an ImageView at 1 and a CustomButton at 2. The
                    // constructor takes the button before the image.
                    Object[] views = ViewDataBinding.mapBindings(view, 3, null, ButtonImageBinding4.viewIds);
                    CustomButton button2 = (CustomButton) views[2];
                    ImageView image1 = (ImageView) views[1];
                    ButtonImageBinding4 result = new ButtonImageBinding4(null, view, button2, image1);
                    result.dirtyFlags = -1L;
                    ((LinearLayoutCompat) views[0]).setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException("The tag for layout_dialog_balance_error is invalid. Received: " + tag);
            case 87:
                if ("layout/layout_dialog_bottom_0".equals(tag)) {
                    // Eleven slots, 0 to 10. Slots 1 and 2 are nested bindings, LineHeightBinding
                    // and RootOnlyBinding. Slots 9 and 10 are a CustomButton and a
                    // CustomButtonStroke.
                    Object[] views = ViewDataBinding.mapBindings(view, 11, ButtonStrokeIncludeBinding.includes, ButtonStrokeIncludeBinding.viewIds);
                    ImageView image4 = (ImageView) views[4];
                    ImageView image5 = (ImageView) views[5];
                    ImageView image6 = (ImageView) views[6];
                    CustomButton button9 = (CustomButton) views[9];
                    CustomButtonStroke stroke10 = (CustomButtonStroke) views[10];
                    LineHeightBinding line1 = (LineHeightBinding) views[1];
                    RootOnlyBinding loading2 = (RootOnlyBinding) views[2];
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
                throw new IllegalArgumentException("The tag for layout_dialog_bottom is invalid. Received: " + tag);
            case 88:
                if ("layout/layout_dialog_cancel_link_bank_0".equals(tag)) {
                    // Seven slots, 0 to 6, with no include table; the root at slot 0 is a
                    // ConstraintLayout.
                    Object[] views = ViewDataBinding.mapBindings(view, 7, null, StrokeButtonsBinding.viewIdMap);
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
                throw new IllegalArgumentException("The tag for layout_dialog_cancel_link_bank is invalid. Received: " + tag);
            case 89:
                if ("layout/layout_dialog_change_payment_data_0".equals(tag)) {
                    // Ten slots, 0 to 9: the root at 0, a CustomTextView at 1, seven EditText
                    // views at 2 to 8 and a Button at 9.
                    Object[] views = ViewDataBinding.mapBindings(view, 10, null, ListItemBinding3.viewIdMap);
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
                throw new IllegalArgumentException("The tag for layout_dialog_change_payment_data is invalid. Received: " + tag);
            case 90:
                if ("layout/layout_dialog_contact_not_exist_gpay_0".equals(tag)) {
                    // Four slots: the root at 0, an ImageView at 1, a TextView at 2 and a
                    // CustomButton at 3.
                    Object[] views = ViewDataBinding.mapBindings(view, 4, null, ButtonTextBinding.viewIdToIndex);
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
                throw new IllegalArgumentException("The tag for layout_dialog_contact_not_exist_gpay is invalid. Received: " + tag);
            case 91:
                if ("layout/layout_dialog_error_0".equals(tag)) {
                    // Three slots: the root at 0, a CustomTextView at 1 and a TextView at 2.
                    Object[] views = ViewDataBinding.mapBindings(view, 3, null, TextPairBinding.VIEW_IDS);
                    TextView text2 = (TextView) views[2];
                    CustomTextView text1 = (CustomTextView) views[1];
                    // The TextView from slot 2 is passed before the CustomTextView from slot 1.
                    TextPairBinding result = new TextPairBinding(null, view, text2, text1);
                    result.mDirtyFlags = -1L;
                    ((LinearLayoutCompat) views[0]).setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException("The tag for layout_dialog_error is invalid. Received: " + tag);
            case 92:
                if ("layout/layout_dialog_feature_improving_0".equals(tag)) {
                    // Eight slots, 0 to 7, read through ButtonStrokeBindingImpl.sViewsWithIds
                    // without an include table.
                    Object[] views = ViewDataBinding.mapBindings(view, 8, null, ButtonStrokeBindingImpl.sViewsWithIds);
                    CustomButton button7 = (CustomButton) views[7];
                    CustomButtonStroke stroke6 = (CustomButtonStroke) views[6];
                    ImageView image1 = (ImageView) views[1];
                    ImageView image2 = (ImageView) views[2];
                    LinearLayoutCompat compat5 = (LinearLayoutCompat) views[5];
                    CustomTextView text4 = (CustomTextView) views[4];
                    CustomTextView text3 = (CustomTextView) views[3];
                    // Arguments follow slot order 7, 6, 1, 2, 5, 4, 3.
                    ButtonStrokeBindingImpl result = new ButtonStrokeBindingImpl(null, view, button7, stroke6, image1, image2, compat5, text4, text3);
                    result.mDirtyFlags = -1L;
                    ((LinearLayoutCompat) views[0]).setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException("The tag for layout_dialog_feature_improving is invalid. Received: " + tag);
            case 93:
                if ("layout/layout_dialog_info_invalid_0".equals(tag)) {
                    // LayoutDialogInfoInvalidBindingImpl is built from the root view alone.
                    return new LayoutDialogInfoInvalidBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for layout_dialog_info_invalid is invalid. Received: " + tag);
            case 94:
                if ("layout/layout_dialog_input_otp_0".equals(tag)) {
                    // Twenty slots, 0 to 19, and no include table. Slot 13 is a PinView from
                    // com.chaos.view, slot 5 is a ConstraintLayout and slot 19 is the
                    // CustomButton.
                    Object[] views = ViewDataBinding.mapBindings(view, 20, null, PinBinding.sViewsWithIds);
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
                    result.mDirtyFlags = -1L;
                    ((LinearLayoutCompat) views[0]).setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException("The tag for layout_dialog_input_otp is invalid. Received: " + tag);
            case 95:
                if ("layout/layout_dialog_kyc_0".equals(tag)) {
                    // Seven slots, 0 to 6, with a ConstraintLayout root at slot 0 and a
                    // CustomButtonStroke at slot 6.
                    Object[] views = ViewDataBinding.mapBindings(view, 7, null, LayoutDialogKycBindingImpl.sViewsWithIds);
                    CustomButtonStroke stroke6 = (CustomButtonStroke) views[6];
                    ImageView image1 = (ImageView) views[1];
                    ImageView image2 = (ImageView) views[2];
                    CustomTextView text4 = (CustomTextView) views[4];
                    TextView text5 = (TextView) views[5];
                    CustomTextView text3 = (CustomTextView) views[3];
                    // Arguments follow slot order 6, 1, 2, 4, 5, 3.
                    LayoutDialogKycBindingImpl result = new LayoutDialogKycBindingImpl(null, view, stroke6, image1, image2, text4, text5, text3);
                    result.dirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException("The tag for layout_dialog_kyc is invalid. Received: " + tag);
            case 96:
                if ("layout/layout_dialog_kyc_select_national_0".equals(tag)) {
                    // TextButtonBinding2 takes only the root view.
                    return new TextButtonBinding2(view);
                }
                throw new IllegalArgumentException("The tag for layout_dialog_kyc_select_national is invalid. Received: " + tag);
            case 97:
                if ("layout/layout_dialog_link_bank_0".equals(tag)) {
                    // Seventeen slots, 0 to 16. Slot 1 is a nested LineHeightBinding and slot 2 a
                    // ConstraintLayout, while the root at slot 0 is a LinearLayoutCompat.
                    Object[] views = ViewDataBinding.mapBindings(view, 17, LineHeightLayoutBinding.INCLUDED_LAYOUTS, LineHeightLayoutBinding.ID_VIEW_MAP);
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
                throw new IllegalArgumentException("The tag for layout_dialog_link_bank is invalid. Received: " + tag);
            case 98:
                if ("layout/layout_dialog_linkbank_from_tnc_0".equals(tag)) {
                    // Eight slots, 0 to 7, read through ButtonImageCardBinding.ID_VIEW_MAP.
                    Object[] views = ViewDataBinding.mapBindings(view, 8, null, ButtonImageCardBinding.ID_VIEW_MAP);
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
                throw new IllegalArgumentException("The tag for layout_dialog_linkbank_from_tnc is invalid. Received: " + tag);
            case 99:
                if ("layout/layout_dialog_loading_0".equals(tag)) {
                    // Four slots: a FrameLayout root at 0, a LinearLayout at 1, a
                    // CustomProgressBar at 2 and another FrameLayout at 3.
                    Object[] views = ViewDataBinding.mapBindings(view, 4, null, ProgressBindingImpl.viewIds);
                    FrameLayout frame3 = (FrameLayout) views[3];
                    CustomProgressBar progress2 = (CustomProgressBar) views[2];
                    FrameLayout frame0 = (FrameLayout) views[0];
                    LinearLayout layout1 = (LinearLayout) views[1];
                    // Arguments follow slot order 2, 0, 1, so the root frame0 is passed in the
                    // middle. Its tag is then cleared through result.rootLayout.
                    ProgressBindingImpl result = new ProgressBindingImpl(null, view, progress2, frame0, layout1);
                    result.dirtyFlags = -1L;
                    frame0.setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException("The tag for layout_dialog_loading is invalid. Received: " + tag);
            case 100:
                if ("layout/layout_dialog_method_payment_0".equals(tag)) {
                    // Two slots: the LinearLayoutCompat root at 0 and a RecyclerView at 1.
                    Object[] views = ViewDataBinding.mapBindings(view, 2, null, RecyclerListBinding.viewIndexes);
                    LinearLayoutCompat compat0 = (LinearLayoutCompat) views[0];
                    RecyclerView recycler1 = (RecyclerView) views[1];
                    // Both slots go to the constructor in array order, root first.
                    RecyclerListBinding result = new RecyclerListBinding(null, view, compat0, recycler1);
                    result.dirtyFlags = -1L;
                    compat0.setTag(null);
                    result.setRootTag(view);
                    result.invalidateAll();
                    return result;
                }
                throw new IllegalArgumentException("The tag for layout_dialog_method_payment is invalid. Received: " + tag);
            default:
                // Returns null rather than throwing for an unknown id. A caller that uses the
                // result without a null check fails for any id outside 51 to 100, while an id in
                // range with the wrong tag throws instead.
                return null;
        }
    }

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
  /**
   * The class has no instance fields. The constants, the shared array and the lookup method are all
   * static, so only a() works through an instance. The class extends DataBinderMapper and overrides its a()
   * method.
   */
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
   * Builds the binding for the internal layout ids 101 to 150 once the root view's tag
   * matches the layout; other ids give null.
   */
  public static ViewDataBinding internalGetViewDataBinding2(int internalId, View view, Object tag) {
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
          // W is given the view, the slot count 6, null for includes and the class's
          // sViewsWithIds. Every index read below falls between 0 and 5.
          Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, CheckableItemBinding.viewIndexes);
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
          binding.dirtyFlags = -1L;
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          // Y is given the same root view the method received, and U always follows it. Every case
          // keeps this order as its last step before the return.
          binding.setRootTag(view);
          binding.invalidateAll();
          // The binding is returned as the declared ViewDataBinding type, so a caller that needs the concrete
          // binding's fields must cast the result back.
          return binding;
        }
        // Reached when the id matched but the tag did not, including a null tag. The message is
        // the prefix followed by the tag.
        throw new IllegalArgumentException("The tag for layout_dialog_notifi_bio_metric is invalid. Received: " + tag);
      }
      // Notification dialog: five slots with a LinearLayoutCompat root at slot 0. The binding
      // receives the action text, content layout and message text from slots 4, 1 and 3.
      case  LAYOUT_LAYOUTDIALOGNOTIFICATION: {
        if ("layout/layout_dialog_notification_0".equals(tag)) {
          // The count of 5 covers indices 0 to 4, and no includes are passed for this layout.
          Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, FourTextBinding.viewIndexes);
          CustomTextView actionText = (CustomTextView) bindings[4];
          ImageView iconImage = (ImageView) bindings[2];
          LinearLayoutCompat contentLayout = (LinearLayoutCompat) bindings[1];
          CustomTextView messageText = (CustomTextView) bindings[3];
          FourTextBinding binding = new FourTextBinding(null, view, actionText, contentLayout, messageText);
          binding.dirtyFlags = -1L;
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_dialog_notification is invalid. Received: " + tag);
      }
      // Occupation list: this case, and ids 105, 106, 107, 117, 136, 140, 142 and 148, hand the
      // whole view to a one-argument constructor. For these layouts no slot array is built in this
      // method, and no flags or tags are set here.
      case  LAYOUT_LAYOUTDIALOGOCCUPATIONLIST: {
        if ("layout/layout_dialog_occupation_list_0".equals(tag)) {
          return new ButtonStrokeBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_occupation_list is invalid. Received: " + tag);
      }
      // Passcode dialog: twelve slots. The PIN entry field sits at slot 7, and the binding takes
      // the eleven views at slots 1 to 11 in the constructor's own order.
      case  LAYOUT_LAYOUTDIALOGPASSCODE: {
        if ("layout/layout_dialog_passcode_0".equals(tag)) {
          // The count of 12 covers indices 0 to 11. The highest index read below is 11, for the
          // check box.
          Object[] bindings = ViewDataBinding.mapBindings(view, 12, null, PinEntryBinding2.viewIds);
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
          binding.dirtyFlags = -1L;
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_dialog_passcode is invalid. Received: " + tag);
      }
      // Common problem dialog: built from the view alone, like the other one-argument cases.
      case  LAYOUT_LAYOUTDIALOGPROBLEMCOMMON: {
        if ("layout/layout_dialog_problem_common_0".equals(tag)) {
          return new LineHeaderBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_problem_common is invalid. Received: " + tag);
      }
      // Face-auth registration dialog: built from the view alone, so only the tag check happens in
      // this method.
      case  LAYOUT_LAYOUTDIALOGREGISTERFACEAUTH: {
        if ("layout/layout_dialog_register_faceauth_0".equals(tag)) {
          return new RootOnlyBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_register_faceauth is invalid. Received: " + tag);
      }
      // Registration success dialog: the binding is constructed straight from the view once the
      // tag matches.
      case  LAYOUT_LAYOUTDIALOGREGISTERSUCCESS: {
        if ("layout/layout_dialog_register_success_0".equals(tag)) {
          return new LayoutDialogRegisterSuccessBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_register_success is invalid. Received: " + tag);
      }
      // Link-bank request: six slots under a ConstraintLayout root. Only the confirm button at
      // slot 5 and the close image at slot 1 go into the binding.
      case  LAYOUT_LAYOUTDIALOGREQUESTLINKBANK: {
        if ("layout/layout_dialog_request_link_bank_0".equals(tag)) {
          // The count of 6 covers indices 0 to 5. Slots 2 to 4 are cast, but they are not passed
          // to the constructor.
          Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, ButtonIconBindingImpl.IDS);
          CustomButton confirmButton = (CustomButton) bindings[5];
          ImageView closeImage = (ImageView) bindings[1];
          ImageView iconImage = (ImageView) bindings[2];
          CustomTextView messageText = (CustomTextView) bindings[4];
          CustomTextView titleText = (CustomTextView) bindings[3];
          ButtonIconBindingImpl binding = new ButtonIconBindingImpl(null, view, confirmButton, closeImage);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_dialog_request_link_bank is invalid. Received: " + tag);
      }
      // Permission request: four slots. Slots 3 and 2 hold plain Button widgets rather than
      // CustomButton, and the message text is at slot 1.
      case  LAYOUT_LAYOUTDIALOGREQUESTPERMISSION: {
        if ("layout/layout_dialog_request_permission_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, TwoButtonBinding.sViewsWithIds);
          Button allowButton = (Button) bindings[3];
          Button denyButton = (Button) bindings[2];
          CustomTextView messageText = (CustomTextView) bindings[1];
          TwoButtonBinding binding = new TwoButtonBinding(null, view, allowButton, denyButton, messageText);
          binding.dirtyFlags = -1L;
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_dialog_request_permission is invalid. Received: " + tag);
      }
      // Response status: three slots, with an image at slot 1 and text at slot 2 under a
      // ConstraintLayout root.
      case  LAYOUT_LAYOUTDIALOGRESPONSESTATUS: {
        if ("layout/layout_dialog_response_status_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, ImageTextItemBinding.sViewsWithIds);
          ImageView statusImage = (ImageView) bindings[1];
          CustomTextView statusText = (CustomTextView) bindings[2];
          ImageTextItemBinding binding = new ImageTextItemBinding(null, view, statusImage, statusText);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_dialog_response_status is invalid. Received: " + tag);
      }
      // Security dialog: seven slots. Slot 4 is a plain TextView while the title at slot 3 is a
      // CustomTextView. All six non-root views go in the order confirm, cancel, close, icon,
      // message, title.
      case  LAYOUT_LAYOUTDIALOGSECURITY: {
        if ("layout/layout_dialog_security_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, ButtonStrokeDataBinding.ID_TO_INDEX);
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
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_dialog_security is invalid. Received: " + tag);
      }
      // Gender selection: four slots. The constructor receives slot 3 before slot 2, so the
      // argument order differs from the slot order.
      case  LAYOUT_LAYOUTDIALOGSELECTGENDER: {
        if ("layout/layout_dialog_select_gender_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, ImageTextItemBindingImpl.viewIdMap);
          ImageView closeImage = (ImageView) bindings[1];
          CustomTextView secondOptionText = (CustomTextView) bindings[3];
          CustomTextView firstOptionText = (CustomTextView) bindings[2];
          ImageTextItemBindingImpl binding = new ImageTextItemBindingImpl(null, view, closeImage, secondOptionText,
              firstOptionText);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_dialog_select_gender is invalid. Received: " + tag);
      }
      // Provider selection is one of three cases that pass sIncludes to W. Slot 1 then holds a
      // LineHeightBinding for an included layout rather than a View, and it is cast to that binding
      // type.
      case  LAYOUT_LAYOUTDIALOGSELECTPROVIDER: {
        if ("layout/layout_dialog_select_provider_0".equals(tag)) {
          // Unlike the cases above, both sIncludes and sViewsWithIds are passed here, with the
          // slot count 6.
          Object[] bindings = ViewDataBinding.mapBindings(view, 6, ImageListBindingImpl.includes, ImageListBindingImpl.viewIdMap);
          ImageView backImage = (ImageView) bindings[3];
          ImageView closeImage = (ImageView) bindings[4];
          LineHeightBinding searchBinding = (LineHeightBinding) bindings[1];
          RecyclerView providerList = (RecyclerView) bindings[5];
          CustomTextView titleText = (CustomTextView) bindings[2];
          ImageListBindingImpl binding = new ImageListBindingImpl(null, view, closeImage, searchBinding, providerList);
          binding.dirtyFlags = -1L;
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_dialog_select_provider is invalid. Received: " + tag);
      }
      // Image viewer: a FrameLayout root at slot 0 with a ViewPager2 at slot 1. The binding is
      // constructed with the root only, and the root's tag is cleared through binding.rootLayout
      // rather than through the array.
      case  LAYOUT_LAYOUTDIALOGSHOWIMAGE: {
        if ("layout/layout_dialog_show_image_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, ViewPairBinding.viewIds);
          ImageView previousImage = (ImageView) bindings[3];
          ImageView nextImage = (ImageView) bindings[5];
          FrameLayout rootLayout = (FrameLayout) bindings[0];
          ConstraintLayout controlLayout = (ConstraintLayout) bindings[2];
          CustomTextView closeText = (CustomTextView) bindings[6];
          CustomTextView counterText = (CustomTextView) bindings[4];
          ViewPager2 imagePager = (ViewPager2) bindings[1];
          ViewPairBinding binding = new ViewPairBinding(null, view, rootLayout);
          binding.dirtyFlags = -1L;
          ((FrameLayout) rootLayout).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_dialog_show_image is invalid. Received: " + tag);
      }
      // Sign-out dialog: five slots. The binding takes the confirm button at slot 4 and the
      // stroke-styled cancel button at slot 3.
      case  LAYOUT_LAYOUTDIALOGSINGOUT: {
        if ("layout/layout_dialog_sing_out_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, ButtonStrokeSimpleBinding.viewIds);
          CustomButton confirmButton = (CustomButton) bindings[4];
          CustomButtonStroke cancelButton = (CustomButtonStroke) bindings[3];
          CustomTextView titleText = (CustomTextView) bindings[1];
          CustomTextView messageText = (CustomTextView) bindings[2];
          ButtonStrokeSimpleBinding binding = new ButtonStrokeSimpleBinding(null, view, confirmButton, cancelButton);
          binding.dirtyFlags = -1L;
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_dialog_sing_out is invalid. Received: " + tag);
      }
      // Take-photo dialog: three slots, a CustomButtonStrokeKyc at slot 1 and a CustomButton at
      // slot 2, both passed to the constructor.
      case  LAYOUT_LAYOUTDIALOGTAKEPHOTO: {
        if ("layout/layout_dialog_take_photo_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, KycButtonsBinding.viewIdMap);
          CustomButtonStrokeKyc strokeButton = (CustomButtonStrokeKyc) bindings[1];
          CustomButton confirmButton = (CustomButton) bindings[2];
          KycButtonsBinding binding = new KycButtonsBinding(null, view, strokeButton, confirmButton);
          binding.dirtyFlags = -1L;
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_dialog_take_photo is invalid. Received: " + tag);
      }
      // Email update dialog: built from the view alone once the tag matches.
      case  LAYOUT_LAYOUTDIALOGUPDATEEMAIL: {
        if ("layout/layout_dialog_update_email_0".equals(tag)) {
          return new EmailVerifyBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_update_email is invalid. Received: " + tag);
      }
      // OTP verification: five slots with a LinearLayoutCompat root at slot 0, whose tag is
      // cleared after construction.
      case  LAYOUT_LAYOUTDIALOGVERIFYOTP: {
        if ("layout/layout_dialog_verify_otp_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, SimpleRowBinding.viewIdToIndex);
          CustomButton confirmButton = (CustomButton) bindings[4];
          ImageView closeImage = (ImageView) bindings[1];
          CustomTextView titleText = (CustomTextView) bindings[2];
          CustomTextView messageText = (CustomTextView) bindings[3];
          SimpleRowBinding binding = new SimpleRowBinding(0, view, null);
          binding.dirtyFlags = -1L;
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_dialog_verify_otp is invalid. Received: " + tag);
      }
      // Edit text field: four slots. Besides the root, this case clears the tags on the edit field
      // at slot 2 and the title at slot 1, reaching both through the binding's fields.
      case  LAYOUT_LAYOUTEDITTEXT: {
        if ("layout/layout_edittext_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, EditTextBinding.VIEW_IDS);
          CustomEdittext editText = (CustomEdittext) bindings[2];
          CustomTextView errorText = (CustomTextView) bindings[3];
          CustomTextView titleText = (CustomTextView) bindings[1];
          EditTextBinding binding = new EditTextBinding(null, view, editText, titleText);
          binding.mDirtyFlags = -1L;
          ((CustomEdittext) editText).setTag(null);
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          ((CustomTextView) titleText).setTag(null);
          // All three tag clears above happen before Y is called, in the same order used by the
          // other cases.
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_edittext is invalid. Received: " + tag);
      }
      // Search field: four slots. The root at slot 0 is itself passed to the constructor, so its
      // tag is cleared through binding.rootLayout.
      case  LAYOUT_LAYOUTEDITTEXTSEARCH: {
        if ("layout/layout_edittext_search_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, ConstraintEditTextBindingImpl.sViewsWithIds);
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          EditText searchText = (EditText) bindings[1];
          ImageView clearImage = (ImageView) bindings[3];
          ImageView searchImage = (ImageView) bindings[2];
          ConstraintEditTextBindingImpl binding = new ConstraintEditTextBindingImpl(null, view, rootLayout, searchText,
              clearImage, searchImage);
          binding.mDirtyFlags = -1L;
          // This clears the tag on the same ConstraintLayout that was taken from slot 0.
          rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_edittext_search is invalid. Received: " + tag);
      }
      // Stroked search field: the same slot layout as case 120 (root 0, input 1, search icon 2,
      // clear icon 3), but bound to PinEntryBinding3.
      case  LAYOUT_LAYOUTEDITTEXTSEARCHSTROKE: {
        if ("layout/layout_edittext_search_stroke_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, PinEntryBinding3.idIndex);
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          EditText searchText = (EditText) bindings[1];
          ImageView clearImage = (ImageView) bindings[3];
          ImageView searchImage = (ImageView) bindings[2];
          PinEntryBinding3 binding = new PinEntryBinding3(null, view, rootLayout, searchText, clearImage, searchImage);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_edittext_search_stroke is invalid. Received: " + tag);
      }
      // Header: one slot, a CardView root, read straight from the array without sViewsWithIds.
      case  LAYOUT_LAYOUTHEADER: {
        if ("layout/layout_header_0".equals(tag)) {
          // W is given null for both includes and sViewsWithIds, and only slot 0 is read.
          CardView cardView = (CardView) ViewDataBinding.mapBindings(view, 1, null, null)[0];
          // The trailing 0 tells this use of CardBinding3 apart from the home banner case, which
          // passes 1. With id 122 and tag "layout/layout_header_0" the result is CardBinding3
          // built with 0. With id 124 and "layout/layout_home_banner_0" it is built with 1.
          CardBinding3 binding = new CardBinding3(null, view, cardView, 0);
          binding.dirtyFlags = -1L;
          cardView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_header is invalid. Received: " + tag);
      }
      // White header: seven slots with a CardView root. The title at slot 1 has its tag cleared
      // along with the root's.
      case  LAYOUT_LAYOUTHEADERWHITE: {
        if ("layout/layout_header_white_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, CardRowBindingImpl.sViewsWithIds);
          CardView cardView = (CardView) bindings[0];
          ImageView backImage = (ImageView) bindings[3];
          ImageView rightImage = (ImageView) bindings[5];
          ImageView middleImage = (ImageView) bindings[4];
          ConstraintLayout headerLayout = (ConstraintLayout) bindings[2];
          CustomTextViewButton actionButton = (CustomTextViewButton) bindings[6];
          CustomTextView titleText = (CustomTextView) bindings[1];
          CardRowBindingImpl binding = new CardRowBindingImpl(null, view, cardView, backImage, rightImage, middleImage, actionButton,
              titleText);
          binding.mDirtyFlags = -1L;
          cardView.setTag(null);
          titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_header_white is invalid. Received: " + tag);
      }
      // Home banner: the same shape as layout_header, one CardView slot, but the binding is
      // constructed with 1.
      case  LAYOUT_LAYOUTHOMEBANNER: {
        if ("layout/layout_home_banner_0".equals(tag)) {
          CardView cardView = (CardView) ViewDataBinding.mapBindings(view, 1, null, null)[0];
          CardBinding3 binding = new CardBinding3(null, view, cardView, 1);
          binding.dirtyFlags = -1L;
          cardView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_home_banner is invalid. Received: " + tag);
      }
      // eID card: eight slots with a CardView root and a CustomProgressBar at slot 7. Nine views,
      // including the root, go into the binding.
      case  LAYOUT_LAYOUTHOMEEID: {
        if ("layout/layout_home_eid_0".equals(tag)) {
          // The count of 8 covers indices 0 to 7. The arrow at slot 6 and the progress bar at slot
          // 7 are the highest.
          Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, CardItemBinding.sViewsWithIds);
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
          binding.dirtyFlags = -1L;
          binding.cardView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_home_eid is invalid. Received: " + tag);
      }
      // New KYC card: seven slots. This constructor takes the view first and null in its fifth
      // position, unlike the cases whose constructors start with null.
      case  LAYOUT_LAYOUTHOMEKYCNEW: {
        if ("layout/layout_home_kyc_new_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, CardProgressContentBinding.ID_VIEW_MAP);
          ImageView iconImage = (ImageView) bindings[1];
          ImageView arrowImage = (ImageView) bindings[5];
          CardView cardView = (CardView) bindings[0];
          CustomTextView actionText = (CustomTextView) bindings[4];
          CustomProgressBar progressBar = (CustomProgressBar) bindings[6];
          CustomTextView messageText = (CustomTextView) bindings[3];
          CustomTextView titleText = (CustomTextView) bindings[2];
          CardProgressContentBinding binding = new CardProgressContentBinding(view, iconImage, arrowImage, cardView, null,
              progressBar, actionText, messageText, titleText);
          binding.dirtyFlags = -1L;
          binding.cardView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_home_kyc_new is invalid. Received: " + tag);
      }
      // KYC waiting: five slots with a CardView root and the progress bar at slot 4. The binding
      // receives all five views.
      case  LAYOUT_LAYOUTHOMEKYCWAITING: {
        if ("layout/layout_home_kyc_waiting_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, ProgressCardBinding.ID_VIEW_MAP);
          ImageView iconImage = (ImageView) bindings[1];
          CardView cardView = (CardView) bindings[0];
          CustomProgressBar progressBar = (CustomProgressBar) bindings[4];
          CustomTextView messageText = (CustomTextView) bindings[3];
          CustomTextView titleText = (CustomTextView) bindings[2];
          ProgressCardBinding binding = new ProgressCardBinding(null, view, iconImage, cardView, progressBar, messageText,
              titleText);
          binding.dirtyFlags = -1L;
          binding.cardView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_home_kyc_waiting is invalid. Received: " + tag);
      }
      // Bank-link suggestion: seven slots arranged like the new KYC and terms cards: icon 1, title
      // 2, message 3, action text 4, arrow 5, progress bar 6.
      case  LAYOUT_LAYOUTHOMELINKBANKSUGGEST: {
        if ("layout/layout_home_linkbank_suggest_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, CardBindingImpl.viewIds);
          ImageView arrowImage = (ImageView) bindings[5];
          ImageView iconImage = (ImageView) bindings[1];
          CustomTextView actionText = (CustomTextView) bindings[4];
          CardView cardView = (CardView) bindings[0];
          CustomProgressBar progressBar = (CustomProgressBar) bindings[6];
          CustomTextView messageText = (CustomTextView) bindings[3];
          CustomTextView titleText = (CustomTextView) bindings[2];
          CardBindingImpl binding = new CardBindingImpl(view, arrowImage, iconImage, cardView, null, progressBar,
              actionText, messageText, titleText);
          binding.dirtyFlags = -1L;
          cardView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_home_linkbank_suggest is invalid. Received: " + tag);
      }
      // Other-service button item: five slots. The badge at slot 4 is a plain TextView, and the
      // name at slot 3 is a CustomTextView.
      case  LAYOUT_LAYOUTHOMEOTHERSERVICEBUTTONITEM: {
        if ("layout/layout_home_other_service_button_item_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, ItemSummaryBinding.viewIndexes);
          ImageView iconImage = (ImageView) bindings[2];
          LinearLayoutCompat iconLayout = (LinearLayoutCompat) bindings[1];
          TextView badgeText = (TextView) bindings[4];
          CustomTextView nameText = (CustomTextView) bindings[3];
          ItemSummaryBinding binding = new ItemSummaryBinding(null, view, iconImage, iconLayout, badgeText, nameText);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_home_other_service_button_item is invalid. Received: " + tag);
      }
      // Terms suggestion: the same slot arrangement as case 128, bound to CardSummaryBinding, with
      // null again in the constructor's fifth position.
      case  LAYOUT_LAYOUTHOMETNCSUGGEST: {
        if ("layout/layout_home_tnc_suggest_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, CardSummaryBinding.viewIndexes);
          ImageView arrowImage = (ImageView) bindings[5];
          ImageView iconImage = (ImageView) bindings[1];
          CustomTextView actionText = (CustomTextView) bindings[4];
          CustomProgressBar progressBar = (CustomProgressBar) bindings[6];
          CardView cardView = (CardView) bindings[0];
          CustomTextView messageText = (CustomTextView) bindings[3];
          CustomTextView titleText = (CustomTextView) bindings[2];
          CardSummaryBinding binding = new CardSummaryBinding(view, arrowImage, iconImage, cardView, null, progressBar,
              actionText, messageText, titleText);
          binding.dirtyFlags = -1L;
          cardView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_home_tnc_suggest is invalid. Received: " + tag);
      }
      // Transaction actions: the second case that uses sIncludes. Slots 2 to 5 are
      // HeaderRowBinding objects for included rows, while slots 1 and 6 are ordinary layouts.
      case  LAYOUT_LAYOUTHOMETRANSACTIONACTION: {
        if ("layout/layout_home_transaction_action_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 7, TransactionButtonsBinding.includedLayouts, TransactionButtonsBinding.viewIndexes);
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
          binding.dirtyFlags = -1L;
          // Both the root at slot 0 and the button container at slot 1 have their tags cleared
          // before Y runs.
          rootLayout.setTag(null);
          binding.buttonContainer.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_home_transaction_action is invalid. Received: " + tag);
      }
      // Transaction button item: four slots with a RelativeLayout root at slot 0, which is also
      // passed to the binding.
      case  LAYOUT_LAYOUTHOMETRANSACTIONBUTTONITEM: {
        if ("layout/layout_home_transaction_button_item_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, StatusRowBinding.viewIndexes);
          RelativeLayout rootLayout = (RelativeLayout) bindings[0];
          ImageView iconImage = (ImageView) bindings[2];
          CustomTextView nameText = (CustomTextView) bindings[3];
          LinearLayoutCompat iconLayout = (LinearLayoutCompat) bindings[1];
          StatusRowBinding binding = new StatusRowBinding(null, view, rootLayout, iconImage, nameText, iconLayout);
          binding.dirtyFlags = -1L;
          rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_home_transaction_button_item is invalid. Received: " + tag);
      }
      // Support image: three slots, a ShapeableImageView at slot 1 and a LinearLayoutCompat at
      // slot 2, under a FrameLayout root.
      case  LAYOUT_LAYOUTIMGSUPPORT: {
        if ("layout/layout_img_support_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, ShapeImageBinding.viewIds);
          ShapeableImageView supportImage = (ShapeableImageView) bindings[1];
          LinearLayoutCompat removeLayout = (LinearLayoutCompat) bindings[2];
          FrameLayout rootLayout = (FrameLayout) bindings[0];
          ShapeImageBinding binding = new ShapeImageBinding(null, view, supportImage, removeLayout, rootLayout);
          binding.dirtyFlags = -1L;
          rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_img_support is invalid. Received: " + tag);
      }
      // Merchant info: three slots with a plain LinearLayout root. The value at slot 2 is passed
      // before the label at slot 1.
      case  LAYOUT_LAYOUTINFOMERCHANTPAYMENT: {
        if ("layout/layout_info_merchant_payment_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, TwoTextRowBinding.sViewsWithIds);
          LinearLayout rootLayout = (LinearLayout) bindings[0];
          CustomTextView valueText = (CustomTextView) bindings[2];
          CustomTextView labelText = (CustomTextView) bindings[1];
          TwoTextRowBinding binding = new TwoTextRowBinding(null, view, rootLayout, valueText, labelText);
          binding.mDirtyFlags = -1L;
          rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_info_merchant_payment is invalid. Received: " + tag);
      }
      // Transaction payment info has the largest count in this method, 13, for indices 0 to 12.
      // Four label and value pairs sit at slots 2/4, 6/7, 9/10 and 11/12, with table rows at slots
      // 1 and 8.
      case  LAYOUT_LAYOUTINFOTRANSACTIONPAYMENT: {
        if ("layout/layout_info_transaction_payment_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 13, null, TableRowsBinding.sViewsWithIds);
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
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_info_transaction_payment is invalid. Received: " + tag);
      }
      // Merchant payment input: built from the view alone once the tag matches.
      case  LAYOUT_LAYOUTINPUTINFOMERCHANTPAYMENT: {
        if ("layout/layout_input_info_merchant_payment_0".equals(tag)) {
          return new DetailFormBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_input_info_merchant_payment is invalid. Received: " + tag);
      }
      // Add-card item: four slots. The LinearLayoutCompat root at slot 0 is passed to the
      // constructor and cleared through binding.rootLayout.
      case  LAYOUT_LAYOUTITEMADDCARD: {
        if ("layout/layout_item_add_card_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, IconRowBinding.IDS);
          ImageView iconImage = (ImageView) bindings[1];
          ImageView arrowImage = (ImageView) bindings[3];
          LinearLayoutCompat rootLayout = (LinearLayoutCompat) bindings[0];
          CustomTextView nameText = (CustomTextView) bindings[2];
          IconRowBinding binding = new IconRowBinding(null, view, iconImage, arrowImage, rootLayout, nameText);
          binding.mDirtyFlags = -1L;
          rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_item_add_card is invalid. Received: " + tag);
      }
      // Amount item: a single slot, where the CustomTextView is itself the root, so the tag
      // cleared below belongs to that root.
      case  LAYOUT_LAYOUTITEMAMOUNT: {
        if ("layout/layout_item_amount_0".equals(tag)) {
          CustomTextView amountText = (CustomTextView) ViewDataBinding.mapBindings(view, 1, null, null)[0];
          HeaderTextBinding2 binding = new HeaderTextBinding2(null, view, amountText);
          binding.dirtyFlags = -1L;
          amountText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_item_amount is invalid. Received: " + tag);
      }
      // Banner item: four slots. The image at slot 3 and the progress bar at slot 1 go into the
      // binding.
      case  LAYOUT_LAYOUTITEMBANNER: {
        if ("layout/layout_item_banner_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, ProgressItemBinding.sViewsWithIds);
          ImageView bannerImage = (ImageView) bindings[3];
          CustomProgressBar progressBar = (CustomProgressBar) bindings[1];
          CustomTextView titleText = (CustomTextView) bindings[2];
          ProgressItemBinding binding = new ProgressItemBinding(null, view, bannerImage, progressBar);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_item_banner is invalid. Received: " + tag);
      }
      // Beneficiary directory item: built from the view alone once the tag matches.
      case  LAYOUT_LAYOUTITEMBENEFICIARYDIRECTORY: {
        if ("layout/layout_item_beneficiary_directory_0".equals(tag)) {
          return new LineItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_item_beneficiary_directory is invalid. Received: " + tag);
      }
      // Bill item: eleven slots, indices 0 to 10. The root and all ten other views go into the
      // binding.
      case  LAYOUT_LAYOUTITEMBILL: {
        if ("layout/layout_item_bill_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 11, null, SummaryDetailBinding.ID_TO_INDEX);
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
          rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_item_bill is invalid. Received: " + tag);
      }
      // Bottom bar item: built from the view alone.
      case  LAYOUT_LAYOUTITEMBOTTOMBAR: {
        if ("layout/layout_item_bottom_bar_0".equals(tag)) {
          return new HeaderItemBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for layout_item_bottom_bar is invalid. Received: " + tag);
      }
      // Linked card item: nine slots. Besides the root, the title at slot 1 and the subtitle at
      // slot 2 have their tags cleared.
      case  LAYOUT_LAYOUTITEMCARDLINKED: {
        if ("layout/layout_item_card_linked_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, SourceCardBindingImpl.viewIdMap);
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
          binding.dirtyFlags = -1L;
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          binding.titleText.setTag(null);
          subtitleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_item_card_linked is invalid. Received: " + tag);
      }
      // Condition link: six slots. The binding takes only the root at slot 0 and the divider View
      // at slot 4.
      case  LAYOUT_LAYOUTITEMCONDITIONLINK: {
        if ("layout/layout_item_condition_link_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, ThreeViewBinding.viewIds);
          ImageView checkImage = (ImageView) bindings[2];
          LinearLayoutCompat contentLayout = (LinearLayoutCompat) bindings[3];
          LinearLayoutCompat rootLayout = (LinearLayoutCompat) bindings[0];
          LinearLayoutCompat checkLayout = (LinearLayoutCompat) bindings[1];
          TextView conditionText = (TextView) bindings[5];
          View divider = (View) bindings[4];
          ThreeViewBinding binding = new ThreeViewBinding(null, view, rootLayout, divider);
          binding.dirtyFlags = -1L;
          ((LinearLayoutCompat) rootLayout).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_item_condition_link is invalid. Received: " + tag);
      }
      // Contacts item: five slots with a ShapeableImageView avatar at slot 3. The root, name and
      // phone each have their tags cleared.
      case  LAYOUT_LAYOUTITEMCONTACTS: {
        if ("layout/layout_item_contacts_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, ContactDetailBinding.viewIds);
          LinearLayoutCompat rootLayout = (LinearLayoutCompat) bindings[0];
          ShapeableImageView avatarImage = (ShapeableImageView) bindings[3];
          ImageView iconImage = (ImageView) bindings[4];
          CustomTextView nameText = (CustomTextView) bindings[1];
          CustomTextView phoneText = (CustomTextView) bindings[2];
          // In this constructor the view comes first and null sits in the fourth position.
          ContactDetailBinding binding = new ContactDetailBinding(view, iconImage, rootLayout, null, nameText, phoneText);
          binding.dirtyFlags = -1L;
          rootLayout.setTag(null);
          nameText.setTag(null);
          phoneText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_item_contacts is invalid. Received: " + tag);
      }
      // History problem detail: four slots. The content layout at slot 1 and the root at slot 0
      // are both passed in.
      case  LAYOUT_LAYOUTITEMDETAILHISTORYPROBLEM: {
        if ("layout/layout_item_detail_history_problem_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, DualLabelBindingImpl.viewIdMap);
          LinearLayoutCompat contentLayout = (LinearLayoutCompat) bindings[1];
          LinearLayoutCompat rootLayout = (LinearLayoutCompat) bindings[0];
          CustomTextView labelText = (CustomTextView) bindings[2];
          TextView valueText = (TextView) bindings[3];
          DualLabelBindingImpl binding = new DualLabelBindingImpl(null, view, contentLayout, rootLayout, labelText, valueText);
          binding.dirtyFlags = -1L;
          rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_item_detail_history_problem is invalid. Received: " + tag);
      }
      // History problem item: five slots, with the code at slot 1, title at 2, time at 3 and
      // status at 4.
      case  LAYOUT_LAYOUTITEMHISTORYPROBLEM: {
        if ("layout/layout_item_history_problem_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, InfoRowBinding.sViewIds);
          LinearLayoutCompat rootLayout = (LinearLayoutCompat) bindings[0];
          CustomTextView titleText = (CustomTextView) bindings[2];
          TextView timeText = (TextView) bindings[3];
          TextView statusText = (TextView) bindings[4];
          CustomTextView codeText = (CustomTextView) bindings[1];
          InfoRowBinding binding = new InfoRowBinding(null, view, rootLayout, titleText, timeText, statusText, codeText);
          binding.dirtyFlags = -1L;
          rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_item_history_problem is invalid. Received: " + tag);
      }
      // Service bill info item: built from the view alone.
      case  LAYOUT_LAYOUTITEMINFOSERVICEBILL: {
        if ("layout/layout_item_info_service_bill_0".equals(tag)) {
          return new RecyclerListBinding3(view);
        }
        throw new IllegalArgumentException("The tag for layout_item_info_service_bill is invalid. Received: " + tag);
      }
      // Link-bank item: five slots. The FrameLayout root at slot 0 is kept out of the binding,
      // while the name at slot 1 is passed in.
      case  LAYOUT_LAYOUTITEMLINKBANK: {
        if ("layout/layout_item_link_bank_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, BankInfoBindingImpl.sViewsWithIds);
          ImageView logoImage = (ImageView) bindings[3];
          LinearLayoutCompat logoLayout = (LinearLayoutCompat) bindings[2];
          CustomProgressBar progressBar = (CustomProgressBar) bindings[4];
          CustomTextView nameText = (CustomTextView) bindings[1];
          BankInfoBindingImpl binding = new BankInfoBindingImpl(null, view, logoImage, logoLayout, progressBar, nameText);
          binding.mDirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          // This second tag clear goes through the binding's titleText field rather than the
          // array.
          nameText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_item_link_bank is invalid. Received: " + tag);
      }
      // Horizontal link-bank item: the third case that uses sIncludes. Slot 3 is a LineHeightBinding
      // for the included layout, and there are eight slots in all.
      case  LAYOUT_LAYOUTITEMLINKBANKHORIZONTAL: {
        if ("layout/layout_item_link_bank_horizontal_0".equals(tag)) {
          // The count of 8 covers indices 0 to 7. The progress bar at slot 7 is the highest read.
          Object[] bindings = ViewDataBinding.mapBindings(view, 8, BankItemBinding.includedLayouts, BankItemBinding.idIndex);
          ImageView logoImage = (ImageView) bindings[5];
          LineHeightBinding childBinding = (LineHeightBinding) bindings[3];
          LinearLayoutCompat logoLayout = (LinearLayoutCompat) bindings[4];
          CustomProgressBar progressBar = (CustomProgressBar) bindings[7];
          CustomTextView nameText = (CustomTextView) bindings[6];
          CustomTextView headerText = (CustomTextView) bindings[2];
          BankItemBinding binding = new BankItemBinding(null, view, logoImage, childBinding, logoLayout, progressBar,
              nameText, headerText);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          ((LinearLayoutCompat) bindings[1]).setTag(null);
          // Tags are cleared on the FrameLayout at slot 0, the LinearLayoutCompat at slot 1 and
          // the binding's titleText, all before Y.
          headerText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_item_link_bank_horizontal is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 150. No tag check runs, so for example id 151 with any
    // tag returns null rather than throwing.
    return null;
  }

  /**
   * Overrides DataBinderMapper's a(). Each call builds a new list holding a new mapper instance, so callers
   * never share the list.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single entry added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because this class has the same simple name,
    // DataBinderMapperImpl. Unqualified, the name would refer to this class itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

}
