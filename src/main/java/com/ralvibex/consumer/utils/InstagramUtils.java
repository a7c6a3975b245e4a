/*
 * Builds a VIEW intent for an Instagram profile URL. When the Instagram app is installed, the
 * URL's last path segment becomes the profile name in an instagram.com/_u/ link aimed at that
 * app's package. Otherwise the intent views the given URL unchanged, and the system picks the
 * handler.
 */
package com.ralvibex.consumer.utils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.jetbrains.annotations.NotNull;

public final class InstagramUtils {

    @NotNull
    public static final InstagramUtils instance = new InstagramUtils();

    private InstagramUtils() {
    }

    @NotNull
    public static Intent newInstagramProfileIntent(@NotNull PackageManager pm, @NotNull String url) {
        Intent intent = new Intent("android.intent.action.VIEW");
        boolean installed = true;

        try {
            installed = pm.getPackageInfo("com.instagram.android", 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        if (installed) {
            if (url.endsWith("/")) {
                url = url.substring(0, url.length() - 1);
            }

            // For a URL without any slash, lastIndexOf returns -1 and the whole string is taken.
            String id = url.substring(url.lastIndexOf("/") + 1);
            intent.setData(Uri.parse("http://instagram.com/_u/" + id));
            intent.setPackage("com.instagram.android");
        } else {
            intent.setData(Uri.parse(url));
        }

        return intent;
    }
}
