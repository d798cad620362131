// Stand-in for the Branch SDK link properties: the Branch service can't be reached here.
package io.branch.referral.util;

public class LinkProperties {
    private String channel;

    public LinkProperties a(String feature) {
        return this;
    }

    public LinkProperties b(String channel) {
        this.channel = channel;
        return this;
    }

    public String getChannel() {
        return channel;
    }
}
