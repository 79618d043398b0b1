/*
 * Gives drawable entries fixed int handles that callers read by name as static constants. Most
 * entries are two-letter names with a few descriptive ones such as the shape_ and ic_ groups mixed
 * into the same ascending sequence by text order. Each field is a compile-time constant, so its
 * number is copied into callers at compile time; editing a value here only reaches them after they
 * are recompiled. Some names also exist in R$mipmap with different numbers, so the class qualifier
 * decides which resource a call selects.
 */
package com.elneren.quickvpn;

/**
 * Final with a private constructor: only a holder for static ints.
 */
public final class R$drawable {
  public static final int ad = 2131230844;

  public static final int ad_logo = 2131230845;

  public static final int ae = 2131230848;

  public static final int af = 2131230849;

  public static final int ag = 2131230850;

  public static final int ai = 2131230851;

  public static final int al = 2131230852;

  public static final int am = 2131230897;

  public static final int ao = 2131230898;

  public static final int aq = 2131230988;

  public static final int ar = 2131230989;

  public static final int as = 2131230990;

  public static final int at = 2131230991;

  public static final int au = 2131230992;

  public static final int aw = 2131230995;

  public static final int ax = 2131230996;

  public static final int az = 2131230997;

  public static final int ba = 2131230998;

  public static final int bb = 2131230999;

  public static final int bd = 2131231000;

  public static final int be = 2131231001;

  public static final int bf = 2131231002;

  public static final int bg = 2131231003;

  /**
   * bg_shape (2131231004) sits inside the run of short names purely by text order of its name.
   */
  public static final int bg_shape = 2131231004;

  public static final int bh = 2131231005;

  public static final int bi = 2131231006;

  public static final int bj = 2131231007;

  public static final int bl = 2131231008;

  public static final int bm = 2131231009;

  public static final int bn = 2131231010;

  public static final int bo = 2131231011;

  /**
   * bottom_btn_selected_color is a drawable entry, separate from anything in R$color, and has its
   * own handle 2131231012.
   */
  public static final int bottom_btn_selected_color = 2131231012;

  public static final int bq = 2131231013;

  public static final int br = 2131231014;

  public static final int bs = 2131231015;

  public static final int bt = 2131231016;

  public static final int bv = 2131231025;

  public static final int bw = 2131231026;

  public static final int by = 2131231027;

  public static final int bz = 2131231028;

  public static final int ca = 2131231029;

  public static final int cc = 2131231030;

  public static final int cd = 2131231031;

  public static final int cf = 2131231032;

  public static final int cg = 2131231033;

  public static final int ch = 2131231034;

  public static final int ci = 2131231035;

  public static final int ck = 2131231036;

  public static final int cl = 2131231037;

  public static final int cm = 2131231038;

  public static final int cn = 2131231039;

  public static final int co = 2131231040;

  public static final int cr = 2131231083;

  public static final int cu = 2131231084;

  public static final int cv = 2131231085;

  public static final int cw = 2131231086;

  public static final int cx = 2131231087;

  public static final int cy = 2131231088;

  public static final int cz = 2131231089;

  public static final int de = 2131231090;

  public static final int dj = 2131231096;

  public static final int dk = 2131231097;

  public static final int dm = 2131231098;

  public static final int do1 = 2131231099;

  /**
   * down gets 2131231100, placed between do1 and dz by text order.
   */
  public static final int down = 2131231100;

  public static final int dz = 2131231101;

  public static final int ec = 2131231102;

  public static final int ee = 2131231103;

  public static final int eg = 2131231104;

  public static final int eh = 2131231105;

  public static final int er = 2131231106;

  public static final int es = 2131231107;

  public static final int et = 2131231108;

  public static final int fi = 2131231109;

  public static final int fj = 2131231110;

  public static final int fk = 2131231111;

  public static final int fm = 2131231112;

  public static final int fo = 2131231113;

  public static final int fr = 2131231114;

  public static final int ga = 2131231115;

  public static final int gb = 2131231116;

  public static final int gd = 2131231117;

  public static final int ge = 2131231118;

  public static final int gf = 2131231119;

  public static final int gg = 2131231120;

  public static final int gh = 2131231121;

  public static final int gi = 2131231122;

  public static final int gl = 2131231123;

  public static final int gm = 2131231124;

  public static final int gn = 2131231125;

  public static final int gp = 2131231128;

  public static final int gq = 2131231129;

  public static final int gr = 2131231130;

