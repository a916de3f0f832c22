/*
 * Peeks at the lexer's next token code and hands the read to the reader. Codes 1 and 0 choose
 * readPrimitive with true or false, 6 chooses readValue with this scope, and 8 chooses readArray.
 */
package app.json.tree

import app.download.ElementReader
import app.json.lexer.JsonLexer
import kotlin.DeepRecursiveScope
import kotlinx.serialization.json.JsonElement

class ElementReadLambda(private val reader: ElementReader) {
    suspend operator fun DeepRecursiveScope<Unit, JsonElement>.invoke(): JsonElement {
        val lexer = reader.lexer as JsonLexer
        // Peeking leaves the token in place, so the chosen reader consumes it. Any code other than
        // 0, 1, 6 or 8 ends in lexer.fail.
        val token = lexer.peekToken()
        return when {
            token == 1.toByte() -> reader.readPrimitive(true)
            token == 0.toByte() -> reader.readPrimitive(false)
            token == 6.toByte() -> {
                reader.readValue(this)
            }

            token == 8.toByte() -> {
                reader.readArray()
            }

            else -> lexer.fail("Can't begin reading element, unexpected token")
        }
    }
}
