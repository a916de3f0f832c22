/*
 * Maps an integer selector to one of 30 routines behind a single (T) -> R function type: invoke
 * casts the input to what the chosen branch expects, builds or reads a result, and unchecked-casts
 * it to R. Callers must pair switchValue with matching T and R; a wrong input type throws
 * ClassCastException at the branch's cast, while a wrong R fails only where the result is used.
 */
package ai.misato.react

import dagger.hilt.EntryPoints
import ai.misato.analytics.AnalyticsService
import ai.misato.core.Gravity
import android.content.Context
import android.hardware.SensorEvent
import androidx.credentials.CredentialManager
import app.ui.DeviceFlowSource
import app.renrevel.StatsigComponent
import app.renrevel.StatsigDependencies
import app.renrevel.StatsigApi
import app.renrevel.InitializationMonitor
import app.renrevel.UpdatesMonitor
import app.analytics.CompositeAnalytics
import app.analytics.AnalyticsInstances
import app.misato.filters.DismissalStore
import app.misato.filters.ThresholdRepository
import app.misato.filters.SnoozeController
import app.misato.files.LocalStorageContext
import app.datastore.dataStore
import app.misato.filters.dismissalStore
import app.misato.filters.thresholdRepository
import app.misato.session.FirebaseAuthService
import app.misato.session.SessionHolder
import app.misato.form.createUserContextManager
import client.FlowSink
import app.firebase.FirebaseClient
import provider.AppVersionProvider
import provider.AppVersionSelection
import kotlin.Unit
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import app.location.ActionDispatcher
import ai.misato.schema.LibraryItem
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import kotlinx.serialization.json.Json

// Runs one of several small functions, chosen by switchValue.
class ReactSwitchFunction<T, R>(val switchValue: Int) : (T) -> R {
    /**
     * Any TypeReference selects branch 20, which takes a KTypeProjection and always yields the
     * string "*"; the reference is not stored.
     */
    constructor(reference: TypeReference) : this(20)

    /**
     * Branches 0 to 28 match exactly; every other value, negatives included, falls to the else
     * branch, which expects a DefaultRequest builder.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: T): R {
        return when (switchValue) {
            0 -> with(ReactNativeRoute) { (value as List<LibraryItem>).schemaValues() }
            1 -> with(ReactNativeRoute) { (value as List<ai.misato.schema.Capture>).captureValues() }
            2 -> {
                val context = value as Context
                val contextAnalytics = CompositeAnalytics(context)
                // The list holds the shared primary instance, one built from this context, then
                // the shared secondary instance, all wrapped in a new CompositeAnalytics.
                val services = listOf<AnalyticsService>(
                    AnalyticsInstances.primary,
                    contextAnalytics,
                    AnalyticsInstances.secondary
                )
                CompositeAnalytics(services)
            }
            3 -> {
                val context = value as Context
                SessionHolder.authHolder
                FirebaseAuthService(context)
            }
            4 -> {
                // Non-Throwable input fails the cast; any Throwable is otherwise ignored and Unit
                // returned.
                value as Throwable
                Unit
            }
            5 -> value as Boolean
            6 -> !(value as Boolean)
            7 -> {
                // The entry point is looked up on the application context, so an Activity or other
                // Context can be passed; each call does a new lookup.
                val applicationContext = (value as Context).applicationContext
                EntryPoints.get(applicationContext, StatsigComponent::class.java)
                    .updateScheduler.get()
            }
            8 -> {
                value as Context
                StatsigDependencies(StatsigApi(), InitializationMonitor(), UpdatesMonitor())
            }
            9 -> LocalStorageContext(
                (value as Context).filesDir.path,
                value.cacheDir.path
            )

            10 -> {
                val context = value as Context
                ThresholdRepository(
                    context.dataStore,
                    AppVersionProvider(::AppVersionSelection)
                )
            }

            11 -> {
                value as Context
                DismissalStore(value.dataStore)
            }
            12 -> {
                val context = value as Context
                // The repository and store come from the context's thresholdRepository and
                // dismissalStore extension properties.
                SnoozeController(context.thresholdRepository, context.dismissalStore)
            }
            13 -> {
                CredentialManager.create(value as Context)
            }
            // Branches 14 to 18 need an object that is both a FlowSink and a FirebaseClient; each
            // reads one flow, and branch 15 wraps accountFlow in a DeviceFlowSource with 24 as
            // second argument.
            14 -> (value as FlowSink as FirebaseClient).captureFlow
            15 -> DeviceFlowSource((value as FlowSink as FirebaseClient).accountFlow, 24)
            16 -> (value as FlowSink as FirebaseClient).albumFlow
            17 -> (value as FlowSink as FirebaseClient).sceneFlow
            18 -> (value as FlowSink as FirebaseClient).sharedCaptureFlow
            19 -> createUserContextManager(value as Context)
            20 -> {
                value as KTypeProjection
                "*"
            }
            21 -> {
                // Destructuring takes the first three sensor values and throws if there are fewer;
                // each is divided by -9.8, so 9.8 becomes -1.0 and -4.9 becomes 0.5.
                val (x, y, z) = (value as SensorEvent).values
                Gravity(x / -9.8f, y / -9.8f, z / -9.8f)
            }
            22 -> value
            // Branches 23, 24, 26 and 27 negate an Int (5 gives -5) and 25 returns it unchanged;
            // Int.MIN_VALUE negates to itself.
            23 -> -(value as Int)
            24 -> -(value as Int)
            25 -> value as Int
            26 -> -(value as Int)
            27 -> -(value as Int)
            28 -> {
                val config = value as ContentNegotiationConfig
                // The Json instance is set up by applying ActionDispatcher(1) to its builder, then
                // registered as the converter for application/json.
                val json = Json { ActionDispatcher(1).invoke(this) }
                val contentType = ContentType.Application.Json
                val converter = KotlinxSerializationConverter(json)
                config.register(contentType, converter)
                Unit
            }
            else -> {
                val builder = value as DefaultRequest.DefaultRequestBuilder
                // ActionDispatcher(0) is applied to the request's URL builder; its result is
                // discarded and Unit returned.
                ActionDispatcher(0).invoke(builder.url)
                Unit
            }
        } as R
    }
}
