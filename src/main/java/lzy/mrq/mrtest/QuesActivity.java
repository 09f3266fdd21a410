/*
 * Runs one quiz: it loads the sub-questions for a question id and shows them one at a time with
 * their options. It records each chosen option's score and, after the last answer, sends the
 * summed score to AnsActivity. The id normally comes from the intent; without it, the id is read
 * from the push payload in the com.parse.Data extra. A background thread reads the sub-questions,
 * inserting them first if none exist, then posts message 1 so UIHandler draws the first question
 * or shows the no-network dialog. Each option tap blocks further taps until a delayed step
 * advances nowq and posts message 3 to redraw.
 */
package lzy.mrq.mrtest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.parse.ParseAnalytics;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import lzy.mrq.mrtest.db.MrtestSQLiteOpenHelper;
import lzy.mrq.mrtest.db.Option;
import lzy.mrq.mrtest.db.Question;
import lzy.mrq.mrtest.db.Subquestion;
import lzy.mrq.mrtest.db.User;
import lzy.mrq.mrtest.view.ProgressColorBar;
import lzy.mrq.mrtest.view.QuesListAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class QuesActivity extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener {
	private ImageView outerImageView,progressImageView;
	private List<Option> optionList;
	private ImageButton undoButton,homeButton;
	private ListView optionListView;
	private Thread detailThread;
	private Handler UIHandler;
	/**
	 * Zero-based index of the question on screen; raised by the delayed step in onItemClick and
	 * lowered by undo.
	 */
	private int nowq = 0;
	/**
	 * Theme index from 0 to 5, used for mColor, penImgs, circles and the handler colours.
	 */
	private int type = 0;
	private TextView countTextView,questionTextView;
	/**
	 * Score chosen for each question, allocated once the questions load and summed for
	 * AnsActivity.
	 */
	private int[] grades;
	private ProgressColorBar progressColorBar;
	private AlertDialog.Builder noNetAd;
	private int id;
	private SQLiteDatabase db;
	private List<Subquestion> questionList;
	private int[] circles = { R.drawable.blue_check,
			R.drawable.pink_check, R.drawable.green_check,
			R.drawable.purple_check, R.drawable.yellow_check, R.drawable.red_check };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.question_view);

		undoButton = (ImageButton) findViewById(R.id.imageButton1);
		homeButton = (ImageButton) findViewById(R.id.imageButton2);
		undoButton.setOnClickListener(this);
		homeButton.setOnClickListener(this);
		
		outerImageView = (ImageView) findViewById(R.id.imageView1);
		progressImageView = (ImageView) findViewById(R.id.imageView2);
		
		progressColorBar = new ProgressColorBar(progressImageView, outerImageView);

		countTextView = (TextView) findViewById(R.id.textView9);
		questionTextView = (TextView) findViewById(R.id.textView3);
		optionListView = (ListView) findViewById(R.id.listView1);
		optionListView.setOnItemClickListener(this);
		((DailyTestApplication) getApplication()).addActivity(this);		
		
		// -1 means the intent carries no id, which leads to the push-payload path below.
		id = getIntent().getIntExtra("id", -1);
		type = DailyTestApplication.type;

		
		// Takes myId from the payload and myType when present, otherwise keeping the global type.
		// Payload JSON that fails to parse, or lacks myId, falls back to id 1.
		if(id == -1){
			ParseAnalytics.trackAppOpened(getIntent());
			try {
				String options = getIntent().getStringExtra("com.parse.Data");
				JSONObject jsonObject = new JSONObject(options);
				id = jsonObject.getInt("myId");
				type = jsonObject.optInt("myType", type);
			} catch (JSONException e) {
				id = 1;
				e.printStackTrace();
			}
		}
		// Must follow the view lookups and the final choice of type, because it colours
		// countTextView and progressImageView by type.
		switchType();
		db = MrtestSQLiteOpenHelper.getInstance(QuesActivity.this).getWritableDatabase();
		((TextView) findViewById(R.id.textView1)).setText("第"+ id +"天");
		((TextView) findViewById(R.id.textView2)).setText(Question.selectFromId(db, id));
		// Message 1 follows loading, 2 fades a view's background using arg1 as alpha (0–255) in
		// the theme colour, and 3 redraws after advancing.
		UIHandler = new Handler(){

			public void handleMessage(Message msg) {
				
				switch (msg.what) {
				case 1:
					// A single-question quiz starts the bar at 40; grades gets one slot per
					// question.
					if(updateOptionList()){
						if(questionList.size() == 1){
							progressColorBar.setProgress(40);
						}
						grades = new int[questionList.size()];
						User.update(db, getSharedPreferences("mrqPreferences", MODE_PRIVATE).getString("uid", ""),null);
					}else{
						// Any exception raised while showing the dialog is only logged.
						try{
							noNetAd.show();
						}catch(Exception e){
							e.printStackTrace();
						}
					}
					
					break;
				case 2:
					switch (type) {
					case 0:
						((View) msg.obj).setBackgroundColor(Color.argb(msg.arg1, 247,77,127));
						break;
					case 1:
						((View) msg.obj).setBackgroundColor(Color.argb(msg.arg1, 247,77,127));
						break;
					case 2:
						((View) msg.obj).setBackgroundColor(Color.argb(msg.arg1, 52,152,219));
						break;
					case 3:
						((View) msg.obj).setBackgroundColor(Color.argb(msg.arg1, 26,188,156));
						break;
					case 4:
						((View) msg.obj).setBackgroundColor(Color.argb(msg.arg1,220,159,50));
						break;
					case  5:
						((View) msg.obj).setBackgroundColor(Color.argb(msg.arg1, 220,159,50));
						break;
					}
					break;
				case 3:
					// Re-enables the option taps that onItemClick turned off, once the next
					// options are shown.
					updateOptionList();
					optionListView.setOnItemClickListener(QuesActivity.this);
					break;
				}
			}
			
		};
		// Confirm returns to MainActivity unless the quiz was opened from it, then finishes;
		// cancel only dismisses.
		noNetAd = new AlertDialog.Builder(this);
		noNetAd.setMessage("亲，小测要上网帮您计算，请打开网络哦~");
		noNetAd.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (!((DailyTestApplication) getApplication()).isFromMain()) {
					startActivity(new Intent(QuesActivity.this,
							MainActivity.class));
				}
				finish();
			}
		});
		noNetAd.setNegativeButton("取消", null);
		detailThread = new Thread(){
			public void run() {
				// questionList is written on this thread and read on the UI thread only after
				// message 1 is handled.
				questionList = Subquestion.select(db, id);
				if(questionList == null){
					Subquestion subquestion = new Subquestion();
					subquestion.insertAll(db, id);
					questionList = Subquestion.select(db, id);
				}
				UIHandler.sendEmptyMessage(1);
			}
		};	
		detailThread.start();
	}

	/**
	 * type indexes both arrays, so it must be 0 to 5; type 2, for example, gives green text and a
	 * green pen.
	 */
	private void switchType() {
		int[] mColor = new int[]{ R.color.blue,R.color.pink,R.color.green,
				R.color.purple,R.color.yellow,R.color.red };
		int[] penImgs = new int []{R.drawable.blue_pen,R.drawable.pink_pen,R.drawable.green_pen,
				R.drawable.purple_pen,R.drawable.yellow_pen,R.drawable.red_pen};
		((TextView) findViewById(R.id.textView2)).setTextColor(getResources().getColor(mColor[type]));
		countTextView.setTextColor(getResources().getColor(mColor[type]));
		progressImageView.setBackgroundColor(getResources().getColor(mColor[type]));
		((ImageView) findViewById(R.id.imageView3)).setBackgroundResource(penImgs[type]);
	}

	/**
	 * Returns false without touching the views when there are no questions, which message 1 treats
	 * as no network. nowq + 1 is summed before string concatenation, so question 0 of 3 shows 1/3.
	 */
	private boolean updateOptionList() {
		if(questionList == null || questionList.size() == 0){
			return false;
		}
		countTextView.setText(nowq + 1 + "/" + questionList.size());
		questionTextView.setText(questionList.get(nowq).getTitle());
		optionList = Option.selectAll(db, questionList.get(nowq).get_id());
		QuesListAdapter optionListAdapter = new QuesListAdapter(this,optionList,type);
		optionListView.setAdapter(optionListAdapter);
		return true;
	}

	
	public void onClick(View v) {
		// On the first question undo leaves through removeActivity; otherwise it steps back one
		// question and keeps the earlier grade until it is answered again.
		if(v == undoButton){
			if(nowq == 0){
				((DailyTestApplication) getApplication()).removeActivity();
			}else{
				nowq --;
				updateOptionList();
			}
			
		}else if(v == homeButton){
			AlertDialog.Builder exitAd = new AlertDialog.Builder(this);
			exitAd.setMessage("是否放弃答题?");
			exitAd.setPositiveButton("确认", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if (!((DailyTestApplication) getApplication()).isFromMain()) {
						startActivity(new Intent(QuesActivity.this,
								MainActivity.class));
					}
					finish();
				}
			});
			exitAd.setNegativeButton("取消", null);
			exitAd.show();
	}
	}
	

	protected void onDestroy() {
		
		
		super.onDestroy();
	}


	/**
	 * Taps are disabled first so that a second tap during the 200 ms delay cannot score the same
	 * question twice.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		optionListView.setOnItemClickListener(null);
		grades[nowq] = optionList.get(position).getScore();
		((ImageView)view.findViewById(R.id.checkImageView)).setBackgroundResource(circles[type]);
		if(questionList.size() == 1)
			progressColorBar.setProgress(100);
		
		Runnable r = new Runnable() {
			
			@Override
			public void run() {
				
				// Past the last question the grades are summed (scores 2, 3 and 5 give 10) and
				// sent with the id. Otherwise the bar shows (nowq+1)*100/size, so question 2 of 4
				// gives 50.
				if(++nowq >= questionList.size()){
					//goto answer
					Intent intent = new Intent(QuesActivity.this,AnsActivity.class);
					int grade = 0;
					for (int i = 0; i < grades.length; i++) {
						grade += grades[i];
					}
					// The qualifier is needed because the id parameter of onItemClick hides the
					// field.
					intent.putExtra("id", QuesActivity.this.id);
					intent.putExtra("grade", grade);
					startActivity(intent);
					((DailyTestApplication) getApplication()).removeActivity();
				}else{
					progressColorBar.setProgress((nowq+1)*100 / questionList.size());
					QuesActivity.this.UIHandler.sendEmptyMessage(3);
				}

				
			}
		};
		
		// UIHandler was created on the UI thread, so the delayed step runs there and may touch
		// views.
		UIHandler.postDelayed(r, 200);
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
	
	/**
	 * Back navigation goes through removeActivity rather than the default behaviour.
	 */
	@Override
	public void onBackPressed() {
		((DailyTestApplication) getApplication()).removeActivity();
	}

	
}
