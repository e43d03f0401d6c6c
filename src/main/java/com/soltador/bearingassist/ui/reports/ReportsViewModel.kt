/*
 * Keeps a paged list of mounting reports for a screen and reloads it whenever the debounced search
 * query or the login state changes. fetchReports is the single loading path: it picks a page size,
 * calls the mounting repository, and merges the hits into reports while updating pageNext, count,
 * isMoreLoading and viewState. Deletion takes two steps: scheduleDelete stores a report, then
 * confirmDeletion or cancelDeletion resolves it, and the report leaves the list only after the
 * repository reports success. One-off events go out through shared flows.
 */
package com.soltador.bearingassist.ui.reports

import androidx.databinding.Observable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.soltador.bearingassist.backend.mounting.MountingRepository
import com.soltador.bearingassist.backend.user.UserRepository
import com.soltador.bearingassist.backend.user.UserRepositoryImpl
import com.soltador.bearingassist.model.api.ReportHit
import com.soltador.bearingassist.model.api.Team
import com.soltador.bearingassist.ui.reports.filters.dto.FilterParams
import com.soltador.bearingassist.util.Constants
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ReportsViewModel @Inject constructor(
    private val mountingRepository: MountingRepository,
    private val userRepository: UserRepository,
) : ViewModel() {

    companion object {
        const val PAGE_SIZE = 10
    }

    val reports: MutableStateFlow<List<ReportHit>> = MutableStateFlow(mutableListOf())
    val searchQuery: MutableStateFlow<String> = MutableStateFlow("")
    val filterParams: MutableStateFlow<FilterParams?> = MutableStateFlow(null)
    /**
     * A value of 0 means loading starts from the first page. A null value with a known count is
     * read by a refresh as "everything is loaded".
     */
    val pageNext: MutableStateFlow<Int?> = MutableStateFlow(0)
    val isMoreLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val authenticated: MutableStateFlow<Boolean> = MutableStateFlow(userRepository.isAuthenticated())
    val scheduledDeletionReport: MutableStateFlow<ReportHit?> = MutableStateFlow(null)

    /**
     * The total from the server for the current list. It stays null until the first successful
     * load, and a later change triggers a full reload.
     */
    var count: Int? = null
    /**
     * Each call to fetchReports cancels this job first, so only the newest load can update state.
     */
    private var fetchJob: Job? = null
    /**
     * With no replay or buffer, emit suspends until current collectors take the value, and it is
     * lost if none are collecting.
     */
    val deletionFailureTrigger: MutableSharedFlow<Unit> = MutableSharedFlow()
    val scrollTrigger: MutableSharedFlow<Unit> = MutableSharedFlow()

    val viewState: MutableStateFlow<ReportsViewState> = MutableStateFlow(
        if (authenticated.value) ReportsViewState.LOADING else ReportsViewState.ERROR_LOGGED_OUT,
    )

    fun getTeams(): List<Team> = userRepository.getTeams()

    fun onSearchQueryChanged(query: String) {
        searchQuery.value = query
    }

    fun clearSearch() {
        searchQuery.value = ""
    }

    fun scheduleDelete(report: ReportHit) {
        scheduledDeletionReport.value = report
    }

    fun cancelDeletion() {
        scheduledDeletionReport.value = null
    }

    fun confirmDeletion() = deleteScheduledReport()

    init {
        // fetch mountings when search query changes (with a debounce if typing)
        viewModelScope.launch {
            // filterParams is not part of combine, so a filter change does not start a fetch here.
            // stateIn(this) keeps the collection running in viewModelScope.
            searchQuery.debounce(Constants.INPUT_DEBOUNCE).combine(authenticated) { searchQuery, authenticated ->
                if (!authenticated) {
                    viewState.value = ReportsViewState.ERROR_LOGGED_OUT
                } else {
                    fetchReports()
                    // filter_empty is true when no filter is set or the filter equals a default
                    // FilterParams().
                    Firebase.analytics.logEvent("search_reports") {
                        param(
                            "filter_empty",
                            (filterParams.value == null || filterParams.value == FilterParams()).toString(),
                        )
                    }
                }
            }.stateIn(this)
        }

        observeLogInState()
    }

    private fun observeLogInState() {
        val userRepo = userRepository
        // Login changes are observed only for this implementation. With any other repository,
        // authenticated keeps its value from construction.
        if (userRepo is UserRepositoryImpl) {
            userRepo.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    // Any property change re-reads the login state. addCloseable removes the
                    // callback when the view model is cleared.
                    authenticated.value = userRepo.isAuthenticated()
                }
            }.also { callback -> addCloseable { userRepo.removeOnPropertyChangedCallback(callback) } })
        }
    }

    fun deleteScheduledReport() {
        // The report is captured before the clear below, so the launched coroutine still deletes
        // the right one.
        scheduledDeletionReport.value?.let { report ->
            viewModelScope.launch {
                Firebase.analytics.logEvent("delete_report", null)

                val result = mountingRepository.deleteMounting(report.id)
                if (result.isSuccess) {
                    // This removes the first element equal to report.
                    reports.value -= report
                }
                if (result.isFailure) {
                    deletionFailureTrigger.emit(Unit)
                }
            }
        }
        scheduledDeletionReport.value = null
    }

    fun fetchReports(overwrite: Boolean = true, refresh: Boolean = false, withNextPage: Boolean = false) {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // A new query or filter starts a new list, whose total is not compared with the old one.
            if (overwrite && !refresh) count = null
            // Example: a refresh with pageNext 20, count 35 and withNextPage gives min(30, 35) =
            // 30 rows. If pageNext is null and the count is known, all count rows are reloaded.
            // Otherwise one page of 10 is requested.
            val size = if (refresh && pageNext.value == null && count != null) {
                count
            } else if (refresh && (pageNext.value != 0)) {
                min(
                    pageNext.value!! + (if (withNextPage) PAGE_SIZE else 0),
                    count ?: Int.MAX_VALUE,
                ) // paginate up to total results when loaded with refresh
            } else {
                PAGE_SIZE
            }

            // An overwrite starts again at page 0, while an append only shows the loading-more
            // state.
            if (overwrite) pageNext.value = 0
            else isMoreLoading.value = true

            if (overwrite || reports.value.isEmpty()) viewState.value = ReportsViewState.LOADING

            val dateStart = filterParams.value
                ?.getDateStart()
                ?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            val dateEnd = filterParams.value?.getDateEnd()?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            filterParams.value?.defaultMountingDates()

            val result =
                mountingRepository.getMountings(
                    isCreatedByMe = filterParams.value?.isCreatedByMe,
                    mountingDateStart = dateStart,
                    mountingDateEnd = dateEnd,
                    searchQuery = searchQuery.value,
                    teams = filterParams.value
                        ?.teams,
                    pageCount = size,
                    pageNext = if (!refresh) pageNext.value else 0,
                )

            result.onSuccess {
                // If the total differs from the last load, the page is discarded and a refresh
                // reloads the shown range plus one page. For example, a count going from 30 to 31
                // triggers this.
                if (count == null) count = it.count
                else if (count != it.count) {
                    // total count changed since the last load
                    count = it.count
                    pageNext.value = it.pageNext
                    fetchReports(refresh = true, withNextPage = true)
                    return@launch
                }

                if (overwrite) {
                    if (reports.value != it.hits) reports.value = it.hits
                } else {
                    reports.value += it.hits
                }

                pageNext.value = it.pageNext
                // Any non-null filterParams, even a default one, counts as filtered and gives
                // ERROR_NO_MATCHING.
                viewState.value = if (reports.value.isEmpty()) {
                    if (searchQuery.value.isEmpty() && filterParams.value == null) ReportsViewState.ERROR_NO_REPORTS
                    else ReportsViewState.ERROR_NO_MATCHING
                } else {
                    ReportsViewState.REPORTS
                }

                isMoreLoading.value = false
                // This is emitted only after a refresh, once the list and state are updated.
                if (refresh) scrollTrigger.emit(Unit)
            }
            result.onFailure {
                // On failure, reports and pageNext keep their previous values.
                viewState.value = ReportsViewState.ERROR_ISSUE
                isMoreLoading.value = false
            }
        }
    }
}
