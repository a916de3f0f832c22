/*
 * Holds one generated-material job record and converts it to and from kotlinx.serialization
 * formats. The nested $serializer reads elements into local variables and sets one bit per element
 * in a seen mask. It then passes every local and the mask to the mask-taking constructor, which
 * throws when a required element is missing and stores null for each absent optional one. Encoding
 * always writes the seven required elements and writes each of the eleven optional ones only when
 * F(descriptor) is true or the value is non-null. Element indices 0 to 17 must line up across the
 * descriptor, childSerializers, the decoder switch, the encoder calls and the constructor's bit
 * tests.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;
import com.google.android.gms.internal.firebase_auth_api.a_2;

import model.JobStatus;
import model.JobType;
import model.Identifiable;

import serialization.UnknownFieldException;

import builtins.BuiltinSerializers;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import io.DoubleSerializer;
import io.FloatSerializer;
import io.GeneratedSerializer;
import io.IntSerializer;
import io.StringSerializer;

import plugin.SerializationHelper;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * getId returns jobId, so the Identifiable id is the value that travels under the serial name id
 * rather than jobId.
 */
public final class MaterialGeneratorJob implements Identifiable {
   /**
    * serializer() on this object always returns the single $serializer.INSTANCE, so every caller
    * shares one serializer and one descriptor.
    */
   public static final MaterialGeneratorJob.Companion Companion = new MaterialGeneratorJob.Companion();
   /**
    * Element 0, serialized as id, required; its seen bit is 1.
    */
   public final String jobId;
   public final String captureId;
   public final JobType type;
   public final JobStatus status;
   /**
    * Required element 4 (bit 16); the looping decode path starts it at 0.0, but the constructor
    * rejects any input where it was never read.
    */
   public final double createdAt;
   /**
    * This field and the nullable fields after it, down to parentJobId, are the optional elements 5
    * to 11; each ends up null when its bit is clear in the seen mask.
    */
   public final UserTrackingInfo createdBy;
   public final Double startedAt;
   public final Double finishedAt;
   public final String error;
   public final String agent;
   public final Double attempt;
   public final String parentJobId;
   /**
    * Required element 12 (bit 4096) sits between optional elements, which is why the required mask
    * is not one contiguous run of bits.
    */
   public final String prompt;
   public final String negativePrompt;
   public final String imagePrompt;
   /**
    * Decoded and encoded through FloatSerializer, unlike the Double timestamps and attempt, so
    * changing its type means changing both serializer calls and childSerializers.
    */
   public final Float imagePromptStrength;
   /**
    * Required element 16 (bit 65536); primitive int that the looping decode path starts at 0 until
    * it is read.
    */
   public final int resolution;
   /**
    * Optional element 17 (bit 131072); when it is present, its own serializer requires all four
    * URL strings.
    */
   public final MaterialGeneratorTextureUrls textureUrls;

