package android.arch.paging.runtime;

public final class R {
	public static final class attr {
		public static final int fastScrollEnabled = 0x7f03009b;
		public static final int fastScrollHorizontalThumbDrawable = 0x7f03009c;
		public static final int fastScrollHorizontalTrackDrawable = 0x7f03009d;
		public static final int fastScrollVerticalThumbDrawable = 0x7f03009e;
		public static final int fastScrollVerticalTrackDrawable = 0x7f03009f;
		public static final int font = 0x7f0300a0;
		public static final int fontProviderAuthority = 0x7f0300a2;
		public static final int fontProviderCerts = 0x7f0300a3;
		public static final int fontProviderFetchStrategy = 0x7f0300a4;
		public static final int fontProviderFetchTimeout = 0x7f0300a5;
		public static final int fontProviderPackage = 0x7f0300a6;
		public static final int fontProviderQuery = 0x7f0300a7;
		public static final int fontStyle = 0x7f0300a8;
		public static final int fontWeight = 0x7f0300a9;
		public static final int layoutManager = 0x7f0300c7;
		public static final int reverseLayout = 0x7f03012d;
		public static final int spanCount = 0x7f03013d;
		public static final int stackFromEnd = 0x7f030143;
	}
	public static final class bool {
		public static final int abc_action_bar_embed_tabs = 0x7f040000;
	}
	public static final class color {
		public static final int notification_action_color_filter = 0x7f05005a;
		public static final int notification_icon_bg_color = 0x7f05005b;
		public static final int ripple_material_light = 0x7f050066;
		public static final int secondary_text_default_material_light = 0x7f050068;
	}
	public static final class dimen {
		public static final int compat_button_inset_horizontal_material = 0x7f06004d;
		public static final int compat_button_inset_vertical_material = 0x7f06004e;
		public static final int compat_button_padding_horizontal_material = 0x7f06004f;
		public static final int compat_button_padding_vertical_material = 0x7f060050;
		public static final int compat_control_corner_material = 0x7f060051;
		public static final int fastscroll_default_thickness = 0x7f06007a;
		public static final int fastscroll_margin = 0x7f06007b;
		public static final int fastscroll_minimum_range = 0x7f06007c;
		public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f060084;
		public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f060085;
		public static final int item_touch_helper_swipe_escape_velocity = 0x7f060086;
		public static final int notification_action_icon_size = 0x7f060087;
		public static final int notification_action_text_size = 0x7f060088;
		public static final int notification_big_circle_margin = 0x7f060089;
		public static final int notification_content_margin_start = 0x7f06008a;
		public static final int notification_large_icon_height = 0x7f06008b;
		public static final int notification_large_icon_width = 0x7f06008c;
		public static final int notification_main_column_padding_top = 0x7f06008d;
		public static final int notification_media_narrow_margin = 0x7f06008e;
		public static final int notification_right_icon_size = 0x7f06008f;
		public static final int notification_right_side_padding_top = 0x7f060090;
		public static final int notification_small_icon_background_padding = 0x7f060091;
		public static final int notification_small_icon_size_as_large = 0x7f060092;
		public static final int notification_subtext_size = 0x7f060093;
		public static final int notification_top_pad = 0x7f060094;
		public static final int notification_top_pad_large_text = 0x7f060095;
	}
	public static final class drawable {
		public static final int notification_action_background = 0x7f07008a;
		public static final int notification_bg = 0x7f07008b;
		public static final int notification_bg_low = 0x7f07008c;
		public static final int notification_bg_low_normal = 0x7f07008d;
		public static final int notification_bg_low_pressed = 0x7f07008e;
		public static final int notification_bg_normal = 0x7f07008f;
		public static final int notification_bg_normal_pressed = 0x7f070090;
		public static final int notification_icon_background = 0x7f070091;
		public static final int notification_template_icon_bg = 0x7f070092;
		public static final int notification_template_icon_low_bg = 0x7f070093;
		public static final int notification_tile_bg = 0x7f070094;
		public static final int notify_panel_notification_icon_bg = 0x7f070095;
	}
	public static final class id {
		public static final int action_container = 0x7f08000e;
		public static final int action_divider = 0x7f080010;
		public static final int action_image = 0x7f080011;
		public static final int action_text = 0x7f080017;
		public static final int actions = 0x7f080018;
		public static final int async = 0x7f080021;
		public static final int blocking = 0x7f080025;
		public static final int chronometer = 0x7f080031;
		public static final int forever = 0x7f080051;
		public static final int icon = 0x7f080055;
		public static final int icon_group = 0x7f080056;
		public static final int info = 0x7f08005b;
		public static final int italic = 0x7f08005c;
		public static final int item_touch_helper_previous_elevation = 0x7f080062;
		public static final int line1 = 0x7f080069;
		public static final int line3 = 0x7f08006a;
		public static final int normal = 0x7f08007d;
		public static final int notification_background = 0x7f08007e;
		public static final int notification_main_column = 0x7f08007f;
		public static final int notification_main_column_container = 0x7f080080;
		public static final int right_icon = 0x7f080090;
		public static final int right_side = 0x7f080091;
		public static final int text = 0x7f0800c1;
		public static final int text2 = 0x7f0800c2;
		public static final int time = 0x7f0800ca;
		public static final int title = 0x7f0800cb;
	}
	public static final class integer {
		public static final int status_bar_notification_info_maxnum = 0x7f09000a;
	}
	public static final class layout {
		public static final int notification_action = 0x7f0a0036;
		public static final int notification_action_tombstone = 0x7f0a0037;
		public static final int notification_template_custom_big = 0x7f0a003e;
		public static final int notification_template_icon_group = 0x7f0a003f;
		public static final int notification_template_part_chronometer = 0x7f0a0043;
		public static final int notification_template_part_time = 0x7f0a0044;
	}
	public static final class string {
		public static final int status_bar_notification_info_overflow = 0x7f0c004c;
	}
	public static final class style {
		public static final int TextAppearance_Compat_Notification = 0x7f0d0103;
		public static final int TextAppearance_Compat_Notification_Info = 0x7f0d0104;
		public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0d0106;
		public static final int TextAppearance_Compat_Notification_Time = 0x7f0d0109;
		public static final int TextAppearance_Compat_Notification_Title = 0x7f0d010b;
		public static final int Widget_Compat_NotificationActionContainer = 0x7f0d0182;
		public static final int Widget_Compat_NotificationActionText = 0x7f0d0183;
	}
	public static final class styleable {
		public static final int[] FontFamily = {
			0x7f0300a2, 0x7f0300a3, 0x7f0300a4, 0x7f0300a5,
			0x7f0300a6, 0x7f0300a7
		};
		public static final int FontFamilyFont_font = 0;
		public static final int FontFamilyFont_fontStyle = 1;
		public static final int FontFamilyFont_fontWeight = 2;
		public static final int[] FontFamilyFont = {
			0x7f0300a0, 0x7f0300a8, 0x7f0300a9
		};
		public static final int FontFamily_fontProviderAuthority = 0;
		public static final int FontFamily_fontProviderCerts = 1;
		public static final int FontFamily_fontProviderFetchStrategy = 2;
		public static final int FontFamily_fontProviderFetchTimeout = 3;
		public static final int FontFamily_fontProviderPackage = 4;
		public static final int FontFamily_fontProviderQuery = 5;
		public static final int[] RecyclerView = {
			0x010100c4, 0x010100f1, 0x7f03009b, 0x7f03009c,
			0x7f03009d, 0x7f03009e, 0x7f03009f, 0x7f0300c7,
			0x7f03012d, 0x7f03013d, 0x7f030143
		};
		public static final int RecyclerView_android_orientation = 0;
		public static final int RecyclerView_android_descendantFocusability = 1;
		public static final int RecyclerView_fastScrollEnabled = 2;
		public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
		public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
		public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
		public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
		public static final int RecyclerView_layoutManager = 7;
		public static final int RecyclerView_reverseLayout = 8;
		public static final int RecyclerView_spanCount = 9;
		public static final int RecyclerView_stackFromEnd = 10;
	}
}
