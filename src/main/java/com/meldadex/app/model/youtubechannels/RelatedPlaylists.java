package com.meldadex.app.model.youtubechannels;

/**
 * ContentDetails' "relatedPlaylists" object. Nothing reads its keys, so it declares none.
 */
public class RelatedPlaylists {
}
