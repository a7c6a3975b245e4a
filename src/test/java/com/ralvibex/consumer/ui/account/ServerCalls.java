/*
 * Calls the StubServer directly over HttpURLConnection, outside the app, so tests can check what
 * the server itself stores.
 */
package com.ralvibex.consumer.ui.account;

import com.ralvibex.consumer.TestServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Asks the stand-in server directly what it holds, outside the app. */
final class ServerCalls {

    private ServerCalls() {
    }

    /** POST authentication: the account JSON, or "HTTP <status>" when the server refuses. */
    static String login(TestServer server, String email, String password) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "consumer/v2/authentication").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the body would throw IOException for a 4xx or 5xx status, so any status but 200
        // returns "HTTP <code>" first. For example, a deleted account gives "HTTP 401".
        if (c.getResponseCode() != 200) return "HTTP " + c.getResponseCode();
        try (InputStream in = c.getInputStream()) {
            // Decodes the whole body as UTF-8, the same encoding used for the request.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
