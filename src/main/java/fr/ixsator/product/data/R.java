package fr.ixsator.product.data;

public final class R {
    public final static class bool {
    
        public static final int abc_action_bar_embed_tabs=0x7f0d0000;
        public static final int generated__has_to_display_cycle_band_map_layer=0x7f0d0012;
        public static final int generated__has_to_display_cycle_path_map_layer=0x7f0d0013;
        public static final int generated__has_to_display_traffic_color_map_layer=0x7f0d0014;
        public static final int generated__has_to_display_train_map_layer=0x7f0d0015;
        public static final int generated__has_to_display_transit_map_layer=0x7f0d0016;
        public static final int generated__use_api_disrupt_v2=0x7f0d0027;
        public static final int generated__use_train_number_to_determine_variant=0x7f0d0029;
    }
    public final static class integer {
    
        public static final int cancel_button_image_alpha=0x7f0c0011;
        public static final int category_id___public_pool=0x7f0c0015;
        public static final int category_id__accommodation=0x7f0c0016;
        public static final int category_id__accommodations=0x7f0c0017;
        public static final int category_id__administration=0x7f0c0018;
        public static final int category_id__airport=0x7f0c0019;
        public static final int category_id__associate_mobility_platform=0x7f0c001a;
        public static final int category_id__bank=0x7f0c001b;
        public static final int category_id__beach=0x7f0c001c;
        public static final int category_id__bicycle_rack=0x7f0c001d;
        public static final int category_id__boat_station=0x7f0c001e;
        public static final int category_id__bus_station=0x7f0c001f;
        public static final int category_id__business_facilities=0x7f0c0020;
        public static final int category_id__camping=0x7f0c0021;
        public static final int category_id__car_sharing=0x7f0c0022;
        public static final int category_id__car_sharing_link=0x7f0c0023;
        public static final int category_id__car_sharing_park=0x7f0c0024;
        public static final int category_id__carpooling_zone=0x7f0c0025;
        public static final int category_id__city=0x7f0c0026;
        public static final int category_id__city_category=0x7f0c0027;
        public static final int category_id__commercial_agency=0x7f0c0028;
        public static final int category_id__community_service=0x7f0c0029;
        public static final int category_id__companies=0x7f0c002a;
        public static final int category_id__culture=0x7f0c002b;
        public static final int category_id__cycle_park=0x7f0c002c;
        public static final int category_id__cycle_parking=0x7f0c002d;
        public static final int category_id__cycle_rental=0x7f0c002e;
        public static final int category_id__cycle_station=0x7f0c002f;
        public static final int category_id__district=0x7f0c0030;
        public static final int category_id__educational=0x7f0c0031;
        public static final int category_id__electrical_charging_terminal=0x7f0c0032;
        public static final int category_id__enter_point=0x7f0c0033;
        public static final int category_id__entertainment=0x7f0c0034;
        public static final int category_id__error=0x7f0c0035;
        public static final int category_id__gas_station=0x7f0c0036;
        public static final int category_id__generated_airport=0x7f0c0037;
        public static final int category_id__graveyard=0x7f0c0038;
        public static final int category_id__green_p=0x7f0c0039;
        public static final int category_id__healthcare=0x7f0c003a;
        public static final int category_id__info_agency=0x7f0c003b;
        public static final int category_id__info_bus=0x7f0c003c;
        public static final int category_id__info_tourism=0x7f0c003d;
        public static final int category_id__infobus=0x7f0c003e;
        public static final int category_id__marina=0x7f0c003f;
        public static final int category_id__monument=0x7f0c0040;
        public static final int category_id__museum=0x7f0c0041;
        public static final int category_id__neighbourhood=0x7f0c0042;
        public static final int category_id__other=0x7f0c0043;
        public static final int category_id__other_services=0x7f0c0044;
        public static final int category_id__panam=0x7f0c0045;
        public static final int category_id__park_recreation=0x7f0c0046;
        public static final int category_id__park_ride=0x7f0c0047;
        public static final int category_id__parking=0x7f0c0048;
        public static final int category_id__police=0x7f0c0049;
        public static final int category_id__professional_training=0x7f0c004a;
        public static final int category_id__public_facilities=0x7f0c004b;
        public static final int category_id__public_place=0x7f0c004c;
        public static final int category_id__restaurants=0x7f0c004d;
        public static final int category_id__road=0x7f0c004e;
        public static final int category_id__sale_point=0x7f0c004f;
        public static final int category_id__self_service_bike=0x7f0c0050;
        public static final int category_id__service=0x7f0c0051;
        public static final int category_id__shopping=0x7f0c0052;
        public static final int category_id__sport=0x7f0c0053;
        public static final int category_id__switch_point=0x7f0c0054;
        public static final int category_id__tad_stop=0x7f0c0055;
        public static final int category_id__taxi=0x7f0c0056;
        public static final int category_id__taxi_terminal=0x7f0c0057;
        public static final int category_id__tourism=0x7f0c0058;
        public static final int category_id__train_station=0x7f0c0059;
        public static final int category_id__transition_point=0x7f0c005a;
        public static final int category_id__university=0x7f0c005b;
        public static final int category_id__worship=0x7f0c005c;
        public static final int category_id__zone=0x7f0c005d;
        public static final int generated__visual_map_preference_id=0x7f0c00af;
        public static final int generated__station_schedules_max_items_by_type=0x7f0c00a1;
        public static final int status_bar_notification_info_maxnum=0x7f0c00d8;
    }
    public final static class string {
    
