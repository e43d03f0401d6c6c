// Stand-in for the Qualtrics Digital SDK's Properties (com.qualtrics.digital), which no registry
// serves: the values that targeting would read, kept by name.
package com.qualtrics.digital;

import java.util.HashMap;
import java.util.Map;

public class Properties {
    private final Map<String, String> strings = new HashMap<>();

    public void setString(String key, String value) {
        strings.put(key, value);
    }

    /** Stand-in only: the value set under the name, for a run to read. */
    public String getString(String key) {
        return strings.get(key);
    }
}
