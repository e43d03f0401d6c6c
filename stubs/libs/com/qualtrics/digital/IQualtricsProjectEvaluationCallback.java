// Stand-in for the Qualtrics Digital SDK's IQualtricsProjectEvaluationCallback (com.qualtrics.digital),
// which no registry serves: answers the evaluation of a whole project, by intercept id.
package com.qualtrics.digital;

import java.util.Map;

public interface IQualtricsProjectEvaluationCallback {
    void run(Map<String, TargetingResult> targetingResults);
}
