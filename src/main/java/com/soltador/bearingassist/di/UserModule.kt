/*
 * Wires the user-account backend: an OkHttpClient with an AuthInterceptor of type USER feeds a
 * Gson Retrofit that yields the "User" ApiInterface. User, register and marketing services sit on
 * top, mixing that interface with the "Bearing" ApiInterface and EnlightAccessApi, and each
 * repository wraps its service. The same AuthorizationRepository binding is handed to both the
 * interceptor and UserRepositoryImpl.
 */
package com.soltador.bearingassist.di

import com.google.gson.Gson
import com.soltador.bearingassist.backend.ApiInterface
import com.soltador.bearingassist.backend.EnlightAccessApi
import com.soltador.bearingassist.backend.authorization.AuthorizationRepository
import com.soltador.bearingassist.backend.exception.ResultCallAdapterFactory
import com.soltador.bearingassist.backend.exception.createResultService
import com.soltador.bearingassist.backend.marketing.MarketingRepository
import com.soltador.bearingassist.backend.marketing.MarketingRepositoryImpl
import com.soltador.bearingassist.backend.marketing.MarketingService
import com.soltador.bearingassist.backend.marketing.MarketingServiceImpl
import com.soltador.bearingassist.backend.register.RegisterRepository
import com.soltador.bearingassist.backend.register.RegisterRepositoryImpl
import com.soltador.bearingassist.backend.register.RegisterService
import com.soltador.bearingassist.backend.register.RegisterServiceImpl
import com.soltador.bearingassist.backend.user.UserRepository
import com.soltador.bearingassist.backend.user.UserRepositoryImpl
import com.soltador.bearingassist.backend.user.UserService
import com.soltador.bearingassist.backend.user.UserServiceImpl
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class UserModule {

    @Singleton
    @Named("User")
    @Provides
    fun providesOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        authRepository: AuthorizationRepository
    ): OkHttpClient {
        // Logging is added first, so it runs before AuthInterceptor on the way out and after it on
        // the way back.
        return OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(AuthInterceptor(InterceptorType.USER, authRepository))
            .build()
    }


    @Singleton
    @Named("User")
    @Provides
    fun provideRetrofit(
        @Named("User") okHttpClient: OkHttpClient,
        gson: Gson
    ): Retrofit {
        // This base URL has no path, so endpoint paths in ApiInterface resolve from the host root.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl("https://sso-api.example")
            .client(okHttpClient)
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .build()
    }

    @Provides
    @Named("User")
    fun provideApiService(@Named("User") retrofit: Retrofit): ApiInterface =
        retrofit.createResultService(ApiInterface::class.java)

    /**
     * Unscoped, so each injection builds a new UserServiceImpl, though the singleton
     * UserRepository keeps the one created for it.
     */
    @Provides
    fun provideUserService(
        enlightAccessApi: EnlightAccessApi,
        @Named("User") userApi: ApiInterface,
        @Named("Bearing") bearingApi: ApiInterface
    ): UserService {
        return UserServiceImpl(enlightAccessApi, userApi, bearingApi)
    }

    @Singleton
    @Provides
    fun provideUserRepository(
        userService: UserService,
        authRepository: AuthorizationRepository
    ): UserRepository =
        UserRepositoryImpl(userService, authRepository)

    /**
     * Unlike the user service, this service is a singleton, so RegisterRepository and any other
     * consumer share one instance.
     */
    @Singleton
    @Provides
    fun provideRegisterService(@Named("User") api: ApiInterface): RegisterService =
        RegisterServiceImpl(api)

    @Singleton
    @Provides
    fun provideRegisterRepository(registerService: RegisterService): RegisterRepository =
        RegisterRepositoryImpl(registerService)

    /**
     * Marketing calls go through the "Bearing" interface rather than the "User" one built in this
     * module, so they use that other client instead of the one configured here.
     */
    @Singleton
    @Provides
    fun provideMarketingService(@Named("Bearing") api: ApiInterface): MarketingService =
        MarketingServiceImpl(api)

    @Singleton
    @Provides
    fun provideMarketingRepository(marketingService: MarketingService): MarketingRepository =
        MarketingRepositoryImpl(marketingService)
}
