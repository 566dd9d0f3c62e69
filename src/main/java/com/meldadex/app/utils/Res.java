/*
 * Wraps an existing Resources object so that colour lookups for ten named colour resources all
 * return red, while every other colour is resolved normally.
 */
package com.meldadex.app.utils;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;

public class Res extends Resources {

    // Constructor
    public Res(Resources wrapped) {
        // Shares the wrapped object's assets, display metrics and configuration, so resources
        // other than colours behave as they do in the original.
        super(wrapped.getAssets(), wrapped.getDisplayMetrics(), wrapped.getConfiguration());
    }

    @Override
    public int getColor(int id) throws NotFoundException {
        // Sends the one-argument form through the themed form with a null theme, so both entry
        // points apply the same override.
        return getColor(id, null);
    }

    // Return Re-assigned color based on the resource identifier provided
    @Override
    public int getColor(int id, Theme theme)
            throws NotFoundException {
        int color;
        // The entry name is resolved before the switch, so an id with no resource throws
        // NotFoundException here.
        final String name = getResourceEntryName(id);
        switch (name) {
            case "colorPrimary":
            case "colorPrimaryDark":
            case "colorAccent":
            case "colorPink":
            case "colorWhite":
            case "colorBlack":
            case "colorTransBlack":
            case "colorGreen":
            case "colorBlue":
            case "colorDarkGreen":
                // Each of the listed names gets the same value, Color.RED, whatever the theme or
                // the resource file holds.
                color = Color.RED;
                break;
            default:
                // The two-argument super call exists only from API 23, so older versions use the
                // untheme'd lookup.
                color =
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                ? super.getColor(id, theme)
                                : super.getColor(id);

        }
        return color;
    }
}
