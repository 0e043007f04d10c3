/*
 * Lets a backend reach the frontend's stored credentials. A fresh RSA pair lets the backend return
 * an AES key encrypted to it, and that key is published through encryptionKey once decrypted.
 * Access is granted from user preferences, from a per-session set, or from a dialog shown after
 * the UI is ready. Credentials travel as the user name, a newline and the password, encrypted
 * under that key.
 */
package com.intellij.credentialStore

import com.intellij.openapi.ui.Messages
import fleet.rpc.core.Blob
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.security.Key
import java.security.KeyPairGenerator
import java.util.prefs.Preferences
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Completed by the project activity or when the welcome screen is shown; the access dialog waits
 * on it.
 */
internal val uiReady = CompletableDeferred<Unit>()

internal class FrontendCredentialRequestsListener(scope: CoroutineScope) {
  val encryptionKey = MutableStateFlow<SecretKey?>(null)
  private val allowedForSession = HashSet<String>()

  init {
    scope.launch { sessionInit() }
    scope.launch {
      val keyPair = KeyPairGenerator.getInstance("RSA").generateKeyPair()
      keyPair.encryptionKeyEncData()?.let { encryptionKey.value = SecretKeySpec(cipher(Cipher.DECRYPT_MODE, keyPair.private).doFinal(it), "AES") }
    }
  }

  suspend fun hasAccess(backendId: String): Boolean {
    val preferences = Preferences.userNodeForPackage(javaClass)
    if (preferences.getBoolean(backendId, false) || backendId in allowedForSession) return true
    uiReady.await()
    // Yes stores a lasting grant and no stores one for this session; any other answer denies.
    when (accessDialogResult()) {
      Messages.YES -> preferences.putBoolean(backendId, true)
      Messages.NO -> allowedForSession += backendId
      else -> return false
    }
    return true
  }
}

internal fun encrypt(credentials: Credentials, key: Key) =
  Blob(cipher(Cipher.ENCRYPT_MODE, key).doFinal("${credentials.userName}\n${credentials.password}".toByteArray()))

internal fun decrypt(data: Blob, key: Key) =
  String(cipher(Cipher.DECRYPT_MODE, key).doFinal(data.bytes)).split("\n", limit = 2).let { Credentials(it[0], it[1]) }

internal fun cipher(mode: Int, key: Key) = Cipher.getInstance(key.algorithm).apply { init(mode, key) }
