/*
 * Single-method interface that maps one float value to another.
 */
package app.graphics;

public interface FloatMapper {
   float map(float value);
}
