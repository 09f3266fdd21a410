/*
 * Shows the logged-in user's profile screen. It reads the user row for the stored uid, animates
 * four percentage bars and a points counter, shows the user's icon, and offers sharing, logout and
 * a sliding side menu. AutoThread and the share callbacks do not change views themselves; they
 * post messages to UIHandler, whose what codes 2 to 5 carry an icon reload, a progress frame, a
 * share success and a share failure. highScore, set when AutoThread is built, and rank, read from
 * the user row, fill the share texts in doShare and sendToWechat. Without a stored uid, onCreate
 * starts WelcomeActivity and sets up none of this.
 */
package lzy.mrq.mrtest;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;

import lzy.mrq.mrtest.db.MrtestSQLiteOpenHelper;
import lzy.mrq.mrtest.db.User;
import lzy.mrq.mrtest.view.FloatPopupWindow;
import lzy.mrq.mrtest.view.ProgressColorBar;
import lzy.mrq.mrtest.wxapi.WXEntryActivity;

public class UserActivity extends SlidingFragmentActivity implements View.OnClickListener{
	private Handler UIHandler;
	private SharedPreferences settings;
	private FloatPopupWindow floatWeibo;
	private SQLiteDatabase db;
	private ProgressColorBar bar1,bar2,bar3,bar4;
	private ImageView bgView;
	private User user;
	private TextView barText1,barText2,barText3,barText4;
	private AlertDialog shareDialog;
	private View loginButton;
	
	
	private String uid;
	/**
	 * Copied from DailyTestApplication.type in onCreate and passed to each FloatPopupWindow and to
	 * User.afterShareAPP.
	 */
	private int type=0;
	/**
	 * Index 0..3 of the largest of the first four scores, chosen in AutoThread's constructor; it
	 * picks an entry from the four-word category arrays in the share texts.
	 */
	private int highScore=0;
	/**
	 * Replaced in onCreate by column 16 of the user row when a uid is stored.
	 */
	private int rank=100;
	
	private int[] myColor={R.color.red,R.color.red,R.color.blue,R.color.green,R.color.yellow,R.color.yellow};
	private Button shareButton;
	
	private UMSocialService mController;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(UserActivity.this);
		mController=UMServiceFactory.getUMSocialService("user_share",RequestType.SOCIAL);

		// 设置QQ空间与新浪SSO handler
		mController.getConfig().setSsoHandler(new QZoneSsoHandler(this));
		mController.getConfig().setSsoHandler(new SinaSsoHandler());
		
		
		settings=this.getSharedPreferences("mrqPreferences", Context.MODE_PRIVATE);
		db=MrtestSQLiteOpenHelper.getInstance(this).getWritableDatabase();
		type=DailyTestApplication.type;
		uid=settings.getString("uid", "");
		
