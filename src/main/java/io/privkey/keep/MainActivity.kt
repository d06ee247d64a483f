/*
 * Sets up the launcher screen. It creates a BiometricHelper bound to this activity, copies the
 * application's core handle, stores and settings from KeepMobileApp into one OnboardingContent
 * instance, and hands that instance to Compose as the whole content.
 */
package io.privkey.keep

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import unnamed.BiometricHelper
import unnamed.OnboardingContent

/**
 * The launcher: the app's root composable, OnboardingContent, over the stores KeepMobileApp opened.
 */
class MainActivity : ComponentActivity() {
    @JvmField var biometricHelper: BiometricHelper? = null
    @JvmField val activityFlagState: MutableState<Boolean> = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created on every onCreate, so a recreated activity gets a helper bound to the new
        // instance.
        biometricHelper = BiometricHelper(this)
        val app = application as KeepMobileApp
        val root = OnboardingContent()
        root.activity = this
        root.app = app
        root.keepMobile = app.keepMobile
        root.signPolicyStore = app.signPolicyStore
        // The banner flag is true only when the application has a core handle, and false when it
        // has none.
        root.showBanner = app.keepMobile != null
        root.mutex = app.pinProtection
        root.viewModel = app.biometricTimeout
        root.prefs = app.onboardingState
        root.theme = app.shareManager
        root.controller = app.autoStartSetting
        root.navigation = app.foregroundServiceSetting
        root.policyState = app.relayAuthWhitelist
        setContent { root.invoke(currentComposer, 0) }
    }
}
