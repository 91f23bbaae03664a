/*
 * Runs the menu screen, where four image buttons share one click handler. The sound button's
 * selected state mirrors the sound column of the setting table, which is read on create and
 * rewritten on each toggle. Play starts the game as a separate activity, while rank and help are
 * started inside MenuActivityGroup.group's local activity manager, and their views are swapped in.
 * After any button is handled, a click sound plays only if sound is on.
 */
package com.zallafen.tongtongtong;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.zallafen.tongtongtong.db.DBAdapter;

public class MenuActivity extends Activity implements View.OnClickListener {
	MediaPlayer gMPlayer;
	/**
	 * Stays false if reading the setting fails, so the sound button shows as unselected and clicks
	 * are silent.
	 */
	boolean mbSound = false;
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);

        
        ImageButton playBtn = (ImageButton)findViewById(R.id.menu_play_btn);
        ImageButton rankBtn = (ImageButton)findViewById(R.id.menu_rank_btn);
        ImageButton helpBtn = (ImageButton)findViewById(R.id.menu_help_btn);
        ImageButton soundBtn = (ImageButton)findViewById(R.id.menu_sound_btn);
        gMPlayer = MediaPlayer.create(this, R.raw.click);
        
        playBtn.setOnClickListener(this);
        rankBtn.setOnClickListener(this);
        helpBtn.setOnClickListener(this);
        soundBtn.setOnClickListener(this);
        
        try{ 
			DBAdapter dbAdapter = new DBAdapter(this);
			SQLiteDatabase db = dbAdapter.getReadableDatabase();
			
			String sql = "select sound from setting";
			Cursor dbCursor = db.rawQuery(sql, null);
			dbCursor.moveToNext();
    		if(dbCursor.getInt(0)==0){
    			soundBtn.setSelected(false);
    			mbSound = false;
    		}
    		else {
    			soundBtn.setSelected(true);
    			mbSound = true;
    		}
			dbCursor.close();
			db.close();
		}catch(Exception e){
	
		}
    }


	@Override
	public void onClick(View v) {
	     Intent intent;
	     View view;

	     switch(v.getId()){
			case R.id.menu_play_btn:
				intent = new Intent(this, MainActivity.class);
				startActivity(intent);
				break;
			case R.id.menu_rank_btn:
				intent = new Intent(this, RankActivity.class);
				// Rank and help run under fixed ids in the group's local activity manager, and
				// each one's decor view replaces the group's current view.
				view = MenuActivityGroup.group.getLocalActivityManager().startActivity("RankActivity", intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
				MenuActivityGroup.group.replaceView(view);
				break;
			case R.id.menu_help_btn:
				intent = new Intent(this, HelpActivity.class);
				view = MenuActivityGroup.group.getLocalActivityManager().startActivity("HelpActivity", intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
				MenuActivityGroup.group.replaceView(view);
				break;
			case R.id.menu_sound_btn:
				try{ 
					DBAdapter dbAdapter = new DBAdapter(this);
					SQLiteDatabase db = dbAdapter.getWritableDatabase();

					String sql ="";
					// The selected state holds the current setting: a click flips it, writes 0 or
					// 1, and updates mbSound before the click-sound check below.
					if(v.isSelected()){
						v.setSelected(false);
						sql = "update setting set sound = 0";
						mbSound = false;
					}
					else{
						v.setSelected(true);
						sql = "update setting set sound = 1";
						mbSound = true;
					}
					db.execSQL(sql);
					db.close();
				}catch(Exception e){}

				break;
		}
	      // Checked after the toggle, so turning sound on plays the click and turning it off does
	      // not.
	      if(mbSound){
	    	  gMPlayer.start();
	      }
	}	

	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Releases the player created in onCreate.
		gMPlayer.release();
	}
}
