/*
 * Packs many small deferred operations into one Function0: the index fixed at construction decides
 * how the two untyped slots are cast and what invoke does with them. Some branches only cause
 * effects, such as navigation, renaming, unregistering listeners, stopping a file watcher or
 * starting a load, and return Unit. Others build and return a value, such as a model, a joined
 * list or a rebuilt cache list. Nothing runs until invoke is called, and each call reads the slots
 * again, so invoking twice repeats the effect. A slot whose type does not match its index fails
 * with a ClassCastException at invoke time, not at construction.
 */
@file:Suppress("UNCHECKED_CAST")

package app.sharing.ui

import ai.misato.auth.AuthUser
import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationContext
import ai.misato.react.ReactNativeRoute
import ai.misato.react.push
import ai.misato.session.SessionLaunchFrom
import ai.misato.user.ContentCache
import ai.misato.user.UserContext
import android.content.Context
import android.hardware.SensorManager
import app.account.AccountLoader
import app.account.AccountStore
import app.album.AlbumViewModel
import app.album.CombineOptions
import app.album.UserContextCallback
import app.download2.AnalyticsProviders
import app.changes.Removed
import app.changes.Upserted
import app.events.EventListener
import app.events.EventSource
import app.files.FileWatcher
import app.lifecycle.LifecycleHandle
import app.location.EditorEntry
import app.location.FilteredListViewModel
import app.location.LocationTrackerHolder
import app.location.SensorForwarder
import app.model.ProfileSummary
import app.model.RemoteItem
import app.navigation.NavigationHelpers
import app.navigation.SessionRoute
import app.navigation.ShareAlbumRoute
import app.navigation.ShareCaptureRoute
import app.navigation.ShareSceneRoute
import app.scene.Scene
import app.selectors.Selector
import app.jobs.CombineFlow
import app.state.MutableValue
import app.tasks.LoadTask
import app.ui.items.CaptureItem
import app.ui.items.SceneItem
import app.ui3.SelectionEvent
import app.util.coroutines.CoroutineLauncher
import app.util.coroutines.JobHandle
import app.util.coroutines.LaunchedJob
import kotlinx.coroutines.flow.Flow

/**
 * Deferred actions; [index] selects what is done with [first] and [second].
 */
