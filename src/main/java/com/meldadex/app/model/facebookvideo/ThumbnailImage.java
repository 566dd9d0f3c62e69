package com.meldadex.app.model.facebookvideo;

/**
 * One entry of Thumbnails' "data" list. Nothing reads its keys, so it declares none.
 */
public class ThumbnailImage {
}
