/*
 * Collects app-wide preference keys, status codes, page sizes, colors and type values as constants
 * in an interface. Every field here is implicitly public static final. Compile-time constants are
 * inlined into the classes that read them, so changing a value only takes effect in classes that
 * are recompiled.
 */
package com.edu.community.constant;

public interface Constant {

    String ADDRESS = "ADDRESS";
    String PHONE = "PHONE";
    String TOKEN = "token";
    /**
     * These reply codes are Strings, matching the String code in StartBackBean, while SUCCESS_CODE
     * further down is an int, so one comparison style does not fit all of them.
     */
    String TOKEN_INVALID_CODE = "1500";
    String NO_DATA = "911";
    String NAVIGATE = "navigate";
    String USERNAME = "USERNAME";
    String ISFIRSTLOGIN = "ISFIRSTLOGIN";
    String ISFIRSTIN = "ISFIRSTIN";
    String SCREENWIDTH = "SCREENWIDTH";
    String SHAREDPREFERENCES_NAME = "COMMUNITY_SHAREDPREFERENCES";   //存储sp的名字
    String ID_TYPE = "IdType";
    /**
     * The ORDER_STATUS_ values are the same strings as the TAB_ values further down, so the two
     * sets compare equal with each other. TAB_ALL has no order status counterpart.
     */
    String ORDER_STATUS_WAITING_PAY = "WAITING_PAY";
    String ORDER_STATUS_WAITING_RECEIVE = "WAITING_RECEIVE";
    String ORDER_STATUS_WAITING_SEND = "WAITING_SEND";
    String ORDER_STATUS_WAITING_EVALUATED = "WAITING_EVALUATED";
    /**
     * 上传头像
     */
    String HEAD_IMAGE = "HEADIMAGE";
    /**
     * The general page size is 10, and HOME_PAGESIZE below is a separate default of 5.
     */
    int PAGESIZE = 10;
    int CHANGE_MY_CENTER = 1;
    int CHANGE_DEVICE_INFO_NAME = 2;
    /**
     * 联系电话
     */
    String CALL = "call";

    int MESSAGE_TYPE_LOGIN = 1;
    int MESSAGE_LENGTH = 6;

    int GEOFENCEMAPBACKCODE = 3000;

    String RELATIONS = "relations";
    String ADDNEW = "ADDNEW";
    int SUCCESS_CODE = 200;
    /**
     * 图标title的颜色
     */
    int DEFAULT_SELECTED_COLOR = 0xffffffff;
    /**
     * 图标的颜色
     */
    int DEFAULT_UNSELECTED_COLOR = 0x50ffffff;

    /**
     * The six strings differ from one another, so each one can work as a separate key.
     */
    String HomeFragmentString = "JingleLifeHome";
    String ServiceFragmentString = "JingleLifeService";
    String ShopFragmentString = "JingleLifeShop";
    String FindFragmentString = "JingleLifeFind";
    String MineFragmentString = "JingleLifeMine";
    String GuardianFragmentString = "JingleLifeGuardian";

    int DEFAULT_UNSELECTED_COLOR_HOME = 0xffe5e5e5;
    int DEFAULT_SELECTED_COLOR_HOME = 0xff2fb8fd;

    String TAB_ALL = "ALL";
    String TAB_WAITING_PAY = "WAITING_PAY";
    String TAB_WAITING_SEND = "WAITING_SEND";
    String TAB_WAITING_RECEIVE = "WAITING_RECEIVE";
    String TAB_WAITING_EVALUATED = "WAITING_EVALUATED";
    String LOCAL = "LOCAL";
    String TAB_MEDICAL_SCIENCE = "MEDICAL_SCIENCE";
    String TAB_HEALTH_INFORMATION = "HEALTH_INFORMATION";
    String TAB_KEEP_HEALTHY = "KEEP_HEALTHY";
    /**
     * 性别
     */
    String SEX = "sex";
    String LATITUDE = "latitude";
    String LONGITUDE = "longitude";
    String POWERPERCENT_TYPE = "powerPercent_type";
    String SEDENTARY_REMIND_TIME = "sedentaryRemindTime";
    String REMIND_REPEAT_TYPE = "RemindRepeatType";
    /***每页默认显示的数量**/
    int HOME_PAGESIZE = 5;
    /**
     * 类型id
     */
    String TYPE_WX = "wx";
    String TYPE_QQ = "qq";
    String COMMUNITY_TEL = "community_tel";
    /**
     * 登陆接口返回的角色的数据
     **/
    /**
     * 未绑定
     ***/
    int NOBIND = 0;
    /**
     * 老人
     ***/
    int OLDMAN = 1;
    /**
     * 儿女
     ***/
    int CHILD = 2;
    /**
     * DEVICE_ALL through CLOCK_CYCLIC take the values 0 to 3. These overlap the role values above
     * and IDENTITY_TYPE and CLOCK_TYPE below, so an int on its own does not show which group it
     * came from.
     */
    int DEVICE_ALL = 0;
    int DEVICE_REMIND = 1;
    int DEVICE_MORE = 2;
    int CLOCK_CYCLIC = 3;

    int IDENTITY_TYPE = 1;
    int CLOCK_TYPE = 2;
}