		((DailyTestApplication)this.getApplication()).addActivity(this);
		// An empty uid means no one is logged in; the logout dialog writes "" back, so the next
		// launch takes the else branch.
		if(!uid.isEmpty()){
			setContentView(R.layout.user_registed_view);
			// Columns are read by position below: 1 to 3 feed the bars, 4 is the points, 5 goes to
			// Util.downIcon, 6 is the displayed name and 16 the rank.
			Cursor cuser=db.query("user", null, "uid = ? ", new String[]{uid}, null,null,null);
			cuser.moveToFirst();
			
			((TextView)this.findViewById(R.id.textView1)).setText(cuser.getString(6));
			
			//设置进度
			bgView=(ImageView)findViewById(R.id.imageView5);
			bar1=new ProgressColorBar((ImageView)findViewById(R.id.imageView9), bgView);
			bar2=new ProgressColorBar((ImageView)findViewById(R.id.imageView10), bgView);
			bar3=new ProgressColorBar((ImageView)findViewById(R.id.imageView11), bgView);
			bar4=new ProgressColorBar((ImageView)findViewById(R.id.imageView12), bgView);

			barText1=(TextView)findViewById(R.id.textView01);
			barText2=(TextView)findViewById(R.id.textView02);
			barText3=(TextView)findViewById(R.id.textView03);
			barText4=(TextView)findViewById(R.id.textView04);
			//设置图标与积分
			
			UIHandler=new Handler(){
				@Override
				public void handleMessage(Message msg){
					// Code 2 decodes the icon from the same external-storage path that onCreate
					// checks before calling Util.downIcon. setBackground exists only from API 16
					// (JELLY_BEAN), so older versions use setBackgroundDrawable.
					if(msg.what==2){
						Bitmap bitmap=BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getAbsolutePath()+"/mrq/"+uid+".jpg");
						if(Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN){
							((ImageView)UserActivity.this.findViewById(R.id.imageView2)).setBackgroundDrawable(new BitmapDrawable(bitmap));
						}
						else{
							Drawable d=new BitmapDrawable(UserActivity.this.getResources(), bitmap);
							((ImageView)UserActivity.this.findViewById(R.id.imageView2)).setBackground(d);
						}	
					}
					else if(msg.what==3){
						int[] nows=(int[])msg.obj;
						bar1.setProgress(nows[0]);
						bar2.setProgress(nows[1]);
						bar3.setProgress(nows[2]);
						bar4.setProgress(nows[3]);
						// Values above 100 (the 200 sentinel) mark frames where only the points
						// counter changes, so the percent labels keep their last text.
						if(nows[0]<=100){
							barText1.setText(String.valueOf(nows[0])+'%');
							barText2.setText(String.valueOf(nows[1])+'%');
							barText3.setText(String.valueOf(nows[2])+'%');
							barText4.setText(String.valueOf(nows[3])+'%');
						}
						((TextView)UserActivity.this.findViewById(R.id.textView9)).setText(String.valueOf(nows[4]));
					}
					else if(msg.what==4){
						((TextView)UserActivity.this.findViewById(R.id.textView9)).setText(String.valueOf(user.integral+=2));
						// By this point the line above has added 2 points to user.integral and
						// shown the total; the sending popup from onClick is closed before
						// User.afterShareAPP runs.
						floatWeibo.dismiss();
						User.afterShareAPP(db,uid,UserActivity.this,shareButton,type,(int) getResources().getDimension(R.dimen.float_margin));
						
					}
					else if(msg.what==5){
						// Replaces the "sending" popup with a failure notice.
						floatWeibo.dismiss();
						floatWeibo.show("发送失败",(int) getResources().getDimension(R.dimen.float_margin));
					}
				}
			};
			
			// Order: bar1 gets column 2, bar2 column 3, bar3 column 1, bar4 the integer mean of
			// columns 1 to 3, then the points. For example, 70, 80 and 90 give (240)/3 = 80 for
			// bar4.
			new AutoThread(new int[]{cuser.getInt(2),cuser.getInt(3),cuser.getInt(1),(cuser.getInt(1)+cuser.getInt(2)+cuser.getInt(3))/3,cuser.getInt(4)}).start();
			
