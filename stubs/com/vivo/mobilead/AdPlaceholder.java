// Stand-in for the vivo ad SDK, which no registry serves: only the members that VivoSupport uses.
package com.vivo.mobilead;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The stand-in's one helper: answers a request later on the main thread, as from the network, and
 * builds the plain placeholder that each ad shows.
 */
public final class AdPlaceholder {
	/** The error code of a request without a position id. */
	public static final int NO_POSITION_ID = 402;
	/** How long a request takes. */
	public static final long LOAD_MILLIS = 200;
	/** How long a video plays before it completes. */
	public static final long PLAY_MILLIS = 5000;
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	private AdPlaceholder() {
	}

	public static void later(long millis, Runnable task) {
		MAIN.postDelayed(task, millis);
	}

	/** A request with a non-empty position id succeeds, one without fails; both answer later. */
	public static void request(String posId, Runnable ready, Runnable failed) {
		later(LOAD_MILLIS, TextUtils.isEmpty(posId) ? failed : ready);
	}

	/**
	 * One solid shape in the ad type's colour with a word naming the ad and a "close" button. A
	 * tap on the shape runs onClick, if any; the button removes the placeholder and runs onClose.
	 */
	public static View create(Context context, String word, int colour, final Runnable onClick, final Runnable onClose) {
		final LinearLayout view = new LinearLayout(context);
		view.setOrientation(LinearLayout.VERTICAL);
		view.setBackgroundColor(colour);
		TextView text = new TextView(context);
		text.setText(word);
		text.setTextColor(Color.WHITE);
		view.addView(text);
		Button close = new Button(context);
		close.setText("close");
		close.setOnClickListener(v -> {
			remove(view);
			onClose.run();
		});
		view.addView(close);
		if (onClick != null) {
			view.setOnClickListener(v -> onClick.run());
		}
		return view;
	}

	/** Builds a placeholder and shows it on the activity's content view. */
	public static void show(Activity activity, String word, int colour, Runnable onClick, Runnable onClose) {
		((ViewGroup) activity.findViewById(android.R.id.content)).addView(create(activity, word, colour, onClick, onClose));
	}

	public static void remove(View view) {
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
	}
}
