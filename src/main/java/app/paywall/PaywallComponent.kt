package app.paywall

/** Entry point to the app component's paywall bindings. */
interface PaywallComponent
