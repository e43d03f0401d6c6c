package com.soltador.bearingassist;

public final class R {

    private R() {
    }

    public static final class anim {

        public static int bottom_in = 2130771980;

        public static int bottom_out = 2130771981;

        private anim() {
        }
    }

    public static final class attr {

        public static int actionButtonTitle = 2130968591;

        public static int backIcon = 2130968650;

        public static int dimensionTitle = 2130968965;

        public static int dimensionValue = 2130968966;

        public static int editIcon = 2130968997;

        public static int hint = 2130969132;

        public static int iconTitle = 2130969150;

        public static int leftIcon = 2130969289;

        public static int letterTitle = 2130969290;

        public static int m1Title = 2130969317;

        public static int mTitle = 2130969318;

        public static int mbTitle = 2130969382;

        public static int nextIcon = 2130969457;

        public static int rightIcon = 2130969540;

        public static int shareIcon = 2130969578;

        public static int subtitle = 2130969645;

        public static int textPaddingEnd = 2130969750;

        public static int textSize = 2130969753;

        public static int title = 2130969785;

        private attr() {
        }
    }

    public static final class color {

        public static int almostBlack = 2131099675;

        public static int bg_bearing_filter_active = 2131099682;

        public static int black_32 = 2131099683;

        public static int black_38 = 2131099684;

        public static int black_60 = 2131099685;

        public static int black_87 = 2131099686;

        public static int blue = 2131099687;

        public static int blue_dark = 2131099688;

        public static int button_normal = 2131099701;

        public static int button_normal_border = 2131099702;

        public static int colorDivider = 2131099710;

        public static int colorOnPrimary = 2131099711;

        public static int colorPrimary = 2131099712;

        public static int colorPrimaryVariant = 2131099714;

        public static int error = 2131099768;

        public static int greyDarkest = 2131099774;

        public static int light = 2131099777;

        public static int listButtonTextColor = 2131099778;

        public static int loading_background = 2131099779;

        public static int onboarding_tab = 2131100434;

        public static int onboarding_tab_selected = 2131100435;

        public static int selector_button_secondary = 2131100450;

        public static int statusBarColor = 2131100451;

        public static int white = 2131100462;

        private color() {
        }
    }

    public static final class dimen {

        public static int bearing_abstract_img = 2131165268;

        public static int bearing_designation_text_size = 2131165269;

        public static int bearing_details_image = 2131165270;

        public static int bearing_details_migration_text_size = 2131165271;

        public static int bearing_dimensions_image = 2131165272;

        public static int bearing_dimensions_img_h = 2131165273;

        public static int bearing_filters_title_box_height = 2131165274;

        public static int bearing_mounting_arrow = 2131165275;

        public static int bearing_photo_size = 2131165276;

        public static int bearing_position_cell_height = 2131165277;

        public static int bearing_position_small_max_width = 2131165278;

        public static int bearing_position_small_max_width_selected = 2131165279;

        public static int bearing_type_filter_row_height = 2131165280;

        public static int border_size_medium = 2131165281;

        public static int border_size_regular = 2131165282;

        public static int clip_size_regular = 2131165288;

        public static int clip_size_small = 2131165289;

        public static int compose_icon_size_medium = 2131165298;

        public static int dimension_fields_height = 2131165350;

        public static int dimensions_fields_height = 2131165351;

        public static int dimensions_tabs_height = 2131165352;

        public static int dimensions_tabs_width = 2131165353;

        public static int element_height_standard = 2131165356;

        public static int elevation_size_large = 2131165357;

        public static int elevation_size_small = 2131165358;

        public static int filters_button_container_height = 2131165362;

        public static int filters_button_height = 2131165363;

        public static int filters_button_width = 2131165364;

        public static int font_alert_body = 2131165365;

        public static int font_alert_button_negative = 2131165366;

        public static int font_alert_button_positive = 2131165367;

        public static int font_alert_title = 2131165368;

        public static int font_extra_large = 2131165369;

        public static int font_large = 2131165370;

        public static int font_large_up = 2131165371;

        public static int font_larger = 2131165372;

        public static int font_normal = 2131165373;

        public static int font_small = 2131165374;

        public static int icon_size_big = 2131165382;

        public static int icon_size_extra_small = 2131165383;

        public static int icon_size_large = 2131165384;

        public static int icon_size_medium = 2131165385;

        public static int icon_size_small = 2131165386;

        public static int icon_size_small_to_tiny = 2131165387;

        public static int icon_size_tiny = 2131165388;

        public static int language_globe_text_size = 2131165392;

        public static int language_text_size = 2131165393;

        public static int language_top_margin = 2131165394;

        public static int letter_spacing_gigantous = 2131165395;

        public static int letter_spacing_huge = 2131165396;

        public static int letter_spacing_large = 2131165397;

        public static int letter_spacing_normal = 2131165398;

        public static int letter_width = 2131165399;

        public static int line_height_extreme = 2131165400;

        public static int line_height_high = 2131165401;

        public static int line_height_normal = 2131165402;

        public static int line_height_small = 2131165403;

        public static int line_spacing_larger = 2131165404;

        public static int line_spacing_normal = 2131165405;

        public static int onboarding_logo_h = 2131166039;

        public static int onboarding_logo_w = 2131166040;

        public static int onboarding_spacing_top = 2131166041;

        public static int onboarding_tab_padding = 2131166042;

        public static int onboarding_tab_width = 2131166043;

        public static int scanner_sheet_bottom_padding = 2131166045;

        public static int scanner_sheet_top_padding = 2131166046;

        public static int shaft_grid_row_height = 2131166047;

        public static int small_divider_width = 2131166048;

        public static int spacing_double = 2131166049;

        public static int spacing_double_large = 2131166050;

        public static int spacing_extra_extra_large = 2131166051;

        public static int spacing_extra_large = 2131166052;

        public static int spacing_extreme = 2131166053;

        public static int spacing_half = 2131166054;

        public static int spacing_half_up = 2131166055;

        public static int spacing_large = 2131166056;

        public static int spacing_minuscule = 2131166057;

        public static int spacing_none = 2131166058;

        public static int spacing_normal = 2131166059;

        public static int spacing_quarter = 2131166060;

        public static int spacing_small = 2131166061;

        public static int spacing_tiny = 2131166062;

        public static int spacing_triple = 2131166063;

        public static int spacing_triple_large = 2131166064;

        public static int spacing_very_tiny = 2131166065;

        public static int thumbnail_size_small = 2131166070;

        public static int validate_email_success_top_margin = 2131166079;

        public static int validating_text_width = 2131166080;

        private dimen() {
        }
    }

    public static final class drawable {

        public static int bearing_type_angular_contact_ball_bearing = 2131230866;

        public static int bearing_type_carb_torodial_roller_bearing = 2131230867;

        public static int bearing_type_cylindrical_roller_bearing = 2131230868;

        public static int bearing_type_deep_groove_ball_bearing = 2131230869;

        public static int bearing_type_insert_bearing = 2131230870;

        public static int bearing_type_needle_roller_bearing = 2131230871;

        public static int bearing_type_self_aligning_ball_bearing = 2131230872;

        public static int bearing_type_spherical_roller_bearing = 2131230873;

        public static int bearing_type_spherical_roller_thrust_bearing = 2131230874;

        public static int bearing_type_tapered_roller_bearing = 2131230875;

        public static int bearing_type_thrust_ball_bearing = 2131230876;

        public static int bg_create_report_edit_text = 2131230877;

        public static int bg_dialog_loading = 2131230878;

        public static int bg_toolbar = 2131230879;

        public static int button_primary_disabled = 2131230889;

        public static int button_primary_enabled = 2131230890;

