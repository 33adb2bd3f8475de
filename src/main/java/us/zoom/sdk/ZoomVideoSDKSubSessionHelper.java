package us.zoom.sdk;

import java.util.List;

/**
 * An interface of Zoom video SDK sub session helper.
 */
public interface ZoomVideoSDKSubSessionHelper {
    /**
     * Host commits the sub session list
     */
    public int commitSubSessionList(List<String> list);

    /**
     * Get the committed sub session list
     */
    public List<SubSessionKit> getCommittedSubSessionList();

    /**
     * Host withdraws the sub session list
     */
    public int withdrawSubSessionList();


}
