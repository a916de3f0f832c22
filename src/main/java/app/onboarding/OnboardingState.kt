package app.onboarding

/** Where the signed-in account stands with onboarding; Unknown until its account is read. */
enum class OnboardingState { Unknown, Onboarding, Onboarded }
