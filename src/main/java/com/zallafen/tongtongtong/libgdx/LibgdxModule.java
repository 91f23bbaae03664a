/*
 * Wraps libgdx loading and drawing for the game objects. Textures from ImageLoadTexture and sounds
 * from SoundLoad are not tracked, so Dispose does not free them and the caller owns them. Every
 * draw method turns a Const anchor into an offset: it moves left by (anchor&3) half-widths and
 * down by (anchor>>2) half-heights. Anchor 0 therefore puts the image's bottom-left corner on the
 * point, and anchor 5 centres the image on it.
 */
package com.zallafen.tongtongtong.libgdx;

import android.graphics.Point;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

/**
 * Each instance owns one font and keeps every texture that its ImageLoadSprite calls load.
 */
public class LibgdxModule {
	ArrayList<Texture>	textures	= new ArrayList<Texture>();
	BitmapFont		font	= new BitmapFont();
	 
	/**
	 * Returns the longer screen side as x and the shorter as y whatever the orientation; a 480x800
	 * screen gives (800, 480).
	 */
	public Point GetScreenSize() {
		int x, y;
		if(Gdx.graphics.getWidth() > Gdx.graphics.getHeight()) {
			x	= Gdx.graphics.getWidth();
		} else {
			x	= Gdx.graphics.getHeight();
		}
		
		if(Gdx.graphics.getWidth() < Gdx.graphics.getHeight()) {
			y	= Gdx.graphics.getWidth();
		} else {
			y	= Gdx.graphics.getHeight();			
		}
		
		return new Point(x,y);
	}
	
	public Sprite ImageLoadSprite(String imagePath) {
		Texture	texture	= new Texture(Gdx.files.internal(imagePath));
		textures.add(texture);
		Sprite	sprite	= new Sprite(texture);
		
		return(sprite);
	}
	
	public Sound SoundLoad(String soundPath) {
		FileHandle musicFile = Gdx.files.internal(soundPath);
		
		return Gdx.audio.newSound(musicFile);
	}
	
	public void Dispose() {
		for(Texture texture : textures) {
			texture.dispose();
		}
		font.dispose();
	}


	public Texture ImageLoadTexture(String imagePath) {
		return(new Texture(Gdx.files.internal(imagePath)));
	}
	
	public void DrawSprite(SpriteBatch spriteBatch, Sprite sprite, 
					float offset_x, float offset_y, int anchor) {
		float	x, y;
				
		x	= offset_x;
		y	= offset_y;
		
		x	-= (anchor&0x03)*sprite.getWidth() / 2.0f;
		y	-= (anchor>>0x02)*sprite.getHeight() / 2.0f;
		
		sprite.setPosition(x, y);
		sprite.draw(spriteBatch);
	}	

	public void DrawTexture(SpriteBatch spriteBatch, Texture texture,
					float offset_x, float offset_y, int anchor) {
		float	x, y;
				
		x	= offset_x;
		y	= offset_y;
		
		// Texture sizes are ints, so this shift uses integer division: a 31-pixel-wide texture
		// with anchor 1 moves left 15, not 15.5.
		x	-= (anchor&0x03)*texture.getWidth() / 2;
		y	-= (anchor>>0x02)*texture.getHeight() / 2;
		
		spriteBatch.draw(texture, x, y);
	}	
	
	public void DrawSpriteEx(SpriteBatch spriteBatch, Sprite sprite, 
					float offset_x, float offset_y, int anchor, 
					boolean bflipX, boolean bflipY, float angle, 
					float alpha, float scaleXY) {
		
		//alpha is 0.0 to 1.0
		
		float offInd_x, offInd_y;
		
		offInd_x = offset_x;
		offInd_y = offset_y;
		
		offInd_x	-= (anchor&0x03)*sprite.getWidth() / 2.0f;
		offInd_y	-= (anchor>>0x02)*sprite.getHeight() / 2.0f;
		
		sprite.setScale(scaleXY);
		// angle is taken in radians and converted to degrees; the scale and rotation stay set on
		// the sprite after the call.
		sprite.setRotation((float)(180.0f*angle/Math.PI));
		sprite.setPosition(offInd_x, offInd_y);
		sprite.flip(bflipX, bflipY);
		
		sprite.draw(spriteBatch, alpha);
		
		//원래 방향 수정(인덱스된 상태라면 원래 방향으로 돌려 줌)
		sprite.flip(bflipX, bflipY);
	}			

