/*
 * Reduces captures, scenes and albums to the three facts the library's filter checks, so one
 * filter can test every kind of item.
 */
package app.ui.items

import ai.misato.library.CaptureEditor
import ai.misato.schema.FolderInfo
import app.album.AlbumViewModel
import app.scenes.SceneEditor
import app.schema.PublicProfileInfo

/**
 * What the library's filter (BridgeLambda kind 1) reads of an item: the folder it sits in, its
 * owner and, for a capture, its shares with other accounts (null when it is shared with no one).
 */
class ItemInfo(val folder: FolderInfo?, val owner: PublicProfileInfo, val attachment: Map<String, *>? = null)

/**
 * An empty share map becomes null, so it reads the same as no shares at all.
 */
fun CaptureEditor.info() = capture.let { ItemInfo(it.folder, it.account, it.accountsShared?.ifEmpty { null }) }

/**
 * Scenes carry no share map, so the attachment stays null.
 */
fun SceneEditor.info() = state.let { ItemInfo(it.folder, it.account) }

/**
 * Albums carry only their owner, and their folder is null.
 */
fun AlbumViewModel.info() = ItemInfo(null, getState().account)
