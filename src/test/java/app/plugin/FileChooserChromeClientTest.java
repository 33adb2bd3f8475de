/*
 * Each test starts the app and takes the WebChromeClient that Robolectric recorded on its web
 * view. It opens a chooser with fixed parameters, then answers the intent the client started
 * through the shadow activity. The `answers` list records what the web page's callback received,
 * so both its contents and its size are checked. Calls must run in the order choose then answer,
 * because answer consumes the next started-for-result intent. The camera cases differ only in
 * whether the CAMERA permission was granted before choosing.
 */
package app.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zallevan.mobileapp.ixtazo.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/* The web view's file chooser, as the app's start installs it: <input type=file> through the
   activity's result launchers. */
@RunWith(RobolectricTestRunner.class)
public class FileChooserChromeClientTest {
    private TestApp app;
    private WebView view;
    private WebChromeClient client;
    /**
     * Each entry is one value passed to the chooser callback: a Uri array, or null when nothing
     * was picked.
     */
    private final List<Uri[]> answers = new ArrayList<>();

    @Before
    public void startApp() throws Exception {
        app = TestApp.start();
        view = (WebView) app.webView.getView();
        // This is the client installed on the view during start; the tests never set one
        // themselves.
        client = shadowOf(view).getWebChromeClient();
    }

    /**
     * The params report MODE_OPEN, and createIntent returns null, so the client must build its own
     * intent. The assertion requires the client to accept the request.
     */
    private void choose(boolean capture, String... acceptTypes) {
        assertTrue(client.onShowFileChooser(view, answers::add, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return acceptTypes; }
            @Override public boolean isCaptureEnabled() { return capture; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        }));
    }

    /**
     * This needs a preceding choose that started an activity for result. It feeds that same intent
     * back with the given code and data, and returns the request so tests can inspect it.
     */
    private ShadowActivity.IntentForResult answer(int resultCode, Intent data) {
        ShadowActivity.IntentForResult request = shadowOf(app.activity).getNextStartedActivityForResult();
        shadowOf(app.activity).receiveResult(request.intent, resultCode, data);
        return request;
    }

    @Test
    public void picksAnImageForTheWebApp() {
        assertTrue(client instanceof FileChooserChromeClient);
        choose(false, "image/*");
        Uri picked = Uri.parse("content://media/picker/0/1");
        ShadowActivity.IntentForResult request = answer(Activity.RESULT_OK, new Intent().setData(picked));
        // An image type without capture goes to the system photo picker, and the picked Uri is
        // passed back as a single-element array.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, request.intent.getAction());
        assertArrayEquals(new Uri[]{picked}, answers.get(0));
    }

    @Test
    public void opensADocumentOfAnyTypeAndAnswersNullWhenCancelled() {
        choose(false, "");
        ShadowActivity.IntentForResult request = answer(Activity.RESULT_CANCELED, null);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.getAction());
        assertArrayEquals(new String[]{"*/*"}, request.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        // A cancelled pick still answers, exactly once, and the answer is null.
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }

    @Test
    public void takesAPhotoIntoTheAppsFileProvider() {
        // With the permission already granted, the client launches the camera directly, without
        // asking first.
        shadowOf(app.activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        choose(true, "image/*");
        ShadowActivity.IntentForResult request = answer(Activity.RESULT_OK, null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        // The result data is null here, so the answered Uri can only be the output Uri the client
        // put into the capture intent.
        Uri photo = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.zallevan.mobileapp.ixtazo.cdv.core.file.provider", photo.getAuthority());
        assertArrayEquals(new Uri[]{photo}, answers.get(0));
    }

    @Test
    public void answersNullWhenTheCameraIsRefused() {
        choose(true, "video/*");
        // No permission was granted, so the client asked for it. The test refuses through the
        // activity, using the same request code.
        int requestCode = shadowOf(app.activity).getLastRequestedPermission().requestCode;
        app.activity.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }
}
