// Stand-in for the Branch SDK error: the Branch service can't be reached here, so no such error is
// ever raised.
package io.branch.referral;

public class BranchError {
    public String getMessage() {
        return "Branch is not available";
    }
}
