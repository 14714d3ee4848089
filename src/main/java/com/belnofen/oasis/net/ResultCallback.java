package com.belnofen.oasis.net;

import android.os.Message;

 public interface ResultCallback {
    /**
     * @Description: network result callback interface
     *
     * @param msg
     * @param result
     * @param requestCode
     */
    public void onResult(Message msg, Object result, int requestCode);
}
