/*
 * Robolectric tests that fake a device in setup, a "Tab 9" model from "Maker" with SIM country
 * "de", then call static methods of DeviceReflection, SystemApiReflection and AppUtilsReflection
 * and compare their answers with those fakes. Private methods are reached by name through
 * ReflectionHelpers, so a renamed or re-typed method fails here at run time rather than at compile
 * time. Besides plain reads, two tests pin stateful rules: the hardware fingerprint keeps its
 * first value, and a secret reads back as "" once it is deleted or was never set.
 */
package us.zoom.reflection.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import us.zoom.reflection.model.PAAPDeviceEntityInfo;

/* The native core reads device facts through these private static methods; so do the tests. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFactsTest {
    private Application app;

    @Before
    public void device() {
        app = RuntimeEnvironment.getApplication();
        // These values come back both from the direct getters and as model and vendor of
        // PAAPDeviceEntityInfo, so changing them means changing both sets of asserts.
        ShadowBuild.setModel("Tab 9");
        ShadowBuild.setManufacturer("Maker");
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // This SIM country code is what GetPAAPDeviceInfo is expected to report as region_name.
        shadowOf(tm).setSimCountryIso("de");
    }

    /**
     * T is inferred from the assignment or cast at the call site, so a wrong expected type shows
     * up as a ClassCastException in the test, not as a compile error.
     */
    private static <T> T call(Class<?> clazz, String method, ClassParameter<?>... args) {
        return ReflectionHelpers.callStaticMethod(clazz, method, args);
    }

    @Test
    public void deviceAndSystemFacts() {
        assertEquals("Tab 9", call(DeviceReflection.class, "getModel"));
        assertEquals("Maker", call(DeviceReflection.class, "getManufacturer"));
        // Under the default screen qualifiers this device is not a tablet; wideScreenIsATablet
        // flips the answer only through the sw600dp qualifier.
        assertFalse((Boolean) call(DeviceReflection.class, "isTabletNew"));
        // The memory size depends on the environment, so only a positive value is required.
        assertTrue((Integer) call(DeviceReflection.class, "getTotalMemorySizeInKB") > 0);

        PAAPDeviceEntityInfo info = call(SystemApiReflection.class, "GetPAAPDeviceInfo");
        assertEquals("Tab 9", info.model);
        assertEquals("Maker", info.vendor);
        assertEquals("de", info.region_name);
        assertEquals("android", info.os);
        assertTrue(info.cpu_type.startsWith("CPU_ABI:"));

        File data = new File(app.getFilesDir(), "data");
        // The path is the files dir plus "data", and the call is expected to create that directory
        // too, which the next line checks.
        assertEquals(data.getPath(), AppUtilsReflection.getDataPath(true, true));
        assertTrue(data.isDirectory());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void wideScreenIsATablet() {
        assertTrue((Boolean) call(DeviceReflection.class, "isTabletNew"));
        assertTrue((Boolean) call(DeviceReflection.class, "isTabletOrTV"));
    }

    @Test
    public void hardwareFingerprintIsKeptOnceMade() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "abc123");
        // The fingerprint is "ANDROID-" plus the ANDROID_ID; after the ID changes to "other" the
        // old value still comes back, so the first result is kept.
        assertEquals("ANDROID-abc123", call(SystemApiReflection.class, "getHardwareFingerprint"));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "other");
        assertEquals("ANDROID-abc123", call(SystemApiReflection.class, "getHardwareFingerprint"));
    }

    @Test
    public void secretsAreKeptByKey() {
        ClassParameter<String> key = ClassParameter.from(String.class, "token");
        call(SystemApiReflection.class, "setSecretWithKey", key, ClassParameter.from(String.class, "s3"));
        assertEquals("s3", call(SystemApiReflection.class, "getSecretWithKey", key));
        call(SystemApiReflection.class, "deleteSecretWithKey", key);
        // A deleted key and an empty key both read as "" rather than null.
        assertEquals("", call(SystemApiReflection.class, "getSecretWithKey", key));
        assertEquals("", call(SystemApiReflection.class, "getSecretWithKey", ClassParameter.from(String.class, "")));
    }
}
