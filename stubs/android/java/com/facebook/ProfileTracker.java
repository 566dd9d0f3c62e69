// Stand-in for the Facebook SDK's ProfileTracker: from its creation until stopTracking it hears of
// every change of the current Profile, on the main looper.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class ProfileTracker {

    private static final List<ProfileTracker> TRACKERS = new ArrayList<ProfileTracker>();

    public ProfileTracker() {
        synchronized (TRACKERS) {
            TRACKERS.add(this);
        }
    }

    public void stopTracking() {
        synchronized (TRACKERS) {
            TRACKERS.remove(this);
        }
    }

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    /**
     * Posts the change to the main looper; the trackers live when it runs (including any created
     * before then) hear it.
     */
    static void announce(final Profile oldProfile, final Profile currentProfile) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<ProfileTracker> trackers;
                synchronized (TRACKERS) {
                    trackers = new ArrayList<ProfileTracker>(TRACKERS);
                }
                for (ProfileTracker tracker : trackers) {
                    tracker.onCurrentProfileChanged(oldProfile, currentProfile);
                }
            }
        });
    }

    static void forgetAll() {
        synchronized (TRACKERS) {
            TRACKERS.clear();
        }
    }
}
