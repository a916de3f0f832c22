package app.download2

/** The app-scope component's own entry point, which the Application exposes. */
interface AppComponentBase
