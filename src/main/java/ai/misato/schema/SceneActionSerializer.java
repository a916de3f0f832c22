/*
 * Abstract type with one map accessor, paired with a shared companion named for
 * ai.misato.schema.Scene.Action.
 */
package ai.misato.schema;

import java.util.Map;

@Md.g_2(with = Scene$Action$Companion.class)
public abstract class SceneActionSerializer {
    public static final Scene$Action$Companion Companion = new Scene$Action$Companion("ai.misato.schema.Scene.Action");

    public abstract Map getMap();
}
