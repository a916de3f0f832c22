/*
 * Holds one scene layer in three public final fields and turns it into a map for storage.
 * Serialization is delegated to SceneTransformLayerCompanion through the @Serializable annotation.
 * The static descriptor names the class under its serial name without listing any elements. The
 * constructor stores its arguments without checks or copies.
 */
package app.schema;

import ai.misato.schema.SceneTransformLayerCompanion;

import kotlinx.serialization.Serializable;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlinx.serialization.descriptors.SerialDescriptor;

import support.Util;

import kotlin.Unit;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/**
 * Serializable scene layer holding an action type, a layer id and a transformation list.
 */
@Serializable(with = SceneTransformLayerCompanion.class)
public final class SceneTransformLayer {
  public static final SceneTransformLayerCompanion Companion;
  public final ActionType type;
  public final String layerId;
  /**
   * A raw ArrayList, so element types go unchecked; the layer's equals and hashCode follow the
   * list's element-wise equals and hashCode.
   */
  public final ArrayList transformation;

  /**
   * Class descriptor built under the fully qualified serial name; renaming it would change
   * serialization.
   */
  public static final SerialDescriptor descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("ai.misato.schema.Scene.TransformLayer", new SerialDescriptor[0], builder -> Unit.INSTANCE);

  static {
    SceneTransformLayerCompanion scene$transformLayer$Companion = SceneTransformLayerCompanion.INSTANCE;
    // Companion stays null until this block runs at class initialization, after the descriptor
    // field above it has been built.
    Companion = scene$transformLayer$Companion;
  }

  public SceneTransformLayer(ActionType type, String layerId, ArrayList transformation) {
    super();
    this.type = type;
    this.layerId = layerId;
    this.transformation = transformation;
  }

  /**
   * Builds a map in insertion order: type, layerId, transformation. The type is written as its raw
   * value, not as the object.
   */
  public final LinkedHashMap toMap() {
    LinkedHashMap map = new LinkedHashMap();
    // Throws if type is null.
    map.put("type", this.type.rawValue);
    map.put("layerId", this.layerId);
    // The list itself goes into the map, so later changes to it show through the returned map.
    map.put("transformation", this.transformation);
    return map;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other instanceof SceneTransformLayer) {
      SceneTransformLayer that = (SceneTransformLayer) other;
      // Compares all three fields; type and layerId must be non-null or this throws.
      if (this.type.equals(that.type) && this.layerId.equals(that.layerId) && this.transformation.equals(that.transformation)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Combines the fields as type*31, then layerId with multiplier 31, then adds the
    // transformation hash. Equal objects must keep giving equal hashes.
    int hash = Util.hashCombineString(this.type.hashCode() * 31, 31, this.layerId);
    // An empty transformation adds 1, the hash of an empty ArrayList, to the combined hash.
    return this.transformation.hashCode() + hash;
  }

  @Override
  public final String toString() {
    return "TransformLayer(type=" + this.type + ", layerId=" + this.layerId + ", transformation=" + this.transformation + ")";
  }
}
