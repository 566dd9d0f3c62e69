/*
 * Listener contract: results or failures, each tagged with the caller's request code.
 */
package com.meldadex.app.networkserverAPI;

public interface NetworkCallInterface {
    void onResponse(Object response, int responseCode);
    void onFailure(Object response, int responseCode);
}
