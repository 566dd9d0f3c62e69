package com.meldadex.app;

public final class Manifest {
  public static final class permission {
    /**
     * Custom permission name, prefixed with the app package com.meldadex.app.
     */
    public static final String C2D_MESSAGE = "com.meldadex.app.permission.C2D_MESSAGE";
  }
}
