/*
 * Hosts the single tab, whose content is MenuActivityGroup started with FLAG_ACTIVITY_CLEAR_TOP,
 * above a mobile ad view from the layout. onCreate sets the ad client id before it looks up that
 * view, registers this activity as its listener and makes it visible. onDestroy destroys the view
 * and clears the reference.
 */
package com.zallafen.tongtongtong;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;

import net.daum.mobilead.AdConfig;
import net.daum.mobilead.AdHttpListener;
import net.daum.mobilead.MobileAdView;

public class TabMenuActivity extends TabActivity implements AdHttpListener 
{
	private MobileAdView gAdView = null;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab);
        
        AdConfig.setClientId("YOUR_DAUM_AD_CLIENT_ID");
        
		gAdView = (MobileAdView)findViewById(R.id.adview);
		gAdView.setAdListener(this);
    	gAdView.setVisibility(View.VISIBLE);
        
        // Get TabHost reference.
        TabHost tabHost = getTabHost();
         
        // Add tab1
        tabHost.addTab(tabHost.newTabSpec("tab_1")
                .setIndicator("")
                .setContent(
                		new Intent(this, MenuActivityGroup.class)
						.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
    }
    
    @Override
    protected void onDestroy() 
    {
    	super.onDestroy();

    	if (gAdView != null) {
    		gAdView.destroy();
    		gAdView = null;
    	}
    }
    
	/**
	 * Both ad callbacks are empty, so a finished or failed download is not handled here.
	 */
	public void didDownloadAd_AdListener() {}
	public void failedDownloadAd_AdListener(int errorCode, String message) {}
}
