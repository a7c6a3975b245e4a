/*
 * Wraps the client's user request so that it runs on the io scheduler and delivers its result on
 * the Android main thread.
 */
package app.region;

import ec.Intrinsics;

import api.consumer.ReservationClient;

import rx.schedulers.Schedulers;

import vd.Observable;

import yd.AndroidSchedulers;

public final class UserLoader {
    private final ReservationClient eatClient;

    public UserLoader(ReservationClient eatClient) {
        Intrinsics.f(eatClient, "eatClient");
        this.eatClient = eatClient;
    }

    public final Observable loadUser() {
        Observable observeOn = this.eatClient.loadUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.e(observeOn, "eatClient.loadUser()\n   \u2026dSchedulers.mainThread())");
        return observeOn;
    }
}