        public static int button_primary_selector = 2131230891;

        public static int divider_shape = 2131230923;

        public static int ic_add_circle_outline = 2131230931;

        public static int ic_add_plus = 2131230932;

        public static int ic_additional_recommendations = 2131230933;

        public static int ic_arrow_right = 2131230935;

        public static int ic_asset_variant = 2131230936;

        public static int ic_assets = 2131230937;

        public static int ic_back = 2131230938;

        public static int ic_barcode = 2131230939;

        public static int ic_bearing_filter_radio_button = 2131230940;

        public static int ic_bearings = 2131230941;

        public static int ic_box = 2131230942;

        public static int ic_calendar_empty = 2131230943;

        public static int ic_camera = 2131230950;

        public static int ic_camera_outlined = 2131230951;

        public static int ic_check_circle = 2131230952;

        public static int ic_check_plain = 2131230953;

        public static int ic_checkmark = 2131230954;

        public static int ic_checkmark_circle = 2131230955;

        public static int ic_checkmark_empty = 2131230956;

        public static int ic_checkmark_in_progress = 2131230957;

        public static int ic_chevron_right = 2131230958;

        public static int ic_close = 2131230961;

        public static int ic_close_no_opacity = 2131230963;

        public static int ic_close_variant = 2131230964;

        public static int ic_content = 2131230965;

        public static int ic_delete = 2131230966;

        public static int ic_delete_variant = 2131230967;

        public static int ic_download = 2131230968;

        public static int ic_edit = 2131230969;

        public static int ic_edit_outline = 2131230970;

        public static int ic_error_outline = 2131230971;

        public static int ic_filter = 2131230972;

        public static int ic_filter_instructions = 2131230973;

        public static int ic_find_replace = 2131230974;

        public static int ic_housing = 2131230975;

        public static int ic_image = 2131230976;

        public static int ic_launcher_background = 2131230978;

        public static int ic_launcher_foreground = 2131230979;

        public static int ic_location_rings = 2131230980;

        public static int ic_lube = 2131230981;

        public static int ic_lube_oil = 2131230982;

        public static int ic_measurement_housing_a = 2131230986;

        public static int ic_measurement_housing_b = 2131230987;

        public static int ic_measurement_housing_c = 2131230988;

        public static int ic_measurement_housing_d = 2131230989;

        public static int ic_measurement_shaft_a = 2131230990;

        public static int ic_measurement_shaft_b = 2131230991;

        public static int ic_measurement_shaft_c = 2131230992;

        public static int ic_measurement_shaft_d = 2131230993;

        public static int ic_measurement_tapered_shaft = 2131230994;

        public static int ic_members_small = 2131230995;

        public static int ic_missing_report = 2131230996;

        public static int ic_more = 2131230997;

        public static int ic_mounting = 2131230998;

        public static int ic_mounting_preparations = 2131230999;

        public static int ic_mounting_procedures = 2131231000;

        public static int ic_onboarding_1 = 2131231005;

        public static int ic_onboarding_2 = 2131231006;

        public static int ic_onboarding_invite = 2131231007;

        public static int ic_people = 2131231008;

        public static int ic_person = 2131231009;

        public static int ic_product_skf = 2131231010;

        public static int ic_profile = 2131231011;

        public static int ic_profile_single = 2131231012;

        public static int ic_refresh = 2131231013;

        public static int ic_refresh_plain = 2131231014;

        public static int ic_remanufacture = 2131231015;

        public static int ic_remove_filter = 2131231016;

        public static int ic_report = 2131231017;

        public static int ic_report_variant = 2131231018;

        public static int ic_reports = 2131231019;

        public static int ic_seal = 2131231020;

        public static int ic_search = 2131231021;

        public static int ic_shaft_blue_check = 2131231023;

        public static int ic_share = 2131231024;

        public static int ic_shopping_cart = 2131231025;

        public static int ic_sleeve = 2131231026;

        public static int ic_tapered_shaft = 2131231027;

        public static int ic_unknown = 2131231028;

        public static int ic_warning_diamond = 2131231029;

        public static int ic_warning_orange = 2131231030;

        public static int ic_warning_outline = 2131231031;

        public static int ic_welcome_to_skf_bearing_assist = 2131231032;

        public static int img_placeholder_dimensions = 2131231034;

        public static int onboarding_report_create = 2131231109;

        public static int onboarding_report_share = 2131231110;

        public static int scanner_fail = 2131231113;

        public static int scanner_placeholder = 2131231114;

        public static int scanner_scanning = 2131231115;

        public static int scanner_success = 2131231116;

        public static int skf_logo = 2131231117;

        public static int spinner_background = 2131231122;

        public static int splash = 2131231123;

        public static int splash_background = 2131231124;

        public static int todo_delete_shape_button = 2131231132;

        public static int view_pager_tab_selector = 2131231135;

        public static int welcome_text = 2131231136;

        private drawable() {
        }
    }

    public static final class id {

        public static int abstract_image = 2131296270;

        public static int account_ready_text = 2131296305;

        public static int action_error_teams = 2131296320;

        public static int app_bar = 2131296343;

        public static int back_icon = 2131296351;

        public static int background = 2131296352;

        public static int barrier = 2131296358;

        public static int barrier_scanning_text = 2131296359;

        public static int bearing_id_text = 2131296361;

        public static int body = 2131296367;

        public static int bore_diameter_text = 2131296369;

        public static int bottom_app_bar = 2131296371;

        public static int btn_delete_account = 2131296381;

        public static int button = 2131296382;

        public static int button_action = 2131296384;

        public static int button_add_collaborator = 2131296385;

        public static int button_apply = 2131296386;

        public static int button_buy = 2131296387;

        public static int button_clear = 2131296388;

        public static int button_contact_us = 2131296389;

        public static int button_create = 2131296390;

        public static int button_create_account = 2131296391;

        public static int button_create_team = 2131296392;

        public static int button_detect_fake_skf_products = 2131296393;

        public static int button_filter = 2131296394;

        public static int button_forgot_password = 2131296395;

        public static int button_get_started = 2131296396;

        public static int button_learn_more = 2131296397;

        public static int button_left = 2131296398;

        public static int button_log_in = 2131296399;

        public static int button_log_out = 2131296400;

        public static int button_login = 2131296401;

        public static int button_manage_teams = 2131296402;

        public static int button_privacy_policy = 2131296403;

        public static int button_remanufacture = 2131296404;

        public static int button_resend_code = 2131296405;

        public static int button_right = 2131296406;

        public static int button_scan = 2131296407;

        public static int button_search = 2131296408;

        public static int button_send = 2131296409;

        public static int button_send_code = 2131296410;

        public static int button_skip = 2131296411;

        public static int button_terms_and_conditions = 2131296412;

        public static int button_update_and_log_in = 2131296413;

        public static int calculation_arrow = 2131296415;

        public static int calculation_clickable_view = 2131296416;

        public static int calculation_text = 2131296417;

        public static int calculation_title = 2131296418;

        public static int camera_preview = 2131296420;

        public static int card_description = 2131296424;

        public static int card_img = 2131296425;

        public static int card_img_create = 2131296426;

        public static int card_img_invite = 2131296427;

        public static int card_img_layout = 2131296428;

        public static int card_img_store = 2131296429;

        public static int card_report_title = 2131296430;

        public static int card_subtitle_create = 2131296432;

        public static int card_subtitle_invite = 2131296433;

        public static int card_subtitle_store = 2131296434;

        public static int card_text_create = 2131296435;

        public static int card_text_invite = 2131296436;

        public static int card_text_store = 2131296437;

        public static int card_title = 2131296438;

        public static int code_layout = 2131296458;

