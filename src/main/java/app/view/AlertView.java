/*
 * Display callbacks for loading, content, errors, titled alerts and dialog dismissal.
 */
package app.view;

import android.view.View;

public interface AlertView {
    void showLoading();

    void showContent();

    void showError(Throwable throwable);

    void showAlert(View icon, String title, String msg);

    void dismissDialog();
}
