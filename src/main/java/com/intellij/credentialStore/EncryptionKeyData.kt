package com.intellij.credentialStore

import fleet.rpc.core.Blob
import java.security.KeyPair

internal suspend fun KeyPair.encryptionKeyEncData(): ByteArray? {
  val callbackService = CredentialStoreCallbackApi.getInstance()
  // Null when the callback service returns no key.
  return callbackService.getEncryptionKey(Blob(public.encoded))?.bytes
}
