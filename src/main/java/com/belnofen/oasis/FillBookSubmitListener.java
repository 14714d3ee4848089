/*
 * Checks the booking form and asks the user to confirm before booking. It stores the people count
 * and contact phone on the booking activity, shows a toast if either is empty, then builds a
 * confirmation in the current language: an AlertDialog with a custom layout for CN and TW, or a
 * PopupWindow for EN. Each confirm button later calls queryVip and each cancel button closes the
 * prompt, so no request is sent from this class itself.
 */
package com.belnofen.oasis;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.belnofen.oasis.util.Utils;

class FillBookSubmitListener implements View.OnClickListener {
    
    final Act_fillBook fillBook;
    
    FillBookSubmitListener(Act_fillBook fillBook) {
        this.fillBook = fillBook;
    }
    
    @Override
    public void onClick(View v) {
        // Both values are stored on the activity before validation, so they hold the last typed
        // text even when a toast is shown.
        fillBook.userNum = fillBook.peopleEdit.getText().toString();
        fillBook.contactPhone = fillBook.contactEdit.getText().toString();
        if (TextUtils.isEmpty(fillBook.userNum)) {
            Utils.showToast(fillBook.context, "人数不能为空", "人數不能為空", "User number cannot be left blank");
        } else
            if (TextUtils.isEmpty(fillBook.contactPhone)) {
                Utils.showToast(fillBook.context, "联系电话不能为空", "聯繫電話不能為空", "Contact number cannot be left blank");
            } else {
                if(Act_tab.language.equals("CN"))
                {
                    // The dialog is created on getParent(), the activity hosting this screen, not
                    // on the booking screen itself.
                    final AlertDialog dialog = new AlertDialog.Builder(fillBook.getParent()).create();
                    dialog.show();//必须在下面的Window.setContentView之前
                    Window window = dialog.getWindow();
                    // The window content is replaced by the custom layout, so the buttons are
                    // looked up on the window rather than on the booking screen.
                    window.setContentView(R.layout.view_book_cn);
                    Button sure_btn = (Button) window.findViewById(R.id.btn_sure_dialog_fillbook_cn);
                    Button cancel_btn = (Button) window.findViewById(R.id.btn_cancel_dialog_fillbook_cn);
                    sure_btn.setOnClickListener(new FillBookCnSureListener(this, dialog));
                    cancel_btn.setOnClickListener(new FillBookCnCancelListener(this, dialog));
                } else if(Act_tab.language.equals("EN"))
                {
                    RelativeLayout layout = (RelativeLayout) LayoutInflater.from(fillBook).inflate(R.layout.view_book_en, null);
                    Button sure_btn = (Button) layout.findViewById(R.id.btn_sure_dialog_fillbook_en);
                    Button cancel_btn = (Button) layout.findViewById(R.id.btn_cancel_dialog_fillbook_en);
                    sure_btn.setOnClickListener(new FillBookEnSureListener(this));
                    cancel_btn.setOnClickListener(new FillBookEnCancelListener(this));
                    // 创建popupWindow对象
                    if (fillBook.popupWindow != null) {
                        fillBook.popupWindow.dismiss();
                    }
                    fillBook.popupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    // The popup spans full width at wrap height and is centred vertically over the
                    // rl_all view.
                    fillBook.popupWindow.showAtLocation((View) fillBook.findViewById(R.id.rl_all), Gravity.CENTER_VERTICAL, 0 ,0);
                }  else if(Act_tab.language.equals("TW"))
                {
                    // Same steps as the CN branch, with the TW layout, ids and listeners.
                    final AlertDialog dialog = new AlertDialog.Builder(fillBook.getParent()).create();
                    dialog.show();//必须在下面的Window.setContentView之前
                    Window window = dialog.getWindow();
                    window.setContentView(R.layout.view_book_tw);
                    Button sure_btn = (Button) window.findViewById(R.id.btn_sure_dialog_fillbook_tw);
                    Button cancel_btn = (Button) window.findViewById(R.id.btn_cancel_dialog_fillbook_tw);
                    sure_btn.setOnClickListener(new FillBookTwSureListener(this, dialog));
                    cancel_btn.setOnClickListener(new FillBookTwCancelListener(this, dialog));
                }
            }
    }
}
