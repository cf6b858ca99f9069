/*
 * Holds, as string properties of one singleton, the backend endpoint addresses, the page addresses
 * used for sharing and web views, and the relative paths that most full addresses are built from.
 * Everything is set in one init block. That block first assigns a run of literals, then assigns
 * the base hosts again and rebuilds most endpoints as base host plus relative path. Wherever a
 * property is assigned in both runs, the value from the second run is the one that stands. Most
 * setters are private, so other code only reads these strings and joins ids, suffixes or query
 * text onto them. Addresses that take an id come as a prefix ending in a slash plus a separate
 * suffix starting with one.
 */
package melrivel.shichao.wenle.http

/**
 * 我们自己公司的一些url
 */
object Urls {
    /**
     * 签名用的URL 也是公用参数
     */
    var URL9001: String
        private set
    /**
     * URL9003 holds the same host text as URL9001, but endpoints are split between the two when
     * they are built. Changing one base therefore moves only the endpoints composed from it. For
     * example, POST_Order follows URL9003, while POST_Work follows URL9001.
     */
    var URL9003: String
        private set
    var URL9004: String
        private set
    //9004 Wx
    var URL9002: String
        private set
    /**
     * 分享的url 前缀
     */
    var Share_Works_URL: String
        private set
    /**
     * The three Share_ prefixes and Get_Share_Store_info are plain literals, not composed from any
     * base field, so editing URL9001 through URL9004 leaves them unchanged. Each ends in a slash,
     * ready for one trailing path segment.
     */
    var Share_Article_URL: String
        private set
    var Share_Hand_URL: String
        private set
    var Get_Share_Store_info: String
        private set
    /**
     * h5的url
     */
    var Action_Url: String
        private set
    /**
     * Wx_Tool, like Action_Url, is a full page address assigned as a literal in both runs of init
     * and never composed from the base fields.
     */
    var Wx_Tool: String
        private set
    //                签名用的参数
    var Sign_User: String
        private set
    /**
     * v1_Users is composed in init as URL9003 + Sign_User, so it follows URL9003 and ends in a
     * slash. The users suffixes POST_Login_Out_End, POST_Select_Pas_End and POST_User_InFo_End all
     * start with a slash and are meant to come after a user id.
     */
    var v1_Users: String
        private set
    var Sign_Key: String
        private set
    // 首页的
    /**
     * GET_Home_Page  首页
     */
    var GET_Home_Page: String
        private set
    /**
     * GET_Home_Search_Tags   搜索的历史记录
     */
    var GET_Home_Search_Tags: String
        private set
    /**
     * GET_Home_Search_detais  搜索得到的列表
     */
    var GET_Home_Search_detais: String
        private set
    /**
     * Get_Home_Banner   banner
     */
    var Get_Home_Banner: String
        private set
    /**
     * GET_Home_Details  刺青的详情
     */
    var GET_Home_Details: String
        private set
    /**
     * Get_Home_Details_End   刺青的详情
     */
    var Get_Home_Details_End: String
    /**
     * Get_Home_Details_End_Recommend   刺青的获取推荐列表
     */
    var Get_Home_Details_End_Recommend: String
    /**
     * 关注
     */
    var Sign_Favors: String
        private set
    /**
     * Unlike most members, POST_Collect and POST_Cacel_Collect have public setters, so code
     * elsewhere can replace their values after init runs. Neither is assigned in the first run of
     * literals; each gets its value only from the base-plus-path composition in the second run.
     */
    var POST_Collect: String
    /**
     * Post_Cacel_Collect  取消关注
     */
    var Sign_Favors_Delete: String
        private set
    var POST_Cacel_Collect: String
    /**
     * Get_Style_Type style
     */
    var Get_Style_Type: String
        private set
    // 文章列表 
    /**
     * 获取文章列表 getArticleList*/
    var Get_ArticleList: String
        private set
    /***
*查询评论列表
 */
    var Sign_Query_Comment: String
        private set
    var Get_Query_Comment: String
        private set
    //  刺青店
    /***
     * 店铺信息
     */
    var GET_Store_User_Info: String
    /***
     * GET_Store_Works  店铺作品列表获取的url
     */
    var GET_Store_Works: String
        private set
    /**
     * 店铺作品列表获取的url后缀 GET_Store_Works_End
     */
    var GET_Store_Works_End: String
        private set
    //注册 登陆
    /**
     * 验证码接口
     */
    var POST_SMS_Code: String
        private set
    /**
     * 註冊
     */
    var POST_Register: String
        private set
    /**
     * 註冊
     */
    var Sing_Register_New: String
        private set
    var POST_Register_New: String
        private set
    /**
     * 设置密码的
     */
    var Sing_Set_Pw: String
        private set
    var Post_Set_Pw: String
        private set
    /**
     * 登陆接口
     */
    var Sign_User_Login: String
        private set
    var post_User_Login: String
        private set
    /**
     * 手机号密码登录 (account, password)
     */
    var POST_Tel_Login: String
        private set
    /**
     * Post_Set_UserInfo  设置个人信息*
     */
    var Sign_Set_UserInfo: String
        private set
    var Post_Set_UserInfo: String
        private set
    /**
     * 设置意向标签的
     */
    var Sign_Set_Intention: String
        private set
    var Post_Set_Intention: String
        private set
    /**
     * 找回密码
     */
    var POST_Forget_Pas: String
        private set
    // 个人中心
    /**
     * POST_Login_Out_End  退出登陆
     */
    var POST_Login_Out_End: String
        private set
    /**
     * POST_Select_Pas_End  修改密码 (v1_Users + uid + 此后缀)
     */
    var POST_Select_Pas_End: String
        private set
    var POST_Feed_Back: String
        private set
    var POST_User_InFo_End: String
        private set
    /**
     * GET_QINiu_Token   获取七牛token
     */
    var GET_QINiu_Token: String
        private set
    /**
     * Authenticates
     */
    var Sign_Authenticates: String
        private set
    var POST_Line_Top_UpLoad: String
        private set
    /**
     * 获取是否是刺青师
     */
    var GET_is_Tatto: String
        private set
    /**
     * 第三方登陆
     */
    var POST_SociaLogin: String
        private set
    // 订单接口 + 支付
    var Sign_Orders: String
        private set
    var POST_Order: String
        private set
    var Sign_Get_Orders: String
        private set
    var GET_Order: String
        private set
    var Sign_Orders_Sub: String
        private set
    var POST_Pay_Start: String
        private set
    var POST_Pay_End: String
        private set
    //上报的
    var Sign_Bases_Report: String
        private set
    var POST_Report: String
        private set
    /***
     * Sign_Comment_Report  文章举报
     */
    var Sign_Comment_Report: String
    /**
     * Declared val, so its one assignment in init is the only one the compiler allows. It and
     * Sign_Comment_Report are left out of the first run of literals, so both get their value only
     * from the composition in the second run.
     */
    val POST_Comment_Report: String
    /**
     * ORDER详情
     */
    var get_Order_Details: String
        private set
    /**
     * ORDER详情[结尾]
     */
    var get_Order_details_End: String
        private set
    /**
     * ReView_Order  评论我的订单
     */
    var Sign_ReView_Order: String
        private set
    var POST_ReView_Order: String
        private set
    var POST_ReView_Order_End: String
        private set
    /**
     * GET_Favors  收藏喜欢的 列表
     */
    var GET_Favors: String
        private set
    /***
*Get_ReView  添加评论
 */
    var Sign_Add_Comment: String
        private set
    var Get_ReView: String
        private set
    var Post_ReView: String
        private set
    /***
*点赞
 */
    var Sign_Addfavor: String
        private set
    var Post_Addfavor: String
        private set
    /***
*获取2级评论的接口
 */
    var Sign_Query_Second_Comment: String
    /**
     * Sign_Query_Second_Comment and get_Query_Second_Comment have public setters. Both are set
     * only in the second run of init; the full address is URL9003 plus this relative path, which
     * ends in '?'.
     */
    var get_Query_Second_Comment: String
    var Get_ReView_List: String
        private set
    /***
*获取我的收益的i接口
 */
    var Get_My_Income: String
        private set
    var Sign_WithDraw: String
        private set
    var POST_Withdraw: String
        private set
    // sendWork  发作品
    /**
     * Sign_Send_Works   作品相关－－－－－－－－－－－－－－－－－－－－－－－－ start
     */
    var Sign_Send_Works: String
        private set
    var POST_Work: String
        private set
    /**添加刺青师认证
     Sign_User_Auth**/
    var Sign_User_Auth: String
        private set
    var POST_User_Auth: String
        private set
    var Get_Is_User_Auth: String
        private set
    // sendHandNeed handNeedList
    /***
*手稿需求
 */
    var Sign_Maunscript: String
        private set
    var post_Send_Need: String
        private set
    var Sign_Maunscript_Modify: String
        private set
    var post_Send_Need_Select: String
        private set
    var get_hand_need_list: String
        private set
    /**
     * 发作品获取tag的url
     */
    var Get_Send_Work_Tags: String
        private set
    var Post_Add_Tags: String
        private set
    /**
     * 添加地址 接口
     */
    var Sign_Address: String
        private set
    var Post_Add_Address: String
        private set
    /**
     * 获取地址的列表
     */
    var Get_Add_Address: String
        private set
    /***
*删除地址
 */
    var Sign_Address_Delete: String
        private set
    var Get_Delete_Address: String
        private set
    /**
     * 设置默认的
     */
    var Get_Detault_Address: String
        private set
    /***
*修改地址的数据
 */
    var Sign_Address_Edit: String
        private set
    var Post_Edit_Address: String
        private set
    /**
     * 添加修改店铺的作品的
     */
    var Sign_StoreImg_AddOrUpdate: String
        private set
    var post_Store_Add_Works: String
        private set
    var get_Store_Works: String
        private set
    /***
*获取店铺的用户信息（根据店铺的id）
 */
    var get_Store_QueryByUid: String
        private set
    /**
     * 获取店铺的订单列表的
     */
    var Get_Store_Order: String
        private set
    // 订单的接口
    /**
     * 确认订单（创建订单）createOrder
     */
    var Sign_GoAffirm_Order: String
        private set
    var Post_GoAffirm_Order: String
        private set
    var Post_GoAffirm_Order_End: String
        private set
    var Sing_Cancel_Prefix: String
        private set
    var Sing_Cancel_suffix: String
        private set
    /***
*提醒刺青师
 */
    var Sign_Remind_Orders: String
        private set
    var Post_Notice: String
        private set
    var Post_Notice_End: String
        private set
    /***
*完工
 */
    var Sign_Finish_Serve: String
        private set
    var Get_Service_Done: String
        private set
    var Get_Service_Done_End: String
        private set
    /***
*回复
 */
    var Sign_Replay: String
        private set
    var Post_Replay: String
        private set
    /**
     * Post_Replay_End
     */
    var Post_Replay_End: String
        private set
    /**
     * 作品相关
     */
    var Sign_Delete_Works: String
        private set
    var Delete_Works: String
        private set
    /**
     * 获取获取账单详情
     */
    var Get_Income_Details: String
        private set
    var Sign_Income: String
        private set
    var Get_Income_Wallets: String
        private set
    // 店铺修改上传的接口
    var Sign_Stores_Modify: String
        private set
    var Post_UpLoadStore: String
        private set
    //绑定手机号
    var Post_Banding_Tel: String
        private set
    /**
     * 获取系统消息的列表
     */
    var Get_System_Msg: String
        private set
    /**
     * 文章
     */
    var Sign_Article: String
        private set
    /***
* Post_Read_Num  文章阅读次数的接口
 */
    var Post_Read_Num: String
        private set
    var Post_Read_Num_End: String
        private set
    /**
     * 获取个人信息
     */
    var Sign_User_Info: String
        private set
    var Get_UserInfo: String
        private set
    //融云token
    /**
     * Get_Rong_Cloud_Token
     */
    var Get_Rong_Cloud_Token: String
        private set
    //获取详细地址
    /**
     * Get_Address_Details
     */
    var Get_Address_Details: String
        private set
    /**
     * 获取快递的列表
     */
    var Get_Select_Courier: String
        private set
    //发货
    /**
     * Sign_Logistics
     */
    var Sign_Logistics: String
        private set
    var Get_Shipments: String
        private set
    /**
     * 购买授权
     */
    var Sign_Buy_Alleag: String
        private set
    var Post_Buy_Alleag: String
        private set
    /**
     * 结尾
     */
    var Post_Buy_Alleag_end: String
        private set
    /**
     *  Post_Check_User
     */
    var Sign_Intention: String
        private set
    var Post_Check_User: String
        private set
    //                推送
    var Post_Push: String
        private set
    /**
     * Get_Logistics  获取物流的信息
     */
    var Get_Logistics: String
        private set
    // 删除手稿 是{}的id
    /**
     * Sign_Manuscript_D
     */
    var Sign_Manuscript_D: String
        private set
    var Delete_Need: String
        private set
    var Get_Manuscript: String
        private set
    /**
     * 验证
     */
    var Post_CheckPas: String
        private set
    /**
     * 封禁状态
     */
    var Get_getProhibitionStatus: String
        private set
    /**
     * 资讯的详情
     */
    var Load_Info_Details: String
        private set
    /**
     * Get_UpData_Apks
     */
    var Get_UpData_Apks: String
        private set
    /**
     * 获取首页第一个界面
     */
    var Get_Frist_Screen: String
        private set
    //增加作品(文章)浏览量
    /**
     * Sign_Works_PageViews
     */
    var Sign_Works_PageViews: String
        private set
    var Get_PageViews: String
        private set
    /**
     * get_Grade  获取店铺评分
     */
    var get_Grade: String
        private set
    /***
*互动消息列表
 */
    var Sign_Interaction: String
        private set
    var get_Interaction: String
        private set
    /***
*获取黑名单列表
 */
    var Get_BlackList: String
        private set
    /***
*添加喜欢
 */
    var Sign_Favors_Store: String
        private set
    var post_favors: String
        private set
    /***
*取消喜欢
 */
    var Sign_Favors_Store_Delete: String
        private set
    var post_delete_favors: String
        private set
    /***
*社圈操作 添加收藏
 */
    var post_Stored_State: String
        private set
    /***
*删除动态
 */
    var Sign_Dynamic_Deleted: String
        private set
    var Delete_dynamic: String
        private set
    /***
*获取我的关注的店铺的列表
 */
    var get_My_Attention_Store: String
        private set
    /**
     * Get_Recomend_List  查询（根据粉丝数量）推荐的店铺工人
     */
    var Get_Recomend_List: String
        private set
    var get_Recommend_List_Inte: String
        private set
    /***
*查询店铺名是否存在
 */
    var Get_Check_Store_Name: String
        private set
    /**
     * 发布新需求
     */
    var Sign_Demand_add: String
        private set
    var Post_New_Demand_List: String
        private set
    /**
     * 关闭需求的
     */
    var Sign_Demand_Close: String
        private set
    var Post_Close_Demand_List: String
        private set
    /**
     * 按城市获取需求的列表
     */
    var Get_List_By_City_Data: String
        private set
    /**
     * 用户已发布需求的列表
     */
    var Get_List_By_Data: String
        private set
    /**
     * Get_Order_dec_Data  需求详情
     */
    var Get_Order_dec_Data: String
        private set
    /**
     *  Get_Borwse_Record_Data
     *  需求的浏览记录列表
     */
    var Get_Borwse_Record_Data: String
        private set
    /**
     * 添加浏览记录接口
     */
    var Sign_Browse_Add: String
        private set
    var Post_Browse_Record: String
        private set
    /**
     * 获取店铺的评分详情
     */
    var Sign_Store_ScoreInfo: String
        private set
    var Get_Store_ScoreInfo: String
        private set
    /***
*领取奖励
 */
    var Sign_Recevie_Award: String
        private set
    var post_Recevie_Award: String
        private set
    /***
*积分明细
 */
    var Sign_Fraction_Detail: String
        private set
    var get_Fraction_Detail: String
        private set
    /***
*获取店铺评分的接口
 */
    var Sign_Authenticates_Grade: String
        private set
    var Get_Authenticates_Grade: String
        private set
    /***
*获取我的优惠券的列表
 */
    var Sign_Mycoupon: String
        private set
    var Get_Mycoupon: String
        private set
    /**
     * Get_My_Store_Coupon
     */
    var Sign_My_Store_Coupon: String
        private set
    var Get_My_Store_Coupon: String
        private set
    /**
     * GET_Coupon_Page 优惠券的查询的列表
     */
    var GET_Coupon_Page: String
        private set
    var Sign_invitationAddLog: String
        private set
    var Post_invitationAddLog: String
        private set
    /**
     * 设置个性信息
     */
    var Sign_Set_Personality: String
        private set
    var Post_Set_Personality: String
        private set
    /***
*获取关注店铺的列表
 */
    var Get_Authen_Favor: String
        private set
    /***
*获取推荐的店铺
 */
    var Get_Authen_Recommend: String
        private set
    /***
*第三方登录
 */
    var Sgin_SocialLogin: String
        private set
    var Post_SocialLogin: String
        private set
    //获取第三方登录的用户信息
    /**
     * Sign_UserInfoByCode
     */
    var Sign_UserInfoByCode: String
        private set
    var Post_UserInfoByCode: String
        private set
    //校验用户信息
    /**
     * Sign_CheckByCode
     */
    var Sign_CheckByCode: String
        private set
    var Post_CheckByCode: String
        private set
    //获取第三方信息设置
    /**
     * Get_socialInfo
     */
    var Get_socialInfo: String
        private set
    //绑定手机号
    /**
     * Sign_BindingPhone
     */
    var Sign_BindingPhone: String
        private set
    var Post_BindingPhone: String
        private set
    //解除绑定的信息
    /**
     * Sign_Cancel_Social
     */
    var Sign_Cancel_Social: String
        private set
    var Post_Cancel_Social: String
        private set
    //第三方登录绑定用户
    /**
     * Sign_BindingUser
     */
    var Sign_BindingUser: String
        private set
    var Post_BindingUser: String
        private set
    //第三方登录绑定城市
    /**
     * Sign_BindingCity
     */
    var Sign_BindingCity: String
        private set
    var Post_BindingCity: String
        private set
    //更改手机号
    /**
     * Sign_ChangePhone
     */
    var Sign_ChangePhone: String
        private set
    var Post_ChangePhone: String
        private set
    /***
*获取话题列表
 */
    var Sign_Theme_List: String
        private set
    var get_Theme_List: String
        private set
    /***
*获取所有话题列表
 */
    var get_Topic_List: String
        private set
    var Sign_Add_Theme: String
        private set
    var Post_Add_Theme: String
        private set
    /***
*社圈点赞
 */
    var sign_Cricle_Add_Favor: String
        private set
    var post_Cricle_Add_Favor: String
        private set
    /***
*二级评论点赞
 */
    var Sign_Cricle_comment_Add_Favor: String
        private set
    var post_Cricle_comment_Add_Favor: String
        private set
    /***
*添加二级评论
 */
    var Sgin_Cricle_Add_Comment: String
        private set
    var post_Cricle_Add_Comment: String
        private set
    /***
*查询评论列表
 */
    var Sgin_Cricle_Comment: String
        private set
    var post_Cricle_COmment: String
        private set
    /***
*查询二级评论
 */
    var Sign_Cricle_Comment_Detail: String
        private set
    var Post_Cricle_Comment_Detail: String
        private set
    /***
*主题用户个人中心个人信息接口
 */
    var Sign_Theme_User_Info: String
        private set
    var Post_Theme_User_Info: String
        private set
    /***
*删除主题
 */
    var Sign_Delete_Theme: String
        private set
    var Post_Delete_Theme: String
        private set
    var get_Invite: String
        private set
    var Post_With_Draw: String
        private set
    var Sign_Invitation: String
        private set
    var Get_Invitation: String
        private set
    var Sign_withdraw: String
        private set
    var Get_withdraw: String
        private set

