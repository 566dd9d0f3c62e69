// Stand-in for the Facebook SDK's Profile: the public profile of the signed-in Facebook account.
// Making a different profile current announces the change to the live ProfileTrackers.
package com.facebook;

import android.net.Uri;

public final class Profile {

    private static Profile currentProfile;

    private final String id;
    private final String name;
    private final String pictureUrl;

    /**
     * @param pictureUrl the account's picture address, or null when it has none
     */
    public Profile(String id, String name, String pictureUrl) {
        this.id = id;
        this.name = name;
        this.pictureUrl = pictureUrl;
    }

    public static void setCurrentProfile(Profile profile) {
        Profile oldProfile;
        synchronized (Profile.class) {
            oldProfile = currentProfile;
            currentProfile = profile;
        }
        if (oldProfile != profile) {
            ProfileTracker.announce(oldProfile, profile);
        }
    }

    static synchronized void forget() {
        currentProfile = null;
    }

    public String getName() {
        return name;
    }

    /** The first word of the name ("Ada" for "Ada Lovelace"). */
    public String getFirstName() {
        if (name == null || name.trim().isEmpty()) {
            return name;
        }
        return name.trim().split("\\s+")[0];
    }

    /** The account's picture asked at the given size; null when the account has no picture. */
    public Uri getProfilePictureUri(int width, int height) {
        if (pictureUrl == null || pictureUrl.isEmpty()) {
            return null;
        }
        return Uri.parse(pictureUrl).buildUpon()
                .appendQueryParameter("width", String.valueOf(width))
                .appendQueryParameter("height", String.valueOf(height))
                .build();
    }
}
