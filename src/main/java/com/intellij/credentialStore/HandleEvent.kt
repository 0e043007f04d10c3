/*
 * Serves one backend credential request in its own coroutine. It checks access, waits for the
 * shared AES key, reads from or writes to PasswordSafe, and reports the outcome under the request
 * id.
 */
package com.intellij.credentialStore

import com.intellij.credentialStore.CredentialsRequest.Type
import com.intellij.credentialStore.CredentialsResult.Status
import com.intellij.ide.passwordSafe.PasswordSafe
import fleet.util.async.firstNotNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.crypto.SecretKey

context(scope: CoroutineScope)
internal fun FrontendCredentialRequestsListener.handleEvent(event: CredentialsRequest) {
  scope.launch {
    var result = CredentialsResult(null, Status.ERROR)
    var error: String? = null

    if (!hasAccess(event.backendId)) {
      result = CredentialsResult(null, Status.ACCESS_DENIED)
    }
    else {
      try {
        val passwordSafe = PasswordSafe.getInstance()
        // Suspends until the key exchange has produced a key.
        val key: SecretKey = encryptionKey.firstNotNull()

        when (event.type) {
          Type.GET -> {
            val credentials = passwordSafe.get(event.attributes)
            // If no credentials are stored, the payload is null.
            result = CredentialsResult(credentials?.let { encrypt(it, key) })
          }
          Type.SET -> {
            passwordSafe.set(event.attributes, event.credentials?.let { decrypt(it, key) })
            result = CredentialsResult(null)
          }
        }
      }
      catch (e: Exception) {
        // do not show original exception to a client (pass original message only)
        result = CredentialsResult(null, Status.ERROR)
        error = e.message
      }
    }

    // Runs after a denial, a success or a caught failure, and answers each under the request's id.
    CredentialStoreCallbackApi.getInstance().callback(event.requestId, result, error)
  }
}
