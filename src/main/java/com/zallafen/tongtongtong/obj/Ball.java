/*
 * A bouncing ball in one of seven colours; ballType picks its speed, bounce height and image. Move
 * sweeps it sideways and reverses it past either screen edge, and Jump steps its height once per
 * call. Its rectangle follows the point, spanning x-20 to x+20 and y to y+40.
 */
package com.zallafen.tongtongtong.obj;

import android.graphics.Point;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.zallafen.tongtongtong.libgdx.Const;
import com.zallafen.tongtongtong.libgdx.LibgdxModule;

public class Ball implements Const
{
	public static final int B_BLUE				= 0;
	public static final int B_GREEN				= 1;
	public static final int B_ORANGE			= 2;
	public static final int B_PINK				= 3;
	public static final int B_PURPLE			= 4;
	public static final int B_RED				= 5;
	public static final int B_YELLOW			= 6;
	
	public static final int MOVE_LEFT			= 0;
	public static final int MOVE_RIGHT			= 1;
	
	public static final int GROUND_Y			= 80;
	public static final int JUMP_DOWN			= 0;
	public static final int JUMP_UP				= 1;
	
	public static final int MAX_GRAVITY			= 28;
	
	private int jumpState						= JUMP_DOWN;
    private int accel							= 0;
    /**
     * Indexed by ballType, as are gravity and imagePath, so ballType must be 0 to 6.
     */
    private int[] move_x						= {5, 4, 6, 7, 3, 10, 8};
    private int[] gravity						= {MAX_GRAVITY, MAX_GRAVITY - 1, MAX_GRAVITY - 2, 
    											   MAX_GRAVITY - 3, MAX_GRAVITY - 4, MAX_GRAVITY - 6, MAX_GRAVITY - 8};
	private int ballType;
	private int moveState;
	
	private Sprite ballSprite;
	private Sprite ballShadowSprite;
	
	public Point point;
	public Rectangle rectangle;
	
	private String[] imagePath					= {"image/i_ball_blue.png", 
												   "image/i_ball_green.png", 
												   "image/i_ball_orange.png", 
												   "image/i_ball_pink.png", 
												   "image/i_ball_purple.png", 
												   "image/i_ball_red.png", 
												   "image/i_ball_yellow.png" 
												  };
	private LibgdxModule	mModule;
	
	public Ball(int ballType, int x, int moveState){
		// The start height is 1+2+...+g above 50, exactly the fall of one descent in Jump, so the
		// bounce bottoms out at y 50. For blue, g is 28 and y starts at 456.
		int y = gravity[ballType]*(gravity[ballType]+1)/2 + 50;
		point = new Point(x,y);
		mModule = new LibgdxModule();
		
		this.ballType = ballType;
		
		ballSprite = mModule.ImageLoadSprite(imagePath[ballType]);
		ballShadowSprite = mModule.ImageLoadSprite("image/i_shadow_ball.png");
		
		rectangle = new Rectangle(point.x - 20, point.y, 40, 40);
		
		this.moveState = moveState;
	}
	
	public void Move() {
		Point screenSize = mModule.GetScreenSize();	
		
	    // The direction flips only once x is already beyond 0 or the longer screen side, so the
	    // ball can go one step past an edge.
	    if(point.x < 0)
	      moveState = MOVE_RIGHT;
	    else if(point.x > screenSize.x)
	      moveState = MOVE_LEFT;

	    if(moveState == MOVE_LEFT) {
	      point.x = point.x - move_x[ballType];
	    }
	    else if( moveState == MOVE_RIGHT) {
	      point.x = point.x + move_x[ballType];
	    }
	    
	    rectangle.setX(point.x - 20);
	}
	
	public void Jump(int frame) {
		// Falling, y drops by accel while accel grows 0,1,...,g. At g the state flips, and the
		// rise retraces the same steps while accel shrinks to 0, so each bounce returns to the
		// start height.
		if(jumpState == JUMP_DOWN) {
		  point.y -= accel;
		  if(accel == gravity[ballType])
			  jumpState = JUMP_UP;
		  else
			  accel++;
		} else if(jumpState == JUMP_UP) {
		  point.y += accel;
		  if(accel == 0)
			  jumpState = JUMP_DOWN;
		  else
			  accel--;
		}			
		
		rectangle.setY(point.y);
	}
	
	public void Draw(SpriteBatch spriteBatch){
		// The shadow stays at GROUND_Y - 30 = 50, the lowest point of the bounce. BH is
		// bottom-centre.
		mModule.DrawSprite(spriteBatch, ballShadowSprite, point.x, GROUND_Y - 30, BH);
		mModule.DrawSprite(spriteBatch, ballSprite, point.x, point.y, BH);
	}
}
