package com.soltador.bearingassist.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.soltador.bearingassist.backend.ApiInterface
import com.soltador.bearingassist.backend.EnlightAuthenticator
import com.soltador.bearingassist.backend.authorization.AuthorizationRepository
import com.soltador.bearingassist.backend.authorization.AuthorizationRepositoryImpl
import com.soltador.bearingassist.backend.exception.ResultCallAdapterFactory
import com.soltador.bearingassist.backend.exception.createResultService
import com.soltador.bearingassist.backend.onboarding.OnboardingRepository
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Pieces shared by every client (logging, Gson, the token store) and the plain "Api" client that
 * EnlightAuthenticator logs in again through.
 */
@Module
class ApiModule {

    /**
     * BASIC logs only the request and response lines with sizes, no headers or bodies. The one
     * instance is added to every client.
     */
    @Singleton
    @Provides
    fun providesHttpLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }

    /**
     * A default Gson with no custom adapters; the single instance backs every Retrofit converter.
     */
    @Singleton
    @Provides
    fun providesGson(): Gson = GsonBuilder().create()

    /**
     * One token store for every interceptor and the authenticator, so a token stored after a new
     * login is seen by all clients.
     */
    @Singleton
    @Provides
    fun provideAuthorizationRepository(): AuthorizationRepository = AuthorizationRepositoryImpl()

    @Singleton
    @Provides
    fun provideOnboardingRepository(): OnboardingRepository = OnboardingRepository()

    /**
     * Logging only: no AuthInterceptor and no authenticator, so the authenticator built on this
     * client never depends on itself.
     */
    @Singleton
    @Named("Api")
    @Provides
    fun providesOkHttpClient(httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).build()

    /**
     * The refresh-token login lives on the user (SSO) host.
     */
    @Singleton
    @Named("Api")
    @Provides
    fun provideRetrofit(@Named("Api") okHttpClient: OkHttpClient, gson: Gson): Retrofit {
        // The same converter and call adapter setup as the other clients; only the host and the
        // client differ.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl("https://sso-api.example/")
            .client(okHttpClient)
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .build()
    }

    /**
     * Unscoped: each injection creates a new service from the singleton Retrofit.
     */
    @Provides
    @Named("Api")
    fun provideApiService(@Named("Api") retrofit: Retrofit): ApiInterface =
        retrofit.createResultService(ApiInterface::class.java)

    /**
     * Shared by the Bearing and Enlight clients: on a 401 it logs in again with the refresh token.
     */
    @Singleton
    @Provides
    fun provideAuthenticator(
        authRepository: AuthorizationRepository,
        @Named("Api") api: ApiInterface
    ): EnlightAuthenticator = EnlightAuthenticator(authRepository, api)
}
