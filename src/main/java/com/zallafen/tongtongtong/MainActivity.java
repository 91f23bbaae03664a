/*
 * Hosts the game in a full-screen libGDX activity with no title bar. It creates a GameWorld bound
 * to this activity and sets the game's view, wrapped in a RelativeLayout, as the content. Both ad
 * listener callbacks are empty.
 */
package com.zallafen.tongtongtong;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.surfaceview.FillResolutionStrategy;

import net.daum.mobilead.AdHttpListener;

public class MainActivity extends AndroidApplication implements AdHttpListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Window features must be requested before setContentView below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN); 
		

	    AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
	    FillResolutionStrategy fil = new FillResolutionStrategy();

	    fil.calcMeasures(32, 32);
	    // Keeps the screen on while the game runs.
	    cfg.useWakelock = true;
	        
	    // Passing this activity lets GameWorld finish it, show dialogs and open the database;
	    // constructing GameWorld here also ties its Handler to the UI thread.
	    View gameView = initializeForView(new GameWorld(this), cfg);
	    RelativeLayout mainLayout = new RelativeLayout(this);
        mainLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        mainLayout.addView(gameView);
        setContentView(mainLayout);
	        
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		
	}
	
	/// AdHttpListener
    /// Ad의 로딩이 완료되었을 때 콜된다.
    public void didDownloadAd_AdListener(){
    
    }
    
    /// Ad의 로딩에 실패하였을 때 콜된다.
    public void failedDownloadAd_AdListener(final int errCode, final String errMsg)
    {
    	
    }

}
