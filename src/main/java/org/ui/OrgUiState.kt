package org.ui

import header.ConfigEvent

/**
 * Whole screen state; the view model starts it with PlanLoading.
 */
data class OrgUiState(val headerState: ConfigEvent)
