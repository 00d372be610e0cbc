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
        FragmentTransaction backStackRecord = getSupportFragmentManager().beginTransaction();
        backStackRecord.replace(R.id.flBaseSingle, new TransactionHistoryFragment(null), null);
        backStackRecord.addToBackStack("cardManager");
        backStackRecord.commit();
    }

    @Override
    public final void observeLiveData() {
    }
}
