package ru.ok.android.ext;

public final class R {

  private R() {
  }

  public static final class attr {

    public static final int alpha = 2130968642;

    public static final int font = 2130969241;

    public static final int fontProviderAuthority = 2130969243;

    public static final int fontProviderCerts = 2130969244;

    public static final int fontProviderFetchStrategy = 2130969246;

    public static final int fontProviderFetchTimeout = 2130969247;

    public static final int fontProviderPackage = 2130969248;

    public static final int fontProviderQuery = 2130969249;

    public static final int fontProviderSystemFontFamily = 2130969250;

    public static final int fontStyle = 2130969251;

    public static final int fontVariationSettings = 2130969252;

    public static final int fontWeight = 2130969253;

    public static final int lStar = 2130969419;

    public static final int nestedScrollViewStyle = 2130969737;

    public static final int queryPatterns = 2130969830;

    public static final int shortcutMatchRequired = 2130969934;

    public static final int ttcIndex = 2130970270;

    private attr() {
    }
  }

  public static final class color {

    public static final int androidx_core_ripple_material_light = 2131099744;

    public static final int androidx_core_secondary_text_default_material_light = 2131099745;

    public static final int notification_action_color_filter = 2131100951;

    public static final int notification_icon_bg_color = 2131100952;

    private color() {
    }
  }

  public static final class dimen {

    public static final int compat_button_inset_horizontal_material = 2131165341;

    public static final int compat_button_inset_vertical_material = 2131165342;

    public static final int compat_button_padding_horizontal_material = 2131165343;

    public static final int compat_button_padding_vertical_material = 2131165344;

    public static final int compat_control_corner_material = 2131165345;

    public static final int compat_notification_large_icon_max_height = 2131165346;

    public static final int compat_notification_large_icon_max_width = 2131165347;

    public static final int notification_action_icon_size = 2131166518;

    public static final int notification_action_text_size = 2131166519;

    public static final int notification_big_circle_margin = 2131166520;

    public static final int notification_content_margin_start = 2131166521;

    public static final int notification_large_icon_height = 2131166522;

    public static final int notification_large_icon_width = 2131166523;

    public static final int notification_main_column_padding_top = 2131166524;

    public static final int notification_media_narrow_margin = 2131166525;

    public static final int notification_right_icon_size = 2131166526;

    public static final int notification_right_side_padding_top = 2131166527;

    public static final int notification_small_icon_background_padding = 2131166528;

    public static final int notification_small_icon_size_as_large = 2131166529;

    public static final int notification_subtext_size = 2131166530;

    public static final int notification_top_pad = 2131166531;

    public static final int notification_top_pad_large_text = 2131166532;

    private dimen() {
    }
  }

  public static final class drawable {

    public static final int notification_action_background = 2131234332;

    public static final int notification_bg = 2131234333;

    public static final int notification_bg_low = 2131234334;

    public static final int notification_bg_low_normal = 2131234335;

    public static final int notification_bg_low_pressed = 2131234336;

    public static final int notification_bg_normal = 2131234337;

    public static final int notification_bg_normal_pressed = 2131234338;

    public static final int notification_icon_background = 2131234339;

    public static final int notification_template_icon_bg = 2131234341;

    public static final int notification_template_icon_low_bg = 2131234342;

    public static final int notification_tile_bg = 2131234343;

    public static final int notify_panel_notification_icon_bg = 2131234344;

    private drawable() {
    }
  }

  public static final class id {

    public static final int accessibility_action_clickable_span = 2131361810;

    public static final int accessibility_custom_action_0 = 2131361811;

    public static final int accessibility_custom_action_1 = 2131361812;

    public static final int accessibility_custom_action_10 = 2131361813;

    public static final int accessibility_custom_action_11 = 2131361814;

    public static final int accessibility_custom_action_12 = 2131361815;

    public static final int accessibility_custom_action_13 = 2131361816;

    public static final int accessibility_custom_action_14 = 2131361817;

    public static final int accessibility_custom_action_15 = 2131361818;

    public static final int accessibility_custom_action_16 = 2131361819;

