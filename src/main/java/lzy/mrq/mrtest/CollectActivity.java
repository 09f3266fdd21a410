/*
 * Lists collected questions in four categories, with a sliding side menu behind the content.
 * onCreate loads every list once from Question.selectToCollect into questionList. The four
 * category buttons then only swap the list adapter, the highlight strip and the type index,
 * without querying again. Tapping a row highlights it in the category colour, records the question
 * type on the application and opens AnsActivity; onResume removes the highlight on return.
 * Deleting reloads by starting a fresh instance of this activity.
 */
package lzy.mrq.mrtest;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import lzy.mrq.mrtest.db.MrtestSQLiteOpenHelper;
import lzy.mrq.mrtest.db.Question;
import lzy.mrq.mrtest.db.Subquestion;
import lzy.mrq.mrtest.view.CollectListAdapter;

public class CollectActivity extends SlidingFragmentActivity implements View.OnClickListener,AdapterView.OnItemClickListener {

	private ListView mainListView;
	private ImageButton backButton,delButton;
	
	/**
	 * Button-to-index mapping: life 1, love 0, job 2, other 3. type indexes questionList, myColor
	 * and lines, each four entries long.
	 */
	private ImageButton lifeButton,loveButton,jobButton,otherButton;
	private ImageView upToImageView;
	
	private SQLiteDatabase db;
	
	
	private View nowView;//点击的View在ontResume中要改回颜色
	private int[] myColor={R.color.pink,R.color.green,R.color.purple,R.color.yellow};
	private List<Question>[] questionList;
	/**
	 * Starts at 1, matching the life list that onCreate shows.
	 */
	private int type=1;
	private int[] lines={R.drawable.history_red,R.drawable.history_green,
			R.drawable.history_purple,R.drawable.history_yellow};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  
	  MobclickAgent.onError(this);
	  
	  setContentView(R.layout.history_view);
	  ((DailyTestApplication)getApplication()).addActivity(this);
	  
	  // Writable because the delete dialog removes rows through this handle.
	  this.db=MrtestSQLiteOpenHelper.getInstance(this).
    		  getWritableDatabase();
	
	  // The menu frame behind the content is filled with SetFragment.
	  setBehindContentView(R.layout.menu_frame);
      FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
      ft.replace(R.id.menu_frame, new SetFragment());
      ft.commit();
      
      // customize the SlidingMenu
      SlidingMenu sm = getSlidingMenu();
      sm.setShadowWidthRes(R.dimen.shadow_width);
      sm.setShadowDrawable(R.drawable.shadow);
      sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
      sm.setFadeDegree(0.35f);
      sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
      // A scale of 0 keeps the menu still while the content slides over it.
      sm.setBehindScrollScale(0.0f);
      
      sm.setBehindCanvasTransformer(((DailyTestApplication)getApplication()).mTransformer);

	  TextView textView=(TextView)findViewById(R.id.textView1);
	  textView.setText("题目收藏");		
	  
	  lifeButton=(ImageButton)findViewById(R.id.button1);
	  lifeButton.setOnClickListener(this);
	  loveButton=(ImageButton)findViewById(R.id.button2);
	  loveButton.setOnClickListener(this);
	  jobButton=(ImageButton)findViewById(R.id.button3);
	  jobButton.setOnClickListener(this);
	  otherButton=(ImageButton)findViewById(R.id.button4);
	  otherButton.setOnClickListener(this);
	  
	  upToImageView=(ImageView)findViewById(R.id.upToImageView);
	  
	  backButton=(ImageButton)findViewById(R.id.imageButton1);
	  backButton.setOnClickListener(this);
	  delButton=(ImageButton)findViewById(R.id.imageButton2);
	  delButton.setOnClickListener(this);
	  
	  questionList=Question.selectToCollect(db);
	  
	  if (questionList.length==0){
		  Toast.makeText(this, "暂无做题记录，快去做题吧", Toast.LENGTH_SHORT).show();
	  }
	  
