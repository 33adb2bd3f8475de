/*
 * Looks up the MIME type of a file extension, through Android's MimeTypeMap.
 */
package app.plugin;

import android.webkit.MimeTypeMap;

final class MimeTypes {
    private static final MimeTypes instance = new MimeTypes();

    private MimeTypes() {}

    static MimeTypes getInstance() {
        return instance;
    }

    String lookup(String extension) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