    public static final int accessibility_custom_action_17 = 2131361820;

    public static final int accessibility_custom_action_18 = 2131361821;

    public static final int accessibility_custom_action_19 = 2131361822;

    public static final int accessibility_custom_action_2 = 2131361823;

    public static final int accessibility_custom_action_20 = 2131361824;

    public static final int accessibility_custom_action_21 = 2131361825;

    public static final int accessibility_custom_action_22 = 2131361826;

    public static final int accessibility_custom_action_23 = 2131361827;

    public static final int accessibility_custom_action_24 = 2131361828;

    public static final int accessibility_custom_action_25 = 2131361829;

    public static final int accessibility_custom_action_26 = 2131361830;

    public static final int accessibility_custom_action_27 = 2131361831;

    public static final int accessibility_custom_action_28 = 2131361832;

    public static final int accessibility_custom_action_29 = 2131361833;

    public static final int accessibility_custom_action_3 = 2131361834;

    public static final int accessibility_custom_action_30 = 2131361835;

    public static final int accessibility_custom_action_31 = 2131361836;

    public static final int accessibility_custom_action_4 = 2131361837;

    public static final int accessibility_custom_action_5 = 2131361838;

    public static final int accessibility_custom_action_6 = 2131361839;

    public static final int accessibility_custom_action_7 = 2131361840;

    public static final int accessibility_custom_action_8 = 2131361841;

    public static final int accessibility_custom_action_9 = 2131361842;

    public static final int action_container = 2131361857;

    public static final int action_divider = 2131361860;

    public static final int action_image = 2131361861;

    public static final int action_text = 2131361870;

    public static final int actions = 2131361871;

    public static final int async = 2131361937;

    public static final int blocking = 2131361984;

    public static final int chronometer = 2131362078;

    public static final int dialog_button = 2131362189;

    public static final int forever = 2131362357;

    public static final int icon = 2131362427;

    public static final int icon_group = 2131362430;

    public static final int info = 2131362461;

    public static final int italic = 2131362480;

    public static final int line1 = 2131362507;

    public static final int line3 = 2131362508;

    public static final int normal = 2131362686;

    public static final int notification_background = 2131362699;

    public static final int notification_main_column = 2131362701;

    public static final int notification_main_column_container = 2131362702;

    public static final int right_icon = 2131362899;

    public static final int right_side = 2131362901;

    public static final int tag_accessibility_actions = 2131363122;

    public static final int tag_accessibility_clickable_spans = 2131363123;

    public static final int tag_accessibility_heading = 2131363124;

    public static final int tag_accessibility_pane_title = 2131363125;

    public static final int tag_on_apply_window_listener = 2131363127;

    public static final int tag_on_receive_content_listener = 2131363128;

    public static final int tag_on_receive_content_mime_types = 2131363129;

    public static final int tag_screen_reader_focusable = 2131363130;

    public static final int tag_state_description = 2131363131;

    public static final int tag_transition_group = 2131363133;

    public static final int tag_unhandled_key_event_manager = 2131363134;

    public static final int tag_unhandled_key_listeners = 2131363135;

    public static final int tag_window_insets_animation_callback = 2131363136;

    public static final int text = 2131363139;

    public static final int text2 = 2131363140;

    public static final int time = 2131363167;

    public static final int title = 2131363174;

    public static final int view_tree_lifecycle_owner = 2131363283;

    private id() {
    }
  }

  public static final class integer {

    public static final int status_bar_notification_info_maxnum = 2131427430;

    private integer() {
    }
  }

  public static final class layout {

    public static final int custom_dialog = 2131558494;

    public static final int notification_action = 2131558788;

    public static final int notification_action_tombstone = 2131558789;

    public static final int notification_template_custom_big = 2131558790;

    public static final int notification_template_icon_group = 2131558791;

    public static final int notification_template_part_chronometer = 2131558792;

    public static final int notification_template_part_time = 2131558793;

    private layout() {
    }
  }

  public static final class string {

    public static final int androidx_startup = 2131951803;

    public static final int status_bar_notification_info_overflow = 2131954597;

