package ai.misato.react

import ae.EntryPointLookup
import ai.misato.analytics.AnalyticsService
import ai.misato.core.Gravity
import android.content.Context
import android.hardware.SensorEvent
import app.download2.AppComponent
import C3.CredentialsStore
import C4.DeviceFlowSource
import app.renrevel.StatsigEntryPoint
import app.renrevel.StatsigDependencies
import e.CompositeAnalytics
import e.AnalyticsProviders
import app.misato.filters.DismissalStore
import app.misato.filters.ThresholdRepository
import app.misato.filters.SnoozeController
import app.misato.files.LocalStorageContext
import i.appDataStore
import i.dismissalStore
import i.thresholdRepository
import app.misato.session.FirebaseAuthService
import app.misato.session.SessionHolder
import app.misato.form.createUserContextManager
import l.FlowSink
import app.firebase.FirebaseClient
import Y.SettingsScreenEffect
import kotlin.Unit
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import app.location.ActionDispatcher
import w9.ContentEncoder
import yc.PluginConfig
import Fc.ContentTypes
import Fc.ConverterFilter
import Qc.JsonConverterAdapter
import yc.ConverterFilters
import yc.ConverterRegistration
import xc.DefaultRequestBuilder
import r2.SerializerFactory

// Runs one of several small functions, chosen by switchValue.
class ReactSwitchFunction<T, R>(val switchValue: Int) : (T) -> R {
    /**
     * This constructor always selects case 20.
     */
    constructor(reference: TypeReference) : this(20)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: T): R {
        // Each case casts value to the type it expects, so a mismatched input throws
        // ClassCastException; the result is cast unchecked to R.
        return when (switchValue) {
            0 -> ReactNativeRoute.schemaValues(value as List<*>)
            1 -> ReactNativeRoute.captureValues(value as List<*>)
            2 -> {
                val context = value as Context
                val contextAnalytics = CompositeAnalytics(context)
                val services = listOf<AnalyticsService>(
                    AnalyticsProviders.primary,
                    contextAnalytics,
                    AnalyticsProviders.secondary
                )
                CompositeAnalytics(services)
            }
            3 -> {
                val context = value as Context
                // Reads the holder only for its side effect of being accessed; the value is
                // discarded.
                SessionHolder.authHolder
                FirebaseAuthService(context)
            }
            4 -> {
                // The throwable is only type-checked, then ignored.
                value as Throwable
                Unit
            }
            5 -> value as Boolean
            6 -> !(value as Boolean)
            7 -> {
                // Uses the application context so the entry point is looked up at app scope rather
                // than on an activity.
                val applicationContext = (value as Context).applicationContext
                (EntryPointLookup.get(applicationContext, StatsigEntryPoint::class.java) as AppComponent)
                    .updateScheduler.get()
            }
            8 -> {
                value as Context
                StatsigDependencies()
            }
            9 -> LocalStorageContext(
                (value as Context).filesDir.path,
                value.cacheDir.path
            )

            10 -> {
                val context = value as Context
                ThresholdRepository(
                    context.appDataStore,
                    SettingsScreenEffect(context, 2)
                )
            }

            11 -> {
                value as Context
                DismissalStore()
            }
            12 -> {
                val context = value as Context
                SnoozeController(context.thresholdRepository, context.dismissalStore)
            }
            13 -> {
                value as Context
                CredentialsStore()
            }
            // Cases 14 to 18 need a value that is both FlowSink and FirebaseClient.
            14 -> (value as FlowSink as FirebaseClient).captureFlow
            15 -> DeviceFlowSource((value as FlowSink as FirebaseClient).authStateFlow, 24)
            16 -> (value as FlowSink as FirebaseClient).albumFlow
            17 -> (value as FlowSink as FirebaseClient).sceneFlow
            18 -> (value as FlowSink as FirebaseClient).sharedCaptureFlow
            19 -> createUserContextManager(value as Context)
            20 -> {
                // Any projection maps to "*"; the projection itself is not inspected.
                value as KTypeProjection
                "*"
            }
            21 -> {
                val (x, y, z) = (value as SensorEvent).values
                // Scales by -9.8 so one g at rest maps to magnitude 1 with the sign flipped; a
                // reading of (0, 0, 9.8) gives (0, 0, -1). The destructuring needs at least three
                // values.
                Gravity(x / -9.8f, y / -9.8f, z / -9.8f)
            }
            22 -> value
            // Int cases negate or pass through; with Int.MIN_VALUE, negation overflows back to the
            // same value.
            23 -> -(value as Int)
            24 -> -(value as Int)
            25 -> value as Int
            26 -> -(value as Int)
            27 -> -(value as Int)
            28 -> {
                val config = value as PluginConfig
                val json = SerializerFactory.create(ActionDispatcher(1))
                val contentType = ContentTypes.json
                val converter = JsonConverterAdapter(json)
                val matcher: ConverterFilter =
                    if (contentType == contentType) ConverterFilters else ContentEncoder(contentType)
                // Appends to the config's registrations, so running this twice adds a duplicate
                // JSON converter.
                config.registrations.add(ConverterRegistration(converter, contentType, matcher))
                Unit
            }
            else -> {
                // Every unmatched switchValue, including negatives, lands here and must carry a
                // DefaultRequestBuilder.
                val builder = value as DefaultRequestBuilder
                ActionDispatcher(0).invoke(builder.headers)
                Unit
            }
        } as R
    }
}
