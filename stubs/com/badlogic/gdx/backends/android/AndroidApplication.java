// Stand-in for libGDX's Android backend (see README.md): no GL surface. The game view runs the
// listener on the main thread, a render() each frame while resumed, and hands its touches to the
// input processor with x and y in view pixels, y from the top.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

public class AndroidApplication extends Activity {
	private static final long FRAME_MILLIS = 16;
	private ApplicationListener listener;
	private boolean created, resumed, framePosted;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		public void run() {
			framePosted = false;
			if (created && resumed && !isFinishing()) {
				listener.render();
				postFrame();
			}
		}
	};

	public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
		this.listener = listener;
		View view = new GameView(this);
		view.setKeepScreenOn(config.useWakelock);
		Gdx.graphics = new Graphics(view);
		Gdx.input = new Input();
		Gdx.files = new Files(getAssets());
		Gdx.audio = new Audio();
		return view;
	}

	private void postFrame() {
		if (!framePosted) {
			framePosted = true;
			handler.postDelayed(frame, FRAME_MILLIS);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		if (created) {
			listener.resume();
			postFrame();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
		if (created)
			listener.pause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (created)
			listener.dispose();
	}

	private class GameView extends View {
		GameView(Context context) {
			super(context);
		}

		@Override
		protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
			// In this stub create() comes on the first size change, on the main thread; libGDX
			// calls it from its render thread once the GL surface exists.
			if (!created) {
				created = true;
				listener.create();
			}
			listener.resize(width, height);
			if (resumed)
				postFrame();
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Touches reach the processor at once on the main thread here; libGDX queues them and
			// hands them over on its render thread before each frame.
			InputProcessor processor = Gdx.input.getInputProcessor();
			if (processor == null)
				return true;
			int index = event.getActionIndex();
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				processor.touchDown((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
				break;
			case MotionEvent.ACTION_MOVE:
				for (int i = 0; i < event.getPointerCount(); i++)
					processor.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				processor.touchUp((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
				break;
			case MotionEvent.ACTION_CANCEL:
				for (int i = 0; i < event.getPointerCount(); i++)
					processor.touchUp((int) event.getX(i), (int) event.getY(i), event.getPointerId(i), 0);
				break;
			}
			return true;
		}
	}
}
