/*
 * Stand-in for the push SDK's influence channel type, which no registry serves here: the type
 * that app.plugin.InfluenceInfo pairs with an influence id. No member of it is used.
 */
package com.onesignal.influence.model;

public enum OSInfluenceChannel {
}
