// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): not served on Maven Central, and the Firebase service is unreachable here.
package com.google.firebase.remoteconfig;

/**
 * One process-wide instance. Nothing is ever fetched or activated, so every key answers as the
 * real client does before its first fetch with no in-app defaults set: false and "".
 */
public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        return false;
    }

    public String getString(String key) {
        return "";
    }
}
