/*
 * Shows KycFragment in the flBaseSingle container of the terms-of-use layout under the tag
 * "WalletTermsOfUseFragment". All intent extras go to the fragment unchanged as its arguments.
 */
package vn.bellano.gpaysdkmodule.ui.view.activity;

import app.kyc.KycFragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base.BaseFlowActivity;

import vn.bellano.gpaysdkmodule.R;

public final class TncActivity extends BaseFlowActivity {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_wallet_tearmsofuse;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wallet_tearmsofuse);
    }

    @Override
    public final void initViews() {
        Fragment fragment = new KycFragment();
        // getExtras returns null when the intent carries no extras, and the fragment then gets
        // null arguments.
        fragment.setArguments(getIntent().getExtras());

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.flBaseSingle, fragment, null);
        transaction.addToBackStack("WalletTermsOfUseFragment");
        transaction.commit();
    }

    @Override
    public final void observeLiveData() {
    }
}
