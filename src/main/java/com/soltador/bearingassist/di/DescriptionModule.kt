/*
 * Builds the "Description" OkHttpClient, Retrofit and ApiInterface used for bearing descriptions.
 * The client adds only logging and DESCRIPTION headers and keeps OkHttp's default timeouts.
 */
package com.soltador.bearingassist.di

import com.google.gson.Gson
import com.soltador.bearingassist.backend.ApiInterface
import com.soltador.bearingassist.backend.authorization.AuthorizationRepository
import com.soltador.bearingassist.backend.exception.ResultCallAdapterFactory
import com.soltador.bearingassist.backend.exception.createResultService
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class DescriptionModule {

    /**
     * No authenticator: a 401 from the description API is passed on, not retried.
     */
    @Singleton
    @Named("Description")
    @Provides
    fun providesOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        authRepository: AuthorizationRepository
    ): OkHttpClient {
        // With DESCRIPTION, AuthInterceptor sends no Authorization or identity token. It adds only
        // the search API token, device identity and country code, so requests here carry no login
        // tokens.
        return OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(AuthInterceptor(InterceptorType.DESCRIPTION, authRepository))
            .build()
    }

    @Singleton
    @Named("Description")
    @Provides
    fun provideRetrofit(
        @Named("Description") okHttpClient: OkHttpClient,
        gson: Gson
    ): Retrofit {
        // This Retrofit carries ResultCallAdapterFactory like the others, and its base URL must
        // end in a slash for Retrofit to accept it.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl("https://description-api.example/")
            .client(okHttpClient)
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .build()
    }

    /**
     * This binding is unscoped, so each injection gets a service from createResultService on the
     * same singleton Retrofit.
     */
    @Provides
    @Named("Description")
    fun provideApiService(@Named("Description") retrofit: Retrofit): ApiInterface =
        retrofit.createResultService(ApiInterface::class.java)
}
