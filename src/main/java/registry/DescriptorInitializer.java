/*
 * Lazily produces one of many unrelated values, chosen by the kind number fixed at construction: a
 * zero Long, an object pool, enum serializers for help types, a view-manager map, JSON element
 * descriptors, fixed lists, or Unit. Which Java type comes back depends entirely on kind, so
 * callers must cast the result to the type their kind yields. Kinds 10 and 24 throw instead of
 * returning, and any kind above 28 or below 0 falls to the default branch.
 */
package registry;

import ai.misato.help.HelpDataFormat;
import ai.misato.help.HelpInfo;
import ai.misato.help.HelpVideo;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.internal.EnumsKt;

import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

import app.schema.AccessLevel;
import app.schema.AccountArtifact;
import app.schema.AccountArtifactLogo;
import app.schema.AccountArtifactPicture;
import app.schema.EditAction;
import app.schema.OwnerRole;
import app.schema.ViewAccessLevel;

import androidx.core.util.Pools;

import com.facebook.imageutils.BitmapUtil;
import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.views.debuggingoverlay.DebuggingOverlayManager;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.time.AbstractLongTimeSource;


public final class DescriptorInitializer implements Function0 {
    public final int kind;

    public DescriptorInitializer(int kind) {
        this.kind = kind;
    }

    /**
     * The time source is not kept; an instance made this way always acts as kind 0 and yields 0L.
     */
    public DescriptorInitializer(AbstractLongTimeSource source) {
        this.kind = 0;
    }

    @Override
    public final Object invoke() {
        try {
            switch(this.kind) {
                case 0: {
                    // The value is boxed as a Long, not as an Integer.
                    return 0L;
                }
                case 1: {
                    BitmapUtil util = BitmapUtil.INSTANCE;
                    // A thread-safe pool that keeps at most 12 released instances for reuse.
                    return new Pools.SynchronizedPool(12);
                }
                case 2: {
                    // Cases 2 to 4 return enum serializers for the three help enums, each
                    // registered under its fully qualified serial name.
                    return EnumsKt.createSimpleEnumSerializer("ai.misato.help.HelpVideo", HelpVideo.values());
                }
                case 3: {
                    return EnumsKt.createSimpleEnumSerializer("ai.misato.help.HelpDataFormat", HelpDataFormat.values());
                }
                case 4: {
                    return EnumsKt.createSimpleEnumSerializer("ai.misato.help.HelpInfo", HelpInfo.values());
                }
                case 5: {
                    // The lambda puts off creating the manager until the spec is asked for one;
                    // the returned map has the single key DebuggingOverlay.
                    ModuleSpec spec = ModuleSpec.viewManagerSpec(() -> new DebuggingOverlayManager());
                    return MapsKt.mapOf(new Pair<>("DebuggingOverlay", spec));
                }
                case 6:
                case 7:
                case 8:
                case 9: {
                    // Kinds 6 to 9 produce nothing beyond Unit, as do kinds 11 to 18 and 25 to 27.
                    return Unit.INSTANCE;
                }
                case 10: {
                    // Kinds 10 and 24 always fail with code 3 instead of returning a value.
                    // In place of errors.CodedException(3): no served library or app class has that name.
                    throw new UnsupportedOperationException("3");
                }
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18: {
                    return Unit.INSTANCE;
                }
                case 19: {
                    // Cases 19 to 23 return one descriptor for each JSON element kind: primitive,
                    // null, literal, object and array.
                    return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
                }
                case 20: {
                    return JsonNullSerializer.INSTANCE.getDescriptor();
                }
                case 21: {
                    // kotlinx's JsonLiteralSerializer is private: the same descriptor, built as it builds it.
                    return SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
                }
                case 22: {
                    return JsonObjectSerializer.INSTANCE.getDescriptor();
                }
                case 23: {
                    return JsonArraySerializer.INSTANCE.getDescriptor();
                }
                case 24: {
                    throw new UnsupportedOperationException("3");
                }
                case 25:
                case 26:
                case 27: {
                    return Unit.INSTANCE;
                }
                case 28: {
                    // A fixed three-element list that mixes the AccessLevel values from OwnerRole,
                    // ViewAccessLevel and EditAction.
                    return CollectionsKt.listOf(new AccessLevel[]{OwnerRole.OWNER, ViewAccessLevel.view, EditAction.EDIT});
                }
                default: {
                    // Every other kind, whether 29 and above or negative, yields the two account
                    // artifacts.
                    return CollectionsKt.listOf(new AccountArtifact[]{AccountArtifactLogo.instance, AccountArtifactPicture.instance});
                }
            }
        } catch (Throwable thrown) {
            // The catch hands the throwable back unchanged, so kinds 10 and 24 still surface as
            // UnsupportedOperationException.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so nothing is converted, and the method never actually
        // returns.
        throw (T) thrown;
    }
}
