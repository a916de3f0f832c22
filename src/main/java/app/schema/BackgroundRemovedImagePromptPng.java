/*
 * CaptureArtifact value with the raw string "background_removed_image_prompt.png"; INSTANCE is the
 * prebuilt copy shared by callers.
 */
package app.schema;

public final class BackgroundRemovedImagePromptPng extends CaptureArtifact {
   public static final BackgroundRemovedImagePromptPng INSTANCE = new BackgroundRemovedImagePromptPng("background_removed_image_prompt.png");

   /**
    * Any instance of this class equals any other, whatever rawValue it holds, consistent with the
    * constant hashCode.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof BackgroundRemovedImagePromptPng) ? false : true;
      }
   }

   public int hashCode() {
      return 1604986378;
   }

   /**
    * Display name only; the file name stays in rawValue.
    */
   public String toString() {
      return "BackgroundRemovedImagePromptPng";
   }

   public BackgroundRemovedImagePromptPng(String value) {
      super(value);
   }
}
