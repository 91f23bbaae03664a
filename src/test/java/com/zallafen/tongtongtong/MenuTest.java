/*
 * Drives the launched menu the way a user does: each test starts the app through Launcher, clicks
 * buttons on the MenuActivity embedded in MenuActivityGroup, and then checks either the database
 * through fresh DBAdapter connections or which embedded activity's window the group now shows. The
 * static helpers at the end are shared with PlayTest: saveRank seeds rank rows, openRank clicks
 * the rank button and returns the list's adapter, and assertShown compares the group's content
 * with an activity's decor view.
 */
package com.zallafen.tongtongtong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zallafen.tongtongtong.db.DBAdapter;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void soundButtonFlipsTheStoredSettingAndClicksWhenOn() throws Exception {
		Launcher.start();
		MenuActivity menu = Launcher.menu();
		View sound = menu.findViewById(R.id.menu_sound_btn);

		// The button starts selected because a new database stores sound 1, so the first click
		// turns sound off: the stored value drops to 0 and the player stays PREPARED, never
		// started.
		sound.performClick();
		assertFalse(sound.isSelected());
		assertEquals(0, storedSound());
		assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(menu.gMPlayer).getState());

		// Turning sound back on plays the click, which moves the shadow player to STARTED.
		sound.performClick();
		assertTrue(sound.isSelected());
		assertEquals(1, storedSound());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(menu.gMPlayer).getState());

		// A third click leaves sound off, and a second start must read that from the database, so
		// the new menu's button comes up unselected.
		sound.performClick();
		Launcher.start();
		assertFalse(Launcher.menu().findViewById(R.id.menu_sound_btn).isSelected());
	}

	@Test
	public void rankShowsSavedTimesLongestFirstAndBackReturnsToTheMenu() throws Exception {
		TabMenuActivity tab = Launcher.start();
		// Rows go in unsorted and one has an empty name; the list must order them longest first by
		// sec then millisec, show the empty name as noname, and pad millisec 5 to 12.05.
		saveRank("kim", 12, 5);
		saveRank("", 30, 40);
		saveRank("lee", 12, 50);

		ListAdapter rows = openRank();
		assertEquals(3, rows.getCount());
		assertRow(rows, 0, "1", "noname", "30.40");
		assertRow(rows, 1, "2", "lee", "12.50");
		assertRow(rows, 2, "3", "kim", "12.05");

		// After Back the group shows the menu again, and opening rank a second time must list the
		// newly saved 40.00 first among four rows.
		back(tab);
		assertShown(Launcher.menu());
		saveRank("park", 40, 0);
		rows = openRank();
		assertEquals(4, rows.getCount());
		assertRow(rows, 0, "1", "park", "40.00");
	}

	@Test
	public void rankWithNoTimesIsEmpty() throws Exception {
		Launcher.start();
		assertEquals(0, openRank().getCount());
	}

	@Test
	public void helpShowsItsLayoutAndBackReturnsToTheMenuWhoseButtonsStillWork() throws Exception {
		TabMenuActivity tab = Launcher.start();
		MenuActivity menu = Launcher.menu();
		// Help is started inside the group under the id HelpActivity, so it is looked up there by
		// that id.
		menu.findViewById(R.id.menu_help_btn).performClick();
		Activity help = MenuActivityGroup.group.getLocalActivityManager().getActivity("HelpActivity");
		assertTrue(help instanceof HelpActivity);
		assertShown(help);

		// Returning with Back must leave the menu's buttons working: the sound click writes 0 and
		// the rank button still opens RankActivity.
		back(tab);
		assertShown(menu);
		menu.findViewById(R.id.menu_sound_btn).performClick();
		assertEquals(0, storedSound());
		menu.findViewById(R.id.menu_rank_btn).performClick();
		assertShown(MenuActivityGroup.group.getLocalActivityManager().getActivity("RankActivity"));
		back(tab);
		assertShown(menu);

		// Back on the menu leaves: the group finishes, as Activity does by default
		back(tab);
		assertTrue(MenuActivityGroup.group.isFinishing());
	}

	@Test
	public void rankTimeShowsAtLeastTwoDigitsOfHundredths() throws Exception {
		Launcher.start();
		Launcher.menu().findViewById(R.id.menu_rank_btn).performClick();
		RankActivity rank = (RankActivity) MenuActivityGroup.group.getLocalActivityManager().getActivity("RankActivity");
		// Items are built directly, so the adapter's formatting is checked alone: 5 pads to 05,
		// 123 keeps three digits, and -7 and 0 both give 00.
		ArrayList<RankActivity.RankItem> items = new ArrayList<RankActivity.RankItem>();
		items.add(rank.new RankItem(1, "a", 12, 5));
		items.add(rank.new RankItem(2, "b", 12, 123));
		items.add(rank.new RankItem(3, "c", 12, -7));
		items.add(rank.new RankItem(4, "d", 0, 0));
		RankActivity.RankAdapter adapter = rank.new RankAdapter(rank, 0, items);
		assertRow(adapter, 0, "1", "a", "12.05");
		assertRow(adapter, 1, "2", "b", "12.123");
		assertRow(adapter, 2, "3", "c", "12.00");
		assertRow(adapter, 3, "4", "d", "0.00");
	}

	@Test
	public void newDatabaseStartsWithOneSettingRowAndNoRanks() {
		// A fresh database must hold one setting row with sound 1 and name noname, and no rank
		// rows.
		SQLiteDatabase db = new DBAdapter(RuntimeEnvironment.getApplication()).getReadableDatabase();
		Cursor setting = db.rawQuery("select sound, name from setting", null);
		assertEquals(1, setting.getCount());
		setting.moveToNext();
		assertEquals(1, setting.getInt(0));
		assertEquals("noname", setting.getString(1));
		setting.close();
		Cursor rank = db.rawQuery("select * from rank", null);
		assertEquals(0, rank.getCount());
		rank.close();
		db.close();
	}

	/**
	 * Both halves are sent because Activity treats Back as pressed on the key up that follows a
	 * tracked key down.
	 */
	static void back(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * Checks that the rank window is on top before reading its list.
	 */
	static ListAdapter openRank() {
		Launcher.menu().findViewById(R.id.menu_rank_btn).performClick();
		Activity rank = MenuActivityGroup.group.getLocalActivityManager().getActivity("RankActivity");
		assertShown(rank);
		ListAdapter rows = ((ListView) rank.findViewById(R.id.rank_list)).getAdapter();
		return rows;
	}

	/**
	 * The content frame's first child is the view last passed to setContentView by
	 * MenuActivityGroup.replaceView or onBackPressed, so matching it with a decor view tells which
	 * embedded activity is on top.
	 */
	static void assertShown(Activity embedded) {
		ViewGroup content = (ViewGroup) MenuActivityGroup.group.findViewById(android.R.id.content);
		assertEquals(embedded.getWindow().getDecorView(), content.getChildAt(0));
	}

	static void assertRow(ListAdapter rows, int position, String rank, String name, String time) {
		View row = rows.getView(position, null, null);
		assertEquals(rank, ((TextView) row.findViewById(R.id.rankitem_ranktext)).getText().toString());
		assertEquals(name, ((TextView) row.findViewById(R.id.rankitem_nametext)).getText().toString());
		assertEquals(time, ((TextView) row.findViewById(R.id.rankitem_timetext)).getText().toString());
	}

	static void saveRank(String name, int sec, int millisec) {
		SQLiteDatabase db = new DBAdapter(RuntimeEnvironment.getApplication()).getWritableDatabase();
		// The values are bound as arguments, so an empty name is stored as an empty string and not
		// as null.
		db.execSQL("insert into rank(name, sec, millisec) values (?, ?, ?)", new Object[] { name, sec, millisec });
		db.close();
	}

	/**
	 * Reads only the first setting row; a new database has exactly one.
	 */
	static int storedSound() {
		SQLiteDatabase db = new DBAdapter(RuntimeEnvironment.getApplication()).getReadableDatabase();
		Cursor cursor = db.rawQuery("select sound from setting", null);
		cursor.moveToNext();
		int sound = cursor.getInt(0);
		cursor.close();
		db.close();
		return sound;
	}
}
