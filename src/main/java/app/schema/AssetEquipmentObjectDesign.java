/*
 * Shared UseCase instance built from "assetEquipmentObjectDesign"; equality checks only the class,
 * so every AssetEquipmentObjectDesign matches INSTANCE with one constant hash, and toString
 * returns the capitalized label.
 */
package app.schema;

public final class AssetEquipmentObjectDesign extends UseCase {
	public static final AssetEquipmentObjectDesign INSTANCE = new AssetEquipmentObjectDesign("assetEquipmentObjectDesign");

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof AssetEquipmentObjectDesign)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 988320814;
	}

	@Override
	public final String toString() {
		return "AssetEquipmentObjectDesign";
	}

	public AssetEquipmentObjectDesign(String str) {
		super(str);
	}
}
