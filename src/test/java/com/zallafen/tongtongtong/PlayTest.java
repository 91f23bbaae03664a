/*
 * Plays the game end to end in an 800x480 landscape configuration. play() goes from the menu's
 * play button to a MainActivity built from the intent it started, and the stub game view then
 * renders one frame each 16 ms of main-looper time, so frames() and until() move the game forward
 * by idling that looper. Game state is read by reflection on GameWorld's private fields, touches
 * are sent to the game view as MotionEvents, and results are checked in the rank and setting
 * tables through MenuTest's helpers and count().
 */
package com.zallafen.tongtongtong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.zallafen.tongtongtong.db.DBAdapter;
import com.zallafen.tongtongtong.obj.Ball;
import com.zallafen.tongtongtong.obj.Hero;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class PlayTest {
	@Test
	public void playButtonStartsTheGameWhoseBallsComeAndWhoseHeroWalks() throws Exception {
		MainActivity main = play();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
				main.getPackageManager().getActivityInfo(main.getComponentName(), 0).screenOrientation);
		assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		GameWorld world = (GameWorld) Gdx.input.getInputProcessor();
		List<Ball> balls = field(world, "mBallArrayList");
		Rectangle hero = ((Hero) field(world, "mObjHero")).rectangle;

		// Waits for the start countdown field to reach 4, then expects the first count sprite
		// moved off x 0 while the fourth is still at 0.
		while ((int) field(world, "mGameStartCount") > 4)
			frames(1);
		Sprite[] count = field(world, "mSpriteCount");
		assertTrue((float) field(count[0], "x") != 0);
		assertEquals(0, (float) field(count[3], "x"), 0);
		// No ball exists 60 frames after the countdown point; the first must then appear within 8
		// s of real time, and its x must change over the next 5 frames.
		frames(60);
		assertEquals(0, balls.size());
		until(() -> !balls.isEmpty(), 8000);
		float ballX = balls.get(0).point.x;
		frames(5);
		assertTrue(balls.get(0).point.x != ballX);

		View game = gameView(main);
		float heroX = hero.x;
		// Coordinates are view pixels with y from the top: x 700 of 800 presses on the right and
		// must move the hero right, release stops him after one frame, and x 100 moves him left.
		touch(game, MotionEvent.ACTION_DOWN, 700, 400);
		frames(10);
		assertTrue(hero.x > heroX);
		touch(game, MotionEvent.ACTION_UP, 700, 400);
		frames(1);
		heroX = hero.x;
		frames(10);
		assertEquals(heroX, hero.x, 0);

		touch(game, MotionEvent.ACTION_DOWN, 100, 400);
		frames(10);
		assertTrue(hero.x < heroX);
	}

	@Test
	public void hitVibratesAndTheTimeIsSavedAmongTheBestTen() throws Exception {
		// Nine long times and one of 0.01 s fill the table to ten, so the new game's time must
		// push out the 0.01 s row.
		for (int i = 0; i < 9; i++)
			MenuTest.saveRank("old" + i, 100 + i, 0);
		MenuTest.saveRank("slowest", 0, 1);
		MainActivity main = play();

		// The game runs on its own until the hero is hit and the popup shows, within 30 s of real
		// time; the hit must vibrate for 100 ms.
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 30000);
		Vibrator vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(100, shadowOf(vibrator).getMilliseconds());
		AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
		String time = ((TextView) popup.findViewById(R.id.popup_text)).getText().toString();
		// The text is seconds, a dot, a space, two digits and the suffix 초; it is split back below
		// to find the saved row.
		assertTrue(time, time.matches("\\d+\\. \\d\\d초 "));
		EditText name = (EditText) popup.findViewById(R.id.popup_edittext);
		assertEquals("noname", name.getText().toString());

		name.setText("hong");
		popup.findViewById(R.id.popup_ok_btn).performClick();
		// OK must finish the game activity, keep ten rows by dropping the shortest, and store the
		// typed name in setting.
		assertTrue(main.isFinishing());
		assertEquals(10, count("select * from rank"));
		assertEquals(0, count("select * from rank where name = 'slowest'"));
		String[] secMilli = time.replace("초 ", "").split("\\. ");
		assertEquals(1, count("select * from rank where name = 'hong' and sec = " + Integer.parseInt(secMilli[0])
				+ " and millisec = " + Integer.parseInt(secMilli[1])));
		assertEquals(1, count("select * from setting where name = 'hong'"));
	}

	@Test
	public void okKeepsTheBestTenAndRemembersTheNameEvenWhenEmpty() throws Exception {
		for (int i = 0; i < 10; i++)
			MenuTest.saveRank("old" + i, 100 + i, 0);
		MainActivity main = play();

		// A game that ends before its first frame scores 0. 00, which cannot enter a table of ten
		// longer times, yet the emptied name is still stored in setting, as the next popup's empty
		// field shows.
		AlertDialog popup = gameOver(main);
		assertEquals("0. 00초 ", ((TextView) popup.findViewById(R.id.popup_text)).getText().toString());
		((EditText) popup.findViewById(R.id.popup_edittext)).setText("");
		popup.findViewById(R.id.popup_ok_btn).performClick();
		assertEquals(10, count("select * from rank"));
		assertEquals(0, count("select * from rank where sec = 0"));

		popup = gameOver(main);
		assertEquals("", ((EditText) popup.findViewById(R.id.popup_edittext)).getText().toString());
		// With the table emptied, the same 0.00 time is saved under the empty name.
		SQLiteDatabase db = new DBAdapter(main).getWritableDatabase();
		db.execSQL("delete from rank");
		db.close();
		popup.findViewById(R.id.popup_ok_btn).performClick();
		assertEquals(1, count("select * from rank where name = '' and sec = 0 and millisec = 0"));
	}

	/** The game-over popup of a game that ends at once, before its first frame. */
	static AlertDialog gameOver(MainActivity main) {
		// A second GameWorld on the same activity; idling the looper delivers message 0 to its
		// handler, which must show the popup.
		new GameWorld(main).mHandler.sendEmptyMessage(0);
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static MainActivity play() throws Exception {
		Launcher.start();
		Launcher.menu().findViewById(R.id.menu_play_btn).performClick();
		// Robolectric only records the started intent, so the test checks its target and builds
		// MainActivity from it.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	static View gameView(MainActivity main) {
		ViewGroup content = (ViewGroup) main.findViewById(android.R.id.content);
		// The expected layout has one ViewGroup in the content frame, whose first child is the
		// game view.
		return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// A single-pointer event, so the stub's touch handler reads pointer id 0 at index 0; the
		// last argument is the meta state.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static void frames(int count) {
		for (int i = 0; i < count; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
	}

	/** Runs frames until the condition holds, for at most the given real time. */
	static void until(BooleanSupplier condition, long millis) {
		// The limit is wall-clock time, not looper time, so a condition that never holds fails the
		// test instead of looping forever.
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			frames(1);
		}
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) throws Exception {
		// getDeclaredField sees only fields declared on the owner's own class, not inherited ones.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}

	static int count(String sql) {
		// Opens its own connection so it reads what the activity has written.
		SQLiteDatabase db = new DBAdapter(RuntimeEnvironment.getApplication()).getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, null);
		int count = cursor.getCount();
		cursor.close();
		db.close();
		return count;
	}
}
