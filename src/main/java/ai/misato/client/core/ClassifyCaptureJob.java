/*
 * Holds one classify-capture job record as immutable fields and converts it to and from
 * kotlinx.serialization formats. The nested $serializer builds a fourteen-element descriptor once
 * and writes the five required elements unconditionally. It writes the nine nullable elements only
 * under the checks in serialize. On decode it collects values plus a bitmask of the element
 * indices it saw, and passes both to the fifteen-argument constructor. The constructor hands
 * records lacking any required element to SerializationHelper.throwMissingFields and stores null
 * for every optional field whose bit is clear. Element indices 0 to 13 tie the descriptor,
 * serialize, deserialize, childSerializers and the mask bits together, so all of them must keep
 * the same order.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import fo.m_2;

import io.f0_2;
import io.m0_2;
import io.m1_2;
import io.y_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import model.Identifiable;
import model.JobStatus;
import model.JobType;

import serialization.SerializationHelper;

public final class ClassifyCaptureJob implements Identifiable {
  public static final Companion Companion = new Companion();
  public final String id;
  public final String captureId;
  public final JobType type;
  public final JobStatus status;
  public final double createdAt;
  public final UserTrackingInfo createdBy;
  /**
   * The boxed, nullable types mark the optional elements; null is what the constructor stores when
   * an element was not decoded.
   */
  public final Double startedAt;
  public final Double finishedAt;
  public final String error;
  public final String agent;
  public final Double attempt;
  public final String parentJobId;
  public final String prompt;
  public final Integer maxTokens;

  /**
   * The private constructor means INSTANCE is the only $serializer, and Companion.serializer()
   * hands it out.
   */
  public static final class $serializer implements f0_2 {
    public static final $serializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
      $serializer instance = new $serializer();
      INSTANCE = instance;
      // 14 is the element count, and each addElement call takes the next index, so the name order
      // here fixes indices 0 to 13 used everywhere below; the true flag marks createdBy and every
      // later element as optional.
      PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("ai.misato.client.core.ClassifyCaptureJob", instance, 14);
      serialDesc.addElement("id", false);
      serialDesc.addElement("captureId", false);
      serialDesc.addElement("type", false);
      serialDesc.addElement("status", false);
      serialDesc.addElement("createdAt", false);
      serialDesc.addElement("createdBy", true);
      serialDesc.addElement("startedAt", true);
      serialDesc.addElement("finishedAt", true);
      serialDesc.addElement("error", true);
      serialDesc.addElement("agent", true);
      serialDesc.addElement("attempt", true);
      serialDesc.addElement("parentJobId", true);
      serialDesc.addElement("prompt", true);
      serialDesc.addElement("maxTokens", true);
      descriptor = serialDesc;
    }

    private $serializer() {
    }

    public void serialize(Encoder encoder, ClassifyCaptureJob value) {
      u0_2.o(encoder, "encoder");
      u0_2.o(value, "value");
      SerialDescriptor serialDesc = getDescriptor();
      ho.b_2 output = encoder.beginStructure(serialDesc);
      // Required elements 0 to 4 are written with no presence check, each under its own descriptor
      // index.
      output.C(0, value.id, serialDesc);
      output.C(1, value.captureId, serialDesc);
      output.f(serialDesc, 2, JobType.Companion, value.type);
      output.f(serialDesc, 3, JobStatus.Companion, value.status);
      output.A(serialDesc, 4, value.createdAt);
      // optional fields are written when set or when defaults are to be encoded
      if (output.F(serialDesc) || value.createdBy != null) {
        output.t(serialDesc, 5, UserTrackingInfo.$serializer.INSTANCE, value.createdBy);
      }
      if (output.F(serialDesc) || value.startedAt != null) {
        output.t(serialDesc, 6, y_2.a, value.startedAt);
      }
      if (output.F(serialDesc) || value.finishedAt != null) {
        output.t(serialDesc, 7, y_2.a, value.finishedAt);
      }
      if (output.F(serialDesc) || value.error != null) {
        output.t(serialDesc, 8, m1_2.a, value.error);
      }
      if (output.F(serialDesc) || value.agent != null) {
        output.t(serialDesc, 9, m1_2.a, value.agent);
      }
      if (output.F(serialDesc) || value.attempt != null) {
        output.t(serialDesc, 10, y_2.a, value.attempt);
      }
      if (output.F(serialDesc) || value.parentJobId != null) {
        output.t(serialDesc, 11, m1_2.a, value.parentJobId);
      }
      if (output.F(serialDesc) || value.prompt != null) {
        output.t(serialDesc, 12, m1_2.a, value.prompt);
      }
      if (output.F(serialDesc) || value.maxTokens != null) {
        output.t(serialDesc, 13, m0_2.a, value.maxTokens);
      }
      // Called once, after element 13, with the same descriptor the structure was begun with.
      output.a(serialDesc);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
      // Bridge for the untyped interface method; a value of any other class fails the cast with
      // ClassCastException.
      serialize(encoder, (ClassifyCaptureJob) value);
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public ClassifyCaptureJob deserialize(Decoder decoder) {
      u0_2.o(decoder, "decoder");
      SerialDescriptor serialDesc = getDescriptor();
      ho.a_2 input = decoder.beginStructure(serialDesc);
      String id;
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
      // maxTokens gets its null here, while the other locals get theirs in the else branch; either
      // way every local is assigned before the constructor call.
      Integer maxTokens = null;
      int mask;
      // When input.y() is true, each element is read once in index order with no loop. The mask is
      // then set to 16383, which is 2^14 − 1 or fourteen one bits, so every presence test in the
      // constructor keeps the decoded value.
      if (input.y()) {
        id = input.u(serialDesc, 0);
        captureId = input.u(serialDesc, 1);
        type = (JobType) input.g(serialDesc, 2, JobType.Companion, null);
        status = (JobStatus) input.g(serialDesc, 3, JobStatus.Companion, null);
        createdAt = input.B(serialDesc, 4);
        createdBy = (UserTrackingInfo) input.z(serialDesc, 5, UserTrackingInfo.$serializer.INSTANCE, null);
        y_2 doubleSerializer = y_2.a;
        startedAt = (Double) input.z(serialDesc, 6, doubleSerializer, null);
        finishedAt = (Double) input.z(serialDesc, 7, doubleSerializer, null);
        m1_2 stringSerializer = m1_2.a;
        error = (String) input.z(serialDesc, 8, stringSerializer, null);
        agent = (String) input.z(serialDesc, 9, stringSerializer, null);
        attempt = (Double) input.z(serialDesc, 10, doubleSerializer, null);
        parentJobId = (String) input.z(serialDesc, 11, stringSerializer, null);
        prompt = (String) input.z(serialDesc, 12, stringSerializer, null);
        maxTokens = (Integer) input.z(serialDesc, 13, m0_2.a, null);
        // all 14 fields present
        mask = 16383;
      }
      else {
        // Otherwise every local starts at null or 0.0 and the mask at 0, and only elements the
        // input reports set their bit.
        mask = 0;
        id = null;
        captureId = null;
        type = null;
        status = null;
        createdBy = null;
        startedAt = null;
        finishedAt = null;
        error = null;
        agent = null;
        attempt = null;
        parentJobId = null;
        prompt = null;
        createdAt = 0.0d;
        boolean decoding = true;
        while (decoding) {
          // input.x yields the next element index: -1 ends the loop, and any index outside 0 to 13
          // raises m_2 carrying that index. An element that arrives twice is read again with its
          // earlier value passed in, and its bit is simply set again.
          int elementIndex = input.x(serialDesc);
          switch (elementIndex) {
            case -1:
              decoding = false;
              break;
            case 0:
              id = input.u(serialDesc, 0);
              mask |= 1;
              break;
            case 1:
              captureId = input.u(serialDesc, 1);
              mask |= 2;
              break;
            case 2:
              type = (JobType) input.g(serialDesc, 2, JobType.Companion, type);
              mask |= 4;
              break;
            case 3:
              status = (JobStatus) input.g(serialDesc, 3, JobStatus.Companion, status);
              mask |= 8;
              break;
            case 4:
              createdAt = input.B(serialDesc, 4);
              mask |= 0x10;
              break;
            case 5:
              createdBy = (UserTrackingInfo) input.z(serialDesc, 5, UserTrackingInfo.$serializer.INSTANCE, createdBy);
              mask |= 0x20;
              break;
            case 6:
              startedAt = (Double) input.z(serialDesc, 6, y_2.a, startedAt);
              mask |= 0x40;
              break;
            case 7:
              finishedAt = (Double) input.z(serialDesc, 7, y_2.a, finishedAt);
              mask |= 0x80;
              break;
            case 8:
              error = (String) input.z(serialDesc, 8, m1_2.a, error);
              mask |= 0x100;
              break;
            case 9:
              agent = (String) input.z(serialDesc, 9, m1_2.a, agent);
              mask |= 0x200;
              break;
            case 10:
              attempt = (Double) input.z(serialDesc, 10, y_2.a, attempt);
              mask |= 0x400;
              break;
            case 11:
              parentJobId = (String) input.z(serialDesc, 11, m1_2.a, parentJobId);
              mask |= 0x800;
              break;
            case 12:
              prompt = (String) input.z(serialDesc, 12, m1_2.a, prompt);
              mask |= 0x1000;
              break;
            case 13:
              maxTokens = (Integer) input.z(serialDesc, 13, m0_2.a, maxTokens);
              mask |= 0x2000;
              break;
            default:
              throw new m_2(elementIndex);
          }
        }
      }
      input.a(serialDesc);
      // Worked example: input holding id, captureId, type, status, createdAt and error gives mask
      // 1+2+4+8+16+256 = 287. Since 287 & 31 is 31, construction goes ahead with error kept and
      // the other eight optionals null.
      return new ClassifyCaptureJob(mask, id, captureId, type, status, createdAt, createdBy, startedAt, finishedAt, error, agent, attempt, parentJobId, prompt, maxTokens);
    }

    @Override
    public KSerializer[] childSerializers() {
      m1_2 stringSerializer = m1_2.a;
      y_2 doubleSerializer = y_2.a;
      // Entries follow element indices 0 to 13; entries 5 to 13, the optional elements, go through
      // h8.a_2.w, while the required ones are used directly.
      return new KSerializer[]{
          stringSerializer,
          stringSerializer,
          JobType.Companion,
          JobStatus.Companion,
          doubleSerializer,
          h8.a_2.w(UserTrackingInfo.$serializer.INSTANCE),
          h8.a_2.w(doubleSerializer),
          h8.a_2.w(doubleSerializer),
          h8.a_2.w(stringSerializer),
          h8.a_2.w(stringSerializer),
          h8.a_2.w(doubleSerializer),
          h8.a_2.w(stringSerializer),
          h8.a_2.w(stringSerializer),
          h8.a_2.w(m0_2.a)
      };
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
      // ClassifyCaptureJob is not generic, so there are no type-parameter serializers to report.
      return SerializationHelper.EMPTY_SERIALIZERS;
    }
  }

  public static final class Companion {
    public final KSerializer serializer() {
      return $serializer.INSTANCE;
    }
  }

  public ClassifyCaptureJob(int mask, String id, String captureId, JobType type, JobStatus status, double createdAt, UserTrackingInfo createdBy, Double startedAt, Double finishedAt, String error, String agent, Double attempt, String parentJobId, String prompt, Integer maxTokens) {
    super();
    // the first five fields are required
    if (31 == (mask & 31)) {
      this.id = id;
      this.captureId = captureId;
      this.type = type;
      this.status = status;
      this.createdAt = createdAt;
      // Bits 5 to 13 (32 up to 8192) guard the optional fields in index order; a clear bit stores
      // null even when a non-null argument was passed.
      if ((mask & 32) == 0) {
        this.createdBy = null;
      }
      else {
        this.createdBy = createdBy;
      }
      if ((mask & 64) == 0) {
        this.startedAt = null;
      }
      else {
        this.startedAt = startedAt;
      }
      if ((mask & 128) == 0) {
        this.finishedAt = null;
      }
      else {
        this.finishedAt = finishedAt;
      }
      if ((mask & 256) == 0) {
        this.error = null;
      }
      else {
        this.error = error;
      }
      if ((mask & 512) == 0) {
        this.agent = null;
      }
      else {
        this.agent = agent;
      }
      if ((mask & 1024) == 0) {
        this.attempt = null;
      }
      else {
        this.attempt = attempt;
      }
      if ((mask & 2048) == 0) {
        this.parentJobId = null;
      }
      else {
        this.parentJobId = parentJobId;
      }
      if ((mask & 4096) == 0) {
        this.prompt = null;
      }
      else {
        this.prompt = prompt;
      }
      if ((mask & 8192) == 0) {
        this.maxTokens = null;
      }
      else {
        this.maxTokens = maxTokens;
      }
      return;
    }
    // Reached only when a required bit is missing. For example, without createdAt the mask is 15,
    // and 15 & 31 = 15 ≠ 31; the mask, the required mask 31 and the descriptor are then handed to
    // SerializationHelper.throwMissingFields.
    SerializationHelper.throwMissingFields(mask, 31, $serializer.INSTANCE.getDescriptor());
    throw null;
  }

  @Override
  public String getId() {
    // Satisfies Identifiable with the id element.
    return this.id;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ClassifyCaptureJob)) {
      return false;
    }
    ClassifyCaptureJob classifyCaptureJob = (ClassifyCaptureJob)other;
    // Fields are checked in declaration order, and the first mismatch returns false.
    if (!u0_2.i(this.id, classifyCaptureJob.id)) {
      return false;
    }
    if (!u0_2.i(this.captureId, classifyCaptureJob.captureId)) {
      return false;
    }
    if (!u0_2.i(this.type, classifyCaptureJob.type)) {
      return false;
    }
    if (!u0_2.i(this.status, classifyCaptureJob.status)) {
      return false;
    }
    // createdAt is a primitive double compared with Double.compare, so NaN matches NaN and 0.0
    // differs from -0.0.
    if (Double.compare(this.createdAt, classifyCaptureJob.createdAt) != 0) {
      return false;
    }
    if (!u0_2.i(this.createdBy, classifyCaptureJob.createdBy)) {
      return false;
    }
    if (!u0_2.i(this.startedAt, classifyCaptureJob.startedAt)) {
      return false;
    }
    if (!u0_2.i(this.finishedAt, classifyCaptureJob.finishedAt)) {
      return false;
    }
    if (!u0_2.i(this.error, classifyCaptureJob.error)) {
      return false;
    }
    if (!u0_2.i(this.agent, classifyCaptureJob.agent)) {
      return false;
    }
    if (!u0_2.i(this.attempt, classifyCaptureJob.attempt)) {
      return false;
    }
    if (!u0_2.i(this.parentJobId, classifyCaptureJob.parentJobId)) {
      return false;
    }
    if (!u0_2.i(this.prompt, classifyCaptureJob.prompt)) {
      return false;
    }
    if (!u0_2.i(this.maxTokens, classifyCaptureJob.maxTokens)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the fields in the same order that equals checks them, multiplying by 31 between steps.
    // captureId and createdAt go through a_2 helpers, and null optional fields add 0.
    int result = this.id.hashCode();
    result = com.google.android.gms.internal.firebase_auth_api.a_2.f(this.captureId, result * 31, 31);
    result = ((com.google.android.gms.internal.firebase_auth_api.a_2.b(this.createdAt, (this.status.hashCode() + (this.type.hashCode() + result) * 31) * 31, 31)) + (this.createdBy == null ? 0 : this.createdBy.hashCode())) * 31;
    result = (result + (this.startedAt == null ? 0 : this.startedAt.hashCode())) * 31;
    result = (result + (this.finishedAt == null ? 0 : this.finishedAt.hashCode())) * 31;
    result = (result + (this.error == null ? 0 : this.error.hashCode())) * 31;
    result = (result + (this.agent == null ? 0 : this.agent.hashCode())) * 31;
    result = (result + (this.attempt == null ? 0 : this.attempt.hashCode())) * 31;
    result = (result + (this.parentJobId == null ? 0 : this.parentJobId.hashCode())) * 31;
    result = (result + (this.prompt == null ? 0 : this.prompt.hashCode())) * 31;
    return result + (this.maxTokens == null ? 0 : this.maxTokens.hashCode());
  }

  @Override
  public String toString() {
    // Lists all fourteen fields in declaration order; null optionals print as null through string
    // concatenation.
    return "ClassifyCaptureJob(id=" + this.id + ", captureId=" + this.captureId + ", type=" + this.type + ", status=" + this.status + ", createdAt=" + this.createdAt + ", createdBy=" + this.createdBy + ", startedAt=" + this.startedAt + ", finishedAt=" + this.finishedAt + ", error=" + this.error + ", agent=" + this.agent + ", attempt=" + this.attempt + ", parentJobId=" + this.parentJobId + ", prompt=" + this.prompt + ", maxTokens=" + this.maxTokens + ')';
  }
}