        public static int code_not_received_text = 2131296459;

        public static int code_text = 2131296460;

        public static int company_layout = 2131296464;

        public static int company_text = 2131296465;

        public static int content_frame = 2131296475;

        public static int content_recyclerview = 2131296476;

        public static int content_text = 2131296477;

        public static int continue_btn = 2131296479;

        public static int country_spinner = 2131296484;

        public static int create_account_btn = 2131296486;

        public static int create_btn = 2131296487;

        public static int description_content_text = 2131296501;

        public static int description_layout = 2131296502;

        public static int description_text = 2131296503;

        public static int description_title = 2131296504;

        public static int dimension_depth = 2131296512;

        public static int dimension_inner_diameter = 2131296513;

        public static int dimension_outer_diameter = 2131296514;

        public static int dimension_tabLayout = 2131296515;

        public static int dimension_viewPager = 2131296516;

        public static int dimensions_detail = 2131296518;

        public static int dimensions_image = 2131296519;

        public static int dimensions_title = 2131296520;

        public static int divider = 2131296527;

        public static int divider_dimensions = 2131296528;

        public static int divider_dynamic_content = 2131296529;

        public static int divider_general = 2131296530;

        public static int divider_language_settings = 2131296531;

        public static int divider_language_settings_bottom = 2131296532;

        public static int divider_language_settings_end = 2131296533;

        public static int divider_language_settings_start = 2131296534;

        public static int divider_log_out = 2131296535;

        public static int divider_profile_info = 2131296536;

        public static int divider_search = 2131296537;

        public static int divider_support = 2131296538;

        public static int divider_tabLayout = 2131296539;

        public static int divider_version_code = 2131296540;

        public static int editText = 2131296555;

        public static int editText_email = 2131296556;

        public static int editText_max = 2131296557;

        public static int editText_min = 2131296558;

        public static int editText_password = 2131296559;

        public static int edit_code = 2131296560;

        public static int edit_designation = 2131296561;

        public static int edit_email = 2131296562;

        public static int edit_icon = 2131296563;

        public static int edit_manufacturer = 2131296564;

        public static int edit_password = 2131296565;

        public static int edit_text_team_name = 2131296568;

        public static int email_layout = 2131296570;

        public static int email_text = 2131296571;

        public static int enter_code_text = 2131296578;

        public static int explorer_text = 2131296582;

        public static int first_name_layout = 2131296593;

        public static int first_name_text = 2131296594;

        public static int fr_bearings = 2131296605;

        public static int fr_more = 2131296606;

        public static int fragment_container = 2131296607;

        public static int header_text = 2131296620;

        public static int icon = 2131296629;

        public static int icon_error = 2131296630;

        public static int icon_important = 2131296632;

        public static int icon_next = 2131296633;

        public static int image = 2131296639;

        public static int image_holder_instruction = 2131296641;

        public static int image_profile = 2131296642;

        public static int imperialBtn = 2131296646;

        public static int input_layout = 2131296650;

        public static int input_layout_code = 2131296651;

        public static int input_layout_email = 2131296652;

        public static int input_layout_password = 2131296653;

        public static int input_team_name = 2131296654;

        public static int interval_symbol = 2131296656;

        public static int label_did_not_receive_code = 2131296664;

        public static int language = 2131296666;

        public static int language_conclusion_text = 2131296667;

        public static int language_intro_text = 2131296668;

        public static int language_settings_icon = 2131296669;

        public static int language_settings_text = 2131296670;

        public static int language_title_text = 2131296671;

        public static int last_name_layout = 2131296672;

        public static int last_name_text = 2131296673;

        public static int layout_applied_filters = 2131296675;

        public static int layout_collaborators = 2131296676;

        public static int layout_dimensions = 2131296677;

        public static int layout_email = 2131296678;

        public static int layout_filters = 2131296679;

        public static int layout_language_section = 2131296680;

        public static int layout_logged_out = 2131296681;

        public static int layout_no_recent_products = 2131296682;

        public static int layout_password = 2131296683;

        public static int layout_profile_info = 2131296684;

        public static int layout_progress = 2131296685;

        public static int layout_scanning = 2131296686;

        public static int layout_search = 2131296687;

        public static int layout_section_general = 2131296688;

        public static int layout_section_items = 2131296689;

        public static int layout_section_teams = 2131296690;

        public static int layout_static_sections = 2131296691;

        public static int layout_teams_error = 2131296692;

        public static int learn_more_text = 2131296693;

        public static int limiting_speed_text = 2131296698;

        public static int login_btn = 2131296704;

        public static int login_language_settings_icon = 2131296705;

        public static int login_language_settings_text = 2131296706;

        public static int login_text = 2131296707;

        public static int logo = 2131296708;

        public static int metricBtn = 2131296739;

        public static int name = 2131296788;

        public static int name_text = 2131296789;

        public static int news_checkbox = 2131296802;

        public static int no_recent_products_include = 2131296806;

        public static int no_results_state = 2131296807;

        public static int outer_diameter_text = 2131296835;

        public static int password_layout = 2131296845;

        public static int password_text = 2131296846;

        public static int pdfView = 2131296850;

        public static int privacy_checkbox = 2131296864;

        public static int privacy_policy_text = 2131296865;

        public static int progress_bar = 2131296866;

        public static int progress_bar_button = 2131296867;

        public static int progress_circular = 2131296868;

        public static int radioGroup = 2131296872;

        public static int radio_button = 2131296873;

        public static int radio_group_bearing_types = 2131296874;

        public static int radio_group_product_type = 2131296875;

        public static int recent_products = 2131296877;

        public static int recycler_view_instructions_steps = 2131296879;

        public static int recycler_view_teams = 2131296880;

        public static int recyclerview_teams = 2131296881;

        public static int resend_btn = 2131296883;

        public static int root = 2131296889;

        public static int scroll_view_content = 2131296902;

        public static int scroll_view_filters = 2131296903;

        public static int search_bar = 2131296906;

        public static int search_result_recyclerview = 2131296913;

        public static int search_view = 2131296915;

        public static int sectionTitle = 2131296918;

        public static int select_continue_text = 2131296919;

        public static int settings = 2131296923;

        public static int sfk_logo_image = 2131296924;

        public static int share_icon = 2131296925;

        public static int start_mounting_btn = 2131296959;

        public static int steps_text = 2131296963;

        public static int subtitle = 2131296969;

        public static int subtitle_text = 2131296970;

        public static int tabs = 2131296973;

        public static int terms_scroll_view = 2131296987;

        public static int terms_text = 2131296988;

        public static int text_body = 2131296997;

        public static int text_bottom = 2131296998;

        public static int text_czech = 2131296999;

        public static int text_designation = 2131297000;

        public static int text_dutch = 2131297001;

        public static int text_english = 2131297002;

        public static int text_error = 2131297003;

        public static int text_finnish = 2131297004;

        public static int text_french = 2131297005;

        public static int text_german = 2131297006;

        public static int text_heading = 2131297007;

        public static int text_icon_title = 2131297008;

        public static int text_instruction = 2131297012;

        public static int text_italian = 2131297013;

        public static int text_new_password_help = 2131297014;

        public static int text_no_results_body = 2131297015;

        public static int text_polish = 2131297016;

        public static int text_portuguese = 2131297017;

        public static int text_profile_user_email = 2131297018;

        public static int text_profile_user_name = 2131297019;

        public static int text_reset_password_help = 2131297020;

        public static int text_russian = 2131297021;

        public static int text_scan = 2131297022;

        public static int text_simplified_chinese = 2131297023;

        public static int text_spanish = 2131297024;

        public static int text_subtitle = 2131297025;

        public static int text_swedish = 2131297026;

