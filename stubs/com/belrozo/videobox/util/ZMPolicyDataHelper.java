/*
 * Stand-in for the video SDK's closed videobox module (com.belrozo.videobox), which no registry
 * serves; only the members that the SDK calls. It keeps boolean policies by their numeric id.
 */
package com.belrozo.videobox.util;

import java.util.HashMap;
import java.util.Map;

public class ZMPolicyDataHelper {
    private static final ZMPolicyDataHelper instance = new ZMPolicyDataHelper();
    private final Map<Integer, Boolean> policies = new HashMap<>();

    public static ZMPolicyDataHelper getInstance() {
        return instance;
    }

    public void setBoolean(int id, boolean value) {
        policies.put(id, value);
    }
}
