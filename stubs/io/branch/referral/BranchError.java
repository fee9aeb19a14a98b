// Stand-in for Branch's error type (deep-link service): a message. Never produced by this stand-in.
package io.branch.referral;

public class BranchError {
    private final String message;

    public BranchError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
