/*
 * Handles two custom broadcasts whose payload is a JSON string in the com.parse.Data extra. The
 * notice action flags MainActivity to show notices, stores the push through Notice.getPush and
 * refreshes NoticeFragment if one is live. The other action opens MainActivity. Any exception,
 * such as missing extras or keys, is printed and the broadcast is dropped.
 */
package lzy.mrq.mrtest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import lzy.mrq.mrtest.db.MrtestSQLiteOpenHelper;
import lzy.mrq.mrtest.db.Notice;

import org.json.JSONObject;

public class DailyReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			if (context==null || intent==null){
				return;
			}
			if ("lzy.mrq.action.noticereceiver".equals(intent.getAction())){
				MainActivity.isShowNotice=true;
				JSONObject json=new JSONObject(intent.getExtras().getString("com.parse.Data"));
				Log.i("mrq", json.toString());
				
				Notice.getPush(MrtestSQLiteOpenHelper.getInstance(context).
	  					getWritableDatabase(), json.getString("question_title"), 
	  					json.getString("answer_title"), json.getInt("ans_num"), json.getString("custom_message_id"));
				
				if (NoticeFragment.instance!=null){
					NoticeFragment.instance.updateData();
				}
			} else if ("lzy.mrq.action.evil".equals(intent.getAction())){
				JSONObject json=new JSONObject(intent.getExtras().getString("com.parse.Data"));
				Log.i("mrq", json.toString());
				Intent intentActivity = new Intent(context, MainActivity.class);
				// Required because a receiver's context is not an Activity.
				intentActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intentActivity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
