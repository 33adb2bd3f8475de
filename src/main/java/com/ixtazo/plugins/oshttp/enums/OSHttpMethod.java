/*
 * The two HTTP methods the requester engine can send.
 */
package com.ixtazo.plugins.oshttp.enums;

public enum OSHttpMethod {
    GET,
    POST
}
