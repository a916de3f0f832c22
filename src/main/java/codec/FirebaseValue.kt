package codec

import app.schema.FirebaseDecoder
import kotlinx.serialization.DeserializationStrategy

/** Decodes a value read from Firestore or the Realtime Database (maps, lists, primitives). */
fun <T> decodeFirebaseValue(deserializer: DeserializationStrategy<T>, value: Any?): T =
    deserializer.deserialize(FirebaseDecoder(value))
