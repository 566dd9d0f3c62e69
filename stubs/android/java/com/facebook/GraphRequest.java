// Stand-in for the Facebook SDK's GraphRequest: answers "/me" and "/me/accounts" from the signed-in
// account (the one the current access token was issued for), restricted to the "fields" parameter
// when one is given. No token, an expired one, one that is no longer current (after logOut), or any
// other path answers {"error":{"message":...}}. The callback runs on the main looper.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers a Graph request from the account JSON held in the access token, with no network call,
 * unlike the Facebook SDK, which asks the Graph API over HTTP. Only "me" and "me/accounts" are
 * known; any other path gives an error object. The "fields" parameter filters id, name, email and
 * picture, and email is given only on the user node.
 */
public class GraphRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final Callback callback;
    private Bundle parameters = new Bundle();

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
        if (parameters != null) {
            this.parameters = new Bundle(parameters);
        }
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, final GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", null, new Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                if (callback != null) {
                    callback.onCompleted(response.getJSONObject(), response);
                }
            }
        });
    }

    public static GraphRequest newGraphPathRequest(AccessToken accessToken, String graphPath, Callback callback) {
        return new GraphRequest(accessToken, graphPath, null, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters == null ? new Bundle() : new Bundle(parameters);
    }

    /** Answers now, from the token's account, and hands the answer to the callback on the main looper. */
    public void executeAsync() {
        // The answer is built when executeAsync is called, not when the posted callback runs, so a
        // logOut in between does not change it.
        final GraphResponse response = new GraphResponse(answer());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(response);
                }
            }
        });
    }

    private String answer() {
        try {
            AccessToken current = AccessToken.getCurrentAccessToken();
            if (accessToken == null || accessToken.isExpired() || accessToken.getAccountJson() == null
                    || current == null || !current.getToken().equals(accessToken.getToken())) {
                return error("An active access token must be used to query the signed-in account.");
            }
            JSONObject account = new JSONObject(accessToken.getAccountJson());
            Set<String> fields = requestedFields();
            String path = graphPath == null ? "" : graphPath.replaceAll("^/+|/+$", "");
            if ("me".equals(path)) {
                return node(account, fields, true).toString();
            }
            if ("me/accounts".equals(path)) {
                JSONArray pages = account.optJSONArray("pages");
                JSONArray data = new JSONArray();
                for (int i = 0; pages != null && i < pages.length(); i++) {
                    data.put(node(pages.getJSONObject(i), fields, false));
                }
                return new JSONObject().put("data", data).toString();
            }
            return error("Unknown path components: /" + path);
        } catch (JSONException e) {
            return error("The signed-in account cannot be read: " + e.getMessage());
        }
    }

    /** The requested fields, or null when no "fields" parameter was given (every field). */
    private Set<String> requestedFields() {
        String fields = parameters.getString("fields");
        if (fields == null || fields.trim().isEmpty()) {
            return null;
        }
        return new HashSet<String>(Arrays.asList(fields.trim().split("\\s*,\\s*")));
    }

    /** One Graph node (the user or a page) built from the account entry. */
    private static JSONObject node(JSONObject entry, Set<String> fields, boolean withEmail) throws JSONException {
        JSONObject node = new JSONObject();
        if (wanted(fields, "id") && entry.has("id")) {
            node.put("id", entry.getString("id"));
        }
        if (wanted(fields, "name") && entry.has("name")) {
            node.put("name", entry.getString("name"));
        }
        if (withEmail && wanted(fields, "email") && entry.has("email")) {
            node.put("email", entry.getString("email"));
        }
        if (wanted(fields, "picture") && entry.has("picture")) {
            node.put("picture", new JSONObject().put("data",
                    new JSONObject().put("url", entry.getString("picture"))));
        }
        return node;
    }

    private static boolean wanted(Set<String> fields, String field) {
        return fields == null || fields.contains(field);
    }

    private static String error(String message) {
        try {
            return new JSONObject().put("error", new JSONObject().put("message", message)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
