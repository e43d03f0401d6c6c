/*
 * Gathers the app's shared settings in one place: digit limits and patterns for decimal input,
 * image and timing values, request header names, date patterns, diameter ranges, and string keys
 * for navigation extras, survey parameters and analytics. The private diameter bounds reach
 * callers only through four closed ranges. The three decimal input patterns hold a %d placeholder
 * that has to be replaced by a digit count before use, and their integer part allows five digits,
 * the same as the before-point limits. DEFAULT_DECIMAL_FORMAT builds a new DecimalFormat on every
 * read. It uses shared symbols whose decimal separator is '.', while the other symbols follow the
 * default locale. As a result, the pattern function shapes a fresh instance on each call, e.g.
 * "0.00" turns 1.5 into "1.50" in any locale.
 */
package com.soltador.bearingassist.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Class holding app-wide constants
 */
class Constants {
    /**
     * Every member lives in this companion, so callers reach it through the class name without an
     * instance. The const members are inlined at each use. The plain vals (symbols, formats and
     * ranges) are created once, when the companion first loads.
     */
    companion object {
        /**
         * Five integer digits is also the most the input patterns accept: [1-9] plus up to four
         * more digits, so 12345 passes and 123456 does not.
         */
        const val MAX_DIGITS_BEFORE_DECIMAL_POINT_METRIC = 5
        /**
         * A fraction-digit count like this one fits the %d in the decimal patterns; for example, 3
         * turns \d{0,%d} into \d{0,3}, so "1.234" passes and "1.2345" does not.
         */
        const val MAX_DIGITS_AFTER_DECIMAL_POINT_METRIC = 3
        /**
         * Two fraction digits for values that are not measurements, one fewer than the metric
         * measurement limit.
         */
        const val MAX_DIGITS_AFTER_DECIMAL_POINT_NON_MEASURE_METRIC = 2
        const val MAX_DIGITS_BEFORE_DECIMAL_POINT_IMPERIAL = 5
        /**
         * Imperial allows four fraction digits, one more than metric, with the same five integer
         * digits.
         */
        const val MAX_DIGITS_AFTER_DECIMAL_POINT_IMPERIAL = 4
        const val MAX_IMAGE_DIMENSION = 1920
        const val BITMAP_COMPRESS_QUALITY = 80
        /**
         * Millimetres per inch: 2 in × 25.4 gives 50.8 mm, and 50.8 / 25.4 gives back 2 in.
         */
        const val MM_INCH_FACTOR = 25.4

        /**
         * Factor for shifted subscript character in mounting parameters text field
         */
        const val SUBSCRIPT_OFFSET = -0.22f

        // Input debounce time in milliseconds
        const val INPUT_DEBOUNCE = 300L

        /**
         * API request constants
         */
        const val HEADER_DEVICE_IDENTITY = "Deviceidentity"
        const val HEADER_AUTHORIZATION = "Authorization"
        const val HEADER_COUNTRY_CODE = "X-Country-Code"
        const val HEADER_IDENTITY = "Identity"
        const val HEADER_SEARCH_API_TOKEN = "token"
        const val HEADER_AUTHENTICATE_RETRY_COUNT = "X-Auth-Retry-Count"
        const val MAX_AUTHENTICATE_RETRY_COUNT = 1
        const val CONNECTION_TIMEOUT_PERIOD = 29L
        /**
         * An HTTP status kept as text, so it compares with strings, not with an Int code.
         */
        const val RESPONSE_BAD_REQUEST = "400"
        const val MINIMUM_PASSWORD_LENGTH = 8

        /**
         * date formats
         */
        const val DATE_PATTERN_BACKEND = "yyyy-MM-dd"
        /**
         * In SimpleDateFormat pattern syntax, 'T' is a literal letter and Z prints a numeric zone
         * offset such as +0000. The backend date-only pattern above has neither.
         */
        const val DATE_TIME_PATTERN_BACKEND = "yyyy-MM-dd'T'HH:mm:ssZ"
        const val DATE_TIME_PATTERN_DETAILED = "yyyy-MM-dd, HH:mm:ss"

        /**
         * report header size dimensions related claculations
         */
        const val DEFAULT_DELTA_MB_VALUE = "-"

        /**
         * default team key for the app
         */
        const val DEFAULT_TEAM = "DEFAULT_TEAM"

        /**
         * temp image ids that are exclusive to the app
         */
        const val TEMP_IMAGE_UPLOAD_ID_PREFIX = "TEMP_UPLOAD_"

        /**
         * temp image ids that are exclusive to the app
         */
        const val TEMP_IMAGE_RENAME_ID_PREFIX = "TEMP_RENAME_"

        /**
         * Number of pages used for loading tabs filters to the app
         */
        const val FILTERS_PAGE_COUNT = 10

        /**
         * debounce time for clicking checklist item's ripple
         */
        const val CHECKLIST_RIPPLE_PRESS_DELAY = 500L
        const val CHECKLIST_RIPPLE_RELEASE_DELAY = 400L

        /**
         * Clearance reduction thresholds and bounds
         */
        const val CLEARANCE_REDUCTION_MIN_THRESHOLD = 0.1
        const val CLEARANCE_REDUCTION_UPPER_BOUND = 0.99
        /**
         * These are aliases. The lower bound is the same 0.1 as the minimum threshold, and the
         * maximum threshold is the same 0.99 as the upper bound, so changing either source value
         * moves both names.
         */
        const val CLEARANCE_REDUCTION_LOWER_BOUND = CLEARANCE_REDUCTION_MIN_THRESHOLD
        const val CLEARANCE_REDUCTION_MAX_THRESHOLD = CLEARANCE_REDUCTION_UPPER_BOUND

        /**
         * Range used for validating input diameters for Housing
         */
        private const val MIN_DIAMETER_HOUSING_METRIC = 6.0
        /**
         * Private; callers see these bounds only through the closed ranges built from them further
         * down.
         */
        private const val MAX_DIAMETER_HOUSING_METRIC = 2500.0

        /**
         * Range used for validating input diameters for Housing
         */
        private const val MIN_DIAMETER_HOUSING_IMPERIAL = 0.0
        /**
         * 98.0 sits just under 2500 / 25.4 ≈ 98.43, the metric housing maximum expressed in
         * inches.
         */
        private const val MAX_DIAMETER_HOUSING_IMPERIAL = 98.0

        /**
         * Range used for validating input diameters for Shaft
         */
        private const val MIN_DIAMETER_CYLINDRICAL_METRIC = 0.0
        private const val MAX_DIAMETER_CYLINDRICAL_METRIC = 2000.0

        /**
         * Range used for validating input diameters for Shaft
         */
        private const val MIN_DIAMETER_CYLINDRICAL_IMPERIAL = 0.0
        /**
         * 78.0 sits just under 2000 / 25.4 ≈ 78.74, the metric shaft maximum expressed in inches.
         */
        private const val MAX_DIAMETER_CYLINDRICAL_IMPERIAL = 78.0

        /**
         * Values used for handling Shaft blue-check step
         */
        const val SHAFT_BLUE_CHECK_MIN_THRESHOLD = 80.0
        const val SHAFT_BLUE_CHECK_MAX_THRESHOLD = 100.0

        /**
         * default bore diameter for cylindrical and housing
         */
        const val DEFAULT_BORE_DIAMETER = "0"

        /**
         * Instructions tab change animation duration
         */
        const val INSTRUCTIONS_SCROLL_DELAY = 400L
        /**
         * An Int, unlike the Long delay above, so the two cannot be swapped without conversion.
         */
        const val INSTRUCTIONS_SCROLL_ANIMATION_DURATION = 100

        /**
         * Maximum number of lines for tab's text
         */
        const val MAX_DIMENSIONS_TABS_TEXT_LINES = 1

        /**
         * Maximum number of bearings to save in recents
         */
        const val MAX_RECENT_BEARINGS = 10

        /**
         * delay before trigger Qualtrics
         */
        const val QUALTRICS_TRIGGER_DELAY = 500L

        /**
         * values of possible sides of shaft while setting interfaces
         */
        const val SIDE_OF_SHAFT_NDE_SHORTHAND = "NDE"
        const val SIDE_OF_SHAFT_IMNDE_SHORTHAND = "IMNDE"
        const val SIDE_OF_SHAFT_ODE_SHORTHAND = "ODE"
        const val SIDE_OF_SHAFT_ONDE_SHORTHAND = "ONDE"
        const val SIDE_OF_SHAFT_DE_SHORTHAND = "DE"
        const val SIDE_OF_SHAFT_IDE_SHORTHAND = "IDE"
        const val SIDE_OF_SHAFT_INDE_SHORTHAND = "INDE"

        /**
         * url for genuine products page
         */
        const val LEARN_MORE_URL = "https://products.example/genuine"

        /**
         * extra keys used in the navigation from bearing details
         */
        const val CAME_FROM_COMPOSE = "CAME_FROM_COMPOSE"
        const val BEARING_DETAILS_SCREEN = "BEARING_DETAILS_SCREEN"
        const val NEW_MOUNTING_SCREEN = "NEW_MOUNTING_SCREEN"

        /**
         * tab layout navigation constants
         */
        const val TAB_LAYOUT_SCREEN = "TAB_LAYOUT_SCREEN"
        const val RESULT_EXTRA_REFRESH_APP = "RESULT_EXTRA_REFRESH_APP"

        /**
         * Qualtrics settings and query parameters
         */
        const val QUALTRICS_PROJECT = "QUALTRICS_PROJECT_ID_PLACEHOLDER"
        const val QUALTRICS_INTERCEPT = "QUALTRICS_INTERCEPT_ID_PLACEHOLDER"
        const val QUALTRICS_BRAND = "examplebrand"

        const val QAULTRICS_LOGGED_PARAM_KEY = "logged_in"
        const val QAULTRICS_USER_PARAM_KEY = "user_email"
        const val QAULTRICS_LANG_PARAM_KEY = "lang"
        const val QAULTRICS_USER_PARAM_DEFAULT_VAlUE = "non logged"
        const val QAULTRICS_PLATFORM_KEY = "platform"
        const val QAULTRICS_PLATFORM_VALUE = "android"

        /**
         * key for laucning url in browser from [AboutFragment]
         */
        const val URL_EXTRA = "url"

        /**
         * key for team id from intent to Assets
         */
        const val EXTRA_TEAM_ID = "team-id"

        /**
         * Email pattern used for validating input
         */
        const val REGEX_EMAIL_VALIDATION = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}"

