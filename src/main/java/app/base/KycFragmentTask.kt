/*
 * Runnable that adds one KYC fragment to the activity's fragmentContainer, chosen by the action
 * number given at construction: 0 adds the intro fragment, 1 adds KycFragment, 2 adds the start
 * fragment and any other value adds the TrueId fragment. Each branch first returns with no effect
 * when the activity is finishing or destroyed, so no transaction is started on an activity that is
 * going away. Fragments are added rather than replaced, so earlier ones stay underneath and back
 * navigation pops the newest one.
 */
package app.base

import android.os.Bundle
import app.kyc.KycIntroFragment
import app.kyc.KycSelectProfileUploadFragment as KycStartFragment
import app.kyc.KycTrueIdFragment
import app.kyc.KycFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.ui.view.activity.KycActivity

class KycFragmentTask(private val activity: KycActivity, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                if (activity.isFinishing || activity.isDestroyed) {
                    return
                }
                val supportFragmentManager = activity.getSupportFragmentManager()
                val transaction = supportFragmentManager.beginTransaction()
                val fragment = KycIntroFragment()
                val bundle = Bundle()
                // The activity's requestId goes in as param1 with an empty param2, the same pair
                // that branch 1 passes to KycFragment.
                bundle.putString("param1", activity.requestId)
                bundle.putString("param2", "")
                fragment.arguments = bundle
                // commitAllowingStateLoss lets the commit run even after the activity state has
                // been saved, so this change can be lost if that state is later restored.
                transaction.add(R.id.fragmentContainer, fragment)
                    .addToBackStack(KycStartFragment::class.simpleName)
                    .commitAllowingStateLoss()
            }
            1 -> {
                if (activity.isFinishing || activity.isDestroyed) {
                    return
                }
                val supportFragmentManager2 = activity.getSupportFragmentManager()
                val transaction2 = supportFragmentManager2.beginTransaction()
                val fragment2 = KycFragment()
                val bundle2 = Bundle()
                bundle2.putString("param1", activity.requestId)
                bundle2.putString("param2", "")
                fragment2.arguments = bundle2
                transaction2.add(R.id.fragmentContainer, fragment2)
                    .addToBackStack(KycStartFragment::class.simpleName)
                    .commitAllowingStateLoss()
            }
            2 -> {
                if (activity.isFinishing || activity.isDestroyed) {
                    return
                }
                val supportFragmentManager3 = activity.getSupportFragmentManager()
                val transaction3 = supportFragmentManager3.beginTransaction()
                // KycStartFragment is added without an arguments bundle, so it gets no requestId
                // from this task.
                transaction3.add(R.id.fragmentContainer, KycStartFragment())
                    .addToBackStack(KycStartFragment::class.simpleName)
                    .commitAllowingStateLoss()
            }
            else -> {
                if (activity.isFinishing || activity.isDestroyed) {
                    return
                }
                val supportFragmentManager4 = activity.getSupportFragmentManager()
                val transaction4 = supportFragmentManager4.beginTransaction()
                // This fragment also gets no arguments from this task.
                val fragment3 = KycTrueIdFragment()
                transaction4.add(R.id.fragmentContainer, fragment3)
                    .addToBackStack(KycTrueIdFragment::class.simpleName)
                    .commitAllowingStateLoss()
            }
        }
    }
}
