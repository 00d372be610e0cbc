/*
 * Opens either a withdrawal confirmation screen or the withdrawal entry screen, depending on
 * whether the intent carries a BankRecentlyModel. With a model, it is stored on the activity and a
 * confirmation fragment, chosen by FeatureFlags.enabled, gets the transaction type WITHDRAW and
 * the amount. Without one, WithdrawFragment opens with no arguments. The amount is read first so
 * it is ready for either branch.
 */
package vn.bellano.gpaysdkmodule.ui.view.activity;

import app.core.ConfirmTransactionFragment;
import app.core.ConfirmPaymentFragment;

import withdraw.WithdrawFragment;

import app.cache.FeatureFlags;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.binding.ProviderHelper;

import enums.TransactionType;

import java.io.Serializable;

import app.base.BaseFlowActivity;

import vn.bellano.gpaysdkmodule.R;
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankRecentlyModel;

public final class WithdrawActivity extends BaseFlowActivity {
    public String amount = "";
    /**
     * Starts as a fresh model, so the field is never null even when the intent has none; it is
     * replaced only in the confirmation branch.
     */
    public BankRecentlyModel bankRecentlyModel = new BankRecentlyModel();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_base_single;
    }

    @Override
    public final void initViews() {
        Fragment fragment;

        // A missing "amount" extra becomes "", which is then the amount the confirmation fragment
        // receives.
        String stringExtra = getIntent().getStringExtra("amount");
        if (stringExtra == null) {
            stringExtra = "";
        }
        amount = stringExtra;

        Serializable serializableExtra = getIntent().getSerializableExtra("bankRecentlyModel");
        // instanceof is false for null, so an absent extra, or one of another type, leads to the
        // entry screen.
        if (serializableExtra instanceof BankRecentlyModel) {
            bankRecentlyModel = (BankRecentlyModel) serializableExtra;
            Bundle bundle = new Bundle();
            // The bank model itself is not put in the Bundle; only the type and the amount reach
            // the fragment.
            bundle.putSerializable("typeTransaction", TransactionType.WITHDRAW);
            bundle.putString("amount", amount);
            if (FeatureFlags.enabled) {
                fragment = new ConfirmTransactionFragment();
            } else {
                fragment = new ConfirmPaymentFragment();
            }
            fragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.flBaseSingle, fragment, null);
            transaction.addToBackStack("ConfirmFragment");
            transaction.commit();
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.flBaseSingle, new WithdrawFragment(), null);
            transaction.addToBackStack("withdrawFragment");
            transaction.commit();
        }
    }

    @Override
    public final void observeLiveData() {
    }
}
