/*
 * Splash activity: initView sets the welcome layout, starts JPush in debug mode, asks for its
 * registration ID and runs WelcomeDelayRunnable on a new thread; onPause and onResume report to
 * JPush.
 */
package com.belnofen.oasis;

import cn.jpush.android.api.JPushInterface;

public class Act_welcome extends BaseActivity {
	Runnable startupRunnable;
	
	/**
	 * The runnable is created with the activity but started only in initView.
	 */
	public Act_welcome() {
		startupRunnable = new WelcomeDelayRunnable(this);
	}
	
	@Override
	protected void initView() {
		setContentView(R.layout.act_welcome);
		
		JPushInterface.init(getApplicationContext());
		            
        JPushInterface.setDebugMode(true);
        
        JPushInterface.getRegistrationID(this.context);
        
        // 启动欢迎页延时线程
		Thread delayThread = new Thread(startupRunnable);
		delayThread.start();
	}
	
	
	@Override 
	protected void onPause() { 
	   JPushInterface.onPause(context); 
	   super.onPause(); 
	} 

	protected void onResume() { 
	   JPushInterface.onResume(context); 
	   super.onResume(); 
	} 

}
