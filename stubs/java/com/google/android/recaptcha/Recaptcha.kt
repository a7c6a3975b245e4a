// Stand-in for Google's reCAPTCHA Enterprise for Android (com.google.android.recaptcha): the SDK is not served on Maven Central and its verification service is unreachable here.
package com.google.android.recaptcha

import android.app.Application
import java.util.UUID

/**
 * Entry point the presenters use: hands out a client for any site key, as the stand-in backend
 * never checks the token.
 */
object Recaptcha {

    /**
     * Ignores both arguments and always succeeds, whereas the real SDK sets up a client for the
     * site key and can fail.
     */
    suspend fun getClient(application: Application, siteKey: String): Result<RecaptchaClient> =
        Result.success(RecaptchaClient())
}

/** Produces one fresh token per executed action. */
class RecaptchaClient internal constructor() {

    suspend fun execute(action: RecaptchaAction): Result<String> =
        Result.success("standin-${action.action}-${UUID.randomUUID()}")
}

/** The action a token is asked for (login, sign-up, reservation, ...). */
class RecaptchaAction private constructor(val action: String) {

    companion object {
        fun custom(customAction: String): RecaptchaAction = RecaptchaAction(customAction)
    }
}