        public static int text_title = 2131297027;

        public static int text_top = 2131297028;

        public static int text_turkish = 2131297029;

        public static int text_version_code = 2131297030;

        public static int title_bearing_type = 2131297043;

        public static int title_dimensions = 2131297044;

        public static int title_error_teams = 2131297045;

        public static int title_section_default_team = 2131297046;

        public static int title_section_general = 2131297047;

        public static int title_section_legal = 2131297048;

        public static int title_section_support = 2131297049;

        public static int title_st = 2131297050;

        public static int title_tv = 2131297052;

        public static int too_many_bearings_text = 2131297054;

        public static int units = 2131297068;

        public static int value = 2131297072;

        public static int verify_btn = 2131297073;

        public static int verticalGuideEnd = 2131297074;

        public static int verticalGuideMiddle = 2131297075;

        public static int verticalGuideStart = 2131297076;

        public static int view_pager = 2131297079;

        public static int webViewCalculations = 2131297087;

        public static int web_view = 2131297088;

        public static int weight_text = 2131297089;

        public static int welcome_text = 2131297090;

        public static int width_text = 2131297093;

        public static int without_account_btn = 2131297097;

        private id() {
        }
    }

    public static final class layout {

        public static int activity_pdf_viewer = 2131492892;

        public static int activity_single_fragment = 2131492893;

        public static int bearing_cell_search_footer = 2131492895;

        public static int bearing_cell_search_result = 2131492896;

        public static int button_applied_filter = 2131492899;

        public static int cell_bearing_filter_type = 2131492903;

        public static int cell_collaborator_email = 2131492904;

        public static int cell_instruction_steps = 2131492905;

        public static int cell_privacy_content = 2131492906;

        public static int cell_profile_team = 2131492907;

        public static int cell_team_invited = 2131492908;

        public static int dialog_bearing_filter = 2131492925;

        public static int dialog_loading = 2131492926;

        public static int fragment_accept_invite_team = 2131492930;

        public static int fragment_bearing_details = 2131492931;

        public static int fragment_bearings = 2131492932;

        public static int fragment_calculations = 2131492933;

        public static int fragment_create_team = 2131492934;

        public static int fragment_dimension_fixed_value = 2131492935;

        public static int fragment_dimension_interval = 2131492936;

        public static int fragment_empty_container = 2131492937;

        public static int fragment_image_viewer = 2131492938;

        public static int fragment_instructions_steps = 2131492939;

        public static int fragment_invite_team_collaborators = 2131492940;

        public static int fragment_language_settings = 2131492941;

        public static int fragment_login = 2131492942;

        public static int fragment_login_options = 2131492943;

        public static int fragment_more = 2131492944;

        public static int fragment_onboarding = 2131492945;

        public static int fragment_other_product = 2131492946;

        public static int fragment_privacy_policy = 2131492947;

        public static int fragment_register = 2131492948;

        public static int fragment_reset_password = 2131492949;

        public static int fragment_scan = 2131492950;

        public static int fragment_settings = 2131492951;

        public static int fragment_splash = 2131492952;

        public static int fragment_units = 2131492953;

        public static int fragment_update_password = 2131492954;

        public static int fragment_validate_email = 2131492955;

        public static int fragment_validate_email_success = 2131492956;

        public static int include_bearings_no_recent_products = 2131492960;

        public static int more_fragment_wrapper = 2131492982;

        public static int onboarding_card_functions = 2131493030;

        public static int onboarding_card_usage = 2131493031;

        public static int search_bearing_fragment_wrapper = 2131493032;

        public static int view_app_bar = 2131493037;

        public static int view_button_primary = 2131493038;

        public static int view_button_secondary = 2131493039;

        public static int view_dimension_input_item = 2131493040;

        public static int view_dimension_interval_input_item = 2131493041;

        public static int view_dimension_item = 2131493042;

        public static int view_edittext_primary = 2131493043;

        public static int view_search_bar = 2131493044;

        public static int view_section_item = 2131493045;

        public static int view_section_title = 2131493046;

        private layout() {
        }
    }

    public static final class mipmap {

        public static int bearing_placeholder = 2131623936;

        public static int ic_launcher = 2131623937;

        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class plurals {

        public static int bearings_filter_button_apply_exact_results = 2131689472;

        public static int images_count = 2131689473;

        public static int profile_team_item_members = 2131689475;

        private plurals() {
        }
    }

    public static final class string {

        public static int add_new = 2131820571;

        public static int add_photo_button = 2131820572;

        public static int add_value = 2131820573;

        public static int address = 2131820574;

        public static int adressed_to = 2131820575;

        public static int advanced_title = 2131820576;

        public static int alert_dialog_confirm = 2131820577;

        public static int alert_dialog_dismiss = 2131820578;

        public static int app_name = 2131820580;

        public static int arrangement = 2131820582;

        public static int arrangement_locating = 2131820583;

        public static int arrangement_non_locating = 2131820584;

        public static int asset_information_header = 2131820585;

        public static int asset_photo_header = 2131820586;

        public static int assets_error_logged_out_description = 2131820587;

        public static int assets_error_logged_out_title = 2131820588;

        public static int assets_placeholder_empty_description = 2131820589;

        public static int assets_placeholder_issue_description = 2131820590;

        public static int assets_placeholder_issue_title = 2131820591;

        public static int assignment_description = 2131820592;

        public static int bearing_delete_alert_description = 2131820593;

        public static int bearing_details_migration = 2131820594;

        public static int bearing_dimension = 2131820595;

        public static int bearing_mounted_against_abutment = 2131820596;

        public static int bearing_mounted_without_abutment = 2131820597;

        public static int bearing_position_other_product_count = 2131820598;

        public static int bearing_position_other_products_count = 2131820599;

        public static int bearing_position_title_add = 2131820600;

        public static int bearing_position_title_edit = 2131820601;

        public static int bearing_positions = 2131820602;

        public static int bearing_positions_header = 2131820603;

        public static int bearing_replaced_alert = 2131820604;

        public static int bearing_replacement = 2131820605;

        public static int bearing_replacement_description = 2131820579;

        public static int bearing_type_angular_contact_ball_bearing = 2131820606;

        public static int bearing_type_carb_torodial_roller_bearing = 2131820607;

        public static int bearing_type_cylindrical_roller_bearing = 2131820608;

        public static int bearing_type_deep_groove_ball_bearing = 2131820609;

        public static int bearing_type_insert_bearing = 2131820610;

        public static int bearing_type_needle_roller_bearing = 2131820611;

        public static int bearing_type_self_aligning_ball_bearing = 2131820612;

        public static int bearing_type_spherical_roller_bearing = 2131820613;

        public static int bearing_type_spherical_roller_thrust_bearing = 2131820614;

        public static int bearing_type_tapered_roller_bearing = 2131820615;

        public static int bearing_type_thrust_ball_bearing = 2131820616;

        public static int bearings_filter_button_apply_many_results = 2131820617;

        public static int bearings_filter_button_apply_no_results = 2131820618;

        public static int bearings_filter_button_clear = 2131820619;

        public static int bearings_filter_dimension_depth_format = 2131820620;

        public static int bearings_filter_dimension_inner_diameter_format = 2131820621;

        public static int bearings_filter_dimension_outer_diameter_format = 2131820622;

        public static int bearings_filter_fixed = 2131820623;

        public static int bearings_filter_fixed_value = 2131820624;

        public static int bearings_filter_interval = 2131820625;

        public static int bearings_filter_section_title_bearing_type = 2131820626;

        public static int bearings_no_recent_searches_description = 2131820627;

        public static int bearings_no_results_found_first_bullet_description = 2131820628;

