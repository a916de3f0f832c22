/*
 * Holds a capture session's metadata as sixteen nullable, final fields and converts it to and from
 * a structured encoding with kotlinx.serialization. The nested $serializer builds one descriptor
 * whose element indexes 0 to 15 follow the field order. deserialize reads elements either in one
 * fixed pass or by index in a loop, records each element it read as a bit in seenFields, and hands
 * that mask to the seenFields constructor, which nulls any field whose bit is clear. serialize
 * walks the same indexes in the same order, writing each field through its nullable child
 * serializer. equals, hashCode and toString all read every one of the sixteen fields, and the
 * six-argument constructor builds a session from a few values, leaving the rest null.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.Intrinsics;
import com.google.android.gms.internal.firebase_auth_api.ToStringHelper;

import model.BatchJob;
import model.LidarPreset;
import model.SampleOrdering;
import model.SessionModeValue;

import errors.UnknownFieldException;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import builtins.BuiltinSerializers;

import io.BooleanSerializer;
import io.DoubleSerializer;
import io.FloatSerializer;
import io.GeneratedSerializer;
import io.IntSerializer;
import io.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import support.SerializationHelper;

/**
 * No field has a setter, so a session is fixed once constructed and any change means building a
 * new instance.
 */
public final class CaptureSession {
   /**
    * Shared holder whose serializer() hands out the single $serializer instance, the entry point
    * callers use to encode or decode a session.
    */
   public static final CaptureSession.Companion Companion = new CaptureSession.Companion();
   /**
    * Field order from mode down to error matches element indexes 0 to 15 in the descriptor and
    * bits 0 to 15 of seenFields. Reordering or inserting a field means updating the descriptor,
    * both constructors, deserialize, serialize and childSerializers together.
    */
   public final SessionMode mode;
   public final Integer untexturedMeshVertexCount;
   public final Float untexturedMeshSurfaceArea;
   public final LidarPreset estimatedLidarPreset;
   public final GeoData geoData;
   public final ObjectCaptureJob job;
   public final BatchJob batchJob;
   public final SampleOrdering sampleOrdering;
   public final Boolean imported;
   public final String cameraMake;
   public final String cameraModel;
   public final String device;
   public final String appVersion;
   public final Boolean drone;
   public final Double duration;
   public final String error;

   // A set bit in mask replaces the matching argument (or the default mode for bit 0) with null.
   public CaptureSession(GeoData geoData, SampleOrdering sampleOrdering, String device, Boolean drone, Double duration, int mask) {
      // Bit 0 only picks between the fixed default mode and null; no mode argument is taken.
      SessionModeValue defaultMode = SessionModeValue.DEFAULT;
      SessionModeValue selectedMode = (mask & 1) != 0 ? null : defaultMode;
      // The other tested bits sit at the same positions as the descriptor's element indexes: 0x10
      // is index 4 (geoData), 0x80 index 7, 0x800 index 11, 0x2000 index 13 and 0x4000 index 14.
      // For example mask 0x4010 nulls geoData and duration and keeps sampleOrdering, device and
      // drone as passed.
      GeoData selectedGeoData = (mask & 0x10) != 0 ? null : geoData;
      SampleOrdering selectedOrdering = (mask & 0x80) != 0 ? null : sampleOrdering;
      String selectedDevice = (mask & 0x800) != 0 ? null : device;
      Boolean selectedDrone = (mask & 0x2000) != 0 ? null : drone;
      Double selectedDuration = (mask & 0x4000) != 0 ? null : duration;
      this.mode = selectedMode;
      // Fields with no matching parameter are null from this constructor whatever the mask holds,
      // and bits other than the six tested are ignored.
      this.untexturedMeshVertexCount = null;
      this.untexturedMeshSurfaceArea = null;
      this.estimatedLidarPreset = null;
      this.geoData = selectedGeoData;
      this.job = null;
      this.batchJob = null;
      this.sampleOrdering = selectedOrdering;
      this.imported = null;
      this.cameraMake = null;
      this.cameraModel = null;
      this.device = selectedDevice;
      this.appVersion = null;
      this.drone = selectedDrone;
      this.duration = selectedDuration;
      this.error = null;
   }

