/*
 * Maps names to fixed integer resource identifiers. There is one nested class per kind of
 * resource: animations, attributes, colors, drawables, view ids, layouts, mipmaps, strings,
 * styles, styleable sets and XML files. Other code reads these static fields by name rather than
 * writing the numbers out. Each nested class keeps its values in its own band, and the bands rise
 * from Anim through Xml without overlapping, so any one value falls in the band of only one group.
 * The only link between groups is in Styleable, whose arrays repeat Attr values as literals and
 * whose index fields point into those arrays.
 */
package com.tallelia.loan;

/**
 * Serves only as a holder. It is final and declares no fields, constructors or methods of its own
 * besides the nested groups, so all data lives in the nested classes' static fields. Each nested
 * class is initialised on first use, independently of the others.
 */
public final class R2 {

    /**
     * Holds four identifiers, consecutive from 2130771999 to 2130772002, named as in and out pairs
     * for a bottom and a top edge. This is the lowest band in the class; Attr starts well above it
     * at 2130903443.
     */
    public static final class Anim {
        /**
         * Like every field in this class, it is static but not final, so it is not a compile-time
         * constant. It cannot be used as a switch case label, and readers get whatever value the
         * field holds when they read it. An assignment anywhere would change the value seen by
         * every later reader.
         */
        public static int dialog_bottom_in = 2130771999;
        public static int dialog_bottom_out = 2130772000;
        public static int dialog_top_in = 2130772001;
        public static int dialog_top_out = 2130772002;
    }

    /**
     * Holds attribute identifiers in two consecutive runs: eight donut_ values from 2130903443 to
     * 2130903450, and eleven verify_ values from 2130904337 to 2130904347. The same numbers
     * reappear, in the same order, inside Styleable.CountDownCircleProgress and
     * Styleable.verify_EditText. Changing, adding or removing one here therefore means editing the
     * matching array and the index fields there too.
     */
    public static final class Attr {
        /**
         * The lowest donut_ value. It is element 0 of Styleable.CountDownCircleProgress, and the
         * index field CountDownCircleProgress_donut_background_color, which is 0, points at it.
         */
        public static int donut_background_color = 2130903443;
        public static int donut_circle_starting_degree = 2130903444;
        public static int donut_finished_color = 2130903445;
        public static int donut_finished_stroke_width = 2130903446;
        public static int donut_max = 2130903447;
        public static int donut_progress = 2130903448;
        public static int donut_unfinished_color = 2130903449;
        public static int donut_unfinished_stroke_width = 2130903450;
        /**
         * Starts the verify_ run; its value 2130904337 is element 0 of Styleable.verify_EditText.
         * This run does not follow on from the donut_ run: the previous value is 2130903450, 887
         * lower. A value cannot be found by counting on from a neighbouring field in a different
         * run.
         */
        public static int verify_background_normal = 2130904337;
        public static int verify_background_selected = 2130904338;
        public static int verify_count = 2130904339;
        public static int verify_height = 2130904340;
        public static int verify_inputType = 2130904341;
        public static int verify_margin = 2130904342;
        public static int verify_password = 2130904343;
        public static int verify_password_visible_time = 2130904344;
        public static int verify_textColor = 2130904345;
        public static int verify_textSize = 2130904346;
        public static int verify_width = 2130904347;
    }

    /**
     * Holds color identifiers from 2131034145 to 2131034918. Values rise in the order the entries
     * are listed, but they are not dense. For example, black37 is 2131034148 and blue is
     * 2131034150, so 2131034149 belongs to no field here. Look up each identifier by name rather
     * than computing it from a neighbour.
     */
    public static final class Color2 {
        /**
         * Starts a run of four black entries, black to black37, at 2131034145 to 2131034148.
         * Within it the suffixes sort by character, so black2C comes before black33.
         */
        public static int black = 2131034145;
        public static int black2C = 2131034146;
        public static int black33 = 2131034147;
        public static int black37 = 2131034148;
        public static int blue = 2131034150;
        public static int gray82 = 2131034229;
        public static int gray88 = 2131034230;
        public static int gray90 = 2131034231;
        public static int gray9B = 2131034232;
        public static int grayA4 = 2131034233;
        public static int grayAE = 2131034234;
        public static int grayB8 = 2131034235;
        public static int grayBB = 2131034236;
        public static int grayDB = 2131034237;
        public static int grayDF = 2131034238;
        public static int grayE6 = 2131034239;
        public static int grayEB = 2131034240;
        public static int grayF1 = 2131034241;
        public static int grayFB = 2131034242;
        /**
         * The gap to the next entry is large: green is 2131034243 and purple_200 is 2131034891, a
         * jump of 648. Adjacent lines here do not mean adjacent values.
         */
        public static int green = 2131034243;
        public static int purple_200 = 2131034891;
        public static int purple_500 = 2131034892;
        public static int purple_700 = 2131034893;
        public static int red = 2131034894;
        public static int redFB = 2131034895;
        public static int teal_200 = 2131034909;
        public static int teal_700 = 2131034910;
        /**
         * Ends with transparent, white, yellow and yellowDeep, consecutive from 2131034915 to
         * 2131034918. yellowDeep is the top of the Color2 band.
         */
        public static int transparent = 2131034915;
        public static int white = 2131034916;
        public static int yellow = 2131034917;
        public static int yellowDeep = 2131034918;
    }

