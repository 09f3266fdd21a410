/*
 * Adapts one subquestion's options to a ListView. It inflates question_item for each row and shows
 * the option title in a text colour picked by type.
 */
package lzy.mrq.mrtest.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import lzy.mrq.mrtest.R;
import lzy.mrq.mrtest.db.Option;

/**
 * Lists the options of one subquestion in the colour of the type.
 */
public class QuesListAdapter extends BaseAdapter {
	private Context mContext;
	private List<Option> optionList;
	private int type;
	/**
	 * This array is indexed by type, so type must be 0 to 5. Any other value throws
	 * ArrayIndexOutOfBoundsException in getView.
	 */
	private int[] mColors = { R.color.blue, R.color.pink, R.color.green, R.color.purple,
			R.color.yellow, R.color.red };

	public QuesListAdapter(Context mContext, List<Option> optionList, int type) {
		this.mContext = mContext;
		this.optionList = optionList;
		this.type = type;
	}

	@Override
	public int getCount() {
		return optionList.size();
	}

	@Override
	public Object getItem(int position) {
		return optionList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids here are plain positions, not database ids.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.question_item, null);
		TextView textView = (TextView) view.findViewById(R.id.textView1);
		textView.setText(optionList.get(position).getTitle());
		// getColor turns the resource id into an ARGB value. Passing mColors[type] straight to
		// setTextColor would treat the id itself as a colour.
		textView.setTextColor(mContext.getResources().getColor(mColors[type]));
		return view;
	}
}
