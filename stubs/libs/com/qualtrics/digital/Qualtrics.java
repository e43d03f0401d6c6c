// Stand-in for the Qualtrics Digital SDK's entry point (com.qualtrics.digital), which no registry
// serves. It keeps the project the app initialises and the properties it sets, and evaluates no
// intercept: every evaluation answers that the intercept did not pass, so none is displayed.
package com.qualtrics.digital;

import android.content.Context;

public class Qualtrics {
    private static final Qualtrics INSTANCE = new Qualtrics();

    public final Properties properties = new Properties();
    private String projectId;

    public static Qualtrics instance() {
        return INSTANCE;
    }

    public void initializeProject(String brandId, String projectId, String interceptId, Context context) {
        this.projectId = projectId;
    }

    /** Stand-in only: whether the app has initialised a project, for a run to read. */
    public boolean isInitialized() {
        return projectId != null;
    }

    public void evaluateIntercept(String interceptId, IQualtricsCallback callback) {
        callback.run(new TargetingResult(interceptId, false));
    }

    public boolean displayIntercept(Context context, String interceptId) {
        return false;
    }
}
