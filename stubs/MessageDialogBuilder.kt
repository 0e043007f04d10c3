// Stands in for the host's dialogs: asks on the console.
package com.intellij.openapi.ui

object Messages {
  const val YES = 0
  const val NO = 1
}

class MessageDialogBuilder(val title: String, val message: String) {
  val buttons = arrayOf("", "", "")
  fun yesText(text: String) = apply { buttons[0] = text }
  fun noText(text: String) = apply { buttons[1] = text }
  fun cancelText(text: String) = apply { buttons[2] = text }

  fun guessWindowAndAsk(): Int {
    System.err.println("$title\n$message\n0. ${buttons[0]}\n1. ${buttons[1]}\n2. ${buttons[2]}")
    // Any typed number or -1, unlike the host's YES, NO, CANCEL.
    return readlnOrNull()?.toIntOrNull() ?: -1
  }

  companion object {
    fun yesNoCancel(title: String, message: String) = MessageDialogBuilder(title, message)
  }
}
