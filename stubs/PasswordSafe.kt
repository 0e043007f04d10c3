// Stands in for the host's password safe, in memory.
package com.intellij.ide.passwordSafe

import com.intellij.credentialStore.*

object PasswordSafe : HashMap<CredentialAttributes, Credentials?>() {
  fun getInstance() = this
}
