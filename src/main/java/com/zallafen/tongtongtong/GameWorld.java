/*
 * Runs one round of a dodge-the-ball game on libGDX. create() loads resources and the sound
 * setting, and then each render() frame goes through GameRender. GameRender counts down six
 * seconds, times the round, spawns balls, moves the hero from two on-screen buttons and tests for
 * collisions. The touch callbacks only press and release those buttons, and GameRender reads their
 * state each frame. On a hit, GameRender posts to mHandler, which on the UI thread shows a name
 * popup, stores the time in the rank table, trims the table and finishes the activity; timeNum is
 * the state the frame loop and the handler share.
 */
package com.zallafen.tongtongtong;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Intersector;
import com.zallafen.tongtongtong.db.DBAdapter;
import com.zallafen.tongtongtong.libgdx.Const;
import com.zallafen.tongtongtong.libgdx.LibgdxModule;
import com.zallafen.tongtongtong.obj.Ball;
import com.zallafen.tongtongtong.obj.Button;
import com.zallafen.tongtongtong.obj.Cloud;
import com.zallafen.tongtongtong.obj.Hero;

import java.util.ArrayList;
import java.util.Random;

public class GameWorld extends Game implements InputProcessor, Const {
	private LibgdxModule mModule;
	/**
	 * Frame counter passed to the animations; it is held at 0 during the countdown, advanced once
	 * per frame after the sleep in GameRender, and reset to 0 if it overflows.
	 */
	public int mainFrame = 0;
	private Point mScreenSize;
	
	private Sprite mSpriteBg;
	private boolean mbGameOver = false;
	private boolean mbHit = false;
	private SpriteBatch mSpriteBatch;
	private Hero mObjHero;
	private Button mObjLeftBtn, mObjRightBtn;
	
	private Sprite mSpriteTime, mSpriteDot,mSpriteCount[];
	private Ball mObjBall;
	private Cloud mObjCloud[];
	private Random mRand;
	private ArrayList<Ball> mBallArrayList;
	
	/**
	 * Final time split into whole seconds and hundredths, set by mHandler and written into the
	 * rank row.
	 */
	private int mRankSec, mRankMilliSec;
	public final AndroidApplication app;
	/**
	 * Seconds between random-type balls; see the spawn rules in GameRender.
	 */
	private final static int BALL_ADD_TIME = 8;
	/**
	 * Latch so that a spawn second adds one ball rather than one per frame; it is cleared on the
	 * first frame of any non-spawn second.
	 */
	private boolean mbBallAdd = false;
	/**
	 * Milliseconds since mStartTime, updated during the countdown and during play; it stops
	 * changing once mbGameOver is set, so mHandler reads the final time.
	 */
	private long timeNum;
	/**
	 * Countdown value, 6 minus elapsed whole seconds; 0 means play has started.
	 */
	private int mGameStartCount = 6;
	private long mStartTime;
	private Vibrator mVib ;
	private Sprite mSpriteNum[];
	private Sound mSoundDead, mSoundPop, mSoundMove, mSoundGo, mSoundBeep;
	private boolean mbSound;
	
