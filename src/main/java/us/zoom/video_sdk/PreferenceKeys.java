package us.zoom.video_sdk;

/**
 * A class containing keys for shared preferences.
 */
public class PreferenceKeys {
    /**
     * Shared preference file name.
     */
    public static final String HELPER_SP_FILE = "helper_sp_file";

    /**
     * Preference key for the audio API type.
     */
    public static final String AUDIO_API_TYPE = "audioAPIType";

    /**
     * Preference key for the GCM registration id.
     */
    public static final String GCM_REGISTRATION_ID = "gcm_registration_id";

    /**
     * Preference key for the timestamp of the GCM registration id.
     */
    public static final String GCM_REGISTRATION_ID_TIMESTAMP = "gcm_registration_id_timestamp";
}
