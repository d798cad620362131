// Stand-in for the Branch SDK session listener (obfuscated name r): the Branch service can't be
// reached here.
package io.branch.referral;

import org.json.JSONObject;

public interface r {
    void a(JSONObject referringParams, BranchError error);
}
