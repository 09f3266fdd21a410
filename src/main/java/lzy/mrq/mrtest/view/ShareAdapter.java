/*
 * Supplies a fixed three-row list of share targets, each with its own icon and label; item and id
 * both equal the position.
 */
package lzy.mrq.mrtest.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import lzy.mrq.mrtest.R;

public class ShareAdapter extends BaseAdapter {
	private Context mContext;

	public ShareAdapter(Context c) {
		mContext = c;
	}

	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		View item = null;
		 try {
		// convertView is ignored, so each row is inflated again.
		item = LayoutInflater.from(mContext).inflate(R.layout.share_item,
				null);
		ImageView iv = (ImageView) item.findViewById(R.id.imageView01);
		TextView tv = (TextView) item.findViewById(R.id.textView01);
		switch (position) {
		case 0:
			iv.setBackgroundResource(R.drawable.share_friend);
			tv.setText("发送朋友圈");
			break;
		case 1:
			iv.setBackgroundResource(R.drawable.share_wechat);
			tv.setText("发送到微信");
			break;
		// Position 2, and any other position, gets the share_weibo icon.
		default:
			iv.setBackgroundResource(R.drawable.share_weibo);
			tv.setText("发送到微博");
			break;
		}
		 } catch (Exception e) {
		 e.printStackTrace();
		 // Any failure is printed and rethrown unchecked, so getView never returns null.
		 throw new RuntimeException(e);
		 }
		return item;
	}

}
