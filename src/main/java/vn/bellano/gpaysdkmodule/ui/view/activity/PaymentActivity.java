/*
 * Reads order, booking and amount extras into public fields, then shows a payment fragment in
 * flBaseSingle under the tag "paymentFragment". FeatureFlags.enabled picks between PaymentFragment
 * and PaymentFragment2. The fields are filled before the fragment is created. No Bundle is given
 * to the fragment, so the values stay on the activity.
 */
package vn.bellano.gpaysdkmodule.ui.view.activity;

import app.payment.PaymentFragment;
import app.payment.PaymentFragment2;

import app.cache.FeatureFlags;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.base.BaseFlowActivity;

import passcode.BaseBellaNoFragment;

import vn.bellano.gpaysdkmodule.R;

public final class PaymentActivity extends BaseFlowActivity {
    public String orderId = "";
    public String bookingId = "";
    /**
     * Null until initViews runs; it stays null if reading the extras throws before its assignment.
     */
    public Integer paymentAmount;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_base_single;
    }

    @Override
    public final void initViews() {
        BaseBellaNoFragment bellaNoFragment;

        // Any exception is printed and swallowed, and the fields not yet assigned keep their
        // defaults. For example, a failure while reading bookingId leaves bookingId as "" and
        // paymentAmount as null.
        try {
            String stringExtra = getIntent().getStringExtra("orderID");
            if (stringExtra == null) {
                stringExtra = "";
            }
            orderId = stringExtra;

            stringExtra = getIntent().getStringExtra("bookingId");
            if (stringExtra == null) {
                stringExtra = "";
            }
            bookingId = stringExtra;

            getIntent().getStringExtra("Phone");
            // A missing "PaymentAmount" extra gives -1 rather than 0, so an absent amount can be
            // told apart from a real zero.
            paymentAmount = getIntent().getIntExtra("PaymentAmount", -1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The feature flag selects which payment screen is shown
        if (FeatureFlags.enabled) {
            bellaNoFragment = new PaymentFragment();
        } else {
            bellaNoFragment = new PaymentFragment2();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.flBaseSingle, bellaNoFragment, null);
        transaction.addToBackStack("paymentFragment");
        transaction.commit();
    }

    @Override
    public final void observeLiveData() {
    }
}