   // seen is a bitmask of the fields present in the serialized input
   public MaterialGeneratorJob(int seen, String jobId, String captureId, JobType type, JobStatus status, double createdAt, UserTrackingInfo createdBy, Double startedAt, Double finishedAt, String error, String agent, Double attempt, String parentJobId, String prompt, String negativePrompt, String imagePrompt, Float imagePromptStrength, int resolution, MaterialGeneratorTextureUrls textureUrls) {
      // 69663 is 65536 + 4096 + 31, which is bits 0 to 4 (id through createdAt), bit 12 (prompt)
      // and bit 16 (resolution), exactly the elements added with optional set to false. For
      // example, a seen of 4127 lacks 65536 because resolution was never read, so 4127 & 69663 is
      // 4127, which is not 69663, and the missing-field path runs.
      if ((69663 != (seen & 69663))) {
         // The helper gets the actual mask, the expected mask and the descriptor, so the error can
         // name the missing elements. The throw null after it means the constructor can never fall
         // through with its final fields unassigned, whatever the helper does.
         SerializationHelper.throwMissingFieldException(seen, 69663, MaterialGeneratorJob.$serializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.jobId = jobId;
         this.captureId = captureId;
         this.type = type;
         this.status = status;
         this.createdAt = createdAt;
         // Each optional field takes the passed value only when its bit is set; otherwise null is
         // stored even if a non-null argument was passed, so a caller must set the matching bit to
         // keep a value.
         if ((seen & 32) == 0) {
            this.createdBy = null;
         } else {
            this.createdBy = createdBy;
         }

         if ((seen & 64) == 0) {
            this.startedAt = null;
         } else {
            this.startedAt = startedAt;
         }

         if ((seen & 128) == 0) {
            this.finishedAt = null;
         } else {
            this.finishedAt = finishedAt;
         }

         if ((seen & 256) == 0) {
            this.error = null;
         } else {
            this.error = error;
         }

         if ((seen & 512) == 0) {
            this.agent = null;
         } else {
            this.agent = agent;
         }

         if ((seen & 1024) == 0) {
            this.attempt = null;
         } else {
            this.attempt = attempt;
         }

         if ((seen & 2048) == 0) {
            this.parentJobId = null;
         } else {
            this.parentJobId = parentJobId;
         }

         // No bit test here because the required-mask check has already guaranteed bit 4096.
         this.prompt = prompt;
         if ((seen & 8192) == 0) {
            this.negativePrompt = null;
         } else {
            this.negativePrompt = negativePrompt;
         }

         if ((seen & 16384) == 0) {
            this.imagePrompt = null;
         } else {
            this.imagePrompt = imagePrompt;
         }

         if ((seen & 32768) == 0) {
            this.imagePromptStrength = null;
         } else {
            this.imagePromptStrength = imagePromptStrength;
         }

         // Bit 65536 is already guaranteed by the required-mask check, so the int is copied
         // directly.
         this.resolution = resolution;
         if ((seen & 131072) == 0) {
            this.textureUrls = null;
         } else {
            this.textureUrls = textureUrls;
         }

      }
   }

   @Override
   public String getId() {
      return this.jobId;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof MaterialGeneratorJob)) {
         return false;
      } else {
         MaterialGeneratorJob other = (MaterialGeneratorJob)o;
         if (!u0_2.i(this.jobId, other.jobId)) {
            return false;
         } else if (!u0_2.i(this.captureId, other.captureId)) {
            return false;
         } else if (!u0_2.i(this.type, other.type)) {
            return false;
         } else if (!u0_2.i(this.status, other.status)) {
            return false;
         } else if (Double.compare(this.createdAt, other.createdAt) != 0) {
            return false;
         } else if (!u0_2.i(this.createdBy, other.createdBy)) {
            return false;
         } else if (!u0_2.i(this.startedAt, other.startedAt)) {
            return false;
         } else if (!u0_2.i(this.finishedAt, other.finishedAt)) {
            return false;
         } else if (!u0_2.i(this.error, other.error)) {
            return false;
         } else if (!u0_2.i(this.agent, other.agent)) {
            return false;
         } else if (!u0_2.i(this.attempt, other.attempt)) {
            return false;
         } else if (!u0_2.i(this.parentJobId, other.parentJobId)) {
            return false;
         } else if (!u0_2.i(this.prompt, other.prompt)) {
            return false;
         } else if (!u0_2.i(this.negativePrompt, other.negativePrompt)) {
            return false;
         } else if (!u0_2.i(this.imagePrompt, other.imagePrompt)) {
            return false;
         } else if (!u0_2.i(this.imagePromptStrength, other.imagePromptStrength)) {
            return false;
         } else if (this.resolution != other.resolution) {
            return false;
         } else {
            return u0_2.i(this.textureUrls, other.textureUrls);
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.jobId.hashCode() * 31;
      result = a_2.f(this.captureId, result, 31);
      result = (this.type.hashCode() + result) * 31;
      result = (this.status.hashCode() + result) * 31;
      result = a_2.b(this.createdAt, result, 31);
      UserTrackingInfo createdBy = this.createdBy;
      result = (result + (createdBy == null ? 0 : createdBy.hashCode())) * 31;
      Double startedAt = this.startedAt;
      result = (result + (startedAt == null ? 0 : startedAt.hashCode())) * 31;
      Double finishedAt = this.finishedAt;
      result = (result + (finishedAt == null ? 0 : finishedAt.hashCode())) * 31;
      String error = this.error;
      result = (result + (error == null ? 0 : error.hashCode())) * 31;
      String agent = this.agent;
      result = (result + (agent == null ? 0 : agent.hashCode())) * 31;
      Double attempt = this.attempt;
      result = (result + (attempt == null ? 0 : attempt.hashCode())) * 31;
      String parentJobId = this.parentJobId;
      result = (result + (parentJobId == null ? 0 : parentJobId.hashCode())) * 31;
      result = a_2.f(this.prompt, result, 31);
      String negativePrompt = this.negativePrompt;
      result = (result + (negativePrompt == null ? 0 : negativePrompt.hashCode())) * 31;
      String imagePrompt = this.imagePrompt;
      result = (result + (imagePrompt == null ? 0 : imagePrompt.hashCode())) * 31;
      Float imagePromptStrength = this.imagePromptStrength;
      result = (result + (imagePromptStrength == null ? 0 : imagePromptStrength.hashCode())) * 31;
      result = a_2.d(this.resolution, result, 31);
      MaterialGeneratorTextureUrls textureUrls = this.textureUrls;
      // The last term is added without a final multiply by 31.
      return result + (textureUrls != null ? textureUrls.hashCode() : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("MaterialGeneratorJob(id=");
      builder.append(this.jobId);
      builder.append(", captureId=");
      builder.append(this.captureId);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", status=");
      builder.append(this.status);
      builder.append(", createdAt=");
      builder.append(this.createdAt);
      builder.append(", createdBy=");
      builder.append(this.createdBy);
      builder.append(", startedAt=");
      builder.append(this.startedAt);
      builder.append(", finishedAt=");
      builder.append(this.finishedAt);
      builder.append(", error=");
      builder.append(this.error);
      builder.append(", agent=");
      builder.append(this.agent);
      builder.append(", attempt=");
      builder.append(this.attempt);
      builder.append(", parentJobId=");
      builder.append(this.parentJobId);
      builder.append(", prompt=");
      builder.append(this.prompt);
      builder.append(", negativePrompt=");
      builder.append(this.negativePrompt);
      builder.append(", imagePrompt=");
      builder.append(this.imagePrompt);
      builder.append(", imagePromptStrength=");
      builder.append(this.imagePromptStrength);
      builder.append(", resolution=");
      builder.append(this.resolution);
      builder.append(", textureUrls=");
      builder.append(this.textureUrls);
      builder.append(')');
      return builder.toString();
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return MaterialGeneratorJob.$serializer.INSTANCE;
      }
   }

