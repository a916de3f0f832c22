package app.credentials

import android.os.Bundle

open class CustomCredential : CredentialInfo {
    constructor(data: Bundle, type: String) : super(data, type) {
        // An empty type is rejected after the superclass constructor has already run.
        if (type.length <= 0) throw IllegalArgumentException("type should not be empty")
    }
}
