package com.intellij.credentialStore

import kotlinx.coroutines.CompletableDeferred

/**
 * Completed by either a displayed welcome screen or an opened project; later completions are
 * ignored.
 */
internal val uiReady = CompletableDeferred<Unit>()