   /**
    * Built once in the static block; the order of addElement calls fixes the element indices used
    * by every method below.
    */
   public static final class $serializer implements GeneratedSerializer {
      public static final int $stable = 0;
      public static final MaterialGeneratorJob.$serializer INSTANCE;
      private static final PluginGeneratedSerialDescriptor descriptor;

      static {
         // INSTANCE is set before the descriptor is built because the descriptor is given this
         // serializer as its owner.
         MaterialGeneratorJob.$serializer serializer = new MaterialGeneratorJob.$serializer();
         INSTANCE = serializer;
         // The count 18 must equal the number of addElement calls that follow.
         PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.MaterialGeneratorJob", serializer, 18);
         // The boolean marks an element as optional; the false entries define the required mask
         // 69663 tested in the constructor.
         pluginDescriptor.addElement("id", false);
         pluginDescriptor.addElement("captureId", false);
         pluginDescriptor.addElement("type", false);
         pluginDescriptor.addElement("status", false);
         pluginDescriptor.addElement("createdAt", false);
         pluginDescriptor.addElement("createdBy", true);
         pluginDescriptor.addElement("startedAt", true);
         pluginDescriptor.addElement("finishedAt", true);
         pluginDescriptor.addElement("error", true);
         pluginDescriptor.addElement("agent", true);
         pluginDescriptor.addElement("attempt", true);
         pluginDescriptor.addElement("parentJobId", true);
         pluginDescriptor.addElement("prompt", false);
         pluginDescriptor.addElement("negativePrompt", true);
         pluginDescriptor.addElement("imagePrompt", true);
         pluginDescriptor.addElement("imagePromptStrength", true);
         pluginDescriptor.addElement("resolution", false);
         pluginDescriptor.addElement("textureUrls", true);
         descriptor = pluginDescriptor;
      }

