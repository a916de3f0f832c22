/*
 * Style spec whose create builds a ComposerScope from a ModifierInput.
 */
package app.graphics;

public interface ElementFactory extends StyleSpec {
   ComposerScope create(ModifierInput input);
}
