package fr.ixsator.mapwrapperlib;

public final class R
{

	public static final class integer
	{

		public static final int status_bar_notification_info_maxnum = 0x7f0c00d8;
		public static final int google_play_services_version = 0x7f0c00be;
		public static final int abc_config_activityDefaultDur = 0x7f0c0004;
		public static final int abc_config_activityShortDur = 0x7f0c0005;
		public static final int cancel_button_image_alpha = 0x7f0c0011;
		public static final int default_dynamic_marker_animation_time_offset;
		public static final int default_move_camera_animation_duration;

		static
		{
			default_dynamic_marker_animation_time_offset = 0x7f0c0060;
			default_move_camera_animation_duration = 0x7f0c0062;
		}

	}
}
