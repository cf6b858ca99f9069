/*
 * Resolves Android data binding for this app's layouts. A layout resource id from R.layout is
 * first turned into a small internal id through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is
 * then checked against the one "layout/<name>_0" string expected for that layout, and the matching
 * binding class from the databinding package is built with the component and the view. The
 * single-view getDataBinder runs through up to three switches in a row: one inline and two private
 * helpers, each chosen by a range of internal ids. The reverse table in InnerLayoutIdLookup turns
 * a tag back into the R.layout id, which getDataBinder accepts again, and InnerBrLookup names BR
 * ids 0 to 4. All three tables are written only in static initializers and are only read
 * afterwards.
 */
package melrivel.shichao.wenle;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import melrivel.shichao.wenle.databinding.AcAboutBindingImpl;
import melrivel.shichao.wenle.databinding.AcActionWebBindingImpl;
import melrivel.shichao.wenle.databinding.AcAddressBindingImpl;
import melrivel.shichao.wenle.databinding.AcAddressManageBindingImpl;
import melrivel.shichao.wenle.databinding.AcAgreeOnBindingImpl;
import melrivel.shichao.wenle.databinding.AcAuthenticateBindingImpl;
import melrivel.shichao.wenle.databinding.AcBaiduLocationBindingImpl;
import melrivel.shichao.wenle.databinding.AcBindTelBindingImpl;
import melrivel.shichao.wenle.databinding.AcBindingPhoneBindingImpl;
import melrivel.shichao.wenle.databinding.AcBuySellOrderDetailsBindingImpl;
import melrivel.shichao.wenle.databinding.AcBuyerOrderDetailBindingImpl;
import melrivel.shichao.wenle.databinding.AcBworkBindingImpl;
import melrivel.shichao.wenle.databinding.AcCertificationBindingImpl;
import melrivel.shichao.wenle.databinding.AcChangePhoneBindingImpl;
import melrivel.shichao.wenle.databinding.AcChooseIdentityBindingImpl;
import melrivel.shichao.wenle.databinding.AcChoosePlaceStyleBindingImpl;
import melrivel.shichao.wenle.databinding.AcCollectBindingImpl;
import melrivel.shichao.wenle.databinding.AcCouponBindingImpl;
import melrivel.shichao.wenle.databinding.AcCricleDetailsBindingImpl;
import melrivel.shichao.wenle.databinding.AcCricleFocusTattooistBindingImpl;
import melrivel.shichao.wenle.databinding.AcCricleListShowBindingImpl;
import melrivel.shichao.wenle.databinding.AcCricleWordSendBindingImpl;
import melrivel.shichao.wenle.databinding.AcDealErrorBindingImpl;
import melrivel.shichao.wenle.databinding.AcEditStoreInfoBindingImpl;
import melrivel.shichao.wenle.databinding.AcElementTypeBindingImpl;
import melrivel.shichao.wenle.databinding.AcFeedBackBindingImpl;
import melrivel.shichao.wenle.databinding.AcForgetPasBindingImpl;
import melrivel.shichao.wenle.databinding.AcHandSketchBindingImpl;
import melrivel.shichao.wenle.databinding.AcHaveAccessToCouponBindingImpl;
import melrivel.shichao.wenle.databinding.AcHisDynamicStateBindingImpl;
import melrivel.shichao.wenle.databinding.AcHisStoreBindingImpl;
import melrivel.shichao.wenle.databinding.AcHomeDetailsBindingImpl;
import melrivel.shichao.wenle.databinding.AcHomeSearchBindingImpl;
import melrivel.shichao.wenle.databinding.AcImproveShopBindingImpl;
import melrivel.shichao.wenle.databinding.AcInewsChannelBindingImpl;
import melrivel.shichao.wenle.databinding.AcInewsDetailBindingImpl;
import melrivel.shichao.wenle.databinding.AcInfoChooseStyleBindingImpl;
import melrivel.shichao.wenle.databinding.AcInfocoverBindingImpl;
import melrivel.shichao.wenle.databinding.AcInforDetailsBindingImpl;
import melrivel.shichao.wenle.databinding.AcIntegratorQueryBindingImpl;
import melrivel.shichao.wenle.databinding.AcIntentionTimeBindingImpl;
import melrivel.shichao.wenle.databinding.AcInteractMsgBindingImpl;
import melrivel.shichao.wenle.databinding.AcInvitePrizeWalletBindingImpl;
import melrivel.shichao.wenle.databinding.AcLogisticsBindingImpl;
import melrivel.shichao.wenle.databinding.AcMoreSeeBindingImpl;
import melrivel.shichao.wenle.databinding.AcMyAttentionTattooistBindingImpl;
import melrivel.shichao.wenle.databinding.AcMyAttertionBindingImpl;
import melrivel.shichao.wenle.databinding.AcMyBuyHandBindingImpl;
import melrivel.shichao.wenle.databinding.AcMyIncomeBindingImpl;
import melrivel.shichao.wenle.databinding.AcMyNeedBindingImpl;
import melrivel.shichao.wenle.databinding.AcMySendDealHandBindingImpl;
import melrivel.shichao.wenle.databinding.AcMySendHandNeedBindingImpl;
import melrivel.shichao.wenle.databinding.AcMyStoreBindingImpl;
import melrivel.shichao.wenle.databinding.AcMyWealBindingImpl;
import melrivel.shichao.wenle.databinding.AcNeedDetailsBindingImpl;
import melrivel.shichao.wenle.databinding.AcNeedSquareBindingImpl;
import melrivel.shichao.wenle.databinding.AcNewRegisterBindingImpl;
import melrivel.shichao.wenle.databinding.AcOrderActivityBindingImpl;
import melrivel.shichao.wenle.databinding.AcOrderBindingImpl;
import melrivel.shichao.wenle.databinding.AcOrginaBazaarPayBindingImpl;
import melrivel.shichao.wenle.databinding.AcOriginaBazaarCreateBindingImpl;
import melrivel.shichao.wenle.databinding.AcOriginalBazaarDetialsBindingImpl;
import melrivel.shichao.wenle.databinding.AcPayBindingImpl;
import melrivel.shichao.wenle.databinding.AcPersonCricleInfoBindingImpl;
import melrivel.shichao.wenle.databinding.AcPhoneCodeBindingImpl;
import melrivel.shichao.wenle.databinding.AcPhoneLoginBindingImpl;
import melrivel.shichao.wenle.databinding.AcPlayVideoBindingImpl;
import melrivel.shichao.wenle.databinding.AcPlayVideoUrlBindingImpl;
import melrivel.shichao.wenle.databinding.AcPopularQueriesBindingImpl;
import melrivel.shichao.wenle.databinding.AcPrizeWithdrawDetailsBindingImpl;
import melrivel.shichao.wenle.databinding.AcPwLoginBindingImpl;
import melrivel.shichao.wenle.databinding.AcRecommendFocusBindingImpl;
import melrivel.shichao.wenle.databinding.AcRecommendTattooBindingImpl;
import melrivel.shichao.wenle.databinding.AcRegisterBindingImpl;
import melrivel.shichao.wenle.databinding.AcReportBindingImpl;
import melrivel.shichao.wenle.databinding.AcRollYourTattooBindingImpl;
import melrivel.shichao.wenle.databinding.AcSearchDetailsBindingImpl;
import melrivel.shichao.wenle.databinding.AcSecurityBindingImpl;
import melrivel.shichao.wenle.databinding.AcSelectAddressBindingImpl;
import melrivel.shichao.wenle.databinding.AcSelectCourierBindingImpl;
import melrivel.shichao.wenle.databinding.AcSelectNameBindingImpl;
import melrivel.shichao.wenle.databinding.AcSendNeedBindingImpl;
import melrivel.shichao.wenle.databinding.AcSendNeedConsultBindingImpl;
import melrivel.shichao.wenle.databinding.AcSendSellAddBindingImpl;
import melrivel.shichao.wenle.databinding.AcSendSellBindingImpl;
import melrivel.shichao.wenle.databinding.AcSendWorksBindingImpl;
import melrivel.shichao.wenle.databinding.AcSetPwBindingImpl;
import melrivel.shichao.wenle.databinding.AcSettingBindingImpl;
import melrivel.shichao.wenle.databinding.AcSettingUserinfoBindingImpl;
import melrivel.shichao.wenle.databinding.AcShipmentBindingImpl;
import melrivel.shichao.wenle.databinding.AcSplashBindingImpl;
import melrivel.shichao.wenle.databinding.AcStoreEnvironBindingImpl;
import melrivel.shichao.wenle.databinding.AcStoreInfoBindingImpl;
import melrivel.shichao.wenle.databinding.AcStoreOrderDetailBindingImpl;
import melrivel.shichao.wenle.databinding.AcStyleSetBindingImpl;
import melrivel.shichao.wenle.databinding.AcSysMegBindingImpl;
import melrivel.shichao.wenle.databinding.AcThridPartyLoginBindTelBindingImpl;
import melrivel.shichao.wenle.databinding.AcTopicInfoBindingImpl;
import melrivel.shichao.wenle.databinding.AcUserInfoBindingImpl;
import melrivel.shichao.wenle.databinding.AcUserProfileDetailsBindingImpl;
import melrivel.shichao.wenle.databinding.AcWalletBindingImpl;
import melrivel.shichao.wenle.databinding.AcWebviewBindingImpl;
import melrivel.shichao.wenle.databinding.AcWelcomeBindingImpl;
import melrivel.shichao.wenle.databinding.AcWenFastActivityBindingImpl;
import melrivel.shichao.wenle.databinding.AcWenFastSecondCommentBindingImpl;
import melrivel.shichao.wenle.databinding.AcWithdrawBindingImpl;
import melrivel.shichao.wenle.databinding.AcWithdrawDetailsBindingImpl;
import melrivel.shichao.wenle.databinding.AcWithdrawalProgressBindingImpl;
import melrivel.shichao.wenle.databinding.AcWorkEnvironEditBindingImpl;
import melrivel.shichao.wenle.databinding.AcWxGadgetBindingImpl;
import melrivel.shichao.wenle.databinding.ActivityMainBindingImpl;
import melrivel.shichao.wenle.databinding.CricleHeadViewBindingImpl;
import melrivel.shichao.wenle.databinding.EmptyCommentStatusBindingImpl;
import melrivel.shichao.wenle.databinding.EmptyStoreEnvironBindingImpl;
import melrivel.shichao.wenle.databinding.FmBuySellDealOrderBindingImpl;
import melrivel.shichao.wenle.databinding.FmCouponBindingImpl;
import melrivel.shichao.wenle.databinding.FmCricleInfoBindingImpl;
import melrivel.shichao.wenle.databinding.FmHandBindingImpl;
import melrivel.shichao.wenle.databinding.FmHomeLabBindingImpl;
import melrivel.shichao.wenle.databinding.FmIncomeDetailsBindingImpl;
import melrivel.shichao.wenle.databinding.FmMeBindingImpl;
import melrivel.shichao.wenle.databinding.FmMyHomeShowBindingImpl;
import melrivel.shichao.wenle.databinding.FmMyWealBindingImpl;
import melrivel.shichao.wenle.databinding.FmMyWorkShowBindingImpl;
import melrivel.shichao.wenle.databinding.FmNeedCostomBindingImpl;
import melrivel.shichao.wenle.databinding.FmOrderBindingImpl;
import melrivel.shichao.wenle.databinding.FmSearchStoreBindingImpl;
import melrivel.shichao.wenle.databinding.FmSearchWorksBindingImpl;
import melrivel.shichao.wenle.databinding.FmStoreWorkBindingImpl;
import melrivel.shichao.wenle.databinding.FmTattooCircleBindingImpl;
import melrivel.shichao.wenle.databinding.FmTopicInfoBindingImpl;
import melrivel.shichao.wenle.databinding.FmWenFastBindingImpl;
import melrivel.shichao.wenle.databinding.FooterViewHisDynamicStateBindingImpl;
import melrivel.shichao.wenle.databinding.FooterViewSendSellBindingImpl;
import melrivel.shichao.wenle.databinding.HandViewSendSellBindingImpl;
import melrivel.shichao.wenle.databinding.HeadViewAddressBindingImpl;
import melrivel.shichao.wenle.databinding.HeadViewHomeRecommendBindingImpl;
import melrivel.shichao.wenle.databinding.HeadViewInforDetailsBindingImpl;
import melrivel.shichao.wenle.databinding.HeadViewNeedSquareBindingImpl;
import melrivel.shichao.wenle.databinding.HeadViewOriginalBazzarDetailsBindingImpl;
import melrivel.shichao.wenle.databinding.HeadWenFastDetailBindingImpl;
import melrivel.shichao.wenle.databinding.ItemCricleMultiplePictureBindingImpl;
import melrivel.shichao.wenle.databinding.ItemCricleNonePictureBindingImpl;
import melrivel.shichao.wenle.databinding.ItemCricleSinglePictureBindingImpl;
import melrivel.shichao.wenle.databinding.ItemCricleUserInfoMultiplePictureBindingImpl;
import melrivel.shichao.wenle.databinding.ItemCricleUserInfoNonePictureBindingImpl;
import melrivel.shichao.wenle.databinding.ItemCricleUserInfoSinglePictureBindingImpl;
import melrivel.shichao.wenle.databinding.ItemCricleUserInfoVideoPictureBindingImpl;
import melrivel.shichao.wenle.databinding.ItemCricleVideoPictureBindingImpl;
import melrivel.shichao.wenle.databinding.LayoutLoginModifyBindingImpl;
import melrivel.shichao.wenle.databinding.ViewDynamicCommentInputBindingImpl;
import melrivel.shichao.wenle.databinding.ViewStaticCommentInputBindingImpl;
import melrivel.shichao.wenle.databinding.ViewStaticCricleCommentInputBindingImpl;
import melrivel.shichao.wenle.databinding.ViewStaticCricleSecondCommentInputBindingImpl;
import melrivel.shichao.wenle.databinding.ViewStaticSecondCommentInputBindingImpl;
import melrivel.shichao.wenle.databinding.AcNotLoginBinding;
import melrivel.shichao.wenle.databinding.AcSelectPasBinding;
import melrivel.shichao.wenle.databinding.AcTattooBinding;
import melrivel.shichao.wenle.databinding.FmHaveStoreBinding;
import melrivel.shichao.wenle.databinding.FmHisHomeShowBindingImpl;
import melrivel.shichao.wenle.databinding.FmHisWorksBindingImpl;
import melrivel.shichao.wenle.databinding.FmHomeBinding;
import melrivel.shichao.wenle.databinding.FmInforBindingImpl;
import melrivel.shichao.wenle.databinding.FmInforChildBindingImpl;
import melrivel.shichao.wenle.databinding.FmNothingStoreBinding;
import melrivel.shichao.wenle.databinding.FmOriginalBazaarBindingImpl;
import melrivel.shichao.wenle.databinding.FooterViewEmptyBinding;
import melrivel.shichao.wenle.databinding.HeadMeViewBinding;

