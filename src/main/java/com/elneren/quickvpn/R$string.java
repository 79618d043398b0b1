/*
 * Gives text entries fixed int handles that callers read by name as static constants. Each field
 * is a constant variable, so its number is copied into every class compiled against it and a
 * changed value takes effect there only after recompiling. Handles rise in text order of the
 * names, capitalised names first, so related texts end up adjacent only when their names happen to
 * sort together. Some names, such as latitude, longitude, loading and prompt, also exist in R$id
 * with other numbers; both are int, so the class chosen in a reference alone decides which entry
 * is meant.
 */
package com.elneren.quickvpn;

/**
 * Final with a private constructor: only a holder for static ints.
 */
public final class R$string {
  /**
   * IpSituation (2131951616) and Selectserver (2131951617) come first because capital letters sort
   * before lower case.
   */
  public static final int IpSituation = 2131951616;

  public static final int Selectserver = 2131951617;

  public static final int abi_mismatch = 2131951645;

  public static final int add_profile = 2131951646;

  /**
   * The alert_text_ handles run from 2131951701 to 2131951708 with no break.
   */
  public static final int alert_text_no_input_gateway = 2131951701;

  public static final int alert_text_no_input_username = 2131951702;

  public static final int alert_text_no_ips = 2131951703;

  public static final int alert_text_no_proposal = 2131951704;

  public static final int alert_text_no_subnets = 2131951705;

  public static final int alert_text_nocertfound = 2131951706;

  public static final int alert_text_nocertfound_title = 2131951707;

  public static final int alert_text_out_of_range = 2131951708;

  public static final int all_app_prompt = 2131951709;

  public static final int allowed_vpn_apps_info = 2131951710;

  public static final int app_name = 2131951712;

  public static final int app_name_dev = 2131951713;

  public static final int app_no_longer_exists = 2131951714;

  public static final int available_network = 2131951746;

  public static final int bf_cbc_requires_legacy = 2131951747;

  /**
   * bits_per_second is 2131951748, kbits_per_second 2131951915, mbits_per_second 2131951964 and
   * gbits_per_second 2131951893, so the handles do not follow unit size; pick each by name when
   * choosing a unit.
   */
  public static final int bits_per_second = 2131951748;

  public static final int boost = 2131951749;

  public static final int building_configration = 2131951756;

  public static final int built_by = 2131951757;

  public static final int bypassing_firewall = 2131951758;

  public static final int cancel = 2131951759;

  public static final int cancel_connection = 2131951760;

  public static final int cancel_connection_query = 2131951761;

  public static final int cancel_desc = 2131951762;

  public static final int cancel_retry = 2131951763;

  public static final int cannotparsecert = 2131951764;

  public static final int cert_import_failed = 2131951765;

  public static final int cert_imported_successfully = 2131951766;

  /**
   * The six channel_ handles, 2131951767 to 2131951772, list the three descriptions before the
   * three names because "description" sorts before "name".
   */
  public static final int channel_description_background = 2131951767;

  public static final int channel_description_status = 2131951768;

  public static final int channel_description_userreq = 2131951769;

  public static final int channel_name_background = 2131951770;

  public static final int channel_name_status = 2131951771;

  public static final int channel_name_userreq = 2131951772;

  /**
   * city (2131951776) is a text entry; the view named tv_city in R$id is a separate handle.
   */
  public static final int city = 2131951776;

  public static final int clear = 2131951777;

  /**
   * clear_crl_cache_msg_none is a plain text entry, while clear_crl_cache_msg lives in R$plurals
   * at 2131820546.
   */
  public static final int clear_crl_cache_msg_none = 2131951778;

  public static final int clear_crl_cache_title = 2131951779;

  public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951781;

  public static final int commit = 2131951805;

  public static final int common_website = 2131951824;

  public static final int config_error_found = 2131951825;

  public static final int confirm = 2131951826;

  public static final int connect = 2131951827;

  public static final int connect_profile_question = 2131951828;

