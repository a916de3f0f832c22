/*
 * Immutable record of four int counts and two float figures, serialized through
 * RenderInfo$Companion using the descriptor built at the bottom. The constructor takes the two
 * floats first, then the ints in declaration order. toMap exposes the fields as an ordered map,
 * and equals, hashCode and toString all cover the same six fields, so value-equal instances behave
 * alike in hash collections.
 */
package app.schema;

import ai.misato.schema.RenderInfo$Companion;

import java.util.LinkedHashMap;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.Serializable;

import app.dispatch.ToStringHelper;


import support.Util;

import formatting.DescriptorFieldHelpers;

import descriptors.DescriptorFactory;

@Serializable(with = RenderInfo$Companion.class)
public final class RenderInfo {

	public final int fullVertexIndexCount;

	public final int halfVertexIndexCount;

	public final int plainVertexCount;

	public final int texturedVertexCount;

	public final float baseTextureConsumption;

	public final float litTextureConsumption;

	/**
	 * Argument order differs from field order: new RenderInfo(0.5f, 0.25f, 10, 5, 8, 4) sets
	 * baseTextureConsumption 0.5, litTextureConsumption 0.25, then fullVertexIndexCount 10,
	 * halfVertexIndexCount 5, plainVertexCount 8, texturedVertexCount 4.
	 */
	public RenderInfo(float f, float f2, int i, int i2, int i3, int i4) {
		this.fullVertexIndexCount = i;
		this.halfVertexIndexCount = i2;
		this.plainVertexCount = i3;
		this.texturedVertexCount = i4;
		this.baseTextureConsumption = f;
		this.litTextureConsumption = f2;
	}

	public final LinkedHashMap toMap() {
		// LinkedHashMap keeps insertion order, so callers see the keys in field order; the values
		// are boxed Integer and Float objects.
		LinkedHashMap linkedHashMap = new LinkedHashMap();
		linkedHashMap.put("fullVertexIndexCount", Integer.valueOf(this.fullVertexIndexCount));
		linkedHashMap.put("halfVertexIndexCount", Integer.valueOf(this.halfVertexIndexCount));
		linkedHashMap.put("plainVertexCount", Integer.valueOf(this.plainVertexCount));
		linkedHashMap.put("texturedVertexCount", Integer.valueOf(this.texturedVertexCount));
		linkedHashMap.put("baseTextureConsumption", Float.valueOf(this.baseTextureConsumption));
		linkedHashMap.put("litTextureConsumption", Float.valueOf(this.litTextureConsumption));
		return linkedHashMap;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RenderInfo)) {
			return false;
		}
		RenderInfo renderInfo = (RenderInfo) obj;
		if (this.fullVertexIndexCount != renderInfo.fullVertexIndexCount) {
			return false;
		}
		if (this.halfVertexIndexCount != renderInfo.halfVertexIndexCount) {
			return false;
		}
		if (this.plainVertexCount != renderInfo.plainVertexCount) {
			return false;
		}
		if (this.texturedVertexCount != renderInfo.texturedVertexCount) {
			return false;
		}
		// Float.compare instead of == makes NaN equal to itself and tells 0.0f from -0.0f,
		// consistent with Float.hashCode.
		return Float.compare(this.baseTextureConsumption, renderInfo.baseTextureConsumption) == 0 && Float.compare(this.litTextureConsumption, renderInfo.litTextureConsumption) == 0;
	}

	@Override
	public final int hashCode() {
		// Folds the ints innermost first, starting from Integer.hashCode(fullVertexIndexCount) *
		// 31 with 31 passed at each step, then baseTextureConsumption, and finally adds
		// Float.hashCode(litTextureConsumption).
		return Float.hashCode(this.litTextureConsumption) + Util.hashCombineFloat(this.baseTextureConsumption, androidx.lifecycle.V_2.r(this.texturedVertexCount, androidx.lifecycle.V_2.r(this.plainVertexCount, androidx.lifecycle.V_2.r(this.halfVertexIndexCount, Integer.hashCode(this.fullVertexIndexCount) * 31, 31), 31), 31), 31);
	}

	@Override
	public final String toString() {
		// The helpers receive the labels and int values in field order; the float fields and the
		// closing parenthesis are appended below.
		StringBuilder p = ToStringHelper.startBuilder("RenderInfo(fullVertexIndexCount=", this.fullVertexIndexCount, ", halfVertexIndexCount=", this.halfVertexIndexCount, ", plainVertexCount=");
		DescriptorFieldHelpers.appendInts(p, this.plainVertexCount, ", texturedVertexCount=", this.texturedVertexCount, ", baseTextureConsumption=");
		p.append(this.baseTextureConsumption);
		p.append(", litTextureConsumption=");
		p.append(this.litTextureConsumption);
		p.append(")");
		return p.toString();
	}

	public static final RenderInfo$Companion Companion = new RenderInfo$Companion();

	public static final SerialDescriptor descriptor = DescriptorFactory.buildClassDescriptor("ai.misato.schema.RenderInfo", new SerialDescriptor[0], new SchemaDescriptorBuilder(27));
}
