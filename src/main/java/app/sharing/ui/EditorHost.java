/*
 * Contract an editor host implements: bind a visibility or a profile item with an access level,
 * set a title with a level, and expose its label, description and project state.
 */
package app.sharing.ui;

import app.schema.AccessLevel;
import app.schema.ProjectConfig;
import app.schema.PublicProfileInfo;
import app.schema.Visibility;

public interface EditorHost {
    void bindEditor(Visibility visibility);

    String getLabel();

    void setTitleSpec(String title, AccessLevel spec);

    String getDescription();

    void bindItem(PublicProfileInfo item, AccessLevel spec);

    ProjectConfig getState();
}
