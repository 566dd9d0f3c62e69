/*
 * Reply carrying only the success flag inherited from ServerResponse.
 */
package com.meldadex.app.model;

public class CaptureFreePayment extends ServerResponse {
}
