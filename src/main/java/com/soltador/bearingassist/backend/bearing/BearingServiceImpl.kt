/*
 * Fetches bearing search results, single bearings, bearing descriptions and usage events through
 * two ApiInterface clients. Descriptions come from descriptionApi and every other request goes to
 * bearingApi. The callback methods enqueue a Retrofit call and map its outcome onto
 * ResponseResult: Success for a non-null body, Empty for a successful response with a null body,
 * and Error carrying the HTTP message or the throwable's localized message. The suspend methods
 * return Result and turn any thrown exception into a failure that keeps only the message.
 * getBearings sends one bearing() request per designation and gathers the replies.
 */
package com.soltador.bearingassist.backend.bearing

import android.content.Context
import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.ApiInterface
import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.backend.unit.UnitStorage
import com.soltador.bearingassist.model.api.Bearing
import com.soltador.bearingassist.model.api.BearingSearchResponse
import com.soltador.bearingassist.model.api.EventRequestData
import com.soltador.bearingassist.model.tbd.BearingModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BearingServiceImpl(
    @ApplicationContext private val context: Context,
    private val unitStorage: UnitStorage,
    private val bearingApi: ApiInterface,
    private val descriptionApi: ApiInterface
) : BearingService {


    /**
     * The stored unit type is passed as it is, the language code is read from app resources, and
     * the filters map goes to the API unchanged.
     */
    override fun search(query: String, filters: Map<String,String>, callback:(ResponseResult<BearingSearchResponse>) -> Unit) {
        bearingApi.searchBearingsBy(query, unitStorage.unitType.value, context.resources.getString(R.string.language_code),filters).enqueue(object : Callback<BearingSearchResponse> {
            override fun onResponse(call: Call<BearingSearchResponse>, response: Response<BearingSearchResponse>) {
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data != null) {
                        callback(ResponseResult.Success(data))
                    } else {
                        callback(ResponseResult.Empty())
                    }
                } else {
                    callback(ResponseResult.Error(response.message()))
                }
            }

            override fun onFailure(call: Call<BearingSearchResponse>, t: Throwable) {
                callback(ResponseResult.Error(t.localizedMessage.orEmpty()))
            }
        })
    }

    /**
     * The API call already returns a Result, so a successful call is returned directly. Only
     * exceptions thrown by the call are wrapped, and a null message becomes "Error Occurred!".
     */
    override suspend fun searchCoroutine(query: String, filters: Map<String, String>): Result<BearingSearchResponse> {
       return try {
           bearingApi.coroutineSearchBearingsBy(query, unitStorage.unitType.value, context.resources.getString(R.string.language_code),filters)
       }catch (e: Exception){
           Result.failure(Throwable(e.message?:"Error Occurred!"))
       }
    }


    override suspend fun bearingAsync(identifier: String , searchBy: SearchType): Result<BearingModel>{
        // Unlike search and bearing, this path lowercases the unit type with the default locale
        // before sending it.
        val unitType = unitStorage.unitType.value.lowercase(Locale.getDefault())
        return try {
            // The when is used as an expression, so it must cover every SearchType. Adding a
            // constant needs a branch here and in bearing().
            when(searchBy) {
                // A designation goes in the second parameter and the first is null; an EAN code
                // swaps these positions.
                SearchType.DESIGNATION -> bearingApi.asyncGetBearingBy(null, identifier, unitType, context.resources.getString(R.string.language_code))
                SearchType.EAN_CODE -> bearingApi.asyncGetBearingBy(identifier, null, unitType, context.resources.getString(R.string.language_code))
            }
        }catch (e: Exception){
            // If the exception has no localized message, the failure carries an empty string.
            Result.failure(Throwable(e.localizedMessage.orEmpty()))
        }
    }

    /**
     * This takes the same designation/EAN parameter split as bearingAsync, but the unit type is
     * sent without lowercasing.
     */
    override fun bearing(identifier: String, searchBy: SearchType, callback:(ResponseResult<Bearing>) -> Unit) {
        when(searchBy) {
            SearchType.DESIGNATION -> {
                bearingApi.getBearingBy(null, identifier, unitStorage.unitType.value, context.resources.getString(R.string.language_code))
            }
            SearchType.EAN_CODE -> {
                bearingApi.getBearingBy(identifier, null, unitStorage.unitType.value, context.resources.getString(R.string.language_code))
            }
        }.enqueue(object : Callback<Bearing> {
            override fun onResponse(call: Call<Bearing>, response: Response<Bearing>) {
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data != null) {
                        callback(ResponseResult.Success(data))
                    } else {
                        callback(ResponseResult.Empty())
                    }
                } else {
                    callback(ResponseResult.Error(response.message()))
                }
            }

            override fun onFailure(call: Call<Bearing>, t: Throwable) {
                callback(ResponseResult.Error(t.localizedMessage.orEmpty()))
            }
        })

    }

    override suspend fun fetchDescription(designation: String): Result<List<String>> {
        val emptyDescriptions = arrayListOf<String>()
        return try {
            // getOrThrow turns a failed Result into an exception caught below, so API failures and
            // thrown errors both end as Result.failure.
            val result = descriptionApi.getBearingDescription(designation, context.resources.getString(R.string.language_code)).getOrThrow()
            // Only the first document's descriptions are used. A null at any step or an empty list
            // yields a success with an empty list; for example, a documentList with zero documents
            // returns success(emptyList).
            val descriptions = result.documentList?.documents?.firstOrNull()?.descriptions?.takeIf { it.isNotEmpty() }?:emptyDescriptions
            Result.success(descriptions)
        }catch (e: Exception){
            Result.failure(Throwable(e.localizedMessage.orEmpty()))
        }
    }

    /**
     * Requests a bearing for every designation and reports the whole list once all of them have arrived.
     */
    override fun getBearings(designationList: List<String>, callback: (ResponseResult<List<Bearing>>) -> Unit) {
        // The list and both counters are shared by every callback started in this call and are
        // read when the last reply arrives.
        val bearingList = ArrayList<Bearing>()
        var replyCount = 0
        // Ensures at most one Error reaches the caller, however many requests fail.
        var errorSent = false

        designationList.forEach{
            // Every designation is requested with its own asynchronous call; the first Error is
            // reported at once while the other calls keep running.
            bearing(it, SearchType.DESIGNATION){ response ->
                replyCount++
                when (response) {
                    is ResponseResult.Success -> bearingList.add(response.data)
                    is ResponseResult.Error -> if (!errorSent) {
                        errorSent = true
                        callback(ResponseResult.Error(response.message))
                    }
                    else -> {}
                }
                // Success is sent once every designation has replied and no Error was reported;
                // Empty replies add nothing to the list. An empty designation list makes no calls
                // and sends nothing.
                if(replyCount == designationList.size && !errorSent){
                    callback(ResponseResult.Success(bearingList))
                }
            }
        }
    }

    override fun sendEvent( data: EventRequestData, type: String, subType: String, callback: (ResponseResult<Unit>) -> Unit) {
        // The event type and subtype are passed before the request data.
        bearingApi.sendEvent( type, subType, data).enqueue(object : Callback<Unit> {
            override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                if (response.isSuccessful) {
                    val data = response.body()
                    // Any successful status reports Success(Unit) whether or not a body came back.
                    callback(ResponseResult.Success(Unit))
                } else {
                    callback(ResponseResult.Error(response.message()))
                }
            }

            // A transport failure, such as no network, ends here rather than in onResponse.
            override fun onFailure(call: Call<Unit>, t: Throwable) {
                callback(ResponseResult.Error(t.localizedMessage.orEmpty()))
            }
        })
    }
}
