/*
 * Shared IapProduct instance; its string becomes value and is what getValue and serialization see,
 * while toString returns a different fixed label, and equality ignores the string entirely.
 */
package app.schema;

/**
 * Product constant for the string "misato_pro_yearly_alternate".
 */
public final class ProYearlyAlternate extends IapProduct {
	public static final ProYearlyAlternate INSTANCE = new ProYearlyAlternate("misato_pro_yearly_alternate");

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ProYearlyAlternate)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 1200116043;
	}

	@Override
	public final String toString() {
		return "MisatoProYearlyAlternate";
	}

	public ProYearlyAlternate(String str) {
		super(str);
	}
}