   /**
    * Called by deserialize: bit i of seenFields says whether element i was read, and a clear bit
    * forces that field to null even if a non-null argument was passed. Example: seenFields 0x11
    * sets bits 0 and 4, so mode and geoData are kept and the other fourteen fields become null.
    */
   public CaptureSession(int seenFields, SessionMode mode, Integer untexturedMeshVertexCount, Float untexturedMeshSurfaceArea, LidarPreset estimatedLidarPreset, GeoData geoData, ObjectCaptureJob job, BatchJob batchJob, SampleOrdering sampleOrdering, Boolean imported, String cameraMake, String cameraModel, String device, String appVersion, Boolean drone, Double duration, String error) {
      // No field is required, so this check never fires.
      if ((seenFields & 0) != 0) {
         SerializationHelper.throwMissingFieldException(seenFields, 0, $serializer.INSTANCE.getDescriptor());
         throw null;
      }

      // Each block below tests one bit and follows the same pattern, with masks doubling from 1 up
      // to 0x8000 for indexes 0 to 15.
      if ((seenFields & 1) == 0) {
         this.mode = null;
      } else {
         this.mode = mode;
      }

      if ((seenFields & 2) == 0) {
         this.untexturedMeshVertexCount = null;
      } else {
         this.untexturedMeshVertexCount = untexturedMeshVertexCount;
      }

      if ((seenFields & 4) == 0) {
         this.untexturedMeshSurfaceArea = null;
      } else {
         this.untexturedMeshSurfaceArea = untexturedMeshSurfaceArea;
      }

      if ((seenFields & 8) == 0) {
         this.estimatedLidarPreset = null;
      } else {
         this.estimatedLidarPreset = estimatedLidarPreset;
      }

      if ((seenFields & 16) == 0) {
         this.geoData = null;
      } else {
         this.geoData = geoData;
      }

      if ((seenFields & 32) == 0) {
         this.job = null;
      } else {
         this.job = job;
      }

      if ((seenFields & 64) == 0) {
         this.batchJob = null;
      } else {
         this.batchJob = batchJob;
      }

      if ((seenFields & 128) == 0) {
         this.sampleOrdering = null;
      } else {
         this.sampleOrdering = sampleOrdering;
      }

      if ((seenFields & 256) == 0) {
         this.imported = null;
      } else {
         this.imported = imported;
      }

      if ((seenFields & 512) == 0) {
         this.cameraMake = null;
      } else {
         this.cameraMake = cameraMake;
      }

      if ((seenFields & 1024) == 0) {
         this.cameraModel = null;
      } else {
         this.cameraModel = cameraModel;
      }

      if ((seenFields & 2048) == 0) {
         this.device = null;
      } else {
         this.device = device;
      }

      if ((seenFields & 4096) == 0) {
         this.appVersion = null;
      } else {
         this.appVersion = appVersion;
      }

      if ((seenFields & 8192) == 0) {
         this.drone = null;
      } else {
         this.drone = drone;
      }

      if ((seenFields & 16384) == 0) {
         this.duration = null;
      } else {
         this.duration = duration;
      }

      // 0x8000 is 32768, bit 15, the last element index; all sixteen bits together make 65535, the
      // value deserialize uses when every element was read.
      if ((seenFields & 0x8000) == 0) {
         this.error = null;
      } else {
         this.error = error;
      }

   }

