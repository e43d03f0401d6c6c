/*
 * Builds the authenticated "Bearing" network stack and the bearing, assets and measurement
 * services and repositories that sit on it. One OkHttpClient adds timeouts, logging and BEARING
 * headers, and it hands 401s to the shared EnlightAuthenticator. The Retrofit built on that client
 * feeds one ApiInterface that all three services use. Each service is unscoped while its
 * repository is a singleton, so each repository keeps the first service instance it is given. The
 * bearing service also takes the "Description" ApiInterface from DescriptionModule.
 */
package com.soltador.bearingassist.di

import android.content.Context
import com.google.gson.Gson
import com.soltador.bearingassist.backend.ApiInterface
import com.soltador.bearingassist.backend.EnlightAuthenticator
import com.soltador.bearingassist.backend.assets.AssetsRepository
import com.soltador.bearingassist.backend.assets.AssetsRepositoryImpl
import com.soltador.bearingassist.backend.assets.AssetsService
import com.soltador.bearingassist.backend.assets.AssetsServiceImpl
import com.soltador.bearingassist.backend.authorization.AuthorizationRepository
import com.soltador.bearingassist.backend.bearing.BearingRepository
import com.soltador.bearingassist.backend.bearing.BearingRepositoryImpl
import com.soltador.bearingassist.backend.bearing.BearingService
import com.soltador.bearingassist.backend.bearing.BearingServiceImpl
import com.soltador.bearingassist.backend.exception.ResultCallAdapterFactory
import com.soltador.bearingassist.backend.exception.createResultService
import com.soltador.bearingassist.backend.measurement.MeasurementInputRepository
import com.soltador.bearingassist.backend.measurement.MeasurementInputRepositoryImpl
import com.soltador.bearingassist.backend.measurement.MeasurementInputService
import com.soltador.bearingassist.backend.measurement.MeasurementInputServiceImpl
import com.soltador.bearingassist.backend.unit.UnitStorage
import com.soltador.bearingassist.util.Constants
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class BearingModule {

    /**
     * Also the client of the "Mounting" Retrofit. A 401 goes to EnlightAuthenticator, which logs in
     * again and retries once.
     */
    @Singleton
    @Named("Bearing")
    @Provides
    fun providesOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        authorizationRepository: AuthorizationRepository,
        authenticator: EnlightAuthenticator
    ): OkHttpClient {
        // Interceptors run in the order they are added, so the logging interceptor sees the
        // request before AuthInterceptor adds the access, identity, search-token, device and
        // country headers. At the BASIC level set in ApiModule, headers are not logged anyway.
        // This client sets connect and read timeouts in seconds, unlike the Api, Description and
        // Enlight clients.
        return OkHttpClient.Builder()
            .connectTimeout(Constants.CONNECTION_TIMEOUT_PERIOD, TimeUnit.SECONDS)
            .readTimeout(Constants.CONNECTION_TIMEOUT_PERIOD, TimeUnit.SECONDS)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(AuthInterceptor(InterceptorType.BEARING, authorizationRepository))
            .authenticator(authenticator)
            .build()
    }

    @Singleton
    @Named("Bearing")
    @Provides
    fun provideRetrofit(
        @Named("Bearing") okHttpClient: OkHttpClient,
        gson: Gson
    ): Retrofit {
        // Retrofit rejects a base URL whose path does not end in a slash, and the relative paths
        // in ApiInterface resolve against this host.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl("https://bearing-api.example/")
            .client(okHttpClient)
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .build()
    }

    /**
     * This binding is unscoped, so createResultService runs again for each injection, always on
     * the same singleton Retrofit.
     */
    @Provides
    @Named("Bearing")
    fun provideApiService(@Named("Bearing") retrofit: Retrofit): ApiInterface =
        retrofit.createResultService(ApiInterface::class.java)

    /**
     * Searches and lookups go through the "Bearing" API, descriptions through the "Description"
     * one.
     */
    @Provides
    fun provideBearingService(
        @ApplicationContext context: Context,
        unitStorage: UnitStorage,
        @Named("Bearing") bearingApiInterface: ApiInterface,
        @Named("Description") descriptionApiInterface: ApiInterface
    ): BearingService =
        BearingServiceImpl(context, unitStorage, bearingApiInterface, descriptionApiInterface)

    /**
     * BearingService is unscoped, so each provision would build a new BearingServiceImpl. This
     * singleton keeps the one it received first.
     */
    @Singleton
    @Provides
    fun provideBearingRepository(bearingService: BearingService): BearingRepository =
        BearingRepositoryImpl(bearingService)

    /**
     * Assets use the same "Bearing" ApiInterface as searches and measurements, so they share its
     * headers, timeouts and 401 handling.
     */
    @Provides
    fun provideAssetsService(@Named("Bearing") bearingApi: ApiInterface): AssetsService =
        AssetsServiceImpl(bearingApi)

    @Singleton
    @Provides
    fun provideAssetsRepository(assetsService: AssetsService): AssetsRepository =
        AssetsRepositoryImpl(assetsService)

    @Provides
    fun provideMeasurementService(
        unitStorage: UnitStorage,
        @Named("Bearing") bearingApi: ApiInterface
    ): MeasurementInputService = MeasurementInputServiceImpl(unitStorage, bearingApi)

    /**
     * This repository takes UnitStorage directly as well as through the service, which gets its
     * own.
     */
    @Singleton
    @Provides
    fun provideMeasurementInputRepository(
        measurementInputService: MeasurementInputService,
        unitStorage: UnitStorage
    ): MeasurementInputRepository =
        MeasurementInputRepositoryImpl(measurementInputService, unitStorage)
}
