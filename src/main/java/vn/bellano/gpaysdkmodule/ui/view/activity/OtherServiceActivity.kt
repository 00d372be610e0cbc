/*
 * Shows OtherServiceFragment alone: it inflates a ConstraintLayoutBinding as the content view and
 * then replaces layout_root with the fragment on a back-stack entry.
 */
package vn.bellano.gpaysdkmodule.ui.view.activity

import app.base.BaseFlowActivity
import app.ui.binding.ConstraintLayoutBinding
import app.otherservice.fragment.OtherServiceFragment
import vn.bellano.gpaysdkmodule.R

class OtherServiceActivity : BaseFlowActivity() {

     override fun getLayoutId(): Int = R.layout.layout_main_layout_sdk

    override fun initViews() {
        val binding: ConstraintLayoutBinding =
        ConstraintLayoutBinding.inflate(layoutInflater)
         setContentView(binding.root)

        // Runs after setContentView, so the container for layout_root comes from the binding's
        // root.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.layout_root, OtherServiceFragment(), null)
        transaction.addToBackStack("OtherServiceMoreFragment")
        transaction.commit()
    }

    override fun observeLiveData() {

    }

}