  public static final int connection_cancelled = 2131951829;

  public static final int connection_cancelled_content = 2131951830;

  /**
   * connection_failed and connection_failed_content are separate handles, 2131951831 and
   * 2131951832; the same pairing holds for connection_cancelled.
   */
  public static final int connection_failed = 2131951831;

  public static final int connection_failed_content = 2131951832;

  public static final int connection_rate_content = 2131951833;

  /**
   * The connection_title_ handles run from 2131951834 to 2131951837.
   */
  public static final int connection_title_Duration = 2131951834;

  public static final int connection_title_download = 2131951835;

  public static final int connection_title_server = 2131951836;

  public static final int connection_title_upload = 2131951837;

  public static final int copied_name = 2131951838;

  public static final int copy_profile = 2131951839;

  public static final int country = 2131951841;

  public static final int crl_cache = 2131951842;

  public static final int crtext_requested = 2131951843;

  public static final int custom_route_format_error = 2131951844;

  public static final int debug_build = 2131951845;

  public static final int default_web_client_id = 2131951846;

  public static final int delete_certificate = 2131951847;

  public static final int delete_certificate_question = 2131951848;

  public static final int delete_profile = 2131951849;

  public static final int deprecated_tls_remote = 2131951850;

  public static final int dialog_finish = 2131951851;

  public static final int dialog_proxy_title = 2131951852;

  public static final int dialog_rate_content = 2131951853;

  public static final int dialog_rate_title = 2131951854;

  public static final int dialog_refresh_title = 2131951855;

  public static final int dialog_retry_change = 2131951856;

  public static final int dialog_retry_retry = 2131951857;

  public static final int dialog_retry_title = 2131951858;

  /**
   * dialog_warnning_content and dialog_warnning_title must be referenced with exactly this
   * spelling.
   */
  public static final int dialog_warnning_content = 2131951859;

  public static final int dialog_warnning_title = 2131951860;

  public static final int disallowed_vpn_apps_info = 2131951861;

  public static final int disconnect = 2131951862;

  public static final int disconnect_active_connection = 2131951863;

  public static final int disconnect_question = 2131951864;

  public static final int dismiss = 2131951865;

  public static final int dns_add_error = 2131951866;

  public static final int dns_leak_test = 2131951867;

  public static final int dns_server_info = 2131951868;

  public static final int edit_profile = 2131951869;

  public static final int empty_log = 2131951870;

  /**
   * error (2131951871) and error_assessment_failed (2131951873) leave 2131951872 unused by any
   * field here, and error_generic (2131951878) to error_lookup_failed (2131951880) skips
   * 2131951879, so error handles can't be stepped through by adding 1.
   */
  public static final int error = 2131951871;

  public static final int error_assessment_failed = 2131951873;

  public static final int error_auth_failed = 2131951874;

  public static final int error_certificate_unavailable = 2131951875;

  public static final int error_extapp_sign = 2131951876;

  public static final int error_format = 2131951877;

  public static final int error_generic = 2131951878;

  public static final int error_lookup_failed = 2131951880;

  public static final int error_orbot_and_proxy_options = 2131951881;

  public static final int error_password_missing = 2131951882;

  public static final int error_peer_auth_failed = 2131951883;

  public static final int error_rsa_sign = 2131951884;

  public static final int error_unreachable = 2131951885;

  /**
   * facebook_app_id holds only the int handle 2131951889; like every field in this class it
   * identifies an entry rather than holding text.
   */
  public static final int facebook_app_id = 2131951889;

  public static final int gbits_per_second = 2131951893;

  public static final int gcm_defaultSenderId = 2131951894;

  public static final int getproxy_error = 2131951895;

  public static final int google_api_key = 2131951896;

  public static final int google_app_id = 2131951897;

  public static final int google_crash_reporting_api_key = 2131951898;

  public static final int google_storage_bucket = 2131951899;

  public static final int hello_blank_fragment = 2131951900;

  public static final int ignore_multicast_route = 2131951903;

  public static final int imc_state_block = 2131951904;

