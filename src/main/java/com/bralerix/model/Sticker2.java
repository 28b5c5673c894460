package com.bralerix.model;

/** The sticker upload answers of the content server: the uploaded stickers and the upload settings. */
public class Sticker2 {
    public static class UploadStickers {
    }

    public static class UploadStickersConfig {
    }
}
