/*
 * Keeps a mounting-data draft for each signed-in user, each in its own DataStore file named by the
 * user id. Every read or write first asks UserRepository for the current user and passes that id
 * to dataStore. When the id changes, dataStore swaps the cached store and its coroutine scope.
 * fetchDraft takes the first emitted value, and updateDraft replaces the stored value under a
 * mutex. With no user, both return null.
 */
package com.soltador.bearingassist.repository

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile

import com.soltador.bearingassist.backend.user.UserRepository
import com.soltador.bearingassist.model.tbd.MountingDataModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DataStoreRepository(
    private val context: Context,
    private val userRepository: UserRepository
) {
    /**
     * Serializes updateDraft calls so that concurrent writes run one after another.
     */
    private val updateMutex = Mutex()
    @Volatile
    private var currentDataStore: DataStore<MountingDataModel?>? = null
    @Volatile
    private var currentUserId: String? = null
    private var coroutineScope: CoroutineScope? = null
    private val dataStoreLock = Any()

    fun Context.dataStore(userId: String?): DataStore<MountingDataModel?>? {
        when {
            // On a user change, drops the cached store and cancels its scope. For example, with a
            // store for "a" and then id "b", a fresh store is created below.
            userId != currentUserId && currentDataStore != null -> {
                synchronized(dataStoreLock) {
                    // Clear current DataStore
                    currentDataStore = null
                    currentUserId = userId
                    // Cancel current CoroutineScope
                    coroutineScope?.cancel()
                }
            }
        }
        if (currentDataStore == null) {
            synchronized(dataStoreLock) {
                when {
                    // Checked again under the lock so that two callers don't both create a store.
                    // A null id leaves the store null.
                    userId != null && currentDataStore == null -> {
                        currentUserId = userId
                        // Create new CoroutineScope
                        coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
                        currentDataStore = DataStoreFactory.create(
                            serializer = MountingDataModelSerializer,
                            scope = coroutineScope!!,
                        ) {
                            this@dataStore.applicationContext.dataStoreFile(userId)
                        }
                    }
                }
            }
        }
        return currentDataStore
    }

    private fun getDataStore() = context.dataStore(userRepository.getUser()?.id)

    private val draft: Flow<MountingDataModel?> get() = getDataStore()?.data ?: emptyFlow()

    suspend fun fetchDraft() = draft.firstOrNull()

    suspend fun updateDraft(
        data: MountingDataModel?,
    ): MountingDataModel? = updateMutex.withLock {
        getDataStore()?.updateData { data }
    }
}
