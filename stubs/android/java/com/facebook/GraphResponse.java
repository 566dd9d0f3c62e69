// Stand-in for the Facebook SDK's GraphResponse: the JSON text a Graph request answered with.
package com.facebook;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphResponse {

    private final String rawResponse;

    public GraphResponse(String rawResponse) {
        this.rawResponse = rawResponse;
    }

    public String getRawResponse() {
        return rawResponse;
    }

    /** The answer as JSON; null when the request failed (the answer is an "error" object). */
    public JSONObject getJSONObject() {
        try {
            JSONObject object = new JSONObject(rawResponse);
            return object.has("error") ? null : object;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "{Response: " + rawResponse + "}";
    }
}
