/*
 * Feeds an expandable list with four fixed time groups, each backed by one list in noticeList. A
 * child row is inflated fresh on every call. Its look depends on notice.getShow(): 1 colours the
 * title by notice type, 2 greys the text and hides the icon, and 3 replaces both lines with a
 * send-failed message. Each row is tagged with the notice id, the same value getChildId returns.
 */
package lzy.mrq.mrtest.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import lzy.mrq.mrtest.R;
import lzy.mrq.mrtest.db.Notice;

public class NoticeListAdapter extends BaseExpandableListAdapter {
	/**
	 * Index i holds the children of groups[i], so the array needs at least four lists.
	 */
	private List<Notice>[] noticeList;

	public NoticeListAdapter(Context mContext, List<Notice>[] noticeList) {
		this.mContext = mContext;
		this.noticeList = noticeList;
	}

	/**
	 * getGroupCount returns the length of this array, fixing the group count at four.
	 */
	private String[] groups = new String[] { "今天", "昨天", "本周", "更久" };
	/**
	 * icons and mColors are indexed by notice.getType(), so types 0–4 are valid. Entries 0 and 1
	 * are both red.
	 */
	private int[] icons = new int[] { R.drawable.notice_red,
			R.drawable.notice_red, R.drawable.notice_blue,
			R.drawable.notice_green, R.drawable.notice_yellow };
	private int[] mColors = new int[] { R.color.red, R.color.red, R.color.blue,
			R.color.green, R.color.yellow };
	private Context mContext;

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return noticeList[groupPosition].get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return noticeList[groupPosition].get(childPosition).get_id();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return noticeList[groupPosition].size();
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		Notice notice = noticeList[groupPosition].get(childPosition);
		// convertView is not reused, so every child row is inflated again.
		RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(
				mContext).inflate(R.layout.notice_item, null);
		// Each child row is 100 pixels tall and as wide as the list.
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
				LayoutParams.MATCH_PARENT, 100);
		relativeLayout.setLayoutParams(lp);
		((TextView) relativeLayout.findViewById(R.id.textView1)).setText(notice
				.getQuestion_title());
		ImageView imageView = ((ImageView) relativeLayout
				.findViewById(R.id.imageView1));
		switch (notice.getShow()) {
		case 1:
			relativeLayout.setBackgroundResource(R.drawable.set_item_background);
			((TextView) relativeLayout.findViewById(R.id.textView1))
					.setText(notice.getQuestion_title());
			((TextView) relativeLayout.findViewById(R.id.textView2))
					.setText(notice.getAnswer_title());
			((TextView) relativeLayout.findViewById(R.id.textView1))
					.setTextColor(mContext.getResources().getColor(
							mColors[notice.getType()]));
			((TextView) relativeLayout.findViewById(R.id.textView2))
					.setTextColor(Color.LTGRAY);
			imageView.setBackgroundResource(icons[notice.getType()]);
			break;
		case 2:
			relativeLayout.setBackgroundResource(R.drawable.set_item_background);
			((TextView) relativeLayout.findViewById(R.id.textView1))
					.setText(notice.getQuestion_title());
			((TextView) relativeLayout.findViewById(R.id.textView2))
					.setText(notice.getAnswer_title());
			imageView.setVisibility(View.INVISIBLE);
			((TextView) relativeLayout.findViewById(R.id.textView1))
					.setTextColor(Color.LTGRAY);
			((TextView) relativeLayout.findViewById(R.id.textView2))
					.setTextColor(Color.LTGRAY);
			break;
		// Case 3 keeps the layout's default background, icon and colours, and only swaps in the
		// fixed failure and resend text.
		case 3:
			((TextView) relativeLayout.findViewById(R.id.textView1))
					.setText("发送消息失败");
			((TextView) relativeLayout.findViewById(R.id.textView2))
					.setText("点击重发....");
			break;

		default:
			break;
		}

		// The tag carries the same id as getChildId, so a clicked row can be matched to its
		// notice.
		relativeLayout.setTag(notice.get_id());
		return relativeLayout;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups[groupPosition];
	}

	@Override
	public int getGroupCount() {
		return groups.length;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// Group headers are 50-pixel text rows built in code rather than inflated.
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
				LayoutParams.MATCH_PARENT, 50);
		TextView textView = new TextView(mContext);
		textView.setLayoutParams(lp);
		textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		textView.setPadding(36, 0, 0, 0);
		textView.setTextSize(12);
		textView.setTextColor(Color.LTGRAY);
		textView.setText(getGroup(groupPosition).toString());
		textView.setBackgroundResource(R.drawable.notice_time_menu);
		return textView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public boolean hasStableIds() {
		// Child ids come from Notice.get_id() and group ids are positions.
		return true;
	}

}
