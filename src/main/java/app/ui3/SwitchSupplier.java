/*
 * A zero-argument supplier whose invoke returns a value chosen by an int selector fixed at
 * construction. The ProviderScope/ProviderKey constructor ignores both arguments and fixes the
 * selector at 6. Each call builds a fresh object in the map, scheme, pattern and type-scale cases,
 * so those results are not shared between calls.
 */
package app.ui3;

import graphics.ColorValue;
import helpers.EmptyOptional;
import helpers.ListUtils;
import helpers.MapCapacity;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;
import locals.LocalProvider;
import providers.ProviderKey;
import providers.ProviderScope;
import theme.ColorScheme;
import theme.ShapeScheme;
import theme.ShapeTokens;
import theme.ThemeLocals;
import theme.TypeScale;
import theme.TypeScaleTokens;

public final class SwitchSupplier implements Function0 {
    public final int selector;

    public SwitchSupplier(final int n) {
        this.selector = n;
    }

    public SwitchSupplier(final ProviderScope scope, final ProviderKey key) {
        this.selector = 6;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            // Any selector outside 0 to 10 lands here. It builds a LinkedHashMap from
            // CharDirectionality.c, keyed by each element's a field, in iteration order.
            default:
                Iterable iterable = CharDirectionality.c;
                final int i = 10;
                // Sizing starts from collectionSizeOrDefault with 10 as its default. The result of
                // mapCapacity is then raised to 16 if smaller, so 7 becomes 16.
                int n2 = MapCapacity.mapCapacity(ListUtils.collectionSizeOrDefault(iterable, i));
                if (n2 < 16) {
                    n2 = 16;
                }
                final LinkedHashMap map = new LinkedHashMap(n2);
                for (final Object next : iterable) {
                    // If two elements share a key, the later one replaces the earlier value, but
                    // the key keeps its first insertion position.
                    map.put(((CharDirectionality) next).a, next);
                }
                return map;
            case 8: {
                return new ShapeScheme(ShapeTokens.DEFAULT);
            }
            case 7: {
                final long g = ColorValue.UNSPECIFIED;
                // All twenty colour slots get ColorValue.UNSPECIFIED.
                return new ColorScheme(g, g, g, g, g, g, g, g, g, g, g, g, g, g, g, g, g, g, g, g);
            }
            case 6: {
                return EmptyOptional.INSTANCE;
            }
            case 5: {
                // Matches a single hyphen, slash or space character; a new Pattern is compiled on
                // every call.
                return Pattern.compile("[-/ ]");
            }
            case 4: {
                return Unit.INSTANCE;
            }
            case 3: {
                return Unit.INSTANCE;
            }
            case 2: {
                return Unit.INSTANCE;
            }
            case 1: {
                return Unit.INSTANCE;
            }
            case 0: {
                return Unit.INSTANCE;
            }
            case 9: {
                // reads the local so ThemeLocals is initialised before the default is handed out
                final LocalProvider flagLocal = ThemeLocals.flagLocal;
                return Boolean.FALSE;
            }
            case 10: {
                // Twenty-one tokens are passed positionally, display through mono, each group in
                // large, medium, small order.
                return new TypeScale(TypeScaleTokens.displayLarge, TypeScaleTokens.displayMedium, TypeScaleTokens.displaySmall, TypeScaleTokens.headlineLarge, TypeScaleTokens.headlineMedium, TypeScaleTokens.headlineSmall, TypeScaleTokens.titleLarge, TypeScaleTokens.titleMedium, TypeScaleTokens.titleSmall, TypeScaleTokens.bodyLarge, TypeScaleTokens.bodyMedium, TypeScaleTokens.bodySmall, TypeScaleTokens.labelLarge, TypeScaleTokens.labelMedium, TypeScaleTokens.labelSmall, TypeScaleTokens.captionLarge, TypeScaleTokens.captionMedium, TypeScaleTokens.captionSmall, TypeScaleTokens.monoLarge, TypeScaleTokens.monoMedium, TypeScaleTokens.monoSmall);
            }
        }
    }
}
