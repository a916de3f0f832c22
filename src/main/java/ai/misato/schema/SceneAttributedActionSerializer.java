/*
 * Abstract type whose only member returns a map, paired with a shared companion instance built
 * with the name ai.misato.schema.Scene.AttributedAction.
 */
package ai.misato.schema;

import java.util.Map;

@Md.g_2(with = Scene$AttributedAction$Companion.class)
public abstract class SceneAttributedActionSerializer {
    public static final Scene$AttributedAction$Companion Companion = new Scene$AttributedAction$Companion("ai.misato.schema.Scene.AttributedAction");

    public abstract Map getMap();
}
