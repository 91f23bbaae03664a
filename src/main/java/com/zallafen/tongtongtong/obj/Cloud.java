/*
 * A drifting cloud: Move shifts it left by move_x per call and puts it back at gameSizeWidth once
 * it is wholly off the left edge. Draw paints it from its bottom-left corner with the given alpha.
 */
package com.zallafen.tongtongtong.obj;

import android.graphics.Point;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.zallafen.tongtongtong.libgdx.Const;
import com.zallafen.tongtongtong.libgdx.LibgdxModule;

public class Cloud implements Const{
	public Point point;
	public int move_x;
	
	private LibgdxModule mModule;
	public Sprite spriteCloud;
	
	public Cloud(Point point, int move_x){
		this.point = point;
		this.move_x = move_x;
		mModule = new LibgdxModule();
		spriteCloud = mModule.ImageLoadSprite("image/i_cloud.png");
	}
	
	public void Move(int gameSizeWidth) {
		point.x -= move_x;
		
		// With a 100-pixel-wide image, the reset happens once x falls below -100.
		if(point.x < 0 - spriteCloud.getWidth())
			point.x = gameSizeWidth;
	}
	
	public void Draw(SpriteBatch spriteBatch, float alpha){
		// BL is bottom-left, and alpha fades the cloud.
		mModule.DrawSpriteEx(spriteBatch, spriteCloud, point.x, point.y, 
				BL, false, false, 0, alpha, 1);
	}
}
