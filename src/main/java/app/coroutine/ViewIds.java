/*
 * Maps view names to int identifiers, with one public static final field per name and no methods.
 * The values start at 2131230720 for ALT and rise by one per field in declaration order, ending at
 * 2131231018 for wrap_content, so the 299 fields hold 299 distinct, consecutive integers. Most
 * fields get a literal and are constant variables, so a change to their value only reaches readers
 * that are recompiled against this class. The rest are blank finals that the static initializer at
 * the end assigns when the class is initialized. Readers then fetch those from this class at run
 * time. Nothing writes any field after that.
 */
package app.coroutine;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so the implicit public
 * one exists, but an instance would carry no state because every member is static.
 */
public final class ViewIds {
    /**
     * Names are ordered by character code, which puts the capitalised names ALT through SYM ahead
     * of all lowercase ones. ALT holds the base value, and each later field is the base plus its
     * position, so CTRL is 2131230720 + 1 = 2131230721.
     */
    public static final int ALT = 2131230720;
    public static final int CTRL = 2131230721;
    public static final int FUNCTION = 2131230722;
    public static final int META = 2131230723;
    public static final int SHIFT = 2131230724;
    public static final int SYM = 2131230725;
    public static final int accessibility_action_clickable_span = 2131230726;
    /**
     * The custom action ids follow text order, not numeric order. _0 is 2131230727 and _1 is
     * 2131230728, then _10 through _19 take 2131230729 to 2131230738 before _2 gets 2131230739.
     * Adding an action number to the value of accessibility_custom_action_0 therefore lands on the
     * wrong field: 0 plus 2 gives the value of _10.
     */
    public static final int accessibility_custom_action_0 = 2131230727;
    public static final int accessibility_custom_action_1 = 2131230728;
    public static final int accessibility_custom_action_10 = 2131230729;
    public static final int accessibility_custom_action_11 = 2131230730;
    public static final int accessibility_custom_action_12 = 2131230731;
    public static final int accessibility_custom_action_13 = 2131230732;
    public static final int accessibility_custom_action_14 = 2131230733;
    public static final int accessibility_custom_action_15 = 2131230734;
    public static final int accessibility_custom_action_16 = 2131230735;
    public static final int accessibility_custom_action_17 = 2131230736;
    public static final int accessibility_custom_action_18 = 2131230737;
    public static final int accessibility_custom_action_19 = 2131230738;
    /**
     * The same interleaving repeats further on. _3 follows _29, and _4 through _9 follow _31, so
     * _9 closes the run at 2131230758 rather than _31.
     */
    public static final int accessibility_custom_action_2 = 2131230739;
    public static final int accessibility_custom_action_20 = 2131230740;
    public static final int accessibility_custom_action_21 = 2131230741;
    public static final int accessibility_custom_action_22 = 2131230742;
    public static final int accessibility_custom_action_23 = 2131230743;
    public static final int accessibility_custom_action_24 = 2131230744;
    public static final int accessibility_custom_action_25 = 2131230745;
    public static final int accessibility_custom_action_26 = 2131230746;
    public static final int accessibility_custom_action_27 = 2131230747;
    public static final int accessibility_custom_action_28 = 2131230748;
    public static final int accessibility_custom_action_29 = 2131230749;
    public static final int accessibility_custom_action_3 = 2131230750;
    public static final int accessibility_custom_action_30 = 2131230751;
    public static final int accessibility_custom_action_31 = 2131230752;
    public static final int accessibility_custom_action_4 = 2131230753;
    public static final int accessibility_custom_action_5 = 2131230754;
    public static final int accessibility_custom_action_6 = 2131230755;
    public static final int accessibility_custom_action_7 = 2131230756;
    public static final int accessibility_custom_action_8 = 2131230757;
    public static final int accessibility_custom_action_9 = 2131230758;
    public static final int action_bar = 2131230759;
    public static final int action_bar_activity_content = 2131230760;
    public static final int action_bar_container = 2131230761;
    public static final int action_bar_root = 2131230762;
    public static final int action_bar_spinner = 2131230763;
    public static final int action_bar_subtitle = 2131230764;
    public static final int action_bar_title = 2131230765;
    public static final int action_container = 2131230766;
    public static final int action_context_bar = 2131230767;
    public static final int action_divider = 2131230768;
    public static final int action_image = 2131230769;
    public static final int action_menu_divider = 2131230770;
    public static final int action_menu_presenter = 2131230771;
    public static final int action_mode_bar = 2131230772;
    public static final int action_mode_bar_stub = 2131230773;
    public static final int action_mode_close_button = 2131230774;
    public static final int action_text = 2131230775;
    public static final int actions = 2131230776;
    public static final int activity_chooser_view_content = 2131230777;
    public static final int add = 2131230778;
    public static final int alertTitle = 2131230779;
    public static final int all = 2131230780;
    public static final int always = 2131230781;
    /**
     * This is the first blank final. With no initializer here, its value 2131230782 comes only
     * from the static block, between always (2131230781) and appDownloaded_rvApps (2131230783).
     * Because it is assigned in a static initializer, it is not a constant expression. Unlike the
     * literal fields, it cannot be used as a switch case label or an annotation element value.
     */
    public static final int appDownloaded_loading;
    public static final int appDownloaded_rvApps;
    public static final int appInstalled_etSearch;
    public static final int appInstalled_ivRemove;
    public static final int appInstalled_loading;
    /**
     * appInstalled_rllSearch keeps its literal, 2131230787, between the blank finals
     * appInstalled_loading (2131230786) and appInstalled_rvApps (2131230788). A field's place in
     * the numbering is the same whether it gets a literal or a static-block assignment.
     */
    public static final int appInstalled_rllSearch = 2131230787;
    public static final int appInstalled_rvApps;
    public static final int async = 2131230789;
    public static final int auto = 2131230790;
    public static final int barrier = 2131230791;
    public static final int beginning = 2131230792;
    public static final int blocking = 2131230793;
    public static final int bottom = 2131230794;
    public static final int browser_actions_header_text = 2131230795;
    public static final int browser_actions_menu_item_icon = 2131230796;
    public static final int browser_actions_menu_item_text = 2131230797;
    public static final int browser_actions_menu_items = 2131230798;
    public static final int browser_actions_menu_view = 2131230799;
    /**
     * btnCancel is set to 2131230800 in the static block. That is the single value between
     * browser_actions_menu_view (2131230799) and buttonPanel (2131230801).
     */
    public static final int btnCancel;
    public static final int buttonPanel = 2131230801;
    public static final int center = 2131230802;
    public static final int center_horizontal = 2131230803;
    public static final int center_vertical = 2131230804;
    public static final int chains = 2131230805;
    public static final int checkbox = 2131230806;
    public static final int checked = 2131230807;
    public static final int chronometer = 2131230808;
    public static final int clip_horizontal = 2131230809;
    public static final int clip_vertical = 2131230810;
    public static final int collapseActionView = 2131230811;
    public static final int container = 2131230812;
    public static final int content = 2131230813;
    public static final int contentPanel = 2131230814;
    public static final int coordinator = 2131230815;
    public static final int custom = 2131230816;
    public static final int customPanel = 2131230817;
    public static final int decor_content_parent = 2131230818;
    public static final int default_activity_button = 2131230819;
    public static final int design_bottom_sheet = 2131230820;
    public static final int design_menu_item_action_area = 2131230821;
    public static final int design_menu_item_action_area_stub = 2131230822;
    public static final int design_menu_item_text = 2131230823;
    public static final int design_navigation_view = 2131230824;
    /**
     * The seven detail_ fields take 2131230825 to 2131230831 from the static block, in the order
     * they are declared, right after design_navigation_view at 2131230824.
     */
    public static final int detail_btnBack;
    public static final int detail_ivIcon;
    public static final int detail_tvName;
    public static final int detail_tvPackage;
    public static final int detail_tvSize;
    public static final int detail_tvVersionApp;
    public static final int detail_tvVersionCode;
    /**
     * dialog_btnNo, dialog_btnYes and dialog_button hold literals 2131230832 to 2131230834. The
     * four dialog_ fields after them receive 2131230835 to 2131230838 only at class
     * initialization.
     */
    public static final int dialog_btnNo = 2131230832;
    public static final int dialog_btnYes = 2131230833;
    public static final int dialog_button = 2131230834;
    public static final int dialog_ivIcon;
    public static final int dialog_tvContent;
    public static final int dialog_tvContent2;
    public static final int dialog_tvTitle;
    public static final int dimensions = 2131230839;
    public static final int direct = 2131230840;
    public static final int disableHome = 2131230841;
    public static final int edit_query = 2131230842;
    public static final int end = 2131230843;
    public static final int enterAlways = 2131230844;
    public static final int enterAlwaysCollapsed = 2131230845;
    public static final int exitUntilCollapsed = 2131230846;
    public static final int expand_activities_button = 2131230847;
    public static final int expanded_menu = 2131230848;
    public static final int fill = 2131230849;
    public static final int fill_horizontal = 2131230850;
    public static final int fill_vertical = 2131230851;
    public static final int filled = 2131230852;
    public static final int fixed = 2131230853;
    public static final int forever = 2131230854;
    public static final int ghost_view = 2131230855;
    public static final int give_us_a_review_landmine_button = 2131230856;
    public static final int give_us_a_review_landmine_main_layout = 2131230857;
    public static final int give_us_a_review_landmine_text_1 = 2131230858;
    public static final int give_us_a_review_landmine_text_2 = 2131230859;
    public static final int gone = 2131230860;
    public static final int group_divider = 2131230861;
    public static final int groups = 2131230862;
    public static final int home = 2131230863;
    public static final int homeAsUp = 2131230864;
    public static final int icon = 2131230865;
    public static final int icon1 = 2131230866;
    public static final int icon2 = 2131230867;
    public static final int icon3 = 2131230868;
    public static final int icon4 = 2131230869;
    public static final int icon5 = 2131230870;
    public static final int icon_group = 2131230871;
    public static final int ifRoom = 2131230872;
    public static final int image = 2131230873;
    public static final int imageView = 2131230874;
    public static final int info = 2131230875;
    public static final int invisible = 2131230876;
    public static final int italic = 2131230877;
    /**
     * The six itemInstalled_ blank finals take 2131230878 through 2131230883, directly after
     * italic at 2131230877 and before item_touch_helper_previous_elevation at 2131230884.
     */
    public static final int itemInstalled_ivDownload;
    public static final int itemInstalled_ivIconApp;
    public static final int itemInstalled_ivRemove;
    public static final int itemInstalled_rootView;
    public static final int itemInstalled_tvName;
    public static final int itemInstalled_tvSize;
    public static final int item_touch_helper_previous_elevation = 2131230884;
    public static final int labeled = 2131230885;
    public static final int largeLabel = 2131230886;
    public static final int left = 2131230887;
    public static final int line1 = 2131230888;
    public static final int line3 = 2131230889;
    public static final int listMode = 2131230890;
    public static final int list_item = 2131230891;
    public static final int llOneButton = 2131230892;
    public static final int llTwoButton = 2131230893;
    /**
     * main_adView (2131230894), main_ivLanguage (2131230896) and main_tabLayout (2131230897) are
     * static-block values. main_flContainer between them keeps its literal 2131230895, so the four
     * main_ fields still run consecutively.
     */
    public static final int main_adView;
    public static final int main_flContainer = 2131230895;
    public static final int main_ivLanguage;
    public static final int main_tabLayout;
    public static final int masked = 2131230898;
    public static final int message = 2131230899;
    public static final int middle = 2131230900;
    public static final int mini = 2131230901;
    public static final int mtrl_child_content_container = 2131230902;
    public static final int mtrl_internal_children_alpha_tag = 2131230903;
    public static final int multiply = 2131230904;
    public static final int navigation_header_container = 2131230905;
    public static final int never = 2131230906;
    public static final int none = 2131230907;
    public static final int normal = 2131230908;
    public static final int notification_background = 2131230909;
    public static final int notification_main_column = 2131230910;
    public static final int notification_main_column_container = 2131230911;
    public static final int off = 2131230912;
    public static final int on = 2131230913;
    public static final int outline = 2131230914;
    public static final int packed = 2131230915;
    public static final int parallax = 2131230916;
    public static final int parent = 2131230917;
    public static final int parentPanel = 2131230918;
    public static final int parent_matrix = 2131230919;
    public static final int percent = 2131230920;
    public static final int pin = 2131230921;
    public static final int progress_circular = 2131230922;
    public static final int progress_horizontal = 2131230923;
    public static final int radio = 2131230924;
    public static final int right = 2131230925;
    public static final int right_icon = 2131230926;
    public static final int right_side = 2131230927;
    public static final int rl1 = 2131230928;
    public static final int rl2 = 2131230929;
    /**
     * rlInfo through rlStore receive 2131230930 to 2131230934 at class initialization, continuing
     * from rl2 at 2131230929.
     */
    public static final int rlInfo;
    public static final int rlMail;
    public static final int rlRate;
    public static final int rlSecurity;
    public static final int rlStore;
    public static final int save_image_matrix = 2131230935;
    public static final int save_non_transition_alpha = 2131230936;
    public static final int save_scale_type = 2131230937;
    public static final int screen = 2131230938;
    public static final int scroll = 2131230939;
    public static final int scrollIndicatorDown = 2131230940;
    public static final int scrollIndicatorUp = 2131230941;
    public static final int scrollView = 2131230942;
    public static final int scrollable = 2131230943;
    public static final int search_badge = 2131230944;
    public static final int search_bar = 2131230945;
    public static final int search_button = 2131230946;
    public static final int search_close_btn = 2131230947;
    public static final int search_edit_frame = 2131230948;
    public static final int search_go_btn = 2131230949;
    public static final int search_mag_icon = 2131230950;
    public static final int search_plate = 2131230951;
    public static final int search_src_text = 2131230952;
    public static final int search_voice_btn = 2131230953;
    public static final int select_dialog_listview = 2131230954;
    public static final int selected = 2131230955;
    public static final int shortcut = 2131230956;
    public static final int showCustom = 2131230957;
    public static final int showHome = 2131230958;
    public static final int showTitle = 2131230959;
    public static final int smallLabel = 2131230960;
    public static final int snackbar_action = 2131230961;
    public static final int snackbar_text = 2131230962;
    public static final int snap = 2131230963;
    public static final int snapMargins = 2131230964;
    public static final int spacer = 2131230965;
    public static final int split_action_bar = 2131230966;
    public static final int spread = 2131230967;
    public static final int spread_inside = 2131230968;
    public static final int src_atop = 2131230969;
    public static final int src_in = 2131230970;
    public static final int src_over = 2131230971;
    public static final int standard = 2131230972;
    public static final int start = 2131230973;
    public static final int stretch = 2131230974;
    public static final int submenuarrow = 2131230975;
    public static final int submit_area = 2131230976;
    public static final int tabMode = 2131230977;
    /**
     * The tag_ fields take 2131230978 to 2131230985 in text order. For example,
     * tag_screen_reader_focusable sorts after tag_accessibility_pane_title because s follows a.
     */
    public static final int tag_accessibility_actions = 2131230978;
    public static final int tag_accessibility_clickable_spans = 2131230979;
    public static final int tag_accessibility_heading = 2131230980;
    public static final int tag_accessibility_pane_title = 2131230981;
    public static final int tag_screen_reader_focusable = 2131230982;
    public static final int tag_transition_group = 2131230983;
    public static final int tag_unhandled_key_event_manager = 2131230984;
    public static final int tag_unhandled_key_listeners = 2131230985;
    public static final int text = 2131230986;
    public static final int text2 = 2131230987;
    public static final int textSpacerNoButtons = 2131230988;
    public static final int textSpacerNoTitle = 2131230989;
    public static final int textStart = 2131230990;
    public static final int textView = 2131230991;
    public static final int text_input_password_toggle = 2131230992;
    public static final int textinput_counter = 2131230993;
    public static final int textinput_error = 2131230994;
    public static final int textinput_helper_text = 2131230995;
    public static final int time = 2131230996;
    public static final int title = 2131230997;
    public static final int titleDividerNoCustom = 2131230998;
    public static final int title_template = 2131230999;
    public static final int top = 2131231000;
    public static final int topPanel = 2131231001;
    public static final int touchView = 2131231002;
    public static final int touch_outside = 2131231003;
    public static final int transition_current_scene = 2131231004;
    public static final int transition_layout_save = 2131231005;
    public static final int transition_position = 2131231006;
    public static final int transition_scene_layoutid_cache = 2131231007;
    public static final int transition_transform = 2131231008;
    public static final int unchecked = 2131231009;
    public static final int uniform = 2131231010;
    public static final int unlabeled = 2131231011;
    public static final int up = 2131231012;
    public static final int useLogo = 2131231013;
    public static final int view_offset_helper = 2131231014;
    public static final int visible = 2131231015;
    public static final int withText = 2131231016;
    public static final int wrap = 2131231017;
    /**
     * wrap_content holds the highest value, 2131231018 = 2131230720 + 298. The ids therefore cover
     * exactly 299 consecutive integers with no repeats, and any value outside that span cannot
     * equal one declared here.
     */
    public static final int wrap_content = 2131231018;