  public static final int gs = 2131231132;

  public static final int gt = 2131231133;

  public static final int gu = 2131231134;

  public static final int gw = 2131231135;

  public static final int gy = 2131231136;

  public static final int hk = 2131231137;

  public static final int hm = 2131231138;

  public static final int hn = 2131231139;

  /**
   * home_bottom sits between hn and hr at 2131231140 for the same text-order reason.
   */
  public static final int home_bottom = 2131231140;

  public static final int hr = 2131231141;

  public static final int ht = 2131231142;

  public static final int hu = 2131231143;

  /**
   * ic_checked here is 2131231144, while R$mipmap.ic_checked is 2131755018; both are plain ints,
   * so using the wrong class compiles and silently picks the other image.
   */
  public static final int ic_checked = 2131231144;

  public static final int ic_close = 2131231146;

  /**
   * The launcher background and foreground handles here are separate from R$mipmap.ic_launcher
   * (2131755019) and ic_launcher_round (2131755020).
   */
  public static final int ic_launcher_background = 2131231148;

  public static final int ic_launcher_foreground = 2131231149;

  /**
   * The three ic_menu_ handles, 2131231153 to 2131231155, are consecutive, but that adjacency
   * comes only from these literals; refer to each by name.
   */
  public static final int ic_menu_camera = 2131231153;

  public static final int ic_menu_gallery = 2131231154;

  public static final int ic_menu_slideshow = 2131231155;

  public static final int ic_notic_boost = 2131231160;

  /**
   * ic_un_checked (2131231161) also has a same-named entry in R$mipmap with the number 2131755024.
   */
  public static final int ic_un_checked = 2131231161;

  public static final int id = 2131231162;

  public static final int ie = 2131231163;

  public static final int il = 2131231164;

  public static final int im = 2131231165;

  public static final int in = 2131231166;

  public static final int io = 2131231167;

  public static final int iq = 2131231168;

  public static final int ir = 2131231169;

  public static final int is = 2131231170;

  public static final int it = 2131231171;

  public static final int je = 2131231172;

  public static final int jm = 2131231173;

  public static final int jo = 2131231174;

  public static final int jp = 2131231175;

  public static final int ke = 2131231176;

  public static final int kg = 2131231177;

  public static final int kh = 2131231178;

  public static final int ki = 2131231179;

  public static final int km = 2131231180;

  public static final int kn = 2131231181;

  public static final int kp = 2131231182;

  public static final int kr = 2131231183;

  public static final int kw = 2131231184;

  public static final int ky = 2131231185;

  public static final int kz = 2131231186;

  public static final int la = 2131231187;

  public static final int lb = 2131231188;

  public static final int lc = 2131231189;

  public static final int li = 2131231190;

  public static final int lk = 2131231191;

  public static final int lr = 2131231192;

  public static final int ls = 2131231193;

  public static final int lt = 2131231194;

  public static final int lu = 2131231195;

  public static final int lv = 2131231196;

  public static final int ly = 2131231197;

  public static final int ma = 2131231206;

  public static final int mc = 2131231217;

  public static final int md = 2131231218;

  public static final int me = 2131231232;

  public static final int mf = 2131231242;

  public static final int mg = 2131231243;

  public static final int mh = 2131231244;

  public static final int mk = 2131231245;

  public static final int ml = 2131231246;

  public static final int mm = 2131231247;

  public static final int mn = 2131231248;

  public static final int mo = 2131231249;

  public static final int mp = 2131231250;

  public static final int mq = 2131231251;

  public static final int mr = 2131231252;

  public static final int ms = 2131231253;

  public static final int mt = 2131231254;

  public static final int mu = 2131231292;

  public static final int mv = 2131231293;

  public static final int mw = 2131231294;

  public static final int mx = 2131231295;

  public static final int my = 2131231296;

  public static final int mz = 2131231297;

  public static final int na = 2131231298;

  public static final int nc = 2131231300;

  public static final int ne = 2131231301;

  public static final int nf = 2131231302;

  public static final int ng = 2131231303;

  public static final int ni = 2131231304;

  public static final int nl = 2131231305;

  public static final int no = 2131231306;

  public static final int np = 2131231319;

  public static final int nr = 2131231320;

  public static final int nu = 2131231321;

  public static final int nz = 2131231322;

  public static final int om = 2131231323;

  public static final int pa = 2131231324;

  public static final int pe = 2131231325;

  public static final int pf = 2131231326;

