// Stands in for the host and the backend; main sends each input line as a request.
package com.intellij.credentialStore

import com.intellij.openapi.project.Project
import fleet.rpc.core.Blob
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.flowOf
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.*

data class CredentialAttributes(val serviceName: String, val userName: String?)

/**
 * In this stub the password is a plain String and the class has no equals, unlike the platform's
 * Credentials, which holds a OneTimeString and compares by value.
 */
class Credentials(val userName: String?, val password: String?)

class BackendStandIn : CredentialStoreCallbackApi {
  val key = KeyGenerator.getInstance("AES").generateKey()

  override suspend fun getEncryptionKey(publicKey: Blob) =
    Blob(cipher(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(publicKey.bytes))).doFinal(key.encoded))

  override suspend fun callback(requestId: String, result: CredentialsResult, error: String?) {
    val credentials = result.credentials?.let { decrypt(it, key) }
    println("${result.status} ${credentials?.userName} ${credentials?.password} $error")
  }

  override suspend fun welcomeScreenDisplayed() = flowOf(true)
}

fun main() = runBlocking {
  val backend = BackendStandIn()
  CredentialStoreCallbackApi.backend = backend
  val listener = FrontendCredentialRequestsListener(this)
  FrontendCredentialsProjectActivity().execute(object : Project {})
  for (line in generateSequence(::readlnOrNull)) {
    val words = line.split(" ")
    val (backendId, type, service, user) = words
    val credentials = words.getOrNull(4)?.let { encrypt(Credentials(user, it), backend.key) }
    val request = CredentialsRequest(line, backendId, CredentialsRequest.Type.valueOf(type), CredentialAttributes(service, user), credentials)
    coroutineScope { listener.handleEvent(request) }
  }
}
