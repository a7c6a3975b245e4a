/*
 * Runs account deletion for an AccountInfoView: it dismisses the view's dialog, subscribes to the
 * observable from the user profile loader, and sends a successful response to onSignedOut and an
 * unsuccessful one to showError. The subscription is handed to the base presenter, and each
 * callback rereads the view, as it may have been detached in the meantime.
 */
package app.account.ui;

import app.region.UserProfileLoader;

import app.view.BasePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import retrofit2.Response;

import rx.Observable;
import rx.Subscription;

/**
 * Presenter for the {@link AccountInfoView}.
 */
public final class AccountInfoPresenter extends BasePresenter<AccountInfoView> {

    /**
     * Source of the observable whose response decides the deletion outcome.
     */
    private final UserProfileLoader userRepository;

    public AccountInfoPresenter(UserProfileLoader userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");

        this.userRepository = userRepository;
    }

    /**
     * Deletes the account of the given user and reports the result to the view.
     *
     * @param userId id of the user whose account is deleted.
     */
    public final void deleteAccount(final String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");

        // The view may already be detached, so the dialog is dismissed only when one is attached.
        final AccountInfoView view = getView();
        if (view != null) view.dismissDialog();

        // The observable is subscribed below; the id given here is what gets sent.
        final Observable<Response> observable = userRepository.loadProfile(userId);

        // Wraps the response handling as a one-argument function.
        final class DeleteResultCallback extends Lambda implements Function1<Response, Unit> {

            DeleteResultCallback() {
                super(1);
            }

            public void handleResponse(Response response) {
                // A successful HTTP response leads to the sign-out path; any other status leads to
                // showError.
                if (response.isSuccessful()) {
                    AccountInfoView view = getView();
                    if (view != null) view.onSignedOut();
                } else {
                    AccountInfoView view = getView();
                    if (view != null) view.showError();
                }

                // After either outcome showLoading is called on the then-current view.
                final AccountInfoView referrer = getView();
                if (referrer != null) referrer.showLoading();
            }

            @Override
            public Unit invoke(Response response) {
                handleResponse(response);
                return Unit.INSTANCE;
            }
        }

        final Function1<Response, Unit> callback = new DeleteResultCallback();
        // A thrown error calls showLoading and then showError on the view, if one is still
        // attached.
        final Subscription subscription = observable.subscribe(response -> callback.invoke(response), throwable -> {
            AccountInfoView current = getView();
            if (current != null) {
                current.showLoading();
                current.showError();
            }
        });

        Intrinsics.checkNotNullExpressionValue(
                subscription,
                "fun deleteAccount(userId\u2026        }\n        )\n    }"
        );

        // Registers the subscription with the base presenter rather than keeping it here.
        addSubscription(subscription);
    }
}
