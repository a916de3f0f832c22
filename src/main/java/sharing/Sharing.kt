package sharing

import app.schema.ProjectConfig

/** Whether [item] (a capture, scene, album or folder) belongs to the account [accountId]. */
fun isOwnedBy(item: ProjectConfig, accountId: String): Boolean = item.status.id == accountId
