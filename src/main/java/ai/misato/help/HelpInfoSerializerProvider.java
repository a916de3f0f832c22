/*
 * A zero-argument function object used as the initializer for HelpInfo.serializers. Each invoke
 * returns the shared HelpInfo.$serializer.INSTANCE.
 */
package ai.misato.help;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class HelpInfoSerializerProvider extends Lambda implements Function0 {
    public static final HelpInfoSerializerProvider INSTANCE = new HelpInfoSerializerProvider();

    public HelpInfoSerializerProvider() {
        // Declares an arity of zero, matching Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        return HelpInfo.$serializer.INSTANCE;
    }
}