    private string() {
    }
  }

  public static final class style {

    public static final int TextAppearance_Compat_Notification = 2132017887;

    public static final int TextAppearance_Compat_Notification_Info = 2132017888;

    public static final int TextAppearance_Compat_Notification_Line2 = 2132017889;

    public static final int TextAppearance_Compat_Notification_Time = 2132017890;

    public static final int TextAppearance_Compat_Notification_Title = 2132017891;

    public static final int Widget_Compat_NotificationActionContainer = 2132018460;

    public static final int Widget_Compat_NotificationActionText = 2132018461;

    private style() {
    }
  }

  public static final class styleable {

    public static final int Capability_queryPatterns = 0x0000;

    public static final int Capability_shortcutMatchRequired = 0x0001;

    public static final int ColorStateListItem_alpha = 0x0003;

    public static final int ColorStateListItem_android_alpha = 0x0001;

    public static final int ColorStateListItem_android_color = 0x0000;

    public static final int ColorStateListItem_android_lStar = 0x0002;

    public static final int ColorStateListItem_lStar = 0x0004;

    public static final int FontFamilyFont_android_font = 0x0000;

    public static final int FontFamilyFont_android_fontStyle = 0x0002;

    public static final int FontFamilyFont_android_fontVariationSettings = 0x0004;

    public static final int FontFamilyFont_android_fontWeight = 0x0001;

    public static final int FontFamilyFont_android_ttcIndex = 0x0003;

    public static final int FontFamilyFont_font = 0x0005;

    public static final int FontFamilyFont_fontStyle = 0x0006;

    public static final int FontFamilyFont_fontVariationSettings = 0x0007;

    public static final int FontFamilyFont_fontWeight = 0x0008;

    public static final int FontFamilyFont_ttcIndex = 0x0009;

    public static final int FontFamily_fontProviderAuthority = 0x0000;

    public static final int FontFamily_fontProviderCerts = 0x0001;

    public static final int FontFamily_fontProviderFallbackQuery = 0x0002;

    public static final int FontFamily_fontProviderFetchStrategy = 0x0003;

    public static final int FontFamily_fontProviderFetchTimeout = 0x0004;

    public static final int FontFamily_fontProviderPackage = 0x0005;

    public static final int FontFamily_fontProviderQuery = 0x0006;

    public static final int FontFamily_fontProviderSystemFontFamily = 0x0007;

    public static final int GradientColorItem_android_color = 0x0000;

    public static final int GradientColorItem_android_offset = 0x0001;

    public static final int GradientColor_android_centerColor = 0x0007;

    public static final int GradientColor_android_centerX = 0x0003;

    public static final int GradientColor_android_centerY = 0x0004;

    public static final int GradientColor_android_endColor = 0x0001;

    public static final int GradientColor_android_endX = 0x000a;

    public static final int GradientColor_android_endY = 0x000b;

    public static final int GradientColor_android_gradientRadius = 0x0005;

    public static final int GradientColor_android_startColor = 0x0000;

    public static final int GradientColor_android_startX = 0x0008;

    public static final int GradientColor_android_startY = 0x0009;

    public static final int GradientColor_android_tileMode = 0x0006;

    public static final int GradientColor_android_type = 0x0002;

    public static final int[] Capability = {
      2130969830, 2130969934
    };

    public static final int[] ColorStateListItem = {
      16843173, 16843551, 16844359, 2130968642, 2130969419
    };

    public static final int[] FontFamily = {
      2130969243, 2130969244, 2130969245, 2130969246, 2130969247,
      2130969248, 2130969249, 2130969250
    };

    public static final int[] FontFamilyFont = {
      16844082, 16844083, 16844095, 16844143, 16844144,
      2130969241, 2130969251, 2130969252, 2130969253, 2130970270
    };

    public static final int[] GradientColor = {
      16843165, 16843166, 16843169, 16843170, 16843171,
      16843172, 16843265, 16843275, 16844048, 16844049,
      16844050, 16844051
    };

    public static final int[] GradientColorItem = {
      16843173, 16844052
    };

    private styleable() {
    }
  }
}
