/*
 * A two-image button whose pressed state is tied to one touch pointer. SetClick marks it pressed
 * and remembers the pointer when a touch lands inside the box around point. SideClick releases it
 * when that same pointer is outside the box, and ClearClick releases it for that pointer anywhere.
 * Draw shows the second image while pressed and the first otherwise.
 */
package com.zallafen.tongtongtong.obj;

import android.graphics.Point;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.zallafen.tongtongtong.libgdx.Const;
import com.zallafen.tongtongtong.libgdx.LibgdxModule;

public class Button implements Const
{
	public Point point;
	
	private Sprite[] btnSprite;
	
	private LibgdxModule mModule;
	
    private boolean mbClick			= false;
    /**
     * Starts at 0, so pointer 0 can release the button through SideClick or ClearClick before any
     * press.
     */
    private int mPointer			= 0;
	
	private int hw;
	private int hh;
	
	public Button(String btn_1, String btn_2, int hw, int hh, Point point) {
		this.point = point;
				
		mModule = new LibgdxModule();
		
		btnSprite    = new Sprite[2];
		btnSprite[0] = mModule.ImageLoadSprite(btn_1);
		btnSprite[1] = mModule.ImageLoadSprite(btn_2);
		
		this.hw = hw;
		this.hh = hh;
		
	    mbClick					= false;
	    mPointer				= 0;
	}
	
	public boolean GetClick() {
		return(mbClick);
	}
	
	public boolean SetClick(float x, float y, int pointer) {
		boolean bEvent	= false;
		
		// Exclusive bounds: hw left and right of point.x, and hh below and above point.y.
		if(x > point.x-hw && x < point.x+hw && 
		   y > point.y-hh   && y < point.y+hh) {
		  mPointer = pointer;
		  mbClick = true;
		  bEvent = true;
		}
		
		return(bEvent);
	}

	public boolean SideClick(float x, float y, int pointer) {
		boolean bEvent	= false;
		
		// Returns true whenever the remembered pointer is outside the box, even if the button was
		// already released.
		if(!(x > point.x-hw && x < point.x+hw && 
		   y > point.y-hh   && y < point.y+hh) &&
		   mPointer == pointer) {
			mbClick = false;
			bEvent = true;
		}
		
		return(bEvent);
	}
	
	public void ClearClick(int pointer) {
		if(mPointer == pointer) {
			mbClick = false;
		}
	}
	
	public void Draw(SpriteBatch spriteBatch){
		Sprite sprite = null;
	    if(mbClick == true) {
	      sprite = btnSprite[1];
	    }
	    else if(mbClick == false) {
	      sprite = btnSprite[0];
	    }		
	    // VH centres the image on point.
	    mModule.DrawSprite(spriteBatch, sprite, point.x, point.y, VH);
	}

}
