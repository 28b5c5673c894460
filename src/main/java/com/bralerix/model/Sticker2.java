package com.bralerix.model;

/** A sticker of the store (its image), and the sticker upload answers of the content server: the uploaded stickers and the upload settings. */
public class Sticker2 {
    public Image image;

    /** A sticker picture, with a preview and the full picture. */
    public static class Image {
        public String url;
        public String preview;

        /** The preview when it has one, else the full picture. */
        public String getValidPreview() {
            return preview == null || preview.trim().isEmpty() ? url : preview;
        }
    }

    public static class UploadStickers {
    }

    public static class UploadStickersConfig {
    }
}