    /**
     * Holds drawable identifiers from 2131165314 (checkbox_bac) to 2131165453
     * (shape_yellow_top_bac10). They rise in listing order with gaps, for example from
     * ic_launcher_foreground at 2131165338 to iv_dot_normal at 2131165347. The shape_ entries from
     * 2131165434 to 2131165453 form one unbroken run of twenty.
     */
    public static final class Drawable2 {
        public static int checkbox_bac = 2131165314;
        public static int circle_gray = 2131165315;
        public static int circle_yellow = 2131165316;
        public static int circle_yellow_null = 2131165317;
        public static int custom_toast_background = 2131165318;
        public static int ic_launcher_background = 2131165337;
        public static int ic_launcher_foreground = 2131165338;
        /**
         * Shares its name with Mipmap.iv_dot_normal, and the same holds for iv_dot_selected. The
         * values differ: 2131165347 here against 2131558434 there, 393087 apart and in different
         * bands. Both are plain ints, so a reference to the wrong group still compiles and names a
         * different resource. Always qualify with the nested class.
         */
        public static int iv_dot_normal = 2131165347;
        public static int iv_dot_selected = 2131165348;
        public static int iv_home_gif1 = 2131165349;
        public static int iv_home_gif2 = 2131165350;
        public static int iv_login_bac = 2131165351;
        /**
         * Id.iv_logo also exists, at 2131231105. That one is a view identifier; this one is a
         * drawable at 2131165352.
         */
        public static int iv_logo = 2131165352;
        public static int iv_placeholder = 2131165353;
        public static int iv_placeholder_big = 2131165354;
        public static int main_home_selected = 2131165368;
        public static int main_loan_selected = 2131165369;
        public static int main_mine_selected = 2131165370;
        public static int pb_update_bac = 2131165432;
        public static int shape_black_bac10 = 2131165434;
        public static int shape_black_bac15 = 2131165435;
        public static int shape_gray_db_bac25 = 2131165436;
        public static int shape_gray_e8_bac5 = 2131165437;
        public static int shape_gray_f9_bac3 = 2131165438;
        public static int shape_red_bac5 = 2131165439;
        public static int shape_verify_line_normal = 2131165440;
        public static int shape_verify_line_selected = 2131165441;
        public static int shape_white_bac10 = 2131165442;
        public static int shape_white_bac10_al23 = 2131165443;
        public static int shape_white_bac5 = 2131165444;
        public static int shape_white_bottom_bac10 = 2131165445;
        public static int shape_white_top_bac10 = 2131165446;
        public static int shape_yellow = 2131165447;
        public static int shape_yellow_bac15 = 2131165448;
        public static int shape_yellow_bac25 = 2131165449;
        public static int shape_yellow_bac5 = 2131165450;
        public static int shape_yellow_bac_null3 = 2131165451;
        public static int shape_yellow_light_bac5 = 2131165452;
        public static int shape_yellow_top_bac10 = 2131165453;
    }

