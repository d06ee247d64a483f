package unnamed

import android.content.SharedPreferences

/**
 * The onboarding state; onboarding_completed in prefs.
 */
class OnboardingHelper(val prefs: SharedPreferences)
