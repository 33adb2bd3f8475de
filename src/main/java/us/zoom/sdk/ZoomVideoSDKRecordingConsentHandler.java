package us.zoom.sdk;

public interface ZoomVideoSDKRecordingConsentHandler {
    /**
     * Individual is the ZAK user who records the local file.
     * Traditional is the ZAK,Individual , or API user who records in cloud.
     */
    public enum ConsentType {
        ConsentType_Invalid,
        ConsentType_Traditional,
        ConsentType_Individual;

        public static ConsentType[] allValues(){
            return new ConsentType[]{
                    ConsentType_Invalid,
                    ConsentType_Traditional,
                    ConsentType_Individual
            };
        }
    }

    /**
     * @brief Get consent type,see {@link ConsentType} enum.
     */
    public ConsentType getConsentType();

    /**
     * @brief Approve the recording.
     *
     * @return true if the function succeeds, otherwise false.
     */
    public boolean accept();

    /**
     * @brief Decline the recording.
     *
     * @return true if the function succeeds, otherwise false.
     */
    public boolean decline();
}
