// Stand-in for the Facebook SDK's CallbackManager: the activity hands it every activity result, and
// it passes the ones of a Facebook sign-in on to the callback registered for them.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    /**
     * @return true when the result belonged to a registered Facebook request and was handled
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
