/*
 * Shows one bearing's details and mounting checklist and turns screen clicks into view calls.
 * setArgs stores the report and navigation arguments, fills the checklist from the passed map or
 * from the repository defaults, and then pushes abstract, dimensions and description data to the
 * view. The click handlers read bearingDesignation, so setArgs must have run first with a non-null
 * designation. Otherwise that lateinit field is unset and reading it throws.
 */
package com.soltador.bearingassist.scene.bearing_details

import com.soltador.bearingassist.backend.bearing.BearingRepository
import com.soltador.bearingassist.model.api.ChecklistItemDataModel
import com.soltador.bearingassist.model.api.ChecklistType
import com.soltador.bearingassist.model.api.toModel
import java.io.Serializable

class BearingDetailsPresenter(
    private val bearingRepository: BearingRepository,
    private val view: BearingDetailsFragment
) : BearingDetailsContract.Presenter() {

    /**
     * Filled by setArgs with addAll, so a second setArgs call appends items rather than replacing
     * them.
     */
    private val mountingChecklist = mutableListOf<ChecklistItemDataModel>()
    /**
     * True only when a checklist map was passed, the flow is JOURNAL and the screen is not in view
     * mode. backClicked uses it to choose between returning a result and a plain back.
     */
    var checklistEnabled = false
    private var isInViewMode = false
    private var boreDiameter = ""
    private lateinit var reportBearingId: String
    private lateinit var bearingDesignation: String
    private lateinit var teamId: String
    private lateinit var reportId: String
    private lateinit var navigationFlow: BearingDetailsFlow


    override fun setArgs(
        bearingDesignation: String?,
        checkList: Serializable?,
        reportId: String,
        teamId: String,
        reportBearingId: String,
        navigationFlow: BearingDetailsFlow,
        isInViewMode: Boolean
    ) {
        this.reportId = reportId
        this.teamId = teamId
        this.reportBearingId = reportBearingId
        this.navigationFlow = navigationFlow
        this.isInViewMode = isInViewMode

        // With a null designation nothing is loaded, and the checklist stays empty.
        bearingDesignation?.let {
            this.bearingDesignation = it
            // The passed value must be a HashMap keyed by ChecklistType. Each entry becomes one
            // checklist item.
            checkList?.let { checklist ->
                mountingChecklist.addAll((checklist as HashMap<ChecklistType, Boolean>).map { it ->
                    ChecklistItemDataModel(
                        it.key,
                        it.value
                    )
                })
                checklistEnabled = navigationFlow == BearingDetailsFlow.JOURNAL && !isInViewMode
            } ?: run {
                // Without a passed map the repository defaults are used, and checklistEnabled
                // stays false.
                mountingChecklist.addAll(bearingRepository.initialChecklistItems())
            }
            loadDetailsData(it)
        }
    }

    /**
     * A missing abstract or dimensions record skips that section only. The description is always
     * set, and an empty list gives an empty string.
     */
    private fun loadDetailsData(argBearingDesignation: String) {
        val abstractData = bearingRepository.getAbstractData(argBearingDesignation)
        abstractData?.let { view.populateAbstract(it) }

        val dimensionsData = bearingRepository.getDimensionsData(argBearingDesignation)
        dimensionsData?.let {
            boreDiameter = it.boreDiameter
            view.populateDimensions(it)
        }

        val descriptionList =
            bearingRepository.getSelectedBearingDescription()
        view.populateDescription(composeBearingDescription(descriptionList))

        view.showMeasurementsEntry(navigationFlow == BearingDetailsFlow.JOURNAL)
    }

    /**
     * The abstract is fetched again on each click. A null URL opens no link, but the click event
     * is still sent.
     */
    override fun eventButtonClicked(eventType: BearingDetailsEventType) {
        val abstractData = bearingRepository.getAbstractData(bearingDesignation)
        val url = when (eventType) {
            BearingDetailsEventType.BUY -> abstractData?.buyUrl
            BearingDetailsEventType.REMANUFACTURE -> abstractData?.remanufactureUrl
        }

        url?.let {
            view.openLink(it)
        }

        bearingRepository.sendEvent(bearingDesignation, "click", eventType.subType)
    }


    override fun calculationClicked() {
        // Navigation happens only when the repository finds a basic designation.
        bearingRepository.getBasicDesignation(bearingDesignation)?.let {
            view.navigateToCalculations(it)
        }
    }

    override fun backClicked() {
        if (checklistEnabled) {
            // Rebuilds the same ChecklistType-to-Boolean map shape that setArgs accepts, so the
            // caller can pass it back in later.
            val data = hashMapOf<ChecklistType, Boolean>()
            mountingChecklist.forEach {
                data[it.key] = it.value
            }
            view.navigateBackWithResult(bearingDesignation, data)
        } else {
            view.navigateBack()
        }
    }

    /**
     * Joins the entries with a blank line between them, for example ["A", "B"] gives "A\n\nB".
     */
    private fun composeBearingDescription(descriptionList: List<String>): String {
        var result = ""
        descriptionList.forEach { description ->
            result += description
            if (descriptionList.indexOf(description) != descriptionList.lastIndex) {
                result += "\n\n"
            }
        }

        return result
    }


    override fun navigateToMounting() {
        // getFromCache may return nothing, and then the view receives null.
        view.navigateToMounting(bearingRepository.getFromCache(bearingDesignation)?.toModel())
    }
}
