/*
 * Abstract type whose only member is getMap, paired with a shared companion instance named for
 * ai.misato.schema.LibraryItem.
 */
package ai.misato.schema;

import java.util.Map;

@Md.g_2(with = LibraryItem$Companion.class)
public abstract class AccountSerializer {
    public static final LibraryItem$Companion Companion = new LibraryItem$Companion("ai.misato.schema.LibraryItem");

    public abstract Map getMap();
}
