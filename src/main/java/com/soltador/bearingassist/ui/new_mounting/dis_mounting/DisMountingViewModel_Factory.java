/*
 * Produces DisMountingViewModel instances that need two runtime arguments on top of their injected
 * dependencies. Five providers supply the Application, the filters, bearing and instructions
 * repositories, and unit storage. The get method merges their resolved values with a
 * caller-supplied procedure id and DisMountingType, then forwards all seven to newInstance.
 * Because get takes parameters, this class does not implement Factory, and
 * DisMountingViewModel_Factory_Impl wraps it to satisfy DisMountingViewModel.Factory.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting;

import android.app.Application;

import com.soltador.bearingassist.backend.bearing.BearingRepository;
import com.soltador.bearingassist.backend.instructions.InstructionsRepository;
import com.soltador.bearingassist.backend.mounting_instruction_filters.FiltersRepository;
import com.soltador.bearingassist.backend.unit.UnitStorage;

import javax.inject.Provider;

public final class DisMountingViewModel_Factory {
    /**
     * Each provider field matches one of the five injected DisMountingViewModel constructor
     * parameters.
     */
    private final Provider<Application> applicationProvider;

    private final Provider<FiltersRepository> filtersRepositoryProvider;

    private final Provider<BearingRepository> bearingRepositoryProvider;

    private final Provider<InstructionsRepository> instructionsRepositoryProvider;

    private final Provider<UnitStorage> unitStorageProvider;

    public DisMountingViewModel_Factory(Provider<Application> applicationProvider,
            Provider<FiltersRepository> filtersRepositoryProvider,
            Provider<BearingRepository> bearingRepositoryProvider,
            Provider<InstructionsRepository> instructionsRepositoryProvider,
            Provider<UnitStorage> unitStorageProvider) {
        this.applicationProvider = applicationProvider;
        this.filtersRepositoryProvider = filtersRepositoryProvider;
        this.bearingRepositoryProvider = bearingRepositoryProvider;
        this.instructionsRepositoryProvider = instructionsRepositoryProvider;
        this.unitStorageProvider = unitStorageProvider;
    }

    /**
     * procedureId and type are passed through unchanged, with no checks, so null values reach the
     * constructor as given. For example, calling get("p1", t) twice yields two separate view
     * models for the same id, and the providers are resolved again for each one.
     */
    public DisMountingViewModel get(String procedureId, DisMountingType type) {
        return newInstance(applicationProvider.get(), filtersRepositoryProvider.get(), bearingRepositoryProvider.get(), instructionsRepositoryProvider.get(), unitStorageProvider.get(), procedureId, type);
    }

    /**
     * The parameter names differ from the constructor's, but the order is the same: application,
     * filters, bearing, instructions, unit storage.
     */
    public static DisMountingViewModel_Factory create(Provider<Application> application,
            Provider<FiltersRepository> filtersRepository,
            Provider<BearingRepository> bearingRepository,
            Provider<InstructionsRepository> instructionsRepository,
            Provider<UnitStorage> unitStorage) {
        return new DisMountingViewModel_Factory(application, filtersRepository, bearingRepository, instructionsRepository, unitStorage);
    }

    /**
     * The two runtime arguments come last, after the five injected values, and the constructor
     * receives them in that order.
     */
    public static DisMountingViewModel newInstance(Application application,
            FiltersRepository filtersRepository, BearingRepository bearingRepository,
            InstructionsRepository instructionsRepository, UnitStorage unitStorage,
            String procedureId, DisMountingType disMountingType) {
        return new DisMountingViewModel(application, filtersRepository, bearingRepository, instructionsRepository, unitStorage, procedureId, disMountingType);
    }
}
