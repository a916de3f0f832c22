package app.ui.items

import ai.misato.library.CaptureEditor

/** A capture is ready once its upload is done (its upload state is Ready). */
fun isReady(editor: CaptureEditor): Boolean = editor.getUploadState() is ReadyStatus
