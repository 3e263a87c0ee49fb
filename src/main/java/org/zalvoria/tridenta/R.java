package org.zalvoria.tridenta;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int shortcut_background_color = 0x7f05004f;

    public static final int shortcut_foreground_color = 0x7f050050;
  }

  public static final class drawable {
    private drawable() {}

    public static final int areas = 0x7f070056;

    public static final int fdroid = 0x7f07005f;

    public static final int ic_round_find_in_page_24 = 0x7f070060;

    public static final int ic_round_refresh_24 = 0x7f070062;

    public static final int mindshub = 0x7f070061;

    public static final int shortcut_background = 0x7f07006f;

    public static final int shortcut_lines = 0x7f070070;

    public static final int shortcut_stops = 0x7f070071;

    public static final int shortcut_suburban = 0x7f070072;

    public static final int shortcut_urban = 0x7f070073;

    public static final int zalvoria = 0x7f070074;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0c0000;

    public static final int ic_launcher_background = 0x7f0c0001;

    public static final int ic_launcher_foreground = 0x7f0c0002;
  }

  public static final class string {
    private string() {}

    public static final int about = 0x7f0d001b;

    public static final int accessible = 0x7f0d001c;

    public static final int add_shortcut_info = 0x7f0d001d;

    public static final int all_lines = 0x7f0d001e;

    public static final int app_description = 0x7f0d0020;

    public static final int app_name = 0x7f0d0021;

    public static final int area_funicular = 0x7f0d0022;

    public static final int area_railway = 0x7f0d0023;

    public static final int area_suburban1 = 0x7f0d0024;

    public static final int area_suburban2 = 0x7f0d0025;

    public static final int area_suburban3 = 0x7f0d0026;

    public static final int area_suburban4 = 0x7f0d0027;

    public static final int area_suburban5 = 0x7f0d0028;

    public static final int area_suburban6 = 0x7f0d0029;

    public static final int area_urban_alto_garda = 0x7f0d002a;

    public static final int area_urban_pergine = 0x7f0d002b;

    public static final int area_urban_rovereto = 0x7f0d002c;

    public static final int area_urban_trento = 0x7f0d002d;

    public static final int author = 0x7f0d002e;

    public static final int author_description = 0x7f0d002f;

    public static final int author_view_profile = 0x7f0d0030;

    public static final int back = 0x7f0d0031;

    public static final int backward = 0x7f0d0032;

    public static final int choose_date_time = 0x7f0d0033;

    public static final int clear = 0x7f0d0034;

    public static final int copy_to_clipboard = 0x7f0d0039;

    public static final int early = 0x7f0d003e;

    public static final int error = 0x7f0d003f;

    public static final int favorite = 0x7f0d0042;

    public static final int favorites = 0x7f0d0043;

    public static final int fdroid = 0x7f0d0044;

    public static final int fdroid_description = 0x7f0d0045;

    public static final int find_out_more = 0x7f0d0046;

    public static final int forward = 0x7f0d0047;

    public static final int forward_and_backward = 0x7f0d0048;

    public static final int found_a_bug = 0x7f0d0049;

    public static final int found_a_bug_description = 0x7f0d004a;

    public static final int found_a_bug_open_issue = 0x7f0d004b;

    public static final int history = 0x7f0d004c;

    public static final int last_update = 0x7f0d004f;

    public static final int late = 0x7f0d0050;

    public static final int lines = 0x7f0d0051;

    public static final int logs = 0x7f0d0052;

    public static final int map_of_trentino = 0x7f0d0053;

    public static final int mindshub = 0x7f0d0054;

    public static final int mindshub_description = 0x7f0d0055;

    public static final int navigation_drawer = 0x7f0d0056;

    public static final int news_and_warnings = 0x7f0d0058;

    public static final int next = 0x7f0d0059;

    public static final int no_browser_available = 0x7f0d005a;

    public static final int no_date_time_information = 0x7f0d005b;

    public static final int no_trip_found = 0x7f0d005c;

    public static final int no_trip_found_description = 0x7f0d005d;

    public static final int no_update = 0x7f0d005e;

    public static final int on_time = 0x7f0d0063;

    public static final int open = 0x7f0d0064;

    public static final int previous = 0x7f0d0066;

    public static final int reload = 0x7f0d0069;

    public static final int retry = 0x7f0d006a;

    public static final int search = 0x7f0d006b;

    public static final int search_stop_hint = 0x7f0d006d;

    public static final int select_area = 0x7f0d006e;

    public static final int selected_area = 0x7f0d0070;

    public static final int service_type_date_range = 0x7f0d0071;

    public static final int short_minute_format = 0x7f0d0072;

    public static final int stops = 0x7f0d0074;

    public static final int suburban = 0x7f0d0075;

    public static final int trips_for_line = 0x7f0d0079;

    public static final int urban = 0x7f0d007a;

    public static final int view_logs = 0x7f0d007c;

    public static final int view_on_github = 0x7f0d007d;
  }

  public static final class style {
    private style() {}

    public static final int Theme_Tridenta = 0x7f0e012c;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f100000;

    public static final int data_extraction_rules = 0x7f100001;

    public static final int shortcuts = 0x7f100002;
  }
}