        /**
         * Input mask regex for different formats for Material Builders Input
         */
        const val DECIMAL_INPUT_NULLABLE_NEGATIVE_REGEX = "^(?=\\s*$)|^-?([1-9]\\d{1,4}|\\d)?((?<=\\d)[.]\\d{0,%d})?$"
        /**
         * Unlike the pattern above, which allows an optional minus with a full integer part, this
         * one requires a leading minus. It is followed by an optional 0, an optional point and up
         * to %d digits. With %d = 2, "-", "-0.12" and "-12" match, while "-123" and "5" do not.
         */
        const val DECIMAL_INPUT_NOT_ALLOWED_NEGATIVE_REGEX = "^-0?\\.?\\d{0,%d}$"
        /**
         * No sign is allowed, and at least one integer digit is required; the first branch accepts
         * empty input. Either ',' or '.' may start the fraction. With %d = 3, "1,5" and
         * "12345.678" match, while "05" and ".5" do not.
         */
        const val DECIMAL_INPUT_NULLABLE_REGEX = "^(?=\\s*$)|^([1-9]\\d{1,4}|\\d)([,.]\\d{0,%d})?$"

        /**
         * Used for input of TeamCard from Assets Screen
         */
        const val TEAM_EXTRA = "TEAM_EXTRA"

