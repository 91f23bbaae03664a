/*
 * Opens tongtongtong.db at version 1. On first creation it builds the rank table that RankActivity
 * reads and a setting table seeded with one row: sound 1, name 'noname'.
 */
package com.zallafen.tongtongtong.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBAdapter extends SQLiteOpenHelper{
	// DBAdapter DB Name, Version
	private static final String DATABASE_NAME = "tongtongtong.db";
	private static final int  DATABASE_VERSION = 1;
	
	// DBAdapter Construct (Context)
	public DBAdapter(Context context){
	    super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// If any statement fails, the exception is only printed and the statements after it in
		// this block are skipped.
		try
		{
			//create rank
			db.execSQL("create table rank ( pKey integer primary key autoincrement, name text, sec integer, millisec integer)");
			
			//create setting
			db.execSQL("create table setting ( sound int, name text )");
			db.execSQL("insert into setting (sound, name) values (1, 'noname')");

		}
		catch(Exception e)
		{
			System.out.println("DBAdapter : onCreate - Exception");
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
