// Stands in for the host's UI thread: the stand-in dialogs ask on the console.
package com.intellij.openapi.application

import kotlinx.coroutines.Dispatchers

val Dispatchers.EDT get() = IO