        public static int bearings_no_results_found_second_bullet_description = 2131820629;

        public static int bearings_no_results_found_subtitle = 2131820630;

        public static int bearings_no_results_found_third_bullet_description = 2131820631;

        public static int bearings_no_results_found_third_bullet_description_android = 2131820632;

        public static int bearings_no_results_found_title = 2131820633;

        public static int bearings_screen_bearing_search_steps = 2131820634;

        public static int bearings_screen_could_not_find = 2131820635;

        public static int bearings_screen_no_results_body = 2131820636;

        public static int bearings_screen_no_results_title = 2131820637;

        public static int bearings_screen_recent_products = 2131820638;

        public static int bearings_screen_search_filter_button_title = 2131820639;

        public static int bearings_screen_search_query_hint = 2131820640;

        public static int bearings_screen_search_tip_body = 2131820641;

        public static int bearings_screen_search_tip_title = 2131820642;

        public static int bearings_screen_too_many_bearings = 2131820643;

        public static int bearings_searchbar_placeholder = 2131820644;

        public static int bore_diameter = 2131820645;

        public static int bore_diameter_edit_text_error = 2131820646;

        public static int bottom_navigation_assets_title = 2131820648;

        public static int bottom_navigation_bearings_title = 2131820647;

        public static int btn_add_a_position = 2131820654;

        public static int btn_add_an_asset = 2131820655;

        public static int button_add_bearing = 2131820656;

        public static int button_add_other_products = 2131820657;

        public static int button_delete_position = 2131820658;

        public static int button_try_again = 2131820659;

        public static int buy_online = 2131820660;

        public static int calculations_bearing_select_url = 2131820661;

        public static int camera_permissions_error_description = 2131820669;

        public static int camera_permissions_title = 2131820670;

        public static int cancel = 2131820671;

        public static int checklist = 2131820676;

        public static int clearance_after_mounting = 2131820678;

        public static int clearance_before_mounting = 2131820679;

        public static int clearance_reduction = 2131820680;

        public static int clearance_reduction_value = 2131820681;

        public static int com_google_firebase_crashlytics_mapping_file_id = 2131820684;

        public static int company_helper_text = 2131820703;

        public static int complete_dismounting_step = 2131820704;

        public static int complete_mounting_step = 2131820705;

        public static int complete_position = 2131820706;

        public static int conflictEmerged = 2131820707;

        public static int conflict_dialog_description = 2131820708;

        public static int conflict_dialog_message = 2131820581;

        public static int conflict_dialog_title = 2131820709;

        public static int contact_name = 2131820710;

        public static int cover_image_button_label = 2131820711;

        public static int create = 2131820712;

        public static int create_account = 2131820713;

        public static int create_account_cta_text = 2131820714;

        public static int create_asset_asset_id_label = 2131820715;

        public static int create_asset_hint = 2131820716;

        public static int create_pdf_action_label_button = 2131820717;

        public static int create_pdf_action_label_title = 2131820718;

        public static int create_report_add_photo_dialog_choose_from_gallery = 2131820719;

        public static int create_report_add_photo_dialog_take_a_photo = 2131820720;

        public static int create_report_add_photo_dialog_title = 2131820721;

        public static int create_report_asset_label = 2131820722;

        public static int create_report_asset_not_selected = 2131820723;

        public static int create_report_button_save = 2131820724;

        public static int create_report_cancel_confirmation_dialog_negative_button = 2131820725;

        public static int create_report_cancel_confirmation_dialog_positive_button = 2131820726;

        public static int create_report_location_label = 2131820727;

        public static int create_report_mounting_date_label = 2131820728;

        public static int create_report_notes_section_title = 2131820729;

        public static int create_report_work_order_hint = 2131820730;

        public static int create_report_work_order_label = 2131820731;

        public static int create_team_cta_action_label = 2131820732;

        public static int create_team_cta_description = 2131820733;

        public static int custom_value = 2131820734;

        public static int cylindrical = 2131820735;

        public static int default_notification_channel_id = 2131820737;

        public static int default_web_client_id = 2131820739;

        public static int delete = 2131820740;

        public static int delete_account_confirmation_text = 2131820741;

        public static int delete_account_modal_text = 2131820742;

        public static int delete_account_text = 2131820743;

        public static int delete_position_description = 2131820649;

        public static int description = 2131820744;

        public static int designationsearch_title = 2131820745;

        public static int details_screen_calculation_text = 2131820746;

        public static int details_screen_calculation_title = 2131820747;

        public static int details_screen_checklist_area = 2131820748;

        public static int details_screen_checklist_associated = 2131820749;

        public static int details_screen_checklist_inspect = 2131820750;

        public static int details_screen_checklist_instructions = 2131820751;

        public static int details_screen_checklist_lubrication = 2131820752;

        public static int details_screen_checklist_tools = 2131820753;

        public static int details_screen_checklist_unpack = 2131820754;

        public static int details_screen_limited_speed = 2131820755;

        public static int details_screen_limiting_speed = 2131820756;

        public static int details_screen_mounting_title = 2131820757;

        public static int details_screen_title = 2131820758;

        public static int details_screen_weight = 2131820759;

        public static int diameter = 2131820760;

        public static int dimension = 2131820761;

        public static int dimension_format = 2131820762;

        public static int dimensions = 2131820763;

        public static int disabled_team_picker_info = 2131820764;

        public static int discard = 2131820765;

        public static int draft_prompt_description = 2131820766;

        public static int draft_prompt_message = 2131820650;

        public static int draft_prompt_title = 2131820767;

        public static int drive_up_calculations = 2131820768;

        public static int drive_up_distance_from_starting_position = 2131820769;

        public static int drive_up_distance_value = 2131820770;

        public static int drive_up_method_title = 2131820771;

        public static int edit = 2131820773;

        public static int edit_permissions = 2131820774;

        public static int edit_permissions_disclaimer = 2131820775;

        public static int edit_report_cancel_confirmation_dialog_message = 2131820776;

        public static int email = 2131820777;

        public static int execution = 2131820780;

        public static int filter = 2131820651;

        public static int filter_dates_all_time = 2131820787;

        public static int filter_dates_custom = 2131820788;

        public static int filter_dates_selector_from = 2131820789;

        public static int filter_dates_selector_to = 2131820790;

        public static int filter_dates_this_month = 2131820791;

        public static int filter_dates_this_week = 2131820792;

        public static int filter_dates_title = 2131820793;

        public static int filter_only_by_me_description = 2131820794;

        public static int filter_teams_selected_multiple = 2131820795;

        public static int filter_teams_selected_one = 2131820796;

        public static int filter_teams_sheet_title = 2131820797;

        public static int filters_placeholder_error_description = 2131820798;

        public static int filters_placeholder_error_title = 2131820799;

        public static int filters_placeholder_missing_description = 2131820800;

        public static int filters_placeholder_missing_title = 2131820801;

        public static int firebase_database_url = 2131820802;

        public static int forgot_password = 2131820803;

        public static int from = 2131820804;

        public static int gage_width = 2131820805;

        public static int gauge_dimension = 2131820806;

        public static int gcm_defaultSenderId = 2131820807;

        public static int generic_error_message = 2131820808;

        public static int get_instructions_button_title = 2131820809;

        public static int google_api_key = 2131820810;

        public static int google_app_id = 2131820811;

        public static int google_crash_reporting_api_key = 2131820812;

        public static int google_storage_bucket = 2131820813;

        public static int hmv_nut = 2131820815;

        public static int housing = 2131820816;

        public static int housing_dimensions = 2131820817;

        public static int housing_measurements = 2131820818;

        public static int images_placeholder_empty_description = 2131820820;

