/*
 * Configures the kotlinx.serialization Json used for the mounting backend and the Retrofit that
 * converts with it. The single Json instance registers contextual serializers for several model
 * types. The Retrofit built with it yields the "Mounting" ApiInterface, and MountingRepositoryImpl
 * wraps that interface as a singleton.
 */
package com.soltador.bearingassist.di

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.soltador.bearingassist.backend.ApiInterface
import com.soltador.bearingassist.backend.exception.ResultCallAdapterFactory
import com.soltador.bearingassist.backend.exception.createResultService
import com.soltador.bearingassist.backend.mounting.MountingRepository
import com.soltador.bearingassist.backend.mounting.MountingRepositoryImpl
import com.soltador.bearingassist.backend.serializers.BearingModelSerializer
import com.soltador.bearingassist.backend.serializers.DriveUpSerializer
import com.soltador.bearingassist.backend.serializers.ImageModelSerializer
import com.soltador.bearingassist.backend.serializers.MeasuredValuesSerializer
import com.soltador.bearingassist.backend.serializers.ProductTypeSerializer
import com.soltador.bearingassist.model.dto.ImageModel
import com.soltador.bearingassist.model.tbd.BearingModel
import com.soltador.bearingassist.model.tbd.DisMountingModel
import com.soltador.bearingassist.model.view.ProductType
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.overwriteWith
import okhttp3.OkHttpClient
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import java.util.LinkedHashMap

@Module
class MountingModule {

    @Provides
    @Singleton
    fun provideJson(): Json = Json {
        encodeDefaults = true
        useArrayPolymorphism = false
        ignoreUnknownKeys = true
        coerceInputValues = true
        // overwriteWith lets the registrations below replace any entry for the same class in the
        // builder's current module; contextual serializers apply only where a type is resolved
        // contextually.
        serializersModule = serializersModule.overwriteWith(
            SerializersModule {
                contextual(BearingModel::class, BearingModelSerializer)
                contextual(ProductType::class, ProductTypeSerializer)
                contextual(DisMountingModel.MeasuredValues::class, MeasuredValuesSerializer)
                contextual(ImageModel::class, ImageModelSerializer)
                // The cast is unchecked, so any LinkedHashMap resolved contextually is handed to
                // DriveUpSerializer whatever its key and value types.
                @Suppress("UNCHECKED_CAST")
                contextual(LinkedHashMap::class, DriveUpSerializer as KSerializer<LinkedHashMap<*, *>>)
            }
        )
    }

    @Singleton
    @Provides
    @Named("Mounting")
    fun provideRetrofit(
        @Named("Bearing") okHttpClient: OkHttpClient,
        json: Json
    ): Retrofit {
        // The media type tells the converter which Content-Type to put on serialized request
        // bodies.
        return Retrofit.Builder().addConverterFactory(
            json.asConverterFactory(
                "application/json".toMediaType()
            )
        )
            .baseUrl("https://gateway.example/Prod/")
            .client(okHttpClient).addCallAdapterFactory(ResultCallAdapterFactory()).build()
    }

    @Provides
    @Named("Mounting")
    fun provideApiService(@Named("Mounting") retrofit: Retrofit): ApiInterface =
        retrofit.createResultService(ApiInterface::class.java)

    @Singleton
    @Provides
    fun provideMountingRepository(@Named("Mounting") apiInterface: ApiInterface): MountingRepository =
        MountingRepositoryImpl(apiInterface)
}
