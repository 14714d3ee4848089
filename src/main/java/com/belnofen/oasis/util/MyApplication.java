package com.belnofen.oasis.util;

import android.app.Application;

import com.c.a.b.d_2;
import com.c.a.b.f_2;
import com.c.a.b.g;
import com.c.a.b.h;
import com.c.a.b.j;
import com.belnofen.oasis.R;

public class MyApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();

		d_2 options = new f_2().a(R.drawable.icon_alldefault)
				.b(R.drawable.icon_alldefault).a(true).b(true).a();

		h config = new j(getApplicationContext()).a(options)
				.a(52428800).b(100).a().b();
		g.a().a(config);
	}
}