  public static final int imc_state_isolate = 2131951905;

  public static final int imc_state_label = 2131951906;

  public static final int import_certificate = 2131951907;

  public static final int ip_add_error = 2131951908;

  public static final int ip_address = 2131951909;

  public static final int ip_looks_like_subnet = 2131951910;

  public static final int ip_not_cidr = 2131951911;

  public static final int ipv4_format_error = 2131951912;

  public static final int jelly_keystore_alphanumeric_bug = 2131951914;

  public static final int kbits_per_second = 2131951915;

  public static final int keyChainAccessError = 2131951916;

  public static final int keychain_access = 2131951917;

  public static final int keychain_nocacert = 2131951918;

  public static final int last_openvpn_tun_config = 2131951919;

  public static final int latency = 2131951920;

  /**
   * latitude here (2131951921) is unrelated to R$id.latitude (2131362182) even though the names
   * match.
   */
  public static final int latitude = 2131951921;

  /**
   * loading is 2131951922 here and 2131362212 in R$id.
   */
  public static final int loading = 2131951922;

  public static final int local_ip_info = 2131951923;

  public static final int local_tab = 2131951924;

  public static final int log_mail_subject = 2131951925;

  public static final int log_title = 2131951926;

  /**
   * The login_ handles run from 2131951927 to 2131951930.
   */
  public static final int login_confirm = 2131951927;

  public static final int login_password = 2131951928;

  public static final int login_title = 2131951929;

  public static final int login_username = 2131951930;

  /**
   * longitude here is 2131951931; R$id.longitude is 2131362214.
   */
  public static final int longitude = 2131951931;

  public static final int main_activity_name = 2131951943;

  public static final int mbits_per_second = 2131951964;

  /**
   * menu_Select_Proxy sorts before menu_about because the capital S comes before lower-case
   * letters, giving it 2131951973.
   */
  public static final int menu_Select_Proxy = 2131951973;

  public static final int menu_about = 2131951974;

  public static final int menu_feedback = 2131951975;

  public static final int menu_privacy = 2131951976;

  public static final int menu_rate = 2131951977;

  public static final int menu_share = 2131951978;

  public static final int minidump_generated = 2131951980;

  public static final int missing_certificates = 2131951981;

  public static final int missing_tlsauth = 2131951982;

  public static final int mobile_info = 2131951983;

  public static final int nav_header_desc = 2131952043;

  public static final int netstatus = 2131952044;

  public static final int network_status = 2131952045;

  public static final int network_unavailable_tip = 2131952046;

  public static final int no_allowed_app = 2131952048;

  public static final int no_ca_cert_selected = 2131952049;

  public static final int no_certificates = 2131952050;

  public static final int no_error_found = 2131952051;

  public static final int no_keystore_cert_selected = 2131952052;

  public static final int no_net = 2131952053;

  public static final int no_orbotfound = 2131952054;

  public static final int no_profile_selected = 2131952055;

  public static final int no_profiles = 2131952056;

  public static final int no_vpn_support_image = 2131952057;

  /**
   * notifcation_title and notifcation_title_notconnect must be referenced with this exact
   * spelling.
   */
  public static final int notifcation_title = 2131952058;

  public static final int notifcation_title_notconnect = 2131952059;

  public static final int nought_alwayson_warning = 2131952060;

  public static final int official_build = 2131952061;

  public static final int one_profile_selected = 2131952069;

  public static final int opentun_no_ipaddr = 2131952070;

  public static final int openurl_requested = 2131952071;

  public static final int openvpn3_nostatickeys = 2131952072;

  public static final int openvpn3_pkcs12 = 2131952073;

  public static final int openvpn3_socksproxy = 2131952074;

  public static final int packet_loss = 2131952075;

  public static final int password = 2131952076;

  public static final int permanent_notification_description = 2131952082;

  public static final int permanent_notification_name = 2131952083;

  public static final int permission_icon_app = 2131952084;

  public static final int permission_revoked = 2131952085;