        /**
         * Tapered and Drive-up constants
         */
        const val TAPERED_BORE = "Tapered bore"
        const val DRIVE_UP_CONSTANT = "Drive-up method"

        /**
         * generate the decimal format symbols defaulting to '.' as separator
         */
        val DEFAULT_DECIMAL_FORMAT_SYMBOLS = DecimalFormatSymbols().apply { decimalSeparator = '.' }

        /**
         * generate the decimal format using the default symbols
         */
        val DEFAULT_DECIMAL_FORMAT: DecimalFormat
            get() = DecimalFormat().apply { decimalFormatSymbols = DEFAULT_DECIMAL_FORMAT_SYMBOLS }

        /**
         * generate the decimal format with a specific pattern
         */
        val DEFAULT_FORMATTED_DECIMAL_FORMAT: (String) -> DecimalFormat = { pattern: String ->
            DEFAULT_DECIMAL_FORMAT.apply { applyPattern(pattern) }
        }

        /**
         * These are closed ranges, inclusive at both ends. For example, 6.0 and 2500.0 fall in the
         * metric housing range and 5.9 does not. The other three ranges start at 0.0, so zero is
         * accepted there.
         */
        val DIAMETER_HOUSING_METRIC = MIN_DIAMETER_HOUSING_METRIC..MAX_DIAMETER_HOUSING_METRIC
        val DIAMETER_HOUSING_IMPERIAL = MIN_DIAMETER_HOUSING_IMPERIAL..MAX_DIAMETER_HOUSING_IMPERIAL
        val DIAMETER_CYLINDRICAL_METRIC = MIN_DIAMETER_CYLINDRICAL_METRIC..MAX_DIAMETER_CYLINDRICAL_METRIC
        val DIAMETER_CYLINDRICAL_IMPERIAL = MIN_DIAMETER_CYLINDRICAL_IMPERIAL..MAX_DIAMETER_CYLINDRICAL_IMPERIAL

