/*
 * Shows stored notices in an expandable list built from the group arrays that Notice.getNoticeList
 * returns, and lets the user open, share or batch-delete them. A long press switches into a
 * selection mode held in isDelState and deleteList. In that mode child taps toggle ids and the top
 * button deletes them; outside it the button only reloads. After each change, updateData rebuilds
 * the adapter from the database and re-expands groups that have notices. The database handle is
 * opened in onActivityCreated, so updateData and the click handlers rely on that having run first.
 */
package lzy.mrq.mrtest;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lzy.mrq.mrtest.db.MrtestSQLiteOpenHelper;
import lzy.mrq.mrtest.db.Notice;
import lzy.mrq.mrtest.view.NoticeListAdapter;

public class NoticeFragment extends Fragment implements
		ExpandableListView.OnChildClickListener,AdapterView.OnItemLongClickListener {
	/**
	 * Set in onCreateView and cleared in onDestroy, so it is null whenever no live fragment view
	 * exists.
	 */
	public static NoticeFragment instance = null;
	/**
	 * One list per group, where the array index is the group position used by onChildClick and
	 * expandGroup; null when getNoticeList finds nothing.
	 */
	private List<Notice>[] noticeList;
	private ExpandableListView noticeListView;
	private NoticeListAdapter noticeListAdapter;
	private ImageButton updateButton;
	private TextView title;
	/**
	 * Ids selected for deletion; replaced with a new list on each long press that enters delete
	 * mode and after each batch delete.
	 */
	private ArrayList<Long> deleteList;
	private SQLiteDatabase db;
	/**
	 * While true, the top button deletes instead of reloading and child taps toggle selection
	 * instead of opening notices.
	 */
	private boolean isDelState = false;
	private View leftView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Kept in leftView because onActivityCreated and updateData look up their child views
		// through it.
		leftView = inflater.inflate(R.layout.notice_view, null);
		instance = this;
		return leftView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		noticeListView = (ExpandableListView) leftView
				.findViewById(R.id.expandableListView1);
		updateButton = (ImageButton) leftView.findViewById(R.id.imageButton1);
		title = (TextView) leftView.findViewById(R.id.textView1);
		updateButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Delete runs before deleteList is replaced, because deleteNotice still needs the
				// selected ids; the mode, icon and title are then reset to normal.
				if (isDelState) {
					Notice.deleteNotice(db, deleteList);
					updateData();
					isDelState = false;
					updateButton
							.setBackgroundResource(R.drawable.refresh_notice_button);
					deleteList = new ArrayList<Long>();
					title.setText("消息中心");
					Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
				} else {
					updateData();
				}	
					
			}
		});
		// Must be set before any reload, since updateData and both click handlers query through
		// db.
		db = MrtestSQLiteOpenHelper.getInstance(getActivity())
				.getWritableDatabase();
		
		noticeList = Notice.getNoticeList(db);
		if (noticeList != null) {
			noticeListAdapter = new NoticeListAdapter(getActivity(), noticeList);
			noticeListView.setAdapter(noticeListAdapter);

			// Only groups holding at least one notice are expanded; empty groups stay collapsed.
			for (int i = 0; i < noticeList.length; i++) {
				int groupCount = noticeList[i].size();
				if (groupCount > 0) {
					noticeListView.expandGroup(i);
				}
			}
			// The placeholder views are hidden only when there is data; with a null list they are
			// left as the layout defines them.
			leftView.findViewById(R.id.no_notice_background).setVisibility(View.GONE);
			leftView.findViewById(R.id.no_notice_textView).setVisibility(View.GONE);
		}

		noticeListView.setOnChildClickListener(this);
		noticeListView.setOnItemLongClickListener(this);
	}
	
	@Override
	public void onDestroy() {
		instance = null;
		super.onDestroy();
	}

	/**
	 * Does nothing until onActivityCreated has found the list view. With no notices it shows the
	 * placeholder and clears the adapter; otherwise it hides the placeholder, installs a fresh
	 * adapter and re-expands non-empty groups.
	 */
	public void updateData() {
		if (noticeListView != null) {
			Log.i("mrq","up");
			noticeList = Notice.getNoticeList(db);
			if (noticeList == null) {
				leftView.findViewById(R.id.no_notice_background).setVisibility(View.VISIBLE);
				leftView.findViewById(R.id.no_notice_textView).setVisibility(View.VISIBLE);
				// The cast picks one setAdapter overload for the null argument, which would
				// otherwise be ambiguous.
				noticeListView.setAdapter((NoticeListAdapter) null);
				
			} else {
				leftView.findViewById(R.id.no_notice_background).setVisibility(View.GONE);
				leftView.findViewById(R.id.no_notice_textView).setVisibility(View.GONE);
				noticeListAdapter = new NoticeListAdapter(getActivity(),
						noticeList);
				noticeListView.setAdapter(noticeListAdapter);

				for (int i = 0; i < noticeList.length; i++) {
					int groupCount = noticeList[i].size();
					if (groupCount > 0) {
						noticeListView.expandGroup(i);
					}
				}
			}
		}
	}

	/**
	 * In delete mode a tap toggles the child's id. For example, with [5, 9] selected, tapping 9
	 * leaves [5] and the title counts 1; tapping 5 then empties the list and leaves delete mode.
	 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		Notice notice = noticeList[groupPosition].get(childPosition);
		if (isDelState) {
			for (int i = 0; i < deleteList.size(); i++) {
				if (id == deleteList.get(i)) {
					v.setBackgroundResource(R.drawable.set_item_background);
					deleteList.remove(i);
					if (deleteList.size() == 0) {
						isDelState = false;
						updateButton
								.setBackgroundResource(R.drawable.refresh_notice_button);
						title.setText("消息中心");
						return true;
					}
					title.setText("你选中了" + deleteList.size() + "项");
					
					return true;
				}
			}
			v.setBackgroundResource(R.drawable.set_background_selected);
			deleteList.add(id);
			title.setText("你选中了" + deleteList.size() + "项");
		} else {
			// Show values 1 and 2 open the answer screen and mark the notice read; 3 deletes the
			// notice and shares its question; any other value does nothing, but the click is still
			// consumed.
			switch (notice.getShow()) {
			case 1:
			case 2:
				Intent intent = new Intent(getActivity(), AnsReadActivity.class);
				intent.putExtra("ansNum", notice.getAns_num());
				intent.putExtra("id", notice.getQuestion_id());
				intent.putExtra("type", notice.getType());
				startActivity(intent);
				Notice.afterRead(db, notice.get_id());
				updateData();
				break;
			case 3:
				// The row is deleted before sharing, and sendToWechat then stores a new notice for
				// the share.
				Notice.deleteOneNotice(db, notice.get_id() + "");
				sendToWechat(notice.getQuestion_title(), notice.getType(), 0,
						notice.getQuestion_id());
				updateData();

				break;
			}
		}
		// Returning true marks the click as handled in both modes.
		return true;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// A long press only enters delete mode; while already in it, further long presses are
		// consumed and ignored. The first selection comes from the row view's tag.
		if (!isDelState) {
			view.setBackgroundResource(R.drawable.set_background_selected);
			isDelState = true;
			updateButton.setBackgroundResource(R.drawable.delete_notice_button);
			deleteList = new ArrayList<Long>();
			deleteList.add((Long) view.getTag());
			((Vibrator) getActivity().getSystemService(
					Context.VIBRATOR_SERVICE)).vibrate(100);
			title.setText("你选中了1项");
		}
		return true;
	}

	/**
	 * Builds a webpage message whose link carries the question id, answer count and type, then
	 * sends it to a chat session. For example, id 7, ansNum 0 and type 2 give a link ending
	 * web/share?id=7&answer=0&type=2.
	 */
	private void sendToWechat(String mainTitle, int ansType, int ansNum, int id) {
		String APP_ID = "YOUR_WECHAT_APP_ID";
		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), APP_ID);
		// 将该app注册到微信
		api.registerApp(APP_ID);

		WXWebpageObject webpage = new WXWebpageObject();
		WXMediaMessage msg = new WXMediaMessage(webpage);
		webpage.webpageUrl = DailyTestApplication.REDIRECT_URL + "web/share?"
				+ "id=" + id + "&answer=" + ansNum + "&type=" + ansType;
		msg.title = mainTitle;
		msg.description = "我邀请你来回答我这个题目~";
		Notice n = new Notice(mainTitle, ansType, new Date(), id);
		SharedPreferences preferences = getActivity().getSharedPreferences("mrqPreferences", Context.MODE_PRIVATE);
		// createNotice stores a record of the share, and the value it returns is appended as
		// custom_message_id; an absent device_id preference becomes an empty string.
		webpage.webpageUrl += "&custom_message_id=" + n.createNotice(db, preferences.getString("device_id", ""), getActivity().getPackageName());
		Bitmap thumb = BitmapFactory.decodeResource(getResources(),
				R.drawable.ic_launcher);
		// The thumbnail is the launcher icon, converted to bytes by Util.
		msg.thumbData = Util.bmpToByteArray(thumb);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// Appending the current time makes the transaction tag differ between calls.
		req.transaction = "webpage" + System.currentTimeMillis();
		req.message = msg;
		req.scene = SendMessageToWX.Req.WXSceneSession;
		api.sendReq(req);
	}


}