   /**
    * Checks identity first, then type, then compares the sixteen fields in declaration order and
    * returns false at the first pair that differs, so equality covers every field.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CaptureSession)) {
         return false;
      } else {
         CaptureSession session = (CaptureSession)other;
         if (!Intrinsics.areEqual(this.mode, session.mode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.untexturedMeshVertexCount, session.untexturedMeshVertexCount)) {
            return false;
         } else if (!Intrinsics.areEqual(this.untexturedMeshSurfaceArea, session.untexturedMeshSurfaceArea)) {
            return false;
         } else if (!Intrinsics.areEqual(this.estimatedLidarPreset, session.estimatedLidarPreset)) {
            return false;
         } else if (!Intrinsics.areEqual(this.geoData, session.geoData)) {
            return false;
         } else if (!Intrinsics.areEqual(this.job, session.job)) {
            return false;
         } else if (!Intrinsics.areEqual(this.batchJob, session.batchJob)) {
            return false;
         } else if (!Intrinsics.areEqual(this.sampleOrdering, session.sampleOrdering)) {
            return false;
         } else if (!Intrinsics.areEqual(this.imported, session.imported)) {
            return false;
         } else if (!Intrinsics.areEqual(this.cameraMake, session.cameraMake)) {
            return false;
         } else if (!Intrinsics.areEqual(this.cameraModel, session.cameraModel)) {
            return false;
         } else if (!Intrinsics.areEqual(this.device, session.device)) {
            return false;
         } else if (!Intrinsics.areEqual(this.appVersion, session.appVersion)) {
            return false;
         } else if (!Intrinsics.areEqual(this.drone, session.drone)) {
            return false;
         } else if (!Intrinsics.areEqual(this.duration, session.duration)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.error, session.error);
         }
      }
   }

   /**
    * Folds the fields with a multiply-by-31 scheme, counting a null field as 0, and int overflow
    * simply wraps. With every field null the result is 0; with only error set it equals
    * error.hashCode(), since each earlier step multiplies 0 by 31. It reads the same sixteen
    * fields equals compares.
    */
   @Override
   public final int hashCode() {
      int result = (this.mode == null ? 0 : this.mode.hashCode()) * 31;
      result = (result + (this.untexturedMeshVertexCount == null ? 0 : this.untexturedMeshVertexCount.hashCode())) * 31;
      result = (result + (this.untexturedMeshSurfaceArea == null ? 0 : this.untexturedMeshSurfaceArea.hashCode())) * 31;
      result = (result + (this.estimatedLidarPreset == null ? 0 : this.estimatedLidarPreset.hashCode())) * 31;
      result = (result + (this.geoData == null ? 0 : this.geoData.hashCode())) * 31;
      result = (result + (this.job == null ? 0 : this.job.hashCode())) * 31;
      result = (result + (this.batchJob == null ? 0 : this.batchJob.hashCode())) * 31;
      result = (result + (this.sampleOrdering == null ? 0 : this.sampleOrdering.hashCode())) * 31;
      result = (result + (this.imported == null ? 0 : this.imported.hashCode())) * 31;
      result = (result + (this.cameraMake == null ? 0 : this.cameraMake.hashCode())) * 31;
      result = (result + (this.cameraModel == null ? 0 : this.cameraModel.hashCode())) * 31;
      result = (result + (this.device == null ? 0 : this.device.hashCode())) * 31;
      result = (result + (this.appVersion == null ? 0 : this.appVersion.hashCode())) * 31;
      result = (result + (this.drone == null ? 0 : this.drone.hashCode())) * 31;
      result = (result + (this.duration == null ? 0 : this.duration.hashCode())) * 31;
      return result + (this.error == null ? 0 : this.error.hashCode());
   }