	public void DrawTextureEx(SpriteBatch spriteBatch, Texture texture, 
					float offset_x, float offset_y, int anchor, 
					boolean bflipX, boolean bflipY, float rotation, 
					float alpha, float scaleXY) {
		
		float x, y;
		
		x = offset_x;
		y = offset_y;
		
		x	-= (anchor&0x03)*texture.getWidth() / 2;
		y	-= (anchor>>0x02)*texture.getHeight() / 2;

		// rotation goes to SpriteBatch.draw in degrees, about the texture's bottom-left corner
		// (origin 0,0). Alpha goes through the batch colour, which is reset to opaque white
		// afterwards so later draws are not faded.
		spriteBatch.setColor(1.0f, 1.0f, 1.0f, alpha);
		
		spriteBatch.draw(texture, x, y, 0.0f, 0.0f, texture.getWidth(), texture.getHeight(),
				scaleXY, scaleXY, rotation, 0, 0,
				texture.getWidth(), texture.getHeight(), bflipX, bflipY);
		
		spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		
	}			
	
	public void DrawString(SpriteBatch spriteBatch, String str, float x, float y, float fscale, int color) {
		// Colour and scale are set on the shared font on every call and stay set afterwards.
		font.setColor(ColorRGBA(color));
		
		font.setScale(fscale);
		font.drawMultiLine(spriteBatch, str, x, y);
	}

	// color is packed as 0xRRGGBBAA
	public Color ColorRGBA(int color) {
		int r,g,b,a;
		
		// Example: 0xFF8000FF gives r 255, g 128, b 0 and a 255, an opaque orange; the 0xFF mask
		// keeps r correct even though such values are negative ints.
		a	= (color>>0)&0xFF;
		b	= (color>>8)&0xFF;
		g	= (color>>16)&0xFF;
		r	= (color>>24)&0xFF;		
		
		return(new Color(r/255.0f, g/255.0f, b/255.0f, a/255.0f));
	}	

	/**
	 * Draws num with one numImage sprite per digit, indexed 0 to 9, left-padded with zeros to at
	 * least digit places and spaced 1 pixel apart. Every digit is placed using numImage[0]'s size.
	 */
	public void DrawNum(SpriteBatch spriteBatch, Sprite[] numImage, int num, int digit,
					float offInd_x, float offInd_y, int anchor, float alpha, float scaleXY) {
		int			tempNum, cnt = 0;
		// Ten slots hold every non-negative int, so digit must not exceed 10.
		int[]		tempNum2 = new int[10];		
		int			width = -1;
		float		addX = 1;
		float		imageWidth	= numImage[0].getWidth();
		float		imageHeight	= numImage[0].getHeight();
		
		//num이 음수면 0으로 만들자
		if(num < 0) num = 0;

		tempNum = num;

		do { 
			tempNum2[cnt] = tempNum%10;
			// width starts at -1 and grows by imageWidth+1 per digit. Three 20-pixel digits give
			// 62, exactly three images plus two 1-pixel gaps.
			width += (imageWidth+addX);
			tempNum /= 10;
			cnt++;
			digit--;
		} while(tempNum > 0);
		
		while(digit > 0) {
			tempNum2[cnt] = 0;
			width += (imageWidth+addX);
			cnt++;
			digit--;
		}
		
		// width is an int, so anchor 1 moves left by width/2 rounded down; 62 gives 31.
		offInd_x	-= (anchor&0x03)*width / 2;
		offInd_y	-= (anchor>>0x02)*imageHeight / 2.0f;
		
		
		// Digits come out most significant first. Each is drawn with Const.BL after the whole
		// number has been anchored once.
		do {
			cnt--;
			
			DrawSpriteEx(spriteBatch, numImage[tempNum2[cnt]], offInd_x, offInd_y, 
					Const.BL, false, false, 0, alpha, scaleXY);
			offInd_x += (imageWidth+addX);
		} while(cnt > 0);
	}			
}
