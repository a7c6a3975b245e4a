/*
 * Callback that receives a string resource id to show as an error, or null to clear it.
 */
package com.ralvibex.consumer.domain.validation.emailpassword

interface EmailPasswordErrorView {

    fun showInvalidEmail(message: Int?)

    fun showInvalidPassword(message: Int?)
}
