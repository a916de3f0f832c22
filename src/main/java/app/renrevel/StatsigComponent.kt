package app.renrevel

import dagger.internal.Provider

/** Entry point to the component's Statsig bindings, as EntryPoints looks it up at app scope. */
interface StatsigComponent {
    /** The component's StatsigDependencies. */
    val updateScheduler: Provider<Any>
}

/** Entry point to the component's feature gates. */
interface RenreVelComponent
