/*
 * A type-keyed singleton for "textureGenerator": every TextureGeneratorFunnel equals every other,
 * whatever string reached the constructor, and toString gives the display form with a capital
 * first letter.
 */
package ai.misato.schema;

/**
 * Singleton funnel for the wire value "textureGenerator", compared by type alone; the hash is a fixed constant
 * to match.
 */
public final class TextureGeneratorFunnel extends UpgradeFunnel {
    public static final TextureGeneratorFunnel textureGenerator = new TextureGeneratorFunnel("textureGenerator");

    public TextureGeneratorFunnel(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality looks only at the class, so an instance built with another string still equals
        // textureGenerator.
        return obj instanceof TextureGeneratorFunnel;
    }

    public final int hashCode() {
        // Every instance returns this same constant, as equals needs when all instances are equal.
        return -1812786786;
    }

    public final String toString() {
        return "TextureGenerator";
    }
}