	/**
	 * Created when GameWorld is constructed, which MainActivity does in onCreate, so messages are
	 * handled on the UI thread where the dialog and its views can be built; GameRender only sends
	 * the message.
	 */
	Handler mHandler = new Handler(){
        public void handleMessage(Message msg) {
        	// The cast applies to timeNum before the division, so 12345 ms gives 12 seconds and 34
        	// hundredths.
        	mRankSec = (int)timeNum/1000%1000;
        	mRankMilliSec = (int)(timeNum%1000/10);
        	
        	if(mRankSec>999)
        		mRankSec = 999;
        	int tempNum[] = new int[10] ,cnt=0, len = 2;
        	if(mRankMilliSec<0)
        		mRankMilliSec = 0;

        	// split the hundredths into digits, lowest first, padded to two digits
        	int temp = mRankMilliSec;
        	do{
        		tempNum[cnt] = temp%10;
        		temp /= 10;
        		cnt++;
        		len--;
        	}while(temp>0);
        	for(; len>0; len--, cnt++){
        		tempNum[cnt] = 0;
        	}
        	String timeNumStr = "";
        	// Digits are read back highest first, so 5 hundredths becomes "05" and 34 stays "34".
        	do{
        		timeNumStr += tempNum[--cnt];
        	}while(cnt>0);
        	
        	final View popupView = View.inflate(app.getApplicationContext(), R.layout.gameover_popup, null);
            
            TextView timeText = (TextView)popupView.findViewById(R.id.popup_text); 
            timeText.setText(mRankSec+". "+timeNumStr+"초 ");
            
            
            EditText nameEdit = (EditText)popupView.findViewById(R.id.popup_edittext);
            // Prefills the name field from the first row of setting; any failure is swallowed and
            // leaves the field as the layout set it.
            try{
            	DBAdapter dbAdapter = new DBAdapter(app);  
    			SQLiteDatabase db = dbAdapter.getReadableDatabase();
    			
    			String sql = "select name from setting";
    			Cursor dbCursor = db.rawQuery(sql, null);
    			dbCursor.moveToNext();
    			nameEdit.setText(dbCursor.getString(0));
    			dbCursor.close();
    			db.close();
    			
            }catch(Exception e){
            	
            }
            
            final AlertDialog aDialog = new AlertDialog.Builder(app).setView(popupView).create();
            // With cancel disabled, the OK button is the only way to close the popup, and it also
            // ends the activity.
            aDialog.setCancelable(false);
            popupView.findViewById(R.id.popup_ok_btn).setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                	EditText nameEdit = (EditText)popupView.findViewById(R.id.popup_edittext);
                	String nameText = nameEdit.getText().toString();
                	
                	try{
                		DBAdapter dbAdapter = new DBAdapter(app);
                		SQLiteDatabase db = dbAdapter.getWritableDatabase();
                		// Seconds and hundredths are integers built into the text; only the name
                		// is bound as a parameter.
                		String sql = "insert into rank(name, sec, millisec) values (?, "+mRankSec+", "+mRankMilliSec+")";
                		db.execSQL(sql, new Object[]{nameText});
                		// Longest survival ranks first, and hundredths break ties between equal
                		// seconds.
                		sql = "select pKey from rank order by sec desc, millisec desc";
                		Cursor dbCursor = db.rawQuery(sql, null);

              		   // keep only the top 10 records
              		   if (dbCursor.moveToPosition(10)) {
              		       // Position 10 is the eleventh row, the lowest-ranked after the insert,
              		       // and only that one row is deleted.
              		       int delPkey = dbCursor.getInt(0);
              		       sql = "delete from rank where pKey = " + delPkey;
              		       db.execSQL(sql);
              		   }
              		 
              		   dbCursor.close();
                		
                		// Saves the entered name so that the next popup is prefilled with it.
                		sql = "update setting set name = ?";
                		db.execSQL(sql, new Object[]{nameEdit.getText().toString()});
                		
                		db.close();
                		dbAdapter.close();
                	}catch(Exception e){
                		System.out.println(" GameWorld - "+e);
                	}

                	// Runs even when the database work throws, so OK always closes the popup and
                	// leaves the game screen.
                	aDialog.dismiss();
                	app.finish();
                	
                	
                }
            });
            
        	aDialog.show();
        };
    };
	/**
	 * Last countdown value seen, so each countdown sound plays once when the count changes rather
	 * than every frame.
	 */
	private int readySndIdx=0 ;
    
	
    /**
     * The activity is kept for finishing, for dialogs, for the database and for system services.
     */
    public GameWorld(AndroidApplication app) {
		this.app = app;
	}

	/**
	 * Called from create(): it makes this object the input processor, starts the countdown clock,
	 * loads the sounds and reads the sound flag, then builds the sprites and objects through
	 * InitClass.
	 */
	public void Init(){
		
    	
		mModule = new LibgdxModule();
		
		mScreenSize = mModule.GetScreenSize();
		Gdx.input.setInputProcessor(this);
		
		mSpriteBatch = new SpriteBatch();
		mRand = new Random();
		mBallArrayList = new ArrayList<Ball>();
		mStartTime = System.currentTimeMillis();
		mVib = (Vibrator)app.getSystemService(Context.VIBRATOR_SERVICE);
		mSoundDead = mModule.SoundLoad("sounds/dead.mp3");
		mSoundPop = mModule.SoundLoad("sounds/pop.mp3");
		mSoundMove = mModule.SoundLoad("sounds/move.mp3");
		mSoundGo = mModule.SoundLoad("sounds/go.mp3");
		mSoundBeep = mModule.SoundLoad("sounds/beep.mp3");
		
		try{ 
			DBAdapter dbAdapter = new DBAdapter(app);  
			SQLiteDatabase db = dbAdapter.getReadableDatabase();
			
			String sql = "select sound from setting";
			Cursor dbCursor = db.rawQuery(sql, null);
			dbCursor.moveToNext();
    		// If the query fails or returns no row, the exception is swallowed and mbSound keeps
    		// its default false, so the game stays silent.
    		if(dbCursor.getInt(0)==0)
    			mbSound = false;
    		else 
    			mbSound = true;
			dbCursor.close();
			db.close();
		}catch(Exception e){
	
		}

		InitClass();
	}
	
	public void InitClass(){
		mSpriteBg = mModule.ImageLoadSprite("image/i_bggame.png");
		mSpriteTime = mModule.ImageLoadSprite("image/i_time.png");
		mSpriteDot = mModule.ImageLoadSprite("image/i_dot.png");
		// Indexed as 4 minus the countdown value in GameRender: a count of 4 draws index 0 and a
		// count of 1 draws index 3.
		mSpriteCount = new Sprite[4];
		mSpriteCount[0] = mModule.ImageLoadSprite("image/i_ready_3.png");
		mSpriteCount[1] = mModule.ImageLoadSprite("image/i_ready_2.png");
		mSpriteCount[2] = mModule.ImageLoadSprite("image/i_ready_1.png");
		mSpriteCount[3] = mModule.ImageLoadSprite("image/i_ready_0.png");
		

		// One sprite per digit from 0 to 9, indexed by the digit itself.
		mSpriteNum = new Sprite[10];
		for (int i = 0; i < 10; i++){
			mSpriteNum[i] = mModule.ImageLoadSprite("image/i_num_"+i+".png");
		}
		// The hero starts centred horizontally, and the buttons sit 100 pixels in from each side,
		// in the bottom-left-origin coordinates that resize sets up.
		mObjHero = new Hero(new Point(mScreenSize.x/2, 50));
		mObjLeftBtn = new Button("image/btn_game_left.png", "image/btn_game_left_on.png",
    					80, 50, new Point(100, 80));
		mObjRightBtn = new Button("image/btn_game_right.png", "image/btn_game_right_on.png",
				80, 50, new Point(mScreenSize.x-100, 80));
		InitCloud();
	}
	
	public void InitCloud(){
		// Six fixed start positions, paired by index with the horizontal speeds below.
		int cloudxy[][] = {{10, 330},{150, 150},{280, 250},{370, 370},{480, 290},{600, 230}};
		int cloudmove_x[] = {1,3,2,3,2,1};
		mObjCloud = new Cloud[6];
		for(int i=0; i<6; i++) {
			Point point = new Point(cloudxy[i][0], cloudxy[i][1]);
			mObjCloud[i] = new Cloud(point, cloudmove_x[i]);
		}
	}
	
	public void DrawCloud(){
		for(int i=0;i<6;i++) {
			float cloudalpha;
			// Alpha repeats every three clouds: clouds 0 and 3 at 1.0, clouds 1 and 4 at 0.5,
			// clouds 2 and 5 at 0.7.
			if(i%3 == 0) cloudalpha = 1.0f;
			else if(i%3 == 2) cloudalpha = 0.7f;
			else cloudalpha = 0.5f;
			// Each cloud moves once per frame, given the screen width, before it is drawn.
			mObjCloud[i].Move(mScreenSize.x);
			mObjCloud[i].Draw(mSpriteBatch, cloudalpha);
		}
	}
	
	public void InitAddBall(int ballType){
		int randDir;
		// Reseeded with the current time before each draw; direction 0 starts the ball 60 pixels
		// left of the screen and direction 1 starts it 60 pixels past the right edge.
		mRand.setSeed(System.currentTimeMillis());
		randDir = mRand.nextInt(2);
		
		mObjBall = new Ball(ballType, (randDir==0?-60:mScreenSize.x+60), randDir);
		mBallArrayList.add(mObjBall); 
	}
	
	@Override
	public void create() {
		Init();

	}

	@Override
	public void dispose() {
		mModule.Dispose();
		mSpriteBatch.dispose();
		mVib.cancel();
		mSoundDead.dispose();
		mSoundPop.dispose();
		mSoundMove.dispose();
		mSoundGo.dispose();
		mSoundBeep.dispose();
	}

	@Override
	public void pause() {
		// Leaving the game screen ends the round instead of pausing it.
		app.finish();
	}
	
	@Override
	public void render() {
		GameRender();
	}

	@Override
	public void resize(int width, int height) {
		// Puts the drawing origin at the bottom left, which is why the touch handlers flip y.
		mSpriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);

	}

	@Override
	public void resume() {
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Touch y is measured from the top, so it is flipped to match the drawing coordinates; the
		// move sound plays only when one of the buttons takes the touch.
		y = mScreenSize.y-y;
		if(mObjLeftBtn.SetClick(x,y,pointer) || mObjRightBtn.SetClick(x,y,pointer)){
			if(mbSound)
				mSoundMove.play();			
		}
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		y = mScreenSize.y-y;

		// A pointer that SideClick reports for one button is offered to the other button through
		// SetClick.
		if(mObjLeftBtn.SideClick(x, y, pointer))
			mObjRightBtn.SetClick(x,y,pointer);
		if(mObjRightBtn.SideClick(x, y, pointer))
			mObjLeftBtn.SetClick(x, y, pointer);

		return false;
	}

	@Override
	public boolean touchMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		y = mScreenSize.y-y;
		// Both buttons release this pointer wherever it lifts, so the flipped y is not needed
		// here.
		mObjLeftBtn.ClearClick(pointer);
		mObjRightBtn.ClearClick(pointer);
		return false;
	}

	public void GameRender() {
		// Frame start time, used for both timers and for the frame pacing at the end.
		long delay = System.currentTimeMillis();
		final int TICK_TIME = 30;
		int hitX=0, hitY=0;
		Gdx.graphics.getGL10().glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		// The count is 6 minus elapsed whole seconds, so 2500 ms gives 4. At 0 or below (a late
		// frame) it is held at 0 and the play timer restarts from zero.
		if(mGameStartCount>0){
			timeNum = (delay-mStartTime);
			mGameStartCount = 6 - (int)(timeNum/1000);
			mainFrame = 0;
			if(mGameStartCount<=0){
				mGameStartCount = 0;
				mStartTime = System.currentTimeMillis();
			}
			
			// Plays a beep at counts 4, 3 and 2 and the go sound at 1, each only on the frame
			// where the count changes; counts 6 and 5 are silent.
			if(mbSound  && readySndIdx!=mGameStartCount){
				if(mGameStartCount==1){
					mSoundGo.play();
				}else if(mGameStartCount>1 && mGameStartCount<=4){
					mSoundBeep.play();
				}
			}
			readySndIdx = mGameStartCount;
		}
		
		if(!mbGameOver){
			if(mGameStartCount==0){
				timeNum = (delay-mStartTime);
				// Whole seconds of play; for example, 23500 ms gives 23.
				long ballAddTime = (timeNum/1000)%1000;
				
				// Seconds 0, 8 and 16 add a blue ball; later multiples of BALL_ADD_TIME (24, 32
				// and so on) add a random type from 0 to 6.
				if(ballAddTime==0 || ballAddTime==8 || ballAddTime == 16 ){
					if(!mbBallAdd){
						InitAddBall(Ball.B_BLUE);
						mbBallAdd = true;
						if(mbSound)
						mSoundPop.play();
					}
						
				}
				else if(ballAddTime%BALL_ADD_TIME==0){
					if(!mbBallAdd){
						mRand.setSeed(System.currentTimeMillis());
						InitAddBall(mRand.nextInt(7));
						mbBallAdd = true;
						if(mbSound)
						mSoundPop.play();
					}
				}
				else{
					mbBallAdd = false;
				}
				
				
				// MS_DEAD is set on death and kept. Any other state is reset to MS_STAND before this
				// frame's movement.
				if(mObjHero.motionState!=Hero.MS_DEAD){
					mObjHero.motionState=Hero.MS_STAND;
				}
				// With both buttons pressed, the moves cancel out and the hero stays put.
				if(mObjLeftBtn.GetClick() && mObjRightBtn.GetClick()){}
				else {
					if(mObjLeftBtn.GetClick()) mObjHero.MoveLeft();
					if(mObjRightBtn.GetClick()) mObjHero.MoveRight();
				}
				// Balls move only after the countdown, and Jump receives the frame counter.
				for(int i=0; i<mBallArrayList.size(); i++){
					mBallArrayList.get(i).Move();
					mBallArrayList.get(i).Jump(mainFrame);
				}
			}
			// On the hit frame mbHit is set. On the next frame the else branch sets mbGameOver,
			// and the block below marks the hero dead and posts to mHandler once, clearing mbHit
			// so it does not repeat. If several balls overlap, hitX and hitY keep the last one.
			if(!mbGameOver && !mbHit){
				for(int i=0; i<mBallArrayList.size(); i++){
					if(Intersector.intersectRectangles(mObjHero.rectangle, mBallArrayList.get(i).rectangle)){
						hitX = mBallArrayList.get(i).point.x;
						hitY = mBallArrayList.get(i).point.y;
						mbHit = true;
						mVib.vibrate(100);
						if(mbSound)
							mSoundDead.play();
					}
				}
			}else{

				mbGameOver = true;
			}
			
			
			if(mbGameOver && mbHit){
				mbHit = false;
				mObjHero.motionState=Hero.MS_DEAD;
				mHandler.sendEmptyMessage(0);
			}
		}
		mSpriteBatch.begin();
		
		// Drawing order sets the layering: background, hero, hit effect, balls, clouds, buttons,
		// then the timer on top.
		mModule.DrawSprite(mSpriteBatch, mSpriteBg, 0, 0, BL);
		mObjHero.Draw(mSpriteBatch, mainFrame);
		// mbHit is still true only on the hit frame, which is the only frame where hitX/Y
		// hold real values.
		if(mbHit){
			mObjHero.DrawEffect(mSpriteBatch, hitX, hitY); 
		}
		for(int i=0; i<mBallArrayList.size(); i++){
			mBallArrayList.get(i).Draw(mSpriteBatch);  
		} 
		DrawCloud();
		mObjLeftBtn.Draw(mSpriteBatch);
		mObjRightBtn.Draw(mSpriteBatch);
		mModule.DrawSprite(mSpriteBatch, mSpriteTime, 10, mScreenSize.y-10, TL);
		
		int tempSecNum = 0, tempMilliSecNum = 0;
		// The timer shows zero during the countdown and keeps the frozen final time after game
		// over.
		if(mGameStartCount==0){
			tempSecNum = (int)timeNum/1000%1000;
			tempMilliSecNum = (int)timeNum%1000/10;
			
			if(tempSecNum>999)
				tempSecNum = 999;
		}
		
		mModule.DrawNum(mSpriteBatch, mSpriteNum, tempSecNum,3, mSpriteTime.getWidth()+170, mScreenSize.y-10, TR, 1, 1);
		mModule.DrawNum(mSpriteBatch, mSpriteNum, tempMilliSecNum,2, mSpriteTime.getWidth()+190, mScreenSize.y-10, TL, 1, 1);
		mModule.DrawSprite(mSpriteBatch, mSpriteDot, mSpriteTime.getWidth()+150, mScreenSize.y-10, TL);
		// The ready image appears only for counts 4 down to 1; counts 6 and 5 show nothing.
		if(mGameStartCount>0 && mGameStartCount<=4)
			mModule.DrawSprite(mSpriteBatch, mSpriteCount[4-mGameStartCount], mScreenSize.x/2, mScreenSize.y/2, VH);
		
		mSpriteBatch.end();
		if(!mbGameOver)
		{
			try{
				// Pads each frame to about 30 ms: a 12 ms frame sleeps 18 ms, and a 25 ms frame
				// sleeps the 10 ms minimum. After game over there is no sleep and mainFrame stops
				// advancing.
				Thread.sleep(Math.max(10, TICK_TIME-(int)(System.currentTimeMillis()-delay)));
				mainFrame++;
				if(mainFrame<0)
					mainFrame=0;
			}catch(InterruptedException ex){
				ex.printStackTrace();
			}
		}

		 
	}
	

}