        public static int images_placeholder_view_mode_description = 2131820821;

        public static int information = 2131820824;

        public static int information_notes_and_images = 2131820825;

        public static int information_report_and_sharing = 2131820826;

        public static int information_shared_with = 2131820827;

        public static int inner_diameter = 2131820828;

        public static int inspect = 2131820829;

        public static int instructions = 2131820830;

        public static int instructions_assets_and_components = 2131820831;

        public static int instructions_dismount = 2131820832;

        public static int instructions_dismounting_preperations = 2131820833;

        public static int instructions_dismounting_procedures = 2131820834;

        public static int instructions_measurements = 2131820835;

        public static int instructions_mount = 2131820836;

        public static int instructions_placeholder_error_description = 2131820837;

        public static int instructions_placeholder_error_title = 2131820838;

        public static int instructions_placeholder_filters_error_description = 2131820839;

        public static int keep_editing = 2131820841;

        public static int language_code = 2131820842;

        public static int language_code_mount = 2131820843;

        public static int language_czech = 2131820844;

        public static int language_dutch = 2131820845;

        public static int language_english = 2131820846;

        public static int language_finnish = 2131820847;

        public static int language_french = 2131820848;

        public static int language_german = 2131820849;

        public static int language_italian = 2131820850;

        public static int language_polish = 2131820851;

        public static int language_portuguese = 2131820852;

        public static int language_russian = 2131820853;

        public static int language_settings_intro_conclusion_text = 2131820854;

        public static int language_settings_intro_text = 2131820855;

        public static int language_settings_phone_link_title = 2131820856;

        public static int language_simplified_chinese = 2131820857;

        public static int language_spanish = 2131820858;

        public static int language_swedish = 2131820859;

        public static int language_turkish = 2131820860;

        public static int learn_more = 2131820861;

        public static int learn_more_url = 2131820862;

        public static int limiting_speed_unit = 2131820863;

        public static int line = 2131820864;

        public static int log_in = 2131820865;

        public static int log_out = 2131820866;

        public static int login_error_email_password = 2131820867;

        public static int login_error_title = 2131820868;

        public static int login_error_user_title = 2131820869;

        public static int login_options_language_settings = 2131820870;

        public static int login_options_select_how_to_continue = 2131820871;

        public static int login_options_terms_and_conditions = 2131820872;

        public static int login_options_without_account = 2131820873;

        public static int maximum = 2131820968;

        public static int measured_values_info = 2131820969;

        public static int measured_values_title = 2131820970;

        public static int measurements_select_units_for_app = 2131820971;

        public static int member = 2131820972;

        public static int members = 2131820973;

        public static int minimum = 2131820974;

        public static int modified_by = 2131820977;

        public static int more = 2131820978;

        public static int mounting_instructions_category_preparations = 2131820979;

        public static int mounting_instructions_category_procedure = 2131820980;

        public static int mounting_instructions_category_recommendations = 2131820981;

        public static int mounting_instructions_select_how_to_dismount = 2131820982;

        public static int mounting_instructions_select_how_to_mount = 2131820983;

        public static int mounting_journal_report_no_title = 2131820984;

        public static int mounting_report = 2131820985;

        public static int mounting_saved = 2131820652;

        public static int mounting_step_gather = 2131820986;

        public static int mounting_step_lubrication = 2131820987;

        public static int mounting_step_measure = 2131820988;

        public static int mounting_step_plan = 2131820989;

        public static int mounting_temperature = 2131820990;

        public static int mounting_unsaved_changes_dialog_description = 2131820991;

        public static int mounting_unsaved_changes_dialog_message = 2131820653;

        public static int mounting_unsaved_changes_dialog_title = 2131820992;

        public static int new_bearing = 2131821057;

        public static int new_bearing_position = 2131821058;

        public static int new_password_button_resend_code = 2131821059;

        public static int new_password_button_update_and_log_in = 2131821060;

        public static int new_password_did_not_receive_code = 2131821061;

        public static int new_password_help_text = 2131821062;

        public static int new_password_incorrect_code_error_dialog_message = 2131821063;

        public static int new_password_pagetitle = 2131821064;

        public static int next = 2131821065;

        public static int no_images = 2131821066;

        public static int nominal_diameter = 2131821067;

        public static int non_split = 2131821068;

        public static int not_available = 2131821069;

        public static int note_placeholder = 2131821071;

        public static int observations_and_recommendations = 2131821072;

        public static int ok = 2131821074;

        public static int onboarding_card_functions_create_description = 2131821076;

        public static int onboarding_card_functions_create_title = 2131821077;

        public static int onboarding_card_functions_invite_description = 2131821078;

        public static int onboarding_card_functions_invite_title = 2131821079;

        public static int onboarding_card_functions_store_description = 2131821080;

        public static int onboarding_card_functions_store_title = 2131821081;

        public static int onboarding_card_functions_title = 2131821082;

        public static int onboarding_card_info_description = 2131821083;

        public static int onboarding_card_info_title = 2131821084;

        public static int onboarding_card_mount_description = 2131821085;

        public static int onboarding_card_mount_title = 2131821086;

        public static int onboarding_continue = 2131821087;

        public static int other_product_button_add = 2131821088;

        public static int other_product_designation_hint = 2131821089;

        public static int other_product_manufacturer_hint = 2131821090;

        public static int other_product_pagetitle = 2131821091;

        public static int other_product_product_type_section_title = 2131821092;

        public static int outside_diameter = 2131821093;

        public static int overwrite = 2131821094;

        public static int page_title_images = 2131821095;

        public static int page_title_reports = 2131821096;

        public static int page_title_view_image = 2131821097;

        public static int page_title_view_pdf = 2131821098;

        public static int password = 2131821099;

        public static int password_helper_text = 2131821100;

        public static int pdf_alert_action_button = 2131821106;

        public static int pdf_alert_description = 2131821107;

        public static int pdf_alert_message = 2131820662;

        public static int pdf_alert_title = 2131821108;

        public static int people = 2131821109;

        public static int permission_camera_photos_rationale = 2131821110;

        public static int permission_camera_rationale = 2131821111;

        public static int permission_manually = 2131821112;

        public static int permission_required = 2131821113;

        public static int person = 2131821114;

        public static int phone = 2131821115;

        public static int photo_upload_failed = 2131820663;

        public static int photo_upload_failure = 2131820664;

        public static int position = 2131821116;

        public static int preparations = 2131821117;

        public static int previous_mountings = 2131821118;

        public static int privacy_policy_content_1 = 2131821119;

        public static int privacy_policy_content_2 = 2131821120;

        public static int privacy_policy_content_3 = 2131821121;

        public static int privacy_policy_content_4 = 2131821122;

        public static int privacy_policy_content_5 = 2131821123;

        public static int privacy_policy_content_6 = 2131821124;

        public static int privacy_policy_content_info = 2131821125;

        public static int privacy_policy_content_title = 2131821126;

        public static int privacy_policy_header_1 = 2131821127;

        public static int privacy_policy_header_2 = 2131821128;

        public static int privacy_policy_header_3 = 2131821129;

        public static int privacy_policy_header_4 = 2131821130;

        public static int privacy_policy_header_5 = 2131821131;

        public static int privacy_policy_header_6 = 2131821132;

        public static int product_type_bearing = 2131821133;

        public static int product_type_bearing_housing = 2131821134;

        public static int product_type_locating_ring = 2131821135;

        public static int product_type_lubrication_grease = 2131821136;

        public static int product_type_lubrication_oil = 2131821137;

        public static int product_type_other = 2131821138;

        public static int product_type_seal = 2131821139;

        public static int product_type_sleeve = 2131821140;

        public static int profile_button_create_team = 2131821141;

