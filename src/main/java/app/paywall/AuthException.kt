package app.paywall

/** An earn-photo-captures challenge: its title and the photo captures it earns. */
class AuthException(@JvmField val titleRes: Int, @JvmField val captureCount: Int)
