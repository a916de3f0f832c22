// Out of the build: the library roles that R8 merged into TaggedWrapper (moved here from
// TaggedWrapper.kt; the served libraries do their work and nothing in the build calls them):
// AppCompat's menu callbacks, React Native's view manager resolver, Volley's response delivery,
// Firebase Realtime Database's index and cache nodes, Play services' task results, CameraX's
// quirks and capture session callbacks, and settings parsing. The app's own role (kind 5, the folder
// repository of the folder delete) is in TaggedWrapper.kt.
package app.core

import B5.n_2

import Bd.L0_2

import E0.d1_2
import E0.o_2

import E5.p_2

import R0.s_2

import T0.N_2
import T0.S_2
import T0.f0_2
import T0.k0_2
import T0.t0_2

import Va.q_2
import Va.t_2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.runtime.ReactInstance
import com.facebook.react.uimanager.ComponentNameResolver
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.uimanager.w0_2
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

import java.util.Collections
import java.util.UUID
import java.util.concurrent.TimeoutException

import kotlin.collections.MapsKt
import kotlin.jvm.internal.Lambda

import org.json.JSONException
import org.json.JSONObject

import w9.i1_2

import y0.B_2

// What each member does depends on [tag], which also decides what [payload] holds.
open class TaggedWrapper : D0.k_2, ComponentNameResolver, W0.c, M3.c, w0_2, t0_2, X6.c, Ta.b_2 {
  /**
   * Fixed when the wrapper is built. The constructor decides it: 0 for a context, 8 for a handler,
   * 16 for a capture session, 17 for a source map and 18 for a function. x and onSuccess branch on
   * it.
   */
  @JvmField
  val tag: Int;
  /**
   * Each member casts this to the type it expects. A member called on a wrapper whose payload has
   * another type fails with ClassCastException.
   */
  @JvmField
  var payload: Any?;