class BackgroundAction(
    @JvmField val index: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function0<Any?> {

    /**
     * Constructor for the share branch: the argument order is swapped so that navigation lands in
     * first and the item in second, which is how branch 2 casts them.
     */
    constructor(item: Shareable, navigation: NavigationContext) : this(2, navigation, item)

    override fun invoke(): Any? {
        when (index) {
            0 -> {
                // Branch 0 pushes the profile screen built from the summary's userId and username
                // onto the navigation context in first.
                val navigation = first as NavigationContext
                val profile = second as ProfileSummary
                navigation.push(ReactNativeRoute.Profile(profile.userId, profile.username))
                return Unit
            }
            1 -> {
                // Branch 1 returns a new CaptureEditorModel whose analytics providers and location
                // tracker are both looked up from the context in second.
                val editor = first as CaptureEditor
                val context = second as Context
                return CaptureEditorModel(editor, AnalyticsProviders.get(context), LocationTrackerHolder.get(context))
            }
            2 -> {
                val item = second as Shareable
                val navigation = first as NavigationContext
                // Only CaptureEditor, Scene and AlbumViewModel items present a share route; any
                // other Shareable presents nothing and the branch still returns Unit.
                when (item) {
                    is CaptureEditor -> NavigationHelpers.present(navigation, ShareCaptureRoute(item))
                    is Scene -> NavigationHelpers.present(navigation, ShareSceneRoute(item))
                    is AlbumViewModel -> NavigationHelpers.present(navigation, ShareAlbumRoute(item))
                }
                return Unit
            }
            // Calls the two-argument function in first with the string in second and null as its
            // second argument.
            3 -> {
                (first as Function2<Any?, Any?, Any?>).invoke(second as String, null)
                return Unit
            }
            // Renames the Shareable in first to the string in second, passing null as the second
            // argument.
            4 -> {
                (first as Shareable).rename(second as String, null)
                return Unit
            }
            // Returns a new list with first's elements followed by second's; for example [a, b]
            // and [c] give [a, b, c].
            5 -> return (first as List<Any?>) + (second as List<Any?>)
            6 -> {
                // Wraps the user context and the callback in a UserContextCallback and returns it
                // without calling the callback.
                val userContext = first as UserContext
                val callback = second as Function1<Any?, Any?>
                return UserContextCallback(userContext, callback)
            }
            7 -> {
                val album = first as AlbumViewModel
                val userContext = second as UserContext
                // Captures are mapped before scenes, so the key list given to the filtered list
                // model holds every capture key in album order, then every scene key.
                val captureItems = (album.captures.entries.value as List<EditorEntry>).map {
                    CaptureItem(it.state.value as CaptureEditor)
                }
                val sceneItems = (album.scenes.entries.value as List<EditorEntry>).map {
                    SceneItem(it.state.value as Scene)
                }
                val items = captureItems + sceneItems
                val captureFlow = userContext.captureCache().state
                val sceneFlow = userContext.sceneCache().state
                val albumFlow = userContext.albumCache().state
                val combineOptions = CombineOptions(4, null, 0)
                // The three cache state flows are combined in capture, scene, album order.
                val flows = arrayOf<Flow<*>>(captureFlow, sceneFlow, albumFlow)
                val combined = CombineFlow(flows, combineOptions)
                val selector = Selector(15)
                val keys = items.map { it.key }
                return FilteredListViewModel(combined, selector, keys, null, 18)
            }
            8 -> {
                val job: JobHandle = first as LaunchedJob
                val watcher = second as FileWatcher
                // The subscriber's job is cancelled before its share of the watcher is released.
                job.cancel(null)
                // Last subscriber gone: stop watching the files
                if (watcher.subscriberCount.decrementAndGet() == 0) {
                    // Only reading and clearing the observer happen under the watcher's lock; the
                    // count itself changes through decrementAndGet outside it.
                    synchronized(watcher) {
                        watcher.observer?.stopWatching()
                        watcher.observer = null
                    }
                }
                return Unit
            }
            9 -> {
                (first as Function1<Any?, Any?>).invoke(second)
                return Unit
            }
            10 -> {
                val source = first as EventSource
                val listener = second as EventListener
                // Unregisters the listener from the source's registry; nothing is returned.
                source.registry.listeners.remove(listener)
                return Unit
            }
            11 -> {
                // Branch 11 applies a batch of Upserted and Removed changes to the cache's
                // id-keyed entries, then returns either a rebuilt list of the non-null values or
                // null.
                val changes = first as Iterable<*>
                val cache = second as ContentCache
                val entries = cache.entries
                var changed = false
                var result: ArrayList<Any?>? = null
                for (change in changes) {
                    if (change is Upserted) {
                        val item = change.item as RemoteItem
                        val factory = cache.factory
                        // Each entry is a MutableValue keyed by item id, and its value may be
                        // null.
                        val entry = entries[item.id] as MutableValue?
                        if (entry != null) {
                            val current = entry.value
                            if (current != null) {
                                // Still current: keep it; otherwise drop the stale entry
                                if (cache.isCurrent.invoke(current, item) as Boolean || entries.remove(item.id) == null) {
                                    continue
                                }
                                entry.dispose(null)
                            } else {
                                // An existing entry whose value is null is refilled from the
                                // factory; a null result from the factory skips the item without
                                // counting a change.
                                val created = factory.invoke(item) ?: continue
                                entry.update(created)
                            }
                        } else {
                            // A new id gets a fresh MutableValue; here too a null from the factory
                            // skips the item.
                            val created = factory.invoke(item) ?: continue
                            entries[item.id] = MutableValue(created)
                        }
                    } else {
                        if (change !is Removed) {
                            // Only Upserted and Removed are handled; any other change type throws.
                            throw NoWhenBranchMatchedException()
                        }
                        // Removing an id that has no entry is skipped and not counted.
                        val entry = entries.remove(change.id) as MutableValue? ?: continue
                        entry.dispose(null)
                    }
                    // Reached only after an entry was created, refilled, disposed or removed.
                    changed = true
                }
                // Only rebuild the list when something changed or on first use
                if (changed || !cache.initialized) {
                    // Example: with two entries holding values and one holding null, the list has
                    // the two values in the map's iteration order. An empty batch on a cache not
                    // yet initialized yields an empty list and marks the cache initialized.
                    val values = ArrayList<Any?>()
                    for (entry in entries.values as Collection<MutableValue>) {
                        val value = entry.value
                        if (value != null) {
                            values.add(value)
                        }
                    }
                    result = values
                    cache.initialized = true
                }
                // Null is returned when nothing changed since the last rebuild.
                return result
            }
            12 -> {
                val handle = first as LifecycleHandle
                val loader = second as AccountLoader
                // The handle is detached first. The loader then starts at most once: started is
                // set to true before the load task is launched, so a later invoke while the loader
                // is active finds started set and does nothing.
                LifecycleHandle.detach(handle)
                val started = loader.started
                if (loader.active.value as Boolean && !(started.value as Boolean)) {
                    started.updateState(null, true)
                    CoroutineLauncher.launch(loader.scope, null, null, LoadTask(loader, null), 3)
                }
                return Unit
            }
            13 -> {
                val store = first as AccountStore
                val user = second as AuthUser
                // The tracker receives the new user's uid before analytics is reset.
                store.userTracker.setUser(user.uid)
                store.analytics.reset()
                return Unit
            }
            // Passes only the event's value, not the event itself, to the function in first.
            14 -> {
                (first as Function1<Any?, Any?>).invoke((second as SelectionEvent).value)
                return Unit
            }
            // Unregisters the sensor forwarder in second from the sensor manager in first.
            15 -> {
                (first as SensorManager).unregisterListener(second as SensorForwarder)
                return Unit
            }
            16 -> {
                val navigation = first as NavigationContext
                val launchFrom = second as SessionLaunchFrom
                // Navigates to a session route built from the launch origin in second.
                NavigationHelpers.navigate(navigation, SessionRoute(launchFrom), null, 6)
                return Unit
            }
            else -> {
                // Any index not matched above, including a negative one, lands here and treats
                // first as a Regex and second as its input.
                val regex = first as Regex
                val input = second as CharSequence
                return regex.a(input)
            }
        }
    }
}
