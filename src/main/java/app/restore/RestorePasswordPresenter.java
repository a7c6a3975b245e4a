/*
 * Validates an email and asks the API client to reset the password for it, reporting progress and
 * outcome to an attached RestorePasswordView. bind attaches the view and builds the InputValidator
 * that restorePassword needs, and unbind drops that validator again. The network subscription is
 * registered through addSubscription.
 */
package app.restore;

import com.ralvibex.consumer.data.model.AccountResponse;
import com.ralvibex.consumer.data.model.request.RestorePassword;

import api.consumer.EatClient;
import input.InputValidator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.view.AlertView;
import app.view.BasePresenter;

public final class RestorePasswordPresenter extends BasePresenter {
    private final EatClient apiClient;
    private InputValidator validator;

    public RestorePasswordPresenter(EatClient eatClient) {
        Intrinsics.checkNotNullParameter(eatClient, "eatClient");
        this.apiClient = eatClient;
    }

    /**
     * Public entry used by the error callback in restorePassword; it passes the throwable on to
     * handleError.
     */
    public static void onRestoreFailure(RestorePasswordPresenter presenter, Throwable throwable) {
        restorePassword$lambda$1(presenter, throwable);
    }

    private final void handleError(Throwable throwable) {
        // An sd.e_2 failure is shown exactly like a success, with the email-sent message; any
        // other error shows the no-internet message through showContent.
        if (throwable instanceof sd.e_2) {
            if (isViewAttached()) {
                AlertView alertView = getView();
                Intrinsics.checkNotNull(alertView);
                ((RestorePasswordView) alertView).showEmailSent();
            }
        } else {
            AlertView alertView = getView();
            Intrinsics.checkNotNull(alertView);
            ((RestorePasswordView) alertView).showContent();
        }
    }

    @Override
    public void unbind() {
        // Cleared before super.unbind, so restorePassword fails its checkNotNull until bind runs
        // again.
        this.validator = null;
        super.unbind();
    }

    public void bind(RestorePasswordView view) {
        super.attachView(view);
        this.validator = new InputValidator(view);
    }

    public final void restorePassword(String email) {
        // Progress is shown before validation, so an invalid email replaces it straight away with
        // the email input panel.
        if (isViewAttached()) {
            AlertView alertView = getView();
            Intrinsics.checkNotNull(alertView);
            ((RestorePasswordView) alertView).showProgress();
        }
        InputValidator inputValidator = this.validator;
        Intrinsics.checkNotNull(inputValidator);
        // Both the validator, set by bind, and the email must be non-null, or these checks throw.
        Intrinsics.checkNotNull(email);
        if (inputValidator.isValid(email, true)) {
            // The request is built only after isValid accepts the email; otherwise nothing is
            // sent.
            RestorePassword request = new RestorePassword(email);
            vd.e_2 observable = apiClient.resetPassword(request).F(yd.a_2.b());
            final class _RestorePasswordPresenter_restorePassword_1 extends Lambda implements Function1 {
                _RestorePasswordPresenter_restorePassword_1() {
                    super(1);
                }

                /**
                 * Skips the view update if the view was detached while the request was in flight.
                 */
                public final void handleResponse(AccountResponse accountResponse) {
                    if (RestorePasswordPresenter.this.isViewAttached()) {
                        AlertView alertView = RestorePasswordPresenter.this.getView();
                        Intrinsics.checkNotNull(alertView);
                        ((RestorePasswordView) alertView).showEmailSent();
                    }
                }

                @Override
                public Object invoke(Object it) {
                    handleResponse((AccountResponse) it);
                    return Unit.INSTANCE;
                }
            }

            Function1 onSuccess = new _RestorePasswordPresenter_restorePassword_1();
            // Success runs handleResponse through onSuccess; failure goes to onRestoreFailure and
            // then to handleError.
            vd.l_2 subscription = observable.M(resp -> restorePassword$lambda$0(onSuccess, resp),
                    throwable -> onRestoreFailure(this, (Throwable) throwable));
            Intrinsics.checkNotNullExpressionValue(subscription, "fun restorePassword(emai\u2026        }\n        }\n    }");
            addSubscription(subscription);
        } else if (isViewAttached()) {
            AlertView alertView = getView();
            Intrinsics.checkNotNull(alertView);
            ((RestorePasswordView) alertView).showEmailError();
        }
    }

    private static final void restorePassword$lambda$0(Function1 tmp0, Object pObj) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(pObj);
    }

    private static final void restorePassword$lambda$1(RestorePasswordPresenter this$0, Throwable throwable) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this$0.handleError(throwable);
    }

}