  public static final int pkcs12_file_encryption_key = 2131952086;

  public static final int power_whitelist_text = 2131952087;

  public static final int power_whitelist_title = 2131952088;

  public static final int pref_default_vpn_profile = 2131952089;

  public static final int pref_default_vpn_profile_mru = 2131952090;

  public static final int pref_power_whitelist_summary = 2131952091;

  public static final int pref_power_whitelist_title = 2131952092;

  public static final int pref_title = 2131952093;

  public static final int privacy = 2131952094;

  public static final int privacy_button = 2131952095;

  /**
   * privacy_content1 to privacy_content6 hold 2131952096 to 2131952101 and privacy_title follows
   * at 2131952102; the adjacency comes only from these literals.
   */
  public static final int privacy_content1 = 2131952096;

  public static final int privacy_content2 = 2131952097;

  public static final int privacy_content3 = 2131952098;

  public static final int privacy_content4 = 2131952099;

  public static final int privacy_content5 = 2131952100;

  public static final int privacy_content6 = 2131952101;

  public static final int privacy_title = 2131952102;

  public static final int private_key_password = 2131952103;

  public static final int profile_advanced_label = 2131952104;

  public static final int profile_ca_auto_label = 2131952105;

  public static final int profile_ca_label = 2131952106;

  public static final int profile_ca_select_certificate = 2131952107;

  public static final int profile_ca_select_certificate_label = 2131952108;

  public static final int profile_cert_alias = 2131952109;

  public static final int profile_cert_import = 2131952110;

  /**
   * In the profile_ group a _hint name sorts before its _label partner, so for example
   * profile_mtu_hint is 2131952138 and profile_mtu_label 2131952139.
   */
  public static final int profile_cert_req_hint = 2131952111;

  public static final int profile_cert_req_label = 2131952112;

  public static final int profile_dns_servers_hint = 2131952113;

  public static final int profile_dns_servers_label = 2131952114;

  public static final int profile_edit_cancel = 2131952115;

  public static final int profile_edit_import = 2131952116;

  public static final int profile_edit_save = 2131952117;

  public static final int profile_excluded_subnets_hint = 2131952118;

  public static final int profile_excluded_subnets_label = 2131952119;

  public static final int profile_gateway_hint = 2131952120;

  public static final int profile_gateway_label = 2131952121;

  public static final int profile_import = 2131952122;

  public static final int profile_import_exists = 2131952123;

  public static final int profile_import_failed = 2131952124;

  public static final int profile_import_failed_detail = 2131952125;

  public static final int profile_import_failed_host = 2131952126;

  public static final int profile_import_failed_not_found = 2131952127;

  public static final int profile_import_failed_tls = 2131952128;

  public static final int profile_import_failed_value = 2131952129;

  public static final int profile_included_subnets_hint = 2131952130;

  public static final int profile_included_subnets_label = 2131952131;

  public static final int profile_ipv6_transport_hint = 2131952132;

  public static final int profile_ipv6_transport_label = 2131952133;

  public static final int profile_label = 2131952134;

  public static final int profile_local_id_hint_cert = 2131952135;

  public static final int profile_local_id_hint_user = 2131952136;

  public static final int profile_local_id_label = 2131952137;

  public static final int profile_mtu_hint = 2131952138;

  public static final int profile_mtu_label = 2131952139;

  public static final int profile_name_hint = 2131952140;

  public static final int profile_name_hint_gateway = 2131952141;

  public static final int profile_name_label = 2131952142;

  public static final int profile_name_label_simple = 2131952143;

  public static final int profile_nat_keepalive_hint = 2131952144;

  public static final int profile_nat_keepalive_label = 2131952145;

  public static final int profile_not_found = 2131952146;

  public static final int profile_password_hint = 2131952147;

  public static final int profile_password_label = 2131952148;

  public static final int profile_port_hint = 2131952149;

  public static final int profile_port_label = 2131952150;

  public static final int profile_profile_id = 2131952151;