    /**
     * Holds view identifiers, the largest group at 445 fields. They run from 2131230797 (all) to
     * 2131231745 (withdraw), a span of 948, so most values in the band have no field. In the order
     * listed, the values rise with the character order of the names. Digits therefore sort by
     * character, not by number, and capital letters sort ahead of lowercase ones.
     */
    public static final class Id {
        public static int all = 2131230797;
        public static int apply = 2131230804;
        public static int arrow = 2131230806;
        public static int bank = 2131230813;
        public static int bannerView = 2131230814;
        public static int button = 2131230830;
        public static int bv_recommend = 2131230832;
        public static int cb_selected = 2131230839;
        public static int circleProgress = 2131230852;
        public static int contacts = 2131230873;
        public static int container = 2131230874;
        public static int content = 2131230875;
        public static int des = 2131230898;
        public static int des1 = 2131230899;
        public static int des2 = 2131230900;
        public static int dialog_agree = 2131230906;
        public static int dialog_album = 2131230907;
        public static int dialog_amount = 2131230908;
        public static int dialog_apply = 2131230909;
        public static int dialog_cancel = 2131230911;
        public static int dialog_close = 2131230912;
        public static int dialog_container = 2131230913;
        public static int dialog_des = 2131230914;
        public static int dialog_details = 2131230915;
        public static int dialog_exit = 2131230916;
        public static int dialog_goOn = 2131230917;
        public static int dialog_iv = 2131230918;
        public static int dialog_know = 2131230919;
        public static int dialog_leave = 2131230920;
        /**
         * Shares a name with Layout.dialog_location (2131427439). This field is the view
         * identifier at 2131230921; the two are not interchangeable even though both are int.
         */
        public static int dialog_location = 2131230921;
        public static int dialog_logo = 2131230922;
        public static int dialog_money = 2131230923;
        public static int dialog_name = 2131230924;
        public static int dialog_no = 2131230925;
        public static int dialog_null = 2131230926;
        public static int dialog_offer = 2131230927;
        public static int dialog_pic = 2131230928;
        public static int dialog_quota = 2131230929;
        public static int dialog_rate = 2131230930;
        public static int dialog_rateDes = 2131230931;
        public static int dialog_refuse = 2131230932;
        public static int dialog_rv = 2131230933;
        public static int dialog_second = 2131230934;
        public static int dialog_sure = 2131230935;
        public static int dialog_term = 2131230936;
        public static int dialog_third = 2131230937;
        public static int dialog_time = 2131230938;
        public static int dialog_tips = 2131230939;
        public static int dialog_title = 2131230940;
        public static int dialog_titleName = 2131230941;
        public static int dialog_tv1 = 2131230942;
        public static int dialog_tv2 = 2131230943;
        public static int dialog_tv3 = 2131230944;
        public static int dialog_tv4 = 2131230945;
        public static int dialog_version = 2131230946;
        public static int dialog_withdraw = 2131230947;
        public static int edit = 2131230969;
        public static int edu = 2131230972;
        /**
         * Shows the character ordering with digits: et11, et12 and et14 take 2131230980 to
         * 2131230982. et9 comes after them at 2131230983, because the character 9 sorts after 1.
         */
        public static int et11 = 2131230980;
        public static int et12 = 2131230981;
        public static int et14 = 2131230982;
        public static int et9 = 2131230983;
        public static int et_bank = 2131230984;
        public static int et_cardNumber = 2131230985;
        public static int et_code = 2131230986;
        public static int et_content = 2131230987;
        public static int et_money = 2131230988;
        public static int et_number = 2131230989;
        public static int et_phone = 2131230990;
        public static int et_title = 2131230991;
        public static int et_verify = 2131230992;
        /**
         * fStatus (2131230996) and fTime (2131230997) come before failed (2131231015). The capital
         * S and T sort ahead of lowercase a.
         */
        public static int fStatus = 2131230996;
        public static int fTime = 2131230997;
        public static int failed = 2131231015;
        public static int firstTrial = 2131231020;
        public static int first_rv = 2131231021;
        public static int fl = 2131231028;
        public static int go = 2131231039;
        public static int granted_agree = 2131231041;
        public static int granted_des1 = 2131231042;
        public static int granted_des2 = 2131231043;
        public static int granted_des3 = 2131231044;
        public static int granted_des4 = 2131231045;
        public static int granted_disagree = 2131231046;
        public static int gv_api = 2131231052;
        public static int gv_entry = 2131231053;
        public static int gv_products = 2131231054;
        public static int idNumber = 2131231067;
        public static int img_icon = 2131231072;
        public static int indicatorView = 2131231079;
        public static int indicator_container = 2131231080;
        public static int indicator_recommend = 2131231081;
        public static int info = 2131231082;
        public static int item = 2131231086;
        public static int iv = 2131231088;
        public static int iv_arrow = 2131231089;
        public static int iv_back = 2131231090;
        public static int iv_bankCard = 2131231091;
        public static int iv_banner = 2131231092;
        public static int iv_base = 2131231093;
        public static int iv_cancel = 2131231094;
        public static int iv_fastMore = 2131231095;
        public static int iv_front = 2131231096;
        public static int iv_gif = 2131231097;
        public static int iv_gray = 2131231098;
        public static int iv_head = 2131231099;
        public static int iv_largeMore = 2131231100;
        public static int iv_line = 2131231101;
        public static int iv_line1 = 2131231102;
        public static int iv_line2 = 2131231103;
        public static int iv_loading = 2131231104;
        /**
         * Shares its name with Drawable2.iv_logo (2131165352). Here it is the view identifier
         * 2131231105, so passing one where the other is expected compiles but refers to another
         * resource.
         */
        public static int iv_logo = 2131231105;
        public static int iv_news = 2131231106;
        public static int iv_one = 2131231107;
        public static int iv_process = 2131231108;
        public static int iv_qrCode = 2131231109;
        public static int iv_realName = 2131231110;
        public static int iv_refresh1 = 2131231111;
        public static int iv_refresh2 = 2131231112;
        public static int iv_refresh3 = 2131231113;
        public static int iv_replenish = 2131231114;
        public static int iv_robot = 2131231115;
        public static int iv_service = 2131231116;
        public static int iv_status1 = 2131231117;
        public static int iv_status2 = 2131231118;
        public static int iv_toast = 2131231119;
        public static int iv_top = 2131231120;
        public static int iv_topBac = 2131231121;
        /**
         * iv_topBac is 2131231121 and iv_two is 2131231123, so no field holds 2131231122. Values
         * in this group are not dense, and a missing value must not be read as an error.
         */
        public static int iv_two = 2131231123;
        public static int line = 2131231131;
        public static int ll1 = 2131231137;
        public static int ll2 = 2131231138;
        public static int ll_about = 2131231139;
        public static int ll_agreement = 2131231140;
        public static int ll_back = 2131231141;
        public static int ll_bankCard = 2131231142;
        public static int ll_banner = 2131231143;
        public static int ll_base = 2131231144;
        public static int ll_bottom = 2131231145;
        public static int ll_code = 2131231146;
        public static int ll_companyInfo1 = 2131231147;
        public static int ll_companyInfo2 = 2131231148;
        public static int ll_content6 = 2131231149;
        public static int ll_creditLine = 2131231150;
        public static int ll_data = 2131231151;
        public static int ll_des = 2131231152;
        public static int ll_details = 2131231153;
        public static int ll_download = 2131231154;
        public static int ll_entry = 2131231155;
        public static int ll_fast = 2131231156;
        public static int ll_fastMore = 2131231157;
        public static int ll_hasCard = 2131231158;
        public static int ll_home = 2131231159;
        public static int ll_large = 2131231160;
        public static int ll_largeMore = 2131231161;
        public static int ll_loading = 2131231162;
        public static int ll_loan = 2131231163;
        public static int ll_loanHomePage = 2131231164;
        public static int ll_location = 2131231165;
        public static int ll_manage = 2131231166;
        public static int ll_mark = 2131231167;
        public static int ll_mine = 2131231168;
        public static int ll_months = 2131231169;
        public static int ll_name = 2131231170;
        public static int ll_noCard = 2131231171;
        public static int ll_no_data = 2131231172;
        public static int ll_notice = 2131231173;
        public static int ll_permission = 2131231174;
        public static int ll_progress = 2131231175;
        public static int ll_protocol = 2131231176;
        public static int ll_rate = 2131231177;
        public static int ll_realName = 2131231178;
        public static int ll_recommend = 2131231179;
        public static int ll_replenish = 2131231180;
        public static int ll_report = 2131231181;
        public static int ll_service1 = 2131231182;
        public static int ll_service2 = 2131231183;
        public static int ll_situation1 = 2131231184;
        public static int ll_situation2 = 2131231185;
        public static int ll_suggestions = 2131231186;
        public static int ll_tips = 2131231187;
        public static int ll_top = 2131231188;
        public static int ll_update = 2131231189;
        public static int ll_use = 2131231190;
        public static int ll_user_info = 2131231191;
        public static int loanInfo = 2131231193;
        public static int logo = 2131231194;
        /**
         * mSplashContainer (2131231196) sorts just before magicIndicator (2131231197) because of
         * its capital S. The same rule puts sMoney, sStatus, sTerm and sTime ahead of scroll_view.
         */
        public static int mSplashContainer = 2131231196;
        public static int magicIndicator = 2131231197;
        public static int middle = 2131231229;
        public static int money = 2131231232;
        public static int name = 2131231268;
        public static int offer = 2131231290;
        public static int offline = 2131231291;
        public static int offlineQuota = 2131231292;
        public static int offlineRate = 2131231293;
        public static int offlineTime = 2131231294;
        public static int one = 2131231297;
        public static int oneIv = 2131231298;
        public static int oneTitle = 2131231299;
        public static int online = 2131231300;
        public static int onlineQuota = 2131231301;
        public static int onlineRate = 2131231302;
        public static int onlineTime = 2131231303;
        public static int out_cancel = 2131231322;
        public static int out_sure = 2131231323;
        public static int out_tips = 2131231324;
        public static int phone = 2131231340;
        public static int phoneNumber = 2131231341;
        public static int plan = 2131231343;
        public static int progressBar = 2131231347;
        public static int protocol = 2131231350;
        public static int quota = 2131231351;
        public static int refreshLayout = 2131231355;
        public static int remaining = 2131231356;
        public static int repayment = 2131231357;
        public static int returned = 2131231359;
        public static int risk = 2131231367;
        public static int rl_bottom = 2131231368;
        public static int rl_mask1 = 2131231370;
        public static int rl_mask2 = 2131231371;
        public static int rl_tips = 2131231372;
        public static int rl_title = 2131231373;
        public static int rv = 2131231378;
        public static int rv_agreements = 2131231379;
        public static int rv_api = 2131231380;
        public static int rv_bank = 2131231381;
        public static int rv_base = 2131231382;
        public static int rv_fast = 2131231383;
        public static int rv_large = 2131231384;
        public static int rv_other = 2131231385;
        public static int rv_products = 2131231386;
        public static int rv_protocol = 2131231387;
        public static int rv_record = 2131231388;
        public static int rv_replenish = 2131231389;
        public static int sMoney = 2131231391;
        public static int sStatus = 2131231392;
        public static int sTerm = 2131231393;
        public static int sTime = 2131231394;
        public static int scroll_view = 2131231406;
        public static int secondary = 2131231419;
        public static int sl = 2131231433;
        public static int sl_authenticate = 2131231434;
        public static int sl_bottom = 2131231435;
        public static int sl_complete = 2131231436;
        public static int sl_vip = 2131231437;
        public static int spouseName = 2131231454;
        public static int status = 2131231469;
        public static int statusOver = 2131231470;
        public static int subscript = 2131231476;
        public static int succeed = 2131231477;
        public static int switch_notice = 2131231479;
        public static int symbol = 2131231480;
        public static int term = 2131231495;
        public static int time = 2131231512;
        public static int title = 2131231514;
        public static int title_container = 2131231516;
        public static int toast_text = 2131231518;
        /**
         * tv with no suffix is 2131231537, and tv1 follows at 2131231538. Then come tv10 to tv14
         * at 2131231539 to 2131231543, and only after those does tv2 appear at 2131231544.
         */
        public static int tv = 2131231537;
        public static int tv1 = 2131231538;
        public static int tv10 = 2131231539;
        public static int tv11 = 2131231540;
        public static int tv12 = 2131231541;
        public static int tv13 = 2131231542;
        public static int tv14 = 2131231543;
        public static int tv2 = 2131231544;
        public static int tv3 = 2131231545;
        public static int tv4 = 2131231546;
        public static int tv5 = 2131231547;
        public static int tv6 = 2131231548;
        public static int tv7 = 2131231549;
        public static int tv8 = 2131231550;
        public static int tv9 = 2131231551;
        /**
         * tv_Value1 (2131231553) follows tv9 and comes before tv_agree (2131231566). The
         * underscore sorts after digits, and the capital V sorts before lowercase a.
         */
        public static int tv_Value1 = 2131231553;
        public static int tv_Value10 = 2131231554;
        public static int tv_Value11 = 2131231555;
        public static int tv_Value12 = 2131231556;
        public static int tv_Value13 = 2131231557;
        public static int tv_Value14 = 2131231558;
        public static int tv_Value2 = 2131231559;
        /**
         * tv_Value2 is 2131231559 and tv_Value4 is 2131231560, adjacent values, so this series has
         * no entry numbered 3. Code that walks the tv_Value series by number has to allow for
         * that.
         */
        public static int tv_Value4 = 2131231560;
        public static int tv_Value5 = 2131231561;
        public static int tv_Value6 = 2131231562;
        public static int tv_Value7 = 2131231563;
        public static int tv_Value8 = 2131231564;
        public static int tv_Value9 = 2131231565;
        public static int tv_agree = 2131231566;
        public static int tv_all = 2131231567;
        public static int tv_amount = 2131231568;
        public static int tv_amount1 = 2131231569;
        public static int tv_amount2 = 2131231570;
        public static int tv_amount3 = 2131231571;
        public static int tv_amount4 = 2131231572;
        public static int tv_amountRange = 2131231573;
        public static int tv_apply = 2131231574;
        public static int tv_authenticate = 2131231575;
        public static int tv_bank = 2131231576;
        public static int tv_bankCard = 2131231577;
        public static int tv_bankName = 2131231578;
        public static int tv_base = 2131231579;
        public static int tv_blank = 2131231580;
        public static int tv_book = 2131231581;
        public static int tv_bottom = 2131231582;
        public static int tv_bottomLogin = 2131231583;
        public static int tv_business = 2131231584;
        public static int tv_call = 2131231585;
        public static int tv_cancel = 2131231586;
        public static int tv_cardNumber = 2131231587;
        public static int tv_click = 2131231588;
        public static int tv_company = 2131231589;
        public static int tv_companyAddress = 2131231590;
        public static int tv_companyBusiness = 2131231591;
        public static int tv_companyName = 2131231592;
        public static int tv_complete = 2131231593;
        public static int tv_conditions = 2131231594;
        public static int tv_confirm = 2131231595;
        public static int tv_congratulations = 2131231596;
        public static int tv_content = 2131231597;
        public static int tv_content6 = 2131231598;
        public static int tv_data = 2131231599;
        public static int tv_data1 = 2131231600;
        public static int tv_data2 = 2131231601;
        public static int tv_data3 = 2131231602;
        public static int tv_des = 2131231603;
        public static int tv_description = 2131231604;
        public static int tv_details = 2131231605;
        public static int tv_download = 2131231606;
        public static int tv_empty = 2131231607;
        public static int tv_encryption1 = 2131231608;
        public static int tv_encryption2 = 2131231609;
        public static int tv_fastMore = 2131231610;
        public static int tv_finish = 2131231611;
        public static int tv_first = 2131231612;
        public static int tv_first_phone = 2131231613;
        public static int tv_getCode = 2131231614;
        public static int tv_go = 2131231615;
        public static int tv_goToOpen = 2131231616;
        public static int tv_home = 2131231617;
        public static int tv_identify1 = 2131231618;
        public static int tv_identify2 = 2131231619;
        public static int tv_institutionalInfo = 2131231620;
        public static int tv_interest = 2131231621;
        public static int tv_key = 2131231622;
        public static int tv_know = 2131231623;
        public static int tv_largeMore = 2131231624;
        public static int tv_loan = 2131231625;
        public static int tv_loanHomePage = 2131231626;
        public static int tv_location = 2131231627;
        public static int tv_logOff = 2131231628;
        public static int tv_logOut = 2131231629;
        public static int tv_login = 2131231630;
        public static int tv_marquee = 2131231631;
        public static int tv_mine = 2131231632;
        public static int tv_money = 2131231633;
        public static int tv_months = 2131231634;
        public static int tv_more = 2131231635;
        public static int tv_myClick = 2131231636;
        public static int tv_name = 2131231637;
        public static int tv_next = 2131231638;
        public static int tv_next1 = 2131231639;
        public static int tv_next2 = 2131231640;
        public static int tv_no = 2131231641;
        public static int tv_notice = 2131231642;
        public static int tv_oneKey = 2131231643;
        public static int tv_order = 2131231644;
        public static int tv_phone = 2131231645;
        public static int tv_plan = 2131231646;
        public static int tv_previous = 2131231647;
        public static int tv_process = 2131231648;
        public static int tv_productDetails = 2131231649;
        public static int tv_productInfo = 2131231650;
        public static int tv_productName = 2131231651;
        public static int tv_productTitle = 2131231652;
        public static int tv_productTitleNew = 2131231653;
        public static int tv_progress = 2131231654;
        public static int tv_protocol = 2131231655;
        public static int tv_quota = 2131231656;
        public static int tv_rate = 2131231657;
        public static int tv_realName = 2131231658;
        public static int tv_record = 2131231659;
        public static int tv_repayment = 2131231660;
        public static int tv_replenish = 2131231661;
        public static int tv_result = 2131231662;
        public static int tv_revoke = 2131231663;
        public static int tv_save = 2131231664;
        public static int tv_second_phone = 2131231665;
        /**
         * All fourteen tv_select entries are present. In value order they run 1, 10, 11, 12, 13,
         * 14, then 2 to 9. So tv_select2 is 2131231672, six above tv_select1 at 2131231666, and
         * tv_select9 ends the run at 2131231679.
         */
        public static int tv_select1 = 2131231666;
        public static int tv_select10 = 2131231667;
        public static int tv_select11 = 2131231668;
        public static int tv_select12 = 2131231669;
        public static int tv_select13 = 2131231670;
        public static int tv_select14 = 2131231671;
        public static int tv_select2 = 2131231672;
        public static int tv_select3 = 2131231673;
        public static int tv_select4 = 2131231674;
        public static int tv_select5 = 2131231675;
        public static int tv_select6 = 2131231676;
        public static int tv_select7 = 2131231677;
        public static int tv_select8 = 2131231678;
        public static int tv_select9 = 2131231679;
        public static int tv_serviceName = 2131231680;
        public static int tv_servicePhone = 2131231681;
        public static int tv_sign_desc = 2131231682;
        public static int tv_start = 2131231683;
        public static int tv_submit = 2131231684;
        public static int tv_submitInfo = 2131231685;
        public static int tv_sure = 2131231686;
        public static int tv_term = 2131231687;
        public static int tv_time = 2131231688;
        public static int tv_tip = 2131231689;
        public static int tv_tips = 2131231690;
        public static int tv_tips1 = 2131231691;
        public static int tv_tips2 = 2131231692;
        public static int tv_title = 2131231693;
        public static int tv_toast = 2131231694;
        public static int tv_top = 2131231695;
        public static int tv_type = 2131231696;
        public static int tv_upgrade = 2131231697;
        public static int tv_use = 2131231698;
        public static int tv_value = 2131231699;
        public static int tv_version = 2131231700;
        public static int tv_view = 2131231701;
        public static int tv_vipTime = 2131231702;
        public static int tv_withdraw = 2131231703;
        public static int tv_word1 = 2131231704;
        public static int tv_word2 = 2131231705;
        public static int tv_words = 2131231706;
        public static int tv_yes = 2131231707;
        public static int two = 2131231708;
        /**
         * Numbered two- entries follow the same rule: twoIv1 and twoIv2 at 2131231709 and
         * 2131231710, then twoLl1, twoLl2, twoTitle1 and twoTitle2 up to 2131231714.
         */
        public static int twoIv1 = 2131231709;
        public static int twoIv2 = 2131231710;
        public static int twoLl1 = 2131231711;
        public static int twoLl2 = 2131231712;
        public static int twoTitle1 = 2131231713;
        public static int twoTitle2 = 2131231714;
        public static int viewPager = 2131231723;
        public static int view_green = 2131231724;
        public static int view_status = 2131231726;
        public static int web_amount = 2131231735;
        public static int web_circle = 2131231736;
        public static int web_logo = 2131231737;
        public static int web_name = 2131231738;
        public static int web_num = 2131231739;
        public static int web_progress = 2131231741;
        /**
         * withdraw, at 2131231745, is the highest view identifier. The Layout band begins far
         * above it, at 2131427356.
         */
        public static int withdraw = 2131231745;
    }

