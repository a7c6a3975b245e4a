package com.ralvibex.consumer.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import org.jetbrains.annotations.NotNull;

public final class FacebookUtils {

    @NotNull
    public static final FacebookUtils instance = new FacebookUtils();

    private FacebookUtils() {
    }

    @NotNull
    public static String getFacebookPageURL(@NotNull Context context, @NotNull String pageId) {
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
            // A missing Facebook package gives the same web address as an older app version.
            url = "https://www.facebook.com/" + pageId;
        }

        return url;
    }
}
