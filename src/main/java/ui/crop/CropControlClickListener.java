/*
 * Handles taps on crop controls, with the action given at construction choosing the branch:
 * picking or flipping an aspect ratio, undoing the current rotation, turning by 90 degrees, or
 * handing the view id to the activity's j. The rotation branches change the matrix d of the
 * activity's p view in place, push it back with setImageMatrix, refresh the angle label the same
 * way CropActionHandler does, and finish by calling setImageToWrapCropBounds(true).
 */
package ui.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

import fc.c_2;
import fc.e_2;

import java.util.Iterator;
import java.util.Locale;

public final class CropControlClickListener implements View.OnClickListener {
    public final int action;
    public final UCropActivity activity;

    public CropControlClickListener(final UCropActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    // Các action : 0 - Tỉ lệ khung | 1 - Đặt lại góc xoay | 2 - Xoay 90 độ | mặc định - chọn theo id của view

    @Override
    public final void onClick(View v) {
        UCropActivity mUCropActivity = activity;
        switch (action) {
            case 0 :
                c_2 localCropImageView = mUCropActivity.p;
                AspectRatioTextView lAspectRatioTextView = (AspectRatioTextView)((ViewGroup)v).getChildAt(0);
                // A tap on a ratio that is already selected flips it: f and g swap and d becomes f
                // over g, so 16 by 9 (about 1.78) turns into 9 by 16 (0.5625). A d of zero is not
                // swapped.
                if (v.isSelected()) {
                    if (lAspectRatioTextView.d != 0.0F)
                    {
                        float f1 = lAspectRatioTextView.f;
                        lAspectRatioTextView.f = lAspectRatioTextView.g;
                        lAspectRatioTextView.g = f1;
                        lAspectRatioTextView.d = (lAspectRatioTextView.f / lAspectRatioTextView.g);
                    }
                    lAspectRatioTextView.f();
                }
                // Runs on every tap, so a first selection and a flip both pass the child's current
                // d to the view.
                localCropImageView.setTargetAspectRatio(lAspectRatioTextView.d);
                mUCropActivity.p.setImageToWrapCropBounds(true);
                // Only a tap on an unselected view changes the selection: every group in x is
                // deselected except v, so only v stays marked.
                if (!v.isSelected()) {
                    Iterator<ViewGroup> itAspect = mUCropActivity.x.iterator();
                    while (itAspect.hasNext()) {
                        ViewGroup localViewGroup = (ViewGroup)itAspect.next();
                        localViewGroup.setSelected(localViewGroup == v);
                    }
                }
                break;
            case 1 :
                GestureCropImageView mGestureCropImageView = mUCropActivity.p;
                // Rotating by the negated current angle brings the image back to zero, so at 37.5
                // degrees it turns by -37.5. At zero nothing rotates, but the bounds are still
                // rewrapped below.
                float newAngle = -mGestureCropImageView.getCurrentAngle();
                float x = mGestureCropImageView.r.centerX();
                float y = mGestureCropImageView.r.centerY();
                if (newAngle != 0) {
                    Matrix tempMatrix = mGestureCropImageView.d;
                    tempMatrix.postRotate(newAngle, x, y);
                    mGestureCropImageView.setImageMatrix(tempMatrix);

                    e_2 listener = mGestureCropImageView.g;
                    // The label update needs g to be a CropActionHandler and the view's array c to
                    // hold nine floats; the shown angle is read back from the skew and scale
                    // entries, not taken from newAngle.
                    if (listener != null) {
                        float[] mCurrentImageCorners = mGestureCropImageView.c;
                        tempMatrix.getValues(mCurrentImageCorners);

                        final double value = mCurrentImageCorners[Matrix.MSKEW_X];
                        tempMatrix.getValues(mCurrentImageCorners);
                        final double angle = Math.atan2(value, mCurrentImageCorners[Matrix.MSCALE_X]);
                        final float rotation = (float) -Math.toDegrees(angle);
                        TextView mTextViewRotateAngle = ((UCropActivity) ((CropActionHandler) listener).target).y;
                        if (mTextViewRotateAngle != null) {
                            mTextViewRotateAngle.setText(String.format(Locale.getDefault(), "%.1f\u00b0", rotation));
                        }
                    }
                }
                mUCropActivity.p.setImageToWrapCropBounds(true);
                break;
            case 2 :
                GestureCropImageView view = mUCropActivity.p;
                // Each tap adds 90 degrees about the center of r; from an unrotated image skew
                // becomes -1 and scale 0, so atan2 gives -90 and the label shows 90.0°.
                float rotation = 90;
                float x2 = view.r.centerX();
                float y2 = view.r.centerY();
                if (rotation != 0) {
                    Matrix rotateMatrix = view.d;
                    rotateMatrix.postRotate(rotation, x2, y2);
                    view.setImageMatrix(rotateMatrix);

                    e_2 rotateListener = view.g;
                    if (rotateListener != null) {
                        float[] matrixValues = view.c;
                        rotateMatrix.getValues(matrixValues);
                        final double skew = matrixValues[Matrix.MSKEW_X];
                        rotateMatrix.getValues(matrixValues);
                        final float currentAngle = (float) -Math.toDegrees(Math.atan2(skew, matrixValues[Matrix.MSCALE_X]));
                        TextView rotateText = ((UCropActivity) ((CropActionHandler) rotateListener).target).y;
                        if (rotateText != null) {
                            rotateText.setText(String.format(Locale.getDefault(), "%.1f\u00b0", currentAngle));
                        }
                    }
                }
                mUCropActivity.p.setImageToWrapCropBounds(true);
                break;
            default:
                // Only an unselected view calls j with its id, so tapping the current choice again
                // does nothing.
                if (!v.isSelected()) {
                    Bitmap.CompressFormat format = UCropActivity.K;
                    mUCropActivity.j(v.getId());
                }
                break;
        }
    }
}
