/*
 * Shows the rank screen. onCreate reads every row of the rank table through DBAdapter and turns
 * each row into a RankItem numbered by its cursor position. It hands that list to RankAdapter,
 * which fills one rankitem row per entry with the rank, the name and a sec.millisec time. Rows are
 * sorted by sec and then millisec, both descending, so the largest time is ranked 1. A click sound
 * is created on create and released in onDestroy.
 */
package com.zallafen.tongtongtong;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zallafen.tongtongtong.db.DBAdapter;

import java.util.ArrayList;

public class RankActivity extends Activity {
	MediaPlayer gMPlayer;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rank);
        
        gMPlayer = MediaPlayer.create(this, R.raw.click); 
        
        DBAdapter dbAdapter = null;	
		SQLiteDatabase db = null;
		Cursor dbCursor = null;
		
		String sql = "";
		
		try
		{
			// Open DB
			dbAdapter = new DBAdapter(this);
			// Any exception while opening or reading is caught below and only printed, and the
			// list view then gets no adapter.
			db = dbAdapter.getReadableDatabase();
			sql = "select name, sec, millisec from rank order by sec desc, millisec desc";
			dbCursor = db.rawQuery(sql, null);
			
			ArrayList<RankItem> rankArray = new ArrayList<RankItem>();
				
			while(dbCursor.moveToNext())
			{
				// getPosition is 0-based, so the first row gets rank 1; equal times still get
				// consecutive ranks.
				RankItem rankItem = new RankItem(dbCursor.getPosition()+1, 
												 dbCursor.getString(0), 
												 dbCursor.getInt(1),
												 dbCursor.getInt(2));
				
				rankArray.add(rankItem);
			}
			
			// The cursor and database are closed only after every row has been copied into
			// rankArray, which the adapter reads from then on.
			dbCursor.close();
			db.close();
			
			RankAdapter rankAdp = new RankAdapter(this, 0, rankArray);
			ListView rankListView = (ListView)findViewById(R.id.rank_list);
			rankListView.setAdapter(rankAdp);
		}
		catch(Exception e)
		{
			System.out.println(" RankActivity - " + e);	
		} 

    }

	@Override
	protected void onDestroy(){
		super.onDestroy();
		gMPlayer.release();
	}
    
    public class RankItem {
    	int rank;
    	String name;
    	int sec;
    	int millisec;
    	
    	public RankItem(int rank, String name, int sec, int millisec) {
    		this.rank = rank;
    		this.name = name;
    		this.sec = sec;
    		this.millisec = millisec;
    	}
    	
    	public int getRank() {
    		return rank;
    	}
    	
    	public String getName() {
    		return name;
    	}
    	
    	public int getSec() {
    		return sec;
    	}
    	
    	public int getMilliSec() {
    		return millisec;
    	}
    }
    
	/**
	 * getView inflates R.layout.rankitem itself rather than using the resource id handed to super.
	 */
	public class RankAdapter extends ArrayAdapter<RankItem> {
		ArrayList<RankItem> items;

		public RankAdapter(Context context, int textViewResourceId, ArrayList<RankItem> objects) {
			super(context, textViewResourceId, objects);
			items = objects;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The recycled row is reused when the list offers one; a new row is inflated only when
			// convertView is null.
			View v = convertView;
			if(v == null) {
				LayoutInflater vi	= (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v	= vi.inflate(R.layout.rankitem, null);
			}

			RankItem item	= items.get(position);

			if (item != null) {
				// init
				TextView	rankText	= (TextView)v.findViewById(R.id.rankitem_ranktext);
				TextView	nameText	= (TextView)v.findViewById(R.id.rankitem_nametext);
				TextView	timeText	= (TextView)v.findViewById(R.id.rankitem_timetext);
	
				// assign data to view
				rankText.setText(""+item.getRank());
				
				if(item.getName().equals("")) {
					nameText.setText("noname");
				} else {
					nameText.setText(item.getName());
				}
				
				// millisec is split into base-10 digits, least significant first, and zero-padded
				// to two slots, then read back most significant first. For example sec 12 with
				// millisec 7 gives "12.07", millisec 345 gives "12.345", and a negative value
				// shows as "00".
				int num = item.getMilliSec();
				int tempNum;
				int digit = 2;
				int cnt =0;
				int[] tempNum2 = new int[10];
				String timeNumStr = "";
				
				if(num < 0) num = 0;
				tempNum = num;
				
				
				do { 
					tempNum2[cnt] = tempNum%10;
					tempNum /= 10;
					cnt++;
					digit--;
				} while(tempNum > 0);
				
				while(digit > 0) {
					tempNum2[cnt] = 0;
					cnt++;
					digit--;
				}
				
				do {
					cnt--;
					timeNumStr += tempNum2[cnt];
				} while(cnt > 0);
				
				timeText.setText(item.getSec()+"."+timeNumStr);
			}

			return v;
		}
	} // End RankAdapter Class

}
