// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): not served on Maven Central, and the Firebase service is unreachable here.
package com.google.firebase.remoteconfig;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * One process-wide instance. It answers with the values the config service would have handed the device, as the
 * data file stubs/server/data/stubs/server/data/remote_config.json sets them ({"key": value, ..}; read from the
 * class path when asked, or from the file named by -Dstubs.remoteConfig). A key the file doesn't set answers as
 * the real client does with no value and no in-app default: false and "".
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
        // Only "true", in any letter case, counts as true here. The real client also reads 1, t,
        // yes, y and on as true.
        return Boolean.parseBoolean(getString(key));
    }

    public String getString(String key) {
        JsonElement value = values().get(key);
        if (value == null || value.isJsonNull()) {
            return "";
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** The data file's object of keys and values; empty when there is no file. */
    private static JsonObject values() {
        // The file is re-read on every lookup, so edits show at once, with no fetch or activate
        // step as the real client needs.
        String file = System.getProperty("stubs.remoteConfig");
        try (InputStream in = file != null ? Files.newInputStream(Path.of(file))
                : FirebaseRemoteConfig.class.getResourceAsStream("/stubs/server/data/remote_config.json")) {
            return in == null ? new JsonObject()
                    : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the remote config data file", e);
        }
    }
}
