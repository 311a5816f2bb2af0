/*
 * Declares 152 named int constants and nothing else: the class has no methods and no state. Each
 * value is a static final int with a literal initializer, so javac copies the number into every
 * class that reads it, and any of them can serve as a switch case label. Changing a number here
 * leaves already compiled callers holding the old value until they are rebuilt.
 */
package app.view.ids;

/**
 * final only blocks subclassing. No constructor is declared, so the default public one still
 * exists, though an instance adds nothing since every member is static.
 */
public final class ViewIds {

    /**
     * Names are listed in character-code order, with uppercase letters and digits before
     * underscore and underscore before lowercase, as with listMode before list_item and text2
     * before textSpacerNoButtons. Each value is larger than the one before it, so a new entry
     * keeps both orders only if it is placed by name and given a value between its neighbours.
     */
    public static final int action_bar = 2131230731;
    public static final int action_bar_activity_content = 2131230732;
    public static final int action_bar_container = 2131230733;
    public static final int action_bar_root = 2131230734;
    public static final int action_bar_spinner = 2131230735;
    public static final int action_bar_subtitle = 2131230736;
    public static final int action_bar_title = 2131230737;
    public static final int action_container = 2131230738;
    public static final int action_context_bar = 2131230739;
    public static final int action_divider = 2131230740;
    public static final int action_image = 2131230741;
    /**
     * The run of consecutive values breaks here: 2131230742 is skipped between action_image and
     * action_menu_divider. No constant can be derived from another by adding 1.
     */
    public static final int action_menu_divider = 2131230743;
    public static final int action_menu_presenter = 2131230744;
    public static final int action_mode_bar = 2131230745;
    public static final int action_mode_bar_stub = 2131230746;
    public static final int action_mode_close_button = 2131230747;
    /**
     * The value jumps from 2131230747 to 2131230751, skipping three numbers.
     */
    public static final int action_text = 2131230751;
    public static final int actions = 2131230752;
    public static final int activity_chooser_view_content = 2131230753;
    /**
     * This is a gap of 14 after activity_chooser_view_content at 2131230753.
     */
    public static final int add = 2131230767;
    public static final int alertTitle = 2131230770;
    public static final int async = 2131230773;
    public static final int auto = 2131230774;
    public static final int blocking = 2131230779;
    public static final int bottom = 2131230780;
    public static final int buttonPanel = 2131230788;
    /**
     * No two constants share a value, so any set of them can sit in one switch without a duplicate
     * case label error.
     */
    public static final int center = 2131230797;
    public static final int checkbox = 2131230802;
    public static final int chronometer = 2131230803;
    public static final int container = 2131230807;
    public static final int content = 2131230808;
    public static final int contentPanel = 2131230809;
    public static final int coordinator = 2131230810;
    public static final int custom = 2131230811;
    public static final int customPanel = 2131230812;
    public static final int decor_content_parent = 2131230814;
    public static final int default_activity_button = 2131230815;
    public static final int design_bottom_sheet = 2131230816;
    public static final int design_menu_item_action_area = 2131230817;
    public static final int design_menu_item_action_area_stub = 2131230818;
    public static final int design_menu_item_text = 2131230819;
    public static final int design_navigation_view = 2131230820;
    /**
     * edit_query lies 20 above design_navigation_view at 2131230820, one of the widest gaps in the
     * list.
     */
    public static final int edit_query = 2131230840;
    public static final int end = 2131230841;
    /**
     * This is a further jump of 25 after end at 2131230841.
     */
    public static final int expand_activities_button = 2131230866;
    public static final int expanded_menu = 2131230867;
    public static final int fill = 2131230868;
    public static final int filled = 2131230871;
    public static final int fixed = 2131230873;
    public static final int forever = 2131230878;
    public static final int ghost_view = 2131230879;
    public static final int group_divider = 2131230880;
    public static final int home = 2131230882;
    public static final int icon = 2131230889;
    public static final int icon_group = 2131230891;
    public static final int image = 2131230894;
    public static final int info = 2131230899;
    public static final int italic = 2131230901;
    public static final int item_touch_helper_previous_elevation = 2131230902;
    public static final int labeled = 2131230904;
    public static final int largeLabel = 2131230905;
    public static final int left = 2131230906;
    public static final int line1 = 2131230910;
    public static final int line3 = 2131230911;
    public static final int listMode = 2131230912;
    public static final int list_item = 2131230913;
    public static final int masked = 2131230921;
    public static final int message = 2131230923;
    public static final int mini = 2131230927;
    public static final int mtrl_child_content_container = 2131230932;
    public static final int mtrl_internal_children_alpha_tag = 2131230933;
    public static final int multiply = 2131230934;
    public static final int navigation_header_container = 2131230935;
    public static final int none = 2131230938;
    public static final int normal = 2131230939;
    public static final int notification_background = 2131230940;
    public static final int notification_main_column = 2131230941;
    public static final int notification_main_column_container = 2131230942;
    public static final int outline = 2131230945;
    public static final int parallax = 2131230947;
    public static final int parentPanel = 2131230948;
    public static final int parent_matrix = 2131230949;
    public static final int pin = 2131230951;
    public static final int progress_circular = 2131230955;
    public static final int progress_horizontal = 2131230956;
    public static final int radio = 2131230959;
    public static final int right = 2131230963;
    public static final int right_icon = 2131230964;
    public static final int right_side = 2131230965;
    public static final int save_image_matrix = 2131230967;
    public static final int save_non_transition_alpha = 2131230968;
    public static final int save_scale_type = 2131230969;
    public static final int screen = 2131230970;
    public static final int scrollIndicatorDown = 2131230972;
    public static final int scrollIndicatorUp = 2131230973;
    public static final int scrollView = 2131230974;
    public static final int scrollable = 2131230975;
    public static final int search_badge = 2131230977;
    public static final int search_bar = 2131230978;
    public static final int search_button = 2131230979;
    public static final int search_close_btn = 2131230980;
    public static final int search_edit_frame = 2131230981;
    public static final int search_go_btn = 2131230982;
    public static final int search_mag_icon = 2131230983;
    public static final int search_plate = 2131230984;
    public static final int search_src_text = 2131230985;
    public static final int search_voice_btn = 2131230986;
    public static final int select_dialog_listview = 2131230987;
    public static final int selected = 2131230988;
    /**
     * Seven values separate shortcut from selected at 2131230988.
     */
    public static final int shortcut = 2131230995;
    public static final int smallLabel = 2131230999;
    public static final int snackbar_action = 2131231000;
    public static final int snackbar_text = 2131231001;
    public static final int spacer = 2131231004;
    public static final int split_action_bar = 2131231005;
    public static final int src_atop = 2131231006;
    public static final int src_in = 2131231007;
    public static final int src_over = 2131231008;
    public static final int start = 2131231010;
    public static final int stretch = 2131231013;
    public static final int submenuarrow = 2131231014;
    public static final int submit_area = 2131231015;
    public static final int tabMode = 2131231017;
    public static final int tag_transition_group = 2131231019;
    public static final int tag_unhandled_key_event_manager = 2131231020;
    public static final int tag_unhandled_key_listeners = 2131231021;
    /**
     * Neighbouring names such as text, text2, textSpacerNoButtons and textSpacerNoTitle hold
     * consecutive values, 2131231022 to 2131231025.
     */
    public static final int text = 2131231022;
    public static final int text2 = 2131231023;
    public static final int textSpacerNoButtons = 2131231024;
    public static final int textSpacerNoTitle = 2131231025;
    public static final int text_input_password_toggle = 2131231028;
    public static final int textinput_counter = 2131231029;
    public static final int textinput_error = 2131231030;
    public static final int textinput_helper_text = 2131231031;
    public static final int time = 2131231032;
    public static final int title = 2131231033;
    public static final int titleDividerNoCustom = 2131231034;
    public static final int title_template = 2131231036;
    public static final int top = 2131231040;
    public static final int topPanel = 2131231044;
    public static final int touch_outside = 2131231045;
    public static final int transition_current_scene = 2131231047;
    public static final int transition_layout_save = 2131231048;
    public static final int transition_position = 2131231049;
    public static final int transition_scene_layoutid_cache = 2131231050;
    public static final int transition_transform = 2131231051;
    public static final int uniform = 2131231053;
    public static final int unlabeled = 2131231054;
    public static final int up = 2131231055;
    /**
     * view_offset_helper sits 9 above up at 2131231055.
     */
    public static final int view_offset_helper = 2131231064;
    public static final int visible = 2131231066;
    /**
     * This is the largest value, 2131231074. The span from action_bar is 2131231074 - 2131230731 =
     * 343 for 152 constants, and every value stays a positive int below Integer.MAX_VALUE,
     * 2147483647.
     */
    public static final int wrap_content = 2131231074;
}