/**
 * Maps each data-bound layout resource id to a compact internal id from 1 to 168, checks the root
 * view's tag against the one string expected for that layout, and builds the matching binding
 * class. Layouts not listed here get null from getDataBinder. The class also answers the reverse
 * lookups: tag string to layout id, and BR id to name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids 1 to 155 number the layout file names in sorted order, underscores included, so
   * ac_about, the first name, gets 1. Each constant is used in two places: as the value stored in
   * INTERNAL_LAYOUT_ID_LOOKUP and as a case label in one of the switches. So every number must be
   * unique and greater than zero, because 0 is what the lookup returns for a layout it does not
   * hold.
   */
  private static final int LAYOUT_ACABOUT = 1;

  /**
   * Values 1 to 3 show the ordering on a small example. After the shared ac_a, the next letters of
   * ac_about, ac_action_web and ac_address are b, c and d, and that alone sets the order 1, 2, 3.
   */
  private static final int LAYOUT_ACACTIONWEB = 2;

  private static final int LAYOUT_ACADDRESS = 3;

  /**
   * ac_address (3) is a prefix of ac_address_manage (4), and a name that is a prefix of a longer
   * one sorts first, so the shorter file gets the lower id.
   */
  private static final int LAYOUT_ACADDRESSMANAGE = 4;

  private static final int LAYOUT_ACAGREEON = 5;

  private static final int LAYOUT_ACAUTHENTICATE = 6;

  private static final int LAYOUT_ACBAIDULOCATION = 7;

  /**
   * This constant is declared before LAYOUT_ACBINDTEL yet numbered after it. The declarations
   * follow the constant names, where ACBINDI sorts before ACBINDT. The numbers follow the file
   * names, where ac_bind_ sorts before ac_bindi because the underscore character (0x5F) is lower
   * than the letter i (0x69).
   */
  private static final int LAYOUT_ACBINDINGPHONE = 9;

  /**
   * Value 8 comes from ac_bind_tel sorting ahead of ac_binding_phone. The switch in getDataBinder
   * lists its cases by value, so there this case appears above LAYOUT_ACBINDINGPHONE, the reverse
   * of the declaration order here.
   */
  private static final int LAYOUT_ACBINDTEL = 8;

  /**
   * This is the same split as the bind pair. ac_buy_sell_order_details (10) precedes
   * ac_buyer_order_detail (11) because, after the shared ac_buy, the underscore sorts below e.
   * Without underscores, ACBUYE sorts below ACBUYS, so this constant is declared first.
   */
  private static final int LAYOUT_ACBUYERORDERDETAIL = 11;

  /**
   * The value 10 is fixed by the file name, not by this declaration's position. Moving or renaming
   * the constant must keep its value paired with the R.layout.ac_buy_sell_order_details put and
   * the matching switch case.
   */
  private static final int LAYOUT_ACBUYSELLORDERDETAILS = 10;

  private static final int LAYOUT_ACBWORK = 12;

  private static final int LAYOUT_ACCERTIFICATION = 13;

  private static final int LAYOUT_ACCHANGEPHONE = 14;

  private static final int LAYOUT_ACCHOOSEIDENTITY = 15;

  private static final int LAYOUT_ACCHOOSEPLACESTYLE = 16;

  private static final int LAYOUT_ACCOLLECT = 17;

  private static final int LAYOUT_ACCOUPON = 18;

  private static final int LAYOUT_ACCRICLEDETAILS = 19;

  private static final int LAYOUT_ACCRICLEFOCUSTATTOOIST = 20;

  private static final int LAYOUT_ACCRICLELISTSHOW = 21;

  private static final int LAYOUT_ACCRICLEWORDSEND = 22;

  private static final int LAYOUT_ACDEALERROR = 23;

  private static final int LAYOUT_ACEDITSTOREINFO = 24;

  private static final int LAYOUT_ACELEMENTTYPE = 25;

  private static final int LAYOUT_ACFEEDBACK = 26;

  private static final int LAYOUT_ACFORGETPAS = 27;

  private static final int LAYOUT_ACHANDSKETCH = 28;

  private static final int LAYOUT_ACHAVEACCESSTOCOUPON = 29;

  private static final int LAYOUT_ACHISDYNAMICSTATE = 30;

  private static final int LAYOUT_ACHISSTORE = 31;

  private static final int LAYOUT_ACHOMEDETAILS = 32;

  private static final int LAYOUT_ACHOMESEARCH = 33;

  private static final int LAYOUT_ACIMPROVESHOP = 34;

  private static final int LAYOUT_ACINEWSCHANNEL = 35;

  private static final int LAYOUT_ACINEWSDETAIL = 36;

  /**
   * ac_info_choose_style (37) precedes ac_infocover (38) and ac_infor_details (39). After the
   * shared ac_info, the underscore sorts below c, and c sorts below r.
   */
  private static final int LAYOUT_ACINFOCHOOSESTYLE = 37;

  private static final int LAYOUT_ACINFOCOVER = 38;

  private static final int LAYOUT_ACINFORDETAILS = 39;

  private static final int LAYOUT_ACINTEGRATORQUERY = 40;

  private static final int LAYOUT_ACINTENTIONTIME = 41;

  private static final int LAYOUT_ACINTERACTMSG = 42;

  private static final int LAYOUT_ACINVITEPRIZEWALLET = 43;

  private static final int LAYOUT_ACLOGISTICS = 44;

  private static final int LAYOUT_ACMORESEE = 45;

  private static final int LAYOUT_ACMYATTENTIONTATTOOIST = 46;

  /**
   * ac_my_attention_tattooist (46) comes before ac_my_attertion (47) because, after the shared
   * ac_my_atte, the letter n sorts below r.
   */
  private static final int LAYOUT_ACMYATTERTION = 47;

  private static final int LAYOUT_ACMYBUYHAND = 48;

  private static final int LAYOUT_ACMYINCOME = 49;

  private static final int LAYOUT_ACMYNEED = 50;

  private static final int LAYOUT_ACMYSENDDEALHAND = 51;

  private static final int LAYOUT_ACMYSENDHANDNEED = 52;

  private static final int LAYOUT_ACMYSTORE = 53;

  private static final int LAYOUT_ACMYWEAL = 54;

  private static final int LAYOUT_ACNEEDDETAILS = 55;

  private static final int LAYOUT_ACNEEDSQUARE = 56;

  /**
   * ac_need_details (55) and ac_need_square (56) come before ac_new_register (57), since after
   * ac_ne the letter e sorts below w.
   */
  private static final int LAYOUT_ACNEWREGISTER = 57;

  private static final int LAYOUT_ACORDER = 58;

  /**
   * ac_order (58) is a prefix of ac_order_activity (59), so it takes the lower id. Their tag
   * strings also share the text "layout/ac_order", but the exact equals comparison keeps their
   * switch cases apart.
   */
  private static final int LAYOUT_ACORDERACTIVITY = 59;

  /**
   * ac_orgina_bazaar_pay sorts before ac_origina_bazaar_create (61) because, after the shared
   * ac_or, the letter g is lower than i. The two names differ by a single letter, so the tag
   * literal in each case has to be spelled exactly as the file name.
   */
  private static final int LAYOUT_ACORGINABAZAARPAY = 60;

  /**
   * 61 is the smallest id handed to internalGetViewDataBinding0. The switch inside getDataBinder
   * has no case for it, so control falls out of that switch and passes the bound check against
   * LAYOUT_LAYOUTLOGINMODIFY.
   */
  private static final int LAYOUT_ACORIGINABAZAARCREATE = 61;

  /**
   * ac_origina_bazaar_create (61) precedes ac_original_bazaar_detials (62) because, after the
   * shared ac_origina, the underscore sorts below the letter l.
   */
  private static final int LAYOUT_ACORIGINALBAZAARDETIALS = 62;

  private static final int LAYOUT_ACPAY = 63;

  private static final int LAYOUT_ACPERSONCRICLEINFO = 64;

  private static final int LAYOUT_ACPHONECODE = 65;

  private static final int LAYOUT_ACPHONELOGIN = 66;

  private static final int LAYOUT_ACPLAYVIDEO = 67;

  private static final int LAYOUT_ACPLAYVIDEOURL = 68;

  private static final int LAYOUT_ACPOPULARQUERIES = 69;

  private static final int LAYOUT_ACPRIZEWITHDRAWDETAILS = 70;

  /**
   * ac_pw_login (71) follows ac_prize_withdraw_details (70) because, after ac_p, the letter w
   * sorts above r.
   */
  private static final int LAYOUT_ACPWLOGIN = 71;

  private static final int LAYOUT_ACRECOMMENDFOCUS = 72;

  private static final int LAYOUT_ACRECOMMENDTATTOO = 73;

  private static final int LAYOUT_ACREGISTER = 74;

  private static final int LAYOUT_ACREPORT = 75;

  private static final int LAYOUT_ACROLLYOURTATTOO = 76;

  private static final int LAYOUT_ACSEARCHDETAILS = 77;

  private static final int LAYOUT_ACSECURITY = 78;

  private static final int LAYOUT_ACSELECTADDRESS = 79;

  private static final int LAYOUT_ACSELECTCOURIER = 80;

  private static final int LAYOUT_ACSELECTNAME = 81;

  private static final int LAYOUT_ACSENDNEED = 82;

  private static final int LAYOUT_ACSENDNEEDCONSULT = 83;

  /**
   * ac_send_sell (84) is a prefix of ac_send_sell_add (85), so it takes the lower number. The
   * constant names here keep the same order, so declaration and value agree.
   */
  private static final int LAYOUT_ACSENDSELL = 84;

  private static final int LAYOUT_ACSENDSELLADD = 85;

  private static final int LAYOUT_ACSENDWORKS = 86;

  private static final int LAYOUT_ACSETPW = 87;

  private static final int LAYOUT_ACSETTING = 88;

  private static final int LAYOUT_ACSETTINGUSERINFO = 89;

  private static final int LAYOUT_ACSHIPMENT = 90;

  private static final int LAYOUT_ACSPLASH = 91;

  private static final int LAYOUT_ACSTOREENVIRON = 92;

  private static final int LAYOUT_ACSTOREINFO = 93;

  private static final int LAYOUT_ACSTOREORDERDETAIL = 94;

  private static final int LAYOUT_ACSTYLESET = 95;

  private static final int LAYOUT_ACSYSMEG = 96;

  private static final int LAYOUT_ACTHRIDPARTYLOGINBINDTEL = 97;

  /**
   * The value 111 places activity_main after every ac_ file. After the shared ac, the underscore
   * of ac_ sorts below the t of activity. The declaration sits among the ACT names only because,
   * without underscores, ACTI sorts between ACTH and ACTO.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 111;

  /**
   * The value 98 directly follows ac_thrid_party_login_bind_tel (97). The ac_ files fill 1 to 110
   * with no gap, so activity_main's place among the declarations does not take a number from this
   * run.
   */
  private static final int LAYOUT_ACTOPICINFO = 98;

  private static final int LAYOUT_ACUSERINFO = 99;

  private static final int LAYOUT_ACUSERPROFILEDETAILS = 100;

  private static final int LAYOUT_ACWALLET = 101;

  private static final int LAYOUT_ACWEBVIEW = 102;

  private static final int LAYOUT_ACWELCOME = 103;

  private static final int LAYOUT_ACWENFASTACTIVITY = 104;

  private static final int LAYOUT_ACWENFASTSECONDCOMMENT = 105;

  private static final int LAYOUT_ACWITHDRAW = 106;

  /**
   * Declared after LAYOUT_ACWITHDRAWDETAILS yet numbered 108. ac_withdraw_details sorts first
   * because, after ac_withdraw, the underscore is lower than a. Without underscores, ACWITHDRAWA
   * sorts before ACWITHDRAWD, which flips the declaration order.
   */
  private static final int LAYOUT_ACWITHDRAWALPROGRESS = 108;

  /**
   * The value 107 follows ac_withdraw (106), whose name is a prefix of this one. The switch in
   * internalGetViewDataBinding0 lists this case before LAYOUT_ACWITHDRAWALPROGRESS, following the
   * values.
   */
  private static final int LAYOUT_ACWITHDRAWDETAILS = 107;

  private static final int LAYOUT_ACWORKENVIRONEDIT = 109;

  /**
   * The value 110 closes the ac_ run. The first 110 puts in the static block are exactly the ac_
   * layouts, and activity_main takes the next number.
   */
  private static final int LAYOUT_ACWXGADGET = 110;

  /**
   * From 112 on, the ids continue through the other file-name prefixes in sorted order: cricle_,
   * empty_, fm_, footer_, hand_, head_, item_, layout_, view_. fm_ comes before footer_ because m
   * sorts below o.
   */
  private static final int LAYOUT_CRICLEHEADVIEW = 112;

  private static final int LAYOUT_EMPTYCOMMENTSTATUS = 113;

  private static final int LAYOUT_EMPTYSTOREENVIRON = 114;

  /**
   * In the first run the fm_ layouts hold 115 to 132, eighteen entries, starting with
   * fm_buy_sell_deal_order. Other fm_ layouts appear only in the second run, from 159.
   */
  private static final int LAYOUT_FMBUYSELLDEALORDER = 115;

  private static final int LAYOUT_FMCOUPON = 116;

  private static final int LAYOUT_FMCRICLEINFO = 117;

  private static final int LAYOUT_FMHAND = 118;

  /**
   * fm_hand (118) sorts before fm_home_lab (119) because a is below o. fm_home itself is in the
   * second run at 162, so the two home layouts are not adjacent.
   */
  private static final int LAYOUT_FMHOMELAB = 119;

  private static final int LAYOUT_FMINCOMEDETAILS = 120;

  private static final int LAYOUT_FMME = 121;

  private static final int LAYOUT_FMMYHOMESHOW = 122;

  private static final int LAYOUT_FMMYWEAL = 123;

  private static final int LAYOUT_FMMYWORKSHOW = 124;

  private static final int LAYOUT_FMNEEDCOSTOM = 125;

  private static final int LAYOUT_FMORDER = 126;

  private static final int LAYOUT_FMSEARCHSTORE = 127;

  private static final int LAYOUT_FMSEARCHWORKS = 128;

  private static final int LAYOUT_FMSTOREWORK = 129;

  private static final int LAYOUT_FMTATTOOCIRCLE = 130;

  private static final int LAYOUT_FMTOPICINFO = 131;

  private static final int LAYOUT_FMWENFAST = 132;

  private static final int LAYOUT_FOOTERVIEWHISDYNAMICSTATE = 133;

  private static final int LAYOUT_FOOTERVIEWSENDSELL = 134;

  /**
   * hand_view_send_sell (135) sorts ahead of head_view_address (136) because, after the shared h,
   * the letter a sorts below e.
   */
  private static final int LAYOUT_HANDVIEWSENDSELL = 135;

  private static final int LAYOUT_HEADVIEWADDRESS = 136;

  private static final int LAYOUT_HEADVIEWHOMERECOMMEND = 137;

  private static final int LAYOUT_HEADVIEWINFORDETAILS = 138;

  private static final int LAYOUT_HEADVIEWNEEDSQUARE = 139;

  private static final int LAYOUT_HEADVIEWORIGINALBAZZARDETAILS = 140;

  /**
   * The head_view_ layouts (136 to 140) sort before head_wen_fast_detail (141) because, after
   * head_, the letter v is lower than w.
   */
  private static final int LAYOUT_HEADWENFASTDETAIL = 141;

  private static final int LAYOUT_ITEMCRICLEMULTIPLEPICTURE = 142;

  private static final int LAYOUT_ITEMCRICLENONEPICTURE = 143;

  private static final int LAYOUT_ITEMCRICLESINGLEPICTURE = 144;

  /**
   * The item_cricle_user_info_ group (145 to 148) falls between item_cricle_single_picture (144)
   * and item_cricle_video_picture (149), since u sorts between s and v.
   */
  private static final int LAYOUT_ITEMCRICLEUSERINFOMULTIPLEPICTURE = 145;

  private static final int LAYOUT_ITEMCRICLEUSERINFONONEPICTURE = 146;

  private static final int LAYOUT_ITEMCRICLEUSERINFOSINGLEPICTURE = 147;

  private static final int LAYOUT_ITEMCRICLEUSERINFOVIDEOPICTURE = 148;

  private static final int LAYOUT_ITEMCRICLEVIDEOPICTURE = 149;

  /**
   * The value 150 is also the bound that getDataBinder compares against. Ids up to it go to
   * internalGetViewDataBinding0 and higher ones to internalGetViewDataBinding1, so renumbering
   * this constant moves the split between the two helpers.
   */
  private static final int LAYOUT_LAYOUTLOGINMODIFY = 150;

  /**
   * 151 is the first id handled by internalGetViewDataBinding1. That helper also covers the
   * separately numbered run that starts at 156.
   */
  private static final int LAYOUT_VIEWDYNAMICCOMMENTINPUT = 151;

  private static final int LAYOUT_VIEWSTATICCOMMENTINPUT = 152;

  /**
   * view_static_comment_input (152) precedes view_static_cricle_comment_input (153) because, after
   * view_static_c, the letter o sorts below r.
   */
  private static final int LAYOUT_VIEWSTATICCRICLECOMMENTINPUT = 153;

  private static final int LAYOUT_VIEWSTATICCRICLESECONDCOMMENTINPUT = 154;

  /**
   * The value 155 closes the first sorted run. view_static_second_comment_input follows
   * view_static_cricle_second_comment_input because, after view_static_, the letter s sorts after
   * c.
   */
  private static final int LAYOUT_VIEWSTATICSECONDCOMMENTINPUT = 155;

  /**
   * Ids 156 to 168 follow the same rule among themselves (sorted file names), after the others.
   * LAYOUT_HEADMEVIEW is the highest internal id. It equals the number of entries in both lookup
   * tables.
   */
  private static final int LAYOUT_ACNOTLOGIN = 156;

  /**
   * Within the second run, ac_select_pas gets 157 even though, in one combined list, its name
   * would sort between ac_select_name (81) and ac_send_need (82) of the first run.
   */
  private static final int LAYOUT_ACSELECTPAS = 157;

  private static final int LAYOUT_ACTATTOO = 158;

  private static final int LAYOUT_FMHAVESTORE = 159;

  private static final int LAYOUT_FMHISHOMESHOW = 160;

  private static final int LAYOUT_FMHISWORKS = 161;

  /**
   * fm_home (162) and fm_home_lab (119) share a prefix but sit in different runs. The prefix rule
   * therefore does not make their numbers adjacent, and each has its own case in a different
   * helper.
   */
  private static final int LAYOUT_FMHOME = 162;

  private static final int LAYOUT_FMINFOR = 163;

  /**
   * fm_infor (163) and fm_infor_child (164) follow the prefix rule inside the second run, so the
   * shorter name takes the lower number.
   */
  private static final int LAYOUT_FMINFORCHILD = 164;

  private static final int LAYOUT_FMNOTHINGSTORE = 165;

  private static final int LAYOUT_FMORIGINALBAZAAR = 166;

  /**
   * footer_view_empty would sort before footer_view_his_dynamic_state (133) in a single list, yet
   * it is numbered 167 because it belongs to the second run.
   */
  private static final int LAYOUT_FOOTERVIEWEMPTY = 167;

  private static final int LAYOUT_HEADMEVIEW = 168;

  /**
   * The capacity of 168 matches the number of puts below, so the array does not grow during static
   * setup. The keys are R.layout ids and the values are the LAYOUT_ constants. A layout id that
   * was never put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(168);

  static {
    // Each put maps an R.layout id, assigned by the Android resource build, to the internal number
    // above. SparseIntArray keeps its keys sorted and finds them by binary search, so the order of
    // these puts does not affect lookups. A second put with the same key would silently replace
    // the first value, so every layout must appear once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_about, LAYOUT_ACABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_action_web, LAYOUT_ACACTIONWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_address, LAYOUT_ACADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_address_manage, LAYOUT_ACADDRESSMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_agree_on, LAYOUT_ACAGREEON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_authenticate, LAYOUT_ACAUTHENTICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_baidu_location, LAYOUT_ACBAIDULOCATION);
    // ac_bind_tel is put before ac_binding_phone, which matches the file-name order that also set
    // their values to 8 and 9, even though their constants are declared the other way round.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_bind_tel, LAYOUT_ACBINDTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_binding_phone, LAYOUT_ACBINDINGPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_buy_sell_order_details, LAYOUT_ACBUYSELLORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_buyer_order_detail, LAYOUT_ACBUYERORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_bwork, LAYOUT_ACBWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_certification, LAYOUT_ACCERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_change_phone, LAYOUT_ACCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_choose_identity, LAYOUT_ACCHOOSEIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_choose_place_style, LAYOUT_ACCHOOSEPLACESTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_collect, LAYOUT_ACCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_coupon, LAYOUT_ACCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_cricle_details, LAYOUT_ACCRICLEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_cricle_focus_tattooist, LAYOUT_ACCRICLEFOCUSTATTOOIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_cricle_list_show, LAYOUT_ACCRICLELISTSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_cricle_word_send, LAYOUT_ACCRICLEWORDSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_deal_error, LAYOUT_ACDEALERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_edit_store_info, LAYOUT_ACEDITSTOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_element_type, LAYOUT_ACELEMENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_feed_back, LAYOUT_ACFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_forget_pas, LAYOUT_ACFORGETPAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_hand_sketch, LAYOUT_ACHANDSKETCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_have_access_to_coupon, LAYOUT_ACHAVEACCESSTOCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_his_dynamic_state, LAYOUT_ACHISDYNAMICSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_his_store, LAYOUT_ACHISSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_home_details, LAYOUT_ACHOMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_home_search, LAYOUT_ACHOMESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_improve_shop, LAYOUT_ACIMPROVESHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_inews_channel, LAYOUT_ACINEWSCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_inews_detail, LAYOUT_ACINEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_info_choose_style, LAYOUT_ACINFOCHOOSESTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_infocover, LAYOUT_ACINFOCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_infor_details, LAYOUT_ACINFORDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_integrator_query, LAYOUT_ACINTEGRATORQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_intention_time, LAYOUT_ACINTENTIONTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_interact_msg, LAYOUT_ACINTERACTMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_invite_prize_wallet, LAYOUT_ACINVITEPRIZEWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_logistics, LAYOUT_ACLOGISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_more_see, LAYOUT_ACMORESEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_my_attention_tattooist, LAYOUT_ACMYATTENTIONTATTOOIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_my_attertion, LAYOUT_ACMYATTERTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_my_buy_hand, LAYOUT_ACMYBUYHAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_my_income, LAYOUT_ACMYINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_my_need, LAYOUT_ACMYNEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_my_send_deal_hand, LAYOUT_ACMYSENDDEALHAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_my_send_hand_need, LAYOUT_ACMYSENDHANDNEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_my_store, LAYOUT_ACMYSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_my_weal, LAYOUT_ACMYWEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_need_details, LAYOUT_ACNEEDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_need_square, LAYOUT_ACNEEDSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_new_register, LAYOUT_ACNEWREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_order, LAYOUT_ACORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_order_activity, LAYOUT_ACORDERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_orgina_bazaar_pay, LAYOUT_ACORGINABAZAARPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_origina_bazaar_create, LAYOUT_ACORIGINABAZAARCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_original_bazaar_detials, LAYOUT_ACORIGINALBAZAARDETIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_pay, LAYOUT_ACPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_person_cricle_info, LAYOUT_ACPERSONCRICLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_phone_code, LAYOUT_ACPHONECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_phone_login, LAYOUT_ACPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_play_video, LAYOUT_ACPLAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_play_video_url, LAYOUT_ACPLAYVIDEOURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_popular_queries, LAYOUT_ACPOPULARQUERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_prize_withdraw_details, LAYOUT_ACPRIZEWITHDRAWDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_pw_login, LAYOUT_ACPWLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_recommend_focus, LAYOUT_ACRECOMMENDFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_recommend_tattoo, LAYOUT_ACRECOMMENDTATTOO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_register, LAYOUT_ACREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_report, LAYOUT_ACREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_roll_your_tattoo, LAYOUT_ACROLLYOURTATTOO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_search_details, LAYOUT_ACSEARCHDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_security, LAYOUT_ACSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_select_address, LAYOUT_ACSELECTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_select_courier, LAYOUT_ACSELECTCOURIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_select_name, LAYOUT_ACSELECTNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_send_need, LAYOUT_ACSENDNEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_send_need_consult, LAYOUT_ACSENDNEEDCONSULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_send_sell, LAYOUT_ACSENDSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_send_sell_add, LAYOUT_ACSENDSELLADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_send_works, LAYOUT_ACSENDWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_set_pw, LAYOUT_ACSETPW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_setting, LAYOUT_ACSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_setting_userinfo, LAYOUT_ACSETTINGUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_shipment, LAYOUT_ACSHIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_splash, LAYOUT_ACSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_store_environ, LAYOUT_ACSTOREENVIRON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_store_info, LAYOUT_ACSTOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_store_order_detail, LAYOUT_ACSTOREORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_style_set, LAYOUT_ACSTYLESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_sys_meg, LAYOUT_ACSYSMEG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_thrid_party_login_bind_tel, LAYOUT_ACTHRIDPARTYLOGINBINDTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_topic_info, LAYOUT_ACTOPICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_user_info, LAYOUT_ACUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_user_profile_details, LAYOUT_ACUSERPROFILEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_wallet, LAYOUT_ACWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_webview, LAYOUT_ACWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_welcome, LAYOUT_ACWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_wen_fast_activity, LAYOUT_ACWENFASTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_wen_fast_second_comment, LAYOUT_ACWENFASTSECONDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_withdraw, LAYOUT_ACWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_withdraw_details, LAYOUT_ACWITHDRAWDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_withdrawal_progress, LAYOUT_ACWITHDRAWALPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_work_environ_edit, LAYOUT_ACWORKENVIRONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_wx_gadget, LAYOUT_ACWXGADGET);
    // activity_main is put right after the last ac_ layout, matching its value of 111. Any other
    // position here would give the same table, since SparseIntArray sorts by key on insertion.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cricle_head_view, LAYOUT_CRICLEHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_comment_status, LAYOUT_EMPTYCOMMENTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_store_environ, LAYOUT_EMPTYSTOREENVIRON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_buy_sell_deal_order, LAYOUT_FMBUYSELLDEALORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_coupon, LAYOUT_FMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_cricle_info, LAYOUT_FMCRICLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_hand, LAYOUT_FMHAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_home_lab, LAYOUT_FMHOMELAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_income_details, LAYOUT_FMINCOMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_me, LAYOUT_FMME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_my_home_show, LAYOUT_FMMYHOMESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_my_weal, LAYOUT_FMMYWEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_my_work_show, LAYOUT_FMMYWORKSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_need_costom, LAYOUT_FMNEEDCOSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_order, LAYOUT_FMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_search_store, LAYOUT_FMSEARCHSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_search_works, LAYOUT_FMSEARCHWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_store_work, LAYOUT_FMSTOREWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_tattoo_circle, LAYOUT_FMTATTOOCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_topic_info, LAYOUT_FMTOPICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_wen_fast, LAYOUT_FMWENFAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_view_his_dynamic_state, LAYOUT_FOOTERVIEWHISDYNAMICSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_view_send_sell, LAYOUT_FOOTERVIEWSENDSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hand_view_send_sell, LAYOUT_HANDVIEWSENDSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_view_address, LAYOUT_HEADVIEWADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_view_home_recommend, LAYOUT_HEADVIEWHOMERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_view_infor_details, LAYOUT_HEADVIEWINFORDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_view_need_square, LAYOUT_HEADVIEWNEEDSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_view_original_bazzar_details, LAYOUT_HEADVIEWORIGINALBAZZARDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_wen_fast_detail, LAYOUT_HEADWENFASTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cricle_multiple_picture, LAYOUT_ITEMCRICLEMULTIPLEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cricle_none_picture, LAYOUT_ITEMCRICLENONEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cricle_single_picture, LAYOUT_ITEMCRICLESINGLEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cricle_user_info_multiple_picture, LAYOUT_ITEMCRICLEUSERINFOMULTIPLEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cricle_user_info_none_picture, LAYOUT_ITEMCRICLEUSERINFONONEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cricle_user_info_single_picture, LAYOUT_ITEMCRICLEUSERINFOSINGLEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cricle_user_info_video_picture, LAYOUT_ITEMCRICLEUSERINFOVIDEOPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cricle_video_picture, LAYOUT_ITEMCRICLEVIDEOPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_modify, LAYOUT_LAYOUTLOGINMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dynamic_comment_input, LAYOUT_VIEWDYNAMICCOMMENTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_static_comment_input, LAYOUT_VIEWSTATICCOMMENTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_static_cricle_comment_input, LAYOUT_VIEWSTATICCRICLECOMMENTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_static_cricle_second_comment_input, LAYOUT_VIEWSTATICCRICLESECONDCOMMENTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_static_second_comment_input, LAYOUT_VIEWSTATICSECONDCOMMENTINPUT);
    // The puts for the second run (156 to 168) come last. getDataBinder sends every one of them to
    // internalGetViewDataBinding1 because each value is above 150.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_not_login, LAYOUT_ACNOTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_select_pas, LAYOUT_ACSELECTPAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_tattoo, LAYOUT_ACTATTOO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_have_store, LAYOUT_FMHAVESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_his_home_show, LAYOUT_FMHISHOMESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_his_works, LAYOUT_FMHISWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_home, LAYOUT_FMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_infor, LAYOUT_FMINFOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_infor_child, LAYOUT_FMINFORCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_nothing_store, LAYOUT_FMNOTHINGSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_original_bazaar, LAYOUT_FMORIGINALBAZAAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_view_empty, LAYOUT_FOOTERVIEWEMPTY);
    // After this last put the table holds 168 keys. A layout with a data-bound root that is not
    // put here would read back 0, and getDataBinder would return null for it without checking its
    // tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_me_view, LAYOUT_HEADMEVIEW);
  }

  /**
   * This is the single-root entry point. It returns null if the layout is not in the table. It
   * throws RuntimeException if the view has no tag, and IllegalArgumentException if the tag is not
   * the exact "layout/<name>_0" string for that layout. Ids 1 to 60 are handled in this method's
   * switch, 61 to 150 in internalGetViewDataBinding0, and 151 to 168 in
   * internalGetViewDataBinding1.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This turns the platform layout id into the internal id. Any key that was never put, whatever
    // its value, yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive internal ids are valid. Because of this guard an unknown layout never has its
    // tag read, so its views may be untagged. A null view likewise fails with NullPointerException
    // at getTag only when the layout id is in the table.
    if(localizedLayoutId > 0) {
      // The tag is read once, checked, and then passed to the helpers, so each later branch
      // compares the same object.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is rejected here, once, before any case runs. As a result every case below
        // only has to decide between an exact match and a mismatch.
        throw new RuntimeException("view must have a tag");
      }
      // These cases cover ids 1 through 60, ending at LAYOUT_ACORGINABAZAARPAY. Every case either
      // returns or throws, so control only falls out of this switch for ids 61 to 168.
      switch(localizedLayoutId) {
        // Path for R.layout.ac_about: the lookup gives 1, which is the first case of this switch.
        // The tag must equal the literal exactly. String.equals returns false for a tag that is
        // not a String, or for the same name with another suffix such as _1, and either leads to
        // IllegalArgumentException rather than null.
        case  LAYOUT_ACABOUT: {
          if ("layout/ac_about_0".equals(tag)) {
            // A new binding object is built on every call. This mapper keeps no cache, so two
            // calls for the same view produce two separate instances.
            return new AcAboutBindingImpl(component, view);
          }
          // The message names the layout and appends the received tag by string concatenation,
          // which uses the tag's toString.
          throw new IllegalArgumentException("The tag for ac_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACACTIONWEB: {
          if ("layout/ac_action_web_0".equals(tag)) {
            return new AcActionWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_action_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACADDRESS: {
          if ("layout/ac_address_0".equals(tag)) {
            return new AcAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACADDRESSMANAGE: {
          if ("layout/ac_address_manage_0".equals(tag)) {
            return new AcAddressManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_address_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACAGREEON: {
          if ("layout/ac_agree_on_0".equals(tag)) {
            return new AcAgreeOnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_agree_on is invalid. Received: " + tag);
        }
        case  LAYOUT_ACAUTHENTICATE: {
          if ("layout/ac_authenticate_0".equals(tag)) {
            return new AcAuthenticateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_authenticate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACBAIDULOCATION: {
          if ("layout/ac_baidu_location_0".equals(tag)) {
            return new AcBaiduLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_baidu_location is invalid. Received: " + tag);
        }
        // This case is listed before LAYOUT_ACBINDINGPHONE because the cases follow the values, 8
        // then 9, not the declaration order of the constants.
        case  LAYOUT_ACBINDTEL: {
          if ("layout/ac_bind_tel_0".equals(tag)) {
            return new AcBindTelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_bind_tel is invalid. Received: " + tag);
        }
        // The tag "layout/ac_binding_phone_0" differs from "layout/ac_bind_tel_0" in the middle of
        // the string. Since the comparison is exact equality, neither case can accept the other's
        // tag.
        case  LAYOUT_ACBINDINGPHONE: {
          if ("layout/ac_binding_phone_0".equals(tag)) {
            return new AcBindingPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_binding_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACBUYSELLORDERDETAILS: {
          if ("layout/ac_buy_sell_order_details_0".equals(tag)) {
            return new AcBuySellOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_buy_sell_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACBUYERORDERDETAIL: {
          if ("layout/ac_buyer_order_detail_0".equals(tag)) {
            return new AcBuyerOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_buyer_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACBWORK: {
          if ("layout/ac_bwork_0".equals(tag)) {
            return new AcBworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_bwork is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCERTIFICATION: {
          if ("layout/ac_certification_0".equals(tag)) {
            return new AcCertificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_certification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCHANGEPHONE: {
          if ("layout/ac_change_phone_0".equals(tag)) {
            return new AcChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCHOOSEIDENTITY: {
          if ("layout/ac_choose_identity_0".equals(tag)) {
            return new AcChooseIdentityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_choose_identity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCHOOSEPLACESTYLE: {
          if ("layout/ac_choose_place_style_0".equals(tag)) {
            return new AcChoosePlaceStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_choose_place_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOLLECT: {
          if ("layout/ac_collect_0".equals(tag)) {
            return new AcCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUPON: {
          if ("layout/ac_coupon_0".equals(tag)) {
            return new AcCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCRICLEDETAILS: {
          if ("layout/ac_cricle_details_0".equals(tag)) {
            return new AcCricleDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_cricle_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCRICLEFOCUSTATTOOIST: {
          if ("layout/ac_cricle_focus_tattooist_0".equals(tag)) {
            return new AcCricleFocusTattooistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_cricle_focus_tattooist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCRICLELISTSHOW: {
          if ("layout/ac_cricle_list_show_0".equals(tag)) {
            return new AcCricleListShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_cricle_list_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCRICLEWORDSEND: {
          if ("layout/ac_cricle_word_send_0".equals(tag)) {
            return new AcCricleWordSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_cricle_word_send is invalid. Received: " + tag);
        }
        case  LAYOUT_ACDEALERROR: {
          if ("layout/ac_deal_error_0".equals(tag)) {
            return new AcDealErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_deal_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACEDITSTOREINFO: {
          if ("layout/ac_edit_store_info_0".equals(tag)) {
            return new AcEditStoreInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_edit_store_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACELEMENTTYPE: {
          if ("layout/ac_element_type_0".equals(tag)) {
            return new AcElementTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_element_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACFEEDBACK: {
          if ("layout/ac_feed_back_0".equals(tag)) {
            return new AcFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACFORGETPAS: {
          if ("layout/ac_forget_pas_0".equals(tag)) {
            return new AcForgetPasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_forget_pas is invalid. Received: " + tag);
        }
        case  LAYOUT_ACHANDSKETCH: {
          if ("layout/ac_hand_sketch_0".equals(tag)) {
            return new AcHandSketchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_hand_sketch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACHAVEACCESSTOCOUPON: {
          if ("layout/ac_have_access_to_coupon_0".equals(tag)) {
            return new AcHaveAccessToCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_have_access_to_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACHISDYNAMICSTATE: {
          if ("layout/ac_his_dynamic_state_0".equals(tag)) {
            return new AcHisDynamicStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_his_dynamic_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ACHISSTORE: {
          if ("layout/ac_his_store_0".equals(tag)) {
            return new AcHisStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_his_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ACHOMEDETAILS: {
          if ("layout/ac_home_details_0".equals(tag)) {
            return new AcHomeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_home_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACHOMESEARCH: {
          if ("layout/ac_home_search_0".equals(tag)) {
            return new AcHomeSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_home_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACIMPROVESHOP: {
          if ("layout/ac_improve_shop_0".equals(tag)) {
            return new AcImproveShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_improve_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACINEWSCHANNEL: {
          if ("layout/ac_inews_channel_0".equals(tag)) {
            return new AcInewsChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_inews_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACINEWSDETAIL: {
          if ("layout/ac_inews_detail_0".equals(tag)) {
            return new AcInewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_inews_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACINFOCHOOSESTYLE: {
          if ("layout/ac_info_choose_style_0".equals(tag)) {
            return new AcInfoChooseStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_info_choose_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ACINFOCOVER: {
          if ("layout/ac_infocover_0".equals(tag)) {
            return new AcInfocoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_infocover is invalid. Received: " + tag);
        }
        case  LAYOUT_ACINFORDETAILS: {
          if ("layout/ac_infor_details_0".equals(tag)) {
            return new AcInforDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_infor_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACINTEGRATORQUERY: {
          if ("layout/ac_integrator_query_0".equals(tag)) {
            return new AcIntegratorQueryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_integrator_query is invalid. Received: " + tag);
        }
        case  LAYOUT_ACINTENTIONTIME: {
          if ("layout/ac_intention_time_0".equals(tag)) {
            return new AcIntentionTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_intention_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACINTERACTMSG: {
          if ("layout/ac_interact_msg_0".equals(tag)) {
            return new AcInteractMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_interact_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACINVITEPRIZEWALLET: {
          if ("layout/ac_invite_prize_wallet_0".equals(tag)) {
            return new AcInvitePrizeWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_invite_prize_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACLOGISTICS: {
          if ("layout/ac_logistics_0".equals(tag)) {
            return new AcLogisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_logistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMORESEE: {
          if ("layout/ac_more_see_0".equals(tag)) {
            return new AcMoreSeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_more_see is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMYATTENTIONTATTOOIST: {
          if ("layout/ac_my_attention_tattooist_0".equals(tag)) {
            return new AcMyAttentionTattooistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_my_attention_tattooist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMYATTERTION: {
          if ("layout/ac_my_attertion_0".equals(tag)) {
            return new AcMyAttertionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_my_attertion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMYBUYHAND: {
          if ("layout/ac_my_buy_hand_0".equals(tag)) {
            return new AcMyBuyHandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_my_buy_hand is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMYINCOME: {
          if ("layout/ac_my_income_0".equals(tag)) {
            return new AcMyIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_my_income is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMYNEED: {
          if ("layout/ac_my_need_0".equals(tag)) {
            return new AcMyNeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_my_need is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMYSENDDEALHAND: {
          if ("layout/ac_my_send_deal_hand_0".equals(tag)) {
            return new AcMySendDealHandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_my_send_deal_hand is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMYSENDHANDNEED: {
          if ("layout/ac_my_send_hand_need_0".equals(tag)) {
            return new AcMySendHandNeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_my_send_hand_need is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMYSTORE: {
          if ("layout/ac_my_store_0".equals(tag)) {
            return new AcMyStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_my_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMYWEAL: {
          if ("layout/ac_my_weal_0".equals(tag)) {
            return new AcMyWealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_my_weal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACNEEDDETAILS: {
          if ("layout/ac_need_details_0".equals(tag)) {
            return new AcNeedDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_need_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACNEEDSQUARE: {
          if ("layout/ac_need_square_0".equals(tag)) {
            return new AcNeedSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_need_square is invalid. Received: " + tag);
        }
        case  LAYOUT_ACNEWREGISTER: {
          if ("layout/ac_new_register_0".equals(tag)) {
            return new AcNewRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_new_register is invalid. Received: " + tag);
        }
        // Tag literals are matched as whole strings. So this case does not accept
        // "layout/ac_order_activity_0", even though that tag starts with the same text; it belongs
        // to the next case, id 59.
        case  LAYOUT_ACORDER: {
          if ("layout/ac_order_0".equals(tag)) {
            return new AcOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACORDERACTIVITY: {
          if ("layout/ac_order_activity_0".equals(tag)) {
            return new AcOrderActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_order_activity is invalid. Received: " + tag);
        }
        // This is the last case that can return or throw inside getDataBinder itself. Ids 61 and
        // above find no label here, leave the switch, and reach the range check.
        case  LAYOUT_ACORGINABAZAARPAY: {
          if ("layout/ac_orgina_bazaar_pay_0".equals(tag)) {
            return new AcOrginaBazaarPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_orgina_bazaar_pay is invalid. Received: " + tag);
        }
      }
      // Remaining layouts are handled by the split helpers.
      if (localizedLayoutId <= LAYOUT_LAYOUTLOGINMODIFY) {
        // The tag passed here is already known to be non-null. The helper returns null only if an
        // id from 61 to 150 has no case there, and that null is passed straight back to the caller
        // as if the layout were unknown.
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // Only ids 151 to 168 can reach this call, because the table never holds anything above 168.
      return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
    }
    // Reached only when the internal id is 0, meaning the layout id is not in
    // INTERNAL_LAYOUT_ID_LOOKUP. An unknown layout yields null, never an exception.
    return null;
  }

  /**
   * Resolves internal ids 61 to 150 for getDataBinder, which has already rejected a null tag, so
   * the tag is passed in rather than read again from the view. Each case returns a new binding
   * when the tag matches exactly and throws IllegalArgumentException otherwise. An id with no case
   * falls out of the switch and returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // This switch has cases only for 61 to 150. The bound check against LAYOUT_LAYOUTLOGINMODIFY
    // in getDataBinder keeps higher ids out, and ids of 60 or below have already returned or
    // thrown in the inline switch.
    switch(internalId) {
        case LAYOUT_ACORIGINABAZAARCREATE: {
          if ("layout/ac_origina_bazaar_create_0".equals(tag)) {
            return new AcOriginaBazaarCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_origina_bazaar_create is invalid. Received: " + tag);
        }
        case LAYOUT_ACORIGINALBAZAARDETIALS: {
          if ("layout/ac_original_bazaar_detials_0".equals(tag)) {
            return new AcOriginalBazaarDetialsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_original_bazaar_detials is invalid. Received: " + tag);
        }
        // Worked path: getLayoutId("layout/ac_pay_0") gives R.layout.ac_pay, and the lookup turns
        // that into 63. 63 is above 60 and at most 150, so this case matches the same tag string
        // and builds AcPayBindingImpl.
        case LAYOUT_ACPAY: {
          if ("layout/ac_pay_0".equals(tag)) {
            return new AcPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_pay is invalid. Received: " + tag);
        }
        case LAYOUT_ACPERSONCRICLEINFO: {
          if ("layout/ac_person_cricle_info_0".equals(tag)) {
            return new AcPersonCricleInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_person_cricle_info is invalid. Received: " + tag);
        }
        case LAYOUT_ACPHONECODE: {
          if ("layout/ac_phone_code_0".equals(tag)) {
            return new AcPhoneCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_phone_code is invalid. Received: " + tag);
        }
        case LAYOUT_ACPHONELOGIN: {
          if ("layout/ac_phone_login_0".equals(tag)) {
            return new AcPhoneLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_phone_login is invalid. Received: " + tag);
        }
        case LAYOUT_ACPLAYVIDEO: {
          if ("layout/ac_play_video_0".equals(tag)) {
            return new AcPlayVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_play_video is invalid. Received: " + tag);
        }
        case LAYOUT_ACPLAYVIDEOURL: {
          if ("layout/ac_play_video_url_0".equals(tag)) {
            return new AcPlayVideoUrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_play_video_url is invalid. Received: " + tag);
        }
        case LAYOUT_ACPOPULARQUERIES: {
          if ("layout/ac_popular_queries_0".equals(tag)) {
            return new AcPopularQueriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_popular_queries is invalid. Received: " + tag);
        }
        case LAYOUT_ACPRIZEWITHDRAWDETAILS: {
          if ("layout/ac_prize_withdraw_details_0".equals(tag)) {
            return new AcPrizeWithdrawDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_prize_withdraw_details is invalid. Received: " + tag);
        }
        case LAYOUT_ACPWLOGIN: {
          if ("layout/ac_pw_login_0".equals(tag)) {
            return new AcPwLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_pw_login is invalid. Received: " + tag);
        }
        case LAYOUT_ACRECOMMENDFOCUS: {
          if ("layout/ac_recommend_focus_0".equals(tag)) {
            return new AcRecommendFocusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_recommend_focus is invalid. Received: " + tag);
        }
        case LAYOUT_ACRECOMMENDTATTOO: {
          if ("layout/ac_recommend_tattoo_0".equals(tag)) {
            return new AcRecommendTattooBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_recommend_tattoo is invalid. Received: " + tag);
        }
        case LAYOUT_ACREGISTER: {
          if ("layout/ac_register_0".equals(tag)) {
            return new AcRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_register is invalid. Received: " + tag);
        }
        case LAYOUT_ACREPORT: {
          if ("layout/ac_report_0".equals(tag)) {
            return new AcReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_report is invalid. Received: " + tag);
        }
        case LAYOUT_ACROLLYOURTATTOO: {
          if ("layout/ac_roll_your_tattoo_0".equals(tag)) {
            return new AcRollYourTattooBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_roll_your_tattoo is invalid. Received: " + tag);
        }
        case LAYOUT_ACSEARCHDETAILS: {
          if ("layout/ac_search_details_0".equals(tag)) {
            return new AcSearchDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_search_details is invalid. Received: " + tag);
        }
        case LAYOUT_ACSECURITY: {
          if ("layout/ac_security_0".equals(tag)) {
            return new AcSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_security is invalid. Received: " + tag);
        }
        case LAYOUT_ACSELECTADDRESS: {
          if ("layout/ac_select_address_0".equals(tag)) {
            return new AcSelectAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_select_address is invalid. Received: " + tag);
        }
        case LAYOUT_ACSELECTCOURIER: {
          if ("layout/ac_select_courier_0".equals(tag)) {
            return new AcSelectCourierBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_select_courier is invalid. Received: " + tag);
        }
        case LAYOUT_ACSELECTNAME: {
          if ("layout/ac_select_name_0".equals(tag)) {
            return new AcSelectNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_select_name is invalid. Received: " + tag);
        }
        case LAYOUT_ACSENDNEED: {
          if ("layout/ac_send_need_0".equals(tag)) {
            return new AcSendNeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_send_need is invalid. Received: " + tag);
        }
        case LAYOUT_ACSENDNEEDCONSULT: {
          if ("layout/ac_send_need_consult_0".equals(tag)) {
            return new AcSendNeedConsultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_send_need_consult is invalid. Received: " + tag);
        }
        case LAYOUT_ACSENDSELL: {
          if ("layout/ac_send_sell_0".equals(tag)) {
            return new AcSendSellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_send_sell is invalid. Received: " + tag);
        }
        case LAYOUT_ACSENDSELLADD: {
          if ("layout/ac_send_sell_add_0".equals(tag)) {
            return new AcSendSellAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_send_sell_add is invalid. Received: " + tag);
        }
        case LAYOUT_ACSENDWORKS: {
          if ("layout/ac_send_works_0".equals(tag)) {
            return new AcSendWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_send_works is invalid. Received: " + tag);
        }
        case LAYOUT_ACSETPW: {
          if ("layout/ac_set_pw_0".equals(tag)) {
            return new AcSetPwBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_set_pw is invalid. Received: " + tag);
        }
        case LAYOUT_ACSETTING: {
          if ("layout/ac_setting_0".equals(tag)) {
            return new AcSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_setting is invalid. Received: " + tag);
        }
        case LAYOUT_ACSETTINGUSERINFO: {
          if ("layout/ac_setting_userinfo_0".equals(tag)) {
            return new AcSettingUserinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_setting_userinfo is invalid. Received: " + tag);
        }
        case LAYOUT_ACSHIPMENT: {
          if ("layout/ac_shipment_0".equals(tag)) {
            return new AcShipmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_shipment is invalid. Received: " + tag);
        }
        case LAYOUT_ACSPLASH: {
          if ("layout/ac_splash_0".equals(tag)) {
            return new AcSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_splash is invalid. Received: " + tag);
        }
        case LAYOUT_ACSTOREENVIRON: {
          if ("layout/ac_store_environ_0".equals(tag)) {
            return new AcStoreEnvironBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_store_environ is invalid. Received: " + tag);
        }
        case LAYOUT_ACSTOREINFO: {
          if ("layout/ac_store_info_0".equals(tag)) {
            return new AcStoreInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_store_info is invalid. Received: " + tag);
        }
        case LAYOUT_ACSTOREORDERDETAIL: {
          if ("layout/ac_store_order_detail_0".equals(tag)) {
            return new AcStoreOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_store_order_detail is invalid. Received: " + tag);
        }
        case LAYOUT_ACSTYLESET: {
          if ("layout/ac_style_set_0".equals(tag)) {
            return new AcStyleSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_style_set is invalid. Received: " + tag);
        }
        case LAYOUT_ACSYSMEG: {
          if ("layout/ac_sys_meg_0".equals(tag)) {
            return new AcSysMegBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_sys_meg is invalid. Received: " + tag);
        }
        case LAYOUT_ACTHRIDPARTYLOGINBINDTEL: {
          if ("layout/ac_thrid_party_login_bind_tel_0".equals(tag)) {
            return new AcThridPartyLoginBindTelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_thrid_party_login_bind_tel is invalid. Received: " + tag);
        }
        case LAYOUT_ACTOPICINFO: {
          if ("layout/ac_topic_info_0".equals(tag)) {
            return new AcTopicInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_topic_info is invalid. Received: " + tag);
        }
        case LAYOUT_ACUSERINFO: {
          if ("layout/ac_user_info_0".equals(tag)) {
            return new AcUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_user_info is invalid. Received: " + tag);
        }
        case LAYOUT_ACUSERPROFILEDETAILS: {
          if ("layout/ac_user_profile_details_0".equals(tag)) {
            return new AcUserProfileDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_user_profile_details is invalid. Received: " + tag);
        }
        case LAYOUT_ACWALLET: {
          if ("layout/ac_wallet_0".equals(tag)) {
            return new AcWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_wallet is invalid. Received: " + tag);
        }
        case LAYOUT_ACWEBVIEW: {
          if ("layout/ac_webview_0".equals(tag)) {
            return new AcWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_webview is invalid. Received: " + tag);
        }
        case LAYOUT_ACWELCOME: {
          if ("layout/ac_welcome_0".equals(tag)) {
            return new AcWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_welcome is invalid. Received: " + tag);
        }
        case LAYOUT_ACWENFASTACTIVITY: {
          if ("layout/ac_wen_fast_activity_0".equals(tag)) {
            return new AcWenFastActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_wen_fast_activity is invalid. Received: " + tag);
        }
        case LAYOUT_ACWENFASTSECONDCOMMENT: {
          if ("layout/ac_wen_fast_second_comment_0".equals(tag)) {
            return new AcWenFastSecondCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_wen_fast_second_comment is invalid. Received: " + tag);
        }
        case LAYOUT_ACWITHDRAW: {
          if ("layout/ac_withdraw_0".equals(tag)) {
            return new AcWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_withdraw is invalid. Received: " + tag);
        }
        case LAYOUT_ACWITHDRAWDETAILS: {
          if ("layout/ac_withdraw_details_0".equals(tag)) {
            return new AcWithdrawDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_withdraw_details is invalid. Received: " + tag);
        }
        case LAYOUT_ACWITHDRAWALPROGRESS: {
          if ("layout/ac_withdrawal_progress_0".equals(tag)) {
            return new AcWithdrawalProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_withdrawal_progress is invalid. Received: " + tag);
        }
        case LAYOUT_ACWORKENVIRONEDIT: {
          if ("layout/ac_work_environ_edit_0".equals(tag)) {
            return new AcWorkEnvironEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_work_environ_edit is invalid. Received: " + tag);
        }
        case LAYOUT_ACWXGADGET: {
          if ("layout/ac_wx_gadget_0".equals(tag)) {
            return new AcWxGadgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_wx_gadget is invalid. Received: " + tag);
        }
        // activity_main's tag has no ac_ prefix. The case comes after LAYOUT_ACWXGADGET (110)
        // because the cases are listed by value, and 111 follows 110.
        case LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Cases from here on cover the non-ac_ file names of the first run, 112 to 150, in the
        // same sorted order as their values.
        case LAYOUT_CRICLEHEADVIEW: {
          if ("layout/cricle_head_view_0".equals(tag)) {
            return new CricleHeadViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cricle_head_view is invalid. Received: " + tag);
        }
        case LAYOUT_EMPTYCOMMENTSTATUS: {
          if ("layout/empty_comment_status_0".equals(tag)) {
            return new EmptyCommentStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_comment_status is invalid. Received: " + tag);
        }
        case LAYOUT_EMPTYSTOREENVIRON: {
          if ("layout/empty_store_environ_0".equals(tag)) {
            return new EmptyStoreEnvironBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_store_environ is invalid. Received: " + tag);
        }
        case LAYOUT_FMBUYSELLDEALORDER: {
          if ("layout/fm_buy_sell_deal_order_0".equals(tag)) {
            return new FmBuySellDealOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_buy_sell_deal_order is invalid. Received: " + tag);
        }
        case LAYOUT_FMCOUPON: {
          if ("layout/fm_coupon_0".equals(tag)) {
            return new FmCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_coupon is invalid. Received: " + tag);
        }
        case LAYOUT_FMCRICLEINFO: {
          if ("layout/fm_cricle_info_0".equals(tag)) {
            return new FmCricleInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_cricle_info is invalid. Received: " + tag);
        }
        case LAYOUT_FMHAND: {
          if ("layout/fm_hand_0".equals(tag)) {
            return new FmHandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_hand is invalid. Received: " + tag);
        }
        case LAYOUT_FMHOMELAB: {
          if ("layout/fm_home_lab_0".equals(tag)) {
            return new FmHomeLabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_home_lab is invalid. Received: " + tag);
        }
        case LAYOUT_FMINCOMEDETAILS: {
          if ("layout/fm_income_details_0".equals(tag)) {
            return new FmIncomeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_income_details is invalid. Received: " + tag);
        }
        case LAYOUT_FMME: {
          if ("layout/fm_me_0".equals(tag)) {
            return new FmMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_me is invalid. Received: " + tag);
        }
        case LAYOUT_FMMYHOMESHOW: {
          if ("layout/fm_my_home_show_0".equals(tag)) {
            return new FmMyHomeShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_my_home_show is invalid. Received: " + tag);
        }
        case LAYOUT_FMMYWEAL: {
          if ("layout/fm_my_weal_0".equals(tag)) {
            return new FmMyWealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_my_weal is invalid. Received: " + tag);
        }
        case LAYOUT_FMMYWORKSHOW: {
          if ("layout/fm_my_work_show_0".equals(tag)) {
            return new FmMyWorkShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_my_work_show is invalid. Received: " + tag);
        }
        case LAYOUT_FMNEEDCOSTOM: {
          if ("layout/fm_need_costom_0".equals(tag)) {
            return new FmNeedCostomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_need_costom is invalid. Received: " + tag);
        }
        case LAYOUT_FMORDER: {
          if ("layout/fm_order_0".equals(tag)) {
            return new FmOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_order is invalid. Received: " + tag);
        }
        case LAYOUT_FMSEARCHSTORE: {
          if ("layout/fm_search_store_0".equals(tag)) {
            return new FmSearchStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_search_store is invalid. Received: " + tag);
        }
        case LAYOUT_FMSEARCHWORKS: {
          if ("layout/fm_search_works_0".equals(tag)) {
            return new FmSearchWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_search_works is invalid. Received: " + tag);
        }
        case LAYOUT_FMSTOREWORK: {
          if ("layout/fm_store_work_0".equals(tag)) {
            return new FmStoreWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_store_work is invalid. Received: " + tag);
        }
        case LAYOUT_FMTATTOOCIRCLE: {
          if ("layout/fm_tattoo_circle_0".equals(tag)) {
            return new FmTattooCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_tattoo_circle is invalid. Received: " + tag);
        }
        case LAYOUT_FMTOPICINFO: {
          if ("layout/fm_topic_info_0".equals(tag)) {
            return new FmTopicInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_topic_info is invalid. Received: " + tag);
        }
        case LAYOUT_FMWENFAST: {
          if ("layout/fm_wen_fast_0".equals(tag)) {
            return new FmWenFastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_wen_fast is invalid. Received: " + tag);
        }
        case LAYOUT_FOOTERVIEWHISDYNAMICSTATE: {
          if ("layout/footer_view_his_dynamic_state_0".equals(tag)) {
            return new FooterViewHisDynamicStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_view_his_dynamic_state is invalid. Received: " + tag);
        }
        case LAYOUT_FOOTERVIEWSENDSELL: {
          if ("layout/footer_view_send_sell_0".equals(tag)) {
            return new FooterViewSendSellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_view_send_sell is invalid. Received: " + tag);
        }
        case LAYOUT_HANDVIEWSENDSELL: {
          if ("layout/hand_view_send_sell_0".equals(tag)) {
            return new HandViewSendSellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hand_view_send_sell is invalid. Received: " + tag);
        }
        case LAYOUT_HEADVIEWADDRESS: {
          if ("layout/head_view_address_0".equals(tag)) {
            return new HeadViewAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_view_address is invalid. Received: " + tag);
        }
        case LAYOUT_HEADVIEWHOMERECOMMEND: {
          if ("layout/head_view_home_recommend_0".equals(tag)) {
            return new HeadViewHomeRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_view_home_recommend is invalid. Received: " + tag);
        }
        case LAYOUT_HEADVIEWINFORDETAILS: {
          if ("layout/head_view_infor_details_0".equals(tag)) {
            return new HeadViewInforDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_view_infor_details is invalid. Received: " + tag);
        }
        case LAYOUT_HEADVIEWNEEDSQUARE: {
          if ("layout/head_view_need_square_0".equals(tag)) {
            return new HeadViewNeedSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_view_need_square is invalid. Received: " + tag);
        }
        case LAYOUT_HEADVIEWORIGINALBAZZARDETAILS: {
          if ("layout/head_view_original_bazzar_details_0".equals(tag)) {
            return new HeadViewOriginalBazzarDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_view_original_bazzar_details is invalid. Received: " + tag);
        }
        case LAYOUT_HEADWENFASTDETAIL: {
          if ("layout/head_wen_fast_detail_0".equals(tag)) {
            return new HeadWenFastDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_wen_fast_detail is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCRICLEMULTIPLEPICTURE: {
          if ("layout/item_cricle_multiple_picture_0".equals(tag)) {
            return new ItemCricleMultiplePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cricle_multiple_picture is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCRICLENONEPICTURE: {
          if ("layout/item_cricle_none_picture_0".equals(tag)) {
            return new ItemCricleNonePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cricle_none_picture is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCRICLESINGLEPICTURE: {
          if ("layout/item_cricle_single_picture_0".equals(tag)) {
            return new ItemCricleSinglePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cricle_single_picture is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCRICLEUSERINFOMULTIPLEPICTURE: {
          if ("layout/item_cricle_user_info_multiple_picture_0".equals(tag)) {
            return new ItemCricleUserInfoMultiplePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cricle_user_info_multiple_picture is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCRICLEUSERINFONONEPICTURE: {
          if ("layout/item_cricle_user_info_none_picture_0".equals(tag)) {
            return new ItemCricleUserInfoNonePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cricle_user_info_none_picture is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCRICLEUSERINFOSINGLEPICTURE: {
          if ("layout/item_cricle_user_info_single_picture_0".equals(tag)) {
            return new ItemCricleUserInfoSinglePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cricle_user_info_single_picture is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCRICLEUSERINFOVIDEOPICTURE: {
          if ("layout/item_cricle_user_info_video_picture_0".equals(tag)) {
            return new ItemCricleUserInfoVideoPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cricle_user_info_video_picture is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCRICLEVIDEOPICTURE: {
          if ("layout/item_cricle_video_picture_0".equals(tag)) {
            return new ItemCricleVideoPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cricle_video_picture is invalid. Received: " + tag);
        }
        // This is the last case of this helper. Its constant also sets the split bound, so a
        // layout numbered above it must have its case in internalGetViewDataBinding1 instead.
        case LAYOUT_LAYOUTLOGINMODIFY: {
          if ("layout/layout_login_modify_0".equals(tag)) {
            return new LayoutLoginModifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_login_modify is invalid. Received: " + tag);
        }
    }
    // Reached only for an id with no case in this switch. getDataBinder returns this null to its
    // caller unchanged.
    return null;
  }

  /**
   * Handles internal ids 151 (LAYOUT_VIEWDYNAMICCOMMENTINPUT) through 168
   * (LAYOUT_HEADMEVIEW). The same non-null tag precondition and tag rule apply
   * as in internalGetViewDataBinding0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every id from 151 to 168 that the lookup can produce has a case in this switch: five from
    // the first run and thirteen from the second.
    switch(internalId) {
        case LAYOUT_VIEWDYNAMICCOMMENTINPUT: {
          if ("layout/view_dynamic_comment_input_0".equals(tag)) {
            return new ViewDynamicCommentInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dynamic_comment_input is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWSTATICCOMMENTINPUT: {
          if ("layout/view_static_comment_input_0".equals(tag)) {
            return new ViewStaticCommentInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_static_comment_input is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWSTATICCRICLECOMMENTINPUT: {
          if ("layout/view_static_cricle_comment_input_0".equals(tag)) {
            return new ViewStaticCricleCommentInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_static_cricle_comment_input is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWSTATICCRICLESECONDCOMMENTINPUT: {
          if ("layout/view_static_cricle_second_comment_input_0".equals(tag)) {
            return new ViewStaticCricleSecondCommentInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_static_cricle_second_comment_input is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWSTATICSECONDCOMMENTINPUT: {
          if ("layout/view_static_second_comment_input_0".equals(tag)) {
            return new ViewStaticSecondCommentInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_static_second_comment_input is invalid. Received: " + tag);
        }
        // From here on, the cases cover the second run, 156 to 168. The class built for
        // ac_not_login is named AcNotLoginBinding, without the Impl suffix, and its constructor
        // gets the same component and view arguments as the others.
        case LAYOUT_ACNOTLOGIN: {
          if ("layout/ac_not_login_0".equals(tag)) {
            return new AcNotLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_not_login is invalid. Received: " + tag);
        }
        case LAYOUT_ACSELECTPAS: {
          if ("layout/ac_select_pas_0".equals(tag)) {
            return new AcSelectPasBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_select_pas is invalid. Received: " + tag);
        }
        case LAYOUT_ACTATTOO: {
          if ("layout/ac_tattoo_0".equals(tag)) {
            return new AcTattooBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_tattoo is invalid. Received: " + tag);
        }
        case LAYOUT_FMHAVESTORE: {
          if ("layout/fm_have_store_0".equals(tag)) {
            return new FmHaveStoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_have_store is invalid. Received: " + tag);
        }
        // fm_his_home_show is in the second run, yet its class is FmHisHomeShowBindingImpl. The
        // Impl suffix therefore does not follow the run, and each case names its class explicitly.
        case LAYOUT_FMHISHOMESHOW: {
          if ("layout/fm_his_home_show_0".equals(tag)) {
            return new FmHisHomeShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_his_home_show is invalid. Received: " + tag);
        }
        case LAYOUT_FMHISWORKS: {
          if ("layout/fm_his_works_0".equals(tag)) {
            return new FmHisWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_his_works is invalid. Received: " + tag);
        }
        // The tag "layout/fm_home_0" is distinct from "layout/fm_home_lab_0", which is checked by
        // id 119 in internalGetViewDataBinding0. Exact equality keeps the two apart.
        case LAYOUT_FMHOME: {
          if ("layout/fm_home_0".equals(tag)) {
            return new FmHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_home is invalid. Received: " + tag);
        }
        case LAYOUT_FMINFOR: {
          if ("layout/fm_infor_0".equals(tag)) {
            return new FmInforBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_infor is invalid. Received: " + tag);
        }
        case LAYOUT_FMINFORCHILD: {
          if ("layout/fm_infor_child_0".equals(tag)) {
            return new FmInforChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_infor_child is invalid. Received: " + tag);
        }
        case LAYOUT_FMNOTHINGSTORE: {
          if ("layout/fm_nothing_store_0".equals(tag)) {
            return new FmNothingStoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_nothing_store is invalid. Received: " + tag);
        }
        case LAYOUT_FMORIGINALBAZAAR: {
          if ("layout/fm_original_bazaar_0".equals(tag)) {
            return new FmOriginalBazaarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_original_bazaar is invalid. Received: " + tag);
        }
        case LAYOUT_FOOTERVIEWEMPTY: {
          if ("layout/footer_view_empty_0".equals(tag)) {
            return new FooterViewEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_view_empty is invalid. Received: " + tag);
        }
        // Worked path: R.layout.head_me_view maps to 168. 168 is above 150, so getDataBinder calls
        // this helper, and a tag of exactly "layout/head_me_view_0" builds HeadMeViewBinding.
        case LAYOUT_HEADMEVIEW: {
          if ("layout/head_me_view_0".equals(tag)) {
            return new HeadMeViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for head_me_view is invalid. Received: " + tag);
        }
    }
    // Reached only for an id above 150 that has no case here. With the table as filled, every such
    // id has a case, so every id that getDataBinder passes in ends in a return or a throw above.
    return null;
  }

  /**
   * Variant for an array of root views. It returns null for a null or empty array before any
   * lookup, reads only the tag of views[0], and throws the same RuntimeException for a null tag on
   * a known layout. Its switch has no cases, so for every layout id the result after the tag check
   * is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and length checks come first, so views[0] below cannot throw for a missing array or
    // element zero.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted. The other views in the array are never read, and a
      // null views[0] itself would throw at getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout id, not to the internal id. For example,
   * "layout/ac_pay_0" gives R.layout.ac_pay, which INTERNAL_LAYOUT_ID_LOOKUP then turns into 63.
   * Any string not stored, such as a tag with a different suffix, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 here without touching the inner map. This early return also means
    // InnerLayoutIdLookup is not initialized by a null query.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that class's static initializer. The
    // 168 puts therefore run on the first non-null query, not when DataBinderMapperImpl loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only for a non-null value. A missing key becomes 0, the same value that
    // INTERNAL_LAYOUT_ID_LOOKUP uses for an unknown layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a BR id in InnerBrLookup; for example, 0 gives "_all" and 2 gives
   * "orderVM". SparseArray.get returns null for an id without an entry, so 5 or -1 give null, and
   * callers must handle a null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout table, InnerBrLookup is a holder class, and this first use is what runs
    // its static block.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a new instance of the mapper from the
   * base adapters package of the data binding library. Each call builds its own ArrayList, so a
   * caller that changes the list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as this one.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the BR id names. As a static nested class it is initialized on the first access to
   * sKeys, so the table is not built until convertBrIdToString runs.
   */
  private static class InnerBrLookup {
    /**
     * The keys are BR ids and the values are their names. Lookups use SparseArray's binary search
     * over sorted keys.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Ids 0 to 4 are stored without gaps. Each put with a new key adds one entry, and a repeated
      // key would replace the earlier name.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "orderVM");
      sKeys.put(3, "payData");
      sKeys.put(4, "addressMessageData");
    }
  }

  /**
   * Holder for the tag-to-layout reverse table used by getLayoutId. The JVM runs its static block
   * once, on the first access to sKeys, before any thread can read the map, and nothing in this
   * file writes to the map after that.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 168 up to 256. The resize threshold is then 192
     * (256 × 0.75), which is above the 168 entries, so filling the map causes no rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(168);

    static {
      // Each value is the full R.layout id, the same key space used by INTERNAL_LAYOUT_ID_LOOKUP.
      // There is one entry per internal id, 168 in all.
      sKeys.put("layout/ac_about_0", melrivel.shichao.wenle.R.layout.ac_about);
      sKeys.put("layout/ac_action_web_0", melrivel.shichao.wenle.R.layout.ac_action_web);
      sKeys.put("layout/ac_address_0", melrivel.shichao.wenle.R.layout.ac_address);
      sKeys.put("layout/ac_address_manage_0", melrivel.shichao.wenle.R.layout.ac_address_manage);
      sKeys.put("layout/ac_agree_on_0", melrivel.shichao.wenle.R.layout.ac_agree_on);
      sKeys.put("layout/ac_authenticate_0", melrivel.shichao.wenle.R.layout.ac_authenticate);
      sKeys.put("layout/ac_baidu_location_0", melrivel.shichao.wenle.R.layout.ac_baidu_location);
      sKeys.put("layout/ac_bind_tel_0", melrivel.shichao.wenle.R.layout.ac_bind_tel);
      // Keys are found by String hashCode and equals, so each key must be spelled exactly like the
      // literal tested in getDataBinder's cases, including the "layout/" prefix and the _0 suffix,
      // for the two directions to agree.
      sKeys.put("layout/ac_binding_phone_0", melrivel.shichao.wenle.R.layout.ac_binding_phone);
      sKeys.put("layout/ac_buy_sell_order_details_0", melrivel.shichao.wenle.R.layout.ac_buy_sell_order_details);
      sKeys.put("layout/ac_buyer_order_detail_0", melrivel.shichao.wenle.R.layout.ac_buyer_order_detail);
      sKeys.put("layout/ac_bwork_0", melrivel.shichao.wenle.R.layout.ac_bwork);
      sKeys.put("layout/ac_certification_0", melrivel.shichao.wenle.R.layout.ac_certification);
      sKeys.put("layout/ac_change_phone_0", melrivel.shichao.wenle.R.layout.ac_change_phone);
      sKeys.put("layout/ac_choose_identity_0", melrivel.shichao.wenle.R.layout.ac_choose_identity);
      sKeys.put("layout/ac_choose_place_style_0", melrivel.shichao.wenle.R.layout.ac_choose_place_style);
      sKeys.put("layout/ac_collect_0", melrivel.shichao.wenle.R.layout.ac_collect);
      sKeys.put("layout/ac_coupon_0", melrivel.shichao.wenle.R.layout.ac_coupon);
      sKeys.put("layout/ac_cricle_details_0", melrivel.shichao.wenle.R.layout.ac_cricle_details);
      sKeys.put("layout/ac_cricle_focus_tattooist_0", melrivel.shichao.wenle.R.layout.ac_cricle_focus_tattooist);
      sKeys.put("layout/ac_cricle_list_show_0", melrivel.shichao.wenle.R.layout.ac_cricle_list_show);
      sKeys.put("layout/ac_cricle_word_send_0", melrivel.shichao.wenle.R.layout.ac_cricle_word_send);
      sKeys.put("layout/ac_deal_error_0", melrivel.shichao.wenle.R.layout.ac_deal_error);
      sKeys.put("layout/ac_edit_store_info_0", melrivel.shichao.wenle.R.layout.ac_edit_store_info);
      sKeys.put("layout/ac_element_type_0", melrivel.shichao.wenle.R.layout.ac_element_type);
      sKeys.put("layout/ac_feed_back_0", melrivel.shichao.wenle.R.layout.ac_feed_back);
      sKeys.put("layout/ac_forget_pas_0", melrivel.shichao.wenle.R.layout.ac_forget_pas);
      sKeys.put("layout/ac_hand_sketch_0", melrivel.shichao.wenle.R.layout.ac_hand_sketch);
      sKeys.put("layout/ac_have_access_to_coupon_0", melrivel.shichao.wenle.R.layout.ac_have_access_to_coupon);
      sKeys.put("layout/ac_his_dynamic_state_0", melrivel.shichao.wenle.R.layout.ac_his_dynamic_state);
      sKeys.put("layout/ac_his_store_0", melrivel.shichao.wenle.R.layout.ac_his_store);
      sKeys.put("layout/ac_home_details_0", melrivel.shichao.wenle.R.layout.ac_home_details);
      sKeys.put("layout/ac_home_search_0", melrivel.shichao.wenle.R.layout.ac_home_search);
      sKeys.put("layout/ac_improve_shop_0", melrivel.shichao.wenle.R.layout.ac_improve_shop);
      sKeys.put("layout/ac_inews_channel_0", melrivel.shichao.wenle.R.layout.ac_inews_channel);
      sKeys.put("layout/ac_inews_detail_0", melrivel.shichao.wenle.R.layout.ac_inews_detail);
      sKeys.put("layout/ac_info_choose_style_0", melrivel.shichao.wenle.R.layout.ac_info_choose_style);
      sKeys.put("layout/ac_infocover_0", melrivel.shichao.wenle.R.layout.ac_infocover);
      sKeys.put("layout/ac_infor_details_0", melrivel.shichao.wenle.R.layout.ac_infor_details);
      sKeys.put("layout/ac_integrator_query_0", melrivel.shichao.wenle.R.layout.ac_integrator_query);
      sKeys.put("layout/ac_intention_time_0", melrivel.shichao.wenle.R.layout.ac_intention_time);
      sKeys.put("layout/ac_interact_msg_0", melrivel.shichao.wenle.R.layout.ac_interact_msg);
      sKeys.put("layout/ac_invite_prize_wallet_0", melrivel.shichao.wenle.R.layout.ac_invite_prize_wallet);
      sKeys.put("layout/ac_logistics_0", melrivel.shichao.wenle.R.layout.ac_logistics);
      sKeys.put("layout/ac_more_see_0", melrivel.shichao.wenle.R.layout.ac_more_see);
      sKeys.put("layout/ac_my_attention_tattooist_0", melrivel.shichao.wenle.R.layout.ac_my_attention_tattooist);
      sKeys.put("layout/ac_my_attertion_0", melrivel.shichao.wenle.R.layout.ac_my_attertion);
      sKeys.put("layout/ac_my_buy_hand_0", melrivel.shichao.wenle.R.layout.ac_my_buy_hand);
      sKeys.put("layout/ac_my_income_0", melrivel.shichao.wenle.R.layout.ac_my_income);
      sKeys.put("layout/ac_my_need_0", melrivel.shichao.wenle.R.layout.ac_my_need);
      sKeys.put("layout/ac_my_send_deal_hand_0", melrivel.shichao.wenle.R.layout.ac_my_send_deal_hand);
      sKeys.put("layout/ac_my_send_hand_need_0", melrivel.shichao.wenle.R.layout.ac_my_send_hand_need);
      sKeys.put("layout/ac_my_store_0", melrivel.shichao.wenle.R.layout.ac_my_store);
      sKeys.put("layout/ac_my_weal_0", melrivel.shichao.wenle.R.layout.ac_my_weal);
      sKeys.put("layout/ac_need_details_0", melrivel.shichao.wenle.R.layout.ac_need_details);
      sKeys.put("layout/ac_need_square_0", melrivel.shichao.wenle.R.layout.ac_need_square);
      sKeys.put("layout/ac_new_register_0", melrivel.shichao.wenle.R.layout.ac_new_register);
      sKeys.put("layout/ac_order_0", melrivel.shichao.wenle.R.layout.ac_order);
      sKeys.put("layout/ac_order_activity_0", melrivel.shichao.wenle.R.layout.ac_order_activity);
      sKeys.put("layout/ac_orgina_bazaar_pay_0", melrivel.shichao.wenle.R.layout.ac_orgina_bazaar_pay);
      sKeys.put("layout/ac_origina_bazaar_create_0", melrivel.shichao.wenle.R.layout.ac_origina_bazaar_create);
      sKeys.put("layout/ac_original_bazaar_detials_0", melrivel.shichao.wenle.R.layout.ac_original_bazaar_detials);
      sKeys.put("layout/ac_pay_0", melrivel.shichao.wenle.R.layout.ac_pay);
      sKeys.put("layout/ac_person_cricle_info_0", melrivel.shichao.wenle.R.layout.ac_person_cricle_info);
      sKeys.put("layout/ac_phone_code_0", melrivel.shichao.wenle.R.layout.ac_phone_code);
      sKeys.put("layout/ac_phone_login_0", melrivel.shichao.wenle.R.layout.ac_phone_login);
      sKeys.put("layout/ac_play_video_0", melrivel.shichao.wenle.R.layout.ac_play_video);
      sKeys.put("layout/ac_play_video_url_0", melrivel.shichao.wenle.R.layout.ac_play_video_url);
      sKeys.put("layout/ac_popular_queries_0", melrivel.shichao.wenle.R.layout.ac_popular_queries);
      sKeys.put("layout/ac_prize_withdraw_details_0", melrivel.shichao.wenle.R.layout.ac_prize_withdraw_details);
      sKeys.put("layout/ac_pw_login_0", melrivel.shichao.wenle.R.layout.ac_pw_login);
      sKeys.put("layout/ac_recommend_focus_0", melrivel.shichao.wenle.R.layout.ac_recommend_focus);
      sKeys.put("layout/ac_recommend_tattoo_0", melrivel.shichao.wenle.R.layout.ac_recommend_tattoo);
      sKeys.put("layout/ac_register_0", melrivel.shichao.wenle.R.layout.ac_register);
      sKeys.put("layout/ac_report_0", melrivel.shichao.wenle.R.layout.ac_report);
      sKeys.put("layout/ac_roll_your_tattoo_0", melrivel.shichao.wenle.R.layout.ac_roll_your_tattoo);
      sKeys.put("layout/ac_search_details_0", melrivel.shichao.wenle.R.layout.ac_search_details);
      sKeys.put("layout/ac_security_0", melrivel.shichao.wenle.R.layout.ac_security);
      sKeys.put("layout/ac_select_address_0", melrivel.shichao.wenle.R.layout.ac_select_address);
      sKeys.put("layout/ac_select_courier_0", melrivel.shichao.wenle.R.layout.ac_select_courier);
      sKeys.put("layout/ac_select_name_0", melrivel.shichao.wenle.R.layout.ac_select_name);
      sKeys.put("layout/ac_send_need_0", melrivel.shichao.wenle.R.layout.ac_send_need);
      sKeys.put("layout/ac_send_need_consult_0", melrivel.shichao.wenle.R.layout.ac_send_need_consult);
      sKeys.put("layout/ac_send_sell_0", melrivel.shichao.wenle.R.layout.ac_send_sell);
      sKeys.put("layout/ac_send_sell_add_0", melrivel.shichao.wenle.R.layout.ac_send_sell_add);
      sKeys.put("layout/ac_send_works_0", melrivel.shichao.wenle.R.layout.ac_send_works);
      sKeys.put("layout/ac_set_pw_0", melrivel.shichao.wenle.R.layout.ac_set_pw);
      sKeys.put("layout/ac_setting_0", melrivel.shichao.wenle.R.layout.ac_setting);
      sKeys.put("layout/ac_setting_userinfo_0", melrivel.shichao.wenle.R.layout.ac_setting_userinfo);
      sKeys.put("layout/ac_shipment_0", melrivel.shichao.wenle.R.layout.ac_shipment);
      sKeys.put("layout/ac_splash_0", melrivel.shichao.wenle.R.layout.ac_splash);
      sKeys.put("layout/ac_store_environ_0", melrivel.shichao.wenle.R.layout.ac_store_environ);
      sKeys.put("layout/ac_store_info_0", melrivel.shichao.wenle.R.layout.ac_store_info);
      sKeys.put("layout/ac_store_order_detail_0", melrivel.shichao.wenle.R.layout.ac_store_order_detail);
      sKeys.put("layout/ac_style_set_0", melrivel.shichao.wenle.R.layout.ac_style_set);
      sKeys.put("layout/ac_sys_meg_0", melrivel.shichao.wenle.R.layout.ac_sys_meg);
      sKeys.put("layout/ac_thrid_party_login_bind_tel_0", melrivel.shichao.wenle.R.layout.ac_thrid_party_login_bind_tel);
      sKeys.put("layout/ac_topic_info_0", melrivel.shichao.wenle.R.layout.ac_topic_info);
      sKeys.put("layout/ac_user_info_0", melrivel.shichao.wenle.R.layout.ac_user_info);
      sKeys.put("layout/ac_user_profile_details_0", melrivel.shichao.wenle.R.layout.ac_user_profile_details);
      sKeys.put("layout/ac_wallet_0", melrivel.shichao.wenle.R.layout.ac_wallet);
      sKeys.put("layout/ac_webview_0", melrivel.shichao.wenle.R.layout.ac_webview);
      sKeys.put("layout/ac_welcome_0", melrivel.shichao.wenle.R.layout.ac_welcome);
      sKeys.put("layout/ac_wen_fast_activity_0", melrivel.shichao.wenle.R.layout.ac_wen_fast_activity);
      sKeys.put("layout/ac_wen_fast_second_comment_0", melrivel.shichao.wenle.R.layout.ac_wen_fast_second_comment);
      sKeys.put("layout/ac_withdraw_0", melrivel.shichao.wenle.R.layout.ac_withdraw);
      sKeys.put("layout/ac_withdraw_details_0", melrivel.shichao.wenle.R.layout.ac_withdraw_details);
      sKeys.put("layout/ac_withdrawal_progress_0", melrivel.shichao.wenle.R.layout.ac_withdrawal_progress);
      sKeys.put("layout/ac_work_environ_edit_0", melrivel.shichao.wenle.R.layout.ac_work_environ_edit);
      sKeys.put("layout/ac_wx_gadget_0", melrivel.shichao.wenle.R.layout.ac_wx_gadget);
      // activity_main's entry sits after the last ac_ key, following the internal numbering. The
      // order of HashMap puts does not affect lookups.
      sKeys.put("layout/activity_main_0", melrivel.shichao.wenle.R.layout.activity_main);
      sKeys.put("layout/cricle_head_view_0", melrivel.shichao.wenle.R.layout.cricle_head_view);
      sKeys.put("layout/empty_comment_status_0", melrivel.shichao.wenle.R.layout.empty_comment_status);
      sKeys.put("layout/empty_store_environ_0", melrivel.shichao.wenle.R.layout.empty_store_environ);
      sKeys.put("layout/fm_buy_sell_deal_order_0", melrivel.shichao.wenle.R.layout.fm_buy_sell_deal_order);
      sKeys.put("layout/fm_coupon_0", melrivel.shichao.wenle.R.layout.fm_coupon);
      sKeys.put("layout/fm_cricle_info_0", melrivel.shichao.wenle.R.layout.fm_cricle_info);
      sKeys.put("layout/fm_hand_0", melrivel.shichao.wenle.R.layout.fm_hand);
      sKeys.put("layout/fm_home_lab_0", melrivel.shichao.wenle.R.layout.fm_home_lab);
      sKeys.put("layout/fm_income_details_0", melrivel.shichao.wenle.R.layout.fm_income_details);
      sKeys.put("layout/fm_me_0", melrivel.shichao.wenle.R.layout.fm_me);
      sKeys.put("layout/fm_my_home_show_0", melrivel.shichao.wenle.R.layout.fm_my_home_show);
      sKeys.put("layout/fm_my_weal_0", melrivel.shichao.wenle.R.layout.fm_my_weal);
      sKeys.put("layout/fm_my_work_show_0", melrivel.shichao.wenle.R.layout.fm_my_work_show);
      sKeys.put("layout/fm_need_costom_0", melrivel.shichao.wenle.R.layout.fm_need_costom);
      sKeys.put("layout/fm_order_0", melrivel.shichao.wenle.R.layout.fm_order);
      sKeys.put("layout/fm_search_store_0", melrivel.shichao.wenle.R.layout.fm_search_store);
      sKeys.put("layout/fm_search_works_0", melrivel.shichao.wenle.R.layout.fm_search_works);
      sKeys.put("layout/fm_store_work_0", melrivel.shichao.wenle.R.layout.fm_store_work);
      sKeys.put("layout/fm_tattoo_circle_0", melrivel.shichao.wenle.R.layout.fm_tattoo_circle);
      sKeys.put("layout/fm_topic_info_0", melrivel.shichao.wenle.R.layout.fm_topic_info);
      sKeys.put("layout/fm_wen_fast_0", melrivel.shichao.wenle.R.layout.fm_wen_fast);
      sKeys.put("layout/footer_view_his_dynamic_state_0", melrivel.shichao.wenle.R.layout.footer_view_his_dynamic_state);
      sKeys.put("layout/footer_view_send_sell_0", melrivel.shichao.wenle.R.layout.footer_view_send_sell);
      sKeys.put("layout/hand_view_send_sell_0", melrivel.shichao.wenle.R.layout.hand_view_send_sell);
      sKeys.put("layout/head_view_address_0", melrivel.shichao.wenle.R.layout.head_view_address);
      sKeys.put("layout/head_view_home_recommend_0", melrivel.shichao.wenle.R.layout.head_view_home_recommend);
      sKeys.put("layout/head_view_infor_details_0", melrivel.shichao.wenle.R.layout.head_view_infor_details);
      sKeys.put("layout/head_view_need_square_0", melrivel.shichao.wenle.R.layout.head_view_need_square);
      sKeys.put("layout/head_view_original_bazzar_details_0", melrivel.shichao.wenle.R.layout.head_view_original_bazzar_details);
      sKeys.put("layout/head_wen_fast_detail_0", melrivel.shichao.wenle.R.layout.head_wen_fast_detail);
      sKeys.put("layout/item_cricle_multiple_picture_0", melrivel.shichao.wenle.R.layout.item_cricle_multiple_picture);
      sKeys.put("layout/item_cricle_none_picture_0", melrivel.shichao.wenle.R.layout.item_cricle_none_picture);
      sKeys.put("layout/item_cricle_single_picture_0", melrivel.shichao.wenle.R.layout.item_cricle_single_picture);
      sKeys.put("layout/item_cricle_user_info_multiple_picture_0", melrivel.shichao.wenle.R.layout.item_cricle_user_info_multiple_picture);
      sKeys.put("layout/item_cricle_user_info_none_picture_0", melrivel.shichao.wenle.R.layout.item_cricle_user_info_none_picture);
      sKeys.put("layout/item_cricle_user_info_single_picture_0", melrivel.shichao.wenle.R.layout.item_cricle_user_info_single_picture);
      sKeys.put("layout/item_cricle_user_info_video_picture_0", melrivel.shichao.wenle.R.layout.item_cricle_user_info_video_picture);
      sKeys.put("layout/item_cricle_video_picture_0", melrivel.shichao.wenle.R.layout.item_cricle_video_picture);
      sKeys.put("layout/layout_login_modify_0", melrivel.shichao.wenle.R.layout.layout_login_modify);
      sKeys.put("layout/view_dynamic_comment_input_0", melrivel.shichao.wenle.R.layout.view_dynamic_comment_input);
      sKeys.put("layout/view_static_comment_input_0", melrivel.shichao.wenle.R.layout.view_static_comment_input);
      sKeys.put("layout/view_static_cricle_comment_input_0", melrivel.shichao.wenle.R.layout.view_static_cricle_comment_input);
      sKeys.put("layout/view_static_cricle_second_comment_input_0", melrivel.shichao.wenle.R.layout.view_static_cricle_second_comment_input);
      sKeys.put("layout/view_static_second_comment_input_0", melrivel.shichao.wenle.R.layout.view_static_second_comment_input);
      // The entries for the second run, internal ids 156 to 168, come last here as well. Their
      // values are still R.layout ids, so getDataBinder sends them to internalGetViewDataBinding1
      // after translating them.
      sKeys.put("layout/ac_not_login_0", melrivel.shichao.wenle.R.layout.ac_not_login);
      sKeys.put("layout/ac_select_pas_0", melrivel.shichao.wenle.R.layout.ac_select_pas);
      sKeys.put("layout/ac_tattoo_0", melrivel.shichao.wenle.R.layout.ac_tattoo);
      sKeys.put("layout/fm_have_store_0", melrivel.shichao.wenle.R.layout.fm_have_store);
      sKeys.put("layout/fm_his_home_show_0", melrivel.shichao.wenle.R.layout.fm_his_home_show);
      sKeys.put("layout/fm_his_works_0", melrivel.shichao.wenle.R.layout.fm_his_works);
      sKeys.put("layout/fm_home_0", melrivel.shichao.wenle.R.layout.fm_home);
      sKeys.put("layout/fm_infor_0", melrivel.shichao.wenle.R.layout.fm_infor);
      sKeys.put("layout/fm_infor_child_0", melrivel.shichao.wenle.R.layout.fm_infor_child);
      sKeys.put("layout/fm_nothing_store_0", melrivel.shichao.wenle.R.layout.fm_nothing_store);
      sKeys.put("layout/fm_original_bazaar_0", melrivel.shichao.wenle.R.layout.fm_original_bazaar);
      sKeys.put("layout/footer_view_empty_0", melrivel.shichao.wenle.R.layout.footer_view_empty);
      // After this put the map holds 168 keys. A tag added to getDataBinder's cases but missing
      // here would make getLayoutId return 0 for it.
      sKeys.put("layout/head_me_view_0", melrivel.shichao.wenle.R.layout.head_me_view);
    }
  }
}
