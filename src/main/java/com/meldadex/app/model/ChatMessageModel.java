/*
 * Declares no fields or methods, so instances hold no data.
 */
package com.meldadex.app.model;

public class ChatMessageModel {
}
