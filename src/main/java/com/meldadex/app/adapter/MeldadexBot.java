/*
 * Keeps one videoapp flag, starting false, in a single lazily created instance, so every caller of
 * getInstance reads and sets the same flag.
 */
package com.meldadex.app.adapter;

public class MeldadexBot {

    private static MeldadexBot instance;
    private boolean videoapp = false;

    public boolean isVideoapp() {
        return videoapp;
    }

    public void setVideoapp(boolean videoapp) {
        this.videoapp = videoapp;
    }

    public static MeldadexBot getInstance() {

        if (instance == null) {

            instance = new MeldadexBot();
        }

        return instance;

    }
}
