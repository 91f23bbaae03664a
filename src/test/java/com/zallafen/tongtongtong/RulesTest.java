/*
 * Checks the game objects' arithmetic directly: each test first builds a MainActivity so that the
 * Gdx modules the objects load their images through are set, then drives a Ball, Hero, Button or
 * LibgdxModule by hand and compares positions and flags with numbers worked out here.
 */
package com.zallafen.tongtongtong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.zallafen.tongtongtong.libgdx.LibgdxModule;
import com.zallafen.tongtongtong.obj.Ball;
import com.zallafen.tongtongtong.obj.Button;
import com.zallafen.tongtongtong.obj.Hero;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rules that the game rests on, in an 800x480 game view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class RulesTest {
	@Before
	public void startTheGameView() {
		Robolectric.buildActivity(MainActivity.class).setup();
	}

	@Test
	public void ballBouncesFromItsPeakToTheFloorAndTurnsAtTheEdges() {
		Ball ball = new Ball(Ball.B_BLUE, 10, Ball.MOVE_LEFT);
		// The peak is 28*29/2+50 = 456, the sum of steps 1 to 28 above a floor at 50; 29 jump
		// frames bring the ball down to 50 and 29 more return it to the peak.
		assertEquals(28 * 29 / 2 + 50, ball.point.y);
		int lowest = ball.point.y;
		for (int frame = 0; frame < 29; frame++) {
			ball.Jump(frame);
			lowest = Math.min(lowest, ball.point.y);
		}
		assertEquals(50, lowest);
		for (int frame = 0; frame < 29; frame++)
			ball.Jump(frame);
		assertEquals(28 * 29 / 2 + 50, ball.point.y);
		assertEquals(ball.point.y, ball.rectangle.y, 0);

		// Moving left 5 a step from x 10, two moves reach 0, two more hold at 0, and the fifth
		// turns it to 5; the rectangle sits 20 left of the point.
		ball.Move();
		ball.Move();
		assertEquals(0, ball.point.x);
		ball.Move();
		ball.Move();
		assertEquals(0, ball.point.x);
		ball.Move();
		assertEquals(5, ball.point.x);
		assertEquals(5 - 20, ball.rectangle.x, 0);

		// A red ball at 805, past the 800 edge, moving right turns and steps back to 795.
		Ball red = new Ball(Ball.B_RED, 805, Ball.MOVE_RIGHT);
		red.Move();
		assertEquals(795, red.point.x);
	}

	@Test
	public void heroStepsGrowWithAccelerationUntilHeRuns() {
		Hero hero = new Hero(new Point(400, 50));
		// From a rectangle at 380 (x 400 minus 20) the steps grow 1, 1, 2, 2, 3, and 16 more moves
		// switch him to running.
		int[] steps = { 1, 1, 2, 2, 3 };
		float x = 400 - 20;
		for (int step : steps) {
			hero.MoveRight();
			x += step;
			assertEquals(x, hero.rectangle.x, 0);
			assertEquals(Hero.MS_WALK, hero.motionState);
		}
		for (int i = 0; i < 16; i++)
			hero.MoveRight();
		assertEquals(Hero.MS_RUN, hero.motionState);

		// After a reset to standing and one Draw, the next left move is a step of 1 again.
		hero.motionState = Hero.MS_STAND;
		hero.Draw(new SpriteBatch(), 0);
		x = hero.rectangle.x;
		hero.MoveLeft();
		assertEquals(x - 1, hero.rectangle.x, 0);

		// At x 0 a left move does not go past the edge, so the rectangle stays at -20.
		Hero atEdge = new Hero(new Point(0, 50));
		atEdge.MoveLeft();
		assertEquals(-20, atEdge.rectangle.x, 0);
	}

	@Test
	public void buttonIsReleasedOnlyByThePointerThatPressedIt() {
		// Pressed at (700, 80) by pointer 1 after a miss at 620; another pointer can neither clear
		// nor slide it off, pointer 1 releases it only by moving outside, and the pointer that
		// pressed it can clear it.
		Button button = new Button("image/btn_game_right.png", "image/btn_game_right_on.png", 80, 50, new Point(700, 80));
		assertFalse(button.SetClick(620, 80, 0));
		assertTrue(button.SetClick(700, 80, 1));
		assertTrue(button.GetClick());
		button.ClearClick(0);
		assertTrue(button.GetClick());
		assertFalse(button.SideClick(100, 80, 0));
		assertTrue(button.GetClick());
		assertFalse(button.SideClick(710, 90, 1));
		assertTrue(button.SideClick(100, 80, 1));
		assertFalse(button.GetClick());
		button.SetClick(700, 80, 2);
		button.ClearClick(2);
		assertFalse(button.GetClick());
	}

	@Test
	public void screenSizeIsLongerSideFirstAndColoursUnpackFromRgba() {
		LibgdxModule module = new LibgdxModule();
		// GetScreenSize puts the longer side first, so both the 800x480 view and a 480x800
		// portrait view give (800, 480).
		assertEquals(new Point(800, 480), module.GetScreenSize());
		View portrait = new View(RuntimeEnvironment.getApplication());
		portrait.layout(0, 0, 480, 800);
		Gdx.graphics = new Graphics(portrait);
		assertEquals(new Point(800, 480), module.GetScreenSize());

		// ColorRGBA reads the int as 0xRRGGBBAA, each byte divided by 255.
		Color red = module.ColorRGBA(0xFF0000FF);
		assertEquals(1, red.r, 0);
		assertEquals(0, red.g, 0);
		assertEquals(0, red.b, 0);
		assertEquals(1, red.a, 0);
		Color mixed = module.ColorRGBA(0x80402010);
		assertEquals(0x80 / 255f, mixed.r, 1e-6);
		assertEquals(0x40 / 255f, mixed.g, 1e-6);
		assertEquals(0x20 / 255f, mixed.b, 1e-6);
		assertEquals(0x10 / 255f, mixed.a, 1e-6);
	}
}
