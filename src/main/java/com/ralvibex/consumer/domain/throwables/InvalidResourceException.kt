/*
 * Unchecked exception that carries a list of ErrorResponseBody.Error entries, returned as-is by
 * validations().
 */
package com.ralvibex.consumer.domain.throwables

import com.ralvibex.consumer.data.model.ErrorResponseBody

class InvalidResourceException(private val validations: List<ErrorResponseBody.Error>) : RuntimeException() {

    fun validations(): List<ErrorResponseBody.Error> {
        return validations
    }
}