        public static final int generated__am_pm_format=0x7f08010d;
        public static final int generated__date_format=0x7f08010e;
        public static final int generated__date_time_format=0x7f08010f;
        public static final int generated__date_time_dashes_format=0x7f08044b;
        public static final int generated__deviation_shape_color=0x7f08044c;
        public static final int generated__hour_and_minutes_format=0x7f080112;
        public static final int generated__language=0x7f080113;
        public static final int generated__timezone=0x7f080457;
        public static final int generated__time_format=0x7f080117;
        public static final int generated__traffic_disruption=0x7f080118;
        public static final int generated__year_month_day_date_format=0x7f080119;
        public static final int library_android_database_sqlcipher_author=0x7f08046a;
        public static final int library_android_database_sqlcipher_authorWebsite=0x7f08046b;
        public static final int library_android_database_sqlcipher_isOpenSource=0x7f08046c;
        public static final int library_android_database_sqlcipher_libraryDescription=0x7f08046d;
        public static final int library_android_database_sqlcipher_libraryName=0x7f08046e;
        public static final int library_android_database_sqlcipher_libraryVersion=0x7f08046f;
        public static final int library_android_database_sqlcipher_libraryWebsite=0x7f080470;
        public static final int library_android_database_sqlcipher_licenseLink=0x7f080471;
        public static final int library_android_database_sqlcipher_repositoryLink=0x7f080472;
        public static final int generated__country=0x7f08044a;
        public static final int generated__grant_type_password=0x7f08044f;
        public static final int generated__grant_type_client_credentials=0x7f08044e;
        public static final int generated__grant_type_refresh_token=0x7f080450;
        public static final int generated__scope_app_mobile=0x7f080452;
        public static final int generated__scope_user=0x7f080453;
        public static final int status_bar_notification_info_overflow=0x7f080024;
    }
    public final static class dimen {
    
        public static final int compat_button_inset_horizontal_material=0x7f0a0072;
        public static final int compat_button_inset_vertical_material=0x7f0a0073;
        public static final int compat_button_padding_horizontal_material=0x7f0a0074;
        public static final int compat_button_padding_vertical_material=0x7f0a0075;
        public static final int compat_control_corner_material=0x7f0a0076;
        public static final int generated__first_level_zoom_value=0x7f0a009c;
        public static final int generated__second_level_zoom_value=0x7f0a00a3;
        public static final int generated__third_level_zoom_value=0x7f0a00a4;
        public static final int generated__fourth_level_zoom_value=0x7f0a009d;
        public static final int generated__default_zoom_value=0x7f0a009b;
        public static final int generated__no_trip_point_zoom_type=0x7f0a00a2;
        public static final int notification_action_icon_size=0x7f0a00cb;
        public static final int notification_action_text_size=0x7f0a00cc;
        public static final int notification_big_circle_margin=0x7f0a00cd;
        public static final int notification_content_margin_start=0x7f0a002e;
        public static final int notification_large_icon_height=0x7f0a00ce;
        public static final int notification_large_icon_width=0x7f0a00cf;
        public static final int notification_main_column_padding_top=0x7f0a002f;
        public static final int notification_media_narrow_margin=0x7f0a0030;
        public static final int notification_right_icon_size=0x7f0a00d0;
        public static final int notification_right_side_padding_top=0x7f0a0029;
        public static final int notification_small_icon_background_padding=0x7f0a00d1;
        public static final int notification_small_icon_size_as_large=0x7f0a00d2;
        public static final int notification_subtext_size=0x7f0a00d3;
        public static final int notification_top_pad=0x7f0a00d4;
        public static final int notification_top_pad_large_text=0x7f0a00d5;
    }
    public final static class array {
    
        public static final int generated__transport_mode_to_remove_default_zoom=0x7f0f002b;
        public static final int generated__transport_mode_to_remove_first_level_zoom=0x7f0f002c;
        public static final int generated__transport_mode_to_remove_fourth_level_zoom=0x7f0f002d;
        public static final int generated__transport_mode_to_remove_second_level_zoom=0x7f0f002e;
        public static final int generated__transport_mode_to_remove_third_level_zoom=0x7f0f002f;
        public static final int generated__category_map_default_zoom=0x7f0f0006;
        public static final int generated__category_map_first_level_zoom=0x7f0f0007;
        public static final int generated__category_map_fourth_level_zoom=0x7f0f0008;
        public static final int generated__category_map_second_level_zoom=0x7f0f0009;
        public static final int generated__category_map_third_level_zoom=0x7f0f000a;
        public static final int generated__category_no_trip_point_zoom=0x7f0f000b;
        public static final int generated__point_type_map_default_zoom=0x7f0f0015;
        public static final int generated__point_type_map_first_level_zoom=0x7f0f0016;
        public static final int generated__point_type_map_fourth_level_zoom=0x7f0f0017;
        public static final int generated__point_type_map_second_level_zoom=0x7f0f0018;
        public static final int generated__point_type_map_third_level_zoom=0x7f0f0019;
        public static final int generated__point_type_no_trip_point_zoom=0x7f0f001a;
        public static final int generated__specific_option_for_bike=0x7f0f001c;
        public static final int generated__specific_option_for_car=0x7f0f001d;
        public static final int generated__specific_option_for_carpooling=0x7f0f001e;
        public static final int generated__specific_option_for_school=0x7f0f001f;
        public static final int generated__specific_option_for_transit=0x7f0f0020;
        public static final int generated__transport_mode_no_trip_point_zoom=0x7f0f002a;
        public static final int generated__all_transport_mode_default_value=0x7f0f0003;
        public static final int generated__all_category_default_value=0x7f0f0000;
        public static final int generated__all_traffic_disruption_default_value=0x7f0f0001;
        public static final int generated__all_transit_providers_default_value=0x7f0f0002;
    }
}
