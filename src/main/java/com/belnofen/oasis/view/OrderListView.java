/*
 * Builds a vertical list with one inflated item per Data_myOrder. Labels are filled in the
 * language named by Act_tab.language, and values come from the order and the first entry of its
 * order detail list. Each item's title row toggles its detail section through ExpandClickListener,
 * and only the first item starts expanded. Only the constructor builds the list, so a changed
 * order list is not shown.
 */
package com.belnofen.oasis.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnofen.oasis.Act_tab;
import com.belnofen.oasis.R;
import com.belnofen.oasis.bean.Data_myOrder;

import java.util.List;

// 预定记录列表
public class OrderListView extends LinearLayout {

	private Context context;
	private List<Data_myOrder> orders;

	public OrderListView(Context context, List<Data_myOrder> orders) {
		super(context);
		this.context = context;
		this.orders = orders;
		buildOrderList();
	}

	private void buildOrderList() {
		setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		setOrientation(LinearLayout.VERTICAL);
		// An empty order list adds no items, leaving the view without children.
		for (int i = 0; i < orders.size(); i++) {
			LayoutInflater mInflater = LayoutInflater.from(context);
			LinearLayout orderItem = (LinearLayout) mInflater.inflate(
					R.layout.view_adapter_myrecord, null);
			LinearLayout ll_details = (LinearLayout) orderItem
					.findViewById(R.id.ll_orderDetails_myOrderItem);
			ImageView iv_arrow = (ImageView) orderItem
					.findViewById(R.id.iv_arrow_myRecord);
			LinearLayout ll_title = (LinearLayout) orderItem
					.findViewById(R.id.ll_title_myOrderItem);

			TextView tv_PreordainTime_myRecord = (TextView) orderItem
					.findViewById(R.id.tv_PreordainTime_myRecord);

			TextView tv_tag_billNo = (TextView) orderItem
					.findViewById(R.id.tv_tag_BillNo_myorderItem);
			TextView tv_tag_CstName = (TextView) orderItem
					.findViewById(R.id.tv_tag_cstName_myorderItem);
			TextView tv_tag_Tel = (TextView) orderItem.findViewById(R.id.tv_tag_tel_myOrder);
			TextView tv_tag_StartTime = (TextView) orderItem
					.findViewById(R.id.tv_tag_startTime_myOrderItem);
			TextView tv_tag_EndTime = (TextView) orderItem
					.findViewById(R.id.tv_tag_endTime_myOrderItem);
			TextView tv_tag_UserNum = (TextView) orderItem
					.findViewById(R.id.tv_tag_userNum_myOrder);
			TextView tv_tag_BillStatus = (TextView) orderItem
					.findViewById(R.id.tv_tag_preMode_myOrderITem);
			TextView tv_tag_FName = (TextView) orderItem
					.findViewById(R.id.tv_tag_FName_myorderItem);

			// Labels use the codes CN, TW and EN. Any other code leaves the layout's own label
			// text.
			setLocalizedText(tv_tag_billNo, "订单编号", "訂單編號", "Bill Number");
			setLocalizedText(tv_tag_FName, "设施", "設施", "Facility");
			setLocalizedText(tv_tag_CstName, "客户名称", "客戶名稱", "Customer Name");
			setLocalizedText(tv_tag_Tel, "联系电话", "聯繫電話", "Tel");
			setLocalizedText(tv_tag_StartTime, "开始时间", "開始時間", "Start Time");
			setLocalizedText(tv_tag_EndTime, "结束时间", "結束時間", "End Time");
			setLocalizedText(tv_tag_UserNum, "使用人数", "使用人數", "User Number");
			setLocalizedText(tv_tag_BillStatus, "订单状态", "訂單狀態", "Bill Status");

			TextView tv_billNo = (TextView) orderItem
					.findViewById(R.id.tv_billNo_myrecord);
			TextView tv_CstName = (TextView) orderItem
					.findViewById(R.id.tv_cstName_myrecord);
			TextView tv_Tel = (TextView) orderItem.findViewById(R.id.tv_tel_myrecord);
			TextView tv_StartTime = (TextView) orderItem
					.findViewById(R.id.tv_startTime_myrecord);
			TextView tv_EndTime = (TextView) orderItem
					.findViewById(R.id.tv_endTime_myrecord);
			TextView tv_UserNum = (TextView) orderItem
					.findViewById(R.id.tv_userNum_myrecord);
			TextView tv_BillStatus = (TextView) orderItem
					.findViewById(R.id.tv_preMode_myrecord);
			TextView tv_FName = (TextView) orderItem
					.findViewById(R.id.tv_FName_myrecord);
			Data_myOrder order = orders.get(i);
			tv_billNo.setText(order.getBillNo());
			tv_CstName.setText(order.getCstName());
			// get(0) requires each order's detail list to be non-empty. Only the first detail's
			// times, facility and user count are shown, even when the order has more details.
			tv_EndTime
					.setText(order.getOrderInfoDetail().get(0).getEndTime());
			tv_BillStatus.setText(order.getBillStatus());
			tv_StartTime.setText(order.getOrderInfoDetail().get(0)
					.getStartTime());
			tv_Tel.setText(order.getTel());
			// Picks the simplified, traditional or English facility name by the same language
			// codes as the labels. For an unknown code the field keeps its layout text.
			if (Act_tab.language.equals("CN")) {
				tv_FName.setText(order.getOrderInfoDetail().get(0).getFName_SI());
			} else if (Act_tab.language.equals("TW")) {
				tv_FName.setText(order.getOrderInfoDetail().get(0).getFName());
			} else if (Act_tab.language.equals("EN")) {
				tv_FName.setText(order.getOrderInfoDetail().get(0)
						.getFName_EN());
			}
			// The "人" suffix is appended in every language, so a count of 3 shows as "3人".
			tv_UserNum
					.setText(order.getOrderInfoDetail().get(0).getUserNum() + "人");
			tv_PreordainTime_myRecord.setText(order.getPreordainTime());

			// Each item gets its own listener holding that item's details and arrow, so items
			// expand independently.
			ll_title.setOnClickListener(new ExpandClickListener(
					OrderListView.this, ll_details, iv_arrow));
			// Only the first order opens with its details shown and the down arrow. The others
			// keep the visibility set in the layout.
			if (i == 0) {
				ll_details.setVisibility(View.VISIBLE);
				iv_arrow.setImageResource(R.drawable.icon_down_myrecord);

			}
			addView(orderItem);
		}
	}

	/**
	 * Compares exact codes by calling equals on Act_tab.language, so that value must not be null.
	 * A code matching none of the three leaves the text unchanged.
	 */
	private void setLocalizedText(TextView textView, String textCN,
			String textTW, String textEN) {
		if (Act_tab.language.equals("CN")) {
			textView.setText(textCN);
		} else if (Act_tab.language.equals("TW")) {
			textView.setText(textTW);
		} else if (Act_tab.language.equals("EN")) {
			textView.setText(textEN);
		}
	}
}