    /**
     * Holds layout identifiers from 2131427356 to 2131427574, rising in listing order. Names start
     * with prefixes such as activity_, aty_, dialog_, frag_, item_ and pager_. Character ordering
     * places the three activity_ entries before all aty_ entries, and the dialog_ entries before
     * frag_ and item_.
     */
    public static final class Layout {
        public static int activity_main = 2131427356;
        public static int activity_notice_management = 2131427357;
        public static int activity_user_info = 2131427358;
        public static int aty_about = 2131427360;
        public static int aty_account = 2131427361;
        public static int aty_additional_info = 2131427362;
        public static int aty_agreement = 2131427363;
        public static int aty_api_details = 2131427364;
        public static int aty_api_recognition = 2131427365;
        /**
         * aty_application_result1 to aty_application_result4 are consecutive, 2131427366 to
         * 2131427369. In this run alone, each value equals 2131427365 plus the digit in its name;
         * aty_approval_status continues at 2131427370.
         */
        public static int aty_application_result1 = 2131427366;
        public static int aty_application_result2 = 2131427367;
        public static int aty_application_result3 = 2131427368;
        public static int aty_application_result4 = 2131427369;
        public static int aty_approval_status = 2131427370;
        public static int aty_assessment = 2131427371;
        public static int aty_bankcard = 2131427372;
        public static int aty_bankcard_info = 2131427373;
        public static int aty_basic_info = 2131427374;
        public static int aty_bill = 2131427375;
        public static int aty_card_verification = 2131427376;
        public static int aty_contact_service = 2131427377;
        public static int aty_form = 2131427378;
        public static int aty_lead_to_form = 2131427379;
        public static int aty_loan = 2131427380;
        public static int aty_loan_bank_card_info = 2131427381;
        public static int aty_loan_failure = 2131427382;
        public static int aty_loan_query = 2131427383;
        public static int aty_loan_result = 2131427384;
        public static int aty_login = 2131427385;
        public static int aty_logoff = 2131427386;
        public static int aty_mandatory_reading = 2131427387;
        public static int aty_news = 2131427388;
        public static int aty_not_login = 2131427389;
        public static int aty_obtain_quota = 2131427390;
        public static int aty_offline_details = 2131427391;
        public static int aty_online_details = 2131427392;
        public static int aty_pre_sieve_whole_process_details = 2131427393;
        public static int aty_progress_query = 2131427394;
        public static int aty_protocol = 2131427395;
        public static int aty_recommended_api = 2131427396;
        public static int aty_recommended_offline = 2131427397;
        public static int aty_recommended_online = 2131427398;
        public static int aty_record_form = 2131427399;
        /**
         * Spelled-out numbers sort by character. aty_record_one is 2131427400, aty_record_three is
         * 2131427401 and aty_record_two is 2131427402, so three sits between one and two.
         */
        public static int aty_record_one = 2131427400;
        public static int aty_record_three = 2131427401;
        public static int aty_record_two = 2131427402;
        public static int aty_refuse = 2131427403;
        public static int aty_reviewing = 2131427404;
        public static int aty_splash = 2131427405;
        public static int aty_successful = 2131427406;
        public static int aty_suggestions = 2131427407;
        public static int aty_verified = 2131427408;
        public static int aty_withdraw = 2131427409;
        public static int aty_withdrawal_result = 2131427410;
        /**
         * custom_toast (2131427413) and toast_view (2131427574) are separate layouts at opposite
         * ends of this group; neither refers to the other.
         */
        public static int custom_toast = 2131427413;
        public static int dialog_bank = 2131427429;
        public static int dialog_choose = 2131427430;
        public static int dialog_delete_account = 2131427431;
        public static int dialog_details_bottom = 2131427432;
        public static int dialog_drop_down = 2131427433;
        public static int dialog_e_sign = 2131427434;
        public static int dialog_exit_form = 2131427435;
        public static int dialog_granted = 2131427436;
        public static int dialog_have_product = 2131427437;
        public static int dialog_loan_protocol = 2131427438;
        public static int dialog_location = 2131427439;
        public static int dialog_login = 2131427440;
        public static int dialog_logout = 2131427441;
        public static int dialog_months = 2131427442;
        public static int dialog_options = 2131427443;
        /**
         * dialog_plan (2131427444) and dialog_plan_new (2131427445) are two distinct layouts at
         * adjacent values. Choosing one does not include the other.
         */
        public static int dialog_plan = 2131427444;
        public static int dialog_plan_new = 2131427445;
        public static int dialog_progress = 2131427446;
        public static int dialog_result3 = 2131427447;
        public static int dialog_retain = 2131427448;
        public static int dialog_revoke = 2131427449;
        public static int dialog_signing = 2131427450;
        public static int dialog_signing_failed = 2131427451;
        public static int dialog_splash = 2131427452;
        public static int dialog_system = 2131427453;
        public static int dialog_tips = 2131427454;
        public static int dialog_top_new = 2131427455;
        public static int dialog_universal = 2131427456;
        public static int dialog_update = 2131427457;
        public static int dialog_use = 2131427458;
        public static int dialog_user_info = 2131427459;
        public static int dialog_what = 2131427460;
        public static int frag_home = 2131427470;
        public static int frag_loan_home_page = 2131427471;
        public static int frag_loan_new = 2131427472;
        public static int frag_mine = 2131427473;
        public static int frag_progress_query = 2131427474;
        public static int item_agreements = 2131427478;
        public static int item_api_fill_info = 2131427479;
        public static int item_banner = 2131427480;
        public static int item_bill = 2131427481;
        public static int item_drop_down = 2131427482;
        public static int item_first_user_info = 2131427483;
        public static int item_grid = 2131427484;
        public static int item_home_api = 2131427485;
        public static int item_home_products_one = 2131427486;
        public static int item_home_products_two = 2131427487;
        public static int item_loan_plan = 2131427488;
        public static int item_loan_protocols = 2131427489;
        public static int item_months = 2131427490;
        public static int item_offline_products_new = 2131427491;
        public static int item_online_products_new = 2131427492;
        public static int item_online_record = 2131427493;
        public static int item_other = 2131427494;
        public static int item_plan = 2131427495;
        public static int item_progress_new = 2131427496;
        public static int item_protocol = 2131427497;
        public static int item_second_user_info = 2131427498;
        /**
         * pager_navigator_layout and pager_navigator_layout_no_scroll are adjacent distinct
         * entries, 2131427566 and 2131427567. Only toast_view lies above them in this group.
         */
        public static int pager_navigator_layout = 2131427566;
        public static int pager_navigator_layout_no_scroll = 2131427567;
        public static int toast_view = 2131427574;
    }

