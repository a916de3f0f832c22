package app.paywall

/** An earn-photo-captures challenge's progress: it is completed once [count] reaches five. */
class ChallengeProgress(@JvmField var count: Int)