        /**
         * Each enum constant's value is its name in lower case. Page and Checklist both define
         * DISMOUNT, MEASURE, MOUNT and UNKNOWN with identical strings, so a value alone does not
         * show which enum it came from.
         */
        object Params {
            enum class Page(val value: String) {
                BEARINGS("bearings"),
                ASSETS("assets"),
                REPORTS("reports"),
                MORE("more"),
                NEW_MOUNTING_INSTRUCTIONS("new_mounting_instructions"),
                NEW_MOUNTING_INFORMATION("new_mounting_information"),
                MOUNT("mount"),
                DISMOUNT("dismount"),
                MEASURE("measure"),
                MEASURE_SHAFT("measure_shaft"),
                MEASURE_HOUSING("measure_housing"),
                REPORT_IMAGES("report_images"),
                REPORT_HEADER("report_header"),
                BEARING_DETAILS("bearing_details"),
                UNKNOWN("unknown")
            }

            enum class Checklist(val value: String) {
                PLAN_AND_PREPARE("plan_and_prepare"),
                GATHER_TOOLS("gather_tools"),
                DISMOUNT("dismount"),
                INSPECT("inspect"),
                MEASURE("measure"),
                MOUNT("mount"),
                LUBRICATION("lubrication"),
                UNKNOWN("unknown")
            }

            const val PARAM_NEW = "new"
            const val PARAM_NEW_POSITION = "new_position"
            const val PARAM_SELECTED = "selected"
            const val PARAM_PAGE = "page"
            const val PARAM_LOGGED_IN = "logged_in"
            const val PARAM_POSITION_EMPTY = "position_empty"
            const val PARAM_FILTER_EMPTY = "filter_empty"
            const val PARAM_IS_CTA = "is_cta"
        }

