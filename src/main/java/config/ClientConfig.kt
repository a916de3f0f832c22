package config

import app.bridge3.WrappedAdapter

/** The upload's client settings (kind 6) over the user's folder repository [adapter]; the folder selector holds it. */
class ClientConfig(val adapter: WrappedAdapter, val kind: Int)
