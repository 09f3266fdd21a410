/*
 * Shows the history screen. On create it loads, once, four per-category lists of the quizzes that
 * have stored subquestions, and shows one of them under a sliding settings menu. The category
 * buttons swap the adapter and the header image among these preloaded lists, and a row opens
 * QuesActivity with that quiz's id. Back, from the button or the key, starts MainActivity and then
 * finishes this screen through the application stack. Deleting the history clears all subquestions
 * and restarts this screen so that the lists load again.
 */
package lzy.mrq.mrtest;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import lzy.mrq.mrtest.db.MrtestSQLiteOpenHelper;
import lzy.mrq.mrtest.db.Question;
import lzy.mrq.mrtest.db.Subquestion;
import lzy.mrq.mrtest.view.CollectListAdapter;

/**
 * The quizzes taken on this device in four categories; a row opens the quiz again.
 */
public class HistoryActivity extends SlidingFragmentActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private ListView mainListView;
	private View backButton, delButton;
	private ImageView upToImageView;
	private SQLiteDatabase db;
	/**
	 * The category buttons button1..button4 show the lists at these indexes (type - 1).
	 */
	private int[] buttonIds = { R.id.button2, R.id.button1, R.id.button3, R.id.button4 };
	private int[] lines = { R.drawable.history_red, R.drawable.history_green,
			R.drawable.history_purple, R.drawable.history_yellow };
	private List<Question>[] questionList;
	/**
	 * Index of the shown list in questionList, buttonIds and lines; it starts at 1, the list of
	 * button1.
	 */
	private int type = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.history_view);
		((DailyTestApplication) getApplication()).addActivity(this);
		db = MrtestSQLiteOpenHelper.getInstance(this).getWritableDatabase();

		setBehindContentView(R.layout.menu_frame);
		getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, new SetFragment())
				.commit();
		SlidingMenu sm = getSlidingMenu();
		sm.setShadowWidthRes(R.dimen.shadow_width);
		sm.setShadowDrawable(R.drawable.shadow);
		sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		sm.setFadeDegree(0.35f);
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		sm.setBehindScrollScale(0.0f);
		sm.setBehindCanvasTransformer(((DailyTestApplication) getApplication()).mTransformer);

		((TextView) findViewById(R.id.textView1)).setText("历史题目");
		for (int id : buttonIds) {
			findViewById(id).setOnClickListener(this);
		}
		upToImageView = (ImageView) findViewById(R.id.upToImageView);
		backButton = findViewById(R.id.imageButton1);
		backButton.setOnClickListener(this);
		delButton = findViewById(R.id.imageButton2);
		delButton.setOnClickListener(this);

		// Loaded only here, so the lists are not refreshed while the screen stays open; this is
		// why deleting restarts the screen.
		questionList = Question.selectToHistory(db);
		mainListView = (ListView) findViewById(R.id.listView1);
		mainListView.setAdapter(new CollectListAdapter(this, questionList[type]));
		mainListView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, QuesActivity.class);
		// position indexes the shown list directly, because this list has no header rows.
		intent.putExtra("id", questionList[type].get(position).get_id());
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			// MainActivity is started before this screen is finished, so the user lands on the
			// main screen.
			startActivity(new Intent(this, MainActivity.class));
			((DailyTestApplication) getApplication()).removeActivity();
		} else if (v == delButton) {
			AlertDialog.Builder ad = new AlertDialog.Builder(this);
			ad.setMessage("是否要删除历史记录？");
			ad.setPositiveButton("确认", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Deleting the subquestions empties the history, since selectToHistory returns
					// only quizzes that have subquestions stored.
					Subquestion.deleteAll(db);
					startActivity(new Intent(HistoryActivity.this, HistoryActivity.class));
					((DailyTestApplication) getApplication()).removeActivity();
				}
			});
			ad.setNegativeButton("取消", null);
			ad.show();
		} else {
			for (int i = 0; i < buttonIds.length; i++) {
				// The type != i check skips rebuilding the adapter when the category already shown
				// is tapped again.
				if (v.getId() == buttonIds[i] && type != i) {
					type = i;
					mainListView.setAdapter(new CollectListAdapter(this, questionList[type]));
					upToImageView.setImageResource(lines[type]);
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(this, MainActivity.class));
			((DailyTestApplication) getApplication()).removeActivity();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			// The menu key opens or closes the sliding settings menu.
			toggle();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
