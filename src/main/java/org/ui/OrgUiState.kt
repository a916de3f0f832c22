/*
 * Immutable UI state holding a single ConfigEvent header.
 */
package org.ui

import app.config.ConfigEvent

data class OrgUiState(val headerState: ConfigEvent)
