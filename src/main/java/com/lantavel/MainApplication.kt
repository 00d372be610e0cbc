/*
 * Configures and starts the SDK once per process when the application is created. It builds an
 * EntryProcessor from the app id string resource and a data region, then fills its SdkConfig with
 * push icons and an emitter config before initialising with consent enabled. WorkManager, whose
 * start-up provider the app leaves out, is initialised on its first use with this configuration.
 */
package com.lantavel

import android.app.Application
import androidx.work.Configuration
import consent.ConsentStatus
import launcher.SdkInitializer
import logprint.LogPrinter
import messages.LogMessage
import observables.ObservableFactory
import push.EmitterConfig
import push.HuaweiPushConfig
import push.PushConfig
import sdkinit.DataRegion
import sdkinit.EntryProcessor
import settings.SdkConfig
import tasks.SdkInitTask
import executors.MainThreadPoster

class MainApplication : Application(), Configuration.Provider {
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        val appId = getString(2131952439)
        val dataCenter = DataRegion.DATA_CENTER_1
        val sdkConfig = EntryProcessor(this, appId, dataCenter)
        val pushConfig = PushConfig(
            R.drawable.iconnoti,
            R.drawable.icon_transparent
        )

        // Settings go onto the config before initialise, which receives sdkConfig; the cast throws
        // if config is not an SdkConfig.
        val config = sdkConfig.config as SdkConfig
        config.pushSettings.pushConfig = pushConfig

        config.huaweiConfig = HuaweiPushConfig(5, false)

        config.pushSettings.emitterConfig = EmitterConfig()
        try {
            LogPrinter.print(0, null, null, LogMessage(22), 7)
            SdkInitializer.initialise(
                sdkConfig,
                ConsentStatus.ENABLED
            )

            // The follow-up SdkInitTask runs on MainThreadPoster's executor after initialisation
            // returns. enabled is set only if neither step throws, and any Throwable is logged
            // rather than crashing onCreate.
            MainThreadPoster.getExecutor().execute(SdkInitTask(this, 1, appId))

            ObservableFactory.enabled = true
        } catch (th: Throwable) {
            LogPrinter.print(1, th, null, LogMessage(23), 4)
        }

    }
}
