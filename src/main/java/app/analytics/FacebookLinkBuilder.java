package app.analytics;

import android.content.Context;
import android.content.pm.PackageManager;

import org.jetbrains.annotations.NotNull;

public final class FacebookLinkBuilder {

    @NotNull
    public static final FacebookLinkBuilder instance = new FacebookLinkBuilder();

    private FacebookLinkBuilder() {
    }

    @NotNull
    public final String buildPageUrl(@NotNull Context context, @NotNull String pageId) {
        PackageManager packageManager = context.getPackageManager();

        String url;
        StringBuilder urlBuilder;
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) {
                urlBuilder = new StringBuilder();
                urlBuilder.append("fb://facewebmodal/f?href=https://www.facebook.com/");
                urlBuilder.append(pageId);
                url = urlBuilder.toString();
            } else {
                urlBuilder = new StringBuilder();
                urlBuilder.append("https://www.facebook.com/");
                urlBuilder.append(pageId);
                url = urlBuilder.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            url = "https://www.facebook.com/" + pageId;
        }

        return url;
    }
}
