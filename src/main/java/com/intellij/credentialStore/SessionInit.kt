package com.intellij.credentialStore

import fleet.rpc.client.durable

internal suspend fun sessionInit() {
  durable {
    // uiReady is completed once the welcome screen reports that it is displayed
    CredentialStoreCallbackApi.getInstance().welcomeScreenDisplayed().collect {
      if (it) {
        // Completing an already completed deferred does nothing, so repeated true values are
        // harmless.
        uiReady.complete(Unit)
      }
    }
  }
}
