package app.alert

/** The actions row of an alert; [dismiss] closes the alert. */
class AlertScope(val dismiss: () -> Unit)
