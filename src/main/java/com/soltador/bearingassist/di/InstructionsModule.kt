/*
 * Builds the network stack for the mounting-instructions backend, then the instruction and filter
 * layers on top of it. An OkHttpClient with logging and an AuthInterceptor of type INSTRUCTIONS
 * feeds a Gson-based Retrofit, which produces InstructionsApi. Both services wrap that API
 * together with UnitStorage, and each repository wraps one service. The client, Retrofit and
 * repositories are scoped singletons, while the API and service bindings are recreated per
 * injection, so each repository keeps the service instance it received when it was first built.
 */
package com.soltador.bearingassist.di

import com.google.gson.Gson
import com.soltador.bearingassist.backend.InstructionsApi
import com.soltador.bearingassist.backend.authorization.AuthorizationRepository
import com.soltador.bearingassist.backend.exception.ResultCallAdapterFactory
import com.soltador.bearingassist.backend.instructions.InstructionsRepository
import com.soltador.bearingassist.backend.instructions.InstructionsRepositoryImpl
import com.soltador.bearingassist.backend.instructions.InstructionsService
import com.soltador.bearingassist.backend.instructions.InstructionsServiceImpl
import com.soltador.bearingassist.backend.mounting_instruction_filters.FiltersRepository
import com.soltador.bearingassist.backend.mounting_instruction_filters.FiltersRepositoryImpl
import com.soltador.bearingassist.backend.mounting_instruction_filters.FiltersService
import com.soltador.bearingassist.backend.mounting_instruction_filters.FiltersServiceImpl
import com.soltador.bearingassist.backend.unit.UnitStorage
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class InstructionsModule {

    @Singleton
    @Named("Instructions")
    @Provides
    fun providesOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        authRepository: AuthorizationRepository
    ): OkHttpClient {
        // OkHttp runs application interceptors in the order they were added, so the logging
        // interceptor sees each request before AuthInterceptor handles it and sees the response
        // after it returns.
        return OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor)
            .addInterceptor(AuthInterceptor(InterceptorType.INSTRUCTIONS, authRepository)).build()
    }

    @Singleton
    @Named("Instructions")
    @Provides
    fun provideRetrofit(
        @Named("Instructions") okHttpClient: OkHttpClient,
        gson: Gson
    ): Retrofit {
        // The "Instructions" qualifier keeps this Retrofit and its client apart from the other
        // modules' instances of the same types. The base URL has a path ending in a slash, which
        // Retrofit requires so that relative endpoint paths resolve beneath it.
        return Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl("https://gateway.example/Prod/vendor/mountapi/")
            .client(okHttpClient).addCallAdapterFactory(ResultCallAdapterFactory()).build()
    }

    /**
     * Unscoped, so each injection point receives its own proxy built from the shared Retrofit.
     */
    @Provides
    fun provideApiService(@Named("Instructions") retrofit: Retrofit): InstructionsApi =
        retrofit.create(InstructionsApi::class.java)

    @Provides
    fun provideInstructionsService(
        unitStorage: UnitStorage,
        instructionsApi: InstructionsApi
    ): InstructionsService {
        return InstructionsServiceImpl(unitStorage, instructionsApi)
    }

    @Provides
    fun provideFiltersService(
        unitStorage: UnitStorage,
        instructionsApi: InstructionsApi
    ):
            FiltersService {
        return FiltersServiceImpl(unitStorage, instructionsApi)
    }

    @Provides
    @Singleton
    fun provideInstructionsRepository(instructionsService: InstructionsService): InstructionsRepository =
        InstructionsRepositoryImpl(instructionsService)

    @Provides
    @Singleton
    fun provideFiltersRepository(filtersService: FiltersService): FiltersRepository =
        FiltersRepositoryImpl(filtersService)

}
