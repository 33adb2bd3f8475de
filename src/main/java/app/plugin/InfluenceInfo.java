/*
 * Value pair read back through getters; the fields are set only in the constructor, so an instance
 * never changes after it is built.
 */
package app.plugin;

import com.onesignal.influence.model.OSInfluenceChannel;

/**
 * Pairs an influence id with its channel.
 */
public class InfluenceInfo {

    private String influenceId;
    private OSInfluenceChannel channel;

    public InfluenceInfo(String influenceId, OSInfluenceChannel channel) {
        this.influenceId = influenceId;
        this.channel = channel;
    }

    public String getInfluenceId() {
        return influenceId;
    }

    public OSInfluenceChannel getChannel() {
        return channel;
    }
}
