/*
 * Shows LoginFragment in flBaseSingle of the single-pane layout under the tag "loginFragment". No
 * extras are read and nothing is observed, so every launch opens the same login screen with no
 * arguments.
 */
package vn.bellano.gpaysdkmodule.ui.view.activity;

import app.login.fragment.LoginFragment;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base.BaseFlowActivity;

import vn.bellano.gpaysdkmodule.R;

public final class LoginActivity extends BaseFlowActivity {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_base_single;
    }

    @Override
    public final void initViews() {
        Fragment fragment = new LoginFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.flBaseSingle, fragment, null);
        transaction.addToBackStack("loginFragment");
        transaction.commit();
    }

    @Override
    public final void observeLiveData() {
    }
}
