/*
 * Reads a flow type and a top-up amount from the intent, then shows TopupFragment in flBaseSingle
 * under the tag "topupFragment". flowType is kept only on the activity. The amount is stored in
 * amountTopup and also passed to the fragment as the "amountTopup" argument.
 */
package vn.bellano.gpaysdkmodule.ui.view.activity;

import app.core.TopupFragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import enums.ActionType;

import app.base.BaseFlowActivity;

import vn.bellano.gpaysdkmodule.R;

public final class TopupActivity extends BaseFlowActivity {
    /**
     * Defaults to the Normal value until the "flowEnum" extra is read.
     */
    public String flowType = ActionType.Normal.getValue();

    public String amountTopup = "";

    @Override
    public final int getLayoutId() {
        return R.layout.activity_base_single;
    }

    @Override
    public final void initViews() {
        try {
            String stringExtra = getIntent().getStringExtra("flowEnum");
            // A missing "flowEnum" extra also gives Normal; on an exception the error is printed
            // and the field keeps its initial value.
            if (stringExtra == null) {
                stringExtra = ActionType.Normal.getValue();
            }
            flowType = stringExtra;
        } catch (Exception e) {
            e.printStackTrace();
        }

        Fragment fragment = new TopupFragment();

        try {
            String stringExtra2 = getIntent().getStringExtra("amountTopup");
            // A missing amount becomes "", so the fragment always gets a non-null string. For
            // example, with no extra both the field and the Bundle hold "".
            if (stringExtra2 == null) {
                stringExtra2 = "";
            }
            amountTopup = stringExtra2;
            Bundle bundle = new Bundle();
            bundle.putString("amountTopup", amountTopup);
            fragment.setArguments(bundle);
        } catch (Exception e) {
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.flBaseSingle, fragment, null);
        transaction.addToBackStack("topupFragment");
        transaction.commit();
    }

    @Override
    public final void observeLiveData() {
    }
}