  public static final int pg = 2131231327;

  public static final int ph = 2131231328;

  public static final int pk = 2131231329;

  public static final int pl = 2131231330;

  public static final int pm = 2131231331;

  public static final int pn = 2131231332;

  public static final int pr = 2131231333;

  /**
   * progressbar_bg falls between pr and ps at 2131231334 by text order.
   */
  public static final int progressbar_bg = 2131231334;

  public static final int ps = 2131231335;

  public static final int pt = 2131231336;

  public static final int pw = 2131231337;

  public static final int py = 2131231338;

  public static final int qa = 2131231339;

  public static final int re = 2131231340;

  public static final int ro = 2131231341;

  public static final int rs = 2131231342;

  public static final int ru = 2131231343;

  public static final int rw = 2131231344;

  public static final int sa = 2131231345;

  public static final int sb = 2131231346;

  public static final int sc = 2131231347;

  public static final int sd = 2131231348;

  public static final int se = 2131231349;

  public static final int sg = 2131231350;

  public static final int sh = 2131231351;

  /**
   * The shape_ group runs from 2131231353 to 2131231370; no field in this class holds 2131231362,
   * between shape_bg_white_round and shape_card_bg_white.
   */
  public static final int shape_ad_btn_bg = 2131231353;

  public static final int shape_bg_blue = 2131231354;

  public static final int shape_bg_blue_deep_round = 2131231355;

  /**
   * Names such as shape_bg_blue_deep_tound_white must be referenced exactly as spelled here, or
   * the reference will not compile.
   */
  public static final int shape_bg_blue_deep_tound_white = 2131231356;

  public static final int shape_bg_blue_green = 2131231357;

  public static final int shape_bg_blue_tound = 2131231358;

  public static final int shape_bg_btn_blue = 2131231359;

  public static final int shape_bg_green_round = 2131231360;

  public static final int shape_bg_white_round = 2131231361;

  public static final int shape_card_bg_white = 2131231363;

  public static final int shape_main_ad_bg = 2131231364;

  public static final int shape_main_btn_bg = 2131231365;

  public static final int shape_main_card_bg = 2131231366;

  public static final int shape_main_server_layout = 2131231367;

  public static final int shape_point = 2131231368;

  public static final int shape_privacy_btn_bg = 2131231369;

  /**
   * shape_toast_bg (2131231370) is the last of the shape_ group; the next handle, 2131231371,
   * belongs to si.
   */
  public static final int shape_toast_bg = 2131231370;

  public static final int si = 2131231371;

  public static final int sj = 2131231372;

  public static final int sk = 2131231373;

  public static final int sl = 2131231374;

  public static final int sm = 2131231375;

  public static final int sn = 2131231376;

  public static final int so = 2131231377;

  public static final int sr = 2131231378;

  public static final int ss = 2131231379;

  public static final int st = 2131231380;

  public static final int sv = 2131231381;

  public static final int sx = 2131231382;

  public static final int sy = 2131231383;

  public static final int sz = 2131231384;

  public static final int tc = 2131231385;

  public static final int td = 2131231386;

  public static final int tf = 2131231388;

  public static final int tg = 2131231389;

  public static final int th = 2131231390;

  public static final int tj = 2131231391;

  public static final int tk = 2131231392;

  public static final int tl = 2131231393;

  public static final int tm = 2131231394;

  public static final int tn = 2131231395;

  public static final int to = 2131231396;

  public static final int tr = 2131231399;

  public static final int tt = 2131231400;

  public static final int tv = 2131231401;

  public static final int tw = 2131231402;

  public static final int tz = 2131231403;

  public static final int ua = 2131231404;

  public static final int ug = 2131231405;

  public static final int um = 2131231406;

  public static final int us = 2131231407;

  public static final int uy = 2131231408;

  public static final int uz = 2131231409;

  public static final int va = 2131231410;

  public static final int vc = 2131231411;

  public static final int ve = 2131231412;

  public static final int vg = 2131231413;

  public static final int vi = 2131231414;

  public static final int vn = 2131231415;

  public static final int vu = 2131231416;

  public static final int wf = 2131231417;

  public static final int ws = 2131231418;

  public static final int xk = 2131231419;

  public static final int ye = 2131231420;

  public static final int yt = 2131231421;

  public static final int za = 2131231422;

  public static final int zm = 2131231423;

  public static final int zw = 2131231424;

  /**
   * Private so the class is never created.
   */
  private R$drawable() {}
}