			// Only integral is used, by handler code 4 and by onResume, both of which add 2 to it.
			user=new User();
			user.integral=cuser.getInt(4);
			Bitmap bitmap=BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getAbsolutePath()+"/mrq/"+uid+".jpg");
			// The bitmap is null when the cached file is missing or cannot be decoded, so the icon
			// is fetched into that file instead.
			if(bitmap==null){
				Util.downIcon(cuser.getString(5), uid, UIHandler);
			}
			else{
				if(Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN){
					((ImageView)UserActivity.this.findViewById(R.id.imageView2)).setBackgroundDrawable(new BitmapDrawable(bitmap));
				}
				else{
					Drawable d=new BitmapDrawable(getResources(), bitmap);
					((ImageView)findViewById(R.id.imageView2)).setBackground(d);
				}
			}
			User.update(db, uid, null);
			rank=cuser.getInt(16);
			((TextView)findViewById(R.id.textView7)).setText(String.valueOf(cuser.getInt(16)));
			shareButton=(Button)findViewById(R.id.button1);
			shareButton.setOnClickListener(this);
			
			// Closed only after the last column read (rank, column 16).
			cuser.close();
			
			switchType();
			
			logoutButton=(ImageButton)findViewById(R.id.imageButton2);
			logoutButton.setOnClickListener(this);
			
			setBehindContentView(R.layout.menu_frame);
			getSupportFragmentManager().beginTransaction()
			.replace(R.id.menu_frame, new SetFragment()).commit();
			
			// The side menu hosts SetFragment and opens from a full-screen swipe or from the menu
			// key in onKeyDown.
			SlidingMenu sm = getSlidingMenu();
			sm.setShadowWidthRes(R.dimen.shadow_width);
			sm.setShadowDrawable(R.drawable.shadow);
			sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
			sm.setFadeDegree(0.35f);
			sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
			sm.setBehindScrollScale(0.0f);
			sm.setBehindCanvasTransformer(((DailyTestApplication)getApplication()).mTransformer);
			
			homeButton=(ImageButton)findViewById(R.id.imageButton1);
			homeButton.setOnClickListener(this);
		
		}
		else{
			startActivity(new Intent(this,WelcomeActivity.class));
			((DailyTestApplication)this.getApplication()).clearActivity();
		}
	
	}
	private void switchType(){
		
	}
	private ImageButton homeButton,logoutButton;
	@Override
	public void onClick(View v) {
		if(v==shareButton){
			shareButton.setOnClickListener(null);
			String loginType=settings.getString("loginType", null);
			// Only the SINA and QZONE login types start a share; any other stored type leaves the
			// click with no effect.
			if(loginType.equals(SHARE_MEDIA.SINA.toString())){
				floatWeibo=new FloatPopupWindow(UserActivity.this,type,shareButton);
				floatWeibo.showNoDismiss("发送中",(int)getResources().getDimension(R.dimen.float_margin));
				
				doShare(SHARE_MEDIA.SINA);
			}
			else if(loginType.equals(SHARE_MEDIA.QZONE.toString())){
				
				floatWeibo=new FloatPopupWindow(UserActivity.this,type,shareButton);
				floatWeibo.showNoDismiss("发送中",(int)getResources().getDimension(R.dimen.float_margin));
				
				doShare(SHARE_MEDIA.QZONE);
			}
			
			shareButton.setOnClickListener(UserActivity.this);
		}
		else if(v==homeButton){
			startActivity(new Intent(this,MainActivity.class));
			((DailyTestApplication)this.getApplication()).removeActivity();
		}
		else if(v==logoutButton){
			AlertDialog.Builder ad=new AlertDialog.Builder(this);
			ad.setMessage("确认注销？");
			ad.setPositiveButton("确认", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int i) {
					// Clearing uid and loginType makes the next onCreate take the logged-out
					// branch.
					settings.edit().putString("uid", "").putString("loginType", null).commit();
					Intent intent=new Intent(UserActivity.this,MainActivity.class);
					startActivity(intent);
					((DailyTestApplication)UserActivity.this.getApplication()).clearActivity();
				}
			});
			ad.setNegativeButton("取消", null);
			ad.show();
		}
	}
	private void doShare(SHARE_MEDIA mMedia){
		String[] categories={"爱情","生活","事业","综合"};
		// categories[highScore] is valid because highScore stays within 0..3.
		mController.setShareContent("排名终于达到第"+rank+"了！测试挺准的。最近这段时间人品不错嘛，而且"+categories[highScore]+"指数挺高的。 http://app.example/web/person?weiboid="+uid);
		
		// The visible profile panel is captured from its drawing cache and combined with a bundled
		// picture. The result is saved as weibo_user.jpg and decoded back as the shared image.
		final View view=this.findViewById(R.id.RelativeLayout2);
		view.setDrawingCacheEnabled(true);
		Bitmap b1=view.getDrawingCache();
		Bitmap b2=BitmapFactory.decodeResource(this.getResources(), R.drawable.weibo_photo);
		String filename=Util.initImagePath(Util.combineImages(b1, b2),"weibo_user.jpg");
		mController.setShareMedia(new UMImage(this,BitmapFactory.decodeFile(filename)));
		mController.directShare(this, mMedia,new SocializeListeners.SnsPostListener() {
			@Override
			public void onStart() {
				
			}
			@Override
			public void onComplete(SHARE_MEDIA platform, int eCode,SocializeEntity entity) {
				// A code of 200 counts as success. Both outcomes go through UIHandler, which
				// onCreate built, so the popup and labels change on that thread.
				if(eCode == 200){
					UIHandler.sendEmptyMessage(4);
				}else{
					UIHandler.sendEmptyMessage(5);
				}
			}
		});
	}
	@Override
	public void onResume(){
		super.onResume();
		if(loginButton!=null){
			
		}
		// WXEntryActivity.isOK is a static flag. It is reset after one reward so that later
		// resumes do not add points again; the 200 bar values leave the percent labels unchanged.
		if(WXEntryActivity.isOK){
			Message message=Message.obtain();
			message.what=3;
			message.obj=new int[]{200,200,200,200,user.integral+=2};
			UIHandler.sendMessage(message);
		
			User.afterShareAPP(db,uid,UserActivity.this,shareButton,type,(int) getResources().getDimension(R.dimen.float_margin));
			WXEntryActivity.isOK=false;
		}
		MobclickAgent.onResume(this);
	}
	public void onPause(){
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	class AutoThread extends Thread{
		private int[] scores;
		private int[] nows;
		public AutoThread(int[] scores){
			this.scores=scores;
			nows=new int[5];
			// Ties go to the later index: for 50, 80, 80, 70, i=1 picks 1, i=2 picks 2 (80>80 is
			// false) and i=3 keeps 2.
			for(int i=1;i<4;i++){
				highScore=scores[highScore]>scores[i]?highScore:i;
			}
		}
		@Override
		public void run(){
			try {
				for(int i=0;i<=100;i++){
					for(int j=0;j<5;j++){
						// Each value climbs with i until it reaches its score, then stays there,
						// so every value, points included, stops at min(score, 100). For a score
						// of 30, i=30 sets 30 and later steps keep 30.
						nows[j]=nows[j]<scores[j]?i:scores[j];
					}
					Message message=Message.obtain();
					message.what=3;
					// A copy is sent because this thread keeps changing nows while earlier
					// messages still wait in the queue.
					message.obj=nows.clone();
					UIHandler.sendMessage(message);
					sleep(40);
				}
				
				// This branch runs only when the points exceed 100, which the first loop cannot
				// reach.
				if(nows[4]<scores[4]){
					nows[0]=nows[1]=nows[2]=nows[3]=200;
					// Integer division leaves a remainder. For 347 points, step = 247/10 = 24 and
					// ten steps reach 340; the final message with scores shows the exact 347.
					int step=(scores[4]-nows[4])/10;
					for(int i=1;i<11;i++){
						nows[4]+=step;
						Message message=Message.obtain();
						message.what=3;
						message.obj=nows.clone();
						UIHandler.sendMessage(message);
						// Small steps are shown faster (40 ms) than large ones (100 ms).
						if(step<10) sleep(40);
						else sleep(100);
					}
					Message message=Message.obtain();
					message.what=3;
					// This frame carries the real bar values (100 or less), so the percent labels
					// are set again.
					message.obj=scores;
					UIHandler.sendMessage(message);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
		}
	}
	private final String CONSUMER_KEY="YOUR_WEIBO_APP_KEY";
	private final String REDIRECT_URL="http://app.example/";
	private String APP_ID="YOUR_WECHAT_APP_ID";
	private void sendToWeibo(){
		
	}
	/**
	 * Shares a web page link for the user to WeChat. isTimeLine picks the Moments (timeline) scene
	 * and places the brag sentence in the title; otherwise it picks a chat session and puts the
	 * sentence in the description.
	 */
	private void sendToWechat(boolean isTimeLine){
		IWXAPI api = WXAPIFactory.createWXAPI(UserActivity.this, APP_ID);     
		api.registerApp(APP_ID);
		
		WXWebpageObject webpage = new WXWebpageObject();
		WXMediaMessage msg=new WXMediaMessage(webpage);
		webpage.webpageUrl=DailyTestApplication.REDIRECT_URL+"web/person?weiboid="+uid;
		String[] categories={"爱情","生活","事业","综合"};
		if(isTimeLine){
			msg.title="排名终于达到第"+rank+"了！测试挺准的。最近这段时间人品不错嘛，而且"+categories[highScore]+"指数挺高的。 ";
			msg.description="给好朋友也测一测";
		}
		else{
			msg.title="来自每日一测";
			msg.description="排名终于达到第"+rank+"了！测试挺准的。最近这段时间人品不错嘛，而且"+categories[highScore]+"指数挺高的。 ";
		}
		Bitmap thumb=BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher);
		msg.thumbData=Util.bmpToByteArray(thumb);
		
		SendMessageToWX.Req req=new SendMessageToWX.Req();
		// The timestamp makes each request's transaction string distinct.
		req.transaction="webpage"+System.currentTimeMillis();
		req.message=msg;
		req.scene=isTimeLine?SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;
		api.sendReq(req);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
		if(keyCode==KeyEvent.KEYCODE_BACK){
			startActivity(new Intent(this,MainActivity.class));
			((DailyTestApplication)this.getApplication()).removeActivity();
		}
		else if(keyCode==KeyEvent.KEYCODE_MENU){
			toggle();
		}
		// Returns false for every key, reporting the event as unhandled even after acting on back
		// or menu.
		return false;
	}
}
