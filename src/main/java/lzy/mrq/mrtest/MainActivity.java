/*
 * The main screen. On create it restores the logged-in user, makes a device id once, subscribes to
 * pushes, builds the two sliding menus and shows the quizzes already in the database. A background
 * thread then fetches the quiz list from the server, stores each quiz and posts message 1, so the
 * UI thread redraws from the database. A second thread posts message 2 every three seconds to
 * advance the head pager. HeadViewPager gets the same handler, and message 3 opens the quiz on its
 * current page; both threads are interrupted in onDestroy.
 */
package lzy.mrq.mrtest;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.parse.PushService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import lzy.mrq.mrtest.db.MrtestSQLiteOpenHelper;
import lzy.mrq.mrtest.db.Question;
import lzy.mrq.mrtest.db.User;
import lzy.mrq.mrtest.view.AnsPagerAdapter;
import lzy.mrq.mrtest.view.HeadViewPager;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The launcher: the list of quizzes under a pager of the newest ones, the settings on the left and
 * the notices on the right.
 */
public class MainActivity extends SlidingFragmentActivity implements
		AdapterView.OnItemClickListener {
	/**
	 * The head pager pages on by itself while this is set; a touch on it clears it, a resume sets it.
	 */
	public static boolean isAuto = true;
	/**
	 * Set when a notice arrives or a share is sent; the next resume opens the notices.
	 */
	public static boolean isShowNotice = false;
	/**
	 * At most this many of the newest quizzes become head pager pages.
	 */
	private static final int HEAD_SIZE = 3;
	/**
	 * Indexed by DailyTestApplication.type, which must therefore stay within 0..5.
	 */
	private int[] mColor = { R.color.blue, R.color.pink, R.color.green, R.color.purple,
			R.color.yellow, R.color.red };
	/**
	 * Indexed by question type - 1, one icon for each of the four categories.
	 */
	private int[] icons = { R.drawable.love, R.drawable.life, R.drawable.job, R.drawable.other };
	private SQLiteDatabase db;
	private Handler UIHandler;
	private ListView listView;
	private HeadViewPager headViewPager;
	private List<Question> questionList = new ArrayList<Question>();
	private Thread listThread, autoThread;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.main_view);
		((DailyTestApplication) getApplication()).addActivity(this);
		db = MrtestSQLiteOpenHelper.getInstance(this).getWritableDatabase();

		SharedPreferences settings = getSharedPreferences("mrqPreferences", MODE_PRIVATE);
		// This is the uid stored by WelcomeActivity after login; an empty string is passed when
		// none is stored.
		User.afterLogin(db, settings.getString("uid", ""));
		// A random UUID is made on the first run and kept afterwards.
		if (settings.getString("device_id", "").isEmpty()) {
			settings.edit().putString("device_id", UUID.randomUUID().toString()).commit();
		}
		// The push subscription is on unless the preference isParse has been set to false; a push
		// opens QuesActivity.
		if (settings.getBoolean("isParse", true)) {
			PushService.subscribe(this, "alert", QuesActivity.class);
		}

		setBehindContentView(R.layout.menu_frame);
		SlidingMenu sm = getSlidingMenu();
		// LEFT_RIGHT adds a second menu on the right: settings sit on the left and notices on the
		// right, opened by imageButton1 and imageButton2.
		sm.setMode(SlidingMenu.LEFT_RIGHT);
		sm.setSecondaryMenu(getLayoutInflater().inflate(R.layout.menu_frame_two, null));
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.menu_frame, new SetFragment())
				.replace(R.id.menu_frame_two, new NoticeFragment()).commit();
		sm.setShadowWidthRes(R.dimen.shadow_width);
		sm.setShadowDrawable(R.drawable.shadow);
		sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		sm.setFadeDegree(0.35f);
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		sm.setBehindScrollScale(0.0f);
		sm.setBehindCanvasTransformer(((DailyTestApplication) getApplication()).mTransformer);

		findViewById(R.id.linearLayout1).setBackgroundColor(
				getResources().getColor(mColor[DailyTestApplication.type]));
		findViewById(R.id.imageButton1).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showMenu();
			}
		});
		findViewById(R.id.imageButton2).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showSecondaryMenu();
			}
		});

		listView = (ListView) findViewById(R.id.listView1);
		View head = getLayoutInflater().inflate(R.layout.head_view, null);
		headViewPager = (HeadViewPager) head.findViewById(R.id.myViewPager1);
		listView.addHeaderView(head);
		listView.setOnItemClickListener(this);

		// Created on the UI thread, so messages from the worker threads are handled there, where
		// the views may be changed.
		UIHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					showQuestions();
					break;
				case 2:
					// An auto step of the head pager.
					int count = headViewPager.getAdapter().getCount();
					if (count > 0) {
						// Wraps around: with 3 pages, page 2 goes to (2 + 1) % 3 = 0.
						headViewPager.setCurrentItem((headViewPager.getCurrentItem() + 1) % count);
					}
					break;
				case 3:
					// A tap on a head page.
					if (headViewPager.getCurrentItem() < questionList.size()) {
						openQuestion(questionList.get(headViewPager.getCurrentItem()).get_id());
					}
					break;
				}
			}
		};
		headViewPager.setUiHandler(UIHandler);
		// Shows what is already stored before the network answers, so the list is filled even
		// without a connection.
		showQuestions();

		listThread = new Thread() {
			public void run() {
				try {
					HttpResponse httpResponse = new DefaultHttpClient().execute(new HttpGet(
							DailyTestApplication.REDIRECT_URL + "api/questions"));
					// Expects a JSON object whose questions array holds objects with id, title,
					// type, picture and date; a missing key throws and ends the loop, and the
					// quizzes stored before it stay stored.
					JSONArray array = new JSONObject(EntityUtils.toString(httpResponse.getEntity()))
							.getJSONArray("questions");
					for (int i = 0; i < array.length(); i++) {
						JSONObject object = array.getJSONObject(i);
						new Question(object.getInt("id"), object.getString("title"),
								object.getInt("type"), object.getString("picture"),
								object.getString("date")).insert(db);
					}
					// The UI reloads only after every quiz is stored; on any failure no reload is
					// sent.
					UIHandler.sendEmptyMessage(1);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		listThread.start();
		autoThread = new Thread() {
			public void run() {
				try {
					while (true) {
						// The interrupt from onDestroy arrives here and ends the loop.
						sleep(3000);
						if (isAuto) {
							UIHandler.sendEmptyMessage(2);
						}
					}
				} catch (InterruptedException e) {
					// the screen is closing
				}
			}
		};
		autoThread.start();
	}

	/**
	 * Shows the stored quizzes in the list and the newest of them in the head pager.
	 */
	private void showQuestions() {
		questionList = Question.selectAll(db);
		listView.setAdapter(new ArrayAdapter<Question>(this, R.layout.main_item, questionList) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A new row is inflated for every position; convertView is not reused.
				View view = getLayoutInflater().inflate(R.layout.main_item, null);
				Question question = getItem(position);
				((TextView) view.findViewById(R.id.textView1)).setText("第" + question.get_id() + "天");
				((TextView) view.findViewById(R.id.textView2)).setText(question.getTitle());
				// Types outside 1..4 keep the layout's default image.
				if (question.getType() >= 1 && question.getType() <= icons.length) {
					((ImageView) view.findViewById(R.id.imageView1))
							.setBackgroundResource(icons[question.getType() - 1]);
				}
				return view;
			}
		});
		List<View> pages = new ArrayList<View>();
		for (int i = 0; i < questionList.size() && i < HEAD_SIZE; i++) {
			View page = getLayoutInflater().inflate(R.layout.head_item, null);
			((TextView) page.findViewById(R.id.textView1)).setText(questionList.get(i).getTitle());
			pages.add(page);
		}
		headViewPager.setAdapter(new AnsPagerAdapter(pages));
	}

	private void openQuestion(int id) {
		Intent intent = new Intent(this, QuesActivity.class);
		intent.putExtra("id", id);
		startActivity(intent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The head pager is the list's first row.
		if (position >= listView.getHeaderViewsCount()) {
			openQuestion(questionList.get(position - listView.getHeaderViewsCount()).get_id());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Restarts the auto paging that a touch on the pager stopped.
		isAuto = true;
		if (isShowNotice) {
			isShowNotice = false;
			showSecondaryMenu();
		}
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		listThread.interrupt();
		// Ends the auto-paging loop through its InterruptedException.
		autoThread.interrupt();
		super.onDestroy();
	}
}