        public static int profile_button_manage_teams = 2131821142;

        public static int profile_error_action_teams = 2131821143;

        public static int profile_error_title_teams = 2131821144;

        public static int profile_legal_option_terms_conditions = 2131821145;

        public static int profile_legal_option_terms_conditions_url = 2131821146;

        public static int profile_logout_dialog_message = 2131821147;

        public static int profile_section_title_default_team = 2131821148;

        public static int profile_section_title_legal = 2131821149;

        public static int profile_section_title_support = 2131821150;

        public static int profile_section_title_teams = 2131821151;

        public static int profile_settings = 2131821152;

        public static int profile_settings_imperial = 2131821153;

        public static int profile_settings_metric = 2131821154;

        public static int profile_support_option_contact_us = 2131821155;

        public static int profile_support_option_contact_us_url = 2131821156;

        public static int profile_support_option_detect_fake_skf_products = 2131821157;

        public static int profile_units = 2131821158;

        public static int profile_version_code = 2131821159;

        public static int project_id = 2131821160;

        public static int pump_pressure_to_start_position = 2131821161;

        public static int pump_pressure_value = 2131821162;

        public static int purchase_button_title = 2131821163;

        public static int radial_run_out_tolerance = 2131821169;

        public static int radio_group_selection_none = 2131821170;

        public static int recent_bearings_title = 2131821173;

        public static int register_company = 2131821174;

        public static int register_error_email_already_used_message = 2131821175;

        public static int register_error_email_already_used_title = 2131821176;

        public static int register_error_title = 2131821177;

        public static int register_first_name = 2131821178;

        public static int register_last_name = 2131821179;

        public static int register_news = 2131821180;

        public static int register_privacy_i_agree = 2131821181;

        public static int register_privacy_policy = 2131821182;

        public static int remanufacture_button_title = 2131821183;

        public static int replace = 2131821184;

        public static int replace_bearing_alert_description = 2131821185;

        public static int replace_bearing_alert_title = 2131821186;

        public static int report_bearing_position = 2131821187;

        public static int report_created_by = 2131821188;

        public static int report_deletion_alert_description = 2131821189;

        public static int report_deletion_alert_title = 2131821190;

        public static int report_deletion_failed = 2131820665;

        public static int report_details_last_modified_date = 2131821191;

        public static int report_details_team_label = 2131821192;

        public static int report_header = 2131821193;

        public static int report_issue_number = 2131821194;

        public static int report_mounting_value_driveup_distance = 2131821195;

        public static int report_mounting_value_driveup_start_pressure = 2131821196;

        public static int report_save_success = 2131821197;

        public static int report_team = 2131821198;

        public static int report_title = 2131821199;

        public static int reports = 2131821200;

        public static int reports_create_alert_otherproducts = 2131821201;

        public static int reports_create_author = 2131821202;

        public static int reports_create_team_body_text = 2131821203;

        public static int reports_create_team_error_dialog_message = 2131821204;

        public static int reports_create_team_error_dialog_title = 2131821205;

        public static int reports_create_team_heading_text = 2131821206;

        public static int reports_create_team_pagetitle = 2131821207;

        public static int reports_create_team_textfield_hint = 2131821208;

        public static int reports_create_team_textfield_placeholder = 2131821209;

        public static int reports_error_issue_description = 2131821210;

        public static int reports_error_issue_title = 2131821211;

        public static int reports_error_logged_out_description = 2131821212;

        public static int reports_error_no_matching_description = 2131821213;

        public static int reports_error_no_matching_title = 2131821214;

        public static int reports_error_no_reports_description = 2131821215;

        public static int reports_error_no_reports_title = 2131821216;

        public static int reports_filters_action_show = 2131821217;

        public static int reports_invite_collaborators_add_collaborator = 2131821218;

        public static int reports_invite_collaborators_body_text = 2131821219;

        public static int reports_invite_collaborators_error_dialog_message = 2131821220;

        public static int reports_invite_collaborators_error_dialog_title = 2131821221;

        public static int reports_invite_collaborators_heading_text = 2131821222;

        public static int reports_invite_collaborators_skip = 2131821223;

        public static int reports_search_placeholder = 2131821224;

        public static int required_fields_prompt = 2131821225;

        public static int reset_password_button_send_code = 2131821226;

        public static int reset_password_email_textfield_error = 2131821227;

        public static int reset_password_help_text = 2131821228;

        public static int reset_password_pagetitle = 2131821229;

        public static int reset_password_send_code_error_dialog_title = 2131821230;

        public static int retry = 2131821231;

        public static int revert_position = 2131821232;

        public static int save = 2131821233;

        public static int save_as_copy = 2131821234;

        public static int scan_error_description = 2131821235;

        public static int scan_error_title = 2131821236;

        public static int scan_screen_authenticity_dialog_message = 2131821237;

        public static int scan_screen_authenticity_dialog_title = 2131821238;

        public static int scan_screen_bottom_info = 2131821239;

        public static int scan_screen_button_search = 2131821240;

        public static int scan_screen_error_text = 2131821241;

        public static int scan_screen_title = 2131821242;

        public static int search_bearing_option = 2131821243;

        public static int select_asset_pagetitle = 2131821248;

        public static int select_asset_team_empty = 2131821249;

        public static int select_team = 2131821250;

        public static int selected_team_members_can_edit = 2131821252;

        public static int settings_general = 2131821253;

        public static int shaft = 2131821254;

        public static int shaft_blue_check = 2131821255;

        public static int shaft_blue_check_tolerance_info = 2131821256;

        public static int shaft_dimensions = 2131821257;

        public static int shaft_material = 2131821258;

        public static int shaft_measurements = 2131821259;

        public static int share = 2131821260;

        public static int share_options = 2131821261;

        public static int share_options_option_all_team_members = 2131821262;

        public static int share_options_public = 2131821263;

        public static int share_options_selected = 2131821264;

        public static int show_instructions_button = 2131821265;

        public static int show_more = 2131821266;

        public static int side_of_shaft = 2131821267;

        public static int side_of_shaft_de = 2131821268;

        public static int side_of_shaft_ide = 2131821269;

        public static int side_of_shaft_imnde = 2131821270;

        public static int side_of_shaft_inde = 2131821271;

        public static int side_of_shaft_nde = 2131821272;

        public static int side_of_shaft_ode = 2131821273;

        public static int side_of_shaft_onde = 2131821274;

        public static int sign_up = 2131821277;

        public static int sign_up_login_cta_description = 2131821278;

        public static int skf_recommended_values = 2131821279;

        public static int something_went_wrong = 2131820666;

        public static int split = 2131821282;

        public static int string_x1_with_unit = 2131821284;

        public static int summary = 2131821285;

        public static int supported_diameter = 2131821286;

        public static int tapered = 2131821289;

        public static int team_accept_invite_added_to_team = 2131821290;

        public static int team_accept_invite_error_dialog_message = 2131821291;

        public static int team_accept_invite_error_dialog_title = 2131821292;

        public static int team_accept_invite_everything_is_setup = 2131821293;

        public static int team_accept_invite_get_started = 2131821294;

        public static int team_accept_invite_screen_title = 2131821295;

        public static int team_details_header_button_title = 2131821296;

        public static int team_details_invite_member_dialog_message = 2131821297;

        public static int team_details_invite_member_dialog_positive_button = 2131821298;

        public static int team_details_invite_member_dialog_title = 2131821299;

        public static int team_details_pagetitle = 2131821300;

        public static int teams_dropdown_select_all = 2131821301;

        public static int teams_list_button_invite_members = 2131821302;

        public static int teams_list_button_set_default = 2131821303;

        public static int title_change_photo_name = 2131821307;

