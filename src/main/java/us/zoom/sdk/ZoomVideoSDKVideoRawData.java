package us.zoom.sdk;

import java.nio.ByteBuffer;

/**
 * Interface of zoom video SDK RawData Object.
 */
public interface ZoomVideoSDKVideoRawData {
    /**
     * I420 format.
     */
    public static final int FORMAT_TYPE_I420 = 0;

    /**
     * Check whether the frame data is limited.
     */
    public boolean isLimited();

    /**
     * Get the output data format, see FORMAT_TYPE_I420.
     */
    public int getFormat();

    /**
     * Gets the timestamp of the current video frame.
     */
    public long getTimeStamp();

    /**
     * Gets the frame rotation of current video frame.
     */
    public int getRotation();

    /**
     * Gets the original data frame width.
     */
    public int getStreamWidth();

    /**
     * Gets the original data frame height.
     */
    public int getStreamHeight();

    /**
     * Retrieves a buffer containing Y data.
     */
    public ByteBuffer getyBuffer();

    /**
     * Retrieves a buffer containing U data.
     */
    public ByteBuffer getuBuffer();

    /**
     * Retrieves a buffer containing V data.
     */
    public ByteBuffer getvBuffer();

    /**
     * Retrieves a array containing Y data.
     */
    public byte[] getYArray();

    /**
     * Retrieves a array containing U data.
     */
    public byte[] getUArray();

    /**
     * Retrieves a array containing V data.
     */
    public byte[] getVArray();

   /**
     * For internal use.
     * @return the native address of the Y buffer
    */
    public long getNativeYBuffer(); 

    /**
     * For internal use.
     * @return the native address of the U buffer
    */    
    public long getNativeUBuffer(); 

    /**
     * For internal use.
     * @return the native address of the V buffer
    */  
    public long getNativeVBuffer(); 

    /**
     * Retrieves the native handle.
     */    
    public long getNativeHandle(); 

    /**
     * Retrieves a buffer containing alpha data.
     */
    public ByteBuffer getAlphaBuffer();

    /**
     * Check whether the reference count of this object can be increased.
     * @return If it can, return true. Otherwise, returns false.
     */
    public boolean canAddRef();

    /**
     * Increase the reference count of this object. Should be paired with releaseRef().
     */
    public void addRef();
    /**
     * Decrease the reference count of this object.
     */
    public void releaseRef();    
}
