/*
 * Builds the "Enlight" OkHttpClient, Retrofit and EnlightAccessApi. The client adds logging and
 * ENLIGHT headers, sends 401s to EnlightAuthenticator and keeps OkHttp's default timeouts.
 */
package com.soltador.bearingassist.di

import com.google.gson.Gson
import com.soltador.bearingassist.backend.EnlightAccessApi
import com.soltador.bearingassist.backend.EnlightAuthenticator
import com.soltador.bearingassist.backend.authorization.AuthorizationRepository
import com.soltador.bearingassist.backend.exception.ResultCallAdapterFactory
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class EnlightModule {

    /**
     * Carries the same EnlightAuthenticator as the "Bearing" client.
     */
    @Singleton
    @Named("Enlight")
    @Provides
    fun providesOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        authRepository: AuthorizationRepository,
        authenticator: EnlightAuthenticator
    ): OkHttpClient {
        // ENLIGHT requests get the access token, identity token, device identity and country code
        // from AuthInterceptor, but no search API token.
        return OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(AuthInterceptor(InterceptorType.ENLIGHT, authRepository))
            .authenticator(authenticator)
            .build()
    }

    @Singleton
    @Named("Enlight")
    @Provides
    fun provideRetrofit(
        @Named("Enlight") okHttpClient: OkHttpClient,
        gson: Gson
    ): Retrofit {
        // The base URL must end in a slash for Retrofit to accept it.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl("https://enlight-api.example/")
            .client(okHttpClient)
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .build()
    }

    /**
     * Unlike the ApiInterface bindings, this uses plain retrofit.create instead of
     * createResultService. It has no qualifier or scope, so each injection of EnlightAccessApi
     * creates a new proxy.
     */
    @Provides
    fun provideApiService(@Named("Enlight") retrofit: Retrofit): EnlightAccessApi =
        retrofit.create(EnlightAccessApi::class.java)
}
