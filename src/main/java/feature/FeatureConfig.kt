package feature

/** The configuration a [FeatureController] is made with. */
class FeatureConfig
