/*
 * Answers WebView file-input requests by launching AndroidX activity-result contracts and handing
 * the picked or captured Uri back to the page. onShowFileChooser stores the page's callback and
 * chooses a route from the accept types: the photo picker, the camera (after a permission request
 * when needed) or the document picker. Results come back through onSingleUriResult or
 * onCaptureResult, which answer the stored callback and clear it. The fields filePathCallback,
 * captureVideo and pendingMediaUri carry state from the launch to the result, so only one chooser
 * request is tracked at a time.
 */
package app.plugin;

import android.Manifest;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.engine.SystemWebChromeClient;
import org.apache.cordova.engine.SystemWebViewEngine;

@SuppressWarnings("JavadocReference")
public class FileChooserChromeClient extends SystemWebChromeClient {

    private static final String IMAGE_MIME_TYPE = "image/*";
    private static final String VIDEO_MIME_TYPE = "video/*";
    private static final String ANY_MIME_TYPE = "*/*";
    /**
     * Set in onShowFileChooser and read by launchCamera to choose video capture over photo
     * capture. It is reset to false when a capture ends, fails or is refused.
     */
    private boolean captureVideo;
    /**
     * Content Uri of the file the camera writes into. It is set before capture is launched and
     * returned to the page when capture succeeds.
     */
    private Uri pendingMediaUri;
    /**
     * Callback of the request in progress, or null when none is pending. The paths that answer it
     * set it back to null.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private final CordovaInterface cordovaInterface;

    private final ActivityResultLauncher<String[]> openDocumentLauncher;
    private final ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher;
    private final ActivityResultLauncher<Uri> takePictureLauncher;
    private final ActivityResultLauncher<Uri> captureVideoLauncher;
    private final ActivityResultLauncher<String> permissionLauncher;


    /**
     * All five launchers are registered here. AndroidX requires registerForActivityResult to be
     * called before the activity is started, so this object has to be built during activity setup.
     */
    public FileChooserChromeClient(SystemWebViewEngine parentEngine, CordovaInterface interface_) {
        super(parentEngine);
        this.cordovaInterface = interface_;
        this.openDocumentLauncher = interface_.getActivity().registerForActivityResult(
                new ActivityResultContracts.OpenDocument(),
                this::onSingleUriResult
        );
        this.pickMediaLauncher = interface_.getActivity().registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(),
                this::onSingleUriResult
        );
        this.takePictureLauncher = interface_.getActivity().registerForActivityResult(
                new ActivityResultContracts.TakePicture(),
                this::onCaptureResult
        );
        this.captureVideoLauncher = interface_.getActivity().registerForActivityResult(
                new ActivityResultContracts.CaptureVideo(),
                this::onCaptureResult
        );
        this.permissionLauncher = interface_.getActivity().registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    // If the camera permission is refused, the page receives null and the pending
                    // capture state is dropped.
                    if (isGranted) {
                        launchCamera();
                    } else {
                        this.filePathCallback.onReceiveValue(null);
                        this.filePathCallback = null;
                        this.captureVideo = false;
                    }
                }
        );

    }

    @Override
    public boolean onShowFileChooser(
            final WebView webView,
            final ValueCallback<Uri[]> filePathsCallback,
            final WebChromeClient.FileChooserParams params) {
        // When a new request arrives while an older one is pending, the older callback is answered
        // with null first so it is not left waiting.
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
        }
        this.filePathCallback = filePathsCallback;

        String[] acceptMimeTypes = params.getAcceptTypes();

        if (acceptMimeTypes.length == 1) {
            if (IMAGE_MIME_TYPE.equalsIgnoreCase(acceptMimeTypes[0]) || VIDEO_MIME_TYPE.equalsIgnoreCase(acceptMimeTypes[0])) {
                if (!params.isCaptureEnabled()) {
                    captureVideo = false;
                    PickVisualMediaRequest.Builder pickerBuilder = new PickVisualMediaRequest.Builder();
                    if (IMAGE_MIME_TYPE.equalsIgnoreCase(acceptMimeTypes[0])) {
                        pickerBuilder.setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
                    }
                    if (VIDEO_MIME_TYPE.equalsIgnoreCase(acceptMimeTypes[0])) {
                        pickerBuilder.setMediaType(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE);
                    }

                    pickMediaLauncher.launch(pickerBuilder.build());
                } else {
                    this.captureVideo = VIDEO_MIME_TYPE.equalsIgnoreCase(acceptMimeTypes[0]);
                    if (cordovaInterface.hasPermission(Manifest.permission.CAMERA)) {
                        launchCamera();
                    } else {
                        permissionLauncher.launch(Manifest.permission.CAMERA);
                    }
                }
            } else {
                openDocumentLauncher.launch(acceptMimeTypes[0].isEmpty() ? new String[]{ANY_MIME_TYPE} : acceptMimeTypes);
            }
        } else {
            openDocumentLauncher.launch(acceptMimeTypes.length == 0 ? new String[]{ANY_MIME_TYPE} : acceptMimeTypes);
        }
        // Returning true tells WebView that this client will answer the callback itself.
        return true;
    }

    /**
     * For result of single document or media selection using {@link #pickMediaLauncher} or {@link #openDocumentLauncher}.
     *
     * @param uri Uri of the selected File
     */
    private void onSingleUriResult(final Uri uri) {
        // There is nothing to answer when no request is pending.
        if (this.filePathCallback == null) {
            return;
        }
        if (uri != null) {
            this.filePathCallback.onReceiveValue(new Uri[]{uri});
        } else {
            this.filePathCallback.onReceiveValue(null);
        }
        this.filePathCallback = null;
    }

    /**
     * Processes result of file creation using {@link #takePictureLauncher} or {@link #captureVideoLauncher}
     *
     * @param success of capturing photo or video
     */
    private void onCaptureResult(final boolean success) {
        // This is reset first so the next capture starts as a photo, whichever branch below
        // returns.
        captureVideo = false;
        if (this.filePathCallback == null) {
            pendingMediaUri = null;
            return;
        }
        if (success) {
            // The capture contracts report only success or failure, so the page receives the Uri
            // that launchCamera created before launching.
            this.filePathCallback.onReceiveValue(new Uri[]{pendingMediaUri});
        } else {
            this.filePathCallback.onReceiveValue(null);
        }
        this.filePathCallback = null;
        pendingMediaUri = null;
    }

    /**
     * Creates an empty cache file and exposes it through the FileProvider authority made of the
     * package name plus ".cdv.core.file.provider". For example, package com.example.app gives the
     * authority com.example.app.cdv.core.file.provider, and a provider with that authority must be
     * declared for the app. The camera is then asked to write into the file.
     */
    private void launchCamera() {
        try {
            if (captureVideo) {
                File videoFile = createVideoFile();
                pendingMediaUri = FileProvider.getUriForFile(
                        cordovaInterface.getContext(),
                        cordovaInterface.getContext().getApplicationContext().getPackageName() + ".cdv.core.file.provider",
                        videoFile
                );
                captureVideoLauncher.launch(pendingMediaUri);
            } else {
                File imageFile = createImageFile();
                pendingMediaUri = FileProvider.getUriForFile(
                        cordovaInterface.getContext(),
                        cordovaInterface.getContext().getApplicationContext().getPackageName() + ".cdv.core.file.provider",
                        imageFile
                );
                takePictureLauncher.launch(pendingMediaUri);
            }
        } catch (IOException e) {
            // If the file cannot be created, the request ends with null and all capture state is
            // cleared.
            this.filePathCallback.onReceiveValue(null);
            this.filePathCallback = null;
            pendingMediaUri = null;
            captureVideo = false;
        }
    }

    private File createImageFile() throws IOException {
        // The prefix carries a yyyyMMdd_HHmmss timestamp. createTempFile adds a unique part
        // between prefix and suffix, so two captures in the same second do not collide.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        return File.createTempFile(
                imageFileName,
                ".jpg",
                cordovaInterface.getContext().getCacheDir()
        );
    }

    private File createVideoFile() throws IOException {
        // Uses the same naming scheme as createImageFile, with a VID_ prefix and an .mp4 suffix in
        // the cache directory.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String videoFileName = "VID_" + timeStamp + "_";
        return File.createTempFile(
                videoFileName,  /* prefix */
                ".mp4",     /* suffix */
                cordovaInterface.getContext().getCacheDir()      /* directory */
        );
    }

}
