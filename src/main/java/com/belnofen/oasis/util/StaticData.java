/*
 * Holds app-wide constants: service endpoint addresses, string keys naming each kind of request,
 * preference names and keys, an album directory on external storage, and integer request codes.
 */
package com.belnofen.oasis.util;

import android.os.Environment;

public class StaticData {
	/*
	 * =======================参数定义=====================
	 */
	public final static String URL_PIC = "";
	/**
	 * This host uses port 8888 and a single script. Every other endpoint below uses port 8080
	 * gateway pages and ends in '?', ready for a query string to be appended.
	 */
	public final static String URL_HOST1 = "http://app.residence.example:8888/portal/api.php";
	public final static String URL_HOST_LOAD = "http://app.residence.example:8080/GateWay/CheckUserGateway.aspx?";
	/**
	 * CLUBLIST, GETBOOKTIMEM and CLUBLISTITEM all point at the same FacilityInfoGateway page; only
	 * the case of the directory segment differs.
	 */
	public final static String URL_HOST_CLUBLIST = "http://app.residence.example:8080/GateWay/FacilityInfoGateway.aspx?";
	public final static String URL_HOST_MYORDER = "http://app.residence.example:8080/GateWay/MyOrderGateway.aspx?";
	/**
	 * Order submission goes to ClubBookGatewayNew, a different page from the facility info gateway
	 * used for listing and booking times.
	 */
	public final static String URL_HOST_SUBMITORDER = "http://app.residence.example:8080/GATEWAY/ClubBookGatewayNew.aspx?";
	public final static String URL_HOST_CHANGEPASSWORD = "http://app.residence.example:8080/GateWay/SetPwdGateway.aspx?";
	public final static String URL_HOST_VIP = "http://app.residence.example:8080/GateWay/ClubVIPGateway.aspx?";
	public final static String URL_HOST_GETBOOKTIMEM = "http://app.residence.example:8080/GATEWAY/FacilityInfoGateway.aspx?";
	public final static String URL_HOST_MANAGEMENTFEE = "http://app.residence.example:8080/GATEWAY/FeeInfoGateway.aspx?";
	public final static String URL_HOST_CLUBLISTTYPE = "http://app.residence.example:8080/GATEWAY/FacilityTypeGateway.aspx?";
	public final static String URL_HOST_CLUBLISTITEM = "http://app.residence.example:8080/GATEWAY/FacilityInfoGateway.aspx?";

	public static final String MESSAGE_EXIT_LOGIN = "com.belnofen.oasis.act_member.exitLogin";
	/**
	 * Each PARAM_ string has a REQUEST_ code of similar name below, although nothing in this class
	 * links them. PARAM_CLASSTAB's counterpart is spelled REQUEST_CLASSTABLE.
	 */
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
	/**
	 * SP_LANGUAGE and LANGUAGE hold the same string. Whichever is used as a store name or as a
	 * key, the value is identical.
	 */
	public static final String SP_LANGUAGE = "language";
	public static final String LANGUAGE = "language";
	/**
	 * USERNAME and PASSWORD are key names under which values are stored; they do not hold
	 * credentials themselves.
	 */
	public static final String USERNAME = "userName";
	public static final String PASSWORD = "password";
	/**
	 * Evaluated once, when the class is first loaded, so later changes to the storage location are
	 * not seen. The trailing slash lets a file name be appended directly.
	 */
	public static final String ALBUM_PATH = Environment
			.getExternalStorageDirectory() + "/jfnn/jfna_pic/";

	public static final String ISLOADIN = "isLoadIn";

	/*
	 * =======================请求和响应数据=================
	 */
	// 请求编号为编译期常量（供 switch 使用），依次递增
	public static int REQUEST = 1000000;
	/**
	 * Codes run from 1000001 to 1000023, one per name, with no gaps or repeats. A new code would
	 * take 1000024. Numeric order does not follow the order of the PARAM_ list above.
	 */
	public static final int REQUEST_DISCLAIMER = 1000001;
	public static final int REQUEST_DATETIME = 1000002;
	public static final int REQUEST_MYORDER = 1000003;
	public static final int REQUEST_VIP = 1000004;
	public static final int REQUEST_SUBMITORDER = 1000005;
	public static final int REQUEST_GETBOOKTIME = 1000006;
	public static final int REQUEST_UPDATE = 1000007;
	public static final int REQUEST_MANAGEMENTFEE = 1000008;
	public static final int REQUEST_LOGIN = 1000009;
	public static final int REQUEST_ABOUTUS = 1000010;
	public static final int REQUEST_CONTACTUS = 1000011;
	public static final int REQUEST_CLUBLIST = 1000012;
	public static final int REQUEST_EVENTS = 1000013;
	public static final int REQUEST_CLASSTABLE = 1000014;
	public static final int REQUEST_CHANGEPASSWORD = 1000015;
	public static final int REQUEST_CLUB = 1000016;
	public static final int REQUEST_CLUBLISTTYPE = 1000017;
	public static final int REQUEST_CLUBLISTITEM = 1000018;
	public static final int REQUEST_DEVELOPERS = 1000019;
	public static final int REQUEST_NOTICEINFORMATION = 1000020;
	public static final int REQUEST_PHOTOWALL = 1000021;
	public static final int REQUEST_FEEDBACK = 1000022;
	public static final int REQUEST_TRAFFIC = 1000023;

}
