/*
 * Sends the public key to the backend and returns the encrypted key bytes it answers with, or
 * null.
 */
package com.intellij.credentialStore

import fleet.rpc.core.Blob
import java.security.KeyPair

internal suspend fun KeyPair.encryptionKeyEncData(): ByteArray? {
  return CredentialStoreCallbackApi.getInstance().getEncryptionKey(Blob(public.encoded))?.bytes
}
