/*
 * Shows the answer for one daily question on three swipeable pages: the chosen answer's title and
 * detail, three recommended questions, and an advert image. onCreate reads type, ansNum and id
 * from the launching intent, builds the pages, and starts a background thread that fetches the
 * question and answer JSON. The background threads never touch views. They write fields or post
 * numbered messages to UIHandler, which runs on the main thread. Message 1 triggers changeView,
 * which fills the text and starts two more downloads; their bitmaps come back as messages 3 and 4.
 * onDestroy interrupts live downloads and recycles the bitmaps.
 */
package lzy.mrq.mrtest;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import lzy.mrq.mrtest.db.MrtestSQLiteOpenHelper;
import lzy.mrq.mrtest.db.Question;
import lzy.mrq.mrtest.view.AnsPagerAdapter;
import lzy.mrq.mrtest.view.AnsViewPager;
import lzy.mrq.mrtest.view.PointPageView;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class AnsReadActivity extends Activity implements ViewPager.OnPageChangeListener,View.OnClickListener{

	/**
	 * Index into both myColor and the switchType palette; each array has five entries, so only 0
	 * to 4 are valid.
	 */
	private int type=0;//页面类型
	/**
	 * Entries 0 and 1 are the same colour, so types 0 and 1 look identical.
	 */
	private int[] myColor={R.color.red,R.color.red,R.color.blue,R.color.green,R.color.yellow};
	
	private AnsViewPager viewPager;
	private PointPageView pointPageView;
	/**
	 * Kept because changeView fills this page's TextViews later, after the page is already inside
	 * the adapter.
	 */
	private View detailView;//页面的View要记录获取详情用
	private Button shareButton;
	private ImageView advView;
	
	private Thread ansThread;
	private Thread bigPhotoThread;
	private Thread advThread;
	/**
	 * Held so onDestroy can recycle them.
	 */
	private Bitmap bigPhoto,advPhoto;
	
	/**
	 * Written by background threads and read by changeView on the main thread; the Handler message
	 * orders those accesses. picture is reused: first the question image URL, later the advert
	 * image URL.
	 */
	private String picture,mainTitle,title,detail;
	
	private Handler UIHandler;
	
	private SQLiteDatabase db;
	
	/**
	 * Question id from the intent, default 1; used in the API URL and the header text.
	 */
	private int id=1;
	/**
	 * Zero-based position in the response's answers array; a position past its end makes
	 * getJSONObject throw, which ends in the message 2 toast.
	 */
	private int ansNum=0;
	/**
	 * Share-button state: 0 before sharing, 1 after the messaging app was opened, 2 once the
	 * activity resumes after that, when the button becomes a back button and the next tap finishes
	 * the activity.
	 */
	private int isBack=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		MobclickAgent.onError(this);
		setContentView(R.layout.answer_view);
		
		type=getIntent().getIntExtra("type", 0);//获得传进来的类型参数
		ansNum=getIntent().getIntExtra("ansNum", 0);
		id=getIntent().getIntExtra("id", 1);
		
		// Created on the main thread, so handleMessage runs there and may change views. Codes: 1
		// answer data ready, 2 request failed, 3 background bitmap, 4 advert bitmap.
		UIHandler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					changeView();
					break;
				case 2:
					Toast.makeText(AnsReadActivity.this, "网络好像出了点问题,请重试", Toast.LENGTH_SHORT).show();
					break;
				case 3:
					bigPhoto=(Bitmap) msg.obj;
					// setBackground exists only from API 16, so older devices use the deprecated
					// setBackgroundDrawable.
					if (Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN){
						((ImageView)findViewById(R.id.backgroundImageView)).setBackgroundDrawable(new BitmapDrawable(bigPhoto));
					} else {
						BitmapDrawable b=new BitmapDrawable(getResources(), bigPhoto);
						((ImageView)findViewById(R.id.backgroundImageView)).setBackground(b);
					}
					break;
				case 4:
					advPhoto=(Bitmap) msg.obj;
					if (Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN){
						advView.setBackgroundDrawable(new BitmapDrawable(advPhoto));
					} else {
						BitmapDrawable b=new BitmapDrawable(getResources(), advPhoto);
						advView.setBackground(b);
					}
					break;
				}
			}
		};
		
		// Any failure, whether network, a missing JSON key or ansNum out of range, lands in the
		// catch and shows the retry toast instead of changing the page.
		ansThread=new Thread(){
			public void run() {
				try {
					String url=DailyTestApplication.REDIRECT_URL+"api/answer?id="+id;
					HttpGet request=new HttpGet(url);
			        DefaultHttpClient client=new DefaultHttpClient();
			        HttpResponse httpResponse=client.execute(request);
			        String retSrc=EntityUtils.toString(httpResponse.getEntity());
			        JSONObject jsonObject=new JSONObject(retSrc);
			        
			        JSONObject quesObject=jsonObject.getJSONObject("question_message");
			        picture=quesObject.getString("picture");
			        mainTitle=quesObject.getString("title");
			        
			        JSONArray dataArray=jsonObject.getJSONArray("answers");
			        JSONObject anAnswer=dataArray.getJSONObject(ansNum);
			        title=anAnswer.getString("title");
			        detail=anAnswer.getString("detail");
			        
			        // Only the handler applies the parsed fields to the views.
			        UIHandler.sendEmptyMessage(1);
				} catch (Exception e) {
					e.printStackTrace();
					UIHandler.sendEmptyMessage(2);
				}
				
			};
		};
		
		ansThread.start();
		
		shareButton=(Button) findViewById(R.id.buttonWechat);
		shareButton.setVisibility(View.VISIBLE);
		shareButton.setOnClickListener(this);
		
		viewPager=(AnsViewPager)findViewById(R.id.viewPager1);
		pointPageView = (PointPageView)findViewById(R.id.potView1);
		// Three dots, one for each page added to list below.
		pointPageView.setPageSize(3);
		pointPageView.setColor(Color.BLACK);
		pointPageView.setSelectPointSize(5);
		pointPageView.setPointSpan(20);
		viewPager.setOnPageChangeListener(this);//关键,小圆圈记得交给你的ViewPager
		
		TextView textView=(TextView)findViewById(R.id.textView2);
		textView.setText("每日一测 第"+id+"天");
		
		List<View> list=new ArrayList<View>();
		
		detailView=getLayoutInflater().inflate(R.layout.answer_detail, null);
		((ImageView)detailView.findViewById(R.id.imageView1)).setBackgroundColor(getResources().getColor(myColor[type]));
		list.add(detailView);
		
		View view=getLayoutInflater().inflate(R.layout.answer_recommend, null);
		((ImageView)view.findViewById(R.id.imageView1)).setBackgroundColor(getResources().getColor(myColor[type]));
		
		db=MrtestSQLiteOpenHelper.getInstance(this).getReadableDatabase();
		// Entries 0 to 2 are button labels and entries 3 to 5 the matching question ids, so the
		// array needs at least six strings; button i opens QuesActivity with strings[i + 3], e.g.
		// button 2 uses strings[5].
		final String[] strings=Question.selectToRecommend(db);
		Button[] buttons={(Button)view.findViewById(R.id.button1),
				(Button)view.findViewById(R.id.button2),
				(Button)view.findViewById(R.id.button3)};
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].setText(strings[i]);
			buttons[i].setBackgroundColor(Color.parseColor("#F5F5F5"));
		}
		buttons[0].setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(AnsReadActivity.this,QuesActivity.class);
				intent.putExtra("id", Integer.parseInt(strings[3]));//存到extra里
				startActivity(intent);
				((DailyTestApplication)getApplication()).removeActivity();
			}
		});
		buttons[1].setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(AnsReadActivity.this,QuesActivity.class);
				intent.putExtra("id", Integer.parseInt(strings[4]));//存到extra里
				startActivity(intent);
				((DailyTestApplication)getApplication()).removeActivity();
			}
		});
		buttons[2].setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(AnsReadActivity.this,QuesActivity.class);
				intent.putExtra("id", Integer.parseInt(strings[5]));//存到extra里
				startActivity(intent);
				((DailyTestApplication)getApplication()).removeActivity();
			}
		});
		list.add(view);
		
		view=getLayoutInflater().inflate(R.layout.answer_adv, null);
		((ImageView)view.findViewById(R.id.imageView1)).setBackgroundColor(getResources().getColor(myColor[type]));
		advView=(ImageView) view.findViewById(R.id.imageView2);
		advView.setOnClickListener(this);
		list.add(view);
		
		viewPager.setAdapter(new AnsPagerAdapter(list));
		
		((DailyTestApplication)getApplication()).addActivity(this);
		
		// Uses shareButton, so it must run after that view is looked up above.
		switchType();
	}
	
	/**
	 * Reached only through message 1, after ansThread has set mainTitle, picture, title and
	 * detail.
	 */
	private void changeView(){//用于ansThread改变页面
		TextView text=(TextView) findViewById(R.id.textView1);
		text.setText(mainTitle);
		
		// The URL is copied into the thread here, so advThread overwriting picture afterwards does
		// not change which image this thread loads.
		bigPhotoThread=new WebPhotoThread(picture,3);
		bigPhotoThread.start();
		
		text=(TextView) detailView.findViewById(R.id.textView1);
		text.setText(title);
		text=(TextView) detailView.findViewById(R.id.textView2);
		text.setText(detail);
		// Lets long detail text scroll inside its TextView.
		text.setMovementMethod(ScrollingMovementMethod.getInstance());
		
		// Started only after the answer loaded; fetches the advert record and hands its image URL
		// to a WebPhotoThread posting code 4. Failures are only printed, so the advert page keeps
		// its current background.
		advThread=new Thread(){
			public void run() {
				try {
					String url=DailyTestApplication.REDIRECT_URL+"api/advertise?type=0";
					HttpGet request=new HttpGet(url);
					DefaultHttpClient client=new DefaultHttpClient();
					HttpResponse httpResponse=client.execute(request);
					String retSrc=EntityUtils.toString(httpResponse.getEntity());
					JSONObject jsonObject=new JSONObject(retSrc);
					JSONObject advObject=jsonObject.getJSONObject("advertise");
					picture=advObject.getString("m_picture");
					new WebPhotoThread(picture, 4).start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		};
		advThread.start();
	}
	
	private void switchType(){
		View view=findViewById(R.id.colorBackground);
		// Second palette indexed by the same type, used for the page backdrop while myColor tints
		// the share button.
		int[] myColors={R.color.red_,R.color.red_,R.color.blue_,R.color.green_,R.color.yellow_};
		view.setBackgroundColor(getResources().getColor(myColors[type]));
		
		shareButton.setBackgroundColor(getResources().getColor(myColor[type]));
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
		
	}
	@Override
	public void onPageSelected(int position) {
		
		pointPageView.setPageIndex(position);//关键,记得调用设置当前页面
		
	}

	@Override
	public void onClick(View v) {
		
		// The default branch covers isBack 0 and 1: open the messaging app and set state 1;
		// onResume then moves it to 2, so the following tap finishes.
		if (v==shareButton){
			switch (isBack){
			default:
				IWXAPI api=WXAPIFactory.createWXAPI(AnsReadActivity.this, "YOUR_WECHAT_APP_ID");
				api.openWXApp();
				isBack=1;
				break;
			case 2:
				finish();
				break;
			}
			
			
		} else if (v==advView){
			try {
				Intent intent=new Intent();  
				intent.setData(Uri.parse("http://promo.example/home")); 
				intent.setAction(Intent.ACTION_VIEW);
				// Targets one specific browser component; if it is absent startActivity throws,
				// and the catch retries with an implicit ACTION_VIEW that lets the system pick any
				// handler.
				intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");  
				startActivity(intent); 
			} catch (Exception e) {
				Intent intent=new Intent();  
				intent.setData(Uri.parse("http://promo.example/home")); 
				intent.setAction(Intent.ACTION_VIEW);
				startActivity(intent); 
			}
			
		}
		
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    MobclickAgent.onResume(this);
	    // Only the first resume after leaving for the messaging app changes the button; later
	    // resumes see 2 and leave it alone.
	    if (isBack==1){
	    	isBack=2;
	    	shareButton.setText("返回");
	    }
	}

	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	}
	
	protected void onDestroy() {
		// Each worker still running is interrupted and its reference dropped. The bitmaps are then
		// recycled to release their pixel memory at once, with a guard so none is recycled twice.
		if (ansThread!=null && ansThread.isAlive()){
			ansThread.interrupt();
			ansThread=null;
		}
		if (bigPhotoThread!=null && bigPhotoThread.isAlive()){
			bigPhotoThread.interrupt();
			bigPhotoThread=null;
		}
		if (advThread!=null && advThread.isAlive()){
			advThread.interrupt();
			advThread=null;
		}
		if (bigPhoto!=null && !bigPhoto.isRecycled()){
			bigPhoto.recycle();
		}
		if (advPhoto!=null && !advPhoto.isRecycled()){
			advPhoto.recycle();
		}
		super.onDestroy();
	};

	/**
	 * Downloads one image and posts it to UIHandler under the given message code (3 background, 4
	 * advert).
	 */
	class WebPhotoThread extends Thread{
		private String urlString;
		private int what;
		
		public WebPhotoThread(String urlString,int what){
			this.urlString=urlString;
			this.what=what;
			
		}
		public void run() {
			try {
				URL url=new URL(urlString);
				HttpURLConnection conn=(HttpURLConnection) url.openConnection();
				// The connection must open within 6000 ms (6 * 1000).
				conn.setConnectTimeout(6*1000);
				conn.setDoInput(true);
				InputStream is=conn.getInputStream();
				// decodeStream returns null for data it cannot decode; that null is still posted.
				Bitmap bitmap=BitmapFactory.decodeStream(is);
				is.close();
				Message message=Message.obtain();
				message.what=what;
				message.obj=bitmap;
				UIHandler.sendMessage(message);
			} catch (Exception e) {
				// On failure nothing is posted, so the view keeps its previous background.
				e.printStackTrace();
			}
		};
	}
	
	/**
	 * Skips the superclass, so pressing back does only what removeActivity does.
	 */
	@Override
	public void onBackPressed() {
		((DailyTestApplication)getApplication()).removeActivity();
	}
	
}
