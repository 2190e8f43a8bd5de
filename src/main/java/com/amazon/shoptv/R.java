package com.amazon.shoptv;

// Styleable attribute indices and attribute-id arrays.
public final class R {
  public static final class styleable {

    public static final int AspectLockedImageView_aspect = 0;
    public static final int AutoViewAnimator_child_layout_id = 0;
    public static final int AutoViewAnimator_child_text_ids = 1;
    public static final int AutoViewAnimator_child_text_values_array = 2;
    public static final int AutoViewAnimator_switch_views_period = 3;
    public static final int CarouselView_bottom_fading_edge_constant_strength = 39;
    public static final int CarouselView_constant_spacing = 28;
    public static final int CarouselView_content_size = 13;
    public static final int CarouselView_enable_bump_at_end = 36;
    public static final int CarouselView_enable_bump_at_start = 4;
    public static final int CarouselView_enable_long_scroll = 3;
    public static final int CarouselView_flex_padding_end_selected = 9;
    public static final int CarouselView_flex_padding_end_unselected = 11;
    public static final int CarouselView_flex_padding_start_selected = 8;
    public static final int CarouselView_flex_padding_start_unselected = 10;
    public static final int CarouselView_ignore_carousel_focus_scale = 31;
    public static final int CarouselView_ignore_focus_scale = 30;
    public static final int CarouselView_jumping_allowed = 25;
    public static final int CarouselView_keep_left_aligned = 34;
    public static final int CarouselView_left_fading_edge_constant_strength = 35;
    public static final int CarouselView_list_end_padding = 22;
    public static final int CarouselView_list_start_padding = 21;
    public static final int CarouselView_long_scroll_selector_target_offset = 23;
    public static final int CarouselView_long_scroll_speed = 5;
    public static final int CarouselView_long_scroll_threshold = 7;
    public static final int CarouselView_long_scroll_transition_duration = 6;
    public static final int CarouselView_minSpacing = 16;
    public static final int CarouselView_name = 1;
    public static final int CarouselView_no_recycle = 29;
    public static final int CarouselView_orientation = 0;
    public static final int CarouselView_resizing_children = 24;
    public static final int CarouselView_right_fading_edge_constant_strength = 37;
    public static final int CarouselView_scale_animated = 27;
    public static final int CarouselView_scale_duration = 26;
    public static final int CarouselView_scale_view_id = 32;
    public static final int CarouselView_selected_item_scale = 17;
    public static final int CarouselView_selected_item_spacing = 15;
    public static final int CarouselView_selection_alignment = 19;
    public static final int CarouselView_selection_offset = 20;
    public static final int CarouselView_spacing = 14;
    public static final int CarouselView_stop_animation_on_enter = 33;
    public static final int CarouselView_tap_scroll_duration = 2;
    public static final int CarouselView_top_fading_edge_constant_strength = 38;
    public static final int CarouselView_unselected_item_scale = 18;
    public static final int CarouselView_v_scale_origin = 12;
    public static final int ClickAnimation_click_background = 0;
    public static final int DetailTextureVideoView_maxHeight = 1;
    public static final int DetailTextureVideoView_maxWidth = 0;
    public static final int EllipsizedTextView_guillemetDrawable = 0;
    public static final int EllipsizedTextView_readDialogHeight = 2;
    public static final int EllipsizedTextView_readDialogWidth = 1;
    public static final int FontableButton_font = 0;
    public static final int FontableButton_shadow_mode = 1;
    public static final int FontableTextView_android_shadowColor = 0;
    public static final int FontableTextView_delimitedText = 3;
    public static final int FontableTextView_font = 1;
    public static final int FontableTextView_textShadow = 2;
    public static final int FontableToggleButton_font = 0;
    public static final int GradientText_bottomColor = 2;
    public static final int GradientText_font = 0;
    public static final int GradientText_gradientType = 1;
    public static final int GradientText_xLineOffset = 3;
    public static final int IconTextView_android_text = 1;
    public static final int IconTextView_android_textSize = 0;
    public static final int IconTextView_font = 2;
    public static final int IconTextView_textPaddingTop = 3;
    public static final int Keyboard_DateTimePickerKeypad_android_background = 2;
    public static final int Keyboard_DateTimePickerKeypad_android_textColor = 1;
    public static final int Keyboard_DateTimePickerKeypad_android_textSize = 0;
    public static final int Keyboard_DateTimePickerKeypad_font = 4;
    public static final int Keyboard_DateTimePickerKeypad_pickerTitleAlignment = 5;
    public static final int Keyboard_DateTimePickerKeypad_pickerValueAlignment = 6;
    public static final int Keyboard_DateTimePickerKeypad_spacing = 3;
    public static final int Keyboard_ExtraKeypad_keypadClass = 0;
    public static final int Keyboard_HeaderFooter_android_background = 2;
    public static final int Keyboard_HeaderFooter_android_height = 3;
    public static final int Keyboard_HeaderFooter_android_textColor = 1;
    public static final int Keyboard_HeaderFooter_android_textSize = 0;
    public static final int Keyboard_HeaderFooter_android_width = 4;
    public static final int Keyboard_HeaderFooter_font = 6;
    public static final int Keyboard_HeaderFooter_formCountColor = 9;
    public static final int Keyboard_HeaderFooter_formCurentColor = 8;
    public static final int Keyboard_HeaderFooter_outsideKeyboard = 11;
    public static final int Keyboard_HeaderFooter_simpleAlignment = 10;
    public static final int Keyboard_HeaderFooter_simpleTextAlignment = 7;
    public static final int Keyboard_HeaderFooter_spacing = 5;
    public static final int Keyboard_Include_android_src = 0;
    public static final int Keyboard_InformationKeypad_android_textColor = 1;
    public static final int Keyboard_InformationKeypad_android_textSize = 0;
    public static final int Keyboard_InformationKeypad_font = 3;
    public static final int Keyboard_InformationKeypad_imageHeight = 9;
    public static final int Keyboard_InformationKeypad_imageHorizontalPosition = 10;
    public static final int Keyboard_InformationKeypad_imageVerticalPosition = 11;
    public static final int Keyboard_InformationKeypad_imageWidth = 8;
    public static final int Keyboard_InformationKeypad_layoutDirection = 4;
    public static final int Keyboard_InformationKeypad_layoutOrder = 5;
    public static final int Keyboard_InformationKeypad_spacing = 2;
    public static final int Keyboard_InformationKeypad_textAlignment = 6;
    public static final int Keyboard_InformationKeypad_textVerticalPosition = 7;
    public static final int Keyboard_InputField_charCount = 1;
    public static final int Keyboard_InputField_concealMark = 0;
    public static final int Keyboard_Key_alwaysAcceptShortcut = 20;
    public static final int Keyboard_Key_android_singleLine = 0;
    public static final int Keyboard_Key_codes = 4;
    public static final int Keyboard_Key_firstFocus = 19;
    public static final int Keyboard_Key_focusOnHighlight = 17;
    public static final int Keyboard_Key_font = 1;
    public static final int Keyboard_Key_horizontalGap = 14;
    public static final int Keyboard_Key_isRepeatable = 16;
    public static final int Keyboard_Key_keyBackground = 10;
    public static final int Keyboard_Key_keyHeight = 13;
    public static final int Keyboard_Key_keyIcon = 11;
    public static final int Keyboard_Key_keyIconAlignment = 21;
    public static final int Keyboard_Key_keyLabel = 6;
    public static final int Keyboard_Key_keyLabelColor = 8;
    public static final int Keyboard_Key_keyLabelSize = 7;
    public static final int Keyboard_Key_keyOutputText = 9;
    public static final int Keyboard_Key_keyPadding = 15;
    public static final int Keyboard_Key_keyType = 3;
    public static final int Keyboard_Key_keyWidth = 12;
    public static final int Keyboard_Key_shortcut = 5;
    public static final int Keyboard_Key_simpleTextAlignment = 2;
    public static final int Keyboard_Key_targetFocus = 18;
    public static final int Keyboard_Row_fillingAlignment = 0;
    public static final int Keyboard_Row_verticalGap = 1;
    public static final int Keyboard_SelectionKeypad_android_background = 2;
    public static final int Keyboard_SelectionKeypad_android_textColor = 1;
    public static final int Keyboard_SelectionKeypad_android_textSize = 0;
    public static final int Keyboard_SelectionKeypad_font = 4;
    public static final int Keyboard_SelectionKeypad_selectionIcon = 5;
    public static final int Keyboard_SelectionKeypad_spacing = 3;
    public static final int Keyboard_android_background = 0;
    public static final int Keyboard_keyboardMode = 2;
    public static final int Keyboard_layoutType = 1;
    public static final int Keyboard_padding = 4;
    public static final int Keyboard_paddingBottom = 8;
    public static final int Keyboard_paddingLeft = 5;
    public static final int Keyboard_paddingRight = 7;
    public static final int Keyboard_paddingTop = 6;
    public static final int Keyboard_wrapFocus = 3;
    public static final int MarqueeTextView_easeOutWidth = 6;
    public static final int MarqueeTextView_leftEdgeFadeWidth = 2;
    public static final int MarqueeTextView_pixelsPerSec = 0;
    public static final int MarqueeTextView_repeatLimit = 4;
    public static final int MarqueeTextView_rightEdgeFadeWidth = 3;
    public static final int MarqueeTextView_scrollPauseTime = 5;
    public static final int MarqueeTextView_scrollSpacing = 1;
    public static final int ShimmerTextView_shimmerColor = 0;
    public static final int ShimmerTextView_startAnimating = 1;
    public static final int Theme_checkBoxPreferenceStyle = 5;
    public static final int Theme_dialogPreferenceStyle = 7;
    public static final int Theme_editTextPreferenceStyle = 8;
    public static final int Theme_preferenceCategoryStyle = 2;
    public static final int Theme_preferenceFragmentStyle = 1;
    public static final int Theme_preferenceFrameLayoutStyle = 13;
    public static final int Theme_preferenceInformationStyle = 4;
    public static final int Theme_preferenceLayoutChild = 10;
    public static final int Theme_preferencePanelStyle = 11;
    public static final int Theme_preferenceScreenStyle = 0;
    public static final int Theme_preferenceStyle = 3;
    public static final int Theme_ringtonePreferenceStyle = 9;
    public static final int Theme_switchPreferenceStyle = 12;
    public static final int Theme_yesNoPreferenceStyle = 6;
    public static final int headerFooterState_state_empty = 1;
    public static final int headerFooterState_state_error = 0;
    public static final int progressState_state_current = 1;
    public static final int progressState_state_visited = 0;

