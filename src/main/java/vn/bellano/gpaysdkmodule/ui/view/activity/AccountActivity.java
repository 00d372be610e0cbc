/*
 * Shows ProfileFragment in the flBaseSingle container of the single-pane layout under the tag
 * "accountFragment", through a transaction of the support FragmentManager; nothing is observed.
 */
package vn.bellano.gpaysdkmodule.ui.view.activity;

import androidx.fragment.app.FragmentTransaction;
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
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // No intent extras are read, so the profile screen opens the same way on every launch; the
        // fragment gets null as its constructor argument.
        transaction.replace(R.id.flBaseSingle, new ProfileFragment(null), null);
        transaction.addToBackStack("accountFragment");
        transaction.commit();
    }

    @Override
    public final void observeLiveData() {
    }
}
