/*
 * Renders the access rows for a project: one ShareAccessSection per user pair and one
 * TeamAccessRow per team pair. It first works out the signed-in user's own level, and each row
 * gets that level plus a disabled flag. Each row's change and clear callbacks are kept with
 * remember, keyed on the callback source and the member or team id. They are rebuilt only when one
 * of those keys changes. Otherwise the same instances are handed back on every recomposition.
 */
package app.sharing.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import access.hasEditAccess
import access.hasViewAccess
import sharing.isOwnedBy
import access.profileFor
import app.callbacks.ValueCallback
import app.firebase.FirebaseClient
import client.FlowSink
import app.schema.AccessLevel
import app.schema.EditAction
import app.schema.OwnerRole
import app.schema.ProjectConfig
import app.schema.ViewAccessLevel
import access.hasAccess
import access.hasInheritedAccess

class AccessListContent(
    val sharing: ProjectConfig,
    val session: FlowSink,
    val userAccess: List<kotlin.Pair<String, AccessLevel>>,
    val teamAccess: List<kotlin.Pair<String, AccessLevel>>,
    val locked: Boolean,
    val onAccessChanged: (String, AccessLevel?) -> Unit,
    val target: EditorHost
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(p1: ColumnScope, composer: Composer, p3: Int) {
        // The body is skipped only when the masked flags equal 16 and the composer is skipping. p1
        // is never read.
        if ((p3 and 0x11) != 16 || !composer.skipping) {
            // The session must be a FirebaseClient. Any other FlowSink makes this cast throw
            // ClassCastException.
            val user = (this.session as FirebaseClient).user
            val accountId = user.id
            val sharing = this.sharing

            // Resolves the current user's own access level for this project.
            var accessLevel: AccessLevel? = null
            // The checks run from strongest to weakest and the first match wins. A user who is the
            // owner and also has edit access therefore resolves to OWNER, not EDIT.
            if (isOwnedBy(sharing, accountId)) {
                accessLevel = OwnerRole.OWNER
            } else {
                val access = sharing.owner
                if (access != null && hasAccess(access, OwnerRole.OWNER, accountId)) {
                    accessLevel = OwnerRole.OWNER
                } else {
                    val inheritedAccess = sharing.settings
                    // A null settings value skips the inherited-owner check and falls through to
                    // the edit and view checks.
                    if (inheritedAccess != null && hasInheritedAccess(inheritedAccess, OwnerRole.OWNER, accountId)) {
                        accessLevel = OwnerRole.OWNER
                    } else if (hasEditAccess(sharing, accountId)) {
                        accessLevel = EditAction.EDIT
                    } else if (hasViewAccess(sharing, accountId)) {
                        accessLevel = ViewAccessLevel.view
                    }
                }
            }

            // Viewers and users without access may only change their own entry.
            val restricted = accessLevel == ViewAccessLevel.view || accessLevel == null

            // This group holds the whole user loop, so a change in the number of rows stays inside
            // it.
            composer.startReplaceGroup(-398471965)
            for ((memberId, level) in this.userAccess) {
                val isSelf = memberId == user.id
                val profile = profileFor(sharing, memberId)
                // The && binds before ||. Owner rows and all rows while locked are always
                // disabled. For example, a viewer's own row is enabled (restricted true, isSelf
                // true), while every other row is disabled for them.
                val disabled = isOwnedBy(sharing, memberId) || this.locked || restricted && !isSelf
                composer.startReplaceGroup(-1633490746)
                val onAccessChanged = this.onAccessChanged
                // A non-short-circuit `or` is used, so both changed calls run on every pass and
                // the composer's recorded keys stay in step.
                val changeInvalid = composer.changed(onAccessChanged) or composer.changed(memberId)
                var onChange = composer.rememberedValue()
                if (changeInvalid || onChange === Composer.Empty) {
                    // The remembered change callback is built from memberId and onAccessChanged.
                    onChange = ValueCallback(7, memberId, onAccessChanged)
                    composer.updateRememberedValue(onChange)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1633490746)
                val clearInvalid = composer.changed(onAccessChanged) or composer.changed(memberId)
                var onClear = composer.rememberedValue()
                if (clearInvalid || onClear === Composer.Empty) {
                    // The clear callback uses the same inputs, wrapped as AccessRowAction 3.
                    onClear = AccessRowAction(3, onAccessChanged, memberId)
                    composer.updateRememberedValue(onClear)
                }
                composer.endReplaceGroup()

                // The remembered values come back as Any?. The casts hold because the objects were
                // stored just above with these shapes.
                @Suppress("UNCHECKED_CAST")
                ShareAccessSection(
                    profile, level, accessLevel, disabled, onChange as Function1<AccessLevel?, Unit>,
                    onClear as Function0<Unit>, null, composer, 0
                )
            }
            composer.endReplaceGroup()

            for ((teamId, level) in this.teamAccess) {
                // Team rows have no self or owner exception, so a restricted user cannot change
                // any team row.
                val disabled = this.locked || restricted
                composer.startReplaceGroup(-1633490746)
                val target = this.target
                // The target is compared by instance, and teamId by value.
                val changeInvalid = composer.changedInstance(target) or composer.changed(teamId)
                var onChange = composer.rememberedValue()
                if (changeInvalid || onChange === Composer.Empty) {
                    // Team callbacks are built from target and teamId, not from onAccessChanged.
                    // Team changes therefore never reach onAccessChanged.
                    onChange = ValueCallback(8, target, teamId)
                    composer.updateRememberedValue(onChange)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1633490746)
                val clearInvalid = composer.changedInstance(target) or composer.changed(teamId)
                var onClear = composer.rememberedValue()
                if (clearInvalid || onClear === Composer.Empty) {
                    onClear = AccessRowAction(4, target, teamId)
                    composer.updateRememberedValue(onClear)
                }
                composer.endReplaceGroup()

                @Suppress("UNCHECKED_CAST")
                TeamAccessRow(
                    teamId, level, accessLevel, disabled, onChange as Function1<AccessLevel?, Unit>,
                    onClear as Function0<Unit>, composer, 0
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
