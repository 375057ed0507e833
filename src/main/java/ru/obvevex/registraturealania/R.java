package ru.obvevex.registraturealania;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int shake_animation = 0x7f010024;
    }

    public static final class array {
        private array() {
        }

        public static final int appointment_item_title = 0x7f030000;

        public static final int months = 0x7f030001;
    }

    public static final class bool {
        private bool() {
        }

        public static final int isTablet = 0x7f050004;
    }

    public static final class color {
        private color() {
        }

        public static final int appointment_circle_layout_active = 0x7f06001c;

        public static final int appointment_circle_layout_inactive = 0x7f06001d;

        public static final int appointment_circle_layout_past = 0x7f06001e;

        public static final int appointment_dot_empty = 0x7f06001f;

        public static final int appointment_dot_filled = 0x7f060020;

        public static final int appointment_step_item_line = 0x7f060021;

        public static final int base_background = 0x7f060026;

        public static final int btn_network_error_bg = 0x7f06002d;

        public static final int code_dot_empty = 0x7f060035;

        public static final int fragment_access_code_background = 0x7f06006f;

        public static final int fragment_base_appointment_bg = 0x7f060070;

        public static final int fragment_base_appointment_tv_title = 0x7f060071;

        public static final int fragment_choose_date_busy = 0x7f060072;

        public static final int fragment_choose_date_free = 0x7f060073;

        public static final int fragment_choose_date_tv_busy = 0x7f060074;

        public static final int fragment_start_background = 0x7f060075;

        public static final int fragment_start_btn_enter_bg = 0x7f060076;

        public static final int item_appoitment_btn_refuse = 0x7f06007c;

        public static final int item_appoitment_divider = 0x7f060079;

        public static final int item_appoitment_tv_info_value = 0x7f06007a;

        public static final int item_appoitment_tv_title = 0x7f06007b;

        public static final int item_base_text = 0x7f06007d;

        public static final int item_recent_appoitment_btn_show = 0x7f06007e;

        public static final int profile_background = 0x7f0600dd;

        public static final int schedule_data_time = 0x7f0600e0;

        public static final int schedule_data_week_border = 0x7f0600e1;

        public static final int schedule_data_week_name = 0x7f0600e2;

        public static final int theme_primary = 0x7f0600ef;

        public static final int time_adapter_tv_busy = 0x7f0600f0;

        public static final int toolbar_bg = 0x7f0600f1;

        public static final int visit_info_recommendation_background_color = 0x7f0600f4;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int activity_horizontal_margin = 0x7f07004f;

        public static final int activity_vertical_margin = 0x7f070050;

        public static final int appointment_circle_layout_radius = 0x7f070052;

        public static final int appointment_dote_diameter_empty = 0x7f070053;

        public static final int appointment_dote_diameter_filled = 0x7f070054;

        public static final int appointment_list_item_margin = 0x7f070057;

        public static final int appointment_list_item_tv_sub_title = 0x7f070055;

        public static final int appointment_list_item_tv_title = 0x7f070056;

        public static final int button_elevation_material = 0x7f070058;

        public static final int button_inset_horizontal_material = 0x7f070059;

        public static final int button_inset_vertical_material = 0x7f07005a;

        public static final int button_padding_horizontal_material = 0x7f07005b;

        public static final int button_padding_vertical_material = 0x7f07005c;

        public static final int button_pressed_z_material = 0x7f07005d;

        public static final int code_dote_diametr = 0x7f070062;

        public static final int code_dote_margin = 0x7f070063;

        public static final int control_corner_material = 0x7f07006b;

        public static final int control_inset_material = 0x7f07006c;

        public static final int control_padding_material = 0x7f07006d;

        public static final int design_bottom_navigation_active_text_size = 0x7f070072;

        public static final int design_bottom_navigation_text_size = 0x7f07007a;

        public static final int dialog_change_user_chb = 0x7f07009d;

        public static final int fragment_users_lv_users_item = 0x7f0700a3;

        public static final int item_appoitemnt_divider_width = 0x7f0700ab;

        public static final int item_appoitment_tv_info_width = 0x7f0700ac;

        public static final int item_padding = 0x7f0700ad;

        public static final int item_visit_detail_padding = 0x7f0700b1;

        public static final int profile_buttons_button_ic_margin_top = 0x7f07018e;

        public static final int profile_buttons_button_margin_top = 0x7f07018f;

        public static final int profile_buttons_button_padding = 0x7f070190;

        public static final int profile_buttons_button_size = 0x7f070191;

        public static final int profile_buttons_button_text_size = 0x7f070192;

        public static final int profile_buttons_layout_corners = 0x7f070193;

        public static final int profile_buttons_layout_margin_sides = 0x7f070194;

        public static final int profile_buttons_layout_margin_top = 0x7f070195;

        public static final int profile_buttons_layout_padding = 0x7f070196;

        public static final int profile_logout_button = 0x7f070197;

        public static final int profile_name_margin_bottom = 0x7f070198;

        public static final int profile_name_text_size = 0x7f070199;

        public static final int profile_profile_button = 0x7f07019a;

        public static final int profile_profile_button_marginBottom = 0x7f07019b;

        public static final int profile_profile_button_marginSides = 0x7f07019c;

        public static final int profile_settings_button = 0x7f07019d;

        public static final int profile_top_layout_marginBottom = 0x7f07019e;

        public static final int profile_top_layout_marginTop = 0x7f07019f;

        public static final int recycler_view_divider = 0x7f0701a0;

        public static final int toolbar_height = 0x7f0701a6;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int appointment_dot_empty = 0x7f08005c;

        public static final int appointment_dot_filled = 0x7f08005d;

        public static final int barcode_corners_shape = 0x7f080060;

        public static final int btn_try_again_selector = 0x7f080069;

        public static final int calendar = 0x7f08006a;

        public static final int card_corners_shape = 0x7f08006b;

        public static final int code_dot_empty = 0x7f08006c;

        public static final int code_dot_filled = 0x7f08006d;

        public static final int delete = 0x7f080081;

        public static final int delete5 = 0x7f080082;

        public static final int historyx = 0x7f08008b;

        public static final int ic_action_new = 0x7f08008c;

        public static final int ic_arrow_right_green_18dp = 0x7f08008e;

        public static final int ic_arrow_right_white_18dp = 0x7f08008f;

        public static final int ic_barcode = 0x7f080090;

        public static final int ic_check_black_24dp = 0x7f080092;

        public static final int ic_chevron_down_black_24dp = 0x7f080093;

        public static final int ic_chevron_up_black_24dp = 0x7f080094;

        public static final int ic_done_white_24dp = 0x7f080096;

        public static final int ic_keyboard_arrow_left_black_24dp = 0x7f080098;

        public static final int ic_keyboard_arrow_right_black_24dp = 0x7f080099;

        public static final int ic_next_week = 0x7f0800a0;

        public static final int ic_prev_week = 0x7f0800a1;

        public static final int ic_search_white_24dp = 0x7f0800a2;

        public static final int item_change_user = 0x7f0800a3;

        public static final int item_date_default = 0x7f0800a4;

        public static final int item_date_selected = 0x7f0800a5;

        public static final int item_date_selector = 0x7f0800a6;

        public static final int item_direction_info = 0x7f0800a7;

        public static final int item_doctor_schedule = 0x7f0800a8;

        public static final int item_logout = 0x7f0800a9;

        public static final int item_recent_visits = 0x7f0800aa;

        public static final int item_recipes = 0x7f0800ab;

        public static final int item_reference_info = 0x7f0800ac;

        public static final int item_researches = 0x7f0800ad;

        public static final int item_settings = 0x7f0800ae;

        public static final int item_sick_notes = 0x7f0800af;

        public static final int item_uppcommig_appointment = 0x7f0800b0;

        public static final int keyboard_delete = 0x7f0800b1;

        public static final int lab = 0x7f0800b2;

        public static final int naprav = 0x7f0800ca;

        public static final int netrud = 0x7f0800cc;

        public static final int out = 0x7f0800d9;

        public static final int rasp = 0x7f0800db;

        public static final int recept = 0x7f0800dc;

        public static final int round_logout = 0x7f0800dd;

        public static final int round_other_back = 0x7f0800de;

        public static final int round_profile = 0x7f0800df;

        public static final int round_profile_back = 0x7f0800e0;

        public static final int round_settings = 0x7f0800e1;

        public static final int settings = 0x7f0800e2;

        public static final int specialist = 0x7f0800e3;

        public static final int sprav = 0x7f0800e4;

        public static final int user_change = 0x7f0800e8;

        public static final int white_logo = 0x7f0800e9;

        public static final int zapis = 0x7f0800ea;
    }

    public static final class id {
        private id() {
        }

        public static final int action_search = 0x7f09003c;

        public static final int action_settings = 0x7f09003d;

        public static final int appBarLayout = 0x7f090047;

        public static final int appointment_dot_layout = 0x7f090048;

        public static final int appointment_step_layout = 0x7f090049;

        public static final int background_shape = 0x7f09004c;

        public static final int barcode_div = 0x7f09004d;

        public static final int barcode_icon = 0x7f09004e;

        public static final int barcode_img = 0x7f09004f;

        public static final int barcode_item = 0x7f090050;

        public static final int barcode_ticket = 0x7f090051;

        public static final int btn_access_code = 0x7f090056;

        public static final int btn_appointment = 0x7f090057;

        public static final int btn_arrow = 0x7f090058;

        public static final int btn_cancel = 0x7f090059;

        public static final int btn_confirm = 0x7f09005a;

        public static final int btn_delete = 0x7f09005b;

        public static final int btn_details = 0x7f09005c;

        public static final int btn_download_more = 0x7f09005d;

        public static final int btn_enter = 0x7f09005e;

        public static final int btn_enteraltlogin = 0x7f09005f;

        public static final int btn_next_month = 0x7f090060;

        public static final int btn_next_week = 0x7f090061;

        public static final int btn_prev_month = 0x7f090062;

        public static final int btn_prev_week = 0x7f090063;

        public static final int btn_visit = 0x7f090064;

        public static final int circle_layout = 0x7f090078;

        public static final int code_layout = 0x7f09007d;

        public static final int code_layout_repeat = 0x7f09007e;

        public static final int content_frame = 0x7f090087;

        public static final int directions_block = 0x7f09009a;

        public static final int directions_header = 0x7f09009b;

        public static final int directions_recycler_view = 0x7f09009c;

        public static final int dot = 0x7f09009e;

        public static final int fab = 0x7f0900a8;

        public static final int fragment_container = 0x7f0900b3;

        public static final int gv_keyboard = 0x7f0900b9;

        public static final int img_directions = 0x7f0900c4;

        public static final int img_notes = 0x7f0900c5;

        public static final int img_recipe = 0x7f0900c6;

        public static final int img_research = 0x7f0900c7;

        public static final int item_change_user = 0x7f0900cb;

        public static final int item_directions_info = 0x7f0900cc;

        public static final int item_doctor_schedule = 0x7f0900cd;

        public static final int item_logout = 0x7f0900ce;

        public static final int item_profile = 0x7f0900cf;

        public static final int item_recent_visits = 0x7f0900d0;

        public static final int item_recipes = 0x7f0900d1;

        public static final int item_reference_information = 0x7f0900d2;

        public static final int item_registration = 0x7f0900d3;

        public static final int item_research_info = 0x7f0900d4;

        public static final int item_schedule = 0x7f0900d5;

        public static final int item_settings = 0x7f0900d6;

        public static final int item_sick_notes = 0x7f0900d7;

        public static final int item_upcomming_appointments = 0x7f0900d9;

        public static final int iv_done = 0x7f0900da;

        public static final int iv_user_checked = 0x7f0900db;

        public static final int ll_doctors = 0x7f0900e5;

        public static final int ll_medical_profile = 0x7f0900e6;

        public static final int ll_price = 0x7f0900e7;

        public static final int loginAlt = 0x7f0900e8;

        public static final int lv_users = 0x7f0900e9;

        public static final int menu_eciabrowser_action_altlogin = 0x7f0900ec;

        public static final int menu_eciabrowser_action_close = 0x7f0900ed;

        public static final int navigation_view = 0x7f09010e;

        public static final int network_error_view = 0x7f09010f;

        public static final int passAlt = 0x7f09011f;

        public static final int pb = 0x7f090121;

        public static final int privacypolicy = 0x7f090125;

        public static final int profile_buttons_card = 0x7f090126;

        public static final int profile_history_button = 0x7f090127;

        public static final int profile_info_button = 0x7f090128;

        public static final int profile_info_buttons = 0x7f090129;

        public static final int profile_list_button = 0x7f09012a;

        public static final int profile_logout_button = 0x7f09012b;

        public static final int profile_name = 0x7f09012c;

        public static final int profile_profile_button = 0x7f09012d;

        public static final int profile_recipes_button = 0x7f09012e;

        public static final int profile_referral_button = 0x7f09012f;

        public static final int profile_results_button = 0x7f090130;

        public static final int profile_settings_button = 0x7f090131;

        public static final int profile_top = 0x7f090132;

        public static final int progress_bar = 0x7f090133;

        public static final int recipes_block = 0x7f090137;

        public static final int recipes_header = 0x7f090138;

        public static final int recipes_recycler_view = 0x7f090139;

        public static final int recommendation = 0x7f09013a;

        public static final int recommendation_block = 0x7f09013b;

        public static final int recycler_view = 0x7f09013c;

        public static final int researches_block = 0x7f09013d;

        public static final int researches_header = 0x7f09013e;

        public static final int researches_recycler_view = 0x7f09013f;

        public static final int rv_date = 0x7f090145;

        public static final int rv_time = 0x7f090146;

        public static final int sick_notes_block = 0x7f090162;

        public static final int sick_notes_header = 0x7f090163;

        public static final int sick_notes_recycler_view = 0x7f090164;

        public static final int startTitle = 0x7f090176;

        public static final int swipe_refresh_layout = 0x7f09017b;

        public static final int time = 0x7f090195;

        public static final int toolbar = 0x7f09019a;

        public static final int tv_additional_info = 0x7f0901a3;

        public static final int tv_address = 0x7f0901a4;

        public static final int tv_agency = 0x7f0901a5;

        public static final int tv_analysis = 0x7f0901a6;

        public static final int tv_attempts = 0x7f0901a7;

        public static final int tv_change_password = 0x7f0901a8;

        public static final int tv_client = 0x7f0901a9;

        public static final int tv_date = 0x7f0901aa;

        public static final int tv_date_begin = 0x7f0901ab;

        public static final int tv_date_free_from = 0x7f0901ac;

        public static final int tv_date_free_to = 0x7f0901ad;

        public static final int tv_day_of_week = 0x7f0901ae;

        public static final int tv_doctor = 0x7f0901af;

        public static final int tv_doctor_fio = 0x7f0901b0;

        public static final int tv_doctor_name = 0x7f0901b1;

        public static final int tv_dose = 0x7f0901b2;

        public static final int tv_drawer_username = 0x7f0901b3;

        public static final int tv_dtd = 0x7f0901b4;

        public static final int tv_empty_list_message = 0x7f0901b5;

        public static final int tv_expperiod = 0x7f0901b6;

        public static final int tv_header = 0x7f0901b7;

        public static final int tv_hospital_address = 0x7f0901b8;

        public static final int tv_hospital_name = 0x7f0901b9;

        public static final int tv_hospital_phone = 0x7f0901ba;

        public static final int tv_item_title = 0x7f0901bb;

        public static final int tv_ln_type = 0x7f0901bc;

        public static final int tv_lpu = 0x7f0901bd;

        public static final int tv_lpu_group_hint = 0x7f0901be;

        public static final int tv_lpu_group_name = 0x7f0901bf;

        public static final int tv_medform = 0x7f0901c0;

        public static final int tv_medical_profile_name = 0x7f0901c1;

        public static final int tv_medicine = 0x7f0901c2;

        public static final int tv_month = 0x7f0901c3;

        public static final int tv_name = 0x7f0901c4;

        public static final int tv_number = 0x7f0901c5;

        public static final int tv_pack_count = 0x7f0901c6;

        public static final int tv_phone = 0x7f0901c7;

        public static final int tv_price = 0x7f0901c8;

        public static final int tv_profile = 0x7f0901c9;

        public static final int tv_result = 0x7f0901ca;

        public static final int tv_room = 0x7f0901cb;

        public static final int tv_service = 0x7f0901cc;

        public static final int tv_step_number = 0x7f0901cd;

        public static final int tv_subdivider_address = 0x7f0901ce;

        public static final int tv_subdivider_name = 0x7f0901cf;

        public static final int tv_subdivision = 0x7f0901d0;

        public static final int tv_time = 0x7f0901d1;

        public static final int tv_title = 0x7f0901d2;

        public static final int tv_use_method = 0x7f0901d3;

        public static final int tv_user_name = 0x7f0901d4;

        public static final int tv_week_border = 0x7f0901d5;

        public static final int twTitleAll = 0x7f0901d6;

        public static final int web_view = 0x7f0901e0;

        public static final int web_view_pb = 0x7f0901e1;

        public static final int week_control_panel = 0x7f0901e2;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_access_code = 0x7f0c001c;

        public static final int activity_base = 0x7f0c001d;

        public static final int activity_eciabrowser = 0x7f0c001e;

        public static final int activity_main = 0x7f0c001f;

        public static final int activity_single_fragment = 0x7f0c0020;

        public static final int activity_start = 0x7f0c0021;

        public static final int appointment_step_item = 0x7f0c0022;

        public static final int btn_access_code = 0x7f0c0023;

        public static final int dialog_fragment_change_user = 0x7f0c0034;

        public static final int doctor_schedule_list_item = 0x7f0c0035;

        public static final int drawer_header = 0x7f0c0036;

        public static final int fragment_appointment = 0x7f0c0038;

        public static final int fragment_appointment_confirmation = 0x7f0c0039;

        public static final int fragment_appointment_telephone = 0x7f0c003a;

        public static final int fragment_barcode = 0x7f0c003b;

        public static final int fragment_base_appointment_recycler_view = 0x7f0c003c;

        public static final int fragment_choose_date = 0x7f0c003d;

        public static final int fragment_choose_date_telephone = 0x7f0c003e;

        public static final int fragment_choose_time_telephone = 0x7f0c003f;

        public static final int fragment_create_access_code = 0x7f0c0040;

        public static final int fragment_doctor_schedule = 0x7f0c0041;

        public static final int fragment_enter_access_code = 0x7f0c0042;

        public static final int fragment_enter_login_pass = 0x7f0c0043;

        public static final int fragment_recycler_view = 0x7f0c0044;

        public static final int fragment_strart = 0x7f0c0045;

        public static final int fragment_upcoming_appointments = 0x7f0c0046;

        public static final int fragment_users = 0x7f0c0047;

        public static final int fragment_visit_details = 0x7f0c0048;

        public static final int include_recycler_view = 0x7f0c0049;

        public static final int item_actv_users = 0x7f0c004a;

        public static final int item_analysis_result = 0x7f0c004b;

        public static final int item_appointment = 0x7f0c004c;

        public static final int item_appoitment_divider = 0x7f0c004d;

        public static final int item_change_user = 0x7f0c004e;

        public static final int item_date = 0x7f0c004f;

        public static final int item_direction_info = 0x7f0c0050;

        public static final int item_doctor = 0x7f0c0051;

        public static final int item_download_more = 0x7f0c0052;

        public static final int item_empty_list = 0x7f0c0053;

        public static final int item_footer_progress_bar = 0x7f0c0054;

        public static final int item_header = 0x7f0c0055;

        public static final int item_hospital = 0x7f0c0056;

        public static final int item_lpu_groups = 0x7f0c0057;

        public static final int item_medical_profile = 0x7f0c0058;

        public static final int item_network_error = 0x7f0c0059;

        public static final int item_progress_bar = 0x7f0c005a;

        public static final int item_recent_appointment = 0x7f0c005b;

        public static final int item_recipes = 0x7f0c005c;

        public static final int item_recipes_discount = 0x7f0c005d;

        public static final int item_reference_info = 0x7f0c005e;

        public static final int item_sick_note = 0x7f0c005f;

        public static final int item_subdivider = 0x7f0c0060;

        public static final int item_time = 0x7f0c0061;

        public static final int item_time_telephone = 0x7f0c0062;

        public static final int keyboard_button_delete = 0x7f0c0063;

        public static final int profile_layout = 0x7f0c00af;

        public static final int switch_pref_title = 0x7f0c00b4;

        public static final int toolbar = 0x7f0c00c1;

        public static final int toolbar_two = 0x7f0c00c2;
    }

    public static final class menu {
        private menu() {
        }

        public static final int bottom_menu = 0x7f0d0000;

        public static final int drawer = 0x7f0d0001;

        public static final int menu_access_code = 0x7f0d0002;

        public static final int menu_base = 0x7f0d0003;

        public static final int menu_eciabrowser = 0x7f0d0004;

        public static final int menu_main = 0x7f0d0005;

        public static final int menu_search = 0x7f0d0006;

        public static final int menu_start = 0x7f0d0007;

        public static final int menu_user = 0x7f0d0008;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_check_black_24dp = 0x7f0e0000;

        public static final int ic_launcher = 0x7f0e0001;

        public static final int login_logo = 0x7f0e0002;
    }

    public static final class raw {
        private raw() {
        }

        public static final int gosuslugi = 0x7f100000;

        public static final int gov39 = 0x7f100001;

        public static final int nso = 0x7f100002;

        public static final int nso2 = 0x7f100003;

        public static final int root = 0x7f100004;
    }

    public static final class string {
        private string() {
        }

        public static final int access_code_buttons_adpter_btn_cancel = 0x7f11001b;

        public static final int action_settings = 0x7f11001c;

        public static final int activity_esia_browser_title = 0x7f11001d;

        public static final int adapter_change_user_content_no_data = 0x7f11001e;

        public static final int adapter_change_user_error_get_data = 0x7f110020;

        public static final int adapter_doctor_schedule_empty_list_message = 0x7f11001f;

        public static final int adapter_recipes_content_no_data = 0x7f110021;

        public static final int adapter_recipes_tv_title = 0x7f110022;

        public static final int adapter_research_result_no_data = 0x7f110023;

        public static final int adapter_research_result_normal = 0x7f110024;

        public static final int adapter_research_result_pathology = 0x7f110025;

        public static final int adapter_research_result_title = 0x7f110026;

        public static final int adapter_time_no_date = 0x7f110027;

        public static final int app_name = 0x7f110028;

        public static final int appointment_fragment_content_no_data = 0x7f11002a;

        public static final int base_activity_logout_error = 0x7f11002b;

        public static final int base_activity_logout_pd = 0x7f11002c;

        public static final int bottom_profile = 0x7f11002d;

        public static final int bottom_registration = 0x7f11002e;

        public static final int bottom_schedule = 0x7f11002f;

        public static final int cancel = 0x7f110031;

        public static final int content_appointment_on = 0x7f11004c;

        public static final int content_direction_info = 0x7f11004d;

        public static final int content_err_get_users = 0x7f110049;

        public static final int content_error_get_data = 0x7f11004e;

        public static final int content_get_info_error = 0x7f11004f;

        public static final int content_loading = 0x7f11004a;

        public static final int content_network_error = 0x7f110050;

        public static final int content_network_error_try_again = 0x7f11004b;

        public static final int content_send_data = 0x7f110051;

        public static final int content_sick_note = 0x7f110052;

        public static final int content_telephone = 0x7f110053;

        public static final int date_adapter_content_date_is_busy = 0x7f110054;

        public static final int days = 0x7f110055;

        public static final int dialog_auth_error_message = 0x7f110056;

        public static final int dialog_auth_error_title = 0x7f110057;

        public static final int dialog_empty_data_btn_close = 0x7f110058;

        public static final int dialog_empty_data_btn_message_begin = 0x7f110059;

        public static final int dialog_empty_data_btn_message_end = 0x7f11005a;

        public static final int dialog_fragment_change_user_title = 0x7f11005b;

        public static final int dialog_logout_message = 0x7f11005c;

        public static final int doctor_adapter_no_data = 0x7f11005d;

        public static final int drawer_item_appointments = 0x7f11005e;

        public static final int drawer_item_change_user = 0x7f11005f;

        public static final int drawer_item_directions_info = 0x7f110060;

        public static final int drawer_item_doctor_schedule = 0x7f110061;

        public static final int drawer_item_logout = 0x7f110062;

        public static final int drawer_item_recent_visits = 0x7f110063;

        public static final int drawer_item_recipes = 0x7f110064;

        public static final int drawer_item_reference_informantion = 0x7f110065;

        public static final int drawer_item_research_info = 0x7f110066;

        public static final int drawer_item_settings = 0x7f110067;

        public static final int drawer_item_sick_notes = 0x7f110068;

        public static final int eciabrowser_text_altlogin = 0x7f110069;

        public static final int eciabrowser_text_close = 0x7f11006a;

        public static final int enter_text_altlogin = 0x7f11006b;

        public static final int enter_text_login = 0x7f11006c;

        public static final int enter_text_pass = 0x7f11006d;

        public static final int fragment_aapointment_confirmaion_btn_confirm = 0x7f110074;

        public static final int fragment_aapointment_confirmaion_tv_address = 0x7f110075;

        public static final int fragment_aapointment_confirmaion_tv_client = 0x7f110076;

        public static final int fragment_aapointment_confirmaion_tv_doctor = 0x7f110077;

        public static final int fragment_aapointment_confirmaion_tv_hospital = 0x7f110078;

        public static final int fragment_aapointment_confirmaion_tv_profile = 0x7f110079;

        public static final int fragment_aapointment_confirmaion_tv_room = 0x7f11007a;

        public static final int fragment_aapointment_confirmaion_tv_service = 0x7f11007b;

        public static final int fragment_aapointment_confirmaion_tv_subdivision = 0x7f11007c;

        public static final int fragment_aapointment_empty_data_message = 0x7f11007d;

        public static final int fragment_access_code_tv_access_code = 0x7f11007e;

        public static final int fragment_access_code_tv_create_access_code = 0x7f11007f;

        public static final int fragment_access_code_tv_repeat_access_code = 0x7f110080;

        public static final int fragment_appointment_btn_next_step = 0x7f110081;

        public static final int fragment_appointment_btn_prev_step = 0x7f110082;

        public static final int fragment_appointment_confirmation_success_add_ticket_mes = 0x7f1100c2;

        public static final int fragment_appointment_no_doctors = 0x7f1100c3;

        public static final int fragment_appointment_title_choose_date = 0x7f110083;

        public static final int fragment_appointment_title_choose_date_and_time = 0x7f110084;

        public static final int fragment_appointment_title_choose_doctor = 0x7f110085;

        public static final int fragment_appointment_title_choose_mo = 0x7f110086;

        public static final int fragment_appointment_title_choose_profile = 0x7f110087;

        public static final int fragment_appointment_title_choose_subdivision = 0x7f110088;

        public static final int fragment_appointment_title_choose_time = 0x7f110089;

        public static final int fragment_appointment_title_confirmation = 0x7f11008a;

        public static final int fragment_barcode_image_desc = 0x7f11008b;

        public static final int fragment_choose_date_content_time_busy = 0x7f11008c;

        public static final int fragment_choose_date_tv_time = 0x7f11008d;

        public static final int fragment_choose_profile_tv_title = 0x7f11008e;

        public static final int fragment_create_access_code_content_error_setting_password = 0x7f1100c4;

        public static final int fragment_create_access_code_content_wrong_code = 0x7f1100c5;

        public static final int fragment_enter_access_code = 0x7f1100c6;

        public static final int fragment_enter_access_code_tv_attempts = 0x7f11008f;

        public static final int fragment_enter_access_code_tv_enter_code = 0x7f110090;

        public static final int fragment_enter_code_tv_enter_code = 0x7f110091;

        public static final int fragment_item_appointemtn_tv_address = 0x7f110092;

        public static final int fragment_item_appointemtn_tv_cost = 0x7f110093;

        public static final int fragment_item_appointemtn_tv_division = 0x7f110094;

        public static final int fragment_item_appointemtn_tv_doctor = 0x7f110095;

        public static final int fragment_item_appointemtn_tv_dose = 0x7f110096;

        public static final int fragment_item_appointemtn_tv_dtd = 0x7f110097;

        public static final int fragment_item_appointemtn_tv_expperiod = 0x7f110098;

        public static final int fragment_item_appointemtn_tv_hospital = 0x7f110099;

        public static final int fragment_item_appointemtn_tv_medform = 0x7f11009a;

        public static final int fragment_item_appointemtn_tv_medicine = 0x7f11009b;

        public static final int fragment_item_appointemtn_tv_pack_count = 0x7f11009c;

        public static final int fragment_item_appointemtn_tv_price = 0x7f11009d;

        public static final int fragment_item_appointemtn_tv_result = 0x7f11009e;

        public static final int fragment_item_appointemtn_tv_room = 0x7f11009f;

        public static final int fragment_item_appointemtn_tv_service = 0x7f1100a0;

        public static final int fragment_item_appointemtn_tv_ticket = 0x7f1100a1;

        public static final int fragment_item_appointemtn_tv_use_method = 0x7f1100a2;

        public static final int fragment_item_recent_appointment_tv_analysis = 0x7f1100a3;

        public static final int fragment_item_recent_appointment_tv_number = 0x7f1100a4;

        public static final int fragment_item_recent_appointment_tv_subdivision = 0x7f1100a5;

        public static final int fragment_lpu_group_tv_other = 0x7f1100c7;

        public static final int fragment_recipes_tv_discount = 0x7f1100a6;

        public static final int fragment_recycler_view_down_refresh_btn_download = 0x7f1100a7;

        public static final int fragment_reference_information_tv_headexr = 0x7f1100a8;

        public static final int fragment_sick_notes_btn_visit = 0x7f1100a9;

        public static final int fragment_sick_notes_tv_date_begin = 0x7f1100aa;

        public static final int fragment_sick_notes_tv_date_free_from = 0x7f1100ab;

        public static final int fragment_sick_notes_tv_date_free_to = 0x7f1100ac;

        public static final int fragment_sick_notes_tv_doctor_fio = 0x7f1100ad;

        public static final int fragment_sick_notes_tv_ln_type = 0x7f1100ae;

        public static final int fragment_sick_notes_tv_lpu = 0x7f1100af;

        public static final int fragment_start_btn_enter = 0x7f1100b0;

        public static final int fragment_start_tv_alania_region = 0x7f1100b1;

        public static final int fragment_start_tv_entry_to_doctor = 0x7f1100b2;

        public static final int fragment_start_tv_novosibirsky_region = 0x7f1100b3;

        public static final int fragment_start_tv_privacy_policy = 0x7f1100b4;

        public static final int fragment_users_actv_users = 0x7f1100b5;

        public static final int fragment_users_tv_appointment_to_doctor = 0x7f1100b6;

        public static final int fragment_visit_details_title_directions = 0x7f1100b7;

        public static final int fragment_visit_details_title_recipes = 0x7f1100b8;

        public static final int fragment_visit_details_title_recommendations = 0x7f1100b9;

        public static final int fragment_visit_details_title_researches = 0x7f1100ba;

        public static final int fragment_visit_details_title_sick_notes = 0x7f1100bb;

        public static final int fragment_visit_details_title_toolbar = 0x7f1100bc;

        public static final int fragment_visit_details_title_tv_division = 0x7f1100bd;

        public static final int fragment_visit_details_title_tv_doctor = 0x7f1100be;

        public static final int fragment_visit_details_title_tv_hospital = 0x7f1100bf;

        public static final int fragment_visit_details_title_tv_price = 0x7f1100c0;

        public static final int fragment_visit_details_title_tv_service = 0x7f1100c1;

        public static final int hello_blank_fragment = 0x7f1100c8;

        public static final int hello_world = 0x7f1100c9;

        public static final int hospital_adapter_no_data = 0x7f1100cb;

        public static final int item_appoitment_btn_refuse = 0x7f1100cd;

        public static final int item_appoitment_btn_show = 0x7f1100ce;

        public static final int item_appoitment_show_appointment = 0x7f1100cf;

        public static final int item_direction_info_btn_appointment = 0x7f1100d1;

        public static final int item_direction_info_btn_details = 0x7f1100d2;

        public static final int item_direction_info_empty_message = 0x7f1100d3;

        public static final int item_direction_info_tv_hospital = 0x7f1100d4;

        public static final int item_direction_info_tv_service = 0x7f1100d5;

        public static final int item_direction_tv_title = 0x7f1100d0;

        public static final int item_recent_appointment_tv_title = 0x7f1100d6;

        public static final int medical_profile_adapter_no_data = 0x7f1100d7;

        public static final int menu_search = 0x7f1100d8;

        public static final int menu_search_hint_analysis = 0x7f1100d9;

        public static final int menu_search_hint_appointments = 0x7f1100da;

        public static final int menu_search_hint_choose_doctor = 0x7f1100e3;

        public static final int menu_search_hint_choose_hospital = 0x7f1100e4;

        public static final int menu_search_hint_choose_profile = 0x7f1100e5;

        public static final int menu_search_hint_choose_subdivision = 0x7f1100e6;

        public static final int menu_search_hint_directions = 0x7f1100db;

        public static final int menu_search_hint_lpu_chooser = 0x7f1100dc;

        public static final int menu_search_hint_lpu_departments = 0x7f1100dd;

        public static final int menu_search_hint_lpu_doctors = 0x7f1100de;

        public static final int menu_search_hint_lpu_groups = 0x7f1100df;

        public static final int menu_search_hint_recent_visits = 0x7f1100e0;

        public static final int menu_search_hint_recipes = 0x7f1100e1;

        public static final int menu_search_hint_sick_notes = 0x7f1100e2;

        public static final int no = 0x7f110107;

        public static final int notification_appointment_message = 0x7f110108;

        public static final int notification_appointment_title = 0x7f110109;

        public static final int notification_direct = 0x7f11010a;

        public static final int notification_recept = 0x7f11010b;

        public static final int ok = 0x7f11010c;

        public static final int preferences_group_main_switchpreference_title_calendar = 0x7f110112;

        public static final int preferences_group_notifications_switchpreference_subtitle_visits_to_doctor = 0x7f110113;

        public static final int preferences_group_notifications_switchpreference_title_directions_to_specialists = 0x7f110114;

        public static final int preferences_group_notifications_switchpreference_title_visits_to_doctor = 0x7f110115;

        public static final int profile_menu_directions = 0x7f110116;

        public static final int profile_menu_history = 0x7f110117;

        public static final int profile_menu_info = 0x7f110118;

        public static final int profile_menu_lists = 0x7f110119;

        public static final int profile_menu_recipes = 0x7f11011a;

        public static final int profile_menu_results = 0x7f11011b;

        public static final int recent_appointment_recycler_view_adapter_no_data = 0x7f11011d;

        public static final int recent_visit_adapter_title = 0x7f11011c;

        public static final int reference_information_adapter_content_no_data = 0x7f11011e;

        public static final int region_name = 0x7f11011f;

        public static final int sick_notes_adapter_no_sick_notes = 0x7f110121;

        public static final int subdivision_adapter_no_data = 0x7f110123;

        public static final int text_esia_trylater = 0x7f110125;

        public static final int title_activity_access_code = 0x7f110126;

        public static final int title_activity_base = 0x7f110127;

        public static final int title_activity_eciabrowser = 0x7f110128;

        public static final int title_activity_main2 = 0x7f110129;

        public static final int title_activity_start = 0x7f11012a;

        public static final int title_activity_user = 0x7f11012b;

        public static final int upcomming_appointment_fragment_content_error_get_tickets_info = 0x7f11012c;

        public static final int upcomming_appointments_fragment_delete_ticket_dialog_message = 0x7f11012f;

        public static final int upcomming_appointments_fragment_delete_ticket_dialog_success_btn = 0x7f11012d;

        public static final int upcomming_appointments_fragment_delete_ticket_dialog_success_message = 0x7f11012e;

        public static final int write_calendar_permission_toast = 0x7f110132;

        public static final int yes = 0x7f110133;
    }

    public static final class style {
        private style() {
        }

        public static final int AppTheme = 0x7f120008;

        public static final int MyPreferencesTheme = 0x7f1200ee;

        public static final int Theme_AppCompat_Light_NoActionBar = 0x7f1201b5;
    }

    public static final class xml {
        private xml() {
        }

        public static final int network_security_config = 0x7f140000;

        public static final int preferences = 0x7f140001;
    }
}
