/*
 * Sends one file to another app through the system share chooser. A Builder collects the activity,
 * the MIME type and the content Uri, build copies them into the final fields, and shareBySystem
 * puts them into an ACTION_SEND intent wrapped in a chooser.
 */
package com.lanrilia.hand_drawn_two.utils.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Shares one file through the system chooser. Build it with {@link Builder}.
 */
public class Share2 {

    private final Activity activity;
    private final String contentType;
    private final Uri shareFileUri;

    private Share2(Builder builder) {
        activity = builder.activity;
        contentType = builder.contentType;
        shareFileUri = builder.shareFileUri;
    }

    /**
     * Opens the chooser with an ACTION_SEND of the file, granting the receiver read access to it.
     */
    public void shareBySystem() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(contentType);
        intent.putExtra(Intent.EXTRA_STREAM, shareFileUri);
        // The read grant lets whichever app the user picks open the Uri through this app's access
        // to it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }

    public static class Builder {
        private final Activity activity;
        private String contentType;
        private Uri shareFileUri;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setShareFileUri(Uri shareFileUri) {
            this.shareFileUri = shareFileUri;
            return this;
        }

        /**
         * build checks nothing, so a type or Uri never set reaches the intent as null.
         */
        public Share2 build() {
            return new Share2(this);
        }
    }
}
