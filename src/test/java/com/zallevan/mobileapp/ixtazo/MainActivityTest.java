/*
 * Starts the app through TestApp and checks that the application object is a PluginApplication and
 * that the web view loaded the local start page. It then checks that every plugin listed in
 * config.xml is found by the web view's plugin manager. Finally it draws the activity's window
 * into a bitmap and saves it as a PNG. Native graphics mode makes that drawing produce real
 * pixels.
 */
package com.zallevan.mobileapp.ixtazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.plugin.PluginApplication;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.PluginEntry;
import org.apache.cordova.PluginManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/*
 * Starts the app as Android does (PluginApplication, then MainActivity with the plugins of
 * res/xml/config.xml), prints what started and writes target/screenshot.png. README's start
 * command runs this test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Test
    public void startsTheActivityWithItsPageAndPlugins() throws Exception {
        // Robolectric makes the application object before the test runs, so this checks the class
        // the manifest names.
        assertTrue(RuntimeEnvironment.getApplication() instanceof PluginApplication);
        TestApp app = TestApp.start();
        MainActivity activity = app.activity;
        String url = app.webView.getUrl();
        System.out.println("Started " + activity.getClass().getName()
                + " in " + activity.getApplication().getClass().getName());
        System.out.println("Loaded URL: " + url);
        assertEquals("https://localhost/index.html", url);

        ConfigXmlParser parser = new ConfigXmlParser();
        // Parsing config.xml again gives the plugin entries the activity was built from; each must
        // be found by its service name, which is also the failure message.
        parser.parse(activity);
        PluginManager plugins = app.webView.getPluginManager();
        for (PluginEntry entry : parser.getPluginEntries()) {
            assertNotNull(entry.service, plugins.getPlugin(entry.service));
            System.out.println("Plugin loaded: " + entry.service + " (" + entry.pluginClass + ")");
        }

        View screen = activity.getWindow().getDecorView();
        // The decor view has a size only after setup laid it out; a width or height of 0 would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and FileOutputStream throws if
        // the target directory does not exist.
        File png = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect on the result.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
