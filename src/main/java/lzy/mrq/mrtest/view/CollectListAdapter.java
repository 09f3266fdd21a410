/*
 * Adapts a list of Question rows to a ListView. It inflates history_item for each row and fills
 * the two text views from the question's _id, title and answer title.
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
import lzy.mrq.mrtest.db.Question;

/**
 * Lists quizzes by day and title, with the answer title when one was collected.
 */
public class CollectListAdapter extends BaseAdapter {
	private Context mContext;
	private List<Question> questionList;

	public CollectListAdapter(Context mContext, List<Question> questionList) {
		this.mContext = mContext;
		this.questionList = questionList;
	}

	@Override
	public int getCount() {
		return questionList.size();
	}

	@Override
	public Object getItem(int position) {
		return questionList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are the question's database _id rather than the position, so a click listener
		// receives the quiz id directly.
		return questionList.get(position).get_id();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Question question = questionList.get(position);
		// convertView is not reused, so each call inflates a new row. The _id is placed inside the
		// day label, so quiz 3 shows as day 3 followed by its title.
		View view = LayoutInflater.from(mContext).inflate(R.layout.history_item, null);
		((TextView) view.findViewById(R.id.textView1)).setText("第" + question.get_id() + "天 "
				+ question.getTitle());
		((TextView) view.findViewById(R.id.textView2)).setText(question.getAns_title());
		return view;
	}
}
