// Stand-in for the Daum mobile ad SDK (see README.md): an empty banner area; it fetches and shows no ad.
package net.daum.mobilead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MobileAdView extends View {
	private AdHttpListener listener;

	public MobileAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdHttpListener listener) {
		this.listener = listener;
	}

	public void destroy() {
		listener = null;
	}
}
