/*
 * Shows ProfileFragment in the flBaseSingle container of the single-pane layout under the tag
 * "accountFragment". The transaction record comes from ProviderHelper.beginTransaction rather than
 * being built directly, and nothing is observed.
 */
package vn.bellano.gpaysdkmodule.ui.view.activity;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.password.ProfileFragment;

import app.ui.binding.ProviderHelper;

import app.base.BaseFlowActivity;

import vn.bellano.gpaysdkmodule.R;

public final class AccountActivity extends BaseFlowActivity {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_base_single;
    }

    @Override
    public final void initViews() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        BackStackRecord backStackRecord = ProviderHelper.beginTransaction(supportFragmentManager, supportFragmentManager);
        // No intent extras are read, so the profile screen opens the same way on every launch; the
        // fragment gets null as its constructor argument.
        backStackRecord.e(R.id.flBaseSingle, new ProfileFragment(null), null);
        backStackRecord.c("accountFragment");
        backStackRecord.h();
    }

    @Override
    public final void observeLiveData() {
    }
}
