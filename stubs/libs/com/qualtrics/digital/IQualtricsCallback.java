// Stand-in for the Qualtrics Digital SDK's IQualtricsCallback (com.qualtrics.digital), which no
// registry serves: answers the evaluation of one intercept.
package com.qualtrics.digital;

public interface IQualtricsCallback {
    void run(TargetingResult targetingResult);
}
