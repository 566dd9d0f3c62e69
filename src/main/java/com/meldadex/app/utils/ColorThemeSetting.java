/*
 * setColors accepts a Context and does no work, since its body is empty.
 */
package com.meldadex.app.utils;

import android.content.Context;

public class ColorThemeSetting {
    public void setColors(Context _ctx){
    }
}