    /**
     * Holds mipmap identifiers: eighty-five entries filling every value from 2131558411 to
     * 2131558495. Only in this group is each field exactly one above the line before it. As a
     * check, iv_home_normal is the forty-third entry and equals 2131558411 plus 42, which is
     * 2131558453.
     */
    public static final class Mipmap {
        public static int ic_launcher = 2131558411;
        public static int ic_launcher_round = 2131558412;
        public static int icon_frame = 2131558413;
        public static int icon_no_data = 2131558414;
        public static int icon_subtract = 2131558415;
        public static int iv_about_us = 2131558416;
        public static int iv_account = 2131558417;
        public static int iv_account_management = 2131558418;
        public static int iv_api_result_top = 2131558419;
        public static int iv_application_process = 2131558420;
        public static int iv_arrow_black_bottom = 2131558421;
        public static int iv_arrow_black_left = 2131558422;
        public static int iv_arrow_black_right = 2131558423;
        public static int iv_arrow_white_left = 2131558424;
        public static int iv_back = 2131558425;
        public static int iv_bank_bac = 2131558426;
        public static int iv_captcha = 2131558427;
        public static int iv_close = 2131558428;
        public static int iv_contacts_orange = 2131558429;
        public static int iv_credit_report = 2131558430;
        public static int iv_crown = 2131558431;
        public static int iv_details_top = 2131558432;
        public static int iv_dialog_no = 2131558433;
        /**
         * This is the Mipmap iv_dot_normal (2131558434), and iv_dot_selected follows at
         * 2131558435. Drawable2 has fields with the same two names but different values.
         */
        public static int iv_dot_normal = 2131558434;
        public static int iv_dot_selected = 2131558435;
        public static int iv_download = 2131558436;
        public static int iv_edit = 2131558437;
        public static int iv_entrance1 = 2131558438;
        public static int iv_entrance2 = 2131558439;
        public static int iv_entrance3 = 2131558440;
        public static int iv_entrance4 = 2131558441;
        public static int iv_error = 2131558442;
        public static int iv_error_gray = 2131558443;
        public static int iv_face = 2131558444;
        public static int iv_fork = 2131558445;
        public static int iv_front = 2131558446;
        public static int iv_granted1 = 2131558447;
        public static int iv_granted2 = 2131558448;
        public static int iv_granted3 = 2131558449;
        public static int iv_gray_line = 2131558450;
        public static int iv_head = 2131558451;
        public static int iv_hint = 2131558452;
        /**
         * Pairs of normal and selected entries sit next to each other here: iv_home_normal and
         * iv_home_selected at 2131558453 and 2131558454. iv_loan_* and iv_mine_* pairs appear
         * further down.
         */
        public static int iv_home_normal = 2131558453;
        public static int iv_home_selected = 2131558454;
        public static int iv_hook = 2131558455;
        public static int iv_loading = 2131558456;
        public static int iv_loan_bac = 2131558457;
        public static int iv_loan_failure = 2131558458;
        public static int iv_loan_normal = 2131558459;
        public static int iv_loan_selected = 2131558460;
        public static int iv_logo_des = 2131558461;
        public static int iv_mine_normal = 2131558462;
        public static int iv_mine_selected = 2131558463;
        public static int iv_news = 2131558464;
        public static int iv_people = 2131558465;
        public static int iv_permission = 2131558466;
        public static int iv_positioning = 2131558467;
        public static int iv_process_finish = 2131558468;
        public static int iv_question_mark = 2131558469;
        public static int iv_recognition = 2131558470;
        public static int iv_record_form = 2131558471;
        public static int iv_refresh = 2131558472;
        public static int iv_refuse = 2131558473;
        public static int iv_reviewing = 2131558474;
        public static int iv_risk = 2131558475;
        public static int iv_robot_hello = 2131558476;
        public static int iv_robot_sit = 2131558477;
        public static int iv_service = 2131558478;
        public static int iv_splash = 2131558479;
        public static int iv_steps = 2131558480;
        public static int iv_suggestions = 2131558481;
        public static int iv_the_right = 2131558482;
        public static int iv_the_right_null = 2131558483;
        public static int iv_top_close = 2131558484;
        public static int iv_triangle_down = 2131558485;
        public static int iv_triangle_up = 2131558486;
        public static int iv_turn_around = 2131558487;
        public static int iv_update = 2131558488;
        public static int iv_update_bac = 2131558489;
        public static int iv_user_agreement = 2131558490;
        public static int iv_user_info = 2131558491;
        public static int iv_vertical1 = 2131558492;
        public static int iv_vertical2 = 2131558493;
        public static int iv_web_bac = 2131558494;
        public static int iv_withdrawal_result = 2131558495;
    }