   /**
    * Prints every field as name=value in declaration order inside CaptureSession(...);
    * StringBuilder.append writes a null field as the text null.
    */
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("CaptureSession(mode=");
      builder.append(this.mode);
      builder.append(", untexturedMeshVertexCount=");
      builder.append(this.untexturedMeshVertexCount);
      builder.append(", untexturedMeshSurfaceArea=");
      builder.append(this.untexturedMeshSurfaceArea);
      builder.append(", estimatedLidarPreset=");
      builder.append(this.estimatedLidarPreset);
      builder.append(", geoData=");
      builder.append(this.geoData);
      builder.append(", job=");
      builder.append(this.job);
      builder.append(", batchJob=");
      builder.append(this.batchJob);
      builder.append(", sampleOrdering=");
      builder.append(this.sampleOrdering);
      builder.append(", imported=");
      builder.append(this.imported);
      builder.append(", cameraMake=");
      builder.append(this.cameraMake);
      builder.append(", cameraModel=");
      builder.append(this.cameraModel);
      builder.append(", device=");
      builder.append(this.device);
      builder.append(", appVersion=");
      builder.append(this.appVersion);
      builder.append(", drone=");
      builder.append(this.drone);
      builder.append(", duration=");
      builder.append(this.duration);
      builder.append(", error=");
      return ToStringHelper.build(builder, this.error, ")");
   }

   public static final class Companion {
      /**
       * Returns the shared singleton rather than a new serializer, so every caller works with the
       * same descriptor.
       */
      public final KSerializer serializer() {
         return $serializer.INSTANCE;
      }
   }

   /**
    * A single stateless INSTANCE is shared, and its descriptor is built once when the class is
    * initialized.
    */
   public static final class $serializer implements GeneratedSerializer {
      public static final int $stable = 0;
      /**
       * Declared before the static block, so it is already assigned when the descriptor
       * constructor receives it, because static initializers run in textual order.
       */
      public static final CaptureSession.$serializer INSTANCE = new CaptureSession.$serializer();
      private static final PluginGeneratedSerialDescriptor descriptor;

      static {
         // Sixteen is the element count and must match the addElement calls below and the length
         // of the array from childSerializers.
         PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.CaptureSession", INSTANCE, 16);
         // Each addElement call takes the next index in call order, so this order fixes the
         // indexes used by deserialize, serialize and the seenFields bits. The true flag marks
         // every element optional, which is why a missing element is never reported.
         generatedDescriptor.addElement("mode", true);
         generatedDescriptor.addElement("untexturedMeshVertexCount", true);
         generatedDescriptor.addElement("untexturedMeshSurfaceArea", true);
         generatedDescriptor.addElement("estimatedLidarPreset", true);
         generatedDescriptor.addElement("geoData", true);
         generatedDescriptor.addElement("job", true);
         generatedDescriptor.addElement("batchJob", true);
         generatedDescriptor.addElement("sampleOrdering", true);
         generatedDescriptor.addElement("imported", true);
         generatedDescriptor.addElement("cameraMake", true);
         generatedDescriptor.addElement("cameraModel", true);
         generatedDescriptor.addElement("device", true);
         generatedDescriptor.addElement("appVersion", true);
         generatedDescriptor.addElement("drone", true);
         generatedDescriptor.addElement("duration", true);
         generatedDescriptor.addElement("error", true);
         descriptor = generatedDescriptor;
      }

      private $serializer() {
      }

      /**
       * Reads one CaptureSession in whichever of two modes the decoder chooses, then passes the
       * collected values and the bitmask of elements it read to the seenFields constructor.
       */
      @Override
      public CaptureSession deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         // When the format decodes sequentially, all sixteen elements arrive in index order, so
         // each is read directly by its index with no lookup.
         boolean sequential = composite.decodeSequentially();
         GeoData geoData = null;
         SessionMode mode;
         Integer untexturedMeshVertexCount;
         Float untexturedMeshSurfaceArea;
         LidarPreset estimatedLidarPreset;
         ObjectCaptureJob job;
         BatchJob batchJob;
         SampleOrdering sampleOrdering;
         Boolean imported;
         String cameraMake;
         String cameraModel;
         String device;
         String appVersion;
         Boolean drone;
         Double duration;
         String error;
         int seenFields;
         if (sequential) {
            // Each element here is read with a null previous value, since nothing was decoded
            // before it.
            mode = (SessionMode)composite.decodeSerializableElement(descriptor, 0, SessionMode.Companion, null);
            untexturedMeshVertexCount = (Integer)composite.decodeSerializableElement(descriptor, 1, IntSerializer.INSTANCE, null);
            untexturedMeshSurfaceArea = (Float)composite.decodeSerializableElement(descriptor, 2, FloatSerializer.INSTANCE, null);
            estimatedLidarPreset = (LidarPreset)composite.decodeSerializableElement(descriptor, 3, LidarPreset.Companion, null);
            geoData = (GeoData)composite.decodeSerializableElement(descriptor, 4, GeoData.$serializer.INSTANCE, null);
            job = (ObjectCaptureJob)composite.decodeSerializableElement(descriptor, 5, ObjectCaptureJob.$serializer.INSTANCE, null);
            batchJob = (BatchJob)composite.decodeSerializableElement(descriptor, 6, BatchJob.Companion, null);
            sampleOrdering = (SampleOrdering)composite.decodeSerializableElement(descriptor, 7, SampleOrdering.Companion, null);
            // The Boolean and String serializers are fetched once into locals and reused for the
            // several elements of those types in this pass.
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            imported = (Boolean)composite.decodeSerializableElement(descriptor, 8, booleanSerializer, null);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            cameraMake = (String)composite.decodeSerializableElement(descriptor, 9, stringSerializer, null);
            cameraModel = (String)composite.decodeSerializableElement(descriptor, 10, stringSerializer, null);
            device = (String)composite.decodeSerializableElement(descriptor, 11, stringSerializer, null);
            appVersion = (String)composite.decodeSerializableElement(descriptor, 12, stringSerializer, null);
            drone = (Boolean)composite.decodeSerializableElement(descriptor, 13, booleanSerializer, null);
            duration = (Double)composite.decodeSerializableElement(descriptor, 14, DoubleSerializer.INSTANCE, null);
            error = (String)composite.decodeSerializableElement(descriptor, 15, stringSerializer, null);
            // 65535 sets bits 0 through 15, marking every element as read so the constructor keeps
            // all decoded values.
            seenFields = 65535;
         } else {
            // Otherwise elements may come in any order or be absent; each starts as null, and a
            // field stays null unless its index is read.
            boolean reading = true;
            seenFields = 0;
            mode = null;
            untexturedMeshVertexCount = null;
            untexturedMeshSurfaceArea = null;
            estimatedLidarPreset = null;
            job = null;
            batchJob = null;
            sampleOrdering = null;
            imported = null;
            cameraMake = null;
            cameraModel = null;
            device = null;
            appVersion = null;
            drone = null;
            duration = null;
            error = null;

            while(reading) {
               // The decoder returns the index of the next element present, or -1 once the
               // structure has no more elements.
               int index = composite.decodeElementIndex(descriptor);
               switch(index) {
               case -1:
                  reading = false;
                  break;
               case 0:
                  // The value decoded so far is passed as the previous value, and the bit for this
                  // index is set only after the read returns.
                  mode = (SessionMode)composite.decodeSerializableElement(descriptor, 0, SessionMode.Companion, mode);
                  seenFields |= 1;
                  break;
               case 1:
                  untexturedMeshVertexCount = (Integer)composite.decodeSerializableElement(descriptor, 1, IntSerializer.INSTANCE, untexturedMeshVertexCount);
                  seenFields |= 2;
                  break;
               case 2:
                  untexturedMeshSurfaceArea = (Float)composite.decodeSerializableElement(descriptor, 2, FloatSerializer.INSTANCE, untexturedMeshSurfaceArea);
                  seenFields |= 4;
                  break;
               case 3:
                  estimatedLidarPreset = (LidarPreset)composite.decodeSerializableElement(descriptor, 3, LidarPreset.Companion, estimatedLidarPreset);
                  seenFields |= 8;
                  break;
               case 4:
                  geoData = (GeoData)composite.decodeSerializableElement(descriptor, 4, GeoData.$serializer.INSTANCE, geoData);
                  seenFields |= 16;
                  break;
               case 5:
                  job = (ObjectCaptureJob)composite.decodeSerializableElement(descriptor, 5, ObjectCaptureJob.$serializer.INSTANCE, job);
                  seenFields |= 32;
                  break;
               case 6:
                  batchJob = (BatchJob)composite.decodeSerializableElement(descriptor, 6, BatchJob.Companion, batchJob);
                  seenFields |= 64;
                  break;
               case 7:
                  sampleOrdering = (SampleOrdering)composite.decodeSerializableElement(descriptor, 7, SampleOrdering.Companion, sampleOrdering);
                  seenFields |= 128;
                  break;
               case 8:
                  imported = (Boolean)composite.decodeSerializableElement(descriptor, 8, BooleanSerializer.INSTANCE, imported);
                  seenFields |= 256;
                  break;
               case 9:
                  cameraMake = (String)composite.decodeSerializableElement(descriptor, 9, StringSerializer.INSTANCE, cameraMake);
                  seenFields |= 512;
                  break;
               case 10:
                  cameraModel = (String)composite.decodeSerializableElement(descriptor, 10, StringSerializer.INSTANCE, cameraModel);
                  seenFields |= 1024;
                  break;
               case 11:
                  device = (String)composite.decodeSerializableElement(descriptor, 11, StringSerializer.INSTANCE, device);
                  seenFields |= 2048;
                  break;
               case 12:
                  appVersion = (String)composite.decodeSerializableElement(descriptor, 12, StringSerializer.INSTANCE, appVersion);
                  seenFields |= 4096;
                  break;
               case 13:
                  drone = (Boolean)composite.decodeSerializableElement(descriptor, 13, BooleanSerializer.INSTANCE, drone);
                  seenFields |= 8192;
                  break;
               case 14:
                  duration = (Double)composite.decodeSerializableElement(descriptor, 14, DoubleSerializer.INSTANCE, duration);
                  seenFields |= 16384;
                  break;
               case 15:
                  error = (String)composite.decodeSerializableElement(descriptor, 15, StringSerializer.INSTANCE, error);
                  seenFields |= 0x8000;
                  break;
               default:
                  // An index outside 0 to 15 stops decoding with an UnknownFieldException carrying
                  // that index.
                  throw new UnknownFieldException(index);
               }
            }
         }

         // Closes the structure opened by beginStructure; both read paths reach it before the
         // session is built.
         composite.endStructure(descriptor);
         // Unread elements reach the constructor with their bit clear and become null there, and
         // an index that appears twice keeps the value returned by its last read.
         return new CaptureSession(seenFields, mode, untexturedMeshVertexCount, untexturedMeshSurfaceArea, estimatedLidarPreset, geoData, job, batchJob, sampleOrdering, imported, cameraMake, cameraModel, device, appVersion, drone, duration, error);
      }

      /**
       * Lists one serializer per element in index order, each wrapped to accept null because every
       * field is nullable; a position in this array must match its element index.
       */
      @Override
      public KSerializer[] childSerializers() {
         KSerializer[] serializers = new KSerializer[]{BuiltinSerializers.getNullable(SessionMode.Companion), BuiltinSerializers.getNullable(IntSerializer.INSTANCE), BuiltinSerializers.getNullable(FloatSerializer.INSTANCE), BuiltinSerializers.getNullable(LidarPreset.Companion), BuiltinSerializers.getNullable(GeoData.$serializer.INSTANCE), BuiltinSerializers.getNullable(ObjectCaptureJob.$serializer.INSTANCE), BuiltinSerializers.getNullable(BatchJob.Companion), BuiltinSerializers.getNullable(SampleOrdering.Companion), BuiltinSerializers.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializers.getNullable(StringSerializer.INSTANCE), BuiltinSerializers.getNullable(StringSerializer.INSTANCE), BuiltinSerializers.getNullable(StringSerializer.INSTANCE), BuiltinSerializers.getNullable(StringSerializer.INSTANCE), BuiltinSerializers.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializers.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializers.getNullable(StringSerializer.INSTANCE)};
         return serializers;
      }

      /**
       * CaptureSession has no type parameters, so the list is empty.
       */
      @Override
      public KSerializer[] typeParametersSerializers() {
         return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      /**
       * Untyped entry point that casts and delegates, so a value of any other class fails with
       * ClassCastException.
       */
      @Override
      public void serialize(Encoder encoder, Object value) {
         this.serialize(encoder, (CaptureSession)value);
      }

      /**
       * Writes the elements in index order between beginStructure and endStructure, using the same
       * child serializers as deserialize.
       */
      public void serialize(Encoder encoder, CaptureSession value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         // Null fields are skipped unless defaults must be encoded.
         if (composite.shouldEncodeElementDefault(descriptor) || value.mode != null) {
            // A written element goes through the nullable path, so a null field emitted because
            // defaults are encoded appears as an explicit null.
            composite.encodeNullableSerializableElement(descriptor, 0, SessionMode.Companion, value.mode);
         }

         if (composite.shouldEncodeElementDefault(descriptor) || value.untexturedMeshVertexCount != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, value.untexturedMeshVertexCount);
         }

         if (composite.shouldEncodeElementDefault(descriptor) || value.untexturedMeshSurfaceArea != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, FloatSerializer.INSTANCE, value.untexturedMeshSurfaceArea);
         }

         if (composite.shouldEncodeElementDefault(descriptor) || value.estimatedLidarPreset != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, LidarPreset.Companion, value.estimatedLidarPreset);
         }

         if (composite.shouldEncodeElementDefault(descriptor) || value.geoData != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, GeoData.$serializer.INSTANCE, value.geoData);
         }

         if (composite.shouldEncodeElementDefault(descriptor) || value.job != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, ObjectCaptureJob.$serializer.INSTANCE, value.job);
         }

         if (composite.shouldEncodeElementDefault(descriptor) || value.batchJob != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, BatchJob.Companion, value.batchJob);
         }

         if (composite.shouldEncodeElementDefault(descriptor) || value.sampleOrdering != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, SampleOrdering.Companion, value.sampleOrdering);
         }

         if (composite.shouldEncodeElementDefault(descriptor) || value.imported != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, BooleanSerializer.INSTANCE, value.imported);
         }

         if (composite.shouldEncodeElementDefault(descriptor) || value.cameraMake != null) {
            composite.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, value.cameraMake);
         }

         if (composite.shouldEncodeElementDefault(descriptor) || value.cameraModel != null) {
            composite.encodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, value.cameraModel);
         }

         if (composite.shouldEncodeElementDefault(descriptor) || value.device != null) {
            composite.encodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, value.device);
         }

         if (composite.shouldEncodeElementDefault(descriptor) || value.appVersion != null) {
            composite.encodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, value.appVersion);
         }

         if (composite.shouldEncodeElementDefault(descriptor) || value.drone != null) {
            composite.encodeNullableSerializableElement(descriptor, 13, BooleanSerializer.INSTANCE, value.drone);
         }

         if (composite.shouldEncodeElementDefault(descriptor) || value.duration != null) {
            composite.encodeNullableSerializableElement(descriptor, 14, DoubleSerializer.INSTANCE, value.duration);
         }

         if (composite.shouldEncodeElementDefault(descriptor) || value.error != null) {
            composite.encodeNullableSerializableElement(descriptor, 15, StringSerializer.INSTANCE, value.error);
         }

         // Reached whether or not any element was written; with every field null and defaults not
         // encoded, the structure ends empty.
         composite.endStructure(descriptor);
      }
   }
}
