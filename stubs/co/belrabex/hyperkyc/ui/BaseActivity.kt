/*
 * Stands in for the eKYC SDK's base activity (HyperKYC, not served by any registry): an
 * AppCompatActivity that logs its creation.
 */
package co.belrabex.hyperkyc.ui

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(javaClass.simpleName, "onCreate")
    }
}
