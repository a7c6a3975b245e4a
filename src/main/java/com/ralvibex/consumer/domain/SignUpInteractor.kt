/*
 * Sends a sign-up request synchronously and turns an error response into a specific exception by
 * reading its validation list.
 */
package com.ralvibex.consumer.domain

import com.ralvibex.consumer.data.model.Account
import com.ralvibex.consumer.data.model.ErrorResponseBody
import com.ralvibex.consumer.data.model.request.RequestAccount
import com.ralvibex.consumer.data.remote.EatClient
import com.ralvibex.consumer.domain.throwables.EmailInUseException
import com.ralvibex.consumer.domain.throwables.InvalidResourceException
import com.google.gson.Gson
import java.io.IOException
import javax.inject.Inject

class SignUpInteractor @Inject constructor(private val client: EatClient, private val gson: Gson) {

    @Throws(IOException::class)
    fun signUp(request: RequestAccount?): Account {
        // execute blocks the calling thread until the response arrives.
        val response = client.signUpCall(request).execute()
        if (response.isSuccessful) {
            return response.body()!!.account()
        } else {
            val json = response.errorBody()!!.string()
            val error = gson.fromJson(json, ErrorResponseBody::class.java)
            // An error body with no validations is reported with its raw JSON.
            if (error.validations == null) {
                throw RuntimeException("Unhandled API exception: $json")
            }
            // A taken email, matched by exact attribute and message text, takes precedence over
            // any other validation; otherwise all validations travel in InvalidResourceException.
            for (validation in error.validations) {
                if ("email" == validation.attribute && "has already been taken" == validation.message) {
                    throw EmailInUseException()
                }
            }
            throw InvalidResourceException(error.validations)
        }
    }
}
