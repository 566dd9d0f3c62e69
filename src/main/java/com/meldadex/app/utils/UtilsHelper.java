package com.meldadex.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;

/**
 * Small helpers shared by the screens and the request classes.
 */
public class UtilsHelper {

    private static final String TAG = UtilsHelper.class.getSimpleName();

    public static void showToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void printLog(Context context, String message) {
        Log.d(TAG, message);
    }

    /**
     * Hides the keyboard from the focused view; does nothing when no view has focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static boolean isValidURL(String url) {
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * Letters and digits only, at least one: "mysite1" passes, "my site" does not.
     */
    public static boolean isAlphaNumeric(String text) {
        return text != null && text.matches("[a-zA-Z0-9]+");
    }

    /**
     * Letters, digits and spaces, at least one character: "my app 2" passes, "my app!" does not.
     */
    public static boolean isAlphaNumericSpace(String text) {
        return text != null && text.matches("[a-zA-Z0-9 ]+");
    }

    /**
     * By the hour of the day: before 12 morning, before 17 afternoon, before 21 evening, else
     * night.
     */
    public static String greetingText() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour < 12) {
            return "Good Morning";
        } else if (hour < 17) {
            return "Good Afternoon";
        } else if (hour < 21) {
            return "Good Evening";
        } else {
            return "Good Night";
        }
    }

    /**
     * Logs the Base64 SHA hash of each signature of this package, the key hash a Facebook app
     * setup asks for. Logs nothing when the package has no signatures.
     */
    public static void generateFBKeyHash(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures != null) {
                for (Signature signature : info.signatures) {
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    md.update(signature.toByteArray());
                    Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * True when a package with this name is installed, e.g. "com.facebook.katana".
     */
    public static boolean isPackageExisted(Context context, String targetPackage) {
        try {
            context.getPackageManager().getPackageInfo(targetPackage, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }
}
