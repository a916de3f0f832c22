/*
 * Sends open or close navigation actions; closing first schedules another check.
 */
package support

suspend fun closeDisplay(owner: AppVersionGateViewModel) {
    owner.controller.scheduleCheck()
    owner.channel.send(NavActionClose)
}

suspend fun openDisplay(owner: AppVersionGateViewModel) {
    owner.channel.send(NavActionOpen)
}
