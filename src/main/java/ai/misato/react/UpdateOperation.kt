/*
 * Pairs four update operations, each with a name and a sentinel string.
 */
package ai.misato.react

/**
 * Represents special field update values
 */
enum class UpdateOperation(val operation: String, val fieldValue: String) {
	DeleteField("deleteField", "\$\$deleteField\$\$"),
	Increment("increment", "\$\$increment\$\$"),
	ArrayUnion("arrayUnion", "\$\$arrayUnion\$\$"),
	ArrayRemove("arrayRemove", "\$\$arrayRemove\$\$");

	companion object {
		/**
		 * ReadableArray.unwrap calls this on an array's first string element to pick a
		 * substitution, and it returns null when the string matches no sentinel.
		 */
		fun fromFieldValue(fieldValue: String) = when (fieldValue) {
			DeleteField.fieldValue -> DeleteField
			Increment.fieldValue -> Increment
			ArrayUnion.fieldValue -> ArrayUnion
			ArrayRemove.fieldValue -> ArrayRemove
			else -> null
		}

		/**
		 * Defaults to all entries; for example, toMap(listOf(Increment)) gives
		 * {increment=$$increment$$}.
		 */
		fun toMap(values: List<UpdateOperation> = entries) =
			values.associate { Pair(it.operation, it.fieldValue) }
	}
}
