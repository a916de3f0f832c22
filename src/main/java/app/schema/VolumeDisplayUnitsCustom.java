/*
 * Open VolumeDisplayUnits subclass holding any string; equality is identity-based.
 */
package app.schema;

public final class VolumeDisplayUnitsCustom extends VolumeDisplayUnits {
	public VolumeDisplayUnitsCustom(String str) {
		super(str);
	}
}