  public static final int profile_proposals_esp_hint = 2131952152;

  public static final int profile_proposals_esp_label = 2131952153;

  public static final int profile_proposals_ike_hint = 2131952154;

  public static final int profile_proposals_ike_label = 2131952155;

  public static final int profile_proposals_intro = 2131952156;

  public static final int profile_proposals_label = 2131952157;

  public static final int profile_remote_id_hint = 2131952158;

  public static final int profile_remote_id_hint_gateway = 2131952159;

  public static final int profile_remote_id_label = 2131952160;

  public static final int profile_rsa_pss_hint = 2131952161;

  public static final int profile_rsa_pss_label = 2131952162;

  public static final int profile_select_apps = 2131952163;

  public static final int profile_select_apps_label = 2131952164;

  public static final int profile_select_no_apps = 2131952165;

  public static final int profile_select_one_app = 2131952166;

  public static final int profile_select_x_apps = 2131952167;

  public static final int profile_show_advanced_label = 2131952168;

  public static final int profile_split_tunneling_intro = 2131952169;

  public static final int profile_split_tunneling_label = 2131952170;

  public static final int profile_split_tunnelingv4_title = 2131952171;

  public static final int profile_split_tunnelingv6_title = 2131952172;

  public static final int profile_strict_revocation_hint = 2131952173;

  public static final int profile_strict_revocation_label = 2131952174;

  public static final int profile_use_crl_hint = 2131952175;

  public static final int profile_use_crl_label = 2131952176;

  public static final int profile_use_ocsp_hint = 2131952177;

  public static final int profile_use_ocsp_label = 2131952178;

  public static final int profile_user_certificate_install = 2131952179;

  public static final int profile_user_certificate_label = 2131952180;

  public static final int profile_user_select_certificate = 2131952181;

  public static final int profile_user_select_certificate_label = 2131952182;

  public static final int profile_username_label = 2131952183;

  public static final int profile_vpn_type_label = 2131952184;

  public static final int profiles_deleted = 2131952185;

  public static final int project_id = 2131952186;

  /**
   * prompt here is 2131952187, distinct from R$id.prompt at 2131362389.
   */
  public static final int prompt = 2131952187;

  public static final int proxy_content = 2131952188;

  public static final int proxy_info = 2131952189;

  public static final int proxy_title = 2131952190;

  public static final int reconnect = 2131952191;

  public static final int reconnect_info = 2131952192;

  public static final int region = 2131952193;

  public static final int reload_trusted_certs = 2131952194;

  public static final int remediation_instructions_title = 2131952195;

  public static final int remote_no_server_selected = 2131952196;

  public static final int remote_trust = 2131952197;

  public static final int remote_warning = 2131952198;

  public static final int repair = 2131952199;

  public static final int replaces_active_connection = 2131952200;

  public static final int reread_log = 2131952201;

  public static final int retry = 2131952202;

  public static final int route_not_cidr = 2131952203;

  public static final int route_not_netip = 2131952204;

  public static final int route_rejected = 2131952205;

  public static final int routes_debug = 2131952206;

  public static final int routes_info_excl = 2131952207;

  public static final int routes_info_incl = 2131952208;

  public static final int screen_nopersistenttun = 2131952216;

  public static final int screenoff_pause = 2131952217;

  public static final int search = 2131952218;

  public static final int select_profiles = 2131952220;

  public static final int send_log = 2131952221;

  public static final int service_restarted = 2131952222;

  public static final int session_ipv4string = 2131952223;

  public static final int session_ipv6string = 2131952224;

  public static final int shortcut_profile_notfound = 2131952225;

  public static final int show_log = 2131952226;

  public static final int show_remediation_instructions = 2131952227;

  /**
   * splash_privacy, splash_privacy2 and splash_privacy3 hold 2131952228 to 2131952230.
   */
  public static final int splash_privacy = 2131952228;

  public static final int splash_privacy2 = 2131952229;

  public static final int splash_privacy3 = 2131952230;