      private $serializer() {
      }

      @Override
      public KSerializer[] childSerializers() {
         StringSerializer string = StringSerializer.INSTANCE;
         return new KSerializer[]{string, string, JobType.Companion, JobStatus.Companion, DoubleSerializer.INSTANCE, BuiltinSerializers.getNullable(UserTrackingInfo.$serializer.INSTANCE), BuiltinSerializers.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializers.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializers.getNullable(string), BuiltinSerializers.getNullable(string), BuiltinSerializers.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializers.getNullable(string), string, BuiltinSerializers.getNullable(string), BuiltinSerializers.getNullable(string), BuiltinSerializers.getNullable(FloatSerializer.INSTANCE), IntSerializer.INSTANCE, BuiltinSerializers.getNullable(MaterialGeneratorTextureUrls.$serializer.INSTANCE)};
      }

      @Override
      public MaterialGeneratorJob deserialize(Decoder decoder) {
         u0_2.o(decoder, "decoder");
         SerialDescriptor descriptor = this.getDescriptor();
         // Every beginStructure here is paired with the endStructure call before the constructor
         // runs.
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         int seen;
         String jobId;
         String captureId;
         JobType type;
         JobStatus status;
         double createdAt;
         UserTrackingInfo createdBy;
         Double startedAt;
         Double finishedAt;
         String error;
         String agent;
         Double attempt;
         String parentJobId;
         String prompt;
         String negativePrompt;
         String imagePrompt;
         Float imagePromptStrength;
         int resolution;
         MaterialGeneratorTextureUrls textureUrls;
         // On the sequential path every element is read in index order, so seen is set to 262143,
         // which is 2^18 - 1 with all eighteen bits set, and the required check always passes.
         if (composite.decodeSequentially()) {
            jobId = composite.decodeStringElement(descriptor, 0);
            captureId = composite.decodeStringElement(descriptor, 1);
            // Null is passed as the previous value because nothing has been read yet on this path.
            type = (JobType)composite.decodeSerializableElement(descriptor, 2, JobType.Companion, null);
            status = (JobStatus)composite.decodeSerializableElement(descriptor, 3, JobStatus.Companion, null);
            createdAt = composite.decodeDoubleElement(descriptor, 4);
            createdBy = (UserTrackingInfo)composite.decodeNullableSerializableElement(descriptor, 5, UserTrackingInfo.$serializer.INSTANCE, null);
            startedAt = (Double)composite.decodeNullableSerializableElement(descriptor, 6, DoubleSerializer.INSTANCE, null);
            finishedAt = (Double)composite.decodeNullableSerializableElement(descriptor, 7, DoubleSerializer.INSTANCE, null);
            error = (String)composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, null);
            agent = (String)composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, null);
            attempt = (Double)composite.decodeNullableSerializableElement(descriptor, 10, DoubleSerializer.INSTANCE, null);
            parentJobId = (String)composite.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, null);
            prompt = composite.decodeStringElement(descriptor, 12);
            negativePrompt = (String)composite.decodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, null);
            imagePrompt = (String)composite.decodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, null);
            imagePromptStrength = (Float)composite.decodeNullableSerializableElement(descriptor, 15, FloatSerializer.INSTANCE, null);
            resolution = composite.decodeIntElement(descriptor, 16);
            textureUrls = (MaterialGeneratorTextureUrls)composite.decodeNullableSerializableElement(descriptor, 17, MaterialGeneratorTextureUrls.$serializer.INSTANCE, null);
            seen = 262143;
         } else {
            // These starting values stay only for elements that never appear; the constructor
            // rejects a missing required element and replaces a missing optional one with null.
            jobId = null;
            captureId = null;
            type = null;
            status = null;
            createdAt = 0.0;
            createdBy = null;
            startedAt = null;
            finishedAt = null;
            error = null;
            agent = null;
            attempt = null;
            parentJobId = null;
            prompt = null;
            negativePrompt = null;
            imagePrompt = null;
            imagePromptStrength = null;
            resolution = 0;
            textureUrls = null;
            seen = 0;
            boolean reading = true;

            while(reading) {
               // Elements may arrive in any order; an index of -1 ends the loop.
               int index = composite.decodeElementIndex(descriptor);
               switch(index) {
               case -1:
                  reading = false;
                  break;
               case 0:
                  // Each case reads its element and ORs in bit 1 << index; for example, index 12
                  // sets 4096.
                  jobId = composite.decodeStringElement(descriptor, 0);
                  seen |= 1;
                  break;
               case 1:
                  captureId = composite.decodeStringElement(descriptor, 1);
                  seen |= 2;
                  break;
               case 2:
                  // If type appears more than once, the value read so far is passed back as the
                  // previous value and the later read is kept.
                  type = (JobType)composite.decodeSerializableElement(descriptor, 2, JobType.Companion, type);
                  seen |= 4;
                  break;
               case 3:
                  status = (JobStatus)composite.decodeSerializableElement(descriptor, 3, JobStatus.Companion, status);
                  seen |= 8;
                  break;
               case 4:
                  createdAt = composite.decodeDoubleElement(descriptor, 4);
                  seen |= 16;
                  break;
               case 5:
                  createdBy = (UserTrackingInfo)composite.decodeNullableSerializableElement(descriptor, 5, UserTrackingInfo.$serializer.INSTANCE, createdBy);
                  seen |= 32;
                  break;
               case 6:
                  startedAt = (Double)composite.decodeNullableSerializableElement(descriptor, 6, DoubleSerializer.INSTANCE, startedAt);
                  seen |= 64;
                  break;
               case 7:
                  finishedAt = (Double)composite.decodeNullableSerializableElement(descriptor, 7, DoubleSerializer.INSTANCE, finishedAt);
                  seen |= 128;
                  break;
               case 8:
                  error = (String)composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, error);
                  seen |= 256;
                  break;
               case 9:
                  agent = (String)composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, agent);
                  seen |= 512;
                  break;
               case 10:
                  attempt = (Double)composite.decodeNullableSerializableElement(descriptor, 10, DoubleSerializer.INSTANCE, attempt);
                  seen |= 1024;
                  break;
               case 11:
                  parentJobId = (String)composite.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, parentJobId);
                  seen |= 2048;
                  break;
               case 12:
                  prompt = composite.decodeStringElement(descriptor, 12);
                  seen |= 4096;
                  break;
               case 13:
                  negativePrompt = (String)composite.decodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, negativePrompt);
                  seen |= 8192;
                  break;
               case 14:
                  imagePrompt = (String)composite.decodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, imagePrompt);
                  seen |= 16384;
                  break;
               case 15:
                  imagePromptStrength = (Float)composite.decodeNullableSerializableElement(descriptor, 15, FloatSerializer.INSTANCE, imagePromptStrength);
                  seen |= 32768;
                  break;
               case 16:
                  resolution = composite.decodeIntElement(descriptor, 16);
                  seen |= 65536;
                  break;
               case 17:
                  textureUrls = (MaterialGeneratorTextureUrls)composite.decodeNullableSerializableElement(descriptor, 17, MaterialGeneratorTextureUrls.$serializer.INSTANCE, textureUrls);
                  seen |= 131072;
                  break;
               default:
                  // Any index other than -1 and 0 to 17 aborts decoding with UnknownFieldException
                  // carrying that index.
                  throw new UnknownFieldException(index);
               }
            }
         }

         // The structure is ended before validation, so a missing-field error comes only after the
         // whole object has been read.
         composite.endStructure(descriptor);
         return new MaterialGeneratorJob(seen, jobId, captureId, type, status, createdAt, createdBy, startedAt, finishedAt, error, agent, attempt, parentJobId, prompt, negativePrompt, imagePrompt, imagePromptStrength, resolution, textureUrls);
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      /**
       * Writes the elements in index order; the required ones are always written, and the optional
       * ones are interleaved according to their indices.
       */
      public void serialize(Encoder encoder, MaterialGeneratorJob value) {
         u0_2.o(encoder, "encoder");
         u0_2.o(value, "value");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         // encodeStringElement and encodeIntElement take the index first and the descriptor last,
         // unlike the encodeSerializableElement calls.
         composite.encodeStringElement(0, value.jobId, descriptor);
         composite.encodeStringElement(1, value.captureId, descriptor);
         composite.encodeSerializableElement(descriptor, 2, JobType.Companion, value.type);
         composite.encodeSerializableElement(descriptor, 3, JobStatus.Companion, value.status);
         composite.encodeDoubleElement(descriptor, 4, value.createdAt);
         boolean shouldEncode;
         // An optional element is skipped only when F(descriptor) is false and the value is null,
         // so a non-null value is always written and a null is written whenever F is true.
         if (!composite.F(descriptor) && value.createdBy == null) {
            shouldEncode = false;
         } else {
            shouldEncode = true;
         }

         if (shouldEncode) {
            composite.encodeNullableSerializableElement(descriptor, 5, UserTrackingInfo.$serializer.INSTANCE, value.createdBy);
         }

         if (!composite.F(descriptor) && value.startedAt == null) {
            shouldEncode = false;
         } else {
            shouldEncode = true;
         }

         if (shouldEncode) {
            composite.encodeNullableSerializableElement(descriptor, 6, DoubleSerializer.INSTANCE, value.startedAt);
         }

         if (!composite.F(descriptor) && value.finishedAt == null) {
            shouldEncode = false;
         } else {
            shouldEncode = true;
         }

         if (shouldEncode) {
            composite.encodeNullableSerializableElement(descriptor, 7, DoubleSerializer.INSTANCE, value.finishedAt);
         }

         if (!composite.F(descriptor) && value.error == null) {
            shouldEncode = false;
         } else {
            shouldEncode = true;
         }

         if (shouldEncode) {
            composite.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, value.error);
         }

         if (!composite.F(descriptor) && value.agent == null) {
            shouldEncode = false;
         } else {
            shouldEncode = true;
         }

         if (shouldEncode) {
            composite.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, value.agent);
         }

         if (!composite.F(descriptor) && value.attempt == null) {
            shouldEncode = false;
         } else {
            shouldEncode = true;
         }

         if (shouldEncode) {
            composite.encodeNullableSerializableElement(descriptor, 10, DoubleSerializer.INSTANCE, value.attempt);
         }

         if (!composite.F(descriptor) && value.parentJobId == null) {
            shouldEncode = false;
         } else {
            shouldEncode = true;
         }

         if (shouldEncode) {
            composite.encodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, value.parentJobId);
         }

         // prompt is required, so it is written unconditionally between the optional elements.
         composite.encodeStringElement(12, value.prompt, descriptor);
         if (!composite.F(descriptor) && value.negativePrompt == null) {
            shouldEncode = false;
         } else {
            shouldEncode = true;
         }

         if (shouldEncode) {
            composite.encodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, value.negativePrompt);
         }

         if (!composite.F(descriptor) && value.imagePrompt == null) {
            shouldEncode = false;
         } else {
            shouldEncode = true;
         }

         if (shouldEncode) {
            composite.encodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, value.imagePrompt);
         }

         if (!composite.F(descriptor) && value.imagePromptStrength == null) {
            shouldEncode = false;
         } else {
            shouldEncode = true;
         }

         if (shouldEncode) {
            composite.encodeNullableSerializableElement(descriptor, 15, FloatSerializer.INSTANCE, value.imagePromptStrength);
         }

         // resolution is required and always written, even when it is 0.
         composite.encodeIntElement(16, value.resolution, descriptor);
         if (!composite.F(descriptor) && value.textureUrls == null) {
            shouldEncode = false;
         } else {
            shouldEncode = true;
         }

         if (shouldEncode) {
            composite.encodeNullableSerializableElement(descriptor, 17, MaterialGeneratorTextureUrls.$serializer.INSTANCE, value.textureUrls);
         }

         composite.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         this.serialize(encoder, (MaterialGeneratorJob)value);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
      }
   }
}
