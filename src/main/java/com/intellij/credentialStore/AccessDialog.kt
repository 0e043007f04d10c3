/*
 * Asks the user on the UI thread whether a backend may use stored credentials, and returns the
 * button code of a three-choice dialog.
 */
package com.intellij.credentialStore

import com.intellij.openapi.application.EDT
import com.intellij.openapi.ui.MessageDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Yes means always allow this backend, no means allow it only for this session, and cancel means
 * deny.
 */
internal suspend fun accessDialogResult(): Int = withContext(Dispatchers.EDT) {
  MessageDialogBuilder.yesNoCancel(
    title = RemoteCredentialStoreBundle.message("dialog.password.storage.access.title"),
    message = RemoteCredentialStoreBundle.message("dialog.backend.credentials.access.message")
  )
    .yesText(RemoteCredentialStoreBundle.message("button.always.allow.for.this.backend"))
    .noText(RemoteCredentialStoreBundle.message("button.allow.for.this.session"))
    .cancelText(RemoteCredentialStoreBundle.message("button.deny"))
    .guessWindowAndAsk()
}
