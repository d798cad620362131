// Stand-in for the Branch SDK shareable content object: the Branch service can't be reached here,
// so a link is made locally from the channel and the content metadata instead of by Branch.
package io.branch.indexing;

import android.content.Context;
import android.net.Uri;

import io.branch.referral.Branch;
import io.branch.referral.util.LinkProperties;

import java.util.LinkedHashMap;
import java.util.Map;

public class BranchUniversalObject {
    public enum CONTENT_INDEX_MODE {
        PUBLIC
    }

    private final Map<String, String> metadata = new LinkedHashMap<String, String>();

    public BranchUniversalObject a(String canonicalIdentifier) {
        return this;
    }

    public BranchUniversalObject b(String title) {
        return this;
    }

    public BranchUniversalObject c(String description) {
        return this;
    }

    public BranchUniversalObject a(CONTENT_INDEX_MODE mode) {
        return this;
    }

    public BranchUniversalObject a(String key, String value) {
        metadata.put(key, value);
        return this;
    }

    public void a(Context context, LinkProperties properties, Branch.BranchLinkCreateListener callback) {
        Uri.Builder link = new Uri.Builder().scheme("standin").path("link");
        link.appendQueryParameter("channel", properties.getChannel());
        for (Map.Entry<String, String> entry : metadata.entrySet()) {
            link.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        callback.onLinkCreate(link.build().toString(), null);
    }
}
