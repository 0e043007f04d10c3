/*
 * Reads localized strings by key; a missing key throws MissingResourceException.
 */
package com.intellij.credentialStore

import java.util.ResourceBundle

internal object RemoteCredentialStoreBundle {
  fun message(key: String): String = ResourceBundle.getBundle("messages.RemoteCredentialStoreBundle").getString(key)
}
