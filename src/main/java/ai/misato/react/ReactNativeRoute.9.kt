package ai.misato.react

/**
 * Turns any exception from block into null, the same as a null result.
 */
private inline fun <T> tryDecode(block: () -> T?) =
	try {
		block()
	} catch (e: Exception) {
		null
	}