        /**
         * Most strings echo the constant name without EVENT_, in lower case, but not all.
         * EVENT_BEARING_SCAN is bearings_scan and EVENT_ASSETS_TEAM_EXPAND is assets_expand_team,
         * so search by the string value rather than by the name.
         */
        object Events {
            const val EVENT_OPEN_TAB = "open_tab"
            const val EVENT_BEARINGS_FILTER = "bearings_filter"
            const val EVENT_SEARCH_BEARING = "search_bearing"
            const val EVENT_BEARING_SCAN = "bearings_scan"
            const val EVENT_OPEN_BEARING = "open_bearing"
            const val EVENT_OPEN_BEARING_CALCULATIONS = "bearing_calculations"
            const val EVENT_BEARING_SCAN_ALERT = "bearings_scan_alert"
            const val EVENT_BEARING_SCAN_PERMISSION_REQUEST = "bearings_scan_request_access"
            const val EVENT_BEARING_SCAN_PERMISSION_GRANTED = "bearings_scan_grant_access"
            const val EVENT_BEARING_SCAN_PERMISSION_REFUSED = "bearings_scan_refuse_access"
            const val EVENT_BEARING_SCAN_ERROR = "bearings_scan_error"
            const val EVENT_BEARING_SCAN_TRY_AGAIN = "bearings_scan_try_again"
            const val EVENT_BEARING_SCAN_SEARCH_MANUAL = "bearings_scan_search_manual"
            const val EVENT_BEARING_SCAN_SUCCESS = "bearings_scan_success"
            const val EVENT_BUY_ONLINE = "buy_online"
            const val EVENT_REMANUFACTURE = "remanufacture"
            const val EVENT_ASSETS_TEAM_EXPAND = "assets_expand_team"
            const val EVENT_START_MOUNTING = "start_mounting"
            const val EVENT_CLOSE_DRAFT = "close_draft"
            const val EVENT_OPEN_DRAFT = "open_draft"
            const val EVENT_DISCARD_MOUNTING_CHANGES = "discard_mounting_changes"
            const val EVENT_REPORT_ADDITIONAL_RECOMMENDATIONS_SHOWN = "report_additional_recommendations_shown"
            const val EVENT_REPORT_INSTRUCTIONS_SHOWN = "report_instructions_shown"
            const val EVENT_REPORT_PROCEDURES_SHOWN = "report_procedures_shown"
            const val EVENT_REPORT_PREPARATIONS_SHOWN = "report_preparations_shown"
            /**
             * This is the only event name here that ends in an underscore, so any text appended
             * joins it directly; appending "mount" gives report_checklist_mount.
             */
            const val EVENT_REPORT_CHECKLIST = "report_checklist_"
            const val EVENT_REPORT_SHARED_WITH = "report_shared_with"
            const val EVENT_REPORT_SAVE = "report_save"
            const val EVENT_REPORT_REVERT_POSITION = "report_revert_position"
            const val EVENT_REPORT_EDIT_MEASURE_POSITION = "report_edit_measure_position"
            const val EVENT_REPORT_EDIT_MOUNT_POSITION = "report_edit_mount_position"
            const val EVENT_REPORT_COMPLETE_POSITION = "report_complete_position"
            const val EVENT_REPORT_ADD_POSITION = "report_add_position"
            const val EVENT_REPORT_POSITION_DELETE_BEARING = "report_position_delete_bearing"
            const val EVENT_REPORT_POSITION_REPLACE_BEARING = "report_position_replace_bearing"
            const val EVENT_REPORT_POSITION_ADD_BEARING = "report_position_add_bearing"
            const val EVENT_REPORT_POSITION_ADD_ARRANGEMENT = "report_position_add_arrangement"
            const val EVENT_REPORT_POSITION_ADD_SIDE_OF_SHAFT = "report_position_add_side_of_shaft"
            const val EVENT_REPORT_POSITION_ADD_OTHER_PRODUCT = "report_position_add_other_product"
            const val EVENT_REPORT_POSITION_SELECT_BEARING = "report_position_select_bearing"
            const val EVENT_REPORT_POSITION_SELECT_ARRANGEMENT = "report_position_select_arrangement"
            const val EVENT_REPORT_POSITION_SELECT_SIDE_OF_SHAFT = "report_position_select_side_of_shaft"
            const val EVENT_REPORT_POSITION_SELECT_OTHER_PRODUCT = "report_position_select_other_product"
            const val EVENT_REPORT_POSITION_DELETE_SUCCESS = "report_position_delete_success"
            const val EVENT_REPORT_POSITION_DELETE_DIALOG = "report_position_delete_dialog"
            const val EVENT_REPORT_POSITION_SAVE = "report_position_save"
            const val EVENT_REPORT_ADD_ASSET = "report_add_asset"
            const val EVENT_SAVE_ASSET = "save_asset"
            const val EVENT_ADD_ASSET = "add_asset"
            const val EVENT_DELETE_REPORT = "delete_report"
            const val EVENT_EDIT_REPORT = "edit_report"
            const val EVENT_OPEN_REPORT = "open_report"
            const val EVENT_SEARCH_REPORTS = "search_reports"
            const val EVENT_SHOW_MORE_REPORTS = "show_more_reports"
            const val EVENT_SHOW_RESULTS_REPORTS = "show_results_reports"
            /* photos */
            const val EVENT_ADD_CAMERA_IMAGE = "add_camera_image"
            const val EVENT_ADD_GALLERY_IMAGE = "add_gallery_image"
            const val EVENT_RETRY_IMAGE = "retry_image"
            const val EVENT_RENAME_IMAGE = "rename_image"
            const val EVENT_DELETE_IMAGE = "delete_image"
            const val EVENT_REPLACE_IMAGE = "replace_image"
            const val EVENT_LOGIN = "login"
        }
    }

}