    /**
     * Holds a single string identifier. Any other text the app shows is not reached through this
     * class.
     */
    public static final class Strings {
        /**
         * Value 2131689559, alone in its band between Mipmap's top of 2131558495 and Style's
         * lowest value of 2131755020.
         */
        public static int app_name = 2131689559;
    }

    /**
     * Holds six style identifiers that lie far apart. AppTheme is 2131755021 and BottomDialog is
     * 2131755298, a gap of 277, and TopDialog sits at 2131755760. None of them can be inferred
     * from its position in the list.
     */
    public static final class Style {
        public static int AnimationActivity = 2131755020;
        public static int AppTheme = 2131755021;
        /**
         * BottomDialog and TopDialog share words with Anim's dialog_bottom_* and dialog_top_*
         * fields, but nothing in this class connects them.
         */
        public static int BottomDialog = 2131755298;
        public static int DialogTransparent = 2131755302;
        public static int Flash = 2131755305;
        public static int TopDialog = 2131755760;
    }

    /**
     * Holds two attribute sets. Each is an int array of Attr values plus one index field per
     * attribute, named after its array. Indices count from 0 within each array, so the same number
     * means a different attribute depending on which array it is applied to.
     */
    public static final class Styleable {
        // Indices into the attribute arrays below
        public static int CountDownCircleProgress_donut_background_color = 0;
        /**
         * As a traced example, CountDownCircleProgress_donut_max is 4, and
         * CountDownCircleProgress[4] is 2130903447, which equals Attr.donut_max. Each of the eight
         * indices from 0 to 7 lines up with its Attr field in the same way.
         */
        public static int CountDownCircleProgress_donut_circle_starting_degree = 1;
        public static int CountDownCircleProgress_donut_finished_color = 2;
        public static int CountDownCircleProgress_donut_finished_stroke_width = 3;
        public static int CountDownCircleProgress_donut_max = 4;
        public static int CountDownCircleProgress_donut_progress = 5;
        public static int CountDownCircleProgress_donut_unfinished_color = 6;
        public static int CountDownCircleProgress_donut_unfinished_stroke_width = 7;
        /**
         * Also 0, like CountDownCircleProgress_donut_background_color. Applied to verify_EditText
         * it selects 2130904337, Attr.verify_background_normal, not the donut value.
         */
        public static int verify_EditText_verify_background_normal = 0;
        public static int verify_EditText_verify_background_selected = 1;
        /**
         * Index 2 selects verify_EditText[2], which is 2130904339, the value of Attr.verify_count.
         * The indices continue to 10 for verify_width, the last of eleven.
         */
        public static int verify_EditText_verify_count = 2;
        public static int verify_EditText_verify_height = 3;
        public static int verify_EditText_verify_inputType = 4;
        public static int verify_EditText_verify_margin = 5;
        public static int verify_EditText_verify_password = 6;
        public static int verify_EditText_verify_password_visible_time = 7;
        public static int verify_EditText_verify_textColor = 8;
        public static int verify_EditText_verify_textSize = 9;
        public static int verify_EditText_verify_width = 10;
        /**
         * Holds the eight donut_ values from Attr as literal numbers in ascending order, not as
         * references to the Attr fields. Assigning a new value to an Attr field would not change
         * this array. Inserting an attribute in the middle shifts every later element, so each
         * later CountDownCircleProgress_ index field must move up by one as well.
         */
        public static int[] CountDownCircleProgress = {2130903443, 2130903444, 2130903445, 2130903446, 2130903447, 2130903448, 2130903449, 2130903450};
        /**
         * Holds eleven verify_ values, 2130904337 to 2130904347 in order. Its length of 11 gives
         * valid indices 0 to 10, exactly the range of the verify_EditText_ index fields above. Any
         * index outside that range would throw ArrayIndexOutOfBoundsException.
         */
        public static int[] verify_EditText = {2130904337, 2130904338, 2130904339, 2130904340, 2130904341, 2130904342, 2130904343, 2130904344, 2130904345, 2130904346, 2130904347};
    }

    /**
     * Holds identifiers for three XML resources, consecutive from 2131886081 to 2131886083. This
     * is the highest band in the class, above Style's top value of 2131755760.
     */
    public static final class Xml {
        /**
         * file_paths and open_sdk_file_paths are separate entries, at 2131886081 and 2131886083.
         * network_security_config sits between them at 2131886082 because of character order.
         */
        public static int file_paths = 2131886081;
        public static int network_security_config = 2131886082;
        public static int open_sdk_file_paths = 2131886083;
    }
}
