/*
 * Builds an Observable that, when subscribed, sends the client's deleteUser request for the given
 * user id through execute on the io scheduler and emits the resulting HttpResponse on the Android
 * main thread.
 */
package app.region;

import ec.Intrinsics;

import api.consumer.ReservationClient;

import rd.HttpResponse;

import rx.schedulers.Schedulers;

import vd.Observable;

import yd.AndroidSchedulers;

public final class UserProfileLoader {
    private final ReservationClient eatClient;

    public UserProfileLoader(ReservationClient eatClient) {
        Intrinsics.f(eatClient, "eatClient");
        this.eatClient = eatClient;
    }

    /**
     * Static helper that the callable runs. Because the request is made inside fromCallable,
     * nothing is sent until the Observable is subscribed.
     */
    private static final HttpResponse fetchProfile(UserProfileLoader loader, String userId) {
        Intrinsics.f(loader, "this$0");
        Intrinsics.f(userId, "$userId");
        return loader.eatClient.deleteUser(userId)
                .execute();
    }

    public final Observable loadProfile(String userId) {
        Intrinsics.f(userId, "userId");
        Observable observeOn = Observable.fromCallable(() -> fetchProfile(this, userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.e(observeOn, "fromCallable {\n         \u2026dSchedulers.mainThread())");
        return observeOn;
    }
}
