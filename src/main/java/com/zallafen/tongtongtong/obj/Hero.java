/*
 * The player character: MoveLeft and MoveRight step it along x with growing speed and set its
 * motion state and facing. Draw picks the animation image from motionState and the frame counter.
 * Speed resets only when Draw runs in MS_STAND, which the move methods never set, so that value
 * has to be assigned to the public field. The rectangle is 40x60, centred on x and starting 10
 * above the point.
 */
package com.zallafen.tongtongtong.obj;

import android.graphics.Point;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.zallafen.tongtongtong.libgdx.Const;
import com.zallafen.tongtongtong.libgdx.LibgdxModule;

public class Hero implements Const {

	public static final int     MS_STAND				= 0;
	public static final int     MS_WALK					= 1;
	public static final int     MS_RUN					= 2;
	public static final int     MS_DEAD					= 3;
	
	private static final int	HERO_WORK_X				= 1;
	private static final int	HERO_ACCEL_FRAME		= 2;
	private static final int    HERO_ACCEL				= 20/HERO_ACCEL_FRAME;
	
	public int				motionState				= MS_STAND;
    private int				accel					= 0;
	
	private Point point;
	private Sprite[] heroStandSprite;
	private Sprite[] heroWalkSprite;
	private Sprite[] heroRunSprite;
	private Sprite heroShadowSprite;
	private Sprite heroEffectSprite;
	private Sprite heroDeadSprite;
	
	private boolean bDirection; // false : 좌측, true : 우측
	
	private LibgdxModule	mModule;
	
	public Rectangle rectangle;
	
	public Hero(Point point){
		this.point = point;
		mModule = new LibgdxModule();
		
		heroStandSprite = new Sprite[3];
		heroWalkSprite = new Sprite[3];
		heroRunSprite = new Sprite[3];
		
		heroShadowSprite = mModule.ImageLoadSprite("image/i_shadow_chick.png");
		heroEffectSprite = mModule.ImageLoadSprite("image/i_effect.png");
		heroDeadSprite = mModule.ImageLoadSprite("image/i_c_dead.png");
		
		heroStandSprite[0] = mModule.ImageLoadSprite("image/c_stand_0.png");
		heroStandSprite[1] = mModule.ImageLoadSprite("image/c_stand_1.png");
		heroStandSprite[2] = mModule.ImageLoadSprite("image/c_stand_2.png");
		
		heroWalkSprite[0] = mModule.ImageLoadSprite("image/c_walk_0.png");
		heroWalkSprite[1] = mModule.ImageLoadSprite("image/c_walk_1.png");
		heroWalkSprite[2] = mModule.ImageLoadSprite("image/c_walk_2.png");

		heroRunSprite[0] = mModule.ImageLoadSprite("image/c_run_0.png");
		heroRunSprite[1] = mModule.ImageLoadSprite("image/c_run_1.png");
		heroRunSprite[2] = mModule.ImageLoadSprite("image/c_run_2.png");
		
		bDirection = false;
		
		rectangle = new Rectangle(point.x - 20, point.y + 10, 40, 60);
	}
	
	public void MoveLeft() {
		// The step is accel/2+1: 1 pixel on the first move and 11 once accel is 20. The bound is
		// checked before stepping, so x can end up to one step below 0.
		if(point.x > 0) 
			point.x -= accel/2+1;

		motionState = MS_WALK;
		bDirection = false;

		//가속
		if(accel < 20)
			accel++;
		else
			motionState = MS_RUN;
		
		rectangle.setX(point.x - 20);
	}

	public void MoveRight() {
		Point screenSize = mModule.GetScreenSize();
		// Mirrors MoveLeft, bounded by the longer screen side.
		if(point.x < screenSize.x)
			point.x = point.x + accel/2+1;

		motionState = MS_WALK;
		bDirection = true;

		//가속
		if(accel < 20)
			accel++;
		else
			motionState = MS_RUN;
		
		rectangle.setX(point.x - 20);
	}
	
	public void Draw(SpriteBatch spriteBatch, int frame) {
	    int   heroMotionIndex;
	    Sprite heroSprite = null;
	    int   standMotionIndex[] = {0, 1, 2, 1};
	    int   walkMotionIndex[]  = {0, 1, 0, 2};
	    int   runMotionIndex[]   = {0, 1, 2, 1};

	    if(motionState == MS_STAND) {
	      // (frame%8)/2 turns frames 0-7 into indices 0,0,1,1,2,2,3,3, so each pose is held for
	      // two frames of an eight-frame cycle; walking shows images 0,1,0,2.
	      heroMotionIndex = standMotionIndex[(frame%8)/2];
	      heroSprite = heroStandSprite[heroMotionIndex];
	      accel = 0;
	    }else
	    if(motionState == MS_WALK) {
	      heroMotionIndex = walkMotionIndex[(frame%8)/2];
	      heroSprite = heroWalkSprite[heroMotionIndex];
	    } else
	    if(motionState == MS_RUN) {
	      heroMotionIndex = runMotionIndex[(frame%8)/2];
	      heroSprite = heroRunSprite[heroMotionIndex];
	    } else
	    if(motionState == MS_DEAD) {
	      heroSprite = heroDeadSprite;
	    }

	    if(motionState != MS_DEAD) {
			mModule.DrawSprite(spriteBatch, heroShadowSprite, point.x, point.y, BH);
	    }

		// bDirection is the horizontal flip flag, so the sprite is drawn flipped while facing
		// right.
		mModule.DrawSpriteEx(spriteBatch, heroSprite, point.x, point.y, BH, bDirection, false, 0, 1, 1);
	}
	
	public void DrawEffect(SpriteBatch spriteBatch, float x, float y){
		// VH centres the effect on the given point.
		mModule.DrawSprite(spriteBatch, heroEffectSprite, x, y, VH);
	}
}
