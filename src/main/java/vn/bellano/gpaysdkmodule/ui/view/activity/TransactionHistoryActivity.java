package vn.bellano.gpaysdkmodule.ui.view.activity;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.ui.binding.ProviderHelper;

import app.transaction.history.TransactionHistoryFragment;

import app.base.BaseFlowActivity;

import vn.bellano.gpaysdkmodule.R;

public final class TransactionHistoryActivity extends BaseFlowActivity {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_base_single;
    }

    @Override
    public final void initViews() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.flBaseSingle, new TransactionHistoryFragment(null), null);
        transaction.addToBackStack("cardManager");
        transaction.commit();
    }

    @Override
    public final void observeLiveData() {
    }
}
