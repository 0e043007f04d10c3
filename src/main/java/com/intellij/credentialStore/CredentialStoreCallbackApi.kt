/*
 * Defines frontend-to-backend callbacks: trading a public key for an encrypted key, reporting a
 * request's result by its id, and watching a welcome-screen flag.
 */
package com.intellij.credentialStore

import fleet.rpc.core.Blob
import kotlinx.coroutines.flow.Flow

interface CredentialStoreCallbackApi {
  suspend fun getEncryptionKey(publicKey: Blob): Blob?
  suspend fun callback(requestId: String, result: CredentialsResult, error: String?)
  suspend fun welcomeScreenDisplayed(): Flow<Boolean>

  companion object {
    // Must be set before getInstance is called, which otherwise throws
    // UninitializedPropertyAccessException.
    lateinit var backend: CredentialStoreCallbackApi
    fun getInstance() = backend
  }
}

class CredentialsRequest(val requestId: String, val backendId: String, val type: Type, val attributes: CredentialAttributes, val credentials: Blob?) {
  enum class Type { GET, SET }
}

class CredentialsResult(val credentials: Blob?, val status: Status = Status.OK) {
  enum class Status { OK, ACCESS_DENIED, ERROR }
}
