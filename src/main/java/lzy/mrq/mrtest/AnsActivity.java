/*
 * Shows the outcome of a finished quiz. A worker thread downloads the answer JSON while a second
 * thread runs the loading bar. Once both finish, the screen becomes a share prompt and then a
 * three-page pager with the result, recommendations and an advertisement. Worker threads and share
 * callbacks never touch views directly: they post numbered messages to UIHandler. Fields such as
 * picture, title, detail, ansNum and ansType are written on worker threads and read later on the
 * UI thread, so the later pages rely on message 2 or 7 having arrived. Scores change through User
 * after answering and again after a successful share.
 */
package lzy.mrq.mrtest;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lzy.mrq.mrtest.db.MrtestSQLiteOpenHelper;
import lzy.mrq.mrtest.db.Notice;
import lzy.mrq.mrtest.db.Question;
import lzy.mrq.mrtest.db.User;
import lzy.mrq.mrtest.view.AnsPagerAdapter;
import lzy.mrq.mrtest.view.AnsViewPager;
import lzy.mrq.mrtest.view.FloatPopupWindow;
import lzy.mrq.mrtest.view.PointPageView;
import lzy.mrq.mrtest.view.ProgressColorBar;
import lzy.mrq.mrtest.wxapi.WXEntryActivity;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class AnsActivity extends Activity implements ViewPager.OnPageChangeListener,
		View.OnClickListener {
	/**
	 * Created on the main thread in onCreate, so every handleMessage call runs there; all
	 * background work reports back through it.
	 */
	private Handler UIHandler;
	private AnsViewPager viewPager;
	private ImageView backgroundImageView, outImageView, inImageView, advView;
	private PointPageView pointPageView;
	/**
	 * onDestroy interrupts any of the answer, background-picture and advertisement threads that
	 * are still alive.
	 */
	private Thread ansThread, progressThread, bigPhotoThread, advThread;
	/**
	 * picture first holds the result background URL; advThread later overwrites it with the
	 * advertisement picture URL.
	 */
	private String picture, mainTitle, title, detail;
	/**
	 * ansType picks which score gains points (1, 2, anything else). ansNum is the index of the
	 * matched answer: it is the point gain and also the answer parameter of the share URL. id is
	 * the question id taken from the intent.
	 */
	private int ansType, ansNum, id;
	private ProgressColorBar progressColorBar;
	private FloatPopupWindow floatWeibo;
	private SQLiteDatabase db;
	/**
	 * type indexes the six-entry arrays in switchType, so it must be 0 to 5. grade is -1 when the
	 * intent lacks it. shareTo is -1 until a saved or server value fills it, and onDestroy writes
	 * it back.
	 */
	private int type = 0, grade, shareTo;
	/**
	 * The server's inviteTextTemplate replaces this default. sendToWechat uses it as the title or
	 * the description, depending on the scene.
	 */
	private String inviteString = "哇！这太准了。貌似全世界93%的人都信了。",iconURL;
	private ImageButton restartButton, shareButton, collectButton;
	private SharedPreferences settings;
	private Bitmap bigPhoto, advPhoto;
	private String APP_ID = "YOUR_WECHAT_APP_ID";
	private final String CONSUMER_KEY = "YOUR_WEIBO_APP_KEY";
	private final String REDIRECT_URL = "http://quiz.example/";
	private UMSocialService mController;
	/**
	 * Flipped by the checkbox on the share prompt. It decides whether tapping the prompt shares or
	 * requires login, and whether changeView shows the restart button.
	 */
	private boolean isShare=true;
	/**
	 * Volatile because it is set on the main thread or a download thread while a separate polling
	 * thread reads it.
	 */
	private volatile boolean isLoadFinished=false;
	/**
	 * Filled by the icon download thread; while it is null, sendToWechat falls back to the
	 * launcher icon as the thumbnail.
	 */
	private byte[] iconBytes;
	/**
	 * An empty string means not logged in. That blocks share rewards and sends the share prompt to
	 * the login screen.
	 */
	private String uid;
	/**
	 * sendToWechat sends only while this is false and sets it on the first send; nothing in this
	 * class clears it.
	 */
	public static boolean isClick = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hands uncaught errors to the analytics library for reporting.
		MobclickAgent.onError(this);
		setContentView(R.layout.answer_view);
		// The share controller is configured once here: SSO handlers for QZONE and SINA, then
		// panel order. onClick and doShare later reuse it.
		mController = UMServiceFactory.getUMSocialService("ans_share",
				RequestType.SOCIAL);
		mController.getConfig().setSsoHandler(new QZoneSsoHandler(this));
		mController.getConfig().setSsoHandler(new SinaSsoHandler());
		mController.getConfig().setPlatformOrder(SHARE_MEDIA.WEIXIN,
				SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA,
				SHARE_MEDIA.QZONE);
		mController.getConfig().setDefaultShareLocation(false);
		
		// The coloured background stays hidden during loading and the share prompt; changeView
		// makes it visible.
		findViewById(R.id.colorBackground).setVisibility(View.INVISIBLE);
		restartButton = (ImageButton) findViewById(R.id.imageButton4);
		restartButton.setOnClickListener(this);
		// 初始化viewPager
		viewPager = (AnsViewPager) findViewById(R.id.viewPager1);
		List<View> list = new ArrayList<View>();
		View view = getLayoutInflater().inflate(R.layout.answer_loading, null);
		outImageView = (ImageView) view.findViewById(R.id.imageView1);
		inImageView = (ImageView) view.findViewById(R.id.imageView2);
		backgroundImageView = (ImageView) findViewById(R.id.backgroundImageView);
		// The loading page is the pager's only page until changeShareView replaces the adapter.
		progressColorBar = new ProgressColorBar(inImageView, outImageView);
		list.add(view);
		viewPager.setAdapter(new AnsPagerAdapter(list));

		((DailyTestApplication) getApplication()).addActivity(this);

		settings = getSharedPreferences("mrqPreferences", MODE_PRIVATE);
		uid=settings.getString("uid","");
		shareTo = settings.getInt("shareTo", -1);
		grade = getIntent().getIntExtra("grade", -1);

		// Must already be 0 to 5, because switchType indexes fixed six-entry arrays with it.
		type = DailyTestApplication.type;

		db = MrtestSQLiteOpenHelper.getInstance(this).getWritableDatabase();
		// 设定背景色,动画
		switchType();

		// Message codes: 1 progress, 2 answer ready, 3 background picture, 4 ad picture, 5 share
		// succeeded, 6 share failed, 7 answer download failed, 8 direct share after waiting.
		UIHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// arg1 runs 0, 2, …, 100 from progressThread.
				case 1:
					progressColorBar.setProgress(msg.arg1);
					break;
				// Sent once ansThread has parsed the answer and the animation has finished.
				// User.afterAns runs even when ansNum is 0, but a popup appears only when it
				// returns true and ansNum is nonzero. Example: ansType 2, ansNum 3 shows "生活值+3".
				case 2:
					changeShareView();
					// 答题后修改积分
					if (User.afterAns(db, ansType, ansNum, uid)&&ansNum!=0) {
						String show;
						switch (ansType) {
						case 1:
							show = "爱情值+" + ansNum;
							break;
						case 2:
							show = "生活值+" + ansNum;
							break;
						default:
							show = "事业值+" + ansNum;
						}
						new FloatPopupWindow(AnsActivity.this, type,
								backgroundImageView).show(show);
					}
					break;
				case 3:
					// This flag releases the thread started from the share prompt. That thread
					// polls every 100 ms until the background picture has been delivered or its
					// download has failed.
					isLoadFinished=true;
					bigPhoto = (Bitmap) msg.obj;
					// Below API 16, the deprecated drawable setter and resource-less
					// BitmapDrawable constructor are used; from API 16, setBackground with
					// resources keeps screen-density scaling.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
						backgroundImageView.setBackgroundDrawable(new BitmapDrawable(
								bigPhoto));
					} else {

						BitmapDrawable b = new BitmapDrawable(
								getResources(), bigPhoto);
						backgroundImageView.setBackground(b);
					}
					break;
				// advView exists only after changeView inflated the advertisement page, which is
				// also where the download that sends code 4 starts.
				case 4:
					advPhoto = (Bitmap) msg.obj;
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
						advView.setBackgroundDrawable(new BitmapDrawable(
								advPhoto));
					} else {

						BitmapDrawable b = new BitmapDrawable(
								getResources(), advPhoto);
						advView.setBackground(b);
					}
					break;
				// Sent by doShare's listener on result code 200; the reward is applied only for a
				// logged-in user.
				case 5:
					// 分享后的奖励
					if(!uid.isEmpty())
					User.afterShare(db, ansType, uid, AnsActivity.this,
							backgroundImageView, type);
					break;
				case 6:
					Toast.makeText(AnsActivity.this, "发送失败",
							Toast.LENGTH_SHORT).show();
					break;
				// Any failure in ansThread lands here. The result pages still open, showing
				// whatever fields were filled before the failure.
				case 7:
					changeView();
					Toast.makeText(AnsActivity.this, "网络好像出了点问题,请重试",
							Toast.LENGTH_SHORT).show();
					break;
				// Sent by the polling thread from the share prompt. The login type saved in
				// preferences picks SINA or QZONE; any other value, or none, shares nothing.
				case 8:
					Log.i("mrq", "1");
					String loginType = settings
							.getString("loginType", null);
					if (loginType != null
							&& loginType.equals(SHARE_MEDIA.SINA
									.toString())) {
						doShare(SHARE_MEDIA.SINA);
					} else if (loginType != null
							&& loginType.equals(SHARE_MEDIA.QZONE
									.toString())) {
						doShare(
								SHARE_MEDIA.QZONE);
					}
					break;
				default:
					break;
				}
			}

		};

		// 开启线程取网络数据
		ansThread = new Thread() {
			@Override
			public void run() {
				try {
					// Read on the worker thread; -1 when the intent has no id.
					id = getIntent().getIntExtra("id", -1);
					// 得到JSON数据
					String url = DailyTestApplication.REDIRECT_URL + "api/answer?id=" + id;
					// A logged-in user's uid is added as weiboid, so the request varies by user.
					if(!uid.isEmpty())url=DailyTestApplication.REDIRECT_URL + "api/answer?id=" + id+"&weiboid="+uid;
					HttpGet request = new HttpGet(url);
					HttpResponse httpResponse = new DefaultHttpClient()
							.execute(request);
					String retSrc = EntityUtils.toString(httpResponse
							.getEntity());

					// Expects three parts: onlineParam (share settings), question_message
					// (picture, title, type) and an answers array; a missing key throws and ends
					// up as message 7.
					JSONObject jsonObject = new JSONObject(retSrc);
					// 获得在线参数
					JSONObject onlineObject = jsonObject
							.getJSONObject("onlineParam");
					settings.edit()
							.putString("shareString",
									onlineObject
											.getString("shareTextTemplate"))
							.commit();
					// The server's shareType applies only when no preference has been saved yet.
					if (shareTo < 0)
						shareTo = onlineObject.getInt("shareType");
					inviteString = onlineObject
							.getString("inviteTextTemplate");	
					iconURL=onlineObject.getString("shareIcon");
					
					// 获取问题分析结果
					JSONObject quesObject = jsonObject
							.getJSONObject("question_message");
					picture = quesObject.getString("picture");
					mainTitle = quesObject.getString("title");
					ansType = quesObject.getInt("type");
					// 根据grade在JSONArray中寻找结果
					JSONArray dataArray = jsonObject
							.getJSONArray("answers");
					JSONObject anAnswer;
					// Picks the first answer whose max_value is at least grade. With max_values
					// 30, 60, 100 and grade 45: 45 > 30 skips index 0, 45 ≤ 60 stops at index 1.
					// If grade exceeds every max_value, title and detail stay null and ansNum
					// stays 0.
					for (int i = 0,le=dataArray.length(); i < le; i++) {
						anAnswer = dataArray.getJSONObject(i);
						if (!(grade > anAnswer.getDouble("max_value"))) {
							title = anAnswer.getString("title");
							detail = anAnswer.getString("detail");
							ansNum = i;
							break;
						}

					}
					//获取分享内容的小图标
					new Thread(){
						@Override
						public void run() {
							try {
								// Copies the share icon into iconBytes one byte at a time. Nothing
								// waits for this thread, so a share started before it finishes
								// uses the launcher icon; on failure it only prints the stack
								// trace.
								URL url = new URL(iconURL);
								HttpURLConnection conn  = (HttpURLConnection) url.openConnection();
								conn.setConnectTimeout(6000);
								conn.setDoInput(true);
								InputStream is=conn.getInputStream();
								//把流转换为二进制数组
								ByteArrayOutputStream byteArrayOutputStream=new ByteArrayOutputStream();
								int ch=0;
								while( (ch=is.read())!=-1){
									byteArrayOutputStream.write(ch);//将ch写入到ByteArrayOutputStream 
								}
								iconBytes=byteArrayOutputStream.toByteArray();
								is.close();
							} catch (Exception e) {
								e.printStackTrace();
							}
						};
					}.start();
					
					// Waits until the loading bar reaches 100 before showing the result. If
					// onDestroy interrupts this thread, join throws and the catch posts message 7.
					progressThread.join();
					UIHandler.sendEmptyMessage(2);

				} catch (Exception e) {
					e.printStackTrace();
					UIHandler.sendEmptyMessage(7);
				}

			}
		};
		// 开启线程转圈
		progressThread = new Thread() {
			@Override
			public void run() {
				Message msg;
				// 51 steps of 2 cover 0 to 100. At 50 ms apart, the animation takes about 2.5
				// seconds.
				for (int i = 0; i < 51; i++)
					try {
						msg = Message.obtain();
						msg.what = 1;
						msg.arg1 = i * 2;
						UIHandler.sendMessage(msg);
						sleep(50);

					} catch (InterruptedException e) {
						e.printStackTrace();
						// An interrupt ends the animation early, which also releases ansThread's
						// join.
						break;
					}
			}
		};
		progressThread.start();
		// Started after progressThread is set, because it joins that thread.
		ansThread.start();

	}

	/**
	 * Starts the background-picture download and swaps in the share prompt. When the prompt is
	 * tapped: without login and with sharing checked, it goes to the login screen and clears
	 * activities; without login and unchecked, it opens the result pages; with login, it opens
	 * them and waits for the background before message 8.
	 */
	private void changeShareView() {
		// Code 3 routes the decoded bitmap to the background view and releases the waiting share.
		bigPhotoThread = new WebPhotoThread(picture, 3);
		bigPhotoThread.start();
		List<View> list = new ArrayList<View>();
		final View view = getLayoutInflater().inflate(
				R.layout.answer_before_share, null);
		((ImageView) view.findViewById(R.id.imageView1))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(uid.isEmpty()){
							if(isShare){
								Toast.makeText(AnsActivity.this, "请先登录",
										Toast.LENGTH_SHORT).show();
								startActivity(new Intent(AnsActivity.this,
										WelcomeActivity.class));
								((DailyTestApplication) getApplication())
										.clearActivity();
							}else{
								changeView();
							}
								
						}else{
						// 点击分享后显示的内容
						changeView();
						new Thread(){
							@Override
							public void run() {
								// The share must wait for the background, because doShare captures
								// the screen into its image. isShare is checked only after the
								// wait, so unchecking during the wait cancels the share.
								while(!isLoadFinished){
									try {
										sleep(100);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
								}
								if(isShare)UIHandler.sendEmptyMessage(8);
							}
						}.start();
							
						}
					}
				});

		final ImageView checkImageView = (ImageView) view
				.findViewById(R.id.imageView2);
		TextView textView = (TextView) view.findViewById(R.id.textView1);
		// The checkbox and its label share this listener, so tapping either one flips isShare and
		// the checkbox picture.
		View.OnClickListener listener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(isShare){
					checkImageView.setBackgroundResource(R.drawable.share_before_check);
					isShare=false;
				}else{
					checkImageView.setBackgroundResource(R.drawable.share_before_checked);
					isShare=true;
				}				
			}
		};
		checkImageView.setOnClickListener(listener);
		textView.setOnClickListener(listener);
		list.add(view);
		viewPager.setAdapter(new AnsPagerAdapter(list));
	}

	/**
	 * Shows the header and dot indicator, then builds three pages (result, recommendations,
	 * advertisement) and installs them as the pager's adapter.
	 */
	private void changeView() {
		findViewById(R.id.colorBackground).setVisibility(View.VISIBLE);
		View shareView=findViewById(R.id.RelativeLayout1);
		shareView.setVisibility(View.VISIBLE);
		shareButton = (ImageButton)shareView .findViewById(R.id.RelativeLayout2);
		shareButton.setOnClickListener(this);
		// When sharing was unchecked, the restart button stays hidden until the share button is
		// used.
		if (isShare)
			restartButton.setVisibility(View.VISIBLE);
		// The dot indicator is sized for exactly the three pages built below; onPageSelected keeps
		// it in step.
		pointPageView = (PointPageView) findViewById(R.id.potView1);
		pointPageView.setPageSize(3);
		pointPageView.setColor(Color.BLACK);
		pointPageView.setSelectPointSize(5);
		pointPageView.setPointSpan(20);
		viewPager.setOnPageChangeListener(this);
		((TextView) findViewById(R.id.textView1)).setText(mainTitle);
		((TextView) findViewById(R.id.textView2)).setText("每日一测 第" + id + "天");
		// 显示结果、推荐和广告三页
		List<View> list = new ArrayList<View>();
		View view = getLayoutInflater().inflate(R.layout.answer_detail, null);
		((TextView) view.findViewById(R.id.textView1)).setText(title);
		((TextView) view.findViewById(R.id.textView2)).setText(detail);
		((TextView) view.findViewById(R.id.textView2))
				.setMovementMethod(ScrollingMovementMethod.getInstance());
		collectButton = (ImageButton) view.findViewById(R.id.imageButtonCol);
		collectButton.setOnClickListener(this);
		list.add(view);
		view = getLayoutInflater().inflate(R.layout.answer_recommend, null);
		// Replaces the writable handle from onCreate with a readable one from the same helper;
		// later handler cases and onClick use this handle.
		db = MrtestSQLiteOpenHelper.getInstance(this).getReadableDatabase();
		// Indexes 0 to 2 label the buttons and indexes 3 to 5 are parsed as question ids, so the
		// array needs at least six entries.
		final String[] strings = Question.selectToRecommend(db);
		Button[] buttons = { (Button) view.findViewById(R.id.button1),
				(Button) view.findViewById(R.id.button2),
				(Button) view.findViewById(R.id.button3) };
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].setText(strings[i]);
			buttons[i].setBackgroundColor(Color.parseColor("#F5F5F5"));
		}
		// Each recommendation opens QuesActivity with its id and then removes this screen through
		// the application.
		buttons[0].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AnsActivity.this,
						QuesActivity.class);
				intent.putExtra("id", Integer.parseInt(strings[3]));
				startActivity(intent);
				((DailyTestApplication) getApplication()).removeActivity();
			}
		});
		buttons[1].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AnsActivity.this,
						QuesActivity.class);
				intent.putExtra("id", Integer.parseInt(strings[4]));
				startActivity(intent);
				((DailyTestApplication) getApplication()).removeActivity();
			}
		});
		buttons[2].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AnsActivity.this,
						QuesActivity.class);
				intent.putExtra("id", Integer.parseInt(strings[5]));
				startActivity(intent);
				((DailyTestApplication) getApplication()).removeActivity();
			}
		});
		list.add(view);
		view = getLayoutInflater().inflate(R.layout.answer_adv, null);
		advView = (ImageView) view.findViewById(R.id.imageView2);
		advView.setOnClickListener(this);
		// Fetches the advertisement JSON and starts a code-4 download of its m_picture. Failures
		// are only logged, leaving the advertisement page without a picture.
		advThread = new Thread() {
			@Override
			public void run() {
				try {
					String url = DailyTestApplication.REDIRECT_URL + "api/advertise?type=0";
					HttpGet request = new HttpGet(url);
					HttpResponse httpResponse = new DefaultHttpClient()
							.execute(request);
					String retSrc = EntityUtils.toString(httpResponse
							.getEntity());
					
						JSONObject jsonObject = new JSONObject(retSrc)
								.getJSONObject("advertise");
						picture = jsonObject.getString("m_picture");
						new WebPhotoThread(picture, 4).start();

					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		advThread.start();
		list.add(view);
		viewPager.setAdapter(new AnsPagerAdapter(list));
	}

	/**
	 * One type value chooses both the background colour and the loading drawable, at the same
	 * position in both arrays.
	 */
	private void switchType() {
		findViewById(R.id.colorBackground).setBackgroundColor(
				getResources()
						.getColor(
								new int[] { R.color.blue_, R.color.pink_,
										R.color.green_, R.color.purple_,
										R.color.yellow_, R.color.red_ }[type]));
		inImageView.setBackgroundResource(new int[] {
				R.drawable.loading_blue, R.drawable.loading_pink,
				R.drawable.loading_green, R.drawable.loading_purple,
				R.drawable.loading_yellow, R.drawable.loading_red }[type]);

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		pointPageView.setPageIndex(position);
	}

	/**
	 * Branches by comparing the clicked view with stored references; collectButton and advView
	 * exist only after changeView.
	 */
	@Override
	public void onClick(View v) {
		// Builds the share URL from id, ansNum and ansType, registers WeChat and WeChat Moments
		// with it, and attaches a combined screenshot image before opening the share panel.
		if (v == shareButton) {
			restartButton.setVisibility(View.VISIBLE);
			String url = DailyTestApplication.REDIRECT_URL + "web/share?id=" + id
					+ "&answer=" + ansNum + "&type=" + ansType;
			mController.getConfig().supportWXPlatform(AnsActivity.this, APP_ID, url);
			mController.getConfig().supportWXCirclePlatform(AnsActivity.this, APP_ID, url);
			mController.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN,
					SHARE_MEDIA.TENCENT);

			mController.getConfig().setShareSms(false);
			mController.getConfig().setShareMail(false);
			View layout = findViewById(R.id.layout1);
			// Without the drawing cache enabled, getDrawingCache would not return a bitmap of the
			// current layout.
			layout.setDrawingCacheEnabled(true);
			Bitmap b1 = layout.getDrawingCache();

			Bitmap b2 = BitmapFactory.decodeResource(getResources(),
					R.drawable.weibo_photo);
			String filepath=Util.combineImages(b1,
					b2);
			String filename = Util.initImagePath(filepath,
					"weibo_upload.jpg");

			// 创建分享内容对象
			String content = "通过每日Q每日一测，测了一下" + mainTitle + "得出结果是：";
			content += title + "，你也快来测试一下吧：http://quiz.example/";
			// 设置微博分享内容
			mController.setShareContent(content);

			// 设置分享微博的图片
			mController.setShareMedia(new UMImage(this, BitmapFactory
					.decodeFile(filename)));
			// 打开分享面板
			mController.openShare(this, false);
		} else if (v == advView) {
			try {
				Intent intent = new Intent();
				intent.setData(Uri.parse("http://ads.example/home"));
				intent.setAction("android.intent.action.VIEW");
				intent.setClassName("com.android.browser","com.android.browser.BrowserActivity");
				startActivity(intent);
			} catch (Exception e) {
				Intent intent = new Intent();
				intent.setData(Uri.parse("http://ads.example/home"));
				intent.setAction("android.intent.action.VIEW");
				startActivity(intent);
			}
		} else if (v == restartButton) {
			Intent intent = new Intent(AnsActivity.this, QuesActivity.class);
			intent.putExtra("id", id);
			startActivity(intent);
			((DailyTestApplication) getApplication()).removeActivity();
		} else if (v == collectButton) {
			Question.collectToQuestion(db, id, grade, title);
			collectButton.setOnClickListener(null);
			collectButton.setBackgroundResource(R.drawable.collected_button);
			Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// When WXEntryActivity.isOK is set, the share reward is applied once on return, and
		// clearing the flag keeps later resumes from repeating it.
		if (WXEntryActivity.isOK) {
			User.afterShare(db, ansType, uid, this, backgroundImageView, type);
			WXEntryActivity.isOK = false;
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
		// Saves shareTo, which may have come from the server's online parameters.
		settings.edit().putInt("shareTo", shareTo).commit();
		if (ansThread != null && ansThread.isAlive()) {
			ansThread.interrupt();
			ansThread = null;
		}
		if (bigPhotoThread != null && bigPhotoThread.isAlive()) {
			bigPhotoThread.interrupt();
			bigPhotoThread = null;
		}
		if (advThread != null && advThread.isAlive()) {
			advThread.interrupt();
			advThread = null;
		}
		// Bitmaps are recycled only if they were downloaded and not already recycled.
		if (bigPhoto != null && !bigPhoto.isRecycled())
			bigPhoto.recycle();
		if (advPhoto != null && !advPhoto.isRecycled())
			advPhoto.recycle();
		super.onDestroy();

	}

	// 分享到微信，isTimeLine为true时分享到朋友圈
	private void sendToWechat(boolean isTimeLine) {
		// Timeline shares use the invite text as the title. Chat shares use the quiz title, append
		// a custom_message_id from a newly created Notice, and set MainActivity.isShowNotice.
		if (!isClick) {
			isClick = true;
			IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID);
			api.registerApp(APP_ID);
			WXWebpageObject webpage = new WXWebpageObject();
			WXMediaMessage msg = new WXMediaMessage(webpage);
			webpage.webpageUrl = DailyTestApplication.REDIRECT_URL + "web/share?id=" + id
					+ "&answer=" + ansNum + "&type=" + ansType;
			if (isTimeLine) {
				msg.title = inviteString;
				msg.description = mainTitle;
			} else {
				msg.title = mainTitle;
				msg.description = inviteString;
				Notice notice = new Notice(mainTitle, ansType, new Date(), id);
				webpage.webpageUrl = webpage.webpageUrl + "&custom_message_id="
						+ notice.createNotice(db, settings.getString("device_id", ""), getPackageName());
				MainActivity.isShowNotice = true;
			}
			// A failed or unfinished icon download falls back to the launcher icon converted to
			// bytes.
			if (iconBytes == null) {
				Bitmap thumb = BitmapFactory.decodeResource(getResources(),
						R.drawable.ic_launcher);
				msg.thumbData = Util.bmpToByteArray(thumb);
			} else {
				msg.thumbData = iconBytes;
			}
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// A timestamp makes each request's transaction string distinct.
			req.transaction = "webpage" + System.currentTimeMillis();
			req.message = msg;
			req.scene = isTimeLine ? SendMessageToWX.Req.WXSceneTimeline
					: SendMessageToWX.Req.WXSceneSession;
			api.sendReq(req);
		}
	}

	private void sendToWeibo() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Downloads one image and posts the decoded bitmap to UIHandler under the given code: 3 for
	 * the background, 4 for the advertisement.
	 */
	class WebPhotoThread extends Thread {
		private String urlString;
		private int what;

		public WebPhotoThread(String urlString, int what) {
			this.urlString = urlString;
			this.what = what;
		}

		@Override
		public void run() {
			try {
				URL url = new URL(urlString);
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				// Only the connect step is given a 6-second limit.
				conn.setConnectTimeout(6000);
				conn.setDoInput(true);
				InputStream is = conn.getInputStream();
				Bitmap bitmap = BitmapFactory.decodeStream(is);
				is.close();
				Message msg = Message.obtain();
				msg.what = what;
				msg.obj = bitmap;
				AnsActivity.this.UIHandler.sendMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
				// A failed background download still releases the share that waits for it.
				if (what == 3)
					isLoadFinished = true;
			}

		}

	}
	
	/**
	 * Does not call super: the application's removeActivity takes over the default back behaviour.
	 */
	@Override
	public void onBackPressed() {
		((DailyTestApplication) getApplication()).removeActivity();
	}

	// 直接分发分享行为
	private void doShare(SHARE_MEDIA mMedia) {
		// Builds the same screenshot image and text as the share button, but posts straight to one
		// platform without the panel. Result code 200 posts message 5 (reward); any other code
		// posts 6 (toast).
		View layout = findViewById(R.id.layout1);
		layout.setDrawingCacheEnabled(true);
		Bitmap b1 = layout.getDrawingCache();

		Bitmap b2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.weibo_photo);
		String filepath=Util.combineImages(b1,
				b2);
		String filename = Util.initImagePath(filepath,
				"weibo_upload.jpg");

		// 创建分享内容对象
		String content = "通过每日Q每日一测，测了一下" + mainTitle + "得出结果是：";
		content += title + "，你也快来测试一下吧：http://quiz.example/";
		// 设置微博分享内容
		mController.setShareContent(content);

		// 设置分享微博的图片
		mController.setShareMedia(new UMImage(this, BitmapFactory
				.decodeFile(filename)));

		mController.directShare(this, mMedia,
				new SocializeListeners.SnsPostListener() {

					@Override
					public void onStart() {

					}

					@Override
					public void onComplete(SHARE_MEDIA platform, int eCode,
							SocializeEntity entity) {
						if (eCode == 200) {
							UIHandler.sendEmptyMessage(5);
						} else {
							UIHandler.sendEmptyMessage(6);
						}
					}

				});
	}

}
