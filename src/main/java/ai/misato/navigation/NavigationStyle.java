/*
 * Four presentation styles, each carrying a string label that is its constant name with a
 * lowercase first letter.
 */
package ai.misato.navigation;

public enum NavigationStyle {
    Push("push"),
    Sheet("sheet"),
    FullScreen("fullScreen"),
    Overlay("overlay");

    /**
     * The label differs from name() only in the case of its first letter, for example "fullScreen"
     * for FullScreen.
     */
    public final String label;

    NavigationStyle(String label) {
        this.label = label;
    }
}
