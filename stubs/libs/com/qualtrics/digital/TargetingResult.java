// Stand-in for the Qualtrics Digital SDK's TargetingResult (com.qualtrics.digital), which no
// registry serves: the outcome of evaluating one intercept.
package com.qualtrics.digital;

public class TargetingResult {
    private final String interceptId;
    private final boolean passed;

    TargetingResult(String interceptId, boolean passed) {
        this.interceptId = interceptId;
        this.passed = passed;
    }

    public boolean passed() {
        return passed;
    }

    public String getInterceptID() {
        return interceptId;
    }
}
