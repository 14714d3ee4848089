package com.belnofen.oasis.util;

import android.os.Environment;

public class StaticData {
	/*
	 * =======================参数定义=====================
	 */
	public final static String URL_PIC = "";
	public final static String URL_HOST1 = "http://app.residence.example:8888/portal/api.php";
	public final static String URL_HOST_LOAD = "http://app.residence.example:8080/GateWay/CheckUserGateway.aspx?";
	public final static String URL_HOST_CLUBLIST = "http://app.residence.example:8080/GateWay/FacilityInfoGateway.aspx?";
	public final static String URL_HOST_MYORDER = "http://app.residence.example:8080/GateWay/MyOrderGateway.aspx?";
	public final static String URL_HOST_SUBMITORDER = "http://app.residence.example:8080/GATEWAY/ClubBookGatewayNew.aspx?";
	public final static String URL_HOST_CHANGEPASSWORD = "http://app.residence.example:8080/GateWay/SetPwdGateway.aspx?";
	public final static String URL_HOST_VIP = "http://app.residence.example:8080/GateWay/ClubVIPGateway.aspx?";
	public final static String URL_HOST_GETBOOKTIMEM = "http://app.residence.example:8080/GATEWAY/FacilityInfoGateway.aspx?";
	public final static String URL_HOST_MANAGEMENTFEE = "http://app.residence.example:8080/GATEWAY/FeeInfoGateway.aspx?";
	public final static String URL_HOST_CLUBLISTTYPE = "http://app.residence.example:8080/GATEWAY/FacilityTypeGateway.aspx?";
	public final static String URL_HOST_CLUBLISTITEM = "http://app.residence.example:8080/GATEWAY/FacilityInfoGateway.aspx?";

	public static final String MESSAGE_EXIT_LOGIN = "com.belnofen.oasis.act_member.exitLogin";
	public static final String PARAM_DATETIME = "datetime";
	public static final String PARAM_ABOUTUS = "aboutUs";
	public static final String PARAM_CONTACTUS = "contactus";
	public static final String PARAM_DISCLAIMER = "disclaimer";
	public static final String PARAM_CLUBLIST = "clublist";
	public static final String PARAM_EVENTS = "events";
	public static final String PARAM_FEEDBACK = "feedback";
	public static final String PARAM_PHOTOWALL = "photoWall";
	public static final String PARAM_CLASSTAB = "classTable";
	public static final String PARAM_CHANGEPASSWORD = "changePassword";
	public static final String PARAM_CLUB = "club";
	public static final String PARAM_DEVELOPERS = "developers";
	public static final String PARAM_TRAFFIC = "traffic";
	public static final String PARAM_VIP = "vip";
	public static final String PARAM_GETBOOKTIME = "getBookTime";
	public static final String PARAM_UPDATE = "update";
	public static final String PARAM_MYORDER = "myorder";
	public static final String PARAM_NOTICEINFORMATION = "noticeInformation";
	public static final String PARAM_CLUBLISTTYPE = "clublistType";
	public static final String PARAM_CLUBLISTITEM = "clubListItem";
	public static final String PARAM_SUBMITORDER = "submitOrder";
	public static final String PARAM_MANAGEMENTFEE = "managementFee";
	public static final String PARAM_LOGIN = "login";

	/*
	 * =======================共享数据======================
	 */
	public static final String SP_USERINFO = "userInfo";
	public static final String SP_LANGUAGE = "language";
	public static final String LANGUAGE = "language";
	public static final String USERNAME = "userName";
	public static final String PASSWORD = "password";
	public static final String ALBUM_PATH = Environment
			.getExternalStorageDirectory() + "/jfnn/jfna_pic/";

	public static final String ISLOADIN = "isLoadIn";

	/*
	 * =======================请求和响应数据=================
	 */
	public static int REQUEST = 1000000;
	public static final int REQUEST_DISCLAIMER = ++REQUEST;
	public static final int REQUEST_DATETIME = ++REQUEST;
	public static final int REQUEST_MYORDER = ++REQUEST;
	public static final int REQUEST_VIP = ++REQUEST;
	public static final int REQUEST_SUBMITORDER = ++REQUEST;
	public static final int REQUEST_GETBOOKTIME = ++REQUEST;
	public static final int REQUEST_UPDATE = ++REQUEST;
	public static final int REQUEST_MANAGEMENTFEE = ++REQUEST;
	public static final int REQUEST_LOGIN = ++REQUEST;
	public static final int REQUEST_ABOUTUS = ++REQUEST;
	public static final int REQUEST_CONTACTUS = ++REQUEST;
	public static final int REQUEST_CLUBLIST = ++REQUEST;
	public static final int REQUEST_EVENTS = ++REQUEST;
	public static final int REQUEST_CLASSTABLE = ++REQUEST;
	public static final int REQUEST_CHANGEPASSWORD = ++REQUEST;
	public static final int REQUEST_CLUB = ++REQUEST;
	public static final int REQUEST_CLUBLISTTYPE = ++REQUEST;
	public static final int REQUEST_CLUBLISTITEM = ++REQUEST;
	public static final int REQUEST_DEVELOPERS = ++REQUEST;
	public static final int REQUEST_NOTICEINFORMATION = ++REQUEST;
	public static final int REQUEST_PHOTOWALL = ++REQUEST;
	public static final int REQUEST_FEEDBACK = ++REQUEST;
	public static final int REQUEST_TRAFFIC = ++REQUEST;

}