	  mainListView=(ListView)findViewById(R.id.listView1);
	 
	  // Opens on index 1 to agree with type=1.
	  CollectListAdapter adapter=new CollectListAdapter(this,questionList[1]);
	  
	  mainListView.setAdapter(adapter);
	  mainListView.setOnItemClickListener(this);
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    if (nowView!=null){
	    	// Undoes the highlight from onItemClick; nowView stays null until a row has been
	    	// tapped.
	    	nowView.findViewById(R.id.backgroundColor).setBackgroundColor(Color.WHITE);
	  	  ((TextView)nowView.findViewById(R.id.textView1)).setTextColor(Color.parseColor("#606060")); //文本颜色
	    }
	    MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns to MainActivity explicitly, and the menu key opens or closes the side menu.
		// Every key returns false.
		if (keyCode==KeyEvent.KEYCODE_BACK){
			startActivity(new Intent(CollectActivity.this,MainActivity.class));
			((DailyTestApplication)getApplication()).removeActivity();
		} else if (keyCode==KeyEvent.KEYCODE_MENU){
			toggle();
		}
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent=new Intent(this,AnsActivity.class);
		// Example: with type 2 the row turns purple (myColor[2]), and the intent carries that
		// row's id and grade from questionList[2].
		view.findViewById(R.id.backgroundColor).setBackgroundColor(getResources().getColor(myColor[type]));
		((TextView)view.findViewById(R.id.textView1)).setTextColor(Color.WHITE); //文本颜色
		// Stored in a static field on the application class, where other screens can read it.
		DailyTestApplication.type=questionList[type].get(position).getType();
		nowView=view;
		
		intent.putExtra("id", questionList[type].get(position).get_id());
		intent.putExtra("grade", questionList[type].get(position).getGrade());
		
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		
		if (v==backButton){
			
			startActivity(new Intent(this,MainActivity.class));
			((DailyTestApplication)getApplication()).removeActivity();
			
		} else if (v==delButton){
			
			AlertDialog.Builder ad=new AlertDialog.Builder(this);
 			ad.setMessage("是否要删除历史记录？");
 			ad.setPositiveButton("确认", new DialogInterface.OnClickListener(){
 			@Override
 			public void onClick(DialogInterface dialog, int which) {
 				// After deleting, a new CollectActivity is started so questionList is rebuilt from
 				// the database.
 				Subquestion.deleteAll(db);
 				startActivity(new Intent(CollectActivity.this,CollectActivity.class));
 				((DailyTestApplication)getApplication()).removeActivity();
 			}
 			});
 			// A null listener just closes the dialog.
 			ad.setNegativeButton("取消", null);
 			ad.show();
			
		} else if (v==lifeButton){
			
			// The guard skips rebuilding the adapter when this category is already shown; the
			// other three buttons repeat the same pattern.
			if (type!=1){
				type=1;
				CollectListAdapter adapter=new CollectListAdapter(this,questionList[type]);
				mainListView.setAdapter(adapter);
				upToImageView.setImageResource(lines[type]);
			}
			
		} else if (v==loveButton){
			
			if (type!=0){
				type=0;
				CollectListAdapter adapter=new CollectListAdapter(this,questionList[type]);
				mainListView.setAdapter(adapter);
				upToImageView.setImageResource(lines[type]);
			}
			
		} else if (v==jobButton){
			
			if (type!=2){
				type=2;
				CollectListAdapter adapter=new CollectListAdapter(this,questionList[type]);
				mainListView.setAdapter(adapter);
				upToImageView.setImageResource(lines[type]);
			}
			
		} else if (v==otherButton){
			
			if (type!=3){
				type=3;
				CollectListAdapter adapter=new CollectListAdapter(this,questionList[type]);
				mainListView.setAdapter(adapter);
				upToImageView.setImageResource(lines[type]);
			}
			
		}
	}
}
