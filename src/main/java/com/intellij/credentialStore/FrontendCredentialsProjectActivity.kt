/*
 * Marks the UI as ready when a project opens, which releases any waiting access dialogs.
 */
package com.intellij.credentialStore

import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity

class FrontendCredentialsProjectActivity : ProjectActivity {
  override suspend fun execute(project: Project) {
    uiReady.complete(Unit)
  }
}
