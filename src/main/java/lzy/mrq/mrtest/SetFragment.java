/*
 * Builds a settings panel that shows the signed-in user, the push state and a grid of navigation
 * buttons, and routes every button tap through one click handler. onCreateView must run first,
 * because it sets the database, preferences, stored uid and inflated view that onActivityCreated
 * and onClick rely on. onActivityCreated fills the button array, shows the user's name and cached
 * avatar when a uid is stored, and may add an ad banner depending on an online config value. A tap
 * either switches the push channel subscription or starts another screen, usually followed by
 * clearActivity on the application object.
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
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.parse.PushService;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;

import lzy.mrq.mrtest.db.MrtestSQLiteOpenHelper;

import net.youmi.android.AdManager;
import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;

public class SetFragment extends Fragment implements View.OnClickListener
{
    /**
     * Root of the inflated layout; every widget in this panel is found by searching it.
     */
    private View leftView;
    private SQLiteDatabase db;
    private SharedPreferences settings;
    /**
     * Read once in onCreateView, with an empty string meaning no stored user, so it stays fixed
     * until the view is created again.
     */
    private String uid;
    /**
     * onClick tells buttons apart only by their slot here, so a slot's index decides its action;
     * for example, slot 9 holds buttonToFeeback and slot 10 holds button10.
     */
    private Button[] setButtons;

    @Override
    public View onCreateView(LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState)
    {
        // Uses the helper's shared instance; this fragment only reads from the database, through
        // the user query.
        db = MrtestSQLiteOpenHelper.getInstance(getActivity()).getWritableDatabase();
        settings = getActivity().getSharedPreferences("mrqPreferences",Context.MODE_PRIVATE);
        uid = settings.getString("uid","");
        // With a null parent, the root element's layout_ attributes are not applied when
        // inflating; the fragment manager attaches the returned view to the container.
        leftView = inflater.inflate(R.layout.set_view , null);
        return leftView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        AdManager.getInstance(getActivity()).init("YOUR_APP_ID" , "YOUR_APP_SECRET" , false);

        // All eleven slots are filled below before the loop that calls setOnClickListener on each
        // of them.
        setButtons = new Button[11];
        setButtons[0] = (Button) leftView.findViewById(R.id.button1);
        // Only a stored uid gets the user-style button, the name lookup and the avatar.
        if(!uid.isEmpty())
        {
            setButtons[0].setBackgroundResource(R.drawable.set_user_button);
            // The avatar is read from external storage as mrq/<uid>.jpg; decodeFile returns null
            // if the file is absent or can't be decoded, which the check further down handles.
            Bitmap iconBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getAbsolutePath() + "/mrq/" + uid + ".jpg");
            // Fetches the username column for this uid, then reads column 0 of the first row.
            Cursor cursor = db.query("user",new String[]{"username"},"uid = ? ", new String[]{uid},null,null,null);
            cursor.moveToFirst();
            ((TextView) leftView.findViewById(R.id.nameTextView)).setText(cursor.getString(0));
            cursor.close();

            // setBackground exists only from Jelly Bean on, so older releases use
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            {
                ((ImageView) leftView.findViewById(R.id.iconImageView)).setBackgroundDrawable(new BitmapDrawable(iconBitmap));
            }
            else
            {
                // Passing the Resources lets the drawable take the screen density into account
                // when it scales the bitmap.
                BitmapDrawable b = new BitmapDrawable(getResources(),iconBitmap);
                ((ImageView) leftView.findViewById(R.id.iconImageView)).setBackground(b);
            }

            // Fall back to the default avatar when no cached icon exists
            if(iconBitmap == null)
            {
                ((ImageView) leftView.findViewById(R.id.iconImageView)).setBackgroundResource(R.drawable.default_user);
            }
        }
        setButtons[1] = (Button) leftView.findViewById(R.id.button2);
        // The default is true, so push counts as on unless the preference has been set to false;
        // only the off state changes the button image.
        if(!settings.getBoolean("isParse",true))
        {
            setButtons[1].setBackgroundResource(R.drawable.set_push_off_button);
        }
        setButtons[2] = (Button) leftView.findViewById(R.id.button3);
        setButtons[3] = (Button) leftView.findViewById(R.id.button4);
        setButtons[4] = (Button) leftView.findViewById(R.id.button5);
        setButtons[5] = (Button) leftView.findViewById(R.id.button6);
        setButtons[6] = (Button) leftView.findViewById(R.id.button7);
        setButtons[7] = (Button) leftView.findViewById(R.id.button8);
        setButtons[8] = (Button) leftView.findViewById(R.id.button9);
        setButtons[9] = (Button) leftView.findViewById(R.id.buttonToFeeback);
        setButtons[10] = (Button) leftView.findViewById(R.id.button10);

        // Every button shares this fragment as its listener; onClick tells them apart by identity.
        for(int i = 0;i<setButtons.length;i++)
        {
            setButtons[i].setOnClickListener(this);
        }

        MobclickAgent.updateOnlineConfig(getActivity());
        // Reads the adv_show parameter from the online configuration.
        String value = MobclickAgent.getConfigParams(getActivity(),"adv_show");

        Log.i("mrq",value);

        // The banner is shown only when the online config enables it
        if(value.equals("yes_show"))
        {
            // A 320x50 banner is appended to adLayout only when the value is exactly yes_show.
            AdView adView = new AdView(getActivity(), AdSize.SIZE_320x50);
            LinearLayout adLayout=(LinearLayout)leftView.findViewById(R.id.adLayout);
            adLayout.addView(adView);
        }
    }

    @Override
    public void onClick(View v)
    {
        // Compares by reference against the array slots, so the order of these checks follows the
        // array indexes.
        if(v == setButtons[0])
        {
            // With no stored user the profile button opens the welcome screen; otherwise it opens
            // the user screen.
            if(uid.isEmpty())
            {
                Intent intent = new Intent(getActivity(),WelcomeActivity.class);
                startActivity(intent);
                ((DailyTestApplication)getActivity().getApplication()).clearActivity();
            }
            else
            {
                Intent intent = new Intent(getActivity(),UserActivity.class);
                startActivity(intent);
                ((DailyTestApplication)getActivity().getApplication()).clearActivity();
            }
        }
        else if(v == setButtons[1])
        {
            // Turning push off asks first: the preference, button image and channel switch happen
            // only in the positive callback, and cancelling changes nothing.
            if(settings.getBoolean("isParse",true))
            {
                AlertDialog.Builder ad = new AlertDialog.Builder(getActivity());
                ad.setMessage("关闭会导致无法收到最新消息！");
                ad.setPositiveButton("确认" , new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface , int i)
                    {
                        setButtons[1].setBackgroundResource(R.drawable.set_push_off_button);
                        // commit writes the preference synchronously, so the new value is already
                        // stored when the subscription changes.
                        settings.edit().putBoolean("isParse",false).commit();
                        // Leaves the alert channel and joins the silent channel; QuesActivity is
                        // the activity passed to subscribe for that channel.
                        PushService.unsubscribe(getActivity() , "alert");
                        PushService.subscribe(getActivity() , "silent" , QuesActivity.class);
                    }
                });
                ad.setNegativeButton("取消" , null);
                ad.show();
            }
            else
            {
                // Turning push back on needs no confirmation and reverses the channel swap: it
                // leaves silent and joins alert.
                PushService.unsubscribe(getActivity() , "silent");
                PushService.subscribe(getActivity() , "alert" , QuesActivity.class);
                setButtons[1].setBackgroundResource(R.drawable.set_push_on_button);
                settings.edit().putBoolean("isParse" , true).commit();
            }
        }
        else if(v == setButtons[2])
        {
            // History needs a stored user; without one the user gets a toast and is sent to the
            // welcome screen.
            if(uid.isEmpty())
            {
                Toast.makeText(getActivity(),"请先登录后,查看历史题目",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getActivity(),WelcomeActivity.class);
                startActivity(intent);
                ((DailyTestApplication)getActivity().getApplication()).clearActivity();
            }
            else
            {
                startActivity(new Intent(getActivity() , HistoryActivity.class));
                ((DailyTestApplication)getActivity().getApplication()).clearActivity();
            }
        }
        else if(v == setButtons[3])
        {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            // Slots 3 to 8 each open MainActivity after setting the static
            // DailyTestApplication.type before startActivity: slot 3 sets 0, slot 4 sets 5, slot 5
            // sets 1, slot 6 sets 2, slot 7 sets 3 and slot 8 sets 4.
            DailyTestApplication.type = 0;
            startActivity(intent);
            ((DailyTestApplication)getActivity().getApplication()).clearActivity();
        }
        else if(v == setButtons[4])
        {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            DailyTestApplication.type = 5;
            startActivity(intent);
            ((DailyTestApplication)getActivity().getApplication()).clearActivity();
        }
        else if(v == setButtons[5])
        {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            DailyTestApplication.type = 1;
            startActivity(intent);
            ((DailyTestApplication)getActivity().getApplication()).clearActivity();
        }
        else if(v == setButtons[6])
        {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            DailyTestApplication.type = 2;
            startActivity(intent);
            ((DailyTestApplication)getActivity().getApplication()).clearActivity();
        }
        else if(v == setButtons[7])
        {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            DailyTestApplication.type = 3;
            startActivity(intent);
            ((DailyTestApplication)getActivity().getApplication()).clearActivity();
        }
        else if(v == setButtons[8])
        {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            DailyTestApplication.type = 4;
            startActivity(intent);
            ((DailyTestApplication)getActivity().getApplication()).clearActivity();
        }
        else if(v == setButtons[9])
        {
            // Feedback opens the feedback agent's own screen and, unlike the other branches, does
            // not call clearActivity.
            FeedbackAgent agent = new FeedbackAgent(getActivity());
            agent.startFeedbackActivity();
        }
        else if(v == setButtons[10])
        {
            // The collection screen also needs a stored user, with the same toast and redirect to
            // the welcome screen as the history branch.
            if(uid.isEmpty())
            {
                Toast.makeText(getActivity(),"请先登录后,查看题目收藏",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getActivity(),WelcomeActivity.class);
                startActivity(intent);
                ((DailyTestApplication)getActivity().getApplication()).clearActivity();
            }
            else
            {
                startActivity(new Intent(getActivity() , CollectActivity.class));
                ((DailyTestApplication)getActivity().getApplication()).clearActivity();
            }
        }
    }
}
