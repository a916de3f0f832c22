package app.editor

/** What the photo-draft view model is handed beside the workspace and the feature gates (nothing yet). */
class CaptureEditorDeps
