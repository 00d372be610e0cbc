/*
 * Picks one of two bank screens from the launching intent. When the "linkBank" extra is false or
 * absent it shows LinkedCardFragment; otherwise it shows LinkBankListFragment. Each goes into
 * flBaseSingle with its own tag. The "flowEnum" extra is copied into the public flowType field
 * before either branch runs. The chosen fragment gets a Bundle of flags read from the intent.
 */
package vn.bellano.gpaysdkmodule.ui.view.activity;

import app.bank.link.LinkedCardFragment;
import app.bank.link.LinkBankListFragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import enums.ActionType;

import app.base.BaseFlowActivity;

import vn.bellano.gpaysdkmodule.R;

public final class CardManagerActivity extends BaseFlowActivity {
    /**
     * Starts as the Payment value, so flowType holds a value even if the assignment in initViews
     * is never reached.
     */
    public String flowType = ActionType.Payment.getValue();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_base_single;
    }

    @Override
    public final void initViews() {
        boolean showIconConBack = true;
        try {
            String stringExtra = getIntent().getStringExtra("flowEnum");
            // A missing "flowEnum" extra falls back to Payment; an exception while reading leaves
            // the field at its initial Payment value as well.
            if (stringExtra == null) {
                stringExtra = ActionType.Payment.getValue();
            }
            flowType = stringExtra;
        } catch (Exception ignore) {
        }

        // An absent "linkBank" extra counts as false, so the card list is the default screen.
        if (!getIntent().getBooleanExtra("linkBank", false)) {
            Bundle bundle = new Bundle();
            try {
                // Defaults to true, so the fragment gets showIconConBack=true unless the caller
                // passes false; a read failure also keeps true.
                showIconConBack = getIntent().getBooleanExtra("showIconConBack", true);
            } catch (Exception ignore) {
            }
            bundle.putBoolean("showIconConBack", showIconConBack);
            Fragment fragment = new LinkedCardFragment(null);
            fragment.setArguments(bundle);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.flBaseSingle, fragment, null);
            transaction.addToBackStack("cardManager");
            transaction.commit();
            // Returning here stops the link-bank branch below from running once the card list has
            // been set up.
            return;
        }
        Fragment fragment = new LinkBankListFragment();
        Bundle bundle = new Bundle();
        // isFollowWithdraw also defaults to true when the caller leaves it out.
        bundle.putBoolean("isFollowWithdraw", getIntent().getBooleanExtra("isFollowWithdraw", true));
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.flBaseSingle, fragment, null);
        transaction.addToBackStack("linkBankFragment");
        transaction.commit();
    }

    @Override
    public final void observeLiveData() {
    }
}
