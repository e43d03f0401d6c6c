package com.soltador.bearingassist.backend.unit;

import androidx.annotation.NonNull;
import com.soltador.bearingassist.util.UnitType;

/**
 * Read and write access to the unit system the user chose. Declared in Java so that Kotlin
 * callers can use both the getter calls (getUnitType()) and the property form (unitType) that
 * the app's code mixes.
 */
public interface UnitStorageDataSource {

    /**
     * Never null; UnitStorage returns the locale's unit until the user chooses one.
     */
    @NonNull
    UnitType getUnitType();

    /**
     * The choice lasts until it is set again.
     */
    void setType(@NonNull UnitType type);

    /**
     * "mm" for metric, "in" for imperial.
     */
    @NonNull
    String getLengthAbbreviation();

    int getMaxDigitsAfterDecimal();

    int getMaxDigitsBeforeDecimal();
}
