/*
 * Binds a home screen built from 38 view slots: six plain layouts, eleven included child bindings
 * and twenty-one views found by id. The static tables give each include position its layout name,
 * slot and resource, and map view ids to slots 17 to 37. The public constructor passes both tables
 * and the count 38 to androidx.databinding.ViewDataBinding.mapBindings, and the private constructor casts each slot of the returned array
 * to its view or binding type. executeBindings(), hasPendingBindings() and invalidateAll() share mDirtyFlags under the instance lock and
 * visit every child binding in the same fixed order, so a child added here must be added to all
 * three.
 */
package app.ui.binding;

import vn.bellano.gpaysdkmodule.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class FragmentAccountBindingImpl extends BaseHeaderIconBinding {

    /**
     * Sized to 38 slots, the same count the public constructor passes to androidx.databinding.ViewDataBinding.mapBindings; each setIncludes call
     * below registers the includes placed under one parent position.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 with every bit set, so a executeBindings() pass before invalidateAll() still sees bit 8 and binds the
     * header title; invalidateAll() later narrows the value to exactly 8.
     */
    public long mDirtyFlags = -1L;
    /**
     * The line fields are kept only by this class and take slots 7, 11, 12, 15, 10, 13, 14 and 16
     * in field order, so the field number does not follow the slot number.
     */
    public final LineBinding line1;
    public final LineHeightBinding line2;
    public final LineBinding line3;
    public final LineHeightBinding line4;
    public final LineHeightBinding line5;
    public final LineHeightBinding line6;
    public final LineHeightBinding line7;
    public final LineHeightBinding line8;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
        // Position 0 holds one include, layout_header_white at slot 6, which the constructor reads
        // back as the CardRowBinding passed to the superclass.
        sIncludes.setIncludes(0, new String[]{
                "layout_header_white"
        }, new int[]{
                6
        }, new int[]{
                R.layout.layout_header_white
        });
        // Each slot number here matches a cast in the constructor: slot 8 (layout_home_eid)
        // becomes the CardListBinding, and slots 7, 9 and 12 (layout_line) become
        // LineBinding.
        sIncludes.setIncludes(1, new String[]{
                "layout_line", "layout_home_eid", "layout_line", "layout_line_height_1", "layout_line", "layout_line_height_1"
        }, new int[]{
                7, 8, 9, 11, 12, 15
        }, new int[]{
                R.layout.layout_line, R.layout.layout_home_eid, R.layout.layout_line, R.layout.layout_line_height_1, R.layout.layout_line, R.layout.layout_line_height_1
        });
        // Positions 2 to 5 each hold one layout_line_height_1 include, at slots 10, 13, 14 and 16,
        // which the constructor reads back as line5, line6, line7 and line8.
        sIncludes.setIncludes(2, new String[]{
                "layout_line_height_1"
        }, new int[]{
                10
        }, new int[]{
                R.layout.layout_line_height_1
        });
        sIncludes.setIncludes(3, new String[]{
                "layout_line_height_1"
        }, new int[]{
                13
        }, new int[]{
                R.layout.layout_line_height_1
        });
        sIncludes.setIncludes(4, new String[]{
                "layout_line_height_1"
        }, new int[]{
                14
        }, new int[]{
                R.layout.layout_line_height_1
        });
        sIncludes.setIncludes(5, new String[]{
                "layout_line_height_1"
        }, new int[]{
                16
        }, new int[]{
                R.layout.layout_line_height_1
        });

        // View ids mapped to their index in the bound views array
        sViewsWithIds = new SparseIntArray();
        // Id slots start at 17, right after the highest include slot of 16, so the two tables
        // never share a slot; for example, slot 21 (imgBack) is cast to ImageView and slot 19
        // (leftAction) to LinearLayoutCompat.
        sViewsWithIds.put(R.id.tvDetailEID, 17);
        sViewsWithIds.put(R.id.leftImgAction, 18);
        sViewsWithIds.put(R.id.leftAction, 19);
        sViewsWithIds.put(R.id.tvTitle4, 20);
        sViewsWithIds.put(R.id.imgBack, 21);
        sViewsWithIds.put(R.id.tvName, 22);
        sViewsWithIds.put(R.id.tvSubTitle20, 23);
        sViewsWithIds.put(R.id.imgDetail, 24);
        sViewsWithIds.put(R.id.imgAccount, 25);
        sViewsWithIds.put(R.id.cardTicket, 26);
        sViewsWithIds.put(R.id.imageView26, 27);
        sViewsWithIds.put(R.id.containerCheckbox1, 28);
        sViewsWithIds.put(R.id.imgDropdown4, 29);
        sViewsWithIds.put(R.id.containerCheckbox2, 30);
        sViewsWithIds.put(R.id.imgDropdown5, 31);
        sViewsWithIds.put(R.id.imgDropdown7, 32);
        sViewsWithIds.put(R.id.layoutActive, 33);
        sViewsWithIds.put(R.id.imgDropdown6, 34);
        sViewsWithIds.put(R.id.layoutNonactive, 35);
        sViewsWithIds.put(R.id.constraintNonactive, 36);
        sViewsWithIds.put(R.id.imgDropdown8, 37);
    }

    /**
     * The array length passed here, 38, must stay in step with both static tables, or the slot
     * casts in the private constructor will read the wrong entries.
     */
    public FragmentAccountBindingImpl(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 38, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 0 to 5 have no id entry. Slots 2 to 5 reach the superclass as LinearLayoutCompat
     * arguments, while slots 0 and 1 are used only to clear their tags.
     */
    private FragmentAccountBindingImpl(View view, Object[] objArray) {
        super(null, view, (CardListBinding) objArray[8], (ImageView) objArray[21], (ImageView) objArray[29], (ImageView) objArray[33], (ImageView) objArray[31], (ImageView) objArray[37], (ImageView) objArray[32], (ImageView) objArray[27], (ImageView) objArray[35], (ImageView) objArray[26], (ImageView) objArray[24], (LinearLayoutCompat) objArray[19], (CardRowBinding) objArray[6], (LinearLayoutCompat) objArray[5], (LineBinding) objArray[9], (LinearLayoutCompat) objArray[4], (LinearLayoutCompat) objArray[28], (LinearLayoutCompat) objArray[30], (LinearLayoutCompat) objArray[3], (LinearLayoutCompat) objArray[2], (CustomTextView) objArray[34], (CustomTextView) objArray[23], (CustomTextView) objArray[25], (CustomTextView) objArray[20], (CustomTextView) objArray[22], (CustomTextView) objArray[36]);
        // The tags of all six plain layouts are reset to null, four through superclass fields and
        // two straight from the array.
        rowLayout.setTag(null);
        rowOne.setTag(null);
        rowFour.setTag(null);
        rowFive.setTag(null);
        ((LinearLayoutCompat) objArray[0]).setTag(null);
        ((LinearLayoutCompat) objArray[1]).setTag(null);
        // Each included child gets this binding stored in its h field, and the null check skips
        // that step when the cast slot holds null.
        this.line1 = (LineBinding) objArray[7];
        if (this.line1 != null) {
            this.line1.mContainingBinding = this;
        }
        this.line2 = (LineHeightBinding) objArray[11];
        if (this.line2 != null) {
            this.line2.mContainingBinding = this;
        }
        this.line3 = (LineBinding) objArray[12];
        if (this.line3 != null) {
            this.line3.mContainingBinding = this;
        }
        this.line4 = (LineHeightBinding) objArray[15];
        if (this.line4 != null) {
            this.line4.mContainingBinding = this;
        }
        this.line5 = (LineHeightBinding) objArray[10];
        if (this.line5 != null) {
            this.line5.mContainingBinding = this;
        }
        this.line6 = (LineHeightBinding) objArray[13];
        if (this.line6 != null) {
            this.line6.mContainingBinding = this;
        }
        this.line7 = (LineHeightBinding) objArray[14];
        if (this.line7 != null) {
            this.line7.mContainingBinding = this;
        }
        this.line8 = (LineHeightBinding) objArray[16];
        if (this.line8 != null) {
            this.line8.mContainingBinding = this;
        }
        // setRootTag(view) and invalidateAll() run only after every final field is assigned, because invalidateAll() calls into
        // each child binding and would hit a null field if any were still unset.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        // The flags are copied and zeroed in one locked step, so bits set while the views are
        // being updated survive for the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 8 is set by invalidateAll() and binds the header title string
        if ((j & 8) != 0) {
            // After invalidateAll(), j is 8 and 8 & 8 = 8, so the fixed string resource is applied to
            // sectionHeader; when j is 0 this step is skipped.
            CardRowBinding header = this.sectionHeader;
            ProviderHelper.setStringFromResource(getRoot(), 2131952715, header);
        }
        // executePendingBindings() is called on every child on every pass, even when this binding had no dirty bits of
        // its own.
        this.sectionHeader.executePendingBindings();
        this.line1.executePendingBindings();
        this.appBar.executePendingBindings();
        this.footer.executePendingBindings();
        this.line5.executePendingBindings();
        this.line2.executePendingBindings();
        this.line3.executePendingBindings();
        this.line6.executePendingBindings();
        this.line7.executePendingBindings();
        this.line4.executePendingBindings();
        this.line8.executePendingBindings();
    }

    /**
     * Returns true as soon as this binding has any dirty bit, and otherwise asks each child's hasPendingBindings()
     * in turn, stopping at the first true. It returns false only when all eleven children are
     * clean, and the lock is released before the children are asked.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.sectionHeader.hasPendingBindings()) {
            return true;
        }
        if (this.line1.hasPendingBindings()) {
            return true;
        }
        if (this.appBar.hasPendingBindings()) {
            return true;
        }
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        if (this.line5.hasPendingBindings()) {
            return true;
        }
        if (this.line2.hasPendingBindings()) {
            return true;
        }
        if (this.line3.hasPendingBindings()) {
            return true;
        }
        if (this.line6.hasPendingBindings()) {
            return true;
        }
        if (this.line7.hasPendingBindings()) {
            return true;
        }
        if (this.line4.hasPendingBindings()) {
            return true;
        }
        if (this.line8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites the flags with exactly 8, the only bit executeBindings() tests, so any other pending bit is
     * dropped. It then calls invalidateAll() on every child and calls requestRebind() last.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.sectionHeader.invalidateAll();
        this.line1.invalidateAll();
        this.appBar.invalidateAll();
        this.footer.invalidateAll();
        this.line5.invalidateAll();
        this.line2.invalidateAll();
        this.line3.invalidateAll();
        this.line6.invalidateAll();
        this.line7.invalidateAll();
        this.line4.invalidateAll();
        this.line8.invalidateAll();
        requestRebind();
    }

}
