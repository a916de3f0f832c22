/*
 * Each invoke call builds a c_2.M result from an array of the five known BatchJobType singletons.
 * BatchJobType's static initializer passes INSTANCE to q1_2.J.
 */
package ai.misato.client.core;

import kotlin.jvm.functions.Function0;

import qn.l_2;

import v9.c_2;

public final class BatchJobTypeValues extends l_2 implements Function0 {
    public static final BatchJobTypeValues INSTANCE = new BatchJobTypeValues();

    public BatchJobTypeValues() {
        super(0);
    }

    @Override
    public final Object invoke() {
        BatchJobType.ObjectCaptureJobType objectCapture = BatchJobType.ObjectCaptureJobType.INSTANCE;
        BatchJobType.ExportArtifactJobType exportArtifact = BatchJobType.ExportArtifactJobType.INSTANCE;
        BatchJobType.UpdateMediaJobType updateMedia = BatchJobType.UpdateMediaJobType.INSTANCE;
        BatchJobType.PanoramaInpaintJobType panoramaInpaint = BatchJobType.PanoramaInpaintJobType.INSTANCE;
        // Order matches the deserialize switch in BatchJobType. CustomBatchJobType has no
        // singleton and is left out, so a kind added there needs an entry here too.
        return c_2.M(new BatchJobType[]{objectCapture, exportArtifact, updateMedia, panoramaInpaint, BatchJobType.BasisEncodeJobType.INSTANCE});
    }
}