    /**
     * Runs once, when Urls is first accessed. No property has an initializer, so each one must be
     * assigned in this block or the object does not compile. Every composed value is a one-time
     * concatenation: it reflects its parts as they stand at that point and does not follow later
     * changes to them.
     */
    init {
        // First run: full addresses and relative paths written out as literals. Most of these
        // properties are assigned again in the second run with the same text, so a literal edited
        // only in this run is overwritten later.
        Action_Url = "http://inkhub.example/activity/yaoqing/index.html"
        Delete_Need = "http://api.inkhub.example/v1/manuscript/"
        Delete_Works = "http://api.inkhub.example/v1/works/"
        Delete_dynamic = "http://api.inkhub.example/v1/dynamic/deleted/"
        GET_Coupon_Page = "http://api.inkhub.example/v1/works/queryWithCoupon?"
        GET_Favors = "http://api.inkhub.example/v1/works/favors?"
        GET_Home_Details = "http://api.inkhub.example/v1/works/"
        GET_Home_Page = "http://api.inkhub.example/v1/works/queryWithCoupon?"
        GET_Home_Search_Tags = "http://api.inkhub.example/v1/tags?"
        GET_Home_Search_detais = "http://api.inkhub.example/v1/works/search?"
        GET_Order = "http://api.inkhub.example/v1/orders?"
        GET_QINiu_Token = "http://api.inkhub.example/v1/bases/uploadToken?"
        GET_Store_Works = "http://api.inkhub.example/v1/stores/"
        GET_Store_Works_End = "/works?"
        GET_is_Tatto = "http://api.inkhub.example/v1/authenticates/status?"
        Get_Add_Address = "http://api.inkhub.example/v1/address/"
        Get_Address_Details = "http://api.inkhub.example/v1/address/getAdd/"
        Get_ArticleList = "http://api.inkhub.example/v1/article/articleList?"
        Get_Authen_Favor = "http://api.inkhub.example/v1/authenticates/favorRecommendListReg?"
        Get_Authen_Recommend = "http://api.inkhub.example/v1/authenticates/recommendListReg?"
        Get_Authenticates_Grade = "http://api.inkhub.example/v1/authenticates/myGrade/"
        Get_BlackList = "http://api.inkhub.example/v1/blacklist/list?"
        Get_Borwse_Record_Data = "http://api.inkhub.example/v1/browseRecord/demandRecordList?"
        Get_Check_Store_Name = "http://api.inkhub.example/v1/stores/storeName?"
        Get_Delete_Address = "http://api.inkhub.example/v1/address/delete/"
        Get_Detault_Address = "http://api.inkhub.example/v1/address/default/"
        get_Fraction_Detail = "http://api.inkhub.example/v1/fraction/detail?"
        Get_Frist_Screen = "http://api.inkhub.example/v1/banner/firstScreen"
        get_Grade = "http://api.inkhub.example/v1/authenticates/grade/"
        Get_Home_Banner = "http://api.inkhub.example/v1/banner/query?"
        Get_Income_Details = "http://api.inkhub.example/v1/wallets/in?"
        Get_Income_Wallets = "http://api.inkhub.example/v1/wallets/withdraws?"
        get_Interaction = "http://api.inkhub.example/v1/msgs/interaction?"
        Get_Invitation = "http://api.inkhub.example/v1/promotion/invitationList?"
        get_Invite = "https://back.inkhub.example/h5/invitation/invitationInfo?"
        Get_Is_User_Auth = "http://api.inkhub.example/v1/userAuth/status?"
        Get_List_By_City_Data = "http://api.inkhub.example/v1/demandList/getListByCity?"
        Get_List_By_Data = "http://api.inkhub.example/v1/demandList/getListByUser?"
        Get_Logistics = "http://api.inkhub.example/v1/express/query?"
        Get_Manuscript = "http://api.inkhub.example/v1/manuscript/query/"
        get_My_Attention_Store = "http://api.inkhub.example/v1/stores/favors?"
        Get_My_Income = "http://api.inkhub.example/v1/wallets/queryByUid?"
        Get_My_Store_Coupon = "http://api.inkhub.example/v1/coupon/myStoreCoupon?"
        Get_Mycoupon = "http://api.inkhub.example/v1/coupon/myCoupon?"
        get_Order_Details = "http://api.inkhub.example/v1/orders/"
        Get_Order_dec_Data = "http://api.inkhub.example/v1/demandList/getDemanDetail?"
        get_Order_details_End = "/detail?"
        Get_PageViews = "http://api.inkhub.example/v1/works/pageViews/"
        Get_Query_Comment = "http://api.inkhub.example//v1/article/queryComment?"
        Get_ReView = "http://api.inkhub.example/v1/article/addComment"
        Get_ReView_List = "http://api.inkhub.example/v1/article/queryComment?"
        Get_Recomend_List = "http://api.inkhub.example/v1/authenticates/recommendListByF?"
        get_Recommend_List_Inte = "http://api.inkhub.example/v1/authenticates/recommendListInte?"
        Get_Rong_Cloud_Token = "http://api.inkhub.example/v1/uranus/users/getRongCloudToken?"
        Get_Select_Courier = "http://api.inkhub.example/v1/express?"
        Get_Send_Work_Tags = "http://api.inkhub.example/v1/tags/getList?"
        Get_Service_Done = "http://api.inkhub.example/v1/orders/"
        Get_Service_Done_End = "/serviceDone"
        Get_Share_Store_info = "https://back.inkhub.example/wx/store/"
        Get_Shipments = "http://api.inkhub.example/v1/logistics/add?"
        Get_Store_Order = "http://api.inkhub.example/v1/orders/bySeller?"
        get_Store_QueryByUid = "http://api.inkhub.example/v1/stores/queryByUid?"
        Get_Store_ScoreInfo = "http://api.inkhub.example/v1/stores/storeScoreInfo?"
        get_Store_Works = "http://api.inkhub.example/v1/storeImg/query?"
        Get_Style_Type = "http://api.inkhub.example/v1/style/list?"
        Get_System_Msg = "http://api.inkhub.example/v1/msgs?"
        get_Theme_List = "http://api.inkhub.example/v1/theme/themeList?"
        get_Topic_List = "http://api.inkhub.example/v1/theme/topicList?"
        Get_UpData_Apks = "http://api.inkhub.example/v1/version/"
        Get_UserInfo = "http://api.inkhub.example/v1/users/userInfo?"
        Get_getProhibitionStatus = "http://api.inkhub.example/v1/prohibition/getProhibitionStatus?"
        get_hand_need_list = "http://api.inkhub.example/v1/manuscript/list?"
        Get_socialInfo = "http://api.inkhub.example/v1/users/socialInfo?"
        Get_withdraw = "http://api.inkhub.example/v1/promotion/withdrawList?"
        Load_Info_Details = "https://back.inkhub.example/wx/article/detail/"
        POST_Feed_Back = "http://api.inkhub.example/v1/bases/feedback"
        POST_Forget_Pas = "http://api.inkhub.example/v1/users/findPwd"
        POST_Line_Top_UpLoad = "http://api.inkhub.example/v1/authenticates"
        POST_Login_Out_End = "/logout"
        POST_Order = "http://api.inkhub.example/v1/orders"
        POST_Pay_End = "/pay"
        POST_Pay_Start = "http://api.inkhub.example/v1/orders/"
        POST_ReView_Order = "http://api.inkhub.example/v1/orders/"
        POST_ReView_Order_End = "/comment"
        POST_Register = "http://api.inkhub.example/v1/users/reg"
        POST_Register_New = "http://api.inkhub.example/v1/users/userReg"
        POST_Report = "http://api.inkhub.example/v1/bases/report"
        POST_SMS_Code = "http://api.inkhub.example/v1/users/sms"
        POST_SociaLogin = "http://api.inkhub.example/v1/users/socialLogin"
        POST_User_Auth = "http://api.inkhub.example/v1/userAuth"
        POST_User_InFo_End = "/profile"
        POST_Withdraw = "http://api.inkhub.example/v1/wallets/withdraws"
        POST_Work = "http://api.inkhub.example/v1/works"
        Post_Add_Address = "http://api.inkhub.example/v1/address/add"
        Post_Add_Tags = "http://api.inkhub.example/v1/tags"
        Post_Add_Theme = "http://api.inkhub.example/v1/theme/addTheme"
        Post_Addfavor = "http://api.inkhub.example/v1/article/commont/addFavor"
        Post_Banding_Tel = "http://api.inkhub.example/v1/uranus/users/addPhoneNumberBySocialId"
        Post_BindingCity = "http://api.inkhub.example/v1/users/bindingCity"
        Post_BindingPhone = "http://api.inkhub.example/v1/users/bindingPhone"
        Post_BindingUser = "http://api.inkhub.example/v1/users/bindingUser"
        Post_Browse_Record = "http://api.inkhub.example/v1/browseRecord/add"
        Post_Buy_Alleag = "http://api.inkhub.example/v1/orders/"
        Post_Buy_Alleag_end = "/allege"
        Post_Cancel_Social = "http://api.inkhub.example/v1/users/cancelSocial"
        Post_ChangePhone = "http://api.inkhub.example/v1/users/changePhone"
        Post_CheckByCode = "http://api.inkhub.example/v1/users/userCheckByCode"
        Post_CheckPas = "http://api.inkhub.example/v1/users/checkPwd"
        Post_Check_User = "http://api.inkhub.example/v1/intention"
        Post_Close_Demand_List = "http://api.inkhub.example/v1/demandList/close"
        post_Cricle_Add_Comment = "http://api.inkhub.example/v1/themeComment/addComment"
        post_Cricle_Add_Favor = "http://api.inkhub.example/v1/theme/commont/addFavor"
        post_Cricle_COmment = "http://api.inkhub.example/v1/themeComment/queryComment"
        Post_Cricle_Comment_Detail = "http://api.inkhub.example/v1/themeComment/queryCommentDetail"
        post_Cricle_comment_Add_Favor = "http://api.inkhub.example/v1/themeComment/commont/addFavor"
        Post_Delete_Theme = "http://api.inkhub.example/v1/theme/deleteTheme"
        Post_Edit_Address = "http://api.inkhub.example/v1/address/edit"
        Post_GoAffirm_Order = "http://api.inkhub.example/v1/orders/"
        Post_GoAffirm_Order_End = "/collectDone"
        Post_New_Demand_List = "http://api.inkhub.example/v1/demandList/add"
        Post_Notice = "http://api.inkhub.example/v1/orders/"
        Post_Notice_End = "/notice"
        Post_Push = "http://api.inkhub.example/v1/bases/bindPush"
        Post_ReView = "http://api.inkhub.example/v1/article/addComment"
        Post_Read_Num = "http://api.inkhub.example/v1/article/"
        Post_Read_Num_End = "/readAdd"
        post_Recevie_Award = "http://api.inkhub.example/v1/stores/receiveAward"
        Post_Replay = "http://api.inkhub.example/v1/orders/"
        Post_Replay_End = "/reply"
        post_Send_Need = "http://api.inkhub.example/v1/manuscript"
        post_Send_Need_Select = "http://api.inkhub.example/v1/manuscript/modify"
        Post_Set_Intention = "http://api.inkhub.example/v1/users/setIntention"
        Post_Set_Personality = "http://api.inkhub.example/v1/users/setPersonality"
        Post_Set_Pw = "http://api.inkhub.example/v1/users/setPassword"
        Post_Set_UserInfo = "http://api.inkhub.example/v1/users/setUserInfo"
        Post_SocialLogin = "http://api.inkhub.example/v1/users/userSocialLogin"
        post_Store_Add_Works = "http://api.inkhub.example/v1/storeImg/addOrUpdate"
        post_Stored_State = "http://api.inkhub.example/v1/dynamic/"
        Post_Theme_User_Info = "http://api.inkhub.example/v1/theme/themeUserInfo"
        Post_UpLoadStore = "http://api.inkhub.example/v1/stores/modify"
        Post_UserInfoByCode = "http://api.inkhub.example/v1/users/userInfoByCode"
        post_User_Login = "http://api.inkhub.example/v1/users/userLogin"
        Post_With_Draw = "https://back.inkhub.example/h5/promotion/withdraw"
        post_delete_favors = "http://api.inkhub.example/"
        post_favors = "http://api.inkhub.example/v1/favors/store"
        Post_invitationAddLog = "http://api.inkhub.example/v1/users/invitationAddLog"
        Sgin_Cricle_Add_Comment = "v1/themeComment/addComment"
        Sgin_Cricle_Comment = "v1/themeComment/queryComment"
        Sgin_SocialLogin = "v1/users/userSocialLogin"
        Share_Article_URL = "http://wx.inkhub.example/article/"
        Share_Hand_URL = "http://wx.inkhub.example/manuscript/"
        Share_Works_URL = "http://wx.inkhub.example/works/"
        Sign_Add_Comment = "v1/article/addComment"
        Sign_Add_Theme = "v1/theme/addTheme"
        Sign_Addfavor = "v1/article/commont/addFavor"
        Sign_Address = "v1/address/add"
        Sign_Address_Delete = "v1/address/delete/"
        Sign_Address_Edit = "v1/address/edit"
        Sign_Article = "v1/article/"
        Sign_Authenticates = "v1/authenticates"
        Sign_Authenticates_Grade = "v1/authenticates/myGrade/"
        Sign_Bases_Report = "v1/bases/report"
        Sign_BindingCity = "v1/users/bindingCity"
        Sign_BindingPhone = "v1/users/bindingPhone"
        Sign_BindingUser = "v1/users/bindingUser"
        Sign_Browse_Add = "v1/browseRecord/add"
        Sign_Buy_Alleag = "v1/orders/"
        Sign_Cancel_Social = "v1/users/cancelSocial"
        Sign_ChangePhone = "v1/users/changePhone"
        Sign_CheckByCode = "v1/users/userCheckByCode"
        sign_Cricle_Add_Favor = "v1/theme/commont/addFavor"
        Sign_Cricle_Comment_Detail = "v1/themeComment/queryCommentDetail"
        Sign_Cricle_comment_Add_Favor = "v1/themeComment/commont/addFavor"
        Sign_Delete_Theme = "v1/theme/deleteTheme"
        Sign_Delete_Works = "v1/works/"
        Sign_Demand_Close = "v1/demandList/close"
        Sign_Demand_add = "v1/demandList/add"
        Sign_Dynamic_Deleted = "v1/dynamic/deleted/"
        Sign_Favors = "v1/favors"
        Sign_Favors_Delete = "v1/favors/delete"
        Sign_Favors_Store = "v1/favors/store"
        Sign_Favors_Store_Delete = ""
        Sign_Finish_Serve = "v1/orders/"
        Sign_Fraction_Detail = "v1/fraction/detail?"
        Sign_Get_Orders = "v1/orders?"
        Sign_GoAffirm_Order = "v1/orders/"
        Sign_Income = "v1/wallets/withdraws?"
        Sign_Intention = "v1/intention"
        Sign_Interaction = "v1/msgs/interaction?"
        Sign_Invitation = "v1/promotion/invitationList?"
        Sign_Key = "YOUR_SIGN_KEY"
        Sign_Logistics = "v1/logistics/add?"
        Sign_Manuscript_D = "v1/manuscript/"
        Sign_Maunscript = "v1/manuscript"
        Sign_Maunscript_Modify = "v1/manuscript/modify"
        Sign_My_Store_Coupon = "v1/coupon/myStoreCoupon?"
        Sign_Mycoupon = "v1/coupon/myCoupon?"
        Sign_Orders = "v1/orders"
        Sign_Orders_Sub = "v1/orders/"
        Sign_Query_Comment = "/v1/article/queryComment?"
        Sign_ReView_Order = "v1/orders/"
        Sign_Recevie_Award = "v1/stores/receiveAward"
        Sign_Remind_Orders = "v1/orders/"
        Sign_Replay = "v1/orders/"
        Sign_Send_Works = "v1/works"
        Sign_Set_Intention = "v1/users/setIntention"
        Sign_Set_Personality = "v1/users/setPersonality"
        Sign_Set_UserInfo = "v1/users/setUserInfo"
        Sign_StoreImg_AddOrUpdate = "v1/storeImg/addOrUpdate"
        Sign_Store_ScoreInfo = "v1/stores/storeScoreInfo?"
        Sign_Stores_Modify = "v1/stores/modify"
        Sign_Theme_List = "v1/theme/themeList?"
        Sign_Theme_User_Info = "v1/theme/themeUserInfo"
        Sign_User = "v1/users/"
        Sign_UserInfoByCode = "v1/users/userInfoByCode"
        Sign_User_Auth = "v1/userAuth"
        Sign_User_Info = "v1/users/userInfo?"
        Sign_User_Login = "v1/users/userLogin"
        Sign_WithDraw = "v1/wallets/withdraws"
        Sign_Works_PageViews = "v1/works/pageViews/"
        Sign_invitationAddLog = "v1/users/invitationAddLog"
        Sign_withdraw = "v1/promotion/withdrawList?"
        Sing_Cancel_Prefix = "v1/orders/"
        Sing_Cancel_suffix = "/cancel"
        Sing_Register_New = "v1/users/userReg"
        Sing_Set_Pw = "v1/users/setPassword"
        // The four bases are assigned after the endpoints above. That order works because every
        // endpoint in this run is written out in full rather than composed from a base.
        URL9001 = "http://api.inkhub.example/"
        URL9002 = "https://back.inkhub.example/wx/"
        URL9003 = "http://api.inkhub.example/"
        URL9004 = "https://back.inkhub.example/"
        v1_Users = "http://api.inkhub.example/v1/users/"
        Wx_Tool = "https://www.inkhub.example/activity/xiaochengxuH5/index.html"

        // Second run: the bases are assigned first because the compositions below read them at the
        // moment of concatenation. Moving a base assignment after a composition would leave that
        // endpoint built from the base's earlier value.
        URL9001 = "http://api.inkhub.example/"
        URL9003 = "http://api.inkhub.example/"
        URL9004 = "https://back.inkhub.example/"
        //9004 Wx
        URL9002 = "https://back.inkhub.example/wx/"
        Share_Works_URL = "http://wx.inkhub.example/works/"
        Share_Article_URL = "http://wx.inkhub.example/article/"
        Share_Hand_URL = "http://wx.inkhub.example/manuscript/"
        Get_Share_Store_info = "https://back.inkhub.example/wx/store/"
        Action_Url = "http://inkhub.example/activity/yaoqing/index.html"
        Wx_Tool = "https://www.inkhub.example/activity/xiaochengxuH5/index.html"

        Sign_User = "v1/users/"
        v1_Users = URL9003 + Sign_User
        //                签名用的参数
        Sign_Key = "YOUR_SIGN_KEY"
        // 首页的
        /**
         * GET_Home_Page  首页
         */
        GET_Home_Page = URL9001 + "v1/works/queryWithCoupon?"
        /**
         * GET_Home_Search_Tags   搜索的历史记录
         */
        GET_Home_Search_Tags = URL9003 + "v1/tags?"
        /**
         * GET_Home_Search_detais  搜索得到的列表
         */
        GET_Home_Search_detais = URL9001 + "v1/works/search?"
        /**
         * Get_Home_Banner   banner
         */
        Get_Home_Banner = URL9003 + "v1/banner/query?"
        /**
         * GET_Home_Details  刺青的详情
         */
        GET_Home_Details = URL9001 + "v1/works/"
        /**
         * Get_Home_Details_End   刺青的详情
         */
        Get_Home_Details_End = "/detail?"
        /**
         * Get_Home_Details_End_Recommend   刺青的获取推荐列表
         */
        Get_Home_Details_End_Recommend = "/recommend?"
        /**
         * 关注
         */
        Sign_Favors = "v1/favors"
        POST_Collect = URL9003 + Sign_Favors
        /**
         * Post_Cacel_Collect  取消关注
         */
        Sign_Favors_Delete = "v1/favors/delete"
        POST_Cacel_Collect = URL9003 + Sign_Favors_Delete
        /**
         * Get_Style_Type style
         */
        Get_Style_Type = URL9003 + "v1/style/list?"
        // 文章列表 
        /**
         * 获取文章列表 getArticleList*/
        Get_ArticleList = URL9003 + "v1/article/articleList?"
        /***
*查询评论列表
 */
        Sign_Query_Comment = "/v1/article/queryComment?"
        Get_Query_Comment = URL9003 + Sign_Query_Comment
        //  刺青店
        /***
         * 店铺信息
         */
        GET_Store_User_Info = URL9001 + "v1/stores/"
        /***
         * GET_Store_Works  店铺作品列表获取的url
         */
        GET_Store_Works = URL9001 + "v1/stores/"
        /**
         * 店铺作品列表获取的url后缀 GET_Store_Works_End
         */
        GET_Store_Works_End = "/works?"
        //注册 登陆
        /**
         * 验证码接口
         */
        POST_SMS_Code = URL9003 + "v1/users/sms"
        /**
         * 註冊
         */
        POST_Register = URL9003 + "v1/users/reg"
        /**
         * 註冊
         */
        Sing_Register_New = "v1/users/userReg"
        // There are two registration addresses. POST_Register uses the reg path and keeps no
        // relative path field. This one uses userReg, and its relative path is kept in
        // Sing_Register_New.
        POST_Register_New = URL9003 + Sing_Register_New
        /**
         * 设置密码的
         */
        Sing_Set_Pw = "v1/users/setPassword"
        Post_Set_Pw = URL9003 + Sing_Set_Pw
        /**
         * 登陆接口
         */
        Sign_User_Login = "v1/users/userLogin"
        // post_User_Login and POST_Tel_Login are built from the same parts and hold equal strings.
        // Both point at v1/users/userLogin, and changing Sign_User_Login changes both.
        post_User_Login = URL9003 + Sign_User_Login
        POST_Tel_Login = URL9003 + Sign_User_Login
        /**
         * Post_Set_UserInfo  设置个人信息*
         */
        Sign_Set_UserInfo = "v1/users/setUserInfo"
        Post_Set_UserInfo = URL9003 + Sign_Set_UserInfo
        /**
         * 设置意向标签的
         */
        Sign_Set_Intention = "v1/users/setIntention"
        Post_Set_Intention = URL9003 + Sign_Set_Intention
        /**
         * 找回密码
         */
        POST_Forget_Pas = URL9003 + "v1/users/findPwd"
        // 个人中心
        /**
         * POST_Login_Out_End  退出登陆
         */
        POST_Login_Out_End = "/logout"
        POST_Select_Pas_End = "/password"
        POST_Feed_Back = URL9003 + "v1/bases/feedback"
        POST_User_InFo_End = "/profile"
        /**
         * GET_QINiu_Token   获取七牛token
         */
        GET_QINiu_Token = URL9003 + "v1/bases/uploadToken?"
        /**
         * Authenticates
         */
        Sign_Authenticates = "v1/authenticates"
        // Composed on URL9001 rather than URL9003, as GET_is_Tatto is below. Both bases hold the
        // same host, so the split matters only if one base is changed.
        POST_Line_Top_UpLoad = URL9001 + Sign_Authenticates
        /**
         * 获取是否是刺青师
         */
        GET_is_Tatto = URL9001 + "v1/authenticates/status?"
        /**
         * 第三方登陆
         */
        POST_SociaLogin = URL9003 + "v1/users/socialLogin"
        // 订单接口 + 支付
        Sign_Orders = "v1/orders"
        POST_Order = URL9003 + Sign_Orders
        Sign_Get_Orders = "v1/orders?"
        GET_Order = URL9003 + Sign_Get_Orders
        Sign_Orders_Sub = "v1/orders/"
        POST_Pay_Start = URL9003 + Sign_Orders_Sub
        POST_Pay_End = "/pay"
        //上报的
        Sign_Bases_Report = "v1/bases/report"
        POST_Report = URL9003 + Sign_Bases_Report
        /***
         * Sign_Comment_Report  文章举报
         */
        Sign_Comment_Report = "v1/article/addCommentReport"
        // Sign_Comment_Report gets its value only on the line above. Putting this composition
        // first would read a property that has not been assigned, and the compiler rejects that.
        POST_Comment_Report = URL9003 + Sign_Comment_Report
        /**
         * ORDER详情
         */
        get_Order_Details = URL9003 + "v1/orders/"
        /**
         * ORDER详情[结尾]
         */
        get_Order_details_End = "/detail?"
        /**
         * ReView_Order  评论我的订单
         */
        Sign_ReView_Order = "v1/orders/"
        POST_ReView_Order = URL9003 + Sign_ReView_Order
        POST_ReView_Order_End = "/comment"
        /**
         * GET_Favors  收藏喜欢的 列表
         */
        GET_Favors = URL9001 + "v1/works/favors?"
        /***
*Get_ReView  添加评论
 */
        Sign_Add_Comment = "v1/article/addComment"
        // Get_ReView and Post_ReView are built from the same parts and hold the same address on
        // the article addComment path, whatever their names suggest.
        Get_ReView = URL9003 + Sign_Add_Comment
        Post_ReView = URL9003 + Sign_Add_Comment
        /***
*点赞
 */
        Sign_Addfavor = "v1/article/commont/addFavor"
        Post_Addfavor = URL9003 + Sign_Addfavor
        /***
*获取2级评论的接口
 */
        Sign_Query_Second_Comment = "v1/article/queryCommentDetail?"
        // Sign_Query_Second_Comment is first assigned on the line above, so these two lines must
        // stay in this order. The result ends in '?', so query text is appended straight after it.
        this.get_Query_Second_Comment = URL9003 + Sign_Query_Second_Comment
        Get_ReView_List = URL9003 + "v1/article/queryComment?"
        /***
*获取我的收益的i接口
 */
        Get_My_Income = URL9003 + "v1/wallets/queryByUid?"
        // POST_Withdraw uses the bare withdraws path. Get_Income_Wallets further down uses the
        // same path with a trailing '?' for query text.
        Sign_WithDraw = "v1/wallets/withdraws"
        POST_Withdraw = URL9003 + Sign_WithDraw
        // sendWork  发作品
        /**
         * Sign_Send_Works   作品相关－－－－－－－－－－－－－－－－－－－－－－－－ start
         */
        Sign_Send_Works = "v1/works"
        // Work upload is composed on URL9001, as are the manuscript, store image and store modify
        // addresses that follow.
        POST_Work = URL9001 + Sign_Send_Works
        /**添加刺青师认证
         Sign_User_Auth**/
        Sign_User_Auth = "v1/userAuth"
        POST_User_Auth = URL9003 + Sign_User_Auth
        // The status check is built from its own literal rather than from Sign_User_Auth plus a
        // suffix. Moving the auth path therefore means editing both lines.
        Get_Is_User_Auth = URL9003 + "v1/userAuth/status?"
        // sendHandNeed handNeedList
        /***
*手稿需求
 */
        Sign_Maunscript = "v1/manuscript"
        // The manuscript create path has no trailing slash. By contrast, Sign_Manuscript_D further
        // down ends in one so that an id can follow.
        post_Send_Need = URL9001 + Sign_Maunscript
        Sign_Maunscript_Modify = "v1/manuscript/modify"
        post_Send_Need_Select = URL9001 + Sign_Maunscript_Modify
        get_hand_need_list = URL9001 + "v1/manuscript/list?"
        /**
         * 发作品获取tag的url
         */
        Get_Send_Work_Tags = URL9003 + "v1/tags/getList?"
        // Neither tag address has a relative path field of its own; both are composed straight
        // from URL9003 and a literal.
        Post_Add_Tags = URL9003 + "v1/tags"
        /**
         * 添加地址 接口
         */
        Sign_Address = "v1/address/add"
        // Address endpoints come in two shapes. Add and edit are bare paths. List, delete, default
        // and getAdd end in a slash so that one path segment follows.
        Post_Add_Address = URL9003 + Sign_Address
        /**
         * 获取地址的列表
         */
        Get_Add_Address = URL9003 + "v1/address/"
        /***
*删除地址
 */
        Sign_Address_Delete = "v1/address/delete/"
        Get_Delete_Address = URL9003 + Sign_Address_Delete
        /**
         * 设置默认的
         */
        Get_Detault_Address = URL9003 + "v1/address/default/"
        /***
*修改地址的数据
 */
        Sign_Address_Edit = "v1/address/edit"
        Post_Edit_Address = URL9003 + Sign_Address_Edit
        /**
         * 添加修改店铺的作品的
         */
        Sign_StoreImg_AddOrUpdate = "v1/storeImg/addOrUpdate"
        post_Store_Add_Works = URL9001 + Sign_StoreImg_AddOrUpdate
        // The store image query is built from a literal and ends in '?'. Only add-or-update keeps
        // its relative path in a Sign_ field.
        get_Store_Works = URL9001 + "v1/storeImg/query?"
        /***
*获取店铺的用户信息（根据店铺的id）
 */
        get_Store_QueryByUid = URL9001 + "v1/stores/queryByUid?"
        /**
         * 获取店铺的订单列表的
         */
        Get_Store_Order = URL9003 + "v1/orders/bySeller?"
        // 订单的接口
        /**
         * 确认订单（创建订单）createOrder
         */
        Sign_GoAffirm_Order = "v1/orders/"
        Post_GoAffirm_Order = URL9003 + Sign_GoAffirm_Order
        Post_GoAffirm_Order_End = "/collectDone"
        Sing_Cancel_Prefix = "v1/orders/"
        Sing_Cancel_suffix = "/cancel"
        /***
*提醒刺青师
 */
        Sign_Remind_Orders = "v1/orders/"
        // Each order action keeps its own Sign_ field holding the same v1/orders/ text, and
        // get_Order_Details uses a literal. Changing the orders path therefore means editing every
        // one of them.
        Post_Notice = URL9003 + Sign_Remind_Orders
        Post_Notice_End = "/notice"
        /***
*完工
 */
        Sign_Finish_Serve = "v1/orders/"
        Get_Service_Done = URL9003 + Sign_Finish_Serve
        Get_Service_Done_End = "/serviceDone"
        /***
*回复
 */
        Sign_Replay = "v1/orders/"
        Post_Replay = URL9003 + Sign_Replay
        /**
         * Post_Replay_End
         */
        Post_Replay_End = "/reply"
        /**
         * 作品相关
         */
        Sign_Delete_Works = "v1/works/"
        Delete_Works = URL9001 + Sign_Delete_Works
        /**
         * 获取获取账单详情
         */
        Get_Income_Details = URL9003 + "v1/wallets/in?"
        Sign_Income = "v1/wallets/withdraws?"
        // Same path as POST_Withdraw plus '?', so a GET's query text follows directly.
        Get_Income_Wallets = URL9003 + Sign_Income
        // 店铺修改上传的接口
        Sign_Stores_Modify = "v1/stores/modify"
        // Store modification is composed on URL9001. Post_Banding_Tel, next, sits on the uranus
        // users path of the same base and has no relative path field.
        Post_UpLoadStore = URL9001 + Sign_Stores_Modify
        //绑定手机号
        Post_Banding_Tel = URL9001 + "v1/uranus/users/addPhoneNumberBySocialId"
        /**
         * 获取系统消息的列表
         */
        Get_System_Msg = URL9003 + "v1/msgs?"
        /**
         * 文章
         */
        Sign_Article = "v1/article/"
        /***
* Post_Read_Num  文章阅读次数的接口
 */
        Post_Read_Num = URL9003 + Sign_Article
        Post_Read_Num_End = "/readAdd"
        /**
         * 获取个人信息
         */
        Sign_User_Info = "v1/users/userInfo?"
        // The relative path keeps its trailing '?', so both the relative and the full form expect
        // query text appended directly.
        Get_UserInfo = URL9003 + Sign_User_Info
        //融云token
        /**
         * Get_Rong_Cloud_Token
         */
        Get_Rong_Cloud_Token = URL9003 + "v1/uranus/users/getRongCloudToken?"
        //获取详细地址
        /**
         * Get_Address_Details
         */
        Get_Address_Details = URL9003 + "v1/address/getAdd/"
        /**
         * 获取快递的列表
         */
        Get_Select_Courier = URL9003 + "v1/express?"
        //发货
        /**
         * Sign_Logistics
         */
        Sign_Logistics = "v1/logistics/add?"
        // Get_Shipments keeps '?' in both its relative path and its full address, so its
        // parameters go in the query string after it.
        Get_Shipments = URL9003 + Sign_Logistics
        /**
         * 购买授权
         */
        Sign_Buy_Alleag = "v1/orders/"
        Post_Buy_Alleag = URL9003 + Sign_Buy_Alleag
        Post_Buy_Alleag_end = "/allege"
        /**
         *  Post_Check_User
         */
        Sign_Intention = "v1/intention"
        // Post_Check_User goes to the v1/intention path on URL9003, a different path from the one
        // Post_Set_Intention uses under users.
        Post_Check_User = URL9003 + Sign_Intention
        //                推送
        Post_Push = URL9003 + "v1/bases/bindPush"
        /**
         * Get_Logistics  获取物流的信息
         */
        Get_Logistics = URL9003 + "v1/express/query?"
        // 删除手稿 是{}的id
        /**
         * Sign_Manuscript_D
         */
        Sign_Manuscript_D = "v1/manuscript/"
        Delete_Need = URL9001 + Sign_Manuscript_D
        Get_Manuscript = URL9001 + "v1/manuscript/query/"
        /**
         * 验证
         */
        Post_CheckPas = URL9001 + "v1/users/checkPwd"
        /**
         * 封禁状态
         */
        Get_getProhibitionStatus = URL9001 + "v1/prohibition/getProhibitionStatus?"
        /**
         * 资讯的详情
         */
        Load_Info_Details = URL9002 + "article/detail/"
        /**
         * Get_UpData_Apks
         */
        Get_UpData_Apks = URL9001 + "v1/version/"
        /**
         * 获取首页第一个界面
         */
        Get_Frist_Screen = URL9001 + "v1/banner/firstScreen"
        //增加作品(文章)浏览量
        /**
         * Sign_Works_PageViews
         */
        Sign_Works_PageViews = "v1/works/pageViews/"
        Get_PageViews = URL9001 + Sign_Works_PageViews
        /**
         * get_Grade  获取店铺评分
         */
        get_Grade = URL9001 + "v1/authenticates/grade/"
        /***
*互动消息列表
 */
        Sign_Interaction = "v1/msgs/interaction?"
        // The interaction list is composed on URL9003. Its relative path keeps the '?' so that
        // query text can follow either form.
        get_Interaction = URL9003 + Sign_Interaction
        /***
*获取黑名单列表
 */
        Get_BlackList = URL9003 + "v1/blacklist/list?"
        /***
*添加喜欢
 */
        Sign_Favors_Store = "v1/favors/store"
        // Adding a store favor is composed on URL9003 from the store path under favors.
        post_favors = URL9003 + Sign_Favors_Store
        /***
*取消喜欢
 */
        Sign_Favors_Store_Delete = ""
        post_delete_favors = URL9003 + Sign_Favors_Store_Delete
        /***
*社圈操作 添加收藏
 */
        post_Stored_State = URL9003 + "v1/dynamic/"
        /***
*删除动态
 */
        Sign_Dynamic_Deleted = "v1/dynamic/deleted/"
        // The dynamic deletion path ends in a slash so that the item's segment follows;
        // post_Stored_State above uses the v1/dynamic/ prefix the same way.
        Delete_dynamic = URL9003 + Sign_Dynamic_Deleted
        /***
*获取我的关注的店铺的列表
 */
        get_My_Attention_Store = URL9001 + "v1/stores/favors?"
        /**
         * Get_Recomend_List  查询（根据粉丝数量）推荐的店铺工人
         */
        Get_Recomend_List = URL9001 + "v1/authenticates/recommendListByF?"
        // Both recommendation lists are composed on URL9001 from literals, each ending in '?'.
        get_Recommend_List_Inte = URL9001 + "v1/authenticates/recommendListInte?"
        /***
*查询店铺名是否存在
 */
        Get_Check_Store_Name = URL9001 + "v1/stores/storeName?"
        /**
         * 发布新需求
         */
        Sign_Demand_add = "v1/demandList/add"
        Post_New_Demand_List = URL9001 + Sign_Demand_add
        /**
         * 关闭需求的
         */
        Sign_Demand_Close = "v1/demandList/close"
        // Adding and closing a demand each keep a relative path and compose on URL9001; the list,
        // detail and browse-record queries that follow use literals ending in '?'.
        Post_Close_Demand_List = URL9001 + Sign_Demand_Close
        /**
         * 按城市获取需求的列表
         */
        Get_List_By_City_Data = URL9001 + "v1/demandList/getListByCity?"
        /**
         * 用户已发布需求的列表
         */
        Get_List_By_Data = URL9001 + "v1/demandList/getListByUser?"
        /**
         * Get_Order_dec_Data  需求详情
         */
        Get_Order_dec_Data = URL9001 + "v1/demandList/getDemanDetail?"
        /**
         *  Get_Borwse_Record_Data
         *  需求的浏览记录列表
         */
        Get_Borwse_Record_Data = URL9001 + "v1/browseRecord/demandRecordList?"
        /**
         * 添加浏览记录接口
         */
        Sign_Browse_Add = "v1/browseRecord/add"
        Post_Browse_Record = URL9001 + Sign_Browse_Add
        /**
         * 获取店铺的评分详情
         */
        Sign_Store_ScoreInfo = "v1/stores/storeScoreInfo?"
        // The score info relative path keeps its '?', so the full address and the relative path
        // both end in it.
        Get_Store_ScoreInfo = URL9001 + Sign_Store_ScoreInfo
        /***
*领取奖励
 */
        Sign_Recevie_Award = "v1/stores/receiveAward"
        post_Recevie_Award = URL9001 + Sign_Recevie_Award
        /***
*积分明细
 */
        Sign_Fraction_Detail = "v1/fraction/detail?"
        // Score detail and coupon lists follow the same pattern: a relative path ending in '?',
        // composed on URL9001.
        get_Fraction_Detail = URL9001 + Sign_Fraction_Detail
        /***
*获取店铺评分的接口
 */
        Sign_Authenticates_Grade = "v1/authenticates/myGrade/"
        Get_Authenticates_Grade = URL9001 + Sign_Authenticates_Grade
        /***
*获取我的优惠券的列表
 */
        Sign_Mycoupon = "v1/coupon/myCoupon?"
        Get_Mycoupon = URL9001 + Sign_Mycoupon
        /**
         * Get_My_Store_Coupon
         */
        Sign_My_Store_Coupon = "v1/coupon/myStoreCoupon?"
        // The store coupon list is composed on URL9001; GET_Coupon_Page, next, holds the same
        // address as GET_Home_Page.
        Get_My_Store_Coupon = URL9001 + Sign_My_Store_Coupon
        /**
         * GET_Coupon_Page 优惠券的查询的列表
         */
        GET_Coupon_Page = URL9001 + "v1/works/queryWithCoupon?"
        Sign_invitationAddLog = "v1/users/invitationAddLog"
        // Invitation logging and personality settings are composed on URL9001 from bare relative
        // paths, with no trailing slash or '?'.
        Post_invitationAddLog = URL9001 + Sign_invitationAddLog
        /**
         * 设置个性信息
         */
        Sign_Set_Personality = "v1/users/setPersonality"
        Post_Set_Personality = URL9001 + Sign_Set_Personality
        /***
*获取关注店铺的列表
 */
        Get_Authen_Favor = URL9001 + "v1/authenticates/favorRecommendListReg?"
        /***
*获取推荐的店铺
 */
        Get_Authen_Recommend = URL9001 + "v1/authenticates/recommendListReg?"
        /***
*第三方登录
 */
        Sgin_SocialLogin = "v1/users/userSocialLogin"
        // Sgin_SocialLogin, spelled as it stands, gives the userSocialLogin path on URL9001.
        // POST_SociaLogin above uses the socialLogin path on URL9003 instead.
        Post_SocialLogin = URL9001 + Sgin_SocialLogin
        //获取第三方登录的用户信息
        /**
         * Sign_UserInfoByCode
         */
        Sign_UserInfoByCode = "v1/users/userInfoByCode"
        Post_UserInfoByCode = URL9001 + Sign_UserInfoByCode
        //校验用户信息
        /**
         * Sign_CheckByCode
         */
        Sign_CheckByCode = "v1/users/userCheckByCode"
        // The social code lookups, binding and phone change all compose on URL9001. Each keeps a
        // matching relative path field holding the text after the host.
        Post_CheckByCode = URL9001 + Sign_CheckByCode
        //获取第三方信息设置
        /**
         * Get_socialInfo
         */
        Get_socialInfo = URL9001 + "v1/users/socialInfo?"
        //绑定手机号
        /**
         * Sign_BindingPhone
         */
        Sign_BindingPhone = "v1/users/bindingPhone"
        Post_BindingPhone = URL9001 + Sign_BindingPhone
        //解除绑定的信息
        /**
         * Sign_Cancel_Social
         */
        Sign_Cancel_Social = "v1/users/cancelSocial"
        Post_Cancel_Social = URL9001 + Sign_Cancel_Social
        //第三方登录绑定用户
        /**
         * Sign_BindingUser
         */
        Sign_BindingUser = "v1/users/bindingUser"
        Post_BindingUser = URL9001 + Sign_BindingUser
        //第三方登录绑定城市
        /**
         * Sign_BindingCity
         */
        Sign_BindingCity = "v1/users/bindingCity"
        Post_BindingCity = URL9001 + Sign_BindingCity
        //更改手机号
        /**用户跟换手机号
         * Sign_ChangePhone**/
        Sign_ChangePhone = "v1/users/changePhone"
        Post_ChangePhone = URL9001 + Sign_ChangePhone
        /***
*获取话题列表
 */
        Sign_Theme_List = "v1/theme/themeList?"
        // The theme list keeps '?' in both forms. The topic list, next, has no relative path
        // field.
        get_Theme_List = URL9001 + Sign_Theme_List
        /***
*获取所有话题列表
 */
        get_Topic_List = URL9001 + "v1/theme/topicList?"
        Sign_Add_Theme = "v1/theme/addTheme"
        Post_Add_Theme = URL9001 + Sign_Add_Theme
        /***
*社圈点赞
 */
        sign_Cricle_Add_Favor = "v1/theme/commont/addFavor"
        post_Cricle_Add_Favor = URL9001 + sign_Cricle_Add_Favor
        /***
*二级评论点赞
 */
        Sign_Cricle_comment_Add_Favor = "v1/themeComment/commont/addFavor"
        post_Cricle_comment_Add_Favor = URL9001 + Sign_Cricle_comment_Add_Favor
        /***
*添加二级评论
 */
        Sgin_Cricle_Add_Comment = "v1/themeComment/addComment"
        // The circle comment and favor endpoints pair each Sign_ or Sgin_ path with URL9001, and
        // their paths carry no '?'.
        post_Cricle_Add_Comment = URL9001 + Sgin_Cricle_Add_Comment
        /***
*查询评论列表
 */
        Sgin_Cricle_Comment = "v1/themeComment/queryComment"
        post_Cricle_COmment = URL9001 + Sgin_Cricle_Comment
        /***
*查询二级评论
 */
        Sign_Cricle_Comment_Detail = "v1/themeComment/queryCommentDetail"
        Post_Cricle_Comment_Detail = URL9001 + Sign_Cricle_Comment_Detail
        /***
*主题用户个人中心个人信息接口
 */
        Sign_Theme_User_Info = "v1/theme/themeUserInfo"
        Post_Theme_User_Info = URL9001 + Sign_Theme_User_Info
        /***
*删除主题
 */
        Sign_Delete_Theme = "v1/theme/deleteTheme"
        // Theme deletion is composed on URL9001, the last composition made from that base before
        // the URL9004 pages.
        Post_Delete_Theme = URL9001 + Sign_Delete_Theme
        get_Invite = URL9004 + "h5/invitation/invitationInfo?"
        // Only get_Invite and Post_With_Draw are composed on URL9004, so both are page addresses
        // under the back host's h5 path rather than API paths.
        Post_With_Draw = URL9004 + "h5/promotion/withdraw"
        Sign_Invitation = "v1/promotion/invitationList?"
        Get_Invitation = URL9001 + Sign_Invitation
        Sign_withdraw = "v1/promotion/withdrawList?"
        // Get_withdraw is the API list under promotion on URL9001, a different address from the h5
        // page held in Post_With_Draw.
        Get_withdraw = URL9001 + Sign_withdraw
    }
}
