/*
 * Returns a region's promo groups from the in-memory store when it already holds a non-empty list
 * for that region, and otherwise from the remote store, whose result is written into the in-memory
 * store as it passes through.
 */
package com.ralvibex.consumer.data.repo

import com.ralvibex.consumer.data.InMemoryStore
import com.ralvibex.consumer.data.model.PromoGroup
import com.ralvibex.consumer.data.model.Region
import com.ralvibex.consumer.data.remote.RemoteDataStore
import com.ralvibex.consumer.utils.ListUtils
import com.ralvibex.consumer.utils.ObjectUtils
import rx.Observable

class PromoGroupRepository(private val memoryStore: InMemoryStore,
                           private val remoteStore: RemoteDataStore) {

    /**
     * A null region makes the region!! inside fromCallable throw a NullPointerException, which
     * reaches the subscriber as onError before any remote load is tried.
     */
    fun getPromoGroups(region: Region?): Observable<List<PromoGroup>> {

        // switchIfEmpty subscribes to this observable only when the cached value is null or empty,
        // so the remote load and its cache write happen only on a miss.
        val serviceCall = remoteStore.loadPromoGroups(region)
                .doOnNext { promoGroups ->
                    memoryStore.promoGroups(region!!, promoGroups!!)
                }

        // Serve the cached groups when there are any, otherwise load them remotely and cache them
        return Observable.fromCallable { memoryStore.promoGroups(region!!) }
                .filter { usersRegionPromoGroups -> ObjectUtils.nonNull(usersRegionPromoGroups) }
                .filter { usersRegionPromoGroups -> ListUtils.notEmpty(usersRegionPromoGroups) }
                .switchIfEmpty(serviceCall)
    }
}
