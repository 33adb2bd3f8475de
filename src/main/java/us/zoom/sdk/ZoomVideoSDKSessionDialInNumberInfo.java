package us.zoom.sdk;

public interface ZoomVideoSDKSessionDialInNumberInfo {

    /**
     * @brief Get the country IDof the dial-in number, which conforms to the ISO 3166 alpha2 standard.
     * @return Country ID.
     */
    public String getCountryId();

    /**
     * @brief Get the country name of the dial-in number.
     * @return Country Name.
     */
    public String getCountryName();

    /**
     * @brief Get the country code of the dial-in number.
     * @return Country code.
     */
    public String getCountryCode();

    /**
     * @brief Get the display number of the dial-in number.
     * @return Display number.
     */
    public String getDisplayNumber() ;

    /**
     * @brief Get the full number of the dial-in number.
     * @return Full number including country code and area code.
     */
    public String getNumber() ;

    /**
     * @brief Get the dial-in number type.
     * @return Number type {@link ZoomVideoSDKDialInNumberType}.
     */
    public ZoomVideoSDKDialInNumberType getType() ;

    /**
     * @brief Checks if the current dial-in number is a dedicated dial-in number.
     */
    public boolean isDedicateID() ;
}
