/*
 * Builds a sorted list of id-to-access entries from a project config. Kind 0 merges the view, edit
 * and owner lists of the owner access, and any other kind merges the view and edit lists of the
 * shared location. Entries pass through a LinkedHashMap, so each id appears once with the level of
 * the last list it is found in, checked in the order view, edit, then owner.
 */
package app.sharing.ui;

import app.comparators.EntryComparator;
import app.schema.Access;
import app.schema.EditAction;
import app.schema.OwnerRole;
import app.schema.ProjectConfig;
import app.schema.SharedAccess;
import app.schema.ViewAccessLevel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class FilterStateProvider implements Function0 {
    public final int kind;
    public final ProjectConfig source;

    public FilterStateProvider(ProjectConfig source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ProjectConfig config = this.source;
        switch (kind) {
            case 0:
                Access access = config.getOwner();
                // With no owner access, the status id alone fills all three lists, so it ends up
                // mapped to OWNER.
                if (access == null) {
                    List fallback = CollectionsKt.listOf(config.getStatus().getId());
                    access = new Access(fallback, fallback, fallback);
                }
                // Later puts replace earlier ones for the same key: view=[a,b], edit=[b],
                // owner=[b] gives a mapped to view and b mapped to OWNER.
                Map map = new LinkedHashMap();
                for (Object item : access.getView()) {
                    map.put((String) item, ViewAccessLevel.view);
                }
                for (Object item : access.getEdit()) {
                    map.put((String) item, EditAction.EDIT);
                }
                for (Object item : access.getOwner()) {
                    map.put((String) item, OwnerRole.OWNER);
                }
                List result = MapsKt.toList(map);
                // The map entries become pairs that are sorted with EntryComparator kind 27.
                return CollectionsKt.sortedWith(result, new EntryComparator(27));

            default:
                SharedAccess location = config.getLocation();
                // A missing location yields two empty lists and so an empty result.
                if (location == null) {
                    location = new SharedAccess(EmptyList.INSTANCE, EmptyList.INSTANCE);
                }
                Map locMap = new LinkedHashMap();
                for (Object item : location.getView()) {
                    locMap.put((String) item, ViewAccessLevel.view);
                }
                for (Object item : location.getEdit()) {
                    locMap.put((String) item, EditAction.EDIT);
                }
                List locResult = MapsKt.toList(locMap);
                // This branch sorts with the comparator held in SharingComposablesKt.emptyValue
                // instead.
                return CollectionsKt.sortedWith(locResult, SharingComposablesKt.emptyValue);
        }
    }
}
