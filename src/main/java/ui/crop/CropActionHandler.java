/*
 * Routes callbacks to a UCropActivity's p view, with the mode fixed at construction choosing the
 * behaviour: in mode 1 a delta rotates the image and refreshes the angle label, and in other modes
 * it changes the scale. a and c make the same call in every mode. Each method casts target to
 * UCropActivity, and the rotation path casts the view's g listener back to CropActionHandler to
 * reach its activity's y label.
 */
package ui.crop;

import android.graphics.Matrix;
import android.widget.TextView;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import fc.e_2;

import java.util.Locale;

public final class CropActionHandler implements e_2, gc.a_2 {
    /**
     * Built with mode 4 and a null target, so target must be set before any callback casts it.
     */
    public static final CropActionHandler DEFAULT_HANDLER = new CropActionHandler();

    public final int mode;
    public Object target;

    public CropActionHandler() {
        this.mode = 4;
    }

    public CropActionHandler(UCropActivity activity, int mode) {
        this.mode = mode;
        target = activity;
    }

    /**
     * Writes the value times 100, truncated to int, as a percent into TextView z when it exists,
     * so 1.257 shows as 125%.
     */
    public void updateScaleText(float rotadion) {
        TextView mTextViewRotateAngle;

        mTextViewRotateAngle = ((UCropActivity) target).z;
        if (mTextViewRotateAngle != null) {
            mTextViewRotateAngle.setText(String.format(Locale.getDefault(), "%d%%", (int) (rotadion * 100)));
        }
    }

    @Override
    public void a() {
        switch (mode) {
            case 1:
                ((UCropActivity) target).p.setImageToWrapCropBounds(true);
                break;
            default:
                ((UCropActivity) target).p.setImageToWrapCropBounds(true);
                break;
        }
    }

    @Override
    public void c() {
        switch (mode) {
            case 1:
                ((UCropActivity) target).p.f();
                break;
            default:
                ((UCropActivity) target).p.f();
                break;
        }
    }

    @Override
    public void b(float deltaAngle) {
        switch (mode) {
            case 1:
                // Mode 1: the delta rotates the image around the crop center
                GestureCropImageView cropView = ((UCropActivity) target).p;
                // Forty-two units of delta make one degree of rotation, so a delta of 84 turns the
                // image 2 degrees about the center of r.
                float newAngle = deltaAngle / 42.0F;
                float x = cropView.r.centerX();
                float y = cropView.r.centerY();
                if (newAngle != 0) {
                    Matrix tempMatrix = cropView.d;
                    tempMatrix.postRotate(newAngle, x, y);
                    cropView.setImageMatrix(tempMatrix);

                    e_2 listener = cropView.g;
                    if (listener != null) {
                        float[] mCurrentImageCorners = cropView.c;
                        tempMatrix.getValues(mCurrentImageCorners);
                        final double value = mCurrentImageCorners[Matrix.MSKEW_X];
                        tempMatrix.getValues(mCurrentImageCorners);
                        final double angle = Math.atan2(value, mCurrentImageCorners[Matrix.MSCALE_X]);
                        // After a plain 30 degree turn, skew is -0.5 and scale 0.866, so atan2
                        // gives -30 degrees and the label shows 30.0°.
                        final float rotation = (float) -Math.toDegrees(angle);
                        TextView mTextViewRotate = ((UCropActivity) ((CropActionHandler) listener).target).y;
                        if (mTextViewRotate != null) {
                            mTextViewRotate.setText(String.format(Locale.getDefault(), "%.1f\u00b0", rotation));
                        }
                    }
                }
                break;
            default:
                // Other modes: the delta changes the image scale
                UCropActivity ucropActivity = (UCropActivity) target;
                if (deltaAngle > 0.0) {
                    GestureCropImageView zoomView = ucropActivity.p;
                    // The step is the delta times one fifteen-thousandth of the scale span: with
                    // max 10 and min 1, a delta of 1500 adds 0.9, taking scale 2 to 2.9.
                    float targetScale = zoomView.getCurrentScale() + deltaAngle * ((ucropActivity.p.getMaxScale() - ucropActivity.p.getMinScale()) / 15000.0f);
                    zoomView.i(targetScale, zoomView.r.centerX(), zoomView.r.centerY());
                } else {
                    GestureCropImageView zoomView = ucropActivity.p;
                    float targetScale = zoomView.getCurrentScale() + deltaAngle * ((ucropActivity.p.getMaxScale() - ucropActivity.p.getMinScale()) / 15000.0f);
                    float centerX = zoomView.r.centerX();
                    float centerY = zoomView.r.centerY();
                    // scale down, but not below the minimum scale
                    if (targetScale >= zoomView.getMinScale()) {
                        // h is passed a ratio rather than the target, so the target is divided by
                        // the current scale: 1.1 over 2 gives 0.55. A zero delta also lands here
                        // and passes a ratio of 1.
                        zoomView.h(targetScale / zoomView.getCurrentScale(), centerX, centerY);
                    }
                }
                break;
        }
    }
}