        public static int to = 2131821308;

        public static int tolerance = 2131821309;

        public static int tolerance_class = 2131821310;

        public static int tolerance_dimensional = 2131821311;

        public static int tolerance_run_out = 2131821312;

        public static int type = 2131821315;

        public static int validate_email_account_ready = 2131821316;

        public static int validate_email_check = 2131821317;

        public static int validate_email_enter_code = 2131821318;

        public static int validate_email_error_title = 2131821319;

        public static int validate_email_go_to_login = 2131821320;

        public static int validate_email_incorrect_code_message = 2131821321;

        public static int validate_email_incorrect_code_title = 2131821322;

        public static int validate_email_leave_message = 2131821323;

        public static int validate_email_leave_title = 2131821324;

        public static int validate_email_log_in = 2131821325;

        public static int validate_email_success_title = 2131821326;

        public static int validate_email_verification_code = 2131821327;

        public static int validate_email_verify = 2131821328;

        public static int value_should_be_per_mille = 2131821329;

        public static int view_permissions = 2131821330;

        public static int view_state_action_label_button = 2131821331;

        public static int view_state_action_no_permissions_title = 2131821332;

        public static int width = 2131821333;

        public static int written_by = 2131821334;

        public static int you = 2131821335;

        private string() {
        }
    }

    public static final class style {

        public static int AlertDialog = 2131886080;

        public static int AlertDialog_BodyTextStyle = 2131886083;

        public static int AlertDialog_NegativeButtonStyle = 2131886084;

        public static int AlertDialog_PositiveButtonStyle = 2131886085;

        public static int AlertDialog_TitleTextStyle = 2131886086;

        public static int AppTheme = 2131886096;

        public static int AppTheme_NoActionBar = 2131886097;

        public static int BearingsFilterTitle = 2131886374;

        public static int BearingsScreenBody = 2131886375;

        public static int BearingsScreenRecentTitle = 2131886376;

        public static int BearingsScreenTitle = 2131886377;

        public static int Body1BlackDisabledCenterAlt2 = 2131886378;

        public static int Body2BlackMediumEmphasisLeft = 2131886379;

        public static int ButtonPrimary = 2131886383;

        public static int Button_Primary = 2131886381;

        public static int Button_Secondary = 2131886382;

        public static int DialogEnterFromBottomAnimation = 2131886387;

        public static int DialogTheme = 2131886388;

        public static int EditText = 2131886390;

        public static int EditText_Dimension = 2131886391;

        public static int EditText_Primary = 2131886392;

        public static int FilterButton = 2131886408;

        public static int FilterButton_Active = 2131886409;

        public static int FloatingActionButton = 2131886410;

        public static int H4SelectedOnPrimaryHighEmphasisCenter = 2131886413;

        public static int H4SelectedOnSurfaceHighEmphasisLeft = 2131886414;

        public static int H4WhiteHighEmphasisLeft = 2131886415;

        public static int ListButton = 2131886416;

        public static int LoginOptionsInfoText = 2131886417;

        public static int PrimaryButton = 2131886452;

        public static int RegisterPrivacyAndNews = 2131886456;

        public static int SecondaryButton = 2131886474;

        public static int SectionDescription = 2131886475;

        public static int SectionLanguage = 2131886476;

        public static int SectionLanguages = 2131886477;

        public static int SectionTitle = 2131886478;

        public static int Text_Body = 2131886541;

        public static int Text_Body_Large = 2131886542;

        public static int Text_Header_Title = 2131886543;

        public static int Text_RadioButton = 2131886544;

        public static int Text_Section_Title = 2131886545;

        public static int Text_Subtitle = 2131886546;

        public static int Text_Title = 2131886547;

        public static int Text_Title_Regular = 2131886548;

        private style() {
        }
    }

    public static final class styleable {

        public static int AppBar_actionButtonTitle = 0;

        public static int AppBar_backIcon = 1;

        public static int AppBar_editIcon = 2;

        public static int AppBar_shareIcon = 3;

        public static int AppBar_title = 4;

        public static int ButtonPrimary_title = 0;

        public static int ButtonSecondary_title = 0;

        public static int DimensionItemStyleable_dimensionTitle = 0;

        public static int DimensionItemStyleable_dimensionValue = 1;

        public static int DimensionItemStyleable_hint = 2;

        public static int DimensionItemStyleable_textPaddingEnd = 3;

        public static int DimensionItemStyleable_textSize = 4;

        public static int EditTextNote_hint = 0;

        public static int EditTextPrimary_hint = 0;

        public static int SearchBar_android_hint = 2;

        public static int SearchBar_android_inputType = 3;

        public static int SearchBar_android_text = 1;

        public static int SearchBar_android_textAppearance = 0;

        public static int SearchBar_backgroundTint = 4;

        public static int SearchBar_defaultMarginsEnabled = 5;

        public static int SearchBar_defaultScrollFlagsEnabled = 6;

        public static int SearchBar_elevation = 7;

        public static int SearchBar_forceDefaultNavigationOnClickListener = 8;

        public static int SearchBar_hideNavigationIcon = 9;

        public static int SearchBar_hint = 10;

        public static int SearchBar_leftIcon = 11;

        public static int SearchBar_navigationIconTint = 12;

        public static int SearchBar_rightIcon = 13;

        public static int SearchBar_strokeColor = 14;

        public static int SearchBar_strokeWidth = 15;

        public static int SearchBar_tintNavigationIcon = 16;

        public static int SectionImageItem_leftIcon = 0;

        public static int SectionImageItem_rightIcon = 1;

        public static int SectionImageItem_subtitle = 2;

        public static int SectionImageItem_title = 3;

        public static int SectionItem_iconTitle = 0;

        public static int SectionItem_nextIcon = 1;

        public static int SectionItem_subtitle = 2;

        public static int SectionItem_title = 3;

        public static int SectionTitle_title = 0;

        public static int TaperedShaftIntervalInputItem_letterTitle = 0;

        public static int TaperedShaftIntervalInputItem_m1Title = 1;

        public static int TaperedShaftIntervalInputItem_mTitle = 2;

        public static int TaperedShaftIntervalInputItem_mbTitle = 3;

        public static int[] AppBar = new int[] {
                2130968591,
                2130968650,
                2130968997,
                2130969578,
                2130969785
        };

        public static int[] ButtonPrimary = new int[] {
                2130969785
        };

        public static int[] ButtonSecondary = new int[] {
                2130969785
        };

        public static int[] DimensionItemStyleable = new int[] {
                2130968965,
                2130968966,
                2130969132,
                2130969750,
                2130969753
        };

        public static int[] EditTextNote = new int[] {
                2130969132
        };

        public static int[] EditTextPrimary = new int[] {
                2130969132
        };

        public static int[] SearchBar = new int[] {
                16842804,
                16843087,
                16843088,
                16843296,
                2130968660,
                2130968954,
                2130968956,
                2130969001,
                2130969111,
                2130969129,
                2130969132,
                2130969289,
                2130969450,
                2130969540,
                2130969637,
                2130969638,
                2130969784
        };

        public static int[] SectionImageItem = new int[] {
                2130969289,
                2130969540,
                2130969645,
                2130969785
        };

        public static int[] SectionItem = new int[] {
                2130969150,
                2130969457,
                2130969645,
                2130969785
        };

        public static int[] SectionTitle = new int[] {
                2130969785
        };

        public static int[] TaperedShaftIntervalInputItem = new int[] {
                2130969290,
                2130969317,
                2130969318,
                2130969382
        };

        private styleable() {
        }
    }

    public static final class xml {

        public static int file_paths = 2132017152;

        private xml() {
        }
    }

}
