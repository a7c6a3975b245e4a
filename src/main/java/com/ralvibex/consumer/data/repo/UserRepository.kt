/*
 * Wraps account deletion in an Observable: the blocking Retrofit call runs on the io scheduler
 * when subscribed, and its Response, including error statuses, is delivered on the Android main
 * thread.
 */
package com.ralvibex.consumer.data.repo

import com.ralvibex.consumer.data.remote.EatClientAuth
import javax.inject.Inject
import retrofit2.Response
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class UserRepository @Inject constructor(private val eatClient: EatClientAuth) {

    fun deleteAccount(userId : String): Observable<Response<Void>> =
            Observable.fromCallable { eatClient.deleteAccount(userId).execute() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
}