  /**
   * The state_ handles run without a break from 2131952231 (state_add_routes) to 2131952256
   * (state_waitorbot), 26 entries in text order of the names.
   */
  public static final int state_add_routes = 2131952231;

  public static final int state_assign_ip = 2131952232;

  public static final int state_auth = 2131952233;

  public static final int state_auth_failed = 2131952234;

  public static final int state_auth_pending = 2131952235;

  public static final int state_connected = 2131952236;

  public static final int state_connecting = 2131952237;

  public static final int state_disabled = 2131952238;

  public static final int state_disconnected = 2131952239;

  public static final int state_disconnecting = 2131952240;

  public static final int state_error = 2131952241;

  public static final int state_exiting = 2131952242;

  public static final int state_get_config = 2131952243;

  public static final int state_label = 2131952244;

  public static final int state_nonetwork = 2131952245;

  public static final int state_noprocess = 2131952246;

  public static final int state_reconnecting = 2131952247;

  public static final int state_resolve = 2131952248;

  public static final int state_screenoff = 2131952249;

  public static final int state_tcp_connect = 2131952250;

  public static final int state_user_vpn_permission = 2131952251;

  public static final int state_user_vpn_permission_cancelled = 2131952252;

  public static final int state_userpause = 2131952253;

  public static final int state_wait = 2131952254;

  public static final int state_waitconnectretry = 2131952255;

  public static final int state_waitorbot = 2131952256;

  /**
   * statusline_bytecount is 2131952258, so after state_waitorbot (2131952256) the sequence skips
   * 2131952257; any mapping from a state to its handle has to name each one.
   */
  public static final int statusline_bytecount = 2131952258;

  public static final int strongswan_shortcut = 2131952259;

  public static final int switch_a_node = 2131952260;

  public static final int system_dns_connectivity = 2131952261;

  public static final int system_tab = 2131952262;

  /**
   * tile_connect, tile_default and tile_disconnect hold 2131952263 to 2131952265.
   */
  public static final int tile_connect = 2131952263;

  public static final int tile_default = 2131952264;

  public static final int tile_disconnect = 2131952265;

  public static final int tip_auto_change_protocol = 2131952266;

  public static final int title_cancel = 2131952267;

  public static final int title_state_connecting = 2131952268;

  public static final int tnc_notice_details = 2131952269;

  public static final int tnc_notice_subtitle = 2131952270;

  public static final int tnc_notice_title = 2131952271;

  public static final int trusted_certs_title = 2131952272;

  public static final int tun_error_helpful = 2131952273;

  public static final int tun_open_error = 2131952274;

  public static final int unhandled_exception = 2131952275;

  public static final int unhandled_exception_context = 2131952276;

  public static final int unknown_state = 2131952277;

  public static final int user_tab = 2131952278;

  public static final int using_proxy = 2131952279;

  /**
   * volume_byte to volume_mbyte hold 2131952280 to 2131952283 in the order byte, gbyte, kbyte,
   * mbyte, so stepping by 1 does not walk up in size.
   */
  public static final int volume_byte = 2131952280;

  public static final int volume_gbyte = 2131952281;

  public static final int volume_kbyte = 2131952282;

  public static final int volume_mbyte = 2131952283;

  public static final int vpn_connected = 2131952284;

  /**
   * vpn_not_supported and its three variants hold 2131952285 to 2131952288, with the _title
   * variant last by text order.
   */
  public static final int vpn_not_supported = 2131952285;

  public static final int vpn_not_supported_during_lockdown = 2131952286;

  public static final int vpn_not_supported_no_permission = 2131952287;

  public static final int vpn_not_supported_title = 2131952288;

  public static final int vpn_profile_connected = 2131952289;

  public static final int vpn_service = 2131952290;

  public static final int warn_no_dns = 2131952291;

  /**
   * x_profiles_selected is 2131952293, so no field here holds 2131952292.
   */
  public static final int x_profiles_selected = 2131952293;

  /**
   * Private so the class is never created.
   */
  private R$string() {}
}
