// Stand-in for Google Play services' ConnectionResult: the outcome of connecting a GoogleApiClient.
// Connecting never fails here, so none is ever made; the app only names the type.
package com.google.android.gms.common;

public final class ConnectionResult {
}