  /**
   * With this constructor the payload starts out null.
   */
  constructor(tag: Int, marker: Boolean) { this.tag = tag; this.payload = null; }
  /**
   * Takes both the payload and the tag as given, with no check that they match.
   */
  constructor(payload: Any?, tag: Int) { this.tag = tag; this.payload = payload; }
  /**
   * Tag 0, the form that getInstance builds. The payload is the storage object for the context,
   * and its b() is called before any value is read from it.
   */
  constructor(context: Context) {
    tag = 0
    val storage = T8.b_2.a(context);
    payload = storage;
    storage.b();
    val account = storage.d("defaultGoogleSignInAccount");
    // Without a stored default account there is no key under which to look up the sign-in options.
    if (!TextUtils.isEmpty(account)) {
      // The options are looked up under a key made by T8.b_2.f from a fixed prefix and the account
      // name, so each account has its own entry.
      val optionsJson = storage.d(T8.b_2.f("googleSignInOptions", account));
      if (optionsJson != null) {
        try {
          // Options that fail to parse are ignored, so construction still succeeds.
          GoogleSignInOptions.b(optionsJson);
        } catch (e: JSONException) {
        }
      }
    }
  }
  /**
   * Picks the payload from the tag alone: 13 a main-thread Handler, 19 and 20 a quirk looked up by
   * class, 21 a pb.d_2, 25 a config, and every other tag a new G7.g_2.
   */
  constructor(tag: Int) {
    this.tag = tag;
    when (tag) {
      // Built on the main looper, so work posted through this handler runs on the UI thread.
      13 -> payload = Handler(Looper.getMainLooper())

      20 -> {
        // The nullable cast lets the payload stay null when the lookup finds no such quirk.
        val quirk: ExtraCroppingQuirk? = (N0.b_2.a.b(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?);
        payload = quirk
      }

      21 -> payload = pb.d_2(4)

      19 -> payload = N0.b_2.a.b(SmallDisplaySizeQuirk::class.java) as SmallDisplaySizeQuirk?
      25 -> {
        val config: k0_2 = f0_2.f();
        payload = config;
        // Validate or set targetClass
        val targetClassOption = X0.k_2.P;
        // Reading an absent option throws IllegalArgumentException, which is treated here as "not
        // set".
        val targetClass: Class<*>? = try { config.i(targetClassOption) } catch (e: IllegalArgumentException) { null } as Class<*>?;
          // A target class that is already set must be s_2. Any other class is rejected before s_2
          // is written.
          if (targetClass != null && targetClass != s_2::class.java) {
            // A config whose target class was set to some other class stops construction here, and
            // no default name is written.
            throw IllegalArgumentException("Invalid target class configuration for $this: $targetClass");
          }
          (payload as f0_2).m(
          X0.k_2.P,
          s_2::class.java
        );
        // Generate default name
        val mutableConfig = payload as f0_2;
        val nameOption = X0.k_2.O;
        val existingName = try { mutableConfig.i(nameOption) } catch (e: IllegalArgumentException) { null };
          if (existingName == null) {
            // The default name is the canonical class name, a dash, and a random UUID, so each
            // config gets a distinct name unless one was given.
            val defaultName = s_2::class.java.canonicalName + "-" + UUID.randomUUID();
          mutableConfig.m(X0.k_2.O, defaultName);
        };
      }
      else -> payload = (G7.g_2())
    };
  }
  /**
   * Tag 8. The handler is wrapped in an E5.f_2, which deliverResponse later uses as its executor.
   */
  constructor(handler: Handler) {
    tag = 8
    payload = E5.f_2(handler, 0)
  }
  constructor(function: kotlin.jvm.functions.Function1<*, *>) {
    tag = 18
    // The function is stored and later invoked by q with the input as its only argument.
    payload = function as Lambda<*>
  }
  /**
   * Tag 16. The session goes into the a_3 field of a new holder, whose b field starts null.
   */
  constructor(session: android.hardware.camera2.CameraCaptureSession) {
    tag = 16
    val compat = io.sentry.internal.debugmeta.c();
    compat.a_3 = session
    compat.b = null
    payload = compat
  }
  constructor(source: L4.m_2) {
    tag = 17
    // The map from the source is copied into the payload through MapsKt.U.
    payload = MapsKt.U(source.a)
  }

  private fun handleError(e: Throwable) {}

  /**
   * cancel, setException and setResult all expect the G7.g_2 payload of the default tag. Each
   * throws IllegalStateException once the task has finished, so a task is completed at most once.
   */
  open fun cancel() {
    // Cancelling fails once the task has completed.
    if (!(payload as G7.g_2).i()) {
      throw IllegalStateException("Cannot cancel a completed task.");
    }
  }

  /**
   * Only the first completion stores its exception. A second call finds b already true and throws.
   */
  open fun setException(e: Exception) {
    val task = payload as G7.g_2;
    // The completed flag is checked and set under the task's lock, so only the first completion
    // takes effect. notifyAll wakes any threads waiting on the result.
    synchronized(task.a) {
      if (!task.b) {
        task.b = true;
        task.e = e;
        (task.a as Object).notifyAll();
        // h() is called after the waiters are woken, while the lock is still held.
        task.h();
        return;
      }
    }
    // This is reached only when the task had already completed.
    throw IllegalStateException("Cannot set the error on a completed task.");
  }

  /**
   * When j returns false, the task was already completed, and the || turns that into the
   * exception.
   */
  open fun setResult(result: Any?) {
    (payload as G7.g_2).j(result) || throw IllegalStateException("Cannot set the result of a completed task.");
  }

  @Synchronized
  open fun clearPreferences() {
    val storage = payload as T8.b_2;
    // The storage lock is held during the clear, so the clear does not interleave with other users
    // of the same lock.
    storage.a.lock();
    try {
      storage.b.edit().clear().apply();
    } finally {
      storage.a.unlock();
    }
  }

  /**
   * Returns true only when the action menu view has a callback and either the toolbar's handler or
   * the menu callback takes the item. With no callback, the item is reported as not handled.
   */
  override fun c(menu: D0.m_2, item: android.view.MenuItem): Boolean {
    val callback: o_2? = (payload as androidx.appcompat.widget.ActionMenuView).w0;
    if (callback != null) {
      val wrapper = (callback as o6.m_2);
      val toolbar = (wrapper.b as androidx.appcompat.widget.Toolbar);
      // The toolbar's own handler gets the item first. The menu callback is consulted only if that
      // handler does not take it.
      val handled = if (toolbar.C0.a(item)) true else {
        val menuCallback: d1_2? = toolbar.E0_3;
        if (menuCallback != null) ((menuCallback as i1_2).a as B_2).b.onMenuItemSelected(0, item) else false
      };
      if (handled) return true;
    }
    return false;
  }

  /**
   * The payload is the index that f and v require every node to carry.
   */
  override fun getIndex(): Va.l_2 {
    return payload as Va.l_2
  }

  /**
   * Reports to the accumulator how old and new children differ, then returns newIndexed unchanged.
   * With a null accumulator only the index check runs. For example, old {a:1, b:2} and new {b:3,
   * c:4} report a as removed (1), b as changed (4) and c as added (2).
   */
  override fun f(oldIndexed: Va.m_2, newIndexed: Va.m_2, accumulator: Na.a_2?): Va.m_2 {
    val index: Va.l_2 = (payload as Va.l_2);
      val sameIndex = newIndexed.c === index;
      val newNode = newIndexed.a;
      // Both nodes must be indexed by this filter's own index. Otherwise the child diff would be
      // compared in a different order.
      Qa.m_2.b("Can't use IndexedNode that doesn't have filter's index", sameIndex);
    if (accumulator != null) {
      val oldNode: Va.s_2;
      oldNode = oldIndexed.a;
      // Removals are reported first (kind 1) for keys that are missing from the new node. Changes
      // (kind 4) and additions (kind 2) follow, so listeners see deletions before the rest.
      for (child in oldNode as Iterable<q_2>) if (!newNode.Z(child.a)) {
        val key = child.a;
        val childNode = child.b;
        // Each reported child is wrapped with t_2.a as its index, not with the filter's index.
        val childIndexed = Va.m_2(childNode, t_2.a);
          accumulator.b(Sa.b_2(1, childIndexed, key, null))
      }
      // A leaf new node has no children to compare, so only the removals above are reported.
      if (!newNode.d0()) {
        for (child in newNode as Iterable<q_2>) {
          val key = child.a;
          val childNode = child.b;
          // A key present in both nodes is reported only when its children differ by !=, so an
          // equal child produces no event.
          if (oldNode.Z(key)) {
            val oldChild = oldNode.X(key);
              if (oldChild != childNode) {
                val childIndexed = Va.m_2(childNode, t_2.a);
                val oldChildIndexed = Va.m_2(oldChild, t_2.a);
                accumulator.b(Sa.b_2(4, childIndexed, key, oldChildIndexed));
              }
          } else {
            val childIndexed = Va.m_2(childNode, t_2.a);
              accumulator.b(Sa.b_2(2, childIndexed, key, (null)));
          }
        }
      }
    }
    return newIndexed;
  }

  /**
   * A non-empty node gets a new wrapper built from indexed.a.V(node), which keeps the same c and b
   * as before.
   */
  override fun s(indexed: Va.m_2, node: Va.s_2): Va.m_2 {
    // An empty node has nothing to apply the value to, so it is returned as is.
    if (indexed.a.isEmpty) return indexed;
    return Va.m_2(indexed!!.a.V(node), indexed!!.c, indexed!!.b);
  }

  /**
   * Applies one child update and reports it: kind 1 when the new child is empty, 2 when the old
   * child is empty, and 4 otherwise. For example, setting key x from empty to 5 reports 2, and
   * from 5 back to empty reports 1.
   */
  override fun v(indexed: Va.m_2, key: Va.c, newChild: Va.s_2, path: Na.h_2, source: Ta.a_2, accumulator: Na.a_2?): Va.m_2 {
    val index = (payload as Va.l_2);
      // The node must carry this filter's index, so that the update keeps the same ordering.
      Qa.m_2.b("The index must match the filter", indexed.c === index);
      val node = indexed.a;
      val oldChild = node.X(key);
      // An unchanged child, compared at the given path and by emptiness, leaves the node as it is
      // and reports no change.
      if (oldChild.c0(path) == newChild.c0(path) && oldChild.isEmpty == newChild.isEmpty) return indexed;
        if (accumulator != null) {
      // An empty new child means a removal. The old child is reported as removed, and a missing
      // old child is only allowed when the node is a leaf.
      if (newChild.isEmpty) {
        if (node.Z(key)) {
          val childIndexed = Va.m_2(oldChild, t_2.a);
            accumulator.b(Sa.b_2(1, childIndexed, key, null))
        } else Qa.m_2.b("A child remove without an old child only makes sense on a leaf node", node.d0())
      } else if (oldChild.isEmpty) {
        val childIndexed = Va.m_2(newChild, t_2.a);
          accumulator.b(Sa.b_2(2, childIndexed, key, null))
      } else {
        val childIndexed = Va.m_2(newChild, t_2.a);
        val oldChildIndexed = Va.m_2(oldChild, t_2.a);
          accumulator.b(Sa.b_2(4, childIndexed, key, oldChildIndexed))
      }
    }
    // A leaf node that receives an empty child is returned unchanged, since there is no child to
    // remove from a leaf.
    return if (node.d0() && newChild.isEmpty) indexed else indexed.b(key, newChild);
  }

  /**
   * Tag 18 only. Any other payload fails the cast to Function1.
   */
  override fun q(input: M3.b_2): Any? {
    return (payload as kotlin.jvm.functions.Function1<Any?, Any?>).invoke(input);
  }

  /**
   * toTypedArray copies the set, so callers cannot change the cached names through the array they
   * get back.
   */
  override fun getComponentNames(): Array<String> {
    val componentNames = (payload as ReactInstance);
      val set = componentNames.d.l() as java.util.HashSet<String>;
      // An empty set is logged and turned into an empty array rather than returned as is.
      if (set.isEmpty()) {
        ReactInstance.h;
        M5.a_2.f("ReactInstance", "No ViewManager names found");
        return arrayOf();
      }
      return set.toTypedArray();
  }

  /**
   * Two locks are taken in turn: h while the context is checked, then e while the packages are
   * walked. The context found under the first lock is used under the second.
   */
  override fun p(viewManagerName: String): ViewManager<*, *>? {
    val reactInstanceManager = (payload as DefaultReactNativeHost).reactInstanceManager;
      val hasListeners = reactInstanceManager.h;
    val context: ReactApplicationContext?
    synchronized(hasListeners) {
      context = reactInstanceManager.b() as ReactApplicationContext?;
      // Without an active React instance no view manager can be created, so the lookup gives up
      // and returns null.
      if (context == null || !context.hasActiveReactInstance()) return null;
    }

    val singleOf = reactInstanceManager.e;
    synchronized(singleOf) {
      val iterator = reactInstanceManager.e as java.util.ArrayList<I6.j_2>;
        for (reactPackage in iterator) {
          if (reactPackage is I6.s_2) {
            // The first package that yields a manager for this name wins. Packages of other types
            // are skipped.
            val viewManager = reactPackage.createViewManager(context, viewManagerName);
              if (viewManager != null) {
                return viewManager;
              }
          }
        }
      return null;
    }
  }

  override fun l(): Collection<*>? {
    val reactInstanceManager = (payload as DefaultReactNativeHost).reactInstanceManager;
    // The section opens before any early return, and the finally block closes it on every path,
    // including the cached and no-context returns.
    r2.c.i("ReactInstanceManager.getViewManagerNames");
    try {
        var names = reactInstanceManager.d;
        // This first check reads the cache without the lock. It is repeated under the lock below,
        // so that two callers don't both build the name set.
        if (names != null) return names;
        val hasListeners = reactInstanceManager.h;
      val context: ReactApplicationContext?
      synchronized(hasListeners) {
        context = reactInstanceManager.b() as ReactApplicationContext?;
        if (context == null || !context.hasActiveReactInstance()) {
          M5.a_2.q("ReactNative", "Calling getViewManagerNames without active context");
          // With no active context, an empty list is returned and nothing is cached, so a later
          // call can try again.
          return Collections.EMPTY_LIST;
        }
      }
      val singleOf = reactInstanceManager.e;
    synchronized(singleOf) {
      names = reactInstanceManager.d;
        if (names != null) return names;
        // A HashSet, so names from several packages are merged without duplicates and come back in
        // no fixed order.
        val treeSet = java.util.HashSet<Any?>();
        val iterator = reactInstanceManager.e as java.util.ArrayList<I6.j_2>;
        for (reactPackage in iterator) {
          val list = java.util.ArrayList<Any?>();
            list.add("Package: " + reactPackage.javaClass.simpleName)
          // Each package opens its own trace section, which the matching endSection inside the
          // loop closes. The finally block closes the outer section.
          r2.c.i("ReactInstanceManager.getViewManagerName" + "");
            if (reactPackage is I6.s_2) {
              val viewManagerNames = reactPackage.getViewManagerNames(context);
              if (viewManagerNames != null) treeSet.addAll(viewManagerNames)
            } else {
              M5.a_2.r("ReactNative",
                "Package %s is not a ViewManagerOnDemandReactPackage, view managers will not be loaded",
                reactPackage.javaClass.simpleName);
            }
          android.os.Trace.endSection();
        }
        // The set is cached on the manager, so later calls return it without querying the packages
        // again.
        reactInstanceManager.d = treeSet;
        return reactInstanceManager.d
    }
    } finally {
      android.os.Trace.endSection();
    }
  }

  override fun k(): TaggedWrapper {
    return this
  }

  override fun m(): Boolean {
    return false
  }

  /**
   * On failure, tag 15 drains this session and the sessions listed before it, and tag 26 ignores
   * the error. Every other tag treats the payload as a b3.h_2 callback.
   */
  override fun x(e: Throwable) {
    when (tag) {
      15 -> {
        val session = (payload as K0.B0_2);
        // Pending items are run and the list is nulled under the session lock, so each item runs
        // at most once.
        synchronized(session.a) {
          val pending = session.j;
          if (pending != null) {
            for (item in pending as List<S_2>) {
              item.b()
            }
            session.j = null
          }
        }
        // N() on the session's t is called even when nothing was pending.
        session.t.N();
        val owner = session.b;
        // The owner's list is walked in order, so only the sessions listed ahead of this one are
        // reached.
        for (other in owner.r() as java.util.ArrayList<K0.B0_2>) {
          // Only the sessions listed before this one in the owner's list are drained. The walk
          // stops when it reaches this session.
          if (other === session) break;
          synchronized(other.a) {
            val pending = other.j;
            if (pending != null) {
              for (item in pending as List<S_2>) {
                item.b()
              }
              other.j = null
            }
          }
          other.t.N();
        }
        // The session is removed from the owner's set only after its own pending work and that of
        // the earlier sessions has been flushed.
        synchronized(owner.b) {
          (owner.e as java.util.LinkedHashSet<Any?>).remove(session);
        }
      }

      26 -> {}
      else -> {
        val callback = (payload as b3.h_2);
        // A timeout is passed on as an error. Any other failure completes the callback with an
        // empty list instead.
        if (e is TimeoutException) callback.b(e) else callback.a(Collections.EMPTY_LIST);
      }
    }
  }

  /**
   * Forwards the menu only when the view's r0 listener is set. Otherwise the call does nothing.
   */
  override fun n(menu: D0.m_2) {
    val r0 = (payload as androidx.appcompat.widget.ActionMenuView).r0;
    if (r0 != null) r0.n(menu);
  }

  override fun o(): N_2 = payload as N_2

  /**
   * Mirrors x. Tag 15 ignores the result, tag 26 runs the payload as b1.h_2, and other tags pass
   * the list to the callback's a, the method x calls with an empty list for errors other than
   * timeouts.
   */
  override fun onSuccess(result: Any?) {
    when (tag) {
      15 -> {
        val value = result as Void?;
      }

      26 -> {
        val value = result as Void?;
        (payload!!.run {
          this as b1.h_2
          this.run()
        });
      }
      else -> {
        val list = result as List<*>;
          // The result is copied, so later changes to the caller's list do not reach the callback.
          val arrayList = java.util.ArrayList<Any?>(list);
        (payload!!.run {
          this as b3.h_2
          this.a(arrayList)
        });
      }
    }
  }

  /**
   * The request is marked delivered before the response is posted to the executor.
   */
  open fun deliverResponse(request: p_2, response: E5.t_2, callback: W0.k_2) { request.markDelivered(); request.addMarker("post-response"); (payload as E5.f_2).execute(A4.f_2(request, response, callback, 3)); }

  /**
   * Packs the result and the list into one n_2, and the payload receives it through M.
   */
  open fun dispatchBatch(result: B5.g_2, list: List<*>) {
    val receiver: L0_2 = payload as Bd.t_2

    receiver.M(n_2(result, list))
  }

  /**
   * Throws JSONException when settings_version is missing or not an int, before any transform is
   * chosen. For example, version 3 uses V9.e_2(2), and version 2 is logged and uses O5.c(2).
   */
  @Throws(JSONException::class)
  open fun parseSettings(jsonObject: JSONObject): Fa.b_2 {
    val version = jsonObject.getInt("settings_version");
    // Only settings version 3 gets its own transform. Any other version is logged, and the default
    // transform is used.
    val transform: Fa.d_2 = if (version != 3) {
      android.util.Log.e("FirebaseCrashlytics",
        "Could not determine SettingsJsonTransform for settings version $version. Using default settings values.",
        null);
      O5.c(2);
    } else {
      V9.e_2(2);
    };
    // The payload must be the pb.d_2 that tag 21 builds.
    return transform.f(payload as pb.d_2, jsonObject);
  }

  companion object {
    @JvmStatic
    @Synchronized
    fun getInstance(context: Context): TaggedWrapper {
      // Only the application context is kept, so the shared instance does not hold on to a
      // shorter-lived context.
      val applicationContext = context.applicationContext;
      synchronized(TaggedWrapper::class.java) {
        // The instance is created lazily, once, under the class lock. Later calls get the same
        // instance whatever context they pass.
        var instance = sInstance;
        if (instance == null) {
          instance = TaggedWrapper(applicationContext);
          sInstance = instance;
        }
        return instance;
      }
    }
    /**
     * Holds the shared tag-0 wrapper. It stays null until the first getInstance call.
     */
    @JvmField
    var sInstance: TaggedWrapper? = null
  }
}