    public static final int[] AspectLockedImageView = {0x7f01008c
    };
    public static final int[] AutoViewAnimator = {
        0x7f010045, 0x7f010046, 0x7f010047, 0x7f010048
    };
    public static final int[] CarouselView = {
        0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 
        0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 
        0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 
        0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 
        0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 
        0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017, 
        0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 
        0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 
        0x7f010020, 0x7f010021, 0x7f010022, 0x7f010027, 
        0x7f010049, 0x7f010085, 0x7f010086, 0x7f010087
    };
    public static final int[] ClickAnimation = {
        0x7f010088
    };
    public static final int[] DetailTextureVideoView = {
        0x7f01008a, 0x7f01008b
    };
    public static final int[] EllipsizedTextView = {
        0x7f01003c, 0x7f01003d, 0x7f01003e
    };
    public static final int[] FontableButton = {
        0x7f010024, 0x7f010026
    };
    public static final int[] FontableTextView = {
        0x01010161, 0x7f010024, 0x7f010025, 0x7f010082
    };
    public static final int[] FontableToggleButton = {
        0x7f010024
    };
    public static final int[] GradientText = {
        0x7f010024, 0x7f01003f, 0x7f010040, 0x7f010041
    };
    public static final int[] IconTextView = {
        0x01010095, 0x0101014f, 0x7f010024, 0x7f010042
    };
    public static final int[] Keyboard = {
        0x010100d4, 0x7f01004b, 0x7f01004c, 0x7f01004d, 
        0x7f01004e, 0x7f01004f, 0x7f010050, 0x7f010051, 
        0x7f010052
    };
    public static final int[] Keyboard_DateTimePickerKeypad = {
        0x01010095, 0x01010098, 0x010100d4, 0x7f01000e, 
        0x7f010024, 0x7f010083, 0x7f010084
    };
    public static final int[] Keyboard_ExtraKeypad = {
        0x7f010059
    };
    public static final int[] Keyboard_HeaderFooter = {
        0x01010095, 0x01010098, 0x010100d4, 0x01010155, 
        0x01010159, 0x7f01000e, 0x7f010024, 0x7f01004a, 
        0x7f010053, 0x7f010054, 0x7f010055, 0x7f010056
    };
    public static final int[] Keyboard_Include = {
        0x01010119
    };
    public static final int[] Keyboard_InformationKeypad = {
        0x01010095, 0x01010098, 0x7f01000e, 0x7f010024, 
        0x7f01006f, 0x7f010070, 0x7f010071, 0x7f010072, 
        0x7f010073, 0x7f010074, 0x7f010075, 0x7f010076
    };
    public static final int[] Keyboard_InputField = {
        0x7f010057, 0x7f010058
    };
    public static final int[] Keyboard_Key = {
        0x0101015d, 0x7f010024, 0x7f01004a, 0x7f01005c, 
        0x7f01005d, 0x7f01005e, 0x7f01005f, 0x7f010060, 
        0x7f010061, 0x7f010062, 0x7f010063, 0x7f010064, 
        0x7f010065, 0x7f010066, 0x7f010067, 0x7f010068, 
        0x7f010069, 0x7f01006a, 0x7f01006b, 0x7f01006c, 
        0x7f01006d, 0x7f010089
    };
    public static final int[] Keyboard_Row = {
        0x7f01005a, 0x7f01005b
    };
    public static final int[] Keyboard_SelectionKeypad = {
        0x01010095, 0x01010098, 0x010100d4, 0x7f01000e, 
        0x7f010024, 0x7f01006e
    };
    public static final int[] MarqueeTextView = {
        0x7f01007b, 0x7f01007c, 0x7f01007d, 0x7f01007e, 
        0x7f01007f, 0x7f010080, 0x7f010081
    };
    public static final int[] ShimmerTextView = {
        0x7f010043, 0x7f010044
    };
    public static final int[] Theme = {
        0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031, 
        0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035, 
        0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039, 
        0x7f01003a, 0x7f01003b
    };
    public static final int[] headerFooterState = {
        0x7f010079, 0x7f01007a
    };
    public static final int[] progressState = {
        0x7f010077, 0x7f010078
    };
  }
}