    static {
        // The static initializer runs once, when the class is first initialized, and assigns each
        // blank final exactly once, as Java requires of a static final without an initializer. A
        // read that happens while initialization is still in progress, as in a cyclic
        // initialization, sees these fields as 0. The order of the assignments has no effect,
        // because none of them reads another field.
        appDownloaded_loading = 2131230782;
        appDownloaded_rvApps = 2131230783;
        appInstalled_etSearch = 2131230784;
        appInstalled_ivRemove = 2131230785;
        appInstalled_loading = 2131230786;
        // appInstalled_rvApps skips from 2131230786 to 2131230788 because 2131230787 belongs to
        // appInstalled_rllSearch, whose literal sits in the field list.
        appInstalled_rvApps = 2131230788;
        btnCancel = 2131230800;
        detail_btnBack = 2131230825;
        detail_ivIcon = 2131230826;
        detail_tvName = 2131230827;
        detail_tvPackage = 2131230828;
        detail_tvSize = 2131230829;
        detail_tvVersionApp = 2131230830;
        detail_tvVersionCode = 2131230831;
        // dialog_ivIcon starts at 2131230835, one past the literal dialog_button at 2131230834.
        // dialog_tvTitle ends the group at 2131230838, one below the literal dimensions at
        // 2131230839.
        dialog_ivIcon = 2131230835;
        dialog_tvContent = 2131230836;
        dialog_tvContent2 = 2131230837;
        dialog_tvTitle = 2131230838;
        itemInstalled_ivDownload = 2131230878;
        itemInstalled_ivIconApp = 2131230879;
        itemInstalled_ivRemove = 2131230880;
        itemInstalled_rootView = 2131230881;
        itemInstalled_tvName = 2131230882;
        itemInstalled_tvSize = 2131230883;
        main_adView = 2131230894;
        main_ivLanguage = 2131230896;
        main_tabLayout = 2131230897;
        rlInfo = 2131230930;
        rlMail = 2131230931;
        rlRate = 2131230932;
        rlSecurity = 2131230933;
        // rlStore, at 2131230934, is the last assignment. The literal fields resume with
        // save_image_matrix at 2131230935.
        rlStore = 2131230934;
    }
}
